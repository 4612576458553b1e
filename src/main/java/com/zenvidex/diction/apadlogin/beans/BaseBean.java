/*
 * Holds what every server reply shares: status and desc, which the tests read from the reply JSON,
 * plus the caller's tag, the raw reply text and a flag that the tests see true for a refused
 * connection and false for an unparseable body.
 */
package com.zenvidex.diction.apadlogin.beans;

/**
 * @Description:服务端返回数据的基类
 */
public class BaseBean {
	//返回状态
	private String  status;
	//状态描述
	private String  desc;
	//请求标记
	private int     tag;
	//返回的原始json
	private String  json;
	//是否网络错误
	private boolean is_net_error;
	
	public String getStatus() {
		return status;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	public String getDesc() {
		return desc;
	}
	
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	public int getTag() {
		return tag;
	}
	
	public void setTag(int tag) {
		this.tag = tag;
	}
	
	public String getJson() {
		return json;
	}
	
	public void setJson(String json) {
		this.json = json;
	}
	
	public boolean isIs_net_error() {
		return is_net_error;
	}
	
	public void setIs_net_error(boolean is_net_error) {
		this.is_net_error = is_net_error;
	}
}
