/*
 * Holds one gift entry as String fields plus an isOpt flag. Each String getter returns "" for a
 * null field, and the flag is a plain boolean that starts false and changes only through setOpt.
 */
package com.wb.wobang.mode.bean;

public class LiwuBean {

    /**
     * No other member here sets it; it stays false until setOpt(true) is called.
     */
    private boolean isOpt;//代表是否是选中的礼物

    private String lroom_gift_id;
    private String lroom_gift_name;
    private String lroom_gift_img;
    private String lroom_gift_equal_wb_coin;
    private String lroom_gift_plat_proportion;
    private String lroom_gift_coach_proportion;
    private String lroom_gift_create_time;
    private String lroom_gift_update_time;
    private String lroom_gift_status;

    /**
     * The getter is named isOpt after the field, so the boolean property pairs isOpt() with
     * setOpt().
     */
    public boolean isOpt() {
        return isOpt;
    }

    /**
     * No this. qualifier is needed because the parameter is named opt, not isOpt.
     */
    public void setOpt(boolean opt) {
        isOpt = opt;
    }

    public String getLroom_gift_id() {
        return  lroom_gift_id==null?"":lroom_gift_id;
    }

    public void setLroom_gift_id(String lroom_gift_id) {
        this.lroom_gift_id = lroom_gift_id;
    }

    public String getLroom_gift_name() {
        return  lroom_gift_name==null?"":lroom_gift_name;
    }

    public void setLroom_gift_name(String lroom_gift_name) {
        this.lroom_gift_name = lroom_gift_name;
    }

    public String getLroom_gift_img() {
        return  lroom_gift_img==null?"":lroom_gift_img;
    }

    public void setLroom_gift_img(String lroom_gift_img) {
        this.lroom_gift_img = lroom_gift_img;
    }

    /**
     * Kept as a String; an unset value reads as "", so a caller computing totals must handle empty
     * text before parsing.
     */
    public String getLroom_gift_equal_wb_coin() {
        return  lroom_gift_equal_wb_coin==null?"":lroom_gift_equal_wb_coin;
    }

    public void setLroom_gift_equal_wb_coin(String lroom_gift_equal_wb_coin) {
        this.lroom_gift_equal_wb_coin = lroom_gift_equal_wb_coin;
    }

    /**
     * Both proportion fields are independent Strings; nothing here checks that they add up to any
     * total.
     */
    public String getLroom_gift_plat_proportion() {
        return  lroom_gift_plat_proportion==null?"":lroom_gift_plat_proportion;
    }

    public void setLroom_gift_plat_proportion(String lroom_gift_plat_proportion) {
        this.lroom_gift_plat_proportion = lroom_gift_plat_proportion;
    }

    public String getLroom_gift_coach_proportion() {
        return  lroom_gift_coach_proportion==null?"":lroom_gift_coach_proportion;
    }

    public void setLroom_gift_coach_proportion(String lroom_gift_coach_proportion) {
        this.lroom_gift_coach_proportion = lroom_gift_coach_proportion;
    }

    public String getLroom_gift_create_time() {
        return  lroom_gift_create_time==null?"":lroom_gift_create_time;
    }

    public void setLroom_gift_create_time(String lroom_gift_create_time) {
        this.lroom_gift_create_time = lroom_gift_create_time;
    }

    public String getLroom_gift_update_time() {
        return  lroom_gift_update_time==null?"":lroom_gift_update_time;
    }

    public void setLroom_gift_update_time(String lroom_gift_update_time) {
        this.lroom_gift_update_time = lroom_gift_update_time;
    }

    /**
     * Status is a String, and no fixed set of values is checked here.
     */
    public String getLroom_gift_status() {
        return  lroom_gift_status==null?"":lroom_gift_status;
    }

    public void setLroom_gift_status(String lroom_gift_status) {
        this.lroom_gift_status = lroom_gift_status;
    }
}
