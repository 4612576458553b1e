/*
 * Callback pair for HTTP requests. It receives the parsed BaseBean on success or on error.
 */
package com.zenvidex.diction.apadlogin.interf;

import com.zenvidex.diction.apadlogin.beans.BaseBean;

/**
 * @Description: 请求后数据回调接口管理
 */
public interface HttpCallBackListener {
	public void onReqSuccess(BaseBean bean);
	
	public void onReqError(BaseBean bean);
}
