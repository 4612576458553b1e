/*
 * Sends POST requests through OkGo on behalf of an Activity and turns each reply into a BaseBean
 * for an HttpCallBackListener. Every request method follows the same callback sequence: onStart
 * may show a LoadingDialog chosen by msg, onSuccess parses the body and calls onReqSuccess or
 * onReqError, onError reports a network failure, and onFinish dismisses the dialog. The methods
 * differ in how params go on the wire (a raw JSON body, a "params" form field, or a Base64 "info"
 * field) and in whether the JSON "status" field decides success. The singleton's Gson is shared by
 * all calls for logging, request bodies and most response mapping.
 */
package com.zenvidex.diction.apadlogin;

import android.app.Activity;
import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zenvidex.diction.apadlogin.beans.BaseBean;
import com.zenvidex.diction.apadlogin.beans.Params;
import com.zenvidex.diction.apadlogin.interf.HttpCallBackListener;
import com.zenvidex.diction.apadlogin.request.RequestParams;
import com.zenvidex.diction.apadlogin.utils.Base64utils;
import com.zenvidex.diction.apadlogin.utils.CacheResourceUtisl;
import com.zenvidex.diction.apadlogin.utils.UIHelper;
import com.zenvidex.diction.apadlogin.view.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import org.json.JSONObject;

public class HttpManager {
    /**
     * 运用OKhttp框架来处理网络请求，msg会再UI中显示
     */
    private Gson mGson;

    /**
     * Created lazily by getInstance; the private constructor makes this the only HttpManager.
     */
    private static HttpManager mInstance;

    private HttpManager() {
        // Pretty printing changes only the layout. Logged params and the upString body of
        // doPostRequest span several lines, but their fields are unchanged.
        mGson = new GsonBuilder().setPrettyPrinting().create();
    }

    public static HttpManager getInstance() {
        // The outer null test skips the lock once the instance exists. The inner test under the
        // class lock stops two threads that both saw null from each building one.
        if (mInstance == null) {
            synchronized (HttpManager.class) {
                if (mInstance == null) {
                    mInstance = new HttpManager();
                }
            }
        }
        return mInstance;
    }


    public void doSimplePostRequest(Context context, String serviceUrl, RequestParams requestParams, Class<? extends BaseBean> clazz, HttpCallBackListener httpCallBackListener) {
        // Tag 0 and msg "-1" mean the default loading dialog is shown, and every bean returned to
        // the listener carries tag 0.
        doPostRequest(context, serviceUrl, requestParams, clazz, 0, "-1", httpCallBackListener);
    }

    /**
     * Sends requestParams as a JSON string body and treats a reply as success only when its
     * "status" field equals "200". tag is copied into every bean the listener receives, so one
     * listener can tell calls apart. msg must not be null, because onStart calls msg.equals on it.
     */
    public void doPostRequest(Context context, String serviceUrl, RequestParams requestParams, final Class<? extends BaseBean> clazz, final int tag, final String msg, final HttpCallBackListener httpCallBackListener) {

        LogUtils.e("URL：" + serviceUrl);
        // Logged with the same Gson and the same object that build the body below, so the log
        // shows the exact text that is sent.
        LogUtils.e("Params：" + mGson.toJson(requestParams));
        LogUtils.e("MessageContent：" + msg);

        // context must be an Activity; any other Context throws ClassCastException here, before a
        // request is built. The activity is kept so listener calls can be skipped once it is
        // destroyed.
        final Activity activity = (Activity) context;


        // One dialog per request: it is shown in onStart and dismissed in onError and onFinish.
        final LoadingDialog loadingDialog = new LoadingDialog(context);

        OkGo.<String>post(serviceUrl)     //请求方式和请求url
                .tag(context)   //请求的 tag, 主要用于取消对应的请求
                .upString(mGson.toJson(requestParams))
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("--------onSuccess - > 网络请求成功了--------");

                        try {

                            String responseStr = response.body();
                            LogUtils.e("ReponseContent：" + responseStr);

                            // A non-JSON body throws here. getString also throws JSONException
                            // when "status" or "desc" is missing. Either way the reply takes the
                            // catch branch below.
                            JSONObject object = new JSONObject(responseStr);

                            String status = object.getString("status");
                            String desc = object.getString("desc");

                            LogUtils.e("ResponseCode：" + status);
                            LogUtils.e("ResponseDesc：" + desc);


                            // Status is compared as a string. For example,
                            // {"status":"404","desc":"x"} goes to the else branch: the listener
                            // gets a bean with status "404", desc "x" and this tag, and "x" is
                            // shown as a message.
                            if (status.equals("200")) {

                                if (!activity.isDestroyed()) {

                                    // The whole reply is mapped onto the caller's subclass, and
                                    // the raw text is stored on the bean with setJson as well.
                                    BaseBean baseBean = mGson.fromJson(responseStr, clazz);
                                    baseBean.setTag(tag);
                                    baseBean.setJson(responseStr);
                                    httpCallBackListener.onReqSuccess(baseBean);
                                }
                            } else {
                                if (!activity.isDestroyed()) {

                                    BaseBean baseBean = new BaseBean();
                                    baseBean.setStatus(status);
                                    baseBean.setTag(tag);
                                    baseBean.setDesc(desc);
                                    httpCallBackListener.onReqError(baseBean);

                                }
                                // The message is shown even after the activity is destroyed; only
                                // the listener call is skipped.
                                UIHelper.showMessage(desc);
                            }

                        } catch (Exception e) {

                            // Reached on a malformed body, and also on any exception thrown from
                            // the listener's onReqSuccess, since that call sits inside the same
                            // try. In that case the listener then also receives onReqError.
                            LogUtils.e("--------try catch - > 数据解析异常，服务端返回数据格式错误--------");

                            if (!activity.isDestroyed()) {

                                BaseBean baseBean = new BaseBean();
                                baseBean.setTag(tag);
                                // This bean carries no status, unlike the non-200 branch, so
                                // listeners see only the tag and the net_error text.
                                baseBean.setDesc(context.getResources().getString(R.string.net_error));
                                httpCallBackListener.onReqError(baseBean);


                            }

                            UIHelper.showMessage(context.getResources().getString(R.string.net_error));
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.e("--------onError - > 网络请求失败了--------");

                        if (!activity.isDestroyed()) {

                            BaseBean baseBean = new BaseBean();
                            baseBean.setTag(tag);
                            baseBean.setDesc(context.getResources().getString(R.string.net_error_open));
                            // Set only on this path, so a listener can tell a request that got no
                            // usable response from a reply that carried a non-200 status.
                            baseBean.setIs_net_error(true);
                            httpCallBackListener.onReqError(baseBean);

                            // Dismissed here and again in onFinish, which OkGo calls after
                            // onSuccess or onError.
                            loadingDialog.dismiss();

                        }

                        UIHelper.showMessage(context.getResources().getString(R.string.net_error_open));

                    }

                    @Override
                    public void onFinish() {
                        // Because onFinish follows both onSuccess and onError, this is the only
                        // dismissal on the success path.
                        if (!activity.isDestroyed()) {

                            loadingDialog.dismiss();

                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        if (!activity.isDestroyed()) {

                            // msg selects the dialog: "1" shows none, "-1" shows the LoadingDialog
                            // default, and any other text becomes the dialog's message.
                            if (!msg.equals("1")) {

                                if (msg.equals("-1")) {

                                    loadingDialog.show();

                                } else {

                                    loadingDialog.show(msg);

                                }

                            }
                        }
                    }



                });
    }

    /**
     * Same flow as doPostRequest, including the "200" status check, but the params travel as one
     * form field named "params" holding requestParams.getParams() instead of a JSON body.
     */
    public void doPostParams(Context context, String serviceUrl, Params requestParams, final Class<? extends BaseBean> clazz, final int tag, final String msg, final HttpCallBackListener httpCallBackListener) {

        LogUtils.e("http_URL：" + serviceUrl);
        // getParams() is logged as it is, and the same value is sent in the "params" field below.
        LogUtils.e("http_Params：" + requestParams.getParams());
        LogUtils.e("http_MessageContent：" + msg);

        final Activity activity = (Activity) context;


        final LoadingDialog loadingDialog = new LoadingDialog(context);

        OkGo.<String>post(serviceUrl)     //请求方式和请求url
                .tag(context)   //请求的 tag, 主要用于取消对应的请求
                .params("params", requestParams.getParams())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("http_--------onSuccess - > 网络请求成功了--------");

                        try {

                            String responseStr = response.body();
                            LogUtils.e("ReponseContent：" + responseStr);

                            JSONObject object = new JSONObject(responseStr);

                            String status = object.getString("status");
                            String desc = object.getString("desc");

                            LogUtils.e("ResponseCode：" + status);
                            LogUtils.e("ResponseDesc：" + desc);


                            // Same string check as doPostRequest: only "200" counts as success,
                            // and any other value reaches onReqError with the server's status and
                            // desc.
                            if (status.equals("200")) {

                                if (!activity.isDestroyed()) {

                                    BaseBean baseBean = mGson.fromJson(responseStr, clazz);
                                    baseBean.setTag(tag);
                                    baseBean.setJson(responseStr);
                                    httpCallBackListener.onReqSuccess(baseBean);
                                }
                            } else {
                                if (!activity.isDestroyed()) {

                                    BaseBean baseBean = new BaseBean();
                                    baseBean.setStatus(status);
                                    baseBean.setTag(tag);
                                    baseBean.setDesc(desc);
                                    httpCallBackListener.onReqError(baseBean);

                                }
                                UIHelper.showMessage(desc);
                            }

                        } catch (Exception e) {

                            LogUtils.e("http_--------try catch - > 数据解析异常，服务端返回数据格式错误--------");

                            // A non-JSON reply, a missing "status" or "desc", or an exception from
                            // onReqSuccess all end here with the net_error text.
                            if (!activity.isDestroyed()) {

                                BaseBean baseBean = new BaseBean();
                                baseBean.setTag(tag);
                                baseBean.setDesc(context.getResources().getString(R.string.net_error));
                                httpCallBackListener.onReqError(baseBean);


                            }

                            UIHelper.showMessage(context.getResources().getString(R.string.net_error));
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.e("http_--------onError - > 网络请求失败了--------");

                        if (!activity.isDestroyed()) {

                            BaseBean baseBean = new BaseBean();
                            baseBean.setTag(tag);
                            // Marks the bean as a failed request rather than a server reply.
                            // Without it, listeners could not tell this case from a non-200
                            // status.
                            baseBean.setIs_net_error(true);
                            baseBean.setDesc(context.getResources().getString(R.string.net_error_open));
                            httpCallBackListener.onReqError(baseBean);

                            loadingDialog.dismiss();

                        }

                        UIHelper.showMessage(context.getResources().getString(R.string.net_error_open));

                    }

                    @Override
                    public void onFinish() {
                        if (!activity.isDestroyed()) {

                            loadingDialog.dismiss();

                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        if (!activity.isDestroyed()) {

                            // Same msg rules as doPostRequest; a null msg throws here before any
                            // dialog is shown.
                            if (!msg.equals("1")) {

                                if (msg.equals("-1")) {

                                    loadingDialog.show();

                                } else {

                                    loadingDialog.show(msg);

                                }

                            }
                        }
                    }

                });
    }

    /**
     * The "status" field is never checked here. Any body Gson can map to clazz is handed to
     * onReqSuccess, so the caller has to read the status from the bean itself. A body it cannot
     * map gets the net_error bean in onReqError.
     */
    public void doPostParamsECX(Context context, String serviceUrl, Params requestParams, final Class<? extends BaseBean> clazz, final int tag, final String msg, final HttpCallBackListener httpCallBackListener) {

        LogUtils.e("URL：" + serviceUrl);
        LogUtils.e("Params：" + requestParams.getParams());
        LogUtils.e("MessageContent：" + msg);

        final Activity activity = (Activity) context;


        final LoadingDialog loadingDialog = new LoadingDialog(context);

        OkGo.<String>post(serviceUrl)     //请求方式和请求url
                .tag(context)   //请求的 tag, 主要用于取消对应的请求
                .params("params", requestParams.getParams())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("--------onSuccess - > 网络请求成功了--------");

                        String responseStr = response.body();
                        LogUtils.e("ReponseContent：" + responseStr);

                        // The whole parse sits inside this check. So once the activity is
                        // destroyed nothing happens at all, not even the error message that the
                        // other methods still show.
                        if (!activity.isDestroyed()) {

                            try {
                                // Gson returns null for an empty body, so setTag then throws a
                                // NullPointerException and the catch reports net_error. The catch
                                // also receives anything thrown from onReqSuccess.
                                BaseBean baseBean = mGson.fromJson(responseStr, clazz);
                                baseBean.setTag(tag);
                                baseBean.setJson(responseStr);
                                httpCallBackListener.onReqSuccess(baseBean);
                            } catch (Exception e) {
                                LogUtils.e("--------try catch - > 数据解析异常，服务端返回数据格式错误--------");
                                // As in the other catches, this bean has only the tag and the
                                // net_error text, with no status.
                                BaseBean baseBean = new BaseBean();
                                baseBean.setTag(tag);
                                baseBean.setDesc(context.getResources().getString(R.string.net_error));
                                httpCallBackListener.onReqError(baseBean);
                                UIHelper.showMessage(context.getResources().getString(R.string.net_error));
                            }
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.e("--------onError - > 网络请求失败了--------");

                        if (!activity.isDestroyed()) {

                            BaseBean baseBean = new BaseBean();
                            baseBean.setTag(tag);
                            baseBean.setIs_net_error(true);
                            baseBean.setDesc(context.getResources().getString(R.string.net_error_open));
                            httpCallBackListener.onReqError(baseBean);

                            loadingDialog.dismiss();

                        }

                        // This message is shown even when the activity is gone, unlike the
                        // parse-failure message in onSuccess.
                        UIHelper.showMessage(context.getResources().getString(R.string.net_error_open));

                    }

                    @Override
                    public void onFinish() {
                        if (!activity.isDestroyed()) {

                            loadingDialog.dismiss();

                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        if (!activity.isDestroyed()) {

                            if (!msg.equals("1")) {

                                if (msg.equals("-1")) {

                                    loadingDialog.show();

                                } else {

                                    loadingDialog.show(msg);

                                }

                            }
                        }
                    }

                });
    }

    /**
     * Serialises requestParams with a fresh Gson that has no pretty printing, so the JSON is
     * compact, and sends its Base64 encoding in the form field "info". Like doPostParamsECX, it
     * never reads "status": any body Gson can map to clazz goes to onReqSuccess. msg only chooses
     * the dialog and is not logged.
     */
    public void doPostRequestBase64(Context context, String serviceUrl, RequestParams requestParams, final Class<? extends BaseBean> clazz, final int tag, final String msg, final HttpCallBackListener httpCallBackListener) {
        LogUtils.e("URL：" + serviceUrl);
        LogUtils.e("Params：" + new Gson().toJson(requestParams));

        final Activity activity = (Activity) context;
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        // getBytes() uses the platform default charset, which on Android is UTF-8, so the Base64
        // text encodes UTF-8 JSON.
        OkGo.<String>post(serviceUrl)     //请求方式和请求url
                .tag(context)   //请求的 tag, 主要用于取消对应的请求
                .params("info", Base64utils.encode(new Gson().toJson(requestParams).getBytes()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("--------onSuccess - > 网络请求成功了--------");

                        try {
                            // A plain Gson, not mGson, maps the reply; pretty printing has no
                            // effect on parsing.
                            Gson gson = new Gson();
                            String str = response.body();

                            LogUtils.e("ResponseContent：" + str);

                            // The activity check is inside the try, so after destruction a parse
                            // failure is still cached, logged and shown as a message, while the
                            // listener is skipped.
                            if (!activity.isDestroyed()) {
                                BaseBean baseBean = gson.fromJson(str, clazz);
                                baseBean.setTag(tag);
                                baseBean.setJson(str);
                                httpCallBackListener.onReqSuccess(baseBean);
                            }
                        } catch (Exception e) {
                            try {
                                // Before reporting, the raw body joined with the exception text is
                                // saved through CacheResourceUtisl under the key
                                // "error_diction_440". Any failure of that save is swallowed so
                                // the error report below still runs.
                                CacheResourceUtisl.getInstance().saveCacheOneDay(response.body() + "<---error_info--->：" + e.toString(), "error_diction_440");
                            } catch (Exception e2) {
                            }
                            LogUtils.e("--------try catch - > 数据解析异常，服务端返回数据格式错误--------");
                            if (!activity.isDestroyed()) {
                                BaseBean baseBean = new BaseBean();
                                baseBean.setTag(tag);
                                baseBean.setDesc(context.getResources().getString(R.string.net_error));
                                httpCallBackListener.onReqError(baseBean);

                            }
                            // Shown whether or not the activity still exists, after the listener
                            // has been told.
                            UIHelper.showMessage(context.getResources().getString(R.string.net_error));
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.e("--------onError - > 网络请求失败了--------");

                        if (!activity.isDestroyed()) {

                            BaseBean baseBean = new BaseBean();
                            baseBean.setTag(tag);
                            baseBean.setDesc(context.getResources().getString(R.string.net_error_open));
                            // As in the other methods, only this path marks the bean as a request
                            // that got no usable response.
                            baseBean.setIs_net_error(true);
                            httpCallBackListener.onReqError(baseBean);

                            loadingDialog.dismiss();

                        }

                        UIHelper.showMessage(context.getResources().getString(R.string.net_error_open));

                    }

                    @Override
                    public void onFinish() {
                        if (!activity.isDestroyed()) {

                            // Runs after onSuccess or onError, so the dialog closes on every
                            // outcome while the activity lives.
                            loadingDialog.dismiss();

                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        if (!activity.isDestroyed()) {

                            // Same msg rules as the other methods: "1" means no dialog, "-1" the
                            // default dialog, anything else its text.
                            if (!msg.equals("1")) {

                                if (msg.equals("-1")) {

                                    loadingDialog.show();

                                } else {

                                    loadingDialog.show(msg);

                                }

                            }
                        }
                    }

                });
    }
}
