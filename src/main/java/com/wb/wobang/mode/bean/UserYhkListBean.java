/*
 * Holds a count and a list of entries, each a ListBean with five String fields whose getters
 * return "" for null. The count is a separate int and is not derived from the list, so the two
 * values can disagree.
 */
package com.wb.wobang.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class UserYhkListBean {

    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * When the list is null, this builds a new empty ArrayList on every call and does not store
     * it. Items a caller adds to that returned list are lost, so call setList first to keep
     * changes.
     */
    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every field is a String, the ids included, so matching ids means comparing strings rather
     * than numbers.
     */
    public static class ListBean {
        private String coa_c_card_id;
        private String coach_id;
        private String coa_c_card_number;
        private String coa_c_card_create_time;
        private String oper_bank_name;

        public String getCoa_c_card_id() {
            return coa_c_card_id == null ? "" : coa_c_card_id;
        }

        public void setCoa_c_card_id(String coa_c_card_id) {
            this.coa_c_card_id = coa_c_card_id;
        }

        public String getCoach_id() {
            return coach_id == null ? "" : coach_id;
        }

        public void setCoach_id(String coach_id) {
            this.coach_id = coach_id;
        }

        public String getCoa_c_card_number() {
            return coa_c_card_number == null ? "" : coa_c_card_number;
        }

        public void setCoa_c_card_number(String coa_c_card_number) {
            this.coa_c_card_number = coa_c_card_number;
        }

        public String getCoa_c_card_create_time() {
            return coa_c_card_create_time == null ? "" : coa_c_card_create_time;
        }

        public void setCoa_c_card_create_time(String coa_c_card_create_time) {
            this.coa_c_card_create_time = coa_c_card_create_time;
        }

        public String getOper_bank_name() {
            return oper_bank_name == null ? "" : oper_bank_name;
        }

        public void setOper_bank_name(String oper_bank_name) {
            this.oper_bank_name = oper_bank_name;
        }
    }
}
