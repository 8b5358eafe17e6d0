package com.wb.wobang.mode.callback;

/**
 * The server's reply with a payload; JsonConvert parses it with fastjson.
 */
public class HttpResponse<T> extends SimpleResponse<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
