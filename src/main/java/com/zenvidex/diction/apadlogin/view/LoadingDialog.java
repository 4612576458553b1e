/*
 * A dialog built in code: a horizontal row with a spinner and then a text label, which shows a
 * default message until show(msg) replaces it.
 */
package com.zenvidex.diction.apadlogin.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 网络请求时显示的加载框
 */
public class LoadingDialog extends Dialog {
    private final TextView mMessage;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        // HttpManagerTest reads the label as child 1 of this layout, so the spinner must stay
        // first.
        layout.addView(new ProgressBar(context));
        mMessage = new TextView(context);
        mMessage.setText("加载中...");
        mMessage.setPadding(40, 0, 0, 0);
        layout.addView(mMessage);
        setContentView(layout);
        // Back presses and outside taps leave it up, so whoever shows it must dismiss it.
        setCancelable(false);
    }

    /**
     * 显示带提示文字的加载框
     */
    public void show(String msg) {
        mMessage.setText(msg);
        show();
    }
}
