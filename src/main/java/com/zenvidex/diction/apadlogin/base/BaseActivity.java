/*
 * Base class for content activities. onCreate registers the activity with AppManager, builds a
 * pretty-printing Gson, sets the layout from createLayout, binds ButterKnife views, and then calls
 * initView and initListener in that order, so both hooks see bound views. onDestroy removes the
 * activity from AppManager again.
 */
package com.zenvidex.diction.apadlogin.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvidex.diction.apadlogin.AppManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * @Description:内容活动基类
 */

public abstract class BaseActivity extends AppCompatActivity {
	public Gson mGson;
	protected Unbinder mBind;
	protected Context  mContext;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		AppManager.getInstance().addActivity(this);
		mGson = new GsonBuilder().setPrettyPrinting().create();
		// setContentView must run before ButterKnife.bind, because binding looks up views in the
		// inflated layout.
		setContentView(createLayout());
		mBind = ButterKnife.bind(this);
		initView();
		initListener();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
	
	protected abstract void initView();
	
	protected abstract void initListener();
	
	protected abstract int createLayout();
	
	//显示Toast
	public void showMessage(String message) {
		// A null or empty message shows no toast.
		if (!TextUtils.isEmpty(message))
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
}
