package com.zenvidex.diction.apadlogin.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvidex.diction.apadlogin.R;
import com.zenvidex.diction.apadlogin.beans.BrowserAppInfo;

import java.util.List;

public class DialogRVAdapter extends BaseQuickAdapter<BrowserAppInfo, BaseViewHolder> {
	
	public DialogRVAdapter(int layoutResId, @Nullable List<BrowserAppInfo> data) {
		super(layoutResId, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, BrowserAppInfo item) {
		// Rows are recycled, so every bound view is set on each call. Non-local rows are installed
		// apps, so they hide the install label.
		helper.setText(R.id.name, item.getAppName());
		TextView install = helper.getView(R.id.install);
		// Local rows pick between two resource icons by install state. Non-local rows use a
		// drawable set at runtime.
		if (item.isIslocal()) {
			//如果isInstall为true，就设置显示icon，否则显示notIcon
			if (item.isInstall()) {
				helper.setImageResource(R.id.image, item.getImageRes());
				install.setVisibility(View.INVISIBLE);
			} else {
				helper.setImageResource(R.id.image, item.getNotImageRes());
				install.setVisibility(View.VISIBLE);
			}
		} else {
			//如果isLocal为false，指定图标
			helper.setImageDrawable(R.id.image, item.getDrawable());
			install.setVisibility(View.INVISIBLE);
		}
	}
}
