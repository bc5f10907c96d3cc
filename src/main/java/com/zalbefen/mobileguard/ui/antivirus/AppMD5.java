/*
 * Lists every installed package and computes an MD5 digest of each package's APK file, for the
 * antivirus feature. scanInstalledApps builds a fresh list of maps, each holding the package name
 * under "packagename" and the digest under "md5", and logs how many milliseconds the scan took. It
 * reads every APK in full, so its time grows with the number and size of installed apps.
 */
package com.zalbefen.mobileguard.ui.antivirus;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zalbefen.mobileguard.util.FileDigest;
import com.zalbefen.mobileguard.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppMD5 {
	private String tag="AppMD5";
private Context context;
private ArrayList<HashMap<String, Object>> appList;
private PackageManager packageManager;

public AppMD5(Context context){
	this.context=context;
	appList = new ArrayList<HashMap<String,Object>>(); 

	
	// The scan does not use this field; it fetches its own PackageManager from the context.
	packageManager = context.getPackageManager();
	
}
public ArrayList <HashMap<String, Object>> scanInstalledApps(){

    
	
    //遍历所有安装的app,包括系统应用程序和第三方应用程序
	appList = new ArrayList<HashMap<String,Object>>();
	PackageManager pm = this.context.getPackageManager();
	long now = System.currentTimeMillis();
    // GET_UNINSTALLED_PACKAGES also returns packages that were uninstalled but whose data was
    // kept.
    List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
    for(int i=0;i<packages.size();i++) {
        PackageInfo packageInfo = packages.get(i);
        
        String sourceDir=packageInfo.applicationInfo.sourceDir;//获得安装的apk文件路径

        LogUtil.debugMessage("安装的apk文件路径:"+sourceDir);
        
        
        HashMap<String, Object> map=new HashMap<String, Object>();
		// The digest is taken from the base APK at sourceDir.
		String md5=FileDigest.fileMd5(sourceDir);
	    map.put("packagename",packageInfo.applicationInfo.packageName);
		map.put("md5", md5);
        appList.add(map);
        
    }
    long end = System.currentTimeMillis();
    LogUtil.debugMessage("takes Time "+ ( end - now));
	return appList;
}
}
