/*
 * Model for one app entry in a picker list, rendered by DialogRVAdapter. A local entry shows
 * imageRes when isInstall is true and notImageRes otherwise, with the install label visible only
 * in the second case. A non-local entry shows drawable. Both flags start as true, so a new entry
 * is treated as a local, installed app until set otherwise.
 */
package com.zenvidex.diction.apadlogin.beans;

import android.graphics.drawable.Drawable;

public class BrowserAppInfo {
	private int imageRes;
	private String  appName;
	private String  packageName;
	private String  className;
	private boolean isInstall   = true; //默认判断是应用装了
	private boolean islocal     = true; //判断是本地的还是网络的
	/**
	 * Read only for non-local entries.
	 */
	private Drawable drawable;
	private int notImageRes; //未安装的应用图标
	
	
	public int getNotImageRes() {
		return notImageRes;
	}
	
	public void setNotImageRes(int notImageRes) {
		this.notImageRes = notImageRes;
	}
	
	public boolean isIslocal() {
		return islocal;
	}
	
	public void setIslocal(boolean islocal) {
		this.islocal = islocal;
	}
	
	
	public int getImageRes() {
		return imageRes;
	}
	
	public void setImageRes(int imageRes) {
		this.imageRes = imageRes;
	}
	
	public boolean isInstall() {
		return isInstall;
	}
	
	public void setInstall(boolean install) {
		isInstall = install;
	}
	
	public String getAppName() {
		return appName;
	}
	
	public void setAppName(String appName) {
		this.appName = appName;
	}
	
	public String getPackageName() {
		return packageName;
	}
	
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public String getClassName() {
		return className;
	}
	
	public void setClassName(String className) {
		this.className = className;
	}
	
	public Drawable getDrawable() {
		return drawable;
	}
	
	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}
}
