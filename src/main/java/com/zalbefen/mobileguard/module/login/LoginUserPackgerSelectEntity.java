/*
 * A serializable record of package details, with every value held as a string. Fields are filled
 * through setters and shown through toString. Used and total amounts can be set but have no
 * getter. The code field has no accessor at all, so toString is the only place in this class that
 * reads these three back.
 */
package com.zalbefen.mobileguard.module.login;

import java.io.Serializable;

public class LoginUserPackgerSelectEntity implements Serializable {

    private String yhtypeId;//用户套餐ID
    private String yhTypeName;//用户套餐名称
    private String yhName;
    private String yhUsed;//用户流量使用量
    private String yhShenyu;//用户流量剩余量
    private String code;//用户套餐状态码
    private String yhTotal;//用户流量总量

    public String getYhtypeId() {
        return yhtypeId;
    }

    public void setYhtypeId(String yhtypeId) {
        this.yhtypeId = yhtypeId;
    }

    public String getYhTypeName() {
        return yhTypeName;
    }

    public void setYhTypeName(String yhTypeName) {
        this.yhTypeName = yhTypeName;
    }

    public String getYhName() {
        return yhName;
    }

    public void setYhName(String yhName) {
        this.yhName = yhName;
    }

    public String getYhShenyu() {
        return yhShenyu;
    }

    /**
     * Used, remaining and total are plain strings, so nothing here parses them or checks that used
     * plus remaining equals total.
     */
    public void setYhUsed(String yhUsed) {
        this.yhUsed = yhUsed;
    }

    public void setYhShenyu(String yhShenyu) {
        this.yhShenyu = yhShenyu;
    }

    public void setYhTotal(String yhTotal) {
        this.yhTotal = yhTotal;
    }

    /**
     * Fields print in declaration order, and any never assigned prints as the text null.
     */
    @Override
    public String toString() {
        return "LoginUserPackgerSelectEntity [yhtypeId=" + yhtypeId + ", yhTypeName=" + yhTypeName + ", yhName=" + yhName + ", yhUsed=" + yhUsed + ", yhShenyu=" + yhShenyu + ", code=" + code + ", yhTotal=" + yhTotal + "]";
    }

}
