/*
 * Holds one course record together with its coach's profile fields and two user-side values,
 * userid and surplus_amount, all as Strings with plain getters and setters. Unlike the other beans
 * in this package, its getters return the stored value directly, so a field that was never set, or
 * was set to null, comes back as null rather than an empty string. Callers must null-check a
 * result before calling methods on it, and any numeric value such as the price or surplus_amount
 * must be parsed from text.
 */
package com.wb.wobang.mode.bean;

public class CourseOrdePrerBean {

    private String clive_course_id;
    private String clive_course_name;
    private String coach_id;
    private String clive_course_fit_people;
    private String clive_course_time;
    /**
     * clive_cos_cate_id is a String, the same type as CourseType.Child's field of that name, so
     * the two can be compared with equals directly.
     */
    private String clive_cos_cate_id;
    private String clive_course_price;
    private String clive_course_favorable_rate;
    private String clive_course_attention_item;
    private String clive_course_desc;
    /**
     * Create and update times are stored as raw text; no format or ordering between them is
     * checked, so an update time earlier than the create time is accepted.
     */
    private String clive_course_create_time;
    private String clive_course_update_time;
    private String clive_course_status;
    /**
     * From here on the fields describe the coach rather than the course; head_img is a single
     * String here, while CoachDetailBean keeps head images as a list of CoachDetailImgBean.
     */
    private String head_img;
    private String coach_name;
    private String work_date;
    private String birthday;
    private String profile;
    private String userid;
    /**
     * surplus_amount is text like every field here; to compare it with clive_course_price, both
     * must be parsed first, because comparing the Strings orders them by characters, so "100"
     * sorts before "30".
     */
    private String surplus_amount;

    /**
     * Returns null when no value was set, unlike getClive_course_id in CoachListBean.ListBean,
     * which returns "" instead.
     */
    public String getClive_course_id() {
        return clive_course_id;
    }

    public void setClive_course_id(String clive_course_id) {
        this.clive_course_id = clive_course_id;
    }

    public String getClive_course_name() {
        return clive_course_name;
    }

    public void setClive_course_name(String clive_course_name) {
        this.clive_course_name = clive_course_name;
    }

    public String getCoach_id() {
        return coach_id;
    }

    public void setCoach_id(String coach_id) {
        this.coach_id = coach_id;
    }

    public String getClive_course_fit_people() {
        return clive_course_fit_people;
    }

    public void setClive_course_fit_people(String clive_course_fit_people) {
        this.clive_course_fit_people = clive_course_fit_people;
    }

    public String getClive_course_time() {
        return clive_course_time;
    }

    public void setClive_course_time(String clive_course_time) {
        this.clive_course_time = clive_course_time;
    }

    public String getClive_cos_cate_id() {
        return clive_cos_cate_id;
    }

    public void setClive_cos_cate_id(String clive_cos_cate_id) {
        this.clive_cos_cate_id = clive_cos_cate_id;
    }

    public String getClive_course_price() {
        return clive_course_price;
    }

    public void setClive_course_price(String clive_course_price) {
        this.clive_course_price = clive_course_price;
    }

    public String getClive_course_favorable_rate() {
        return clive_course_favorable_rate;
    }

    public void setClive_course_favorable_rate(String clive_course_favorable_rate) {
        this.clive_course_favorable_rate = clive_course_favorable_rate;
    }

    public String getClive_course_attention_item() {
        return clive_course_attention_item;
    }

    public void setClive_course_attention_item(String clive_course_attention_item) {
        this.clive_course_attention_item = clive_course_attention_item;
    }

    public String getClive_course_desc() {
        return clive_course_desc;
    }

    public void setClive_course_desc(String clive_course_desc) {
        this.clive_course_desc = clive_course_desc;
    }

    public String getClive_course_create_time() {
        return clive_course_create_time;
    }

    public void setClive_course_create_time(String clive_course_create_time) {
        this.clive_course_create_time = clive_course_create_time;
    }

    public String getClive_course_update_time() {
        return clive_course_update_time;
    }

    public void setClive_course_update_time(String clive_course_update_time) {
        this.clive_course_update_time = clive_course_update_time;
    }

    public String getClive_course_status() {
        return clive_course_status;
    }

    public void setClive_course_status(String clive_course_status) {
        this.clive_course_status = clive_course_status;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getCoach_name() {
        return coach_name;
    }

    public void setCoach_name(String coach_name) {
        this.coach_name = coach_name;
    }

    public String getWork_date() {
        return work_date;
    }

    public void setWork_date(String work_date) {
        this.work_date = work_date;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getSurplus_amount() {
        return surplus_amount;
    }

    public void setSurplus_amount(String surplus_amount) {
        this.surplus_amount = surplus_amount;
    }
}
