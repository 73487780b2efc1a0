/*
 * A SmartRefreshLayout whose content is an ObservableWebView, found by id once inflation finishes.
 * It exposes that web view to callers and offers a reload that switches the layout into its
 * refreshing state.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavafen.template.StringCipher;
import com.xm.ark.R;

public class CommonPullToRefreshWebView extends SmartRefreshLayout {

    /**
     * Null until onFinishInflate runs initWebView.
     */
    private ObservableWebView webView;

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initWebView() {
        webView = findViewById(R.id.swipe_target);
    }

    public <T extends WebView> T getRefreshableView() {
        ObservableWebView view = webView;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.decode(""));
        }
        // Unchecked cast: the caller chooses T, and a T that the view is not throws
        // ClassCastException where the result is assigned.
        return (T) view;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initWebView();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.decode(""));
        }
    }

    public void reload() {
        // Only changes the layout's refresh state; no web view method is called here.
        setStateRefreshing(true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decode(""));
        }
    }
}
