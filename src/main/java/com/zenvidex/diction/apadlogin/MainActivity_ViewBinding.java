/*
 * Binds MainActivity's layout views into the activity's fields and sends clicks on eleven of them
 * to one handler, target.onViewClicked. The second constructor looks up each view by id under a
 * root view, casts it to the expected widget type and stores it on the activity. For each
 * clickable view it attaches a debouncing listener and also keeps its own reference to that view.
 * unbind uses those references to detach the listeners, and it nulls the activity's fields. unbind
 * may run only once per binding, and a second call throws.
 */
package com.zenvidex.diction.apadlogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.itangqi.waveloadingview.WaveLoadingView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value here is what marks the
     * bindings as already released.
     */
    private MainActivity target;

    /**
     * These eleven view references exist only so unbind can remove the click listeners later. The
     * views for ll_kf and ll_d_next (llKfView, llDNextView) have no matching field on the
     * activity, so these are their only references.
     */
    private View llFzqsView;
    private View llXbqsView;
    private View llFzwView;
    private View llXywView;
    private View llXbwView;
    private View rememberPswView;
    private View tvLoginView;
    private View browLogoView;
    private View changeBrowserView;
    private View llKfView;
    private View llDNextView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be
     * set. Otherwise the required lookups below find nothing and throw.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing under source or the view is not of the
     * requested class. The quoted description is used only to name the failing field or method in
     * that error.
     */
    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, so the untyped View can be given both
        // to the typed field and to the listener.
        View view;
        target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
        target.mIvFzqs = Utils.findRequiredViewAsType(source, R.id.iv_fzqs, "field 'mIvFzqs'", ImageView.class);
        // Clickable views are found as plain View first and then cast. The same object becomes the
        // activity's field, llFzqsView, and the listener owner.
        view = Utils.findRequiredView(source, R.id.ll_fzqs, "field 'mLlFzqs' and method 'onViewClicked'");
        target.mLlFzqs = Utils.castView(view, R.id.ll_fzqs, "field 'mLlFzqs'", LinearLayout.class);
        llFzqsView = view;
        // Every clickable view gets its own listener, but all of them call the same onViewClicked
        // with the tapped view. The activity must therefore tell them apart by v's id. The
        // debouncing base class ignores further taps on any debounced view until the current one
        // has been dispatched, which stops double submits such as a rapid second tap on login.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvXbqs = Utils.findRequiredViewAsType(source, R.id.iv_xbqs, "field 'mIvXbqs'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_xbqs, "field 'mLlXbqs' and method 'onViewClicked'");
        target.mLlXbqs = Utils.castView(view, R.id.ll_xbqs, "field 'mLlXbqs'", LinearLayout.class);
        llXbqsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvFzw = Utils.findRequiredViewAsType(source, R.id.iv_fzw, "field 'mIvFzw'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_fzw, "field 'mLlFzw' and method 'onViewClicked'");
        target.mLlFzw = Utils.castView(view, R.id.ll_fzw, "field 'mLlFzw'", LinearLayout.class);
        llFzwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvXyw = Utils.findRequiredViewAsType(source, R.id.iv_xyw, "field 'mIvXyw'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_xyw, "field 'mLlXyw' and method 'onViewClicked'");
        target.mLlXyw = Utils.castView(view, R.id.ll_xyw, "field 'mLlXyw'", LinearLayout.class);
        llXywView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvXbw = Utils.findRequiredViewAsType(source, R.id.iv_xbw, "field 'mIvXbw'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_xbw, "field 'mLlXbw' and method 'onViewClicked'");
        target.mLlXbw = Utils.castView(view, R.id.ll_xbw, "field 'mLlXbw'", LinearLayout.class);
        llXbwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are only looked up and typed; no reference is kept here
        // because there is no listener to remove.
        target.mBtnLl = Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'mBtnLl'", LinearLayout.class);
        target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", EditText.class);
        target.mPsw = Utils.findRequiredViewAsType(source, R.id.psw, "field 'mPsw'", EditText.class);
        target.mRememberPswIcon = Utils.findRequiredViewAsType(source, R.id.remember_psw_icon, "field 'mRememberPswIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.remember_psw, "field 'mRememberPsw' and method 'onViewClicked'");
        target.mRememberPsw = Utils.castView(view, R.id.remember_psw, "field 'mRememberPsw'", LinearLayout.class);
        rememberPswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The login view is bound like the other clickable views. Taps on it and on remember_psw
        // reach the same onViewClicked as the tile views.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
        target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        target.mLoginPswContainer = Utils.findRequiredViewAsType(source, R.id.login_psw_container, "field 'mLoginPswContainer'", LinearLayout.class);
        target.mWaveFzqs = Utils.findRequiredViewAsType(source, R.id.wave_fzqs, "field 'mWaveFzqs'", WaveLoadingView.class);
        target.mWaveXbqs = Utils.findRequiredViewAsType(source, R.id.wave_xbqs, "field 'mWaveXbqs'", WaveLoadingView.class);
        target.mWaveFzw = Utils.findRequiredViewAsType(source, R.id.wave_fzw, "field 'mWaveFzw'", WaveLoadingView.class);
        target.mWaveXyw = Utils.findRequiredViewAsType(source, R.id.wave_xyw, "field 'mWaveXyw'", WaveLoadingView.class);
        target.mWaveXbw = Utils.findRequiredViewAsType(source, R.id.wave_xbw, "field 'mWaveXbw'", WaveLoadingView.class);
        target.mTvFzqs = Utils.findRequiredViewAsType(source, R.id.tv_fzqs, "field 'mTvFzqs'", TextView.class);
        target.mTvXbqs = Utils.findRequiredViewAsType(source, R.id.tv_xbqs, "field 'mTvXbqs'", TextView.class);
        target.mTvFzw = Utils.findRequiredViewAsType(source, R.id.tv_fzw, "field 'mTvFzw'", TextView.class);
        target.mTvXyw = Utils.findRequiredViewAsType(source, R.id.tv_xyw, "field 'mTvXyw'", TextView.class);
        target.mTvXbw = Utils.findRequiredViewAsType(source, R.id.tv_xbw, "field 'mTvXbw'", TextView.class);
        view = Utils.findRequiredView(source, R.id.brow_logo, "field 'mBrowLogo' and method 'onViewClicked'");
        target.mBrowLogo = Utils.castView(view, R.id.brow_logo, "field 'mBrowLogo'", ImageView.class);
        browLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_Browser, "field 'mChangeBrowser' and method 'onViewClicked'");
        target.mChangeBrowser = Utils.castView(view, R.id.change_Browser, "field 'mChangeBrowser'", LinearLayout.class);
        changeBrowserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Lookup order does not matter for correctness: each id is resolved independently under
        // source, and any one missing id aborts the whole constructor with an exception.
        target.mRootRlView = Utils.findRequiredViewAsType(source, R.id.root_rl_view, "field 'mRootRlView'", RelativeLayout.class);
        target.mWaveKf = Utils.findRequiredViewAsType(source, R.id.wave_kf, "field 'mWaveKf'", WaveLoadingView.class);
        target.mIvKf = Utils.findRequiredViewAsType(source, R.id.iv_kf, "field 'mIvKf'", ImageView.class);
        target.mTvKf = Utils.findRequiredViewAsType(source, R.id.tv_kf, "field 'mTvKf'", TextView.class);
        target.mWaveDNext = Utils.findRequiredViewAsType(source, R.id.wave_d_next, "field 'mWaveDNext'", WaveLoadingView.class);
        target.mIvDNext = Utils.findRequiredViewAsType(source, R.id.iv_d_next, "field 'mIvDNext'", ImageView.class);
        target.mTvDNext = Utils.findRequiredViewAsType(source, R.id.tv_d_next, "field 'mTvDNext'", TextView.class);
        // ll_kf is bound for its click only. The activity has no field for it, so llKfView is the
        // only handle unbind can use to detach its listener.
        view = Utils.findRequiredView(source, R.id.ll_kf, "method 'onViewClicked'");
        llKfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same as ll_kf: bound only for its click, held only in llDNextView.
        view = Utils.findRequiredView(source, R.id.ll_d_next, "method 'onViewClicked'");
        llDNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor attached. It must be called at most once; after it runs,
     * every bound field on the activity is null, and activity code that still touches them gets a
     * NullPointerException.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Second and later calls land here because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's link is cleared before the fields, so even if a later line throws, the
        // binding is already marked as released.
        this.target = null;

        // Nulling the activity's fields lets the views be collected together with the old layout
        // instead of staying reachable through the activity.
        target.mLogo = null;
        target.mIvFzqs = null;
        target.mLlFzqs = null;
        target.mIvXbqs = null;
        target.mLlXbqs = null;
        target.mIvFzw = null;
        target.mLlFzw = null;
        target.mIvXyw = null;
        target.mLlXyw = null;
        target.mIvXbw = null;
        target.mLlXbw = null;
        target.mBtnLl = null;
        target.mPhoneNumber = null;
        target.mPsw = null;
        target.mRememberPswIcon = null;
        target.mRememberPsw = null;
        target.mTvLogin = null;
        target.mTvVersion = null;
        target.mLoginPswContainer = null;
        target.mWaveFzqs = null;
        target.mWaveXbqs = null;
        target.mWaveFzw = null;
        target.mWaveXyw = null;
        target.mWaveXbw = null;
        target.mTvFzqs = null;
        target.mTvXbqs = null;
        target.mTvFzw = null;
        target.mTvXyw = null;
        target.mTvXbw = null;
        target.mBrowLogo = null;
        target.mChangeBrowser = null;
        target.mRootRlView = null;
        target.mWaveKf = null;
        target.mIvKf = null;
        target.mTvKf = null;
        target.mWaveDNext = null;
        target.mIvDNext = null;
        target.mTvDNext = null;

        // Each anonymous listener captured the final target. Detaching it means the view no longer
        // keeps the activity reachable through its click listener.
        llFzqsView.setOnClickListener(null);
        llFzqsView = null;
        llXbqsView.setOnClickListener(null);
        llXbqsView = null;
        llFzwView.setOnClickListener(null);
        llFzwView = null;
        llXywView.setOnClickListener(null);
        llXywView = null;
        llXbwView.setOnClickListener(null);
        llXbwView = null;
        rememberPswView.setOnClickListener(null);
        rememberPswView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        browLogoView.setOnClickListener(null);
        browLogoView = null;
        changeBrowserView.setOnClickListener(null);
        changeBrowserView = null;
        llKfView.setOnClickListener(null);
        llKfView = null;
        llDNextView.setOnClickListener(null);
        llDNextView = null;
    }
}
