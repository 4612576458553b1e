/*
 * Shows a dialog that lists browser apps in a horizontal row. A tap on an installed app goes to
 * the caller's listener, and a tap on any other app opens the store page for its package. The
 * dialog is shown first, and only then is its window sized and given a custom layout. Every item
 * tap closes the dialog.
 */
package com.zenvidex.diction.apadlogin.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvidex.diction.apadlogin.R;
import com.zenvidex.diction.apadlogin.adapter.DialogRVAdapter;
import com.zenvidex.diction.apadlogin.beans.BrowserAppInfo;
import com.zenvidex.diction.apadlogin.interf.CustomDialogOnClickListenter;

import java.util.List;

public class DialogUtils {

    public static void showDialog(final Context mContext, List<BrowserAppInfo> list, final CustomDialogOnClickListenter listenter) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final AlertDialog mAlertDialog = builder.create();
        mAlertDialog.show();//显示  调用方法
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        // The window is sized and given its layout after show(), replacing the content AlertDialog
        // sets up when it is shown.
        Window window = mAlertDialog.getWindow();
        //设置宽高
        window.setLayout(UIHelper.dip2px(mContext, 405), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        //加载Xml布局文件
        window.setContentView(R.layout.custom_dialog);

        RecyclerView recyclerView = window.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter and the click handler share the same list, so a tap's position indexes the
        // item that was displayed.
        DialogRVAdapter adapter = new DialogRVAdapter(R.layout.item_dialog_browser, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Back presses and outside touches close the dialog without reaching the listener,
                // which only item taps reach.
                BrowserAppInfo browserAppInfo = list.get(position);
                if (browserAppInfo.isInstall()) {
                    listenter.onClick(browserAppInfo);
                } else {
                    GoAppMall(mContext, browserAppInfo.getPackageName());
                }

                // Dismissed after either branch, so the dialog closes on every tap.
                mAlertDialog.dismiss();


            }
        });

    }

    /**
     * 跳转应用市场下载
     */
    private static void GoAppMall(Context context, String mPackageName) {
        Toast.makeText(context, "浏览器未安装,请先下载!", Toast.LENGTH_SHORT).show();
        // No target component is set, so the system picks the app that handles the market: URI.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The market: URI opens the store page for the given package. The toast is shown before
        // leaving, and stays the only answer on a device with no store.
        Uri uri = Uri.parse("market://details?id=" + mPackageName);
        intent.setData(uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
