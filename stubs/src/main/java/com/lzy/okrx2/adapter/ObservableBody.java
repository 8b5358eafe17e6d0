// Stand-in for okrx2 (com.lzy.okrx2): an Observable of the converted response body.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

import io.reactivex.Observable;

/** Runs the request on the subscribing thread; HTTP 404 or 5xx, I/O and converter failures become onError. */
public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {
    @Override
    public Observable<T> adapt(Request<T, ?> request) {
        return Observable.fromCallable(() -> {
            okhttp3.Response r = request.execute();
            try {
                if (r.code() == 404 || r.code() >= 500) throw new IOException("HTTP " + r.code());
                return request.getConverter().convertResponse(r);
            } catch (Exception e) {
                throw e;
            } catch (Throwable t) {
                throw new RuntimeException(t);
            } finally {
                r.close();
            }
        });
    }
}
