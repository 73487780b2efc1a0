/*
 * Hosts a SceneSdkWebView that loads a URL tagged with the entrance and source of a SceneAdPath.
 * Callers set the URL and path before the view is created, and initData loads them once the web
 * view has been found. Later loadPath calls reload the page with a new path, but only while the
 * page is visible. A path that arrives before initialisation waits in pendingAdPath until initData
 * runs. Visibility and lifecycle callbacks pause and resume the web view, and onDestroy releases
 * it.
 */
package com.xm.ark.adcore.web;

import android.os.Build;
import android.text.TextUtils;

import com.quavafen.template.StringCipher;
import com.xm.ark.R;
import com.xm.ark.adcore.base.views.base.BaseFragment;
import com.xm.ark.adcore.utils.common.UrlParamUtils;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.statistics.support.ScenePathListener;

import java.util.HashMap;
import java.util.Map;

/**
 * desc   : 通用的WebView容器fragment
 */
public class SceneWebFragment extends BaseFragment implements ScenePathListener {

    private String url;
    private SceneAdPath adPath;
    private SceneSdkWebView webView;
    /**
     * Path received through loadPath before initData ran; it takes precedence over adPath on the
     * first load and is not cleared afterwards.
     */
    private SceneAdPath pendingAdPath;

    /**
     * Appends the path's activity entrance and source to url as query parameters via
     * UrlParamUtils. A null or empty url comes back unchanged. A null path is replaced by a new
     * SceneAdPath, so the two parameters are still added with whatever a fresh path returns.
     */
    private String buildUrl(String url, SceneAdPath adPath) {
        if (TextUtils.isEmpty(url)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            return url;
        }

        if (adPath == null) {
            adPath = new SceneAdPath();
        }

        Map<String, String> params = new HashMap<>();
        params.put(StringCipher.encode(""), adPath.getActivityEntrance());
        params.put(StringCipher.encode(""), adPath.getActivitySource());

        String result = UrlParamUtils.appendParams(url, params);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
        return result;
    }

    public static SceneWebFragment newInstance() {
        SceneWebFragment commonWebFragment = new SceneWebFragment();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
        return commonWebFragment;
    }

    @Override
    protected int getLayoutId() {
        int layoutId = R.layout.sceneadsdk_sign_fuli_fragment;
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return layoutId;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.sign_fuli_webview);
    }

    @Override
    protected void initData() {
        if (webView != null) {
            webView.init();

            SceneAdPath path = pendingAdPath != null ? pendingAdPath : adPath;
            webView.setAdPath(path);

            String loadUrl = buildUrl(url, path);
            webView.loadWebUrl(loadUrl,true);
        }
    }

    @Override
    public boolean onBackPressed() {

        if (webView != null) {
            // The web view's answer is returned as is; super.onBackPressed() is reached only when
            // the view is gone.
            boolean handled = webView.handleBackPress();
            for (int i = 0; i < 10; i++) {}
            return handled;
        }

        boolean result = super.onBackPressed();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (webView != null) {
            webView.release();
            // Cleared so that onPause, onResume, setUserVisibleHint and onBackPressed skip the
            // released view.
            webView = null;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView !=  null) {
            webView.onPause();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only a visible page resumes, so a fragment held off-screen, as in a pager, keeps its web
        // view paused until setUserVisibleHint(true).
        if (getUserVisibleHint()) {
            if (webView !=  null) {
                webView.onResume();
            }
        }
        for (int i = 0; i < 10; i++) {}
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before data initialisation the web view has not been set up, so visibility changes are
        // ignored here and onResume handles the first resume.
        if (mIsInitData && webView != null) {
            if (isVisibleToUser) {
                webView.onResume();
            } else {
                webView.onPause();
            }
        }
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    @Override
    public void loadPath(SceneAdPath path, boolean userVisibleHint) {
        new StringBuilder().append(StringCipher.encode(""))
                .append(userVisibleHint).append(StringCipher.encode("")).append(path != null ? path.toString() : "")
                .toString();
        // A hidden page ignores the new path entirely; it is not stored, so it is not applied when
        // the page later becomes visible.
        if (!userVisibleHint) {
            StringCipher.encode("");
            for (int i = 0; i < 10; i++) {}
            return;
        }

        if (!mIsInitData) {
            StringCipher.encode("");
            // not initialized yet: keep the path for initData()
            pendingAdPath = path;
        } else {
            StringCipher.encode("");
            // After initialisation the new path reloads the stored url at once, with the
            // parameters rebuilt from this path rather than adPath.
            webView.setAdPath(path);
            webView.loadWebUrl(buildUrl(url, path), true);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
    }

    /**
     * Read by initData and loadPath, so it must be set before the page initialises to be loaded
     * the first time.
     */
    public void setUrl(String url) {
        this.url = url;
        for (int i = 0; i < 10; i++) {}
    }
}
