/*
 * Serializable bean of twenty-two String fields with no parsing or checks, so times, fees and
 * flags stay as the text they were given. Access is uneven: some fields have both a getter and a
 * setter, while others, such as expireTime and feeValue, have only a setter and can be read back
 * only through toString.
 */
package com.zalbefen.mobileguard.module.selfservice;

import java.io.Serializable;

/**
 * Every field starts null, since there is no constructor and nothing assigns defaults.
 */
public class OrderedProductSelectEntity implements Serializable {

	private String spProductId;
	private String errorCode;
	/**
	 * Times are kept as raw strings, so any ordering or comparison must parse them first.
	 */
	private String expireTime;
	private String subscribeTime;
	private String effectiveTime;
	private String isVac;
	private String productId;
	private String serviceName;
	private String feeType;
	private String specProductId;
	private String status;
	private String spNumber;
	private String spShortName;
	private String serviceType;
	private String vacSub;
	/**
	 * feeValue is text as well; nothing here checks that it is numeric.
	 */
	private String feeValue;
	private String cancelTag;
	private String orderTag;
	private String userNumber;
	private String code;
	private String serviceDesc;
	private String spId;

	public String getSpProductId() {
		return spProductId;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	public void setVacSub(String vacSub) {
		this.vacSub = vacSub;
	}

	/**
	 * isVac is a String rather than a boolean, so callers compare text.
	 */
	public String getIsVac() {
		return isVac;
	}

	public void setSpProductId(String spProductId) {
		this.spProductId = spProductId;
	}

	public String getSpecProductId() {
		return specProductId;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getSpNumber() {
		return spNumber;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getSpId() {
		return spId;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setSubscribeTime(String subscribeTime) {
		this.subscribeTime = subscribeTime;
	}

	public String getCancelTag() {
		return cancelTag;
	}

	public void setFeeValue(String feeValue) {
		this.feeValue = feeValue;
	}

	public void setIsVac(String isVac) {
		this.isVac = isVac;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSpecProductId(String specProductId) {
		this.specProductId = specProductId;
	}

	public void setSpNumber(String spNumber) {
		this.spNumber = spNumber;
	}

	public void setSpId(String spId) {
		this.spId = spId;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setServiceDesc(String serviceDesc) {
		this.serviceDesc = serviceDesc;
	}

	public void setCancelTag(String cancelTag) {
		this.cancelTag = cancelTag;
	}

	public void setOrderTag(String orderTag) {
		this.orderTag = orderTag;
	}

	public void setEffectiveTime(String effectiveTime) {
		this.effectiveTime = effectiveTime;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setSpShortName(String spShortName) {
		this.spShortName = spShortName;
	}

	public String getProductId() {
		return productId;
	}

	/**
	 * Several labels differ from the field names, such as vACSub for vacSub, sP_ProductID for
	 * spProductId and spID for spId, so a log search by field name can miss them; code is printed
	 * even though it has no accessor.
	 */
	@Override
	public String toString() {
		return "OrderedProductSelectEntity [expireTime=" + expireTime
				+ ", spShortName=" + spShortName + ", vACSub=" + vacSub
				+ ", sP_ProductID=" + spProductId + ", serviceType="
				+ serviceType + ", productID=" + productId + ", feeType="
				+ feeType + ", subscribeTime=" + subscribeTime + ", feeValue="
				+ feeValue + ", isVac=" + isVac + ", status=" + status
				+ ", specProductID=" + specProductId + ", spNumber=" + spNumber
				+ ", spID=" + spId + ", serviceName=" + serviceName
				+ ", serviceDesc=" + serviceDesc + ", cancelTag=" + cancelTag
				+ ", orderTag=" + orderTag + ", effectiveTime=" + effectiveTime
				+ ", errorCode=" + errorCode + ", userNumber=" + userNumber
				+ ", code=" + code + "]";
	}

	/**
	 * userNumber has no getter, so toString is the only place it is read back.
	 */
	public void setUserNumber(String userNumber) {
		this.userNumber = userNumber;
	}

}
