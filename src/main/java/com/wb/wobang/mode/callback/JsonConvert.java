/*
 * Turns a raw OkHttp response into a typed OkGo result with fastjson, using the Type given to the
 * constructor because generics are erased at runtime. convertResponse reads that Type, reads the
 * body text once, parses it and closes the response.
 */
package com.wb.wobang.mode.callback;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用fastjson按构造时传入的泛型类型解析响应体：
 * 泛型参数为Void时解析为SimpleResponse，否则解析为HttpResponse。
 **/

public class JsonConvert<T> extends AbsCallback<T> {

    /**
     * Must be a ParameterizedType such as HttpResponse<List<X>>; its first type argument picks the
     * parse branch below.
     */
    private Type mType;

    public JsonConvert(Type mType) {
        this.mType = mType;
    }


    @Override
    public T convertResponse(Response response) throws IOException {
        // A plain Class has no type argument to inspect, so conversion stops with an exception.
        if(!(mType instanceof ParameterizedType)){
            throw new IllegalStateException("没有填写参数");
        }

        // For HttpResponse<List<X>> this is List<X>, which is not Void.class, so the else branch
        // parses an HttpResponse.
        Type actualTypeArguments = ((ParameterizedType)mType).getActualTypeArguments()[0];

        ResponseBody body = response.body();
        // With no body there is nothing to parse; the caller gets null and this method does not
        // close the response.
        if(body == null){
            return null;
        }

        // string() consumes the body stream, so the text is read once and reused by whichever
        // branch runs.
        String responseStr = body.string();

        if(actualTypeArguments == Void.class){
            SimpleResponse simpleResponse = JSON.parseObject(responseStr, mType);
            response.close();
            return (T)simpleResponse;
        }else{
            HttpResponse httpResponse = JSON.parseObject(responseStr, mType);
            response.close();
            return (T)httpResponse;
        }
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {

    }
}
