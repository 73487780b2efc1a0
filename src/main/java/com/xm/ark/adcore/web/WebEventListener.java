/*
 * Callbacks through which page loading reports its start, title, progress and completion.
 */
package com.xm.ark.adcore.web;

/**
 * desc   : WebView 加载事件回调
 *
 */
public interface WebEventListener {
    
    void onReceivedTitle(String title);
    
    void onProgressChanged(int progress);
    
    void onComplete();
    
    void onPageStarted(String url);
}
