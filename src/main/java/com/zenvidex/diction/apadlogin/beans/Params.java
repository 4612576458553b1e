/*
 * Wraps one string, which HttpManagerTest shows sent URL-encoded as the form field params.
 */
package com.zenvidex.diction.apadlogin.beans;

/**
 * @Description:以表单字段"params"提交的请求参数
 */
public class Params {
	private String params;
	
	public Params(String params) {
		this.params = params;
	}
	
	public String getParams() {
		return params;
	}
}
