/*
 * Plain holder pairing a mobile number with a device ID, both empty by default.
 */
package com.zenvidex.diction.apadlogin.request;

public class Authority {

	public String mobile = "";
	public String deviceID = "";

}
