/*
 * Empty common base type extended by request beans such as AppUpdateRequest and UserLoginRequest.
 */
package com.zenvidex.diction.apadlogin.request;

public class RequestParams {
}
