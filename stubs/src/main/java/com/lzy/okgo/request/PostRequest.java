// Stand-in for OkGo 3.x (com.lzy.okgo): a POST request (form, or multipart when files are set).
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.Request;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(HttpMethod.POST, url);
    }
}
