/*
 * Holds one page of room listings: an int count and a list of ListBean rows, each row a set of
 * room and session fields. The list and String getters replace null with an empty list or "",
 * while count and clive_room_visitor_num are ints that read 0 when unset. Nothing here ties count
 * to the list size, so a caller that needs the number of rows actually held should use
 * getList().size().
 */
package com.wb.wobang.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class LivePlazaListBean {

    /**
     * Set independently of list; for example, count 20 with a list of 10 rows is accepted as is.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns a new empty list that is not stored when list is null, so rows added to that result
     * are dropped; otherwise returns the stored list itself.
     */
    public List<ListBean> getList() {
        return list==null?new ArrayList<>():list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One room row; fields declared further down, such as coach_name and head_img, belong to the
     * same row.
     */
    public static class ListBean {

        private String clive_room_id;
        private String clive_room_group_id;
        private String coach_id;
        private String clive_room_name;
        private String clive_room_img;
        private String clive_room_play_url;
        /**
         * The only int in the row, so an unset value reads 0 rather than "" like the String
         * fields.
         */
        private int clive_room_visitor_num;
        private String clive_rscene_id;
        private String clive_rscene_status;
        private String clive_room_status;

        public String getClive_room_id() {
            return  clive_room_id==null?"":clive_room_id;
        }

        public void setClive_room_id(String clive_room_id) {
            this.clive_room_id = clive_room_id;
        }

        public String getCoach_id() {
            return  coach_id==null?"":coach_id;
        }

        public void setCoach_id(String coach_id) {
            this.coach_id = coach_id;
        }

        //        直播间名字
        public String getClive_room_name() {
            return  clive_room_name==null?"":clive_room_name;
        }

        public void setClive_room_name(String clive_room_name) {
            this.clive_room_name = clive_room_name;
        }

//        直播间封面
        public String getClive_room_img() {
            return  clive_room_img==null?"":clive_room_img;
        }

        public void setClive_room_img(String clive_room_img) {
            this.clive_room_img = clive_room_img;
        }

        public String getClive_room_play_url() {
            return  clive_room_play_url==null?"":clive_room_play_url;
        }

        public void setClive_room_play_url(String clive_room_play_url) {
            this.clive_room_play_url = clive_room_play_url;
        }
//        房间观众人数
        public int getClive_room_visitor_num() {
            return clive_room_visitor_num;
        }

        public void setClive_room_visitor_num(int clive_room_visitor_num) {
            this.clive_room_visitor_num = clive_room_visitor_num;
        }
        //        课堂id
        public String getClive_rscene_id() {
            return  clive_rscene_id==null?"":clive_rscene_id;
        }

        public void setClive_rscene_id(String clive_rscene_id) {
            this.clive_rscene_id = clive_rscene_id;
        }
        /**
         * Returns "" when the name was never set, so a row can be shown without a null check.
         */
        public String getCoach_name() {
            return  coach_name==null?"":coach_name;
        }

        public void setCoach_name(String coach_name) {
            this.coach_name = coach_name;
        }
        //教练
        private String coach_name;
        public String getHead_img() {
            return  head_img==null?"":head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }
        //教练头像
        private String head_img;

        /**
         * Kept as a String, so ordering rows with String.compareTo goes by characters and "10"
         * comes before "9"; parse to a number first for numeric order.
         */
        public String getClive_room_sort() {
            return  clive_room_sort==null?"":clive_room_sort;
        }

        public void setClive_room_sort(String clive_room_sort) {
            this.clive_room_sort = clive_room_sort;
        }

        //直播间排序
        private String clive_room_sort;

        public String getClive_room_status() {
            return  clive_room_status==null?"":clive_room_status;
        }

        public void setClive_room_status(String clive_room_status) {
            this.clive_room_status = clive_room_status;
        }

        public String getClive_rscene_status() {
            return  clive_rscene_status==null?"":clive_rscene_status;
        }

        public void setClive_rscene_status(String clive_rscene_status) {
            this.clive_rscene_status = clive_rscene_status;
        }

        /**
         * The group id is stored next to the room id, and nothing here checks any link between
         * them.
         */
        public String getClive_room_group_id() {
            return  clive_room_group_id==null?"":clive_room_group_id;
        }

        public void setClive_room_group_id(String clive_room_group_id) {
            this.clive_room_group_id = clive_room_group_id;
        }
    }
}
