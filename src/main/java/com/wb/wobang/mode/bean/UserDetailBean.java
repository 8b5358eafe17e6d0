/*
 * Profile details of a user as parsed from the server: head image, nickname, gender, birthday,
 * address, height and weight as strings, plus favourite and health tag lists. Each string getter
 * replaces a missing value with an empty string, and each list getter replaces it with a fresh
 * empty list. The favourite tags carry string ids, the health tags int ids.
 */
package com.wb.wobang.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class UserDetailBean {

    private String user_head_img;
    private String user_nickname;
    private String gender;
    private String birthday;
    private String address;
    /**
     * Height and weight are strings, so no unit handling or numeric parsing happens here.
     */
    private String height;
    private String weight;
    private List<FavTagListBean> fav_tag_list;
    private List<HealthTagListBean> health_tag_list;

    public String getUser_head_img() {
        return user_head_img == null ? "" : user_head_img;
    }

    public void setUser_head_img(String user_head_img) {
        this.user_head_img = user_head_img;
    }

    public String getUser_nickname() {
        return user_nickname == null ? "" : user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public List<FavTagListBean> getFav_tag_list() {
        // The fresh list returned for a missing field is not stored, so adding to it leaves the
        // bean unchanged.
        return fav_tag_list == null ? new ArrayList<>() : fav_tag_list;
    }

    public void setFav_tag_list(List<FavTagListBean> fav_tag_list) {
        this.fav_tag_list = fav_tag_list;
    }

    public List<HealthTagListBean> getHealth_tag_list() {
        return health_tag_list == null ? new ArrayList<>() : health_tag_list;
    }

    public void setHealth_tag_list(List<HealthTagListBean> health_tag_list) {
        this.health_tag_list = health_tag_list;
    }

    /**
     * Favourite tag; its id is a string, unlike the health tag's int id.
     */
    public static class FavTagListBean {

        private String id;
        private String name;
        /**
         * 0 when the field is absent from the JSON.
         */
        private int selected;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }

    /**
     * Health tag whose int id is 0 when absent.
     */
    public static class HealthTagListBean {

        private int id;
        private String name;
        /**
         * 0 when the field is absent from the JSON.
         */
        private int selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }
}
