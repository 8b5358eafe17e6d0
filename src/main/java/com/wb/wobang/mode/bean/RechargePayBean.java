package com.wb.wobang.mode.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Signed payment parameters parsed from the server reply; each getter returns an empty string for
 * a missing field.
 */
public class RechargePayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so fastjson's field annotation maps the JSON key "package" to
     * packageX.
     */
    @JSONField(name = "package")
    private String packageX;
    private String noncestr;
    /**
     * Kept as a string, exactly as received.
     */
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid == null ? "" : appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid == null ? "" : partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid == null ? "" : prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    /**
     * Returns the value read from the JSON key package.
     */
    public String getPackageX() {
        return packageX == null ? "" : packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getNoncestr() {
        return noncestr == null ? "" : noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp == null ? "" : timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign == null ? "" : sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
