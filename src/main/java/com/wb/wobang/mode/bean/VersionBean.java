/*
 * Holds one version record, with text fields as Strings and id, alert_type and the two time fields
 * as ints. String getters return "" for null and int getters read 0 when unset, so no getter here
 * returns null.
 */
package com.wb.wobang.mode.bean;

public class VersionBean {

    private int id;
    private String device_type;
    private String version;
    private String url;
    /**
     * An int, so an unset alert type reads as 0 and cannot be told apart from an explicit 0.
     */
    private int alert_type;
    private String alert_info;
    private String remarks;
    /**
     * Both times are plain ints; this class applies no unit, formatting or conversion to them.
     */
    private int last_update_time;
    private int add_time;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDevice_type() {
        return device_type == null ? "" : device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getAlert_type() {
        return alert_type;
    }

    public void setAlert_type(int alert_type) {
        this.alert_type = alert_type;
    }

    public String getAlert_info() {
        return alert_info == null ? "" : alert_info;
    }

    public void setAlert_info(String alert_info) {
        this.alert_info = alert_info;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getLast_update_time() {
        return last_update_time;
    }

    public void setLast_update_time(int last_update_time) {
        this.last_update_time = last_update_time;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }
}
