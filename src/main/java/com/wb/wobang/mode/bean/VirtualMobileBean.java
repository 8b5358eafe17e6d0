package com.wb.wobang.mode.bean;

/**
 * Holds a single phone number string; getMobile returns an empty string when it is missing.
 */
public class VirtualMobileBean {

    private String mobile;

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
