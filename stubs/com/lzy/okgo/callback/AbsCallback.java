/* Stand-in for OkGo's callback base (see OkGo): every hook but onSuccess does nothing by default. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Runs off the main thread and turns the HTTP reply into the body handed to onSuccess. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
