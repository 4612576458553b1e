/*
 * Plain device-description holder. platform and type default to "2" and the other fields to empty
 * strings.
 */
package com.zenvidex.diction.apadlogin.request;

public class DeviceInfo {
	public String platform = "2";
	public String osVersion = "";
	public String model = "";
	public String deviceId = "";
	public String deviceNewId = "";
	public String  type = "2";
}
