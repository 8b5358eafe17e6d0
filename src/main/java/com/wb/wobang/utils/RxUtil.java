/*
 * Builds OkGo requests as RxJava Observables with shared parameters and a signature header.
 * doRequest selects the builder for the HTTP method and adds from, version, a seconds timestamp
 * and, when logged in, the token. It then adds the caller's params and only afterwards calls sign,
 * so every query parameter is covered. When a Type is given, JsonConvert parses the response body
 * into it, and the Observable emits that body.
 */
package com.wb.wobang.utils;

import com.blankj.utilcode.util.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.ObservableBody;
import com.wb.wobang.app.App;
import com.wb.wobang.mode.callback.JsonConvert;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RxUtil {

    /**
     * 生成对应的请求
     *
     * @param httpMethod http请求方式
     * @param url        url
     * @param type       类类型
     */
    public static <T> Observable<T> request(HttpMethod httpMethod, String url, Type type) {
        // No extra parameters; only the common ones are sent and signed.
        return doRequest(httpMethod, url, type, null);
    }

    public static <T> Observable<T> request(HttpMethod httpMethod, String url, Type type, HttpParams httpParams) {
        return doRequest(httpMethod, url, type, httpParams);
    }

    /**
     * 统一通用处理 例如签名机制等统一处理
     *
     * @param httpMethod http请求方式
     * @param url        url
     * @param type       类类型
     * @param httpParams 参数集合
     */
    public static <T> Observable<T> doRequest(HttpMethod httpMethod, String url, Type type, HttpParams httpParams) {
        Request request;
        if (httpMethod == HttpMethod.GET) {
            request = OkGo.get(url);
        } else if (httpMethod == HttpMethod.POST) {
            request = OkGo.post(url);
        } else if (httpMethod == HttpMethod.PUT) {
            request = OkGo.put(url);
        } else if (httpMethod == HttpMethod.DELETE) {
            request = OkGo.delete(url);
        } else if (httpMethod == HttpMethod.HEAD) {
            request = OkGo.head(url);
        } else if (httpMethod == HttpMethod.PATCH) {
            request = OkGo.patch(url);
        } else if (httpMethod == HttpMethod.OPTIONS) {
            request = OkGo.options(url);
        } else if (httpMethod == HttpMethod.TRACE) {
            request = OkGo.trace(url);
        } else {
            // A null or unlisted method falls back to GET.
            request = OkGo.get(url);
        }
        request.params("from", "android");
        request.params("version", AppUtils.getAppVersionName());
        // Unix time in seconds; for example, 1234567 ms gives "1234".
        request.params("k_time", String.valueOf(System.currentTimeMillis() / 1000));
        if (App.isLogin()) {
            request.params("token", App.mLoginBean.getToken());
        }

        if (httpParams != null) {
            request.params(httpParams);
        }
        // Signing must stay after every parameter is added; anything added later would be left out
        // of the signature.
        sign(request, request.getParams());
        // With a null type no converter is set.
        if (type != null) {
            request.converter(new JsonConvert<T>(type));
        }
        return (Observable<T>) request.adapt(new ObservableBody());
    }


    /**
     * 抽离的公共方法，将公共的参数逐个加入进行排序并 签名，最后加入请求header
     *
     * @param okRequest request 请求
     * @param params    参数集
     */
    private static void sign(Request okRequest, HttpParams params) {
        if (okRequest == null) return;
        StringBuilder str = new StringBuilder();
        // Sorts keys in natural String order so the signed text does not depend on the order
        // parameters were added.
        Map<String, List<String>> treeMap = new TreeMap<>((o1, o2) -> o1.compareTo(o2));

        // Only the query parameters in urlParamsMap are signed.
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            treeMap.put(entry.getKey(), entry.getValue());
        }

        for (Map.Entry<String, List<String>> entry : treeMap.entrySet()) {
            for (int i = 0; i < entry.getValue().size(); i++) {
                // Every value of a repeated key is written, for example
                // from=android&k_time=100&version=2.0&.
                str.append(entry.getKey() + "=" + entry.getValue().get(i) + "&");
            }
        }
        // Drops the trailing &, then sets sign to md5(md5(joined) + md5(fixed string)). The common
        // parameters keep str non-empty, so the substring end never becomes -1.
        okRequest.headers("sign", EncryptionUtil.md5(EncryptionUtil.md5(str.toString().substring(0, str.toString().length() - 1)) + EncryptionUtil.md5("盐")));
    }


}
