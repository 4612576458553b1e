/*
 * Callback that receives the BrowserAppInfo entry chosen in a custom dialog.
 */
package com.zenvidex.diction.apadlogin.interf;

import com.zenvidex.diction.apadlogin.beans.BrowserAppInfo;

public interface CustomDialogOnClickListenter {
	void onClick(BrowserAppInfo temp);
}
