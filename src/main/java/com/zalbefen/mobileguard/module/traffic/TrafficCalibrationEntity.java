/*
 * A serializable holder for one traffic calibration result, with every value kept as a String.
 * Status, code, total, used and unused can be both set and read. fee, totalAll and usedFlag can
 * only be set and show up only in toString. mobile and msg have no accessor and also appear only
 * there, so they stay null for objects built through these methods.
 */
package com.zalbefen.mobileguard.module.traffic;

import java.io.Serializable;

/*************************************************************************************************************************
 *
 * 流量校准情况
 *
 *
 * 校准结果实体类
 *
 * code 校准方式
 * total 总流量
 * used 已用流量
 * unused 剩余流量
 * usedflag
 * fee 剩余话费
 * totalall
 * status 信息状态
 * mobile 手机号
 * msg 校正提示信息
 *
 ******************************************************************************
 *                                                                                                                             */


public class TrafficCalibrationEntity implements Serializable {

    private String code;
    private String total;
    /**
     * Amounts are stored as text, so callers must parse them before doing arithmetic; no format is
     * checked here.
     */
    private String used;
    private String unused;
    private String usedFlag;
    private String fee;
    private String totalAll;
    private String status;
    private String mobile;
    private String msg;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUnused() {
        return unused;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getUsed() {
        return used;
    }

    public void setTotalAll(String totalAll) {
        this.totalAll = totalAll;
    }

    public void setUnused(String unused) {
        this.unused = unused;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public void setUsedFlag(String usedFlag) {
        this.usedFlag = usedFlag;
    }


    /**
     * The labels use lowercase names such as totalall and usedflag, which differ from the field
     * names.
     */
    @Override
    public String toString() {
        return "TrafficCalibrationEntity [code=" + code + ", total=" + total
                + ", fee=" + fee + ", totalall=" + totalAll + ", unused="
                + unused + ", used=" + used + ", usedflag=" + usedFlag
                + ", status=" + status + ", mobile=" + mobile + ", msg=" + msg
                + "]";
    }


}
