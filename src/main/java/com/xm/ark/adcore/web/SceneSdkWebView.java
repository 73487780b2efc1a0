/*
 * The constructor inflates the layout and takes the WebView out of the pull-to-refresh wrapper.
 * init must run before loading, because it installs the clients, turns on JavaScript and DOM
 * storage, and picks the listener. When a page finishes, the loading page is hidden, any refresh
 * ends and completion is reported. A file request stores the page's callback and starts a picker.
 * onFileChosen answers whichever callback is pending and then clears it, so each request is
 * answered once.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * The SDK's web page view: a pull-to-refresh WebView with a loading page over it while a page loads. The page's
 * title, progress and load events go to the host activity when it is a {@link WebEventListener}; a file input
 * opens the system's file picker, whose result the host hands back through {@link #onFileChosen}.
 */
public class SceneSdkWebView extends FrameLayout implements WebViewLifecycle, FileChooserClient.FileChooserCallback {
    /**
     * The host activity checks this request code in onActivityResult before it passes the result
     * to onFileChosen.
     */
    public static final int REQUEST_CHOOSE_FILE = 0x3eb;

    private final CommonPullToRefreshWebView refreshView;
    private final CommonPageLoading pageLoading;
    private final WebView webView;
    /**
     * Starts as an adapter, so the clients can call it even when the context is not a
     * WebEventListener.
     */
    private WebEventListener eventListener = new WebEventAdapter();
    private SceneAdPath adPath;
    /**
     * Pending callback of the multi-file path (showChooser); null when no request is waiting.
     */
    private ValueCallback<Uri[]> filesCallback;
    /**
     * Pending callback of the single-file path (openChooser); null when no request is waiting.
     */
    private ValueCallback<Uri> fileCallback;

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.sceneadsdk_scene_web_view, this);
        refreshView = findViewById(R.id.sceneadsdk_refresh_web_view);
        pageLoading = findViewById(R.id.sceneadsdk_page_loading);
        webView = refreshView.getRefreshableView();
    }

    public void init() {
        if (getContext() instanceof WebEventListener) {
            eventListener = (WebEventListener) getContext();
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                eventListener.onPageStarted(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoading.setVisibility(GONE);
                refreshView.finishRefresh();
                eventListener.onComplete();
            }
        });
        webView.setWebChromeClient(new FileChooserClient(this) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                eventListener.onReceivedTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                eventListener.onProgressChanged(newProgress);
            }
        });
        // A pull reloads the current page, and onPageFinished then ends the refresh.
        refreshView.setOnRefreshListener(layout -> webView.reload());
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    /** Loads {@code url}, with the loading page over it until the page finishes when {@code showLoading}. */
    public void loadWebUrl(String url, boolean showLoading) {
        // An empty or null URL is ignored, and the loading page keeps its current state.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        pageLoading.setVisibility(showLoading ? VISIBLE : GONE);
        webView.loadUrl(url);
    }

    @Override
    public boolean handleBackPress() {
        // The back press is consumed only while the WebView has history; false lets the host close
        // the screen.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        webView.onResume();
    }

    @Override
    public void onPause() {
        webView.onPause();
    }

    public void release() {
        webView.destroy();
    }

    @Override
    public void showChooser(ValueCallback<Uri[]> filePathCallback) {
        filesCallback = filePathCallback;
        // No accept type is passed on this path, so any file type can be picked.
        pickFile("*/*");
    }

    @Override
    public void openChooser(ValueCallback<Uri> uploadFileCallback, String acceptType) {
        fileCallback = uploadFileCallback;
        pickFile(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
    }

    private void pickFile(String type) {
        // The context is cast to Activity, so this view must sit in an activity.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(type);
        ((Activity) getContext()).startActivityForResult(pick, REQUEST_CHOOSE_FILE);
    }

    /** The file picker's result: the chosen file goes to the page, or nothing when the user cancelled. */
    public void onFileChosen(int resultCode, Intent data) {
        // A cancelled picker or missing data gives null. The multi-file callback then receives
        // null, not an empty array.
        Uri chosen = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (filesCallback != null) {
            filesCallback.onReceiveValue(chosen == null ? null : new Uri[]{chosen});
            filesCallback = null;
        }
        if (fileCallback != null) {
            fileCallback.onReceiveValue(chosen);
            fileCallback = null;
        }
    }
}
