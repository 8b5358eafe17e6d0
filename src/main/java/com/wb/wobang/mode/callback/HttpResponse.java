package com.wb.wobang.mode.callback;

/**
 * The server's reply with a payload; JsonConvert parses it with fastjson.
 */
public class HttpResponse<T> {

    private int error_code;
    private String error_msg;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
