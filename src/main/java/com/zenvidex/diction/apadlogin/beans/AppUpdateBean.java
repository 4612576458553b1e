/*
 * Response model for the version check: BaseBean plus a nested ResultBean, which
 * AppUpdateUtils.checkUpdate reads after the reply is parsed as AppUpdateBean.class. result starts
 * as an empty ResultBean and every ResultBean field starts as an empty string, so an instance
 * built without those values returns "" rather than null from its getters.
 */
package com.zenvidex.diction.apadlogin.beans;

/**
 * @Description:app升级流程
 */
public class AppUpdateBean extends BaseBean {
	
	private ResultBean result = new ResultBean();
	
	public ResultBean getResult() {
		return result;
	}
	
	public void setResult(ResultBean result) {
		this.result = result;
	}
	
	/**
	 * Every flag here is a string that checkUpdate compares to exactly "true", so an empty or
	 * differently spelled value, for example "True", counts as false. down_url and new_version are
	 * passed on to the download.
	 */
	public static class ResultBean {
		
		//是否有新版本
		private String have_new_version = "";
		//新版本号
		private String new_version      = "";
		//是否强制升级
		private String force_update     = "";
		//是否有新的栏目
		private String have_new_column  = "";
		//新版本描述
		private String vesion_desc      = "";
		//下载地址
		private String down_url         = "";
		
		public String getDown_url() {
			return down_url;
		}
		
		public void setDown_url(String down_url) {
			this.down_url = down_url;
		}
		
		public String getForce_update() {
			return force_update;
		}
		
		public void setForce_update(String force_update) {
			this.force_update = force_update;
		}
		
		public String getHave_new_column() {
			return have_new_column;
		}
		
		public void setHave_new_column(String have_new_column) {
			this.have_new_column = have_new_column;
		}
		
		public String getHave_new_version() {
			return have_new_version;
		}
		
		public void setHave_new_version(String have_new_version) {
			this.have_new_version = have_new_version;
		}
		
		public String getNew_version() {
			return new_version;
		}
		
		public void setNew_version(String new_version) {
			this.new_version = new_version;
		}
		
		public String getVesion_desc() {
			return vesion_desc;
		}
		
		public void setVesion_desc(String vesion_desc) {
			this.vesion_desc = vesion_desc;
		}
	}
	
}
