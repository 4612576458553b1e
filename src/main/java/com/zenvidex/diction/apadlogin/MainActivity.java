/*
 * Drives a login screen: the user picks one of seven tiles, types a phone number and password, can
 * tick remember-password, and can pick a browser; a login request is then posted, and when the
 * reply's status is "2" the returned URI opens in the stored browser. Tapping a tile resets all
 * seven, records the numeric type later sent as appid, and starts a wave animation that MyHandler
 * advances through a 200 ms sendProgress/sendmsg loop over the shared progress counter. The chosen
 * tile's view ID and the chosen browser's package, class and icon go to SharedPrefsUtils, and
 * initView and onResume read them back to restore the screen. Storage permissions are requested at
 * start so AppUpdateUtils can check for and install updates.
 */
package com.zenvidex.diction.apadlogin;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.zenvidex.diction.apadlogin.base.BaseActivity;
import com.zenvidex.diction.apadlogin.beans.BaseBean;
import com.zenvidex.diction.apadlogin.beans.BrowserAppInfo;
import com.zenvidex.diction.apadlogin.beans.UserInfo;
import com.zenvidex.diction.apadlogin.beans.UserLoginBean;
import com.zenvidex.diction.apadlogin.beans.UserLoginRequest;
import com.zenvidex.diction.apadlogin.interf.CustomDialogOnClickListenter;
import com.zenvidex.diction.apadlogin.interf.CustomDialogOnClickListenter2;
import com.zenvidex.diction.apadlogin.interf.HttpCallBackListener;
import com.zenvidex.diction.apadlogin.request.RequestParams;
import com.zenvidex.diction.apadlogin.utils.AppUpdateUtils;
import com.zenvidex.diction.apadlogin.utils.DateUtils;
import com.zenvidex.diction.apadlogin.utils.DeviceIdUtil;
import com.zenvidex.diction.apadlogin.utils.DialogUtils;
import com.zenvidex.diction.apadlogin.utils.DialogUtils2;
import com.zenvidex.diction.apadlogin.utils.SharedPrefsUtils;
import com.zenvidex.diction.apadlogin.utils.UIHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.lang.ref.WeakReference;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.itangqi.waveloadingview.WaveLoadingView;

public class MainActivity extends BaseActivity {

    /**
     * Views injected by ButterKnife from activity_main. Each selectable tile has a
     * WaveLoadingView, an ImageView and a TextView, and for most tiles a LinearLayout container as
     * well. The ll_kf and ll_d_next containers have no field: they are referenced only by ID in
     * the click and handler switches.
     */
    @BindView(R.id.phone_number)
    EditText mPhoneNumber;
    @BindView(R.id.psw)
    EditText mPsw;
    /**
     * The browser icon and the change_Browser container below take turns being visible: the icon
     * shows once a browser icon string is stored, otherwise the container does. Both open the same
     * browser picker.
     */
    @BindView(R.id.brow_logo)
    ImageView mBrowLogo;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.wave_fzqs)
    WaveLoadingView mWaveFzqs;
    @BindView(R.id.iv_fzqs)
    ImageView mIvFzqs;
    @BindView(R.id.tv_fzqs)
    TextView mTvFzqs;
    @BindView(R.id.ll_fzqs)
    LinearLayout mLlFzqs;
    @BindView(R.id.tv_xyw)
    TextView mTvXyw;
    @BindView(R.id.iv_xyw)
    ImageView mIvXyw;
    @BindView(R.id.wave_xyw)
    WaveLoadingView mWaveXyw;
    @BindView(R.id.ll_xyw)
    LinearLayout mLlXyw;
    @BindView(R.id.wave_kf)
    WaveLoadingView mWaveKf;
    @BindView(R.id.iv_kf)
    ImageView mIvKf;
    @BindView(R.id.tv_kf)
    TextView mTvKf;
    @BindView(R.id.wave_fzw)
    WaveLoadingView mWaveFzw;
    @BindView(R.id.iv_fzw)
    ImageView mIvFzw;
    @BindView(R.id.tv_fzw)
    TextView mTvFzw;
    @BindView(R.id.ll_fzw)
    LinearLayout mLlFzw;
    @BindView(R.id.wave_xbw)
    WaveLoadingView mWaveXbw;
    @BindView(R.id.iv_xbw)
    ImageView mIvXbw;
    @BindView(R.id.tv_xbw)
    TextView mTvXbw;
    @BindView(R.id.ll_xbw)
    LinearLayout mLlXbw;
    @BindView(R.id.wave_xbqs)
    WaveLoadingView mWaveXbqs;
    @BindView(R.id.iv_xbqs)
    ImageView mIvXbqs;
    @BindView(R.id.tv_xbqs)
    TextView mTvXbqs;
    @BindView(R.id.ll_xbqs)
    LinearLayout mLlXbqs;
    @BindView(R.id.change_Browser)
    LinearLayout mChangeBrowser;
    @BindView(R.id.wave_d_next)
    WaveLoadingView mWaveDNext;
    @BindView(R.id.iv_d_next)
    ImageView mIvDNext;
    @BindView(R.id.tv_d_next)
    TextView mTvDNext;
    @BindView(R.id.root_rl_view)
    RelativeLayout mRootRlView;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    /**
     * Its selected state is the remember-password flag. doLogin reads it after a successful login
     * to decide whether the password is saved.
     */
    @BindView(R.id.remember_psw_icon)
    ImageView mRememberPswIcon;
    /**
     * initParams measures this row and copies its width onto the password container below so the
     * two line up.
     */
    @BindView(R.id.btn_ll)
    LinearLayout mBtnLl;
    @BindView(R.id.login_psw_container)
    LinearLayout mLoginPswContainer;
    @BindView(R.id.remember_psw)
    LinearLayout mRememberPsw;
    @BindView(R.id.logo)
    ImageView mLogo;

    private static String go_packageName = "com.android.browser";
    private static String go_className = "com.android.browser.BrowserActivity";
    private static boolean isUcBrowser;
    private static boolean isOperaBrowser;
    private static boolean isGoogleBrowser;

    /**
     * Rebuilt on each getBrowserList call. list holds the entries shown in the picker dialog.
     * nameList holds the package name of every resolved browser, including ones left out of list,
     * and addBrowser uses it to mark its fixed entries as installed.
     */
    private List<BrowserAppInfo> list = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    /**
     * Sent as appid in the login request; it starts at TYPE_DNEXT (18). Tiles map to types as
     * follows: ll_fzqs 11, ll_xyw 3, ll_kf 3, ll_fzw 1, ll_xbw 4, ll_xbqs 5, ll_d_next 18.
     */
    private int type = 18;
    private int TYPE_FZW = 1;
    private int TYPE_DCI = 11;
    private int TYPE_XYW = 3;
    private int TYPE_XBW = 4;
    private int TYPE_XBQS = 5;
    private int TYPE_DNEXT = 18;
    private boolean isTop = false;

    /**
     * Hashed with MD5 and folded into authkey in doPswLogin. Changing it changes every authkey
     * this client sends.
     */
    private String kSecrityKey = "YOUR_SECURITY_KEY";
    /**
     * A single counter shared by all tiles, so only one wave animation advances at a time.
     * clearImageBackground resets it to 5, and sendmsg adds 10 per tick.
     */
    private int progress = 5;
    /**
     * Holds the view ID of the last tapped tile. It is needed because ll_xyw and ll_kf both set
     * type 3, and doPswLogin tells them apart only through this ID.
     */
    private int mCurrentSelectedID;
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Holds the activity through a WeakReference, so messages still queued do not keep it
     * reachable. msg.what carries the tile's view ID, and each case passes that tile's wave view,
     * icon and highlighted image to sendmsg.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<MainActivity> mActivity;

        public MyHandler(MainActivity activity) {
            mActivity = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity activity = mActivity.get();
            switch (msg.what) {
                case R.id.ll_fzqs:
                    activity.sendmsg(msg, activity.mWaveFzqs, activity.mIvFzqs, R.mipmap.dci_act);
                    break;
                case R.id.ll_xyw:
                    activity.sendmsg(msg, activity.mWaveXyw, activity.mIvXyw, R.mipmap.xbw_hov);
                    break;
                case R.id.ll_kf:
                    activity.sendmsg(msg, activity.mWaveKf, activity.mIvKf, R.mipmap.flash_hov);
                    break;
                case R.id.ll_fzw:
                    activity.sendmsg(msg, activity.mWaveFzw, activity.mIvFzw, R.mipmap.fzw_hov);
                    break;
                case R.id.ll_xbw:
                    activity.sendmsg(msg, activity.mWaveXbw, activity.mIvXbw, R.mipmap.xbw_hov);
                    break;
                case R.id.ll_xbqs:
                    activity.sendmsg(msg, activity.mWaveXbqs, activity.mIvXbqs, R.mipmap.xbqs_hov);
                    break;
                case R.id.ll_d_next:
                    activity.sendmsg(msg, activity.mWaveDNext, activity.mIvDNext, R.mipmap.dnext_hov);
                    break;

            }
        }
    }


    /**
     * Restores the last tapped tile by replaying a click on the view whose ID is stored under
     * HIS_TYPE, so type, highlight and animation are rebuilt by the same code as a real tap.
     */
    @Override
    protected void initView() {

        if (!TextUtils.isEmpty(getVersion(mContext))) {
            mTvVersion.setText("版本: " + getVersion(mContext));
        }
        // With no stored entry, the default 18 is used as the ID to look up. The else branch runs
        // only for a stored value of zero or less. Any exception from the lookup or the click is
        // swallowed, and type then keeps its previous value.
        if (SharedPrefsUtils.getInt("HIS_TYPE", TYPE_DNEXT) > 0)
            try {
                if (findViewById(SharedPrefsUtils.getInt("HIS_TYPE", TYPE_DNEXT)) != null)
                    findViewById(SharedPrefsUtils.getInt("HIS_TYPE", TYPE_DNEXT)).performClick();

            } catch (Exception e) {
            }
        else {
            type = TYPE_DNEXT;
        }
        LogUtils.e("  type = TYPE_DNEXT;", type + "   " + SharedPrefsUtils.getInt("HIS_TYPE", TYPE_DNEXT));
        // Sets the login button's state from the phone field's current text. The watcher in
        // initListener fires only on later changes, so this handles the starting state: an empty
        // field gives the faded background and no clicks.
        if (TextUtils.isEmpty(mPhoneNumber.getText().toString())) {
            mTvLogin.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.corner_radius_5dp_60ffffff_bg));
            mTvLogin.setClickable(false);
        } else {
            mTvLogin.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.corner_radius_5dp_ffffff_bg));
            mTvLogin.setClickable(true);
        }

        try {
            // Errors from the width sizing are ignored so that the permission request below still
            // runs.
            initParams();
        } catch (Exception ex) {

        }
        initPermission();
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, which makes the row report its natural width before
     * layout has run. That width is then assigned to the password container.
     */
    private void initParams() {
        if (mBtnLl != null) {
            //计算mBtn_ll的宽度
            mBtnLl.measure(0, 0);
            int width = mBtnLl.getMeasuredWidth();

            if (mLoginPswContainer != null) {
                ViewGroup.LayoutParams params = mLoginPswContainer.getLayoutParams();
                params.width = width;
                mLoginPswContainer.setLayoutParams(params);
            }

        }
    }

    /**
     * Asks for both storage permissions through AndPermission. On grant, write access is checked
     * again before an update check runs (the false argument is passed through to AppUpdateUtils).
     * On denial, an explanation dialog is shown. Returning from settings with request code 100
     * calls this again, so the user is asked repeatedly until they grant access or cancel the
     * dialog.
     */
    private void initPermission() {
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        AndPermission.with(this)
                .runtime()
                .permission(permission)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            AppUpdateUtils.getInstance().checkUpdate(MainActivity.this, false);
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        showRequestPermissionDialog();
                    }
                })
                .start();

    }

    /**
     * Returns whether AndPermission reports the single permission as held, and logs only in the
     * granted case.
     */
    private boolean checkPermission(String permission) {
        Boolean isGrantedPermission = AndPermission.hasPermissions(this, permission);

        if (isGrantedPermission) {
            LogUtils.e("----------------已授予" + permission + "权限-----------------");
            return true;
        }
        return false;
    }

    /**
     * A dialog that cannot be cancelled from outside. Cancel shows a hint that the permission can
     * be enabled later. Confirm opens this app's system details screen with request code 100,
     * which onActivityResult handles on return.
     */
    private void showRequestPermissionDialog() {
        DialogUtils2.showDialogCanSetOptions(this, "授权提示",
                "请授予Pad使用设备存储权限;该权限用于对Diction HD进行升级操作，不涉及其他用户隐私，请放心！"
                , false, false, "", "取消", "去授权", new CustomDialogOnClickListenter2() {
                    @Override
                    public void onCancel() {
                        UIHelper.showMessage("您可以在应用设置中打开此权限，感谢您的使用");
                    }

                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 100);
                    }
                });


    }

    /**
     * Request code 1316 hands straight off to AppUpdateUtils.installApk. Code 100 is the return
     * from the settings screen opened by showRequestPermissionDialog: if write access is now held,
     * an update check runs; otherwise the permission flow starts again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("------------onActivityResult------------");
        if (requestCode == 1316) {
            LogUtils.e("------------1316------------");
            AppUpdateUtils.getInstance().installApk(this);
            return;
        }else if (requestCode==100){

            if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AppUpdateUtils.getInstance().checkUpdate(this, false);
            }else{
                initPermission();
            }
        }
    }

    @Override
    protected void initListener() {
        // Keeps the login button's background and clickability in step with whether the phone
        // field is empty, using the same two drawables as initView.
        mPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mPhoneNumber.getText().toString())) {
                    mTvLogin.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.corner_radius_5dp_60ffffff_bg));
                    mTvLogin.setClickable(false);
                } else {
                    mTvLogin.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.corner_radius_5dp_ffffff_bg));
                    mTvLogin.setClickable(true);
                }
            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fills the fields from the stored user info. The phone number is written only when
        // non-empty. The password is restored only when the remember flag is set and a password
        // was saved; in every other case the password is cleared and the tick is removed. setText
        // on the phone field also triggers the watcher, which updates the login button.
        if (AppManager.getInstance() != null) {

            UserInfo mUserInfo = AppManager.getInstance().getUserInfo();
            LogUtils.e("mUserInfo:" + mUserInfo.getPhone() + " " + mUserInfo.isCheckRememberPsw());
            if (!TextUtils.isEmpty(mUserInfo.getPhone())) {
                mPhoneNumber.setText(mUserInfo.getPhone());
            }

            if (mUserInfo.isCheckRememberPsw()) {

                if (!TextUtils.isEmpty(mUserInfo.getPassword())) {
                    mPsw.setText(mUserInfo.getPassword());
                    mRememberPswIcon.setSelected(true);
                } else {
                    mPsw.setText("");
                    mRememberPswIcon.setSelected(false);
                }
            } else {
                mPsw.setText("");
                mRememberPswIcon.setSelected(false);
            }
        }

        // The stored browser icon is a string encoding of a bitmap written by chooseBrowser.
        // Reading it on each resume keeps the logo in step with the last pick made from the picker
        // dialog.
        String imageidDrawable = SharedPrefsUtils.getString(AppConfig.BROWSER_KEY_IMAGEID_DRAWABLE);
        if (!TextUtils.isEmpty(imageidDrawable)) {
            Bitmap bitmap = UIHelper.convertStringToIcon(imageidDrawable);
            mBrowLogo.setImageBitmap(bitmap);
            mChangeBrowser.setVisibility(View.GONE);
            mBrowLogo.setVisibility(View.VISIBLE);
        } else {
            mChangeBrowser.setVisibility(View.VISIBLE);
            mBrowLogo.setVisibility(View.GONE);
        }
    }


    /**
     * For each tile, clearImageBackground must run first, because it removes every pending handler
     * callback. Calling sendProgress before it would cancel the new tile's own first tick. After
     * the reset, the tile's wave is shown in its colour, its label turns white, the animation
     * starts, and the view ID is stored for initView to replay.
     */
    @OnClick({R.id.ll_fzqs, R.id.ll_xyw, R.id.ll_kf, R.id.ll_fzw, R.id.ll_xbw,
            R.id.ll_xbqs, R.id.brow_logo, R.id.tv_login, R.id.ll_d_next, R.id.change_Browser, R.id.remember_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fzqs:
                clearImageBackground();
                type = TYPE_DCI;
                mWaveFzqs.setVisibility(View.VISIBLE);
                mWaveFzqs.setWaveColor(Color.parseColor("#FE4188"));
                mTvFzqs.setTextColor(getResources().getColor(R.color.color_ffffff));
                sendProgress(R.id.ll_fzqs);
                mCurrentSelectedID = R.id.ll_fzqs;
                SharedPrefsUtils.setInt("HIS_TYPE", R.id.ll_fzqs);
                break;
            case R.id.ll_xyw:
                clearImageBackground();
                type = TYPE_XYW;
                mWaveXyw.setVisibility(View.VISIBLE);
                mWaveXyw.setWaveColor(Color.parseColor("#FF77AF"));
                mTvXyw.setTextColor(getResources().getColor(R.color.color_ffffff));
                sendProgress(R.id.ll_xyw);
                mCurrentSelectedID = R.id.ll_xyw;
                SharedPrefsUtils.setInt("HIS_TYPE", R.id.ll_xyw);
                break;
            case R.id.ll_kf:
                clearImageBackground();
                // This shares type 3 with ll_xyw. doPswLogin adds jump "31" only when
                // mCurrentSelectedID is ll_kf.
                type = TYPE_XYW;
                mWaveKf.setVisibility(View.VISIBLE);
                mWaveKf.setWaveColor(Color.parseColor("#64F0EE"));
                mTvKf.setTextColor(getResources().getColor(R.color.color_ffffff));
                sendProgress(R.id.ll_kf);
                mCurrentSelectedID = R.id.ll_kf;
                SharedPrefsUtils.setInt("HIS_TYPE", R.id.ll_kf);

                break;
            case R.id.ll_fzw:
                clearImageBackground();
                type = TYPE_FZW;
                mWaveFzw.setVisibility(View.VISIBLE);
                mWaveFzw.setWaveColor(Color.parseColor("#FFC000"));
                mTvFzw.setTextColor(getResources().getColor(R.color.color_ffffff));
                sendProgress(R.id.ll_fzw);
                mCurrentSelectedID = R.id.ll_fzw;
                SharedPrefsUtils.setInt("HIS_TYPE", R.id.ll_fzw);

                break;
            case R.id.ll_xbw:
                clearImageBackground();
                type = TYPE_XBW;
                mWaveXbw.setVisibility(View.VISIBLE);
                mWaveXbw.setWaveColor(Color.parseColor("#FF914C"));
                mTvXbw.setTextColor(getResources().getColor(R.color.color_ffffff));
                sendProgress(R.id.ll_xbw);
                mCurrentSelectedID = R.id.ll_xbw;
                SharedPrefsUtils.setInt("HIS_TYPE", R.id.ll_xbw);

                break;
            case R.id.ll_xbqs:
                clearImageBackground();
                type = TYPE_XBQS;
                mWaveXbqs.setVisibility(View.VISIBLE);
                mWaveXbqs.setWaveColor(Color.parseColor("#9283DD"));
                mTvXbqs.setTextColor(getResources().getColor(R.color.color_ffffff));
                sendProgress(R.id.ll_xbqs);
                mCurrentSelectedID = R.id.ll_xbqs;
                SharedPrefsUtils.setInt("HIS_TYPE", R.id.ll_xbqs);

                break;

            case R.id.ll_d_next:
                clearImageBackground();
                type = TYPE_DNEXT;
                mWaveDNext.setVisibility(View.VISIBLE);
                mWaveDNext.setWaveColor(Color.parseColor("#000000"));
                mTvDNext.setTextColor(getResources().getColor(R.color.color_ffffff));
                sendProgress(R.id.ll_d_next);
                mCurrentSelectedID = R.id.ll_d_next;
                SharedPrefsUtils.setInt("HIS_TYPE", R.id.ll_d_next);

                break;

            // getBrowserList has to run before chooseBrowser, because the dialog is built from the
            // list that it fills.
            case R.id.change_Browser:
                getBrowserList(mContext);
                chooseBrowser();
                break;
            case R.id.brow_logo:
                getBrowserList(mContext);
                chooseBrowser();
                break;
            case R.id.tv_login:
                doPswLogin();
                break;
            case R.id.remember_psw:
                rememberPsw();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending runnable and message, which stops the animation loop before the
        // handler could touch views of a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * First step of a two-step loop. After 200 ms the runnable sends an empty message whose what
     * is the tile's view ID. MyHandler passes that to sendmsg, which calls back here until the
     * animation ends.
     */
    private void sendProgress(final int resId) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(resId);
            }
        }, 200);
    }

    /**
     * [初始化本机所有支持浏览器集合]
     *
     * @param context
     */
    public void getBrowserList(Context context) {
        // Finds activities that accept a browsable VIEW of an http URL as a default handler. Both
        // lists are cleared first, so repeated taps do not pile up duplicates.
        list.clear();
        nameList.clear();
        PackageManager manager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse("http://www.browser-check.example/"));
        List<ResolveInfo> infos = manager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // Uses the first match as the reference and drops any match whose priority or isDefault
        // differs from it, so only the group ranked alongside the first remains. With no matches,
        // the loop body never runs and the null reference is never read.
        ResolveInfo resolveInfo = infos.isEmpty() ? null : infos.get(0);
        Iterator<ResolveInfo> iterator = infos.iterator();
        while (iterator.hasNext()) {
            ResolveInfo info = iterator.next();
            if (resolveInfo.priority != info.priority
                    || resolveInfo.isDefault != info.isDefault) {
                iterator.remove();
            }
        }
        for (ResolveInfo i : infos) {
            String appName = i.activityInfo.loadLabel(manager).toString();
            String className = i.activityInfo.name;
            String packageName = i.activityInfo.packageName;
            Drawable icon = i.activityInfo.loadIcon(manager);
            BrowserAppInfo info = new BrowserAppInfo();
            info.setIslocal(false);
            info.setAppName(appName);
            info.setClassName(className);
            info.setPackageName(packageName);
            info.setDrawable(icon);
            if (packageName.equals("com.android.browser")) {
                list.add(0, info);
            } else if (packageName.equals("com.UCMobile") || packageName.equals("com.oupeng.mini.android")
                    || packageName.equals("com.android.chrome")) {

            } else {
                list.add(info);
            }
            nameList.add(packageName);
        }
        addBrowser(nameList, list);
    }

    /**
     * [选择本机支持的浏览器]
     *
     */
    private void chooseBrowser() {
        // On a pick, the package and class names are stored first, so they are saved even if
        // building the icon string throws. Entries with a drawable save their real icon. Otherwise
        // the entry's image resource is converted and saved instead; addBrowser supplies this
        // image resource for its fixed entries. The saved string is then read back and, when
        // non-empty, shown in place of the change-browser prompt.
        DialogUtils.showDialog(mContext, list, new CustomDialogOnClickListenter() {
            @Override
            public void onClick(BrowserAppInfo browserInfo) {
                SharedPrefsUtils.setString(AppConfig.BROWSER_KEY_PACKAGENAME, browserInfo.getPackageName());
                SharedPrefsUtils.setString(AppConfig.BROWSER_KEY_CLASSNAME, browserInfo.getClassName());
                try {
                    if (browserInfo.getDrawable() != null) {
                        Bitmap bitmap = UIHelper.drawableToBitmap(browserInfo.getDrawable());
                        String stringImage = UIHelper.convertIconToString(bitmap);
                        SharedPrefsUtils.setString(AppConfig.BROWSER_KEY_IMAGEID_DRAWABLE, stringImage);
                    } else {

                        Drawable drawable = UIHelper.idToDrawable(browserInfo.getImageRes());
                        String s = UIHelper.convertIconToString(UIHelper.drawableToBitmap(drawable));
                        SharedPrefsUtils.setString(AppConfig.BROWSER_KEY_IMAGEID_DRAWABLE, s);
                    }
                } catch (Exception ex) {


                }

                try {
                    String imageidDrawable = SharedPrefsUtils.getString(AppConfig.BROWSER_KEY_IMAGEID_DRAWABLE);
                    if (!TextUtils.isEmpty(imageidDrawable)) {
                        Bitmap bitmap = UIHelper.convertStringToIcon(imageidDrawable);
                        mBrowLogo.setImageBitmap(bitmap);
                        mChangeBrowser.setVisibility(View.GONE);
                        mBrowLogo.setVisibility(View.VISIBLE);
                    }

                } catch (Exception ex) {

                }
            }
        });

    }


    /**
     * Works only for a BitmapDrawable. Any other Drawable subclass throws ClassCastException at
     * the cast, and null input returns null.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        BitmapDrawable bd = (BitmapDrawable) drawable;
        return bd.getBitmap();
    }


    /**
     * Launches the URL in the browser component saved by chooseBrowser. If building or starting
     * the explicit intent throws, for example because that component is not installed, the URL
     * goes to openBrowerDefault and the system picks a browser instead.
     */
    private void openUrl(String mUrl, String packageName, String className) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(mUrl);
            intent.setData(content_url);
            intent.setClassName(packageName, className);
            startActivity(intent);
            Log.e("openUrl", "-------------openUrl------------");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("openUrl", "-------------openUrl------------2");
            openBrowerDefault(mUrl);
        }
    }

    private void openBrowerDefault(String mUrl) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(mUrl);
        intent.setData(content_url);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        startActivity(intent);
    }

    /**
     * Tries interface eth1 and then wlan0, and returns a fixed fallback string when neither exists
     * or a SocketException occurs. Each byte is formatted as two uppercase hex digits followed by
     * a colon, and the trailing colon is then removed. Because Formatter treats a negative Byte as
     * unsigned, bytes 0x0A and -1 give "0A:FF:" and then "0A:FF". An empty address gives an empty
     * string.
     */
    public String getMacAddress() {
        try {
            NetworkInterface netInterface = NetworkInterface
                    .getByName("eth1");
            if (netInterface == null) {
                netInterface = NetworkInterface.getByName("wlan0");
            }
            if (netInterface == null) {
                return "02:00:00:00:00:02";
            }
            byte[] addr = netInterface.getHardwareAddress();

            StringBuffer buf = new StringBuffer();

            for (byte b : addr) {
                buf.append(String.format("%02X:", b));
            }
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }

            return buf.toString();
        } catch (SocketException e) {
            e.printStackTrace();

        }
        return "02:00:00:00:00:02";
    }


    /**
     * Each tick adds 10 to progress, starting from 5: 15, 25, … 105 reschedule the next tick. The
     * 11th tick reaches 115, which is over 110, so the counter resets, the wave is hidden and the
     * icon switches to its highlighted image. That happens about 2.2 s after the tap, at 200 ms
     * per tick.
     */
    private void sendmsg(Message msg, WaveLoadingView waveView, View imageView, Integer resID) {
        progress += 10;
        waveView.setProgressValue(progress);
        if (progress > 110) {
            progress = 0;
            waveView.setProgressValue(progress);
            waveView.setVisibility(View.GONE);
            changeImage(imageView, resID);
            return;
        }
        sendProgress(msg.what);
    }


    /**
     * 更换ImageView的图片
     *
     * @param view
     * @param imgID
     */
    public void changeImage(View view, Integer imgID) {
        ((ImageView) view).setImageResource(imgID);
    }

    /**
     * 切换选项时，清除正在执行的操作并重置各选项状态
     */
    public void clearImageBackground() {
        // Removing all callbacks and messages stops any earlier tile's animation; without this,
        // two tiles would advance the shared progress counter together. Every icon, label colour,
        // wave visibility and wave level is then returned to its idle state, with waves at the
        // same starting value of 5 as progress.
        mHandler.removeCallbacksAndMessages(null);
        progress = 5;
        mIvFzqs.setImageResource(R.mipmap.dci_nor);
        mIvXbqs.setImageResource(R.mipmap.xbqs_nor);
        mIvFzw.setImageResource(R.mipmap.fzw_nor);
        mIvXyw.setImageResource(R.mipmap.xbw_nor);
        mIvXbw.setImageResource(R.mipmap.xbw_nor);
        mIvKf.setImageResource(R.mipmap.flash_nor);
        mIvDNext.setImageResource(R.mipmap.dnext_nor);
        mTvFzqs.setTextColor(getResources().getColor(R.color.color_60ffffff));
        mTvXbqs.setTextColor(getResources().getColor(R.color.color_60ffffff));
        mTvFzw.setTextColor(getResources().getColor(R.color.color_60ffffff));
        mTvXyw.setTextColor(getResources().getColor(R.color.color_60ffffff));
        mTvXbw.setTextColor(getResources().getColor(R.color.color_60ffffff));
        mTvKf.setTextColor(getResources().getColor(R.color.color_60ffffff));
        mTvDNext.setTextColor(getResources().getColor(R.color.color_60ffffff));
        mWaveFzqs.setVisibility(View.GONE);
        mWaveXbqs.setVisibility(View.GONE);
        mWaveFzw.setVisibility(View.GONE);
        mWaveXyw.setVisibility(View.GONE);
        mWaveXbw.setVisibility(View.GONE);
        mWaveKf.setVisibility(View.GONE);
        mWaveDNext.setVisibility(View.GONE);

        mWaveFzqs.setProgressValue(5);
        mWaveXbqs.setProgressValue(5);
        mWaveFzw.setProgressValue(5);
        mWaveXyw.setProgressValue(5);
        mWaveXbw.setProgressValue(5);
        mWaveKf.setProgressValue(5);
        mWaveDNext.setProgressValue(5);
    }

    /**
     * 是否记住密码
     */
    private void rememberPsw() {
        // Un-ticking is always allowed. Ticking requires a non-empty phone number and a trimmed
        // password of at least 6 characters, so "12345" is refused with a message. The tick itself
        // is stored only after a successful login, in doLogin.
        if (mRememberPswIcon.isSelected()) {
            mRememberPswIcon.setSelected(false);
        } else {
            String phone = mPhoneNumber.getText().toString().trim();
            String psw = mPsw.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showMessage("手机号码为空");
                return;
            }
            if (TextUtils.isEmpty(psw)) {
                showMessage("密码为空");
                return;
            }
            if (psw.length() < 6) {
                showMessage("密码位数不正确");
                return;
            }
            mRememberPswIcon.setSelected(true);

        }
    }

    /**
     * Both fields are trimmed, and an empty value in either one stops the login with the same
     * prompt.
     */
    private void doPswLogin() {
        LogUtils.e("dologin: ---> " + type);
        String phone = mPhoneNumber.getText().toString().trim();
        String psw = mPsw.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入账号和密码!");
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            showMessage("请输入账号和密码!");
            return;
        }

        UserLoginRequest request = new UserLoginRequest();
        request.username = phone;
        request.password = psw;
        // pc_name describes the device by brand, model and build time. Build.TIME is in
        // milliseconds and is passed to DateUtils as a string.
        request.pc_name = "品牌：" + Build.BRAND + ", 型号：" + Build.MODEL
                + ", 生产时间：" + DateUtils.timeStamp2DateMs("" + Build.TIME, null);
        request.cpu_info = DeviceIdUtil.generatingDeviceId(this);
        request.Ver = getVersion(mContext);
        request.appid = "" + type;

        // jump is set only for the ll_kf tile, which is otherwise indistinguishable from ll_xyw
        // because both send appid 3.
        if (this.type == TYPE_XYW && mCurrentSelectedID == R.id.ll_kf)
            request.jump = "31";
        request.PcType = "103";
        // authkey = MD5(MD5(password) + phone + MD5(kSecrityKey)), computed through DeviceIdUtil's
        // 32-character hash helper. The trimmed password and phone used here are the same values
        // sent in the request.
        request.authkey = DeviceIdUtil.parseStrToMd5L32(DeviceIdUtil.parseStrToMd5L32(psw) + phone + DeviceIdUtil.parseStrToMd5L32(this.kSecrityKey));

        doLogin(URLs.getLoginUrl(), request, phone, psw);
    }

    /**
     * The request goes through HttpManager with a loading message. The phone and password captured
     * at tap time are used in the callback, not the current field contents.
     */
    private void doLogin(String url, RequestParams params, final String phone, final String psw) {
        LogUtils.e("dologin: --->" + params.toString() + url + " " + type);


        HttpManager.getInstance().doPostRequestBase64(this, url, params,
                UserLoginBean.class, 0, "正在登录中...", new HttpCallBackListener() {
                    @Override
                    public void onReqSuccess(BaseBean result) {
                        UserLoginBean bean = (UserLoginBean) result;
                        // The phone number is saved on every successful reply. The password is
                        // kept only if the remember tick is set at the moment the reply arrives,
                        // and is cleared otherwise.
                        UserInfo mUserInfo = AppManager.getInstance().getUserInfo();
                        mUserInfo.setPhone(phone);
                        //是否记住密码
                        if (mRememberPswIcon.isSelected()) {
                            mUserInfo.setCheckRememberPsw(true);
                            mUserInfo.setPassword(psw);
                        } else {
                            mUserInfo.setCheckRememberPsw(false);
                            mUserInfo.setPassword("");
                        }

                        // Only status "2" opens the returned URI, using the browser package and
                        // class stored by chooseBrowser. The toast and saveUserInfo run for any
                        // status.
                        if (bean.getStatus().equals("2")) {
                            String packID = SharedPrefsUtils.getString(AppConfig.BROWSER_KEY_PACKAGENAME);
                            String className = SharedPrefsUtils.getString(AppConfig.BROWSER_KEY_CLASSNAME);
                            openUrl(bean.getUri(), packID, className);
                        }
                        Toast.makeText(mContext, bean.getInfo(), Toast.LENGTH_SHORT).show();
                        AppManager.getInstance().saveUserInfo(mUserInfo);
                    }

                    @Override
                    public void onReqError(BaseBean result) {


                    }
                });
    }

    /**
     * Returns the app's versionName, or an empty string if the lookup throws. initView relies on
     * the empty case to leave the version label untouched.
     */
    public String getVersion(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }


    /**
     * 向浏览器数据集添加UC浏览器、OPERA浏览器、CHROME浏览器
     *
     * @param packageNameList 手机安装的包名集合
     * @param mList           浏览器数据集
     */
    public void addBrowser(List<String> packageNameList, List<BrowserAppInfo> mList) {
        // Builds the three fixed browser entries. Each is marked installed when its package
        // appears in nameList, and carries both an installed and a not-installed image resource.
        // Each entry goes to index 0 when the list is empty and to index 1 otherwise, so the front
        // entry (the stock browser when present) keeps first place. For example, [stock, X]
        // becomes [stock, third, second, first, X]. An empty list ends as [first, third, second].
        BrowserAppInfo ucInfo = new BrowserAppInfo();//uc浏览器对象
        BrowserAppInfo operaInfo = new BrowserAppInfo();//opera浏览器对象
        BrowserAppInfo googleInfo = new BrowserAppInfo();//google浏览器对象

        //增加UC浏览器
        if (packageNameList.contains("com.UCMobile")) {
            ucInfo.setInstall(true);
        } else {
            ucInfo.setInstall(false);
        }
        ucInfo.setAppName("UC");
        ucInfo.setIslocal(true);
        ucInfo.setClassName("com.UCMobile.main.UCMobile");
        ucInfo.setPackageName("com.UCMobile");
        ucInfo.setImageRes(R.mipmap.uc_yianzhuang);
        ucInfo.setNotImageRes(R.mipmap.uc_weianzhuang);
        if (mList.size() == 0) {
            mList.add(0, ucInfo);
        } else {
            mList.add(1, ucInfo);
        }

        //增加OPERA浏览器
        if (packageNameList.contains("com.oupeng.mini.android")) {
            operaInfo.setInstall(true);
        } else {
            operaInfo.setInstall(false);
        }
        operaInfo.setAppName("Opera");
        operaInfo.setIslocal(true);
        operaInfo.setClassName("com.opera.android.OperaStartActivity");
        operaInfo.setPackageName("com.oupeng.mini.android");
        operaInfo.setImageRes(R.mipmap.opera_yianzhuang);
        operaInfo.setNotImageRes(R.mipmap.opera_weianzhuang);
        if (mList.size() == 0) {
            mList.add(0, operaInfo);
        } else {
            mList.add(1, operaInfo);
        }

        //增加GOOGLE浏览器
        if (packageNameList.contains("com.android.chrome")) {
            googleInfo.setInstall(true);
        } else {
            googleInfo.setInstall(false);
        }
        googleInfo.setAppName("Chrome");
        googleInfo.setIslocal(true);
        googleInfo.setClassName("com.google.android.apps.chrome.IntentDispatcher");
        googleInfo.setPackageName("com.android.chrome");
        googleInfo.setImageRes(R.mipmap.chrome_yianzhuang);
        googleInfo.setNotImageRes(R.mipmap.chrome_weianzhuang);
        if (mList.size() == 0) {
            mList.add(0, googleInfo);
        } else {
            mList.add(1, googleInfo);
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_main;
    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long mFirstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing back twice within 1000 ms exits. The first press shows a hint and consumes the
        // event. A press at t=800 ms then calls AppManager.exit and finish, while a press at
        // t=1500 ms only shows the hint again. The repeat count of 0 ignores auto-repeats from a
        // held key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long mSecondTime = System.currentTimeMillis();
            if (mSecondTime - mFirstTime > 1000) {
                Toast.makeText(this, "再按一次退出Diction", Toast.LENGTH_SHORT).show();
                mFirstTime = mSecondTime;
                return true;
            } else {
                AppManager.getInstance().exit();
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Animates the view's top margin from start to end over 300 ms, keeping 60 dp side margins and
     * a zero bottom margin. The view's layout params must be LinearLayout.LayoutParams, or the
     * cast throws on the first frame.
     */
    private void doAnimator(final View view, int start, int end) {
        ValueAnimator va = ValueAnimator.ofFloat(start, end);

        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获得当前动画的值，用作顶部外边距
                float currentValue = (float) animation.getAnimatedValue();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                params.setMargins(UIHelper.dip2px(mContext, 60), (int) currentValue, UIHelper.dip2px(mContext, 60), 0);

                view.setLayoutParams(params);//更新view的margin值

            }
        });
        va.setDuration(300);//ms
        va.start();
    }
}
