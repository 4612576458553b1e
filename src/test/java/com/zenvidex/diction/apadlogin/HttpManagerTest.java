/*
 * Drives HttpManager's post methods against queued MockWebServer replies and records the bean
 * handed to each listener callback. The tests fix which replies count as success: among the
 * statuses tried, only "200" passes for the plain and params posts, while the ECX variant accepts
 * any parseable non-empty body. They also fix how bad JSON, a refused connection and an unreadable
 * Base64-post reply are reported.
 */
package com.zenvidex.diction.apadlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvidex.diction.apadlogin.beans.BaseBean;
import com.zenvidex.diction.apadlogin.beans.Params;
import com.zenvidex.diction.apadlogin.beans.UserLoginRequest;
import com.zenvidex.diction.apadlogin.interf.HttpCallBackListener;
import com.zenvidex.diction.apadlogin.utils.CacheResourceUtisl;
import com.zenvidex.diction.apadlogin.view.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;

public class HttpManagerTest extends AppTestBase {
    /**
     * This host never resolves; the base class's interceptor redirects every request to the mock
     * server.
     */
    private static final String URL = "http://api.example/Api/call";
    private Activity activity;
    /**
     * Holds the last bean each callback received; it is never reset within a test, so each
     * assertion reads the newest one.
     */
    private BaseBean success;
    private BaseBean error;
    private final HttpCallBackListener listener = new HttpCallBackListener() {
        @Override
        public void onReqSuccess(BaseBean bean) {
            success = bean;
        }

        @Override
        public void onReqError(BaseBean bean) {
            error = bean;
        }
    };

    @Before
    public void caller() {
        // A bare Activity serves as the context the loading dialog is shown in.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void postRequestSendsJsonAndHandsOnTheBeanWhileTheDialogShowsMsg() throws Exception {
        UserLoginRequest request = new UserLoginRequest();
        request.username = "13800000000";
        reply("{\"status\":\"200\",\"desc\":\"ok\"}");
        HttpManager.getInstance().doPostRequest(activity, URL, request, BaseBean.class, 7, "正在提交...", listener);
        // The dialog is up before idle() while the answer waits on the main looper, and it must be
        // dismissed once idle() has run.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        assertEquals("正在提交...", loadingText(loading));
        idle();
        assertFalse(loading.isShowing());
        // The sent JSON has a space after the colon, so this check breaks if the serializer's
        // formatting drops it.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("\"username\": \"13800000000\""));
        assertEquals(7, success.getTag());
        assertEquals("200", success.getStatus());
        assertEquals("{\"status\":\"200\",\"desc\":\"ok\"}", success.getJson());
    }

    @Test
    public void serverStatusBadJsonAndRefusedConnectionEachGiveTheirError() throws Exception {
        reply("{\"status\":\"401\",\"desc\":\"未授权\"}");
        HttpManager.getInstance().doSimplePostRequest(activity, URL, new UserLoginRequest(), BaseBean.class, listener);
        Dialog loading = ShadowDialog.getLatestDialog();
        // doSimplePostRequest takes no message, so the dialog keeps its default text.
        assertEquals("加载中...", loadingText(loading));
        idle();
        assertFalse(loading.isShowing());
        assertNull(success);
        assertEquals("401", error.getStatus());
        assertEquals("未授权", error.getDesc());
        assertEquals("未授权", lastToast());

        // The body cannot be parsed even though the response code is 200, so it is reported as a
        // generic error with is_net_error false.
        reply("not json");
        HttpManager.getInstance().doPostParams(activity, URL, new Params("p"), BaseBean.class, 2, "1", listener);
        idle();
        assertEquals(app.getString(R.string.net_error), error.getDesc());
        assertFalse(error.isIs_net_error());

        // With the server down the connection is refused, the only case here with is_net_error
        // true and the net_error_open text.
        server.shutdown();
        HttpManager.getInstance().doPostRequest(activity, URL, new UserLoginRequest(), BaseBean.class, 3, "1", listener);
        idle();
        assertEquals(app.getString(R.string.net_error_open), error.getDesc());
        assertTrue(error.isIs_net_error());
        assertEquals(3, error.getTag());
        assertEquals(app.getString(R.string.net_error_open), lastToast());
    }

    @Test
    public void postParamsSendsTheFormFieldAndChecksTheStatus() throws Exception {
        reply("{\"status\":\"200\",\"desc\":\"ok\"}");
        HttpManager.getInstance().doPostParams(activity, URL, new Params("{\"id\":5}"), BaseBean.class, 4, "1", listener);
        // This is checked before idle(): doPostParams shows no dialog at all, unlike
        // doPostRequest.
        assertNull(ShadowDialog.getLatestDialog());
        idle();
        // The body is form-encoded, so {"id":5} becomes %7B%22id%22%3A5%7D with the braces, quotes
        // and colon escaped.
        assertEquals("params=%7B%22id%22%3A5%7D", server.takeRequest().getBody().readUtf8());
        assertEquals(4, success.getTag());

        reply("{\"status\":\"500\",\"desc\":\"busy\"}");
        HttpManager.getInstance().doPostParams(activity, URL, new Params("x"), BaseBean.class, 5, "1", listener);
        idle();
        assertEquals("busy", error.getDesc());
    }

    @Test
    public void postParamsEcxPassesAnyStatusOnButNoEmptyBody() throws Exception {
        reply("{\"status\":\"500\",\"desc\":\"busy\"}");
        // Status 500 still reaches onReqSuccess here, and only the empty body below becomes an
        // error.
        HttpManager.getInstance().doPostParamsECX(activity, URL, new Params("x"), BaseBean.class, 6, "1", listener);
        idle();
        assertEquals("params=x", server.takeRequest().getBody().readUtf8());
        assertEquals("500", success.getStatus());
        assertNull(error);

        reply("");
        HttpManager.getInstance().doPostParamsECX(activity, URL, new Params("x"), BaseBean.class, 9, "1", listener);
        idle();
        assertEquals(app.getString(R.string.net_error), error.getDesc());
        assertEquals(9, error.getTag());
    }

    @Test
    public void base64PostCachesAnUnreadableReply() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File cache = CacheResourceUtisl.getInstance().getCacheFile("error_diction_440");
        // The file is deleted first so that one left by an earlier run cannot satisfy the check.
        cache.delete();
        reply("<html>busy</html>");
        HttpManager.getInstance().doPostRequestBase64(activity, URL, new UserLoginRequest(), BaseBean.class, 8, "1", listener);
        idle();
        assertEquals(app.getString(R.string.net_error), error.getDesc());
        // The write is not finished when idle() returns, so the test polls up to 100 times at 20
        // ms, about two seconds.
        for (int i = 0; i < 100 && cache.length() == 0; i++) {
            Thread.sleep(20);
        }
        // The cached text is the raw reply followed by the marker <---error_info--->.
        assertTrue(new String(Files.readAllBytes(cache.toPath()), "UTF-8").contains("<html>busy</html><---error_info--->"));
    }

    private void reply(String body) {
        replies.add(new MockResponse().setBody(body));
    }

    private static String loadingText(Dialog dialog) {
        // Child 1 of LoadingDialog's row is the label, and child 0 is the spinner.
        ViewGroup content = dialog.findViewById(android.R.id.content);
        return ((TextView) ((LinearLayout) content.getChildAt(0)).getChildAt(1)).getText().toString();
    }
}
