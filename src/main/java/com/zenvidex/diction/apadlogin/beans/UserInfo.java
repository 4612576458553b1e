/*
 * Plain holder for a phone, a password and whether remember-password is ticked; nothing here
 * checks or encodes the values, so whatever is set comes back unchanged.
 */
package com.zenvidex.diction.apadlogin.beans;

/**
 * @Description:本地保存的登录信息
 */
public class UserInfo {
	private String  phone;
	private String  password;
	private boolean checkRememberPsw;
	
	public String getPhone() {
		return phone;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public String getPassword() {
		return password;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public boolean isCheckRememberPsw() {
		return checkRememberPsw;
	}
	
	public void setCheckRememberPsw(boolean checkRememberPsw) {
		this.checkRememberPsw = checkRememberPsw;
	}
}
