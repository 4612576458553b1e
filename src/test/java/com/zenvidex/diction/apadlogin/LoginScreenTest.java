/*
 * Exercises MainActivity's login screen against the mock server: the seven tiles and their wave
 * animation, when login is enabled, the remember-password checks, the signed login request and how
 * its reply opens a browser, restoring saved input, the browser chooser dialog and the back key.
 * Saved state goes through the app's own preferences file, so tests preset or read it directly,
 * and takeLogin decodes what the app sent.
 */
package com.zenvidex.diction.apadlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Base64;

import me.itangqi.waveloadingview.WaveLoadingView;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class LoginScreenTest extends AppTestBase {
    /**
     * TILES, WAVES, ICONS, COLOURS, SELECTED, NORMAL and APPIDS are parallel arrays in which index
     * i describes one tile, so they must keep the same length and order.
     */
    private static final int[] TILES = {R.id.ll_fzqs, R.id.ll_xyw, R.id.ll_kf, R.id.ll_fzw, R.id.ll_xbw, R.id.ll_xbqs, R.id.ll_d_next};
    private static final int[] WAVES = {R.id.wave_fzqs, R.id.wave_xyw, R.id.wave_kf, R.id.wave_fzw, R.id.wave_xbw, R.id.wave_xbqs, R.id.wave_d_next};
    private static final int[] ICONS = {R.id.iv_fzqs, R.id.iv_xyw, R.id.iv_kf, R.id.iv_fzw, R.id.iv_xbw, R.id.iv_xbqs, R.id.iv_d_next};
    private static final String[] COLOURS = {"#FE4188", "#FF77AF", "#64F0EE", "#FFC000", "#FF914C", "#9283DD", "#000000"};
    private static final int[] SELECTED = {R.mipmap.dci_act, R.mipmap.xbw_hov, R.mipmap.flash_hov, R.mipmap.fzw_hov, R.mipmap.xbw_hov, R.mipmap.xbqs_hov, R.mipmap.dnext_hov};
    private static final int[] NORMAL = {R.mipmap.dci_nor, R.mipmap.xbw_nor, R.mipmap.flash_nor, R.mipmap.fzw_nor, R.mipmap.xbw_nor, R.mipmap.xbqs_nor, R.mipmap.dnext_nor};
    /**
     * Each entry is the appid the login request must carry after tile i is chosen, and some tiles
     * share a value.
     */
    private static final String[] APPIDS = {"11", "3", "3", "1", "4", "5", "18"};

    private SharedPreferences prefs;

    @Before
    public void grant() {
        grantStorage();
        // This uses the same file and mode as SharedPrefsUtils, so the test sees what the app
        // stores and the app sees what the test presets.
        prefs = app.getSharedPreferences(AppConfig.SP_CACHE_FILE_NAME, Context.MODE_PRIVATE);
    }

    @Test
    public void eachTileFillsItsWaveThenSelectsItsIconAndAppid() throws Exception {
        MainActivity activity = launch();
        // Phone and password are filled once, so every login click in the loop reaches the server.
        type(activity, R.id.phone_number, "13800000000");
        type(activity, R.id.psw, "secret1");
        for (int i = 0; i < TILES.length; i++) {
            click(activity.findViewById(TILES[i]));
            WaveLoadingView wave = activity.findViewById(WAVES[i]);
            assertEquals(View.VISIBLE, wave.getVisibility());
            assertEquals(Color.parseColor(COLOURS[i]), wave.getWaveColor());

            // Five seconds of fake main-looper time let the wave finish and hide, and the icon
            // switch is only checked after that.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(View.GONE, wave.getVisibility());
            for (int j = 0; j < TILES.length; j++) {
                // Exactly one icon shows its selected image, and all the others must be back on
                // their normal one.
                assertEquals(i == j ? SELECTED[j] : NORMAL[j], iconRes(activity.findViewById(ICONS[j])));
            }

            // A status "1" reply opens no browser, so the loop can log in again for the next tile.
            replies.add(new MockResponse().setBody("{\"status\":\"1\",\"info\":\"no\"}"));
            click(activity.findViewById(R.id.tv_login));
            JsonObject sent = takeLogin();
            assertEquals(APPIDS[i], sent.get("appid").getAsString());
            // Only the ll_kf tile adds jump, with the value "31", and the others must leave it
            // out.
            assertEquals(TILES[i] == R.id.ll_kf ? "31" : null,
                    sent.has("jump") ? sent.get("jump").getAsString() : null);
        }
        // The last tile clicked is remembered by its view id under HIS_TYPE.
        assertEquals(R.id.ll_d_next, prefs.getInt("HIS_TYPE", 0));

        // commit writes synchronously, so the value is stored before the relaunch reads it.
        prefs.edit().putInt("HIS_TYPE", R.id.ll_fzw).commit();
        MainActivity again = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A saved HIS_TYPE preselects its tile on launch, after the same five-second wave.
        assertEquals(R.mipmap.fzw_hov, iconRes(again.findViewById(R.id.iv_fzw)));
    }

    @Test
    public void loginButtonIsClickableOnlyWithAPhone() {
        MainActivity activity = launch();
        TextView login = activity.findViewById(R.id.tv_login);
        // Any non-empty phone enables login, even three digits, because no length check is made
        // here.
        type(activity, R.id.phone_number, "138");
        assertTrue(login.isClickable());
        // The background resource switches with the enabled state; getCreatedFromResId is
        // Robolectric's record of which resource built a drawable.
        assertEquals(R.drawable.corner_radius_5dp_ffffff_bg, shadowOf(login.getBackground()).getCreatedFromResId());
        type(activity, R.id.phone_number, "");
        assertFalse(login.isClickable());
        assertEquals(R.drawable.corner_radius_5dp_60ffffff_bg, shadowOf(login.getBackground()).getCreatedFromResId());
    }

    @Test
    public void rememberPasswordChecksEachFieldThenToggles() {
        MainActivity activity = launch();
        View remember = activity.findViewById(R.id.remember_psw);
        View icon = activity.findViewById(R.id.remember_psw_icon);
        // The checks run in a fixed order: empty phone, then empty password, then length, where
        // five characters fail and six pass.
        click(remember);
        assertEquals("手机号码为空", lastToast());
        type(activity, R.id.phone_number, "13800000000");
        click(remember);
        assertEquals("密码为空", lastToast());
        type(activity, R.id.psw, "12345");
        click(remember);
        assertEquals("密码位数不正确", lastToast());
        // A rejected click leaves the box unticked.
        assertFalse(icon.isSelected());
        type(activity, R.id.psw, "123456");
        click(remember);
        assertTrue(icon.isSelected());
        click(remember);
        assertFalse(icon.isSelected());
    }

    @Test
    public void loginPostsTheSignedRequestAndOpensTheReplyInTheChosenBrowser() throws Exception {
        // A chosen browser is preset by package and class name, and the started intent must name
        // this component.
        prefs.edit().putString("browser_key_packagename", "org.example.browser")
                .putString("browser_key_classname", "org.example.browser.Main").commit();
        MainActivity activity = launch();
        click(activity.findViewById(R.id.tv_login));
        assertEquals("请输入账号和密码!", lastToast());
        type(activity, R.id.phone_number, "13800000000");
        click(activity.findViewById(R.id.tv_login));
        assertEquals("请输入账号和密码!", lastToast());
        // The count stays at one, so neither rejected click sent anything to the server.
        assertEquals(1, server.getRequestCount());

        type(activity, R.id.psw, "secret1");
        // This ticks remember-password, which is why the phone and password are saved after login.
        click(activity.findViewById(R.id.remember_psw));
        replies.add(new MockResponse().setBody("{\"status\":\"2\",\"uri\":\"http://site.example/home\",\"info\":\"登录成功\"}"));
        click(activity.findViewById(R.id.tv_login));
        JsonObject sent = takeLogin();
        assertEquals("13800000000", sent.get("username").getAsString());
        assertEquals("secret1", sent.get("password").getAsString());
        assertEquals("18", sent.get("appid").getAsString());
        assertEquals("103", sent.get("PcType").getAsString());
        assertEquals("1.3.0", sent.get("Ver").getAsString());
        // authkey is the MD5 hex of md5(password) + phone + md5 of a fixed key string, so the app
        // must build it in exactly this order.
        assertEquals(md5(md5("secret1") + "13800000000" + md5("YOUR_SECURITY_KEY")), sent.get("authkey").getAsString());

        // Status "2" opens the reply's uri with ACTION_VIEW in the preset browser and toasts info.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://site.example/home", opened.getDataString());
        assertEquals(new ComponentName("org.example.browser", "org.example.browser.Main"), opened.getComponent());
        assertEquals("登录成功", lastToast());
        assertEquals("13800000000", prefs.getString(AppConfig.PHONE, null));
        assertEquals("secret1", prefs.getString(AppConfig.PASSWORD, null));
    }

    @Test
    public void loginRepliesWithoutStatusTwoOrJsonOpenNothing() throws Exception {
        MainActivity activity = launch();
        logIn(activity, "{\"status\":\"1\",\"info\":\"账号或密码错误\"}");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("账号或密码错误", lastToast());
        // The phone is saved even without remember-password, but the password is stored as empty.
        assertEquals("13800000000", prefs.getString(AppConfig.PHONE, null));
        assertEquals("", prefs.getString(AppConfig.PASSWORD, null));

        // A body that is not JSON starts nothing and toasts the generic net_error text.
        logIn(activity, "<html>busy</html>");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(app.getString(R.string.net_error), lastToast());
    }

    @Test
    public void loginFallsBackToTheDefaultBrowserWhenTheChosenOneCannotOpen() throws Exception {
        installBrowser("org.example.browser");
        // checkActivities makes Robolectric refuse intents that no installed activity resolves, so
        // the intent that starts is the one with no component, matched by installBrowser's
        // BROWSABLE filter.
        shadowOf(app).checkActivities(true);
        MainActivity activity = launch();
        logIn(activity, "{\"status\":\"2\",\"uri\":\"http://site.example/home\",\"info\":\"ok\"}");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNull(opened.getComponent());
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("http://site.example/home", opened.getDataString());
    }

    @Test
    public void resumeFillsTheSavedLoginAndBrowser() {
        // The icon is saved as Base64 PNG text, the form that iconString builds with UIHelper.
        prefs.edit().putString(AppConfig.PHONE, "13800000000").putString(AppConfig.PASSWORD, "secret1")
                .putBoolean(AppConfig.IS_CHECK_REMEMBER_PSW, true)
                .putString("browser_key_imageid_drawable", iconString()).commit();
        MainActivity activity = launch();
        assertEquals("13800000000", ((EditText) activity.findViewById(R.id.phone_number)).getText().toString());
        assertEquals("secret1", ((EditText) activity.findViewById(R.id.psw)).getText().toString());
        assertTrue(activity.findViewById(R.id.remember_psw_icon).isSelected());
        // A saved browser icon shows brow_logo in place of change_Browser.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.brow_logo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.change_Browser).getVisibility());

        prefs.edit().putBoolean(AppConfig.IS_CHECK_REMEMBER_PSW, false).commit();
        MainActivity forgot = launch();
        // With the remember flag false, the saved password is not filled in.
        assertEquals("", ((EditText) forgot.findViewById(R.id.psw)).getText().toString());
        assertFalse(forgot.findViewById(R.id.remember_psw_icon).isSelected());
    }

    @Test
    public void browserDialogListsTheInstalledOneAndThreeOthers() {
        installBrowser("org.example.browser");
        MainActivity activity = launch();
        RecyclerView rows = openBrowserDialog(activity, R.id.change_Browser);
        // The installed browser comes first under the label installBrowser gave it, followed by
        // three fixed entries.
        String[] names = {"Example", "Chrome", "Opera", "UC"};
        for (int i = 0; i < names.length; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
            // The install marker is hidden only for the installed entry.
            assertEquals(i == 0 ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.install).getVisibility());
        }
        assertEquals(R.mipmap.chrome_weianzhuang, iconRes(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image)));

        // Choosing the installed entry saves its package, class and icon, and swaps change_Browser
        // for brow_logo.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("org.example.browser", prefs.getString("browser_key_packagename", null));
        assertEquals("org.example.browser.Main", prefs.getString("browser_key_classname", null));
        assertFalse(prefs.getString("browser_key_imageid_drawable", "").isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.brow_logo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.change_Browser).getVisibility());
        // This lets the next click through; see idle().
        idle();

        rows = openBrowserDialog(activity, R.id.brow_logo);
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        // A missing browser is not saved: the app toasts and starts a market: link for it instead,
        // and the earlier choice stays.
        assertEquals("浏览器未安装,请先下载!", lastToast());
        assertEquals("market://details?id=com.UCMobile", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("org.example.browser", prefs.getString("browser_key_packagename", null));
        idle();

        // With activity checks on, the market link finds no handler, so nothing is recorded as
        // started.
        shadowOf(app).checkActivities(true);
        rows = openBrowserDialog(activity, R.id.brow_logo);
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void firstBackPressOnlyWarnsAndTheAppKnowsItsActivities() {
        MainActivity activity = launch();
        // true means the key was consumed; the first press only toasts and keeps the activity
        // open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出Diction", lastToast());
        assertFalse(activity.isFinishing());
        // The second press ends in System.exit; the list it finishes is the one BaseActivity fills.
        AppManager.getInstance().finishAllActivity();
        assertTrue(activity.isFinishing());
    }

    /** Logs in as 13800000000 / secret1 with the SSO answering reply. */
    private void logIn(MainActivity activity, String reply) throws Exception {
        type(activity, R.id.phone_number, "13800000000");
        type(activity, R.id.psw, "secret1");
        replies.add(new MockResponse().setBody(reply));
        click(activity.findViewById(R.id.tv_login));
        takeLogin();
    }

    private static void type(MainActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static int iconRes(ImageView view) {
        // Returns the resource id Robolectric recorded for the drawable, so tests compare ids
        // rather than pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private String iconString() {
        // Builds the same Base64 PNG form the app saves under browser_key_imageid_drawable after a
        // browser is chosen.
        return com.zenvidex.diction.apadlogin.utils.UIHelper.convertIconToString(
                android.graphics.BitmapFactory.decodeResource(app.getResources(), R.mipmap.uc_yianzhuang));
    }

    private void installBrowser(String packageName) {
        ComponentName browser = new ComponentName(packageName, packageName + ".Main");
        // Registers a component labelled Example, then an http VIEW filter with DEFAULT and
        // BROWSABLE, so both the chooser and a plain browsable intent find it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser).nonLocalizedLabel = "Example";
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    private static RecyclerView openBrowserDialog(MainActivity activity, int id) {
        click(activity.findViewById(id));
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand because a RecyclerView creates no view holders
        // until layout, and findViewHolderForAdapterPosition would otherwise return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1200, 400);
        return rows;
    }

    /** The next login request, decoded from its Base64 form field "info". */
    private JsonObject takeLogin() throws Exception {
        RecordedRequest request;
        // Skips other requests such as the app_version call; takeRequest blocks until a request
        // arrives, so a test whose login is never sent waits here.
        do {
            request = server.takeRequest();
        } while (!request.getPath().contains("ClientsLogin"));
        // Runs the reply's callbacks on the main looper, so toasts and started intents are in
        // place when takeLogin returns.
        idle();
        String body = request.getBody().readUtf8();
        assertTrue(body.startsWith("info="));
        String info = URLDecoder.decode(body.substring("info=".length()), "UTF-8");
        // Decodes in three steps, URL-decode, then Base64, then JSON, which is the reverse of how
        // the app builds the field.
        return JsonParser.parseString(new String(Base64.getDecoder().decode(info), "UTF-8")).getAsJsonObject();
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // BigInteger(1, ...) reads the digest as positive and %032x pads it to 32 lowercase hex
        // digits, so a digest starting with byte 0x0a still prints as 0a... rather than a....
        return String.format("%032x", new BigInteger(1, digest));
    }
}
