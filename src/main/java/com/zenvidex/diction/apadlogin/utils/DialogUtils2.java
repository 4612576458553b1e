/*
 * Shows a confirm dialog with a title, a message and either one confirm button or a cancel and
 * confirm pair. The chosen button is reported to a CustomDialogOnClickListenter2. Both methods
 * show the AlertDialog first and then replace its window content with custom_dialog2.
 * showDialogCanSetOptions adds a wider window, a smaller font for long titles and caller-supplied
 * button labels. Each button dismisses the dialog before calling the listener.
 */
package com.zenvidex.diction.apadlogin.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvidex.diction.apadlogin.R;
import com.zenvidex.diction.apadlogin.interf.CustomDialogOnClickListenter2;

/**
 * 显示弹出框
 */
public class DialogUtils2 {

    /**
     * singleButton true shows only the single confirm button, and false shows both cancel and
     * confirm. cancelable controls whether back dismisses the dialog. Touching outside never does.
     * Dismissing with back calls no listener method.
     */
    public static void showDialog(Context context, String title, String data, boolean singleButton, boolean cancelable, final CustomDialogOnClickListenter2 listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog mAlertDialog = builder.create();
        mAlertDialog.show();//显示  调用方法
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(cancelable);
        Window window = mAlertDialog.getWindow();
        //设置宽高
        window.setLayout(UIHelper.dip2px(context, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        // Set after show(), so it replaces the content AlertDialog builds when shown. The
        // findViewById calls below only work once this layout is in place.
        window.setContentView(R.layout.custom_dialog2);// 加载Xml布局文件
        //控件赋值
        TextView t_data = window.findViewById(R.id.custom_dialog_desc);
        TextView t_title = window.findViewById(R.id.title);
        // An empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            t_title.setText(title);
        }

        // A null or empty message shows a default confirmation prompt instead.
        if (TextUtils.isEmpty(data)) {
            t_data.setText("确定进行此操作");
        } else {

            t_data.setText(data);
        }
        LinearLayout two_options = window.findViewById(R.id.two_options);
        TextView cancel = window.findViewById(R.id.custom_dialog_cancle);
        TextView confirm = window.findViewById(R.id.custom_dialog_confirm);
        TextView confirm_only_one_options = window.findViewById(R.id.confirm_only_one_options);
        // Only visibility changes here. All three click listeners are attached below either way,
        // but a GONE view receives no taps.
        if (singleButton) {
            two_options.setVisibility(View.GONE);
            confirm_only_one_options.setVisibility(View.VISIBLE);
        } else {
            two_options.setVisibility(View.VISIBLE);
            confirm_only_one_options.setVisibility(View.GONE);
        }
        //点击取消执行操作
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes this tap throw NullPointerException after the dialog has
                // been dismissed.
                mAlertDialog.dismiss();
                listener.onCancel();
            }
        });
        //点击确定执行操作

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                listener.onConfirm();
            }
        });

        confirm_only_one_options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                // The single button also reports onConfirm, so the listener can't tell which
                // layout was tapped.
                listener.onConfirm();
            }
        });

    }


    /**
     * 显示弹出框
     */
    public static void showDialogCanSetOptions(Context context, String title, String data,
                                               boolean singleButton, boolean cancelable,
                                               String confirmOnlyTv,
                                               String cancelStr, String confirmStr,
                                               final CustomDialogOnClickListenter2 listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog mAlertDialog = builder.create();
        mAlertDialog.show();//显示  调用方法
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(cancelable);
        Window window = mAlertDialog.getWindow();
        //设置宽高
        window.setLayout(UIHelper.dip2px(context, 350), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(R.layout.custom_dialog2);// 加载Xml布局文件
        //控件赋值
        TextView t_data = window.findViewById(R.id.custom_dialog_desc);
        TextView t_title = window.findViewById(R.id.title);
        if (!TextUtils.isEmpty(title)) {
            t_title.setText(title);
            // Titles over 10 characters drop to 16sp, and shorter ones keep the layout's size.
            // Example: an 11-character title is shrunk, but a 10-character one is not.
            if (title.length() > 10) {
                t_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }

        if (TextUtils.isEmpty(data)) {
            t_data.setText("确定进行此操作");
        } else {

            t_data.setText(data);

        }
        LinearLayout two_options = window.findViewById(R.id.two_options);
        TextView cancel = window.findViewById(R.id.custom_dialog_cancle);
        TextView confirm = window.findViewById(R.id.custom_dialog_confirm);
        TextView confirm_only_one_options = window.findViewById(R.id.confirm_only_one_options);
        if (singleButton) {
            two_options.setVisibility(View.GONE);
            confirm_only_one_options.setVisibility(View.VISIBLE);
            // An empty confirmOnlyTv keeps the layout's label on the single button.
            if (!TextUtils.isEmpty(confirmOnlyTv)) {
                confirm_only_one_options.setText(confirmOnlyTv);
            }
        } else {

            two_options.setVisibility(View.VISIBLE);
            confirm_only_one_options.setVisibility(View.GONE);

            // The labels change only when both strings are non-empty. Passing just one leaves both
            // default labels.
            if (!TextUtils.isEmpty(cancelStr)&&!TextUtils.isEmpty(confirmStr)) {
                cancel.setText(cancelStr);
                confirm.setText(confirmStr);
            }

        }
        //点击取消执行操作
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                // As in showDialog, cancel reports onCancel, and a back press dismisses without
                // any callback.
                listener.onCancel();
            }
        });
        //点击确定执行操作

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                listener.onConfirm();
            }
        });

        // As in showDialog, the single confirm button reports onConfirm, the same as the paired
        // confirm.
        confirm_only_one_options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                listener.onConfirm();
            }
        });

    }

}
