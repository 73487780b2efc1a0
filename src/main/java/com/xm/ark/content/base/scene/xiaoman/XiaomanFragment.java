/*
 * Defines what a container needs from Xiaoman content: the Fragment to add, first chance at back
 * presses, XiaomanExtra callbacks, view state through IPluginWithViewState, and release.
 * SimpleXiaomanFragment is a do-nothing implementation that supplies a blank Fragment, never
 * handles back, and ignores extras and view state.
 */
package com.xm.ark.content.base.scene.xiaoman;

import android.os.Build;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.quavafen.template.StringCipher;
import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.IPluginWithViewState;

/**
 * 小满系统的 Fragment
 */
public interface XiaomanFragment extends IPluginWithViewState {

    /**
     * 获取原生的 Fragment
     *
     * @return 原生的 Fragment
     */
    Fragment getNativeFragment();

    /**
     * 返回键按钮点击
     *
     * @return 是否执行了返回事件
     */
    boolean backPressed();

    /**
     * 释放资源
     */
    void destroy();

    /**
     * 设置扩展功能
     *
     * @param xiaomanExtra 扩展功能
     */
    void setExtraFunction(XiaomanExtra xiaomanExtra);


    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {

        public SimpleXiaomanFragment() {
        }

        @Override
        public Fragment getNativeFragment() {
            // A new empty Fragment is created on every call, so each caller gets a different
            // instance.
            Fragment fragment = new Fragment();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.decrypt(""));
            }
            return fragment;
        }

        @Override
        public boolean backPressed() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.decrypt(""));
            }
            // Always false, so the host always falls back to its default back handling.
            return false;
        }

        @Override
        public void destroy() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.decrypt(""));
            }
        }

        @Override
        public void setExtraFunction(XiaomanExtra xiaomanExtra) {
            if (Build.BRAND.equals(StringCipher.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.decrypt(""));
            }
        }

        /**
         * The view state is not stored, so the host never receives loading or error changes from
         * this implementation.
         */
        @Override
        public void setLoading(IPluginViewState viewResponse) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.decrypt(""));
            }
        }
    }
}
