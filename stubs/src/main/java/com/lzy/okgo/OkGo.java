// Stand-in for OkGo 3.x (com.lzy.okgo): holds the app and the OkHttpClient, and starts requests.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private Application context;
    private OkHttpClient client;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        context = app;
        client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
        return this;
    }

    public Context getContext() {
        return context;
    }

    public OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /**
     * This and the methods below return a plain Request in this stub, whereas OkGo returns its own
     * type for each method, such as PutRequest or DeleteRequest.
     */
    public static <T> Request<T, ?> put(String url) {
        return new Request<T, Request>(HttpMethod.PUT, url);
    }

    public static <T> Request<T, ?> delete(String url) {
        return new Request<T, Request>(HttpMethod.DELETE, url);
    }

    public static <T> Request<T, ?> head(String url) {
        return new Request<T, Request>(HttpMethod.HEAD, url);
    }

    public static <T> Request<T, ?> patch(String url) {
        return new Request<T, Request>(HttpMethod.PATCH, url);
    }

    public static <T> Request<T, ?> options(String url) {
        return new Request<T, Request>(HttpMethod.OPTIONS, url);
    }

    public static <T> Request<T, ?> trace(String url) {
        return new Request<T, Request>(HttpMethod.TRACE, url);
    }
}
