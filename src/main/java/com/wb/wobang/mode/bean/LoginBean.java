/*
 * Holds five string values, a token plus two ID and signature pairs. Each value is set through a
 * setter and read through a getter that turns a null field into an empty string, so callers never
 * get null back from any getter.
 */
package com.wb.wobang.mode.bean;

public class LoginBean {

    private String token;
    private String u_UserID;
    private String u_UserSig;
    private String c_UserID;
    private String c_UserSig;

    /**
     * Returns "" until setToken is called with a non-null value.
     */
    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getU_UserID() {
        return u_UserID == null ? "" : u_UserID;
    }

    public void setU_UserID(String u_UserID) {
        this.u_UserID = u_UserID;
    }

    public String getU_UserSig() {
        return u_UserSig == null ? "" : u_UserSig;
    }

    public void setU_UserSig(String u_UserSig) {
        this.u_UserSig = u_UserSig;
    }

    public String getC_UserID() {
        return c_UserID == null ? "" : c_UserID;
    }

    public void setC_UserID(String c_UserID) {
        this.c_UserID = c_UserID;
    }

    public String getC_UserSig() {
        return c_UserSig == null ? "" : c_UserSig;
    }

    public void setC_UserSig(String c_UserSig) {
        this.c_UserSig = c_UserSig;
    }
}
