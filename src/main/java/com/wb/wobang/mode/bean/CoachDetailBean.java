/*
 * Holds one coach's profile as text fields, four lists of CoachDetailImgBean images and a list of
 * specialty tags, each reached through a getter and setter pair. Every String getter turns a
 * stored null into an empty string, and every list getter turns a stored null into a new empty
 * ArrayList, so readers never get null from a getter. Setters store whatever they are given, null
 * included. No rule links one field to another; for instance the city fields and the area fields
 * are set independently of each other.
 */
package com.wb.wobang.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class CoachDetailBean {


    /**
     * Returns "" rather than null, so a name set to null and a name set to "" read back the same,
     * and calling length() on the result cannot throw NullPointerException.
     */
    public String getCoach_name() {
        return coach_name == null ? "" : coach_name;
    }

    public void setCoach_name(String coach_name) {
        this.coach_name = coach_name;
    }

    private String coach_name;
    private String coach_head_img;
    private String height;
    private String weight;
    private String gender;
    private String area_province;
    private String area_city;
    private String area_district;
    private String area_street;
    /**
     * birthday and work_date are kept as Strings and no format is checked here, so any date
     * parsing belongs to the caller.
     */
    private String birthday;
    private String work_date;
    private String profile;
    private String coach_status;
    private String cityid;
    private String city_name;
    private List<SpecialtyTagListBean> specialty_tag_list;
    private List<CoachDetailImgBean> head_img;
    private List<CoachDetailImgBean> id_img;
    private List<CoachDetailImgBean> coach_img;

    private List<CoachDetailImgBean> cert_img;

    public String getCoach_head_img() {
        return coach_head_img == null ? "" : coach_head_img;
    }

    public void setCoach_head_img(String coach_head_img) {
        this.coach_head_img = coach_head_img;
    }

    public String getHeight() {
        return height == null ? "" : height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight == null ? "" : weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getArea_province() {
        return area_province == null ? "" : area_province;
    }

    public void setArea_province(String area_province) {
        this.area_province = area_province;
    }

    public String getArea_city() {
        return area_city == null ? "" : area_city;
    }

    public void setArea_city(String area_city) {
        this.area_city = area_city;
    }

    public String getArea_district() {
        return area_district == null ? "" : area_district;
    }

    public void setArea_district(String area_district) {
        this.area_district = area_district;
    }

    public String getArea_street() {
        return area_street == null ? "" : area_street;
    }

    public void setArea_street(String area_street) {
        this.area_street = area_street;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWork_date() {
        return work_date == null ? "" : work_date;
    }

    public void setWork_date(String work_date) {
        this.work_date = work_date;
    }

    public String getProfile() {
        return profile == null ? "" : profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getCoach_status() {
        return coach_status == null ? "" : coach_status;
    }

    public void setCoach_status(String coach_status) {
        this.coach_status = coach_status;
    }

    public String getCityid() {
        return cityid == null ? "" : cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCity_name() {
        return city_name == null ? "" : city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * When no tag list is stored, this builds a fresh empty ArrayList on every call, so adding
     * tags to that list changes nothing in the bean; store a list with setSpecialty_tag_list
     * first. When a list is stored, the same list object is returned each time, and edits made
     * through it show up in later calls.
     */
    public List<SpecialtyTagListBean> getSpecialty_tag_list() {
        return specialty_tag_list == null ? new ArrayList<>() : specialty_tag_list;
    }

    public void setSpecialty_tag_list(List<SpecialtyTagListBean> specialty_tag_list) {
        this.specialty_tag_list = specialty_tag_list;
    }

    /**
     * Uses the same null handling as getSpecialty_tag_list; each image getter builds its own empty
     * list, so two calls on a bean with no head images return two distinct lists.
     */
    public List<CoachDetailImgBean> getHead_img() {
        return head_img == null ? new ArrayList<>() : head_img;
    }

    public void setHead_img(List<CoachDetailImgBean> head_img) {
        this.head_img = head_img;
    }

    public List<CoachDetailImgBean> getId_img() {
        return id_img == null ? new ArrayList<>() : id_img;
    }

    public void setId_img(List<CoachDetailImgBean> id_img) {
        this.id_img = id_img;
    }

    public List<CoachDetailImgBean> getCoach_img() {
        return coach_img == null ? new ArrayList<>() : coach_img;
    }

    public void setCoach_img(List<CoachDetailImgBean> coach_img) {
        this.coach_img = coach_img;
    }

    public List<CoachDetailImgBean> getCert_img() {
        return cert_img == null ? new ArrayList<>() : cert_img;
    }

    public void setCert_img(List<CoachDetailImgBean> cert_img) {
        this.cert_img = cert_img;
    }


    public static class SpecialtyTagListBean {
        private String specialty_id;
        private String specialty_name;
        /**
         * selected is an int, not a boolean; it reads 0 when never set, and this class gives no
         * other meaning to its values.
         */
        private int selected;

        public String getSpecialty_id() {
            return specialty_id == null ? "" : specialty_id;
        }

        public void setSpecialty_id(String specialty_id) {
            this.specialty_id = specialty_id;
        }

        public String getSpecialty_name() {
            return specialty_name == null ? "" : specialty_name;
        }

        public void setSpecialty_name(String specialty_name) {
            this.specialty_name = specialty_name;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }

}
