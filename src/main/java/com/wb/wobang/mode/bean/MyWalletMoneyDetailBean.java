/*
 * Holds a count and a list of entries, each ListBean carrying six string fields: an ID, change and
 * origin types, origin info, an amount and a create time. getList returns a new empty ArrayList
 * when no list is set, and each string getter returns "" for a null field, so readers need no null
 * checks.
 */
package com.wb.wobang.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class MyWalletMoneyDetailBean {

    /**
     * Independent of list; it is not derived from the list size.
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
     * The empty fallback list is created anew per call and never stored, so changes to it are not
     * kept.
     */
    public List<ListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String coa_lacnt_id;
        private String change_type;
        private String origin_type;
        private String origin_info;
        /**
         * Amount is held as text and reads as "" when unset; nothing here parses it or fixes its
         * sign or scale.
         */
        private String amount;
        private String create_time;

        public String getCoa_lacnt_id() {
            return coa_lacnt_id == null ? "" : coa_lacnt_id;
        }

        public void setCoa_lacnt_id(String coa_lacnt_id) {
            this.coa_lacnt_id = coa_lacnt_id;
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
