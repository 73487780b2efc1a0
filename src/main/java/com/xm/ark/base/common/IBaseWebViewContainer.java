/*
 * Groups what the script can ask for: screen actions (reload, close, back), the loading page and
 * loading dialog, pull-to-refresh control, on/off switches for back handling, lifecycle
 * forwarding, reloading after login and pulling, reward views, a tip status code, and the view
 * groups that hold native and banner ads.
 */
package com.xm.ark.base.common;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * What a web page's script may ask of the screen that contains it
 */
public interface IBaseWebViewContainer {

    Activity getActivity();

    void reload();

    void close();

    void setActionButtons(String buttonsList);

    void hideLoadingPage();

    void showLoadingPage();

    void pullToRefresh();

    void onRefreshComplete();

    void enableOnBackPressed(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    void enablePullToRefresh(boolean enable);

    void showRewardView(AdModuleExcitationBean adModuleExcitationBean);

    boolean onBackPressed();

    void showExitRewardView(AdModuleExcitationBean adModuleExcitationBean);

    void updateTipStatus(int status);

    ViewGroup getNativeAdGroup();

    ViewGroup getBannerContainer();

    void showLoadingDialog();

    void hideLoadingDialog();
}
