/*
 * Holds one scan result on top of the inherited app name: risk level, scan time, virus count,
 * status, virus details, file hash, signature, version and display label. It travels between
 * Android components as a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package mobile.security.escaner;

import android.os.Parcel;
import android.os.Parcelable;

import mobile.security.common.BaseAppEntry;

/**
 * （扫描结果实体封装）
 * 1.风险等级
 * 2.扫描花费时间
 * 3.病毒数量
 * 4.风险状态
 * 5.应用名称
 * 6.病毒名称
 * 7.病毒路徑
 * 8.病毒描述
 * 9.病毒md5
 * 10.签名信息
 * 11.版本名称
 * 12.应用显示名称
 */
public class EScanResultEntity extends BaseAppEntry implements Parcelable {
	
	public int riskLevel ;
	public long scanTime;
	public int virusCount;
	public int status;
	public String virusName;
	public String virusPath;
	public String virusDescription;
	public String fileMd5;
	public String signature;
	public String versionName;
	public String appLabel;

	/**
	 * Reads in exactly the order writeToParcel writes: three ints, a long, an int, then eight
	 * strings. Adding, removing or reordering a field on only one side shifts every later value
	 * into the wrong field.
	 */
	public EScanResultEntity(Parcel in) {
		riskLevel = in.readInt();
		scanTime = in.readLong();
		virusCount = in.readInt();
		status = in.readInt();
		appName = in.readString();
		virusName = in.readString();
		virusPath = in.readString();
		virusDescription = in.readString();
		fileMd5 = in.readString();
		signature = in.readString();
		versionName = in.readString();
		appLabel = in.readString();
	}
	
	/**
	 * Leaves every field at its Java default (0 or null) for callers that fill it in directly.
	 */
	public EScanResultEntity(){
		
	}

	/**
	 * 用于实例化实体对象
	 */
	public static final Parcelable.Creator<EScanResultEntity> CREATOR = new Creator<EScanResultEntity>() {

		@Override
		public EScanResultEntity[] newArray(int size) {
			return new EScanResultEntity[size];
		}

		@Override
		public EScanResultEntity createFromParcel(Parcel source) {
			return new EScanResultEntity(source);
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because none of the written fields are file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	    // Keep this order identical to the Parcel constructor; appName is written fifth, between
	    // status and virusName.
	    dest.writeInt(riskLevel);
	    dest.writeLong(scanTime);
	    dest.writeInt(virusCount);
	    dest.writeInt(status);
	    dest.writeString(appName);
	    dest.writeString(virusName);
	    dest.writeString(virusPath);
	    dest.writeString(virusDescription);
	    dest.writeString(fileMd5);
	    dest.writeString(signature);
	    dest.writeString(versionName);
	    dest.writeString(appLabel);
		
	}
}
