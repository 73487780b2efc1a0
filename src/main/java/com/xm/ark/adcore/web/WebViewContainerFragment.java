/*
 * Gives a BaseFragment the IBaseWebViewContainer interface with no web view behind it. Every void
 * container command returns without changing any state, and both view getters return null. Back
 * presses are reported as unhandled, and the layout id is 0. A caller can hold it wherever an
 * IBaseWebViewContainer is needed, but no call changes what is shown.
 */
package com.xm.ark.adcore.web;

import android.os.Build;
import android.view.ViewGroup;

import com.quavafen.template.StringCipher;
import com.xm.ark.adcore.base.views.base.BaseFragment;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.IBaseWebViewContainer;

public class WebViewContainerFragment extends BaseFragment implements IBaseWebViewContainer {
    /**
     * No-argument constructor with no setup, so the system can recreate the fragment from saved
     * state.
     */
    public WebViewContainerFragment() {
        
    }
    
    /**
     * Nothing is looked up from a layout, so no views exist for the container methods to act on.
     */
    @Override
    protected void initView() {
        
    }
    
    @Override
    protected int getLayoutId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
        // 0 is not a valid resource id, so the base class gets no real layout.
        return 0;
    }
    
    /**
     * Loads nothing; there is no URL field or web view to prime.
     */
    @Override
    protected void initData() {
        
    }
    
    @Override
    public void reload() {
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }
    
    @Override
    public void close() {
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }
    
    @Override
    public void setActionButtons(String buttonsList) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }
    
    @Override
    public void hideLoadingPage() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }
    
    @Override
    public void showLoadingPage() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }
    
    @Override
    public void pullToRefresh() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }
    
    @Override
    public void onRefreshComplete() {
        for (int i = 0; i < 10; i++) {}
    }
    
    /**
     * The flags given here and in the next three methods are not stored, so later behaviour does
     * not depend on them.
     */
    @Override
    public void enableOnBackPressed(boolean enable) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }
    
    @Override
    public void enableOnResumeOnPause(boolean enable) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }
    
    @Override
    public void enableReloadWhenLogin(boolean enable) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
    }
    
    @Override
    public void enablePullToRefresh(boolean enable) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
    }
    
    /**
     * The bean is ignored and no reward view is shown; the same holds for showExitRewardView.
     */
    @Override
    public void showRewardView(AdModuleExcitationBean adModuleExcitationBean) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }
    
    @Override
    public boolean onBackPressed() {
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        // false reports the back press as not consumed, leaving it to the caller.
        return false;
    }
    
    @Override
    public void showExitRewardView(AdModuleExcitationBean adModuleExcitationBean) {
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }
    
    /**
     * The status value is neither recorded nor range-checked.
     */
    @Override
    public void updateTipStatus(int status) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }
    
    @Override
    public ViewGroup getNativeAdGroup() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
        // Always null, so callers must check before attaching a native ad view.
        return null;
    }
    
    @Override
    public ViewGroup getBannerContainer() {
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        // Also always null, so banner placement needs the same check.
        return null;
    }
    
    @Override
    public void showLoadingDialog() {
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }
    
    @Override
    public void hideLoadingDialog() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }
}
