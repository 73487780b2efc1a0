/*
 * Shows Xiaoman scene content by first obtaining a SceneConfig, either fetched by scene ID through
 * SceneNetworkController or handed in directly through the arguments. It then loads an inner
 * XiaomanFragment from IXiaomanSceneModule into its child container. Loading and error states
 * appear on its own views, or go to an IPluginViewState when one has been set. A config that
 * arrives while the fragment has no host is held in pendingConfig and shown from onAttach. Back
 * presses and destroy are relayed to the inner fragment, and the container's XiaomanExtra is
 * stored and passed straight on to it.
 */
package com.xm.ark.content.base.scene.xiaoman;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.StringCipher;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.base.views.base.BaseFragment;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.content.R;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.content.base.module.IXiaomanSceneModule;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.content.base.network.SceneNetworkController;
import com.xm.ark.content.base.network.stat.ContentStatistics;

import java.io.Serializable;

/**
 * 按场景 ID 或场景配置加载小满内容的 Fragment
 */
public final class SceneXiaomanFragment extends BaseFragment
        implements Response.Listener<Object>, Response.ErrorListener, IPluginViewState, XiaomanFragment, XiaomanExtra {

    /**
     * Read from the arguments in initData; both requestConfig and the retry button use it.
     */
    private String sceneId;
    /**
     * A config that arrived while getHost() was null; it is cleared once shown.
     */
    private SceneConfig pendingConfig;

    /**
     * Created in showConfig, replaced on each new config and set to null by destroy.
     */
    private XiaomanFragment innerFragment;
    /**
     * Created lazily on the first request and reused on retries.
     */
    private SceneNetworkController networkController;
    /**
     * Kept so it can be handed to an inner fragment created later, since setExtraFunction may be
     * called before showConfig runs.
     */
    private XiaomanExtra extra;
    /**
     * When non-null, loading and error display are delegated here instead of to loadingView and
     * errorView; it is also the view state given to the inner fragment.
     */
    private IPluginViewState pluginViewState;
    private View loadingView;
    private CommonErrorView errorView;

    @Override
    public int getLayoutId() {
        int layoutId = R.layout.content_sdk_fragment_scene_xiaoman;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.decrypt(""));
        }
        return layoutId;
    }

    @Override
    public void initData() {
        // With no arguments nothing is requested or shown.
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // The scene-ID key wins over the config key, the same priority SceneXiaomanActivity uses.
        if (args.containsKey(StringCipher.decrypt(""))) {
            sceneId = args.getString(StringCipher.decrypt(""));
            requestConfig();
        } else if (args.containsKey(StringCipher.decrypt(""))) {
            Serializable response = args.getSerializable(StringCipher.decrypt(""));
            // A value of any other type is skipped without showing the error view.
            if (response instanceof SceneConfig) {
                onResponse((SceneConfig) response);
            }
        }
    }

    private void requestConfig() {
        // 拉取配置
        int i = 0;
        // A missing or empty scene ID cannot be fetched, so the error view is shown at once
        // instead of starting a request.
        if (TextUtils.isEmpty(sceneId)) {
            ContentLog.notSupport(StringCipher.decrypt(""));
            changeError(View.VISIBLE);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.decrypt(""));
            }
            return;
        }
        // Loading is shown before the request starts; changeError hides it on failure, and on
        // success the inner fragment receives this object as its view state and can change it
        // through changeLoading.
        changeLoading(View.VISIBLE);
        if (networkController == null) {
            networkController = new SceneNetworkController(requireContext());
        }
        // Success and failure both come back to this object, through onResponse(Object) and
        // onErrorResponse.
        networkController.getXiaomanConfig(sceneId)
                .success(this)
                .fail(this)
                .requestAfterLogin();
        for (; i < 10; i++) {}
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the controller delivers a SceneConfig; any other type throws
        // ClassCastException.
        onResponse((SceneConfig) response);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decrypt(""));
        }
    }

    public void onResponse(SceneConfig response) {
        // getHost() is null before attach and after detach; showConfig needs requireActivity and
        // the child fragment manager, and requireActivity throws IllegalStateException when there
        // is no host.
        if (getHost() == null) {
            // 尚未附加到宿主，等 onAttach 时再展示
            pendingConfig = response;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.decrypt(""));
            }
            return;
        }
        // Cleared first so that a later onAttach does not show an older config again.
        pendingConfig = null;
        showConfig(response);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decrypt(""));
        }
    }

    private void showConfig(SceneConfig response) {
        // The module chooses the inner fragment from the config's placeId, adId and adInsertId.
        innerFragment = Module.get(IXiaomanSceneModule.class).loadFragment(
                requireActivity(),
                response.placeId,
                response.adId,
                response.adInsertId
        );
        if (extra != null) {
            innerFragment.setExtraFunction(extra);
        }
        // Falls back to this fragment, so the inner fragment's loading and error changes land on
        // this fragment's own views.
        innerFragment.setLoading(pluginViewState == null ? this : pluginViewState);
        // The child fragment manager is used because the inner fragment is nested here; replace
        // swaps out whatever the container held before.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.content_sdk_scene_xiaoman_layout_content, innerFragment.getNativeFragment())
                .commitAllowingStateLoss();

        // A statistics request carrying the config is sent each time a config is shown, including
        // after a retry.
        ContentStatistics.newRequest(StringCipher.decrypt(""))
                .config(response)
                .request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decrypt(""));
        }
    }

    @Override
    public void initView() {
        loadingView = findViewById(R.id.content_sdk_scene_xiaoman_layout_loading);
        errorView = findViewById(R.id.content_sdk_scene_xiaoman_layout_error);
        // Retry runs requestConfig again with the stored sceneId; a fragment started from a config
        // argument has a null sceneId, so retry simply shows the error view again.
        errorView.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                reload(SceneXiaomanFragment.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (Build.BRAND.equals(StringCipher.decrypt(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringCipher.decrypt(""));
                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Shows a config that arrived before attach; it runs after super.onAttach, so the host is
        // available for showConfig.
        if (pendingConfig != null) {
            showConfig(pendingConfig);
            pendingConfig = null;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.decrypt(""));
        }
    }

    @Override
    public void onDestroy() {
        // The inner fragment is released before this fragment's own teardown.
        destroy();
        super.onDestroy();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decrypt(""));
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Falls back to a fixed text when the error is null; a non-null error's getMessage() may
        // itself be null.
        ToastUtils.showShort(volleyError == null ? StringCipher.decrypt("") : volleyError.getMessage());
        changeError(View.VISIBLE);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.decrypt(""));
        }
    }

    @Override
    public Fragment getNativeFragment() {
        if (Build.BRAND.equals(StringCipher.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.decrypt(""));
        }
        // This class is its own native Fragment, so the container adds this instance directly.
        return this;
    }

    @Override
    public boolean backPressed() {
        // Returns false while there is no inner fragment, which lets the activity run its default
        // back handling.
        boolean handled = innerFragment != null && innerFragment.backPressed();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.decrypt(""));
        }
        return handled;
    }

    @Override
    public void destroy() {
        // Setting innerFragment to null makes repeated calls safe: SceneXiaomanActivity.onDestroy
        // and this fragment's own onDestroy both call destroy, and the inner fragment is released
        // only on the first call.
        if (innerFragment != null) {
            innerFragment.destroy();
            innerFragment = null;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.decrypt(""));
        }
    }

    @Override
    public void setExtraFunction(XiaomanExtra extra) {
        // Stored for an inner fragment created later and also applied to the current one, if any.
        this.extra = extra;
        if (innerFragment != null) {
            innerFragment.setExtraFunction(extra);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decrypt(""));
        }
    }

    @Override
    public void setLoading(IPluginViewState viewResponse) {
        // Also changes the fallback that showConfig gives to the next inner fragment.
        this.pluginViewState = viewResponse;
        if (innerFragment != null) {
            innerFragment.setLoading(viewResponse);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.decrypt(""));
        }
    }

    @Override
    public void changeError(int visibility) {
        // With no delegate, the local branch also hides loadingView, so loading and error are
        // never both shown on this fragment's views.
        if (pluginViewState != null) {
            pluginViewState.changeError(visibility);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.decrypt(""));
            }
        } else {
            if (visibility == View.VISIBLE) {
                ViewUtils.show(errorView);
            } else {
                ViewUtils.hide(errorView);
            }
            ViewUtils.hide(loadingView);
            for (int i = 0; i < 10; i++) {}
        }
    }

    @Override
    public void changeLoading(int visibility) {
        // With no delegate, the local branch also hides errorView, so a retry clears a previous
        // error.
        if (pluginViewState != null) {
            pluginViewState.changeLoading(visibility);
            if (Build.BRAND.equals(StringCipher.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.decrypt(""));
            }
        } else {
            if (visibility == View.VISIBLE) {
                ViewUtils.show(loadingView);
            } else {
                ViewUtils.hide(loadingView);
            }
            ViewUtils.hide(errorView);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.decrypt(""));
            }
        }
    }

    @Override
    public void onFinishActivity() {
        // Without a stored extra the call is dropped.
        if (extra != null) {
            extra.onFinishActivity();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decrypt(""));
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        // Forwards the title upward; a null extra drops it.
        if (extra != null) {
            extra.onReceivedTitle(title);
        }
        if (Build.BRAND.equals(StringCipher.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.decrypt(""));
        }
    }

    /**
     * Static entry point used by the error view's retry button.
     */
    public static void reload(SceneXiaomanFragment fragment) {
        fragment.requestConfig();
        for (int i = 0; i < 10; i++) {}
    }
}
