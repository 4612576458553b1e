/*
 * Version-check request body. checkUpdate fills params.version with the installed versionName, and
 * platform keeps its fixed default.
 */
package com.zenvidex.diction.apadlogin.request;

public class AppUpdateRequest extends RequestParams{
	private String method = "get";
	private String function = "app_version";
	
	public Params params = new Params();
	public class Params{
		public String version = "";
		public String platform = "pad_login_client";
	}
}
