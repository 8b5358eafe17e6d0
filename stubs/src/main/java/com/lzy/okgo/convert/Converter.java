// Stand-in for OkGo 3.x (com.lzy.okgo): turns the raw okhttp3 response into T.
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
