/*
 * Holds a count and a list of record entries whose six string fields match the wallet detail
 * holder except for the first, user_lacnt_id. getList and every string getter return an empty list
 * or "" in place of null.
 */
package com.wb.wobang.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class MyXfRecordBean {

    /**
     * Stored as given and not checked against list; it defaults to 0 when never set.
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
     * Without a set list, each call hands back a fresh empty ArrayList that this object does not
     * keep, so items added to it disappear.
     */
    public List<ListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String user_lacnt_id;
        private String change_type;
        private String origin_type;
        private String origin_info;
        /**
         * Left as text; an unset amount reads as "", so any numeric parse needs an emptiness check
         * first.
         */
        private String amount;
        private String create_time;

        public String getUser_lacnt_id() {
            return user_lacnt_id == null ? "" : user_lacnt_id;
        }

        public void setUser_lacnt_id(String user_lacnt_id) {
            this.user_lacnt_id = user_lacnt_id;
        }

        public String getChange_type() {
            return change_type == null ? "" : change_type;
        }

        public void setChange_type(String change_type) {
            this.change_type = change_type;
        }

        public String getOrigin_type() {
            return origin_type == null ? "" : origin_type;
        }

        public void setOrigin_type(String origin_type) {
            this.origin_type = origin_type;
        }

        public String getOrigin_info() {
            return origin_info == null ? "" : origin_info;
        }

        public void setOrigin_info(String origin_info) {
            this.origin_info = origin_info;
        }

        public String getAmount() {
            return amount == null ? "" : amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreate_time() {
            return create_time == null ? "" : create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
