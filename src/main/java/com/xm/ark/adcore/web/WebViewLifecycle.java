package com.xm.ark.adcore.web;

/**
 * desc   : webview容器后退事件处理接口
 */
public interface WebViewLifecycle {
    
    /**
     * 处理后退按钮
     *
     * @return true 表示拦截了后退事件
     */
    boolean handleBackPress();
    
    void onResume();
    
    void onPause();
}
