/*
 * Adds the reply's uri and info to the BaseBean fields; it has no setters, so no code in this
 * class ever writes them.
 */
package com.zenvidex.diction.apadlogin.beans;

/**
 * @Description:登录返回数据，status为"2"时uri为要打开的地址
 */
public class UserLoginBean extends BaseBean {
	//登录后打开的地址
	private String uri;
	//提示信息
	private String info;
	
	public String getUri() {
		return uri;
	}
	
	public String getInfo() {
		return info;
	}
}
