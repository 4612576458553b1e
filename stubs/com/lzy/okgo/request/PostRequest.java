/* Stand-in for OkGo's POST request (see OkGo): a string body or form fields. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private final FormBody.Builder form = new FormBody.Builder();
    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upString(String string) {
        body = RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), string);
        return this;
    }

    public PostRequest<T> params(String key, String value) {
        form.add(key, value);
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return new okhttp3.Request.Builder().url(url).tag(tag)
                .post(body != null ? body : form.build()).build();
    }
}
