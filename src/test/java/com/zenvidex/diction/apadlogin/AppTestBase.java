/*
 * Base for Robolectric tests: before each test it starts a MockWebServer and gives OkGo an
 * OkHttpClient whose interceptor sends every request there, and after each test it shuts the
 * server down. Subclasses queue replies, launch MainActivity, click views and read the last toast.
 * After any action, idle() must run before results delivered on the main looper can be checked.
 */
package com.zenvidex.diction.apadlogin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.google.common.util.concurrent.MoreExecutors;
import com.lzy.okgo.OkGo;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Routes every request of OkGo to a MockWebServer, run on the calling thread. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected final MockWebServer server = new MockWebServer();
    protected Application app;
    /** What the update API answers; other requests take the next of replies, or a 404. */
    protected String updateReply = "{\"status\":\"200\",\"desc\":\"ok\",\"result\":{}}";
    /**
     * A concurrent queue, because MockWebServer calls the dispatcher on its own threads while
     * tests add replies from the test thread.
     */
    protected final Queue<MockResponse> replies = new ConcurrentLinkedQueue<>();

    @Before
    public void routeToServer() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matched by path suffix, so update checks never use up a queued reply, and the
                // queue order only has to cover the other calls.
                if (request.getPath().endsWith("app_version")) {
                    return new MockResponse().setBody(updateReply);
                }
                MockResponse next = replies.poll();
                // An empty queue gives a 404 rather than blocking, so an unexpected request fails
                // at once.
                return next != null ? next : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        // The direct executor makes an enqueued call run inside enqueue on the calling thread, so
        // the request is sent and answered before the call returns.
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder()
                .dispatcher(new Dispatcher(MoreExecutors.newDirectExecutorService()))
                .addInterceptor(chain -> {
                    HttpUrl url = chain.request().url();
                    HttpUrl local = url.newBuilder().scheme("http")
                            .host(server.getHostName()).port(server.getPort()).build();
                    return chain.proceed(chain.request().newBuilder().url(local).build());
                }).build());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    protected MainActivity launch() {
        // setup() takes the activity through create, start, resume and visible, and then idle()
        // runs whatever those steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs what is queued on the main thread; ButterKnife's clicks are open again after it. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
