/*
 * Holds a count and a list of ListBean entries, each entry carrying five string values. Unlike the
 * other holders in this package, every getter here returns the stored value as is, so an unset
 * list or field reads back as null.
 */
package com.wb.wobang.mode.bean;

import java.util.List;

public class Message {

    /**
     * Set separately from list; nothing here keeps it equal to list.size().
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
     * Returns the same list object that was set, or null when setList was never called, so callers
     * must null-check before iterating.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String live_unews_id;
        private String message_type;
        private String live_unews_content;
        private String live_unews_create_time;
        /**
         * Kept as a string; no conversion to a flag happens here.
         */
        private String is_read;

        public String getLive_unews_id() {
            return live_unews_id;
        }

        public void setLive_unews_id(String live_unews_id) {
            this.live_unews_id = live_unews_id;
        }

        public String getMessage_type() {
            return message_type;
        }

        public void setMessage_type(String message_type) {
            this.message_type = message_type;
        }

        public String getLive_unews_content() {
            return live_unews_content;
        }

        public void setLive_unews_content(String live_unews_content) {
            this.live_unews_content = live_unews_content;
        }

        public String getLive_unews_create_time() {
            return live_unews_create_time;
        }

        public void setLive_unews_create_time(String live_unews_create_time) {
            this.live_unews_create_time = live_unews_create_time;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }
    }
}
