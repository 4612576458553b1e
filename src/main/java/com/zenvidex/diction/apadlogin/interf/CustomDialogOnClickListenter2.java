/*
 * Callback pair for a two-button dialog, as passed to DialogUtils2 by AppUpdateUtils.
 */
package com.zenvidex.diction.apadlogin.interf;

public interface CustomDialogOnClickListenter2 {
	void onConfirm();
	void onCancel();
}
