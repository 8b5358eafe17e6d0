package com.wb.wobang.mode.bean;

/**
 * Bank entry parsed from the server, holding an id and a display name; the getters turn a missing
 * field into an empty string.
 */
public class BankListBean {

    private String bank_id;
    private String bank_name;

    public String getBank_id() {
        return bank_id == null ? "" : bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name == null ? "" : bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
