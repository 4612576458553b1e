/*
 * Runs once at process start as the app's Application, switching log output off, starting OkGo,
 * choosing the server host and setting up Bugly crash reporting. It keeps itself in a static field
 * so other code can reach it through getInstance, but only after onCreate has run. Activities are
 * registered and unregistered by their callers in a shared list, which finishAllActivity and exit
 * walk to finish every entry before ending the process. Login fields are stored and reloaded
 * through SharedPrefsUtils under AppConfig keys.
 */
package com.zenvidex.diction.apadlogin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.zenvidex.diction.apadlogin.beans.UserInfo;
import com.zenvidex.diction.apadlogin.utils.SharedPrefsUtils;
import com.lzy.okgo.OkGo;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述	      应用程序管理类
 */
public class AppManager extends Application {
    /**
     * Null until the system calls onCreate, so getInstance returns null if called earlier.
     */
    private static AppManager mInstance;
    /**
     * Entries leave only through removeActivity or finishActivity; adding the same activity twice
     * stores two entries, and remove drops just the first.
     */
    private List<Activity> mActivities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the rest of setup so getInstance already returns this object while the
        // remaining initialisation runs.
        mInstance = this;
        //配置LogUtils打印
        LogUtils.getLogConfig().configAllowLog(false).configTagPrefix("Diction").configShowBorders(true).configLevel(5);
        //初始化OkGo框架
        OkGo.getInstance().init(this);
        //设置打包时选择环境
        URLs.setHost(AppConfig.RELEASE_HOST);
        //初始化错误收集上传
        initBugly();
    }

    private void initBugly() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only the main process, whose name equals the package name, reports crashes; a name that
        // cannot be read counts as the main process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        strategy.setAppChannel("diction_bugly_88888888");
        strategy.setAppVersion("1.3.0");
        strategy.setAppPackageName(packageName);
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // For pid 1234 this opens /proc/1234/cmdline; its NUL separators are below space, so
            // trim strips the trailing ones from the line read.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取AppManager实例对象
     *
     * @return AppManager实例
     */
    public static AppManager getInstance() {
        return mInstance;
    }

    /**
     * 将Activity添加到集合
     *
     * @param activity 当前Activity
     */
    public void addActivity(Activity activity) {
        this.mActivities.add(activity);
    }

    /**
     * 将当前Activity从集合中移除
     *
     * @param activity Activity实例
     */
    public void removeActivity(Activity activity) {
        if (activity != null && mActivities.contains(activity)) {
            mActivities.remove(activity);
        }
    }

    /**
     * 结束指定的Activity
     *
     * @param activity 指定的Activity实例
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removing before finish keeps the list from holding a finishing activity, and works
            // even if it was never added.
            mActivities.remove(activity);
            activity.finish();
        }
    }

    /**
     * 关闭所有Activity并杀死应用程序进程
     */
    public void finishAllActivity() {
        for (Activity mActivity : this.mActivities) {
            if (mActivity != null) {
                mActivity.finish();
            }
        }

        // Ending the process here means the list is not cleared and finished activities may not
        // complete their teardown.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * info must be non-null; the three values are read back by getUserInfo under the same keys.
     */
    public void saveUserInfo(UserInfo info) {
        SharedPrefsUtils.setString(AppConfig.PHONE, info.getPhone());
        SharedPrefsUtils.setString(AppConfig.PASSWORD, info.getPassword());
        SharedPrefsUtils.setBoolean(AppConfig.IS_CHECK_REMEMBER_PSW, info.isCheckRememberPsw());
    }

    /**
     * Returns a new UserInfo on each call, filled from whatever is currently stored.
     */
    public UserInfo getUserInfo() {
        UserInfo info = new UserInfo();
        info.setPhone(SharedPrefsUtils.getString(AppConfig.PHONE));
        info.setPassword(SharedPrefsUtils.getString(AppConfig.PASSWORD));
        info.setCheckRememberPsw(SharedPrefsUtils.getBoolean(AppConfig.IS_CHECK_REMEMBER_PSW));
        return info;
    }

    /**
     * 应用程序退出
     */
    public void exit() {
        for (Activity activity : this.mActivities) {
            if (activity != null) {
                activity.finish();
            }
        }
        // Ends the app through System.exit rather than killProcess, after finishing the same
        // registered activities.
        System.exit(0);
    }
}
