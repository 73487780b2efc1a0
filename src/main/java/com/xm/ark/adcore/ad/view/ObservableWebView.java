/*
 * A WebView subclass that only passes the inflater's context and attributes to WebView, adding no
 * behaviour of its own.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView inside CommonPullToRefreshWebView
 */
public class ObservableWebView extends WebView {

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
