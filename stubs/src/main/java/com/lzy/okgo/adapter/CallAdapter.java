// Stand-in for OkGo 3.x (com.lzy.okgo): turns a request into another call form (an Observable in okrx2).
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, R> {
    R adapt(Request<T, ?> request);
}
