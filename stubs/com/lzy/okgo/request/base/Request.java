/* Stand-in for OkGo's request base (see OkGo): builds an okhttp3 call and runs a callback on it. */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest();

    /** onStart now, then onSuccess or onError, then onFinish, each on the main thread. */
    public void execute(final AbsCallback<T> callback) {
        callback.onStart(this);
        OkGo.getInstance().getOkHttpClient().newCall(generateRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    deliver(callback, callback.convertResponse(response), null);
                } catch (Throwable e) {
                    deliver(callback, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, final T body, final Throwable error) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(new Response<>(body));
                } else {
                    // The throwable is dropped: onError gets only a null body, whereas OkGo's
                    // error Response also carries the exception and the raw reply.
                    callback.onError(new Response<T>(null));
                }
                callback.onFinish();
            }
        });
    }
}
