// Stand-in for OkGo 3.x (com.lzy.okgo): builds and runs a real okhttp3 request from params and headers.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public class Request<T, R extends Request> {
    private final HttpMethod method;
    private final String url;
    private final HttpParams params = new HttpParams();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Converter<T> converter;

    /**
     * OkGo's constructor copies the global common params and headers from OkGo.getInstance(); this
     * stub starts with empty params and headers and never adds them.
     */
    public Request(HttpMethod method, String url) {
        this.method = method;
        this.url = url;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        params.put(httpParams);
        return (R) this;
    }

    public HttpParams getParams() {
        return params;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    /** Runs the call on this thread and returns the raw response. */
    public okhttp3.Response execute() throws IOException {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> h : headers.entrySet()) b.header(h.getKey(), h.getValue());
        if (method != HttpMethod.POST && method != HttpMethod.PUT && method != HttpMethod.PATCH) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet())
                for (String v : e.getValue()) u.addQueryParameter(e.getKey(), v);
            b.url(u.build()).method(method.name(), null);
        } else if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder f = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet())
                for (String v : e.getValue()) f.add(e.getKey(), v);
            b.url(url).method(method.name(), f.build());
        } else {
            MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet())
                for (String v : e.getValue()) m.addFormDataPart(e.getKey(), v);
            for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet())
                for (File f : e.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    m.addFormDataPart(e.getKey(), f.getName(),
                            RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), f));
                }
            b.url(url).method(method.name(), m.build());
        }
        return OkGo.getInstance().getOkHttpClient().newCall(b.build()).execute();
    }

    /** Runs the call on a background thread; the callback hears the result on the main thread. */
    public void execute(Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (okhttp3.Response r = execute()) {
                // Any code outside 200 to 299 fails here, while OkGo reports an error only for 404
                // and 5xx, so for example a 403 reaches onError instead of the converter.
                if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                Response<T> res = new Response<>(callback.convertResponse(r), null);
                main.post(() -> {
                    callback.onSuccess(res);
                    callback.onFinish();
                });
            } catch (Throwable e) {
                Response<T> res = new Response<>(null, e);
                main.post(() -> {
                    callback.onError(res);
                    callback.onFinish();
                });
            }
        }).start();
    }
}
