/*
 * Checks the server for a newer app version, then downloads and installs it. checkUpdate posts the
 * installed versionName; on success it either reports that the app is current or shows an update
 * dialog whose confirm action calls downloadApk. downloadApk opens a non-cancellable progress
 * dialog, downloads the APK to a versioned file and feeds progress to refreshUi; on success it
 * stores the path and calls installApk. installApk checks the unknown-apps install permission on
 * Android O and later and verifies package name and signers before firing the install intent. The
 * one lazily created instance holds the dialog, its views, the percent format and the path, so
 * these belong to the most recent downloadApk call.
 */
package com.zenvidex.diction.apadlogin.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenvidex.diction.apadlogin.HttpManager;
import com.zenvidex.diction.apadlogin.MainActivity;
import com.zenvidex.diction.apadlogin.R;
import com.zenvidex.diction.apadlogin.beans.AppUpdateBean;
import com.zenvidex.diction.apadlogin.beans.BaseBean;
import com.zenvidex.diction.apadlogin.interf.CustomDialogOnClickListenter2;
import com.zenvidex.diction.apadlogin.interf.HttpCallBackListener;
import com.zenvidex.diction.apadlogin.request.AppUpdateRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashSet;

/**
 * @Description:软件更新辅助类，
 * 向服务器提交当前版本号，判断是否有更新，并下载安装新版本。
 */
public class AppUpdateUtils {
	private static AppUpdateUtils mInstance;
	private NumberFormat numberFormat;
	private AlertDialog   mAlertDialog;
	
	private AppUpdateUtils() {
	}
	
	/**
	 * The outer null test skips locking once the instance exists. The inner test stops two threads
	 * that both saw null from creating two instances.
	 */
	public static AppUpdateUtils getInstance() {
		if (mInstance == null) {
			synchronized (AppUpdateUtils.class) {
				if (mInstance == null) {
					mInstance = new AppUpdateUtils();
				}
			}
		}
		return mInstance;
	}
	
	/**
	 * 向服务器检查更新
	 */
	public void checkUpdate(Context mContext, boolean isComeFromSettingActy) {
		try {
			// The installed versionName is both sent to the server and compared with new_version
			// below. An exception thrown here or by the request call is caught at the end and only
			// printed.
			String mAppVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
			AppUpdateRequest mRequestBean = new AppUpdateRequest();
			mRequestBean.params.version = mAppVersion;
			// The 0 and the "-1"/"1" values go straight to HttpManager; only the second one
			// changes, depending on whether the check came from the settings screen.
			HttpManager.getInstance().doPostRequest(mContext, "https://ucapp.example/Api/app_version", mRequestBean, AppUpdateBean.class, 0, isComeFromSettingActy ? "-1" : "1", new HttpCallBackListener() {
				
				@Override
				public void onReqSuccess(BaseBean bean) {
					// The column refresh runs only for checks that did not come from settings. A
					// reply counts as up to date when have_new_version is not exactly "true" or
					// new_version equals the installed name. For example, with 2.1 installed, a
					// reply of "true" with new_version "2.1" shows no update dialog, and only a
					// settings-screen check gets the latest-version notice.
					final AppUpdateBean mBean = (AppUpdateBean) bean;
					//1,如果有栏目需要更新
					if (!isComeFromSettingActy && mBean.getResult().getHave_new_column().equals("true")) {
						//刷新栏目
						updateNewColumn(mContext);
					}
					//2,如果没有新版本，或新版本号与当前版本号一致，即已是最新版本
					if (!mBean.getResult().getHave_new_version().equals("true")
							|| mAppVersion.equals(mBean.getResult().getNew_version())) {
						//如果是从设置页面启动的，给予用户提示
						if (isComeFromSettingActy) {
							//正在使用最新版本
							DialogUtils2.showDialog(mContext, null, "您正在使用最新版本，感谢您的支持！", true, true, new CustomDialogOnClickListenter2() {
								// Neither button of the up-to-date notice starts anything further.
								@Override
								public void onConfirm() {
								}
								
								@Override
								public void onCancel() {
								}
							});
						}
						// Returns so the update dialogs below are not shown.
						return;
					}
					// 更新新版本
					if (mBean.getResult().getForce_update().equals("true")) {
						//如果需要强制更新
						DialogUtils2.showDialogCanSetOptions(mContext, "发现新版本", mBean.getResult().getVesion_desc(), true, false, "立即更新", "", "", new CustomDialogOnClickListenter2() {
							// Forced-update path: confirming starts the download with the URL and
							// version from this same reply.
							@Override
							public void onConfirm() {
								downloadApk(mContext, mBean.getResult().getDown_url(), mBean.getResult().getNew_version());
							}
							
							@Override
							public void onCancel() {
							
							}
						});
					} else {
						//如果不需要强制更新
						DialogUtils2.showDialogCanSetOptions(mContext, "发现新版本", mBean.getResult().getVesion_desc(), false, true, "", "下次再说", "立即更新", new CustomDialogOnClickListenter2() {
							@Override
							public void onConfirm() {
								// Optional-update path: confirming downloads, and cancelling does
								// nothing, so the app stays as it is until checkUpdate runs again.
								downloadApk(mContext, mBean.getResult().getDown_url(), mBean.getResult().getNew_version());
							}
							
							@Override
							public void onCancel() {
							
							}
						});
					}
				}
				
				// Request errors are ignored here, so a failed check shows nothing to the user
				// from this class.
				@Override
				public void onReqError(BaseBean bean) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 更新栏目配置数据，目前只输出日志
	 *
	 * @param context
	 */
	private void updateNewColumn(Context context) {
		LogUtils.e("----------更新栏目配置数据---------------");
	}
	
	
	/**
	 * Path of the last successfully downloaded APK. It is set only in the download success
	 * callback and read by installApk, which stops with a hint while it is still empty.
	 */
	private String filePath = "";
	
	/**
	 * 下载应用
	 *
	 * @param context
	 * @param url
	 * @param version
	 */
	private void downloadApk(final Context context, String url, String version) {
		// Percent format with two decimals, used by refreshUi: a fraction of 0.4567 shows as
		// 45.67%. It is created before the download starts, so it exists before the first progress
		// callback.
		numberFormat = NumberFormat.getPercentInstance();
		numberFormat.setMinimumFractionDigits(2);
		//升级文件存储的目录名
		String saveDir = (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) ? Environment.getExternalStorageDirectory().toString() + "/diction/DICTION_UPDATE_APP_DIR/" : "/mnt/diction/DICTION_UPDATE_APP_DIR/";
		//显示dialog
		showUpdateDialog(context);
		// getName keeps only the last path segment, so a version containing a slash shortens the
		// name: "Diction_a/1.0.apk" becomes "1.0.apk" inside saveDir.
		String fileName = new File("Diction_" + version + ".apk").getName();
		// The request is tagged with this instance so OkGo can cancel it by tag. FileCallback
		// writes the body to saveDir plus fileName and reports progress through downloadProgress.
		OkGo.<File>get(url).tag(this).execute(new FileCallback(saveDir, fileName) {
			@Override
			public void onSuccess(Response<File> response) {
				//拿到下载文件的路径
				filePath = response.body().getAbsolutePath();
				// 开启一个意图进行软件安装
				installApk(context);
				// filePath is set before installApk, which reads it. The dialog cannot be
				// cancelled, so success and onError are the paths that close it.
				mAlertDialog.dismiss();
			}
			
			@Override
			public void onError(Response<File> response) {
				// On failure the dialog is closed and the network-error string is shown; filePath
				// keeps whatever value it had before.
				mAlertDialog.dismiss();
				UIHelper.showMessage(context.getResources().getString(R.string.net_error_open));
			}
			
			@Override
			public void downloadProgress(Progress progress) {
				//显示下载速度，大小速度，和当前进度
				refreshUi(context, progress);
			}
		});
	}
	
	/**
	 * Progress views looked up by showUpdateDialog and written by refreshUi, so showUpdateDialog
	 * has to run before the first progress update.
	 */
	TextView    mDownloadSize;
	TextView    mNetSpeed;
	TextView    mTvProgress;
	ProgressBar mPbProgress;
	
	/**
	 * 弹出更新文件的dialog
	 *
	 * @param context
	 */
	private void showUpdateDialog(Context context) {
		// The window's content is replaced only after show(), once the dialog has built its own
		// content, so the custom layout takes its place. With cancelling disabled, only the
		// download callbacks close the dialog.
		mAlertDialog = new AlertDialog.Builder(context).create();
		mAlertDialog.show();
		mAlertDialog.setCanceledOnTouchOutside(false);
		mAlertDialog.setCancelable(false);
		//这里采用了隐藏标题栏，换行自定义内容的方法.
		//为了调整布局的margin
		final Window window = mAlertDialog.getWindow();
		// A full-width, content-height window with a transparent background, so the layout's own
		// margins and background decide what is visible.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		//注意调整背景
		window.setBackgroundDrawableResource(R.color.transparent);
		window.setContentView(R.layout.dialog_app_update);
		// The views are looked up through the window because the layout was set on the window, not
		// passed to the builder.
		mDownloadSize = window.findViewById(R.id.downloadSize);
		mNetSpeed = window.findViewById(R.id.netSpeed);
		mTvProgress = window.findViewById(R.id.tvProgress);
		mPbProgress = window.findViewById(R.id.pbProgress);
	}
	
	/**
	 * 刷新界面
	 */
	private void refreshUi(Context context, Progress progress) {
		// Sizes are shown as current/total using Formatter.formatFileSize, and the speed is shown
		// the same way with a "/s" suffix.
		String downloadLength = Formatter.formatFileSize(context, progress.currentSize);
		String totalLength = Formatter.formatFileSize(context, progress.totalSize);
		mDownloadSize.setText(downloadLength + "/" + totalLength);
		
		String netSpeed = Formatter.formatFileSize(context, progress.speed);
		mNetSpeed.setText(String.format("%s/s", netSpeed));
		
		String progressStr = numberFormat.format(progress.fraction);
		mTvProgress.setText(progressStr);
		
		// The bar counts in bytes: with totalSize 10,485,760 and fraction 0.5, max is 10,485,760
		// and progress is 5,242,880.
		mPbProgress.setMax((int) progress.totalSize);
		mPbProgress.setProgress((int) (progress.fraction * (int) progress.totalSize));
	}
	
	/**
	 * 开启一个意图安装软件
	 *
	 * @param context
	 */
	public void installApk(Context context) {
		LogUtils.e("------------installApk--------");
		try {
			// An empty path means no download has succeeded yet on this instance.
			if (TextUtils.isEmpty(filePath)) {
				UIHelper.showMessage("安装出现错误啦，可在文件管理器中手动安装");
				return;
			}
			//判断<uses-permission android:name="android.permission.REQUEST_INSTALL_PACKAGES"/>
			//如果没有打开安装未知应用权限，跳转到设置页面
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// On O and later the user must allow this app to install unknown apps. Without
				// that, the settings screen opens and the method returns, so installApk has to be
				// called again after the permission is granted.
				if (!isHasInstallPermissionWithO(context)) {
					//未得到未知应用安装权限
					LogUtils.e("没有安装外部应用的权限");
					startInstallPermissionSettingActivity(context);
					return;
				}
				LogUtils.e("有安装外部应用的权限");
			}
			LogUtils.e("filePath=" + filePath);
			File apkFile = new File(filePath);
			// Files whose package name or signer set differs from the running app are rejected
			// with the manual-install hint.
			if (!isSignedLikeThisApp(context, apkFile)) {
				LogUtils.e("安装包签名与当前应用不一致");
				UIHelper.showMessage("安装出现错误啦，可在文件管理器中手动安装");
				return;
			}
			Intent install = new Intent(Intent.ACTION_VIEW);
			// NEW_TASK lets the intent start from any Context, not only from an Activity.
			install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			install.addCategory(Intent.CATEGORY_DEFAULT);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				//参数1 上下文, 参数2 在AndroidMainfest中的android:authorities值, 参数3  共享的文件
				Uri apkUri = FileProvider.getUriForFile(context, "com.zenvidex.diction.apadlogin.fileprovider", apkFile);
				//添加这一句表示对目标应用临时授权该Uri所代表的文件
				install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				install.setDataAndType(apkUri, "application/vnd.android.package-archive");
			} else {
				install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
			}
			context.startActivity(install);
		} catch (Exception e) {
			// Any failure ends in the manual-install hint, including the case where no activity
			// can handle the intent.
			UIHelper.showMessage("安装出现错误啦，可在文件管理器中手动安装");
		}
	}
	
	
	/**
	 * 检查安装包的包名和签名是否与当前应用一致
	 */
	private boolean isSignedLikeThisApp(Context context, File apkFile) {
		try {
			PackageManager pm = context.getPackageManager();
			// getPackageArchiveInfo returns null for a file it cannot parse. A null or empty
			// signature list, or a different package name, fails straight away.
			PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| !context.getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Signatures are compared as sets, so their order in either array does not matter, but
			// both must hold the same signers.
			return new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	/**
	 * 检查当前应用是否拥有安装权限
	 *
	 * @param context
	 */
	@RequiresApi(api = Build.VERSION_CODES.O)
	private boolean isHasInstallPermissionWithO(Context context) {
		// A null context counts as having no permission.
		if (context == null) {
			return false;
		}
		return context.getPackageManager().canRequestPackageInstalls();
	}
	
	/**
	 * 开启设置安装未知来源应用权限界面
	 *
	 * @param context
	 */
	@RequiresApi(api = Build.VERSION_CODES.O)
	private void startInstallPermissionSettingActivity(Context context) {
		if (context == null) {
			return;
		}
		// The cast requires context to be a MainActivity, which receives the result under request
		// code 1316. When this is called from installApk, a ClassCastException is caught there and
		// shows the manual-install hint.
		Intent mIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
		((MainActivity) context).startActivityForResult(mIntent, 1316);
		LogUtils.e("跳转设置安装外部应用权限的系统列表");
	}
}
