/*
 * Robolectric tests of the app's update flow, driven from launching MainActivity against the mock
 * server. A storage grant decides whether launch posts a version check, and the check's reply
 * picks an optional dialog, a forced one or none. The confirm button downloads the APK into
 * external storage behind a progress dialog, and installApk compares the archive's package name
 * and signature with the app's before starting the installer. freshUpdater clears AppUpdateUtils'
 * static instance before every test so no state crosses tests. The helpers deny, startDownload and
 * archive set up a refused permission, a finished download and what the package manager reports
 * for the file.
 */
package com.zenvidex.diction.apadlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.zenvidex.diction.apadlogin.utils.AppUpdateUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class UpdateTest extends AppTestBase {
    /**
     * Version-check reply offering 1.4.0; the %s fills force_update, "false" giving the two-button
     * dialog and "true" the single-button one, and the vesion_desc value is the text the dialog
     * shows.
     */
    private static final String NEW_VERSION = "{\"status\":\"200\",\"desc\":\"ok\",\"result\":{\"have_new_version\":\"true\","
            + "\"new_version\":\"1.4.0\",\"force_update\":\"%s\",\"vesion_desc\":\"新的功能\",\"down_url\":\"http://download.example/app.apk\"}}";
    /**
     * Message shown when a check started from settings finds nothing newer.
     */
    private static final String LATEST = "您正在使用最新版本，感谢您的支持！";
    /**
     * Toast expected for every refused or impossible install below.
     */
    private static final String INSTALL_ERROR = "安装出现错误啦，可在文件管理器中手动安装";

    @Before
    public void freshUpdater() throws Exception {
        // AppUpdateUtils holds its instance in this static field; setting it to null by reflection
        // makes getInstance build a fresh one for each test.
        Field instance = AppUpdateUtils.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The download is written under Environment.getExternalStorageDirectory(), so storage must
        // report mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void grantedStorageChecksForAnUpdateOnLaunch() throws Exception {
        // With storage granted before launch, exactly one request is made, and it is the version
        // check.
        grantStorage();
        launch();
        assertEquals(1, server.getRequestCount());
        RecordedRequest check = server.takeRequest();
        assertTrue(check.getPath().endsWith("/Api/app_version"));
        // The body is JSON that names the function and sends the installed version, 1.3.0, as
        // params.version.
        JsonObject sent = JsonParser.parseString(check.getBody().readUtf8()).getAsJsonObject();
        assertEquals("app_version", sent.get("function").getAsString());
        assertEquals("1.3.0", sent.getAsJsonObject("params").get("version").getAsString());
    }

    @Test
    public void deniedStorageAsksToGoToSettingsAndChecksOnComingBack() throws Exception {
        // Launching without a grant leaves the permission request pending; deny refuses it, after
        // which the app shows the 授权提示 dialog.
        MainActivity activity = launch();
        deny(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("授权提示", text(dialog, R.id.title));
        dialog.findViewById(R.id.custom_dialog_confirm).performClick();
        // Confirming opens this package's details page in system settings, started for a result.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // While storage is refused, no check is sent.
        assertEquals(0, server.getRequestCount());

        // Granting first and then delivering the settings result makes the activity run the check,
        // so exactly one request follows.
        grantStorage();
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        idle();
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void cancellingThePermissionDialogOnlyToasts() throws Exception {
        MainActivity activity = launch();
        deny(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog with a toast and sends no check.
        dialog.findViewById(R.id.custom_dialog_cancle).performClick();
        assertEquals("您可以在应用设置中打开此权限，感谢您的使用", lastToast());
        assertFalse(dialog.isShowing());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void updateRepliesChooseTheDialog() {
        grantStorage();
        // Optional update: the two_options row is visible and its confirm button reads 立即更新.
        updateReply = String.format(NEW_VERSION, "false");
        launch();
        Dialog optional = ShadowDialog.getLatestDialog();
        assertEquals("新的功能", text(optional, R.id.custom_dialog_desc));
        assertEquals(View.VISIBLE, optional.findViewById(R.id.two_options).getVisibility());
        assertEquals("立即更新", text(optional, R.id.custom_dialog_confirm));

        // Forced update: two_options is hidden and only confirm_only_one_options is offered.
        updateReply = String.format(NEW_VERSION, "true");
        MainActivity activity = launch();
        Dialog forced = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.two_options).getVisibility());
        assertEquals("立即更新", text(forced, R.id.confirm_only_one_options));

        // have_new_version "false" means no update.
        updateReply = "{\"status\":\"200\",\"desc\":\"ok\",\"result\":{\"have_new_version\":\"false\"}}";
        startShowsNothingAndSettingsSaysLatest(activity);

        // A reply that claims a new version equal to the installed 1.3.0 counts as no update, even
        // with force_update "true".
        updateReply = String.format(NEW_VERSION, "true").replace("1.4.0", "1.3.0");
        // Closes the "latest" dialog left by the first pass before running the same checks again.
        ShadowDialog.getLatestDialog().dismiss();
        startShowsNothingAndSettingsSaysLatest(activity);
    }

    /** The start screen's check adds no dialog; the one started from settings says "latest". */
    private void startShowsNothingAndSettingsSaysLatest(MainActivity activity) {
        Dialog shown = ShadowDialog.getLatestDialog();
        // The false form must show nothing when there is no update; comparing the latest dialog
        // before and after proves no new dialog appeared.
        AppUpdateUtils.getInstance().checkUpdate(activity, false);
        idle();
        assertEquals(shown, ShadowDialog.getLatestDialog());
        AppUpdateUtils.getInstance().checkUpdate(activity, true);
        idle();
        assertEquals(LATEST, text(ShadowDialog.getLatestDialog(), R.id.custom_dialog_desc));
    }

    @Test
    public void updateDownloadsAsksForUnknownSourcesThenInstalls() throws Exception {
        // With unknown-source installs disallowed, a finished download sends the user to
        // ACTION_MANAGE_UNKNOWN_APP_SOURCES with request code 1316 instead of the installer.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        MainActivity activity = startDownload();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        Intent unknownSources = asked.intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, unknownSources.getAction());
        assertEquals(1316, asked.requestCode);
        // The file lands at diction/DICTION_UPDATE_APP_DIR/Diction_<version>.apk under external
        // storage and holds exactly the served bytes.
        File apk = new File(Environment.getExternalStorageDirectory(), "diction/DICTION_UPDATE_APP_DIR/Diction_1.4.0.apk");
        assertEquals("APK-BYTES", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));

        // Once installs are allowed and the archive matches package and signature, returning from
        // that screen starts the installer: ACTION_VIEW with the package-archive type on a content
        // URI from the app's fileprovider authority.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        archive(apk, app.getPackageName(), "a1b2");
        shadowOf(activity).receiveResult(unknownSources, Activity.RESULT_OK, null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.zenvidex.diction.apadlogin.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void aFailedDownloadClosesTheProgressDialog() {
        grantStorage();
        updateReply = String.format(NEW_VERSION, "false");
        launch();
        // The confirm tap starts the download in a progress dialog; without the APK reply that
        // startDownload queues, the download fails, and idling the looper delivers the failure,
        // which closes the dialog and shows the net_error_open toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_confirm).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        assertFalse(progress.isShowing());
        assertEquals(app.getString(R.string.net_error_open), lastToast());
    }

    @Test
    public void installRefusesOtherPackagesSignaturesAndMissingDownloads() throws Exception {
        grantStorage();
        MainActivity activity = launch();
        // Nothing has been downloaded yet, so installApk only toasts the error.
        AppUpdateUtils.getInstance().installApk(activity);
        assertEquals(INSTALL_ERROR, lastToast());

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        activity = startDownload();
        File apk = new File(Environment.getExternalStorageDirectory(), "diction/DICTION_UPDATE_APP_DIR/Diction_1.4.0.apk");
        // The archive names another package, so it is refused.
        archive(apk, "org.example.other", "a1b2");
        AppUpdateUtils.getInstance().installApk(activity);
        assertEquals(INSTALL_ERROR, lastToast());
        // Right package, but signature ffff against the app's a1b2, so it is refused too.
        archive(apk, app.getPackageName(), "ffff");
        AppUpdateUtils.getInstance().installApk(activity);
        assertEquals(INSTALL_ERROR, lastToast());
        // None of the three refusals starts the installer.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Launches with an optional update offered, taps "立即更新" and lets the download run. */
    private MainActivity startDownload() {
        grantStorage();
        updateReply = String.format(NEW_VERSION, "false");
        // Queued after the version-check reply, this nine-byte body answers the download request.
        replies.add(new MockResponse().setBody("APK-BYTES"));
        MainActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_confirm).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        // Nine bytes give 100.00% and "9 B/9 B"; the bar holds the byte count 9, not a percentage.
        assertEquals("100.00%", text(progress, R.id.tvProgress));
        assertEquals("9 B/9 B", text(progress, R.id.downloadSize));
        assertTrue(text(progress, R.id.netSpeed).endsWith("/s"));
        assertEquals(9, ((ProgressBar) progress.findViewById(R.id.pbProgress)).getProgress());
        return activity;
    }

    /** What the platform reads from the downloaded file; the app itself is signed with "a1b2". */
    private void archive(File apk, String packageName, String signature) {
        PackageManager pm = app.getPackageManager();
        // The installed app is given signature a1b2 on every call, so the archive is always
        // compared against that value.
        shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("a1b2")};
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[]{new Signature(signature)};
        // Ties this info to the file's path, so reading the archive returns the given package name
        // and signature.
        shadowOf(pm).setPackageArchiveInfo(apk.getAbsolutePath(), info);
    }

    /** AndPermission's BridgeActivity asks; the device answers no. */
    private void deny(MainActivity activity) throws Exception {
        Intent ask = null;
        // Polls up to 100 times, 20 ms apart (about two seconds), because the permission request
        // may start after launch returns.
        for (int i = 0; i < 100 && ask == null; i++) {
            Thread.sleep(20);
            idle();
            ask = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(ask);
        // Runs BridgeActivity on the request and answers it with a denial for every permission
        // named in KEY_PERMISSIONS, using the request code it last asked with.
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, ask).setup().get();
        String[] asked = ask.getStringArrayExtra("KEY_PERMISSIONS");
        int[] results = new int[asked.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        bridge.onRequestPermissionsResult(shadowOf(bridge).getLastRequestedPermission().requestCode, asked, results);
        // Waits the same way for the app to show its refusal dialog.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * Throws if the id is missing from the dialog or is not a TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
