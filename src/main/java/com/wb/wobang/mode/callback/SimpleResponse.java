package com.wb.wobang.mode.callback;

/**
 * The server's reply when its payload is not read (the type argument is Void).
 */
public class SimpleResponse<T> {

    private int error_code;
    private String error_msg;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }
}
