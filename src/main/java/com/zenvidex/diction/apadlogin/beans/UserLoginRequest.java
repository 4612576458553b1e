/*
 * Login request body holding device, client and credential fields. All of them are public and
 * start as empty strings, except jump, which starts as null.
 */
package com.zenvidex.diction.apadlogin.beans;

import com.zenvidex.diction.apadlogin.request.RequestParams;

public class UserLoginRequest extends RequestParams {
	public String cpu_info = "";
	public String pc_name  = "";
	public String PcType   = "";
	public String login_ip = "";
	public String net_info = "";
	public String hd_info  = "";
	public String appid    = "";
	public String Ver      = "";
	public String username = "";
	public String password = "";
	public String authkey  = "";
	public String jump  = null;
	
	@Override
	public String toString() {
		// Lists the fields in declaration order, each value in single quotes. jump is not
		// included.
		return "UserLoginRequest{" +
				"cpu_info='" + cpu_info + '\'' +
				", pc_name='" + pc_name + '\'' +
				", PcType='" + PcType + '\'' +
				", login_ip='" + login_ip + '\'' +
				", net_info='" + net_info + '\'' +
				", hd_info='" + hd_info + '\'' +
				", appid='" + appid + '\'' +
				", Ver='" + Ver + '\'' +
				", username='" + username + '\'' +
				", password='" + password + '\'' +
				", authkey='" + authkey + '\'' +
				'}';
	}
}
