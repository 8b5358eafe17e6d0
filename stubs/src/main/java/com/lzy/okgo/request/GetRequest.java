// Stand-in for OkGo 3.x (com.lzy.okgo): a GET request (params go in the query).
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(HttpMethod.GET, url);
    }
}
