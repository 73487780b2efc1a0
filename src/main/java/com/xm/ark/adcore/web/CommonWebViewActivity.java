/*
 * onCreate sets up the action bar and the fragment, and onBackPressed and onReceivedTitle rely on
 * those fields. They must run after onCreate. The fragment gets the URL and an empty scene path
 * before it is committed into the content container. The activity receives file-picker results and
 * passes them to the SceneSdkWebView it finds by id. Of the WebEventListener callbacks, only the
 * title is used.
 */
package com.xm.ark.adcore.web;

import android.content.Intent;
import android.os.Bundle;

import com.xm.ark.R;
import com.xm.ark.adcore.base.views.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.widget.CommonActionBar;

/**
 * Shows the web page whose URL the Intent carries (WebExtraKeys.EXTRA_URL) in a SceneWebFragment, under an
 * action bar with the page's title. Back goes back through the page's history, then closes the screen.
 */
public class CommonWebViewActivity extends BaseActivity implements WebEventListener {
    private CommonActionBar actionBar;
    private SceneWebFragment webFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_common_web_activity);
        actionBar = findViewById(R.id.sceneadsdk_web_action_bar);
        // The bar's back button goes through onBackPressed, so it steps back through the page
        // first.
        actionBar.setBackButtonOnClickListener(v -> onBackPressed());
        webFragment = SceneWebFragment.newInstance();
        webFragment.setUrl(getIntent().getStringExtra(WebConstants.WebExtraKeys.EXTRA_URL));
        webFragment.setAdPath(new SceneAdPath());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.sceneadsdk_web_content, webFragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // The fragment is asked first; the activity finishes as usual only when the fragment
        // reports nothing handled.
        if (!webFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view is looked up when the result arrives. If the layout has no such view, or the
        // request code differs, the result is dropped.
        SceneSdkWebView webView = findViewById(R.id.sign_fuli_webview);
        if (requestCode == SceneSdkWebView.REQUEST_CHOOSE_FILE && webView != null) {
            webView.onFileChosen(resultCode, data);
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        actionBar.setTitle(title);
    }

    @Override
    public void onProgressChanged(int progress) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onPageStarted(String url) {
    }
}
