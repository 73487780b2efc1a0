/*
 * Declares loading of Xiaoman entrance materials, either one or a list, with results reported
 * through listener callbacks. It also declares recording of show and click events, with or without
 * a specific material. FunctionXiaomanEntrance implements all six methods without loading or
 * recording anything, and the listeners passed to it are never called back.
 */
package com.xm.ark.content.base.scene.xiaoman;

import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.quavafen.template.StringCipher;

import java.util.List;

/**
 * 小满入口素材的加载与统计
 */
@Keep
public interface XiaomanEntrance {

    /**
     * 加载一个小满入口的素材
     */
    void loadMaterial(MaterialListener listener);

    /**
     * 加载小满入口的素材列表
     */
    void loadMaterials(MaterialsListener listener);

    /**
     * 统计展示事件
     */
    void statShow();

    /**
     * 统计展示事件
     */
    void statShow(XiaomanEntranceMaterial material);

    /**
     * 统计点击事件。
     */
    void statClick();

    /**
     * 统计点击事件
     */
    void statClick(XiaomanEntranceMaterial material);

    /**
     * Receives either a list of materials or an error code and message from loadMaterials.
     */
    @Keep
    interface MaterialsListener {

        /**
         * 加载素材列表成功
         *
         * @param materials 素材列表
         */
        void onSuccess(@NonNull List<XiaomanEntranceMaterial> materials);

        /**
         * 加载素材列表失败
         *
         * @param code    错误码
         * @param message 错误信息
         */
        void onError(String code, String message);

    }

    /**
     * Receives either a single material or an error code and message from loadMaterial.
     */
    @Keep
    interface MaterialListener {

        /**
         * 加载单个素材成功
         *
         * @param material 素材
         */
        void onSuccess(@NonNull XiaomanEntranceMaterial material);

        /**
         * 加载单个素材失败
         *
         * @param code    错误码
         * @param message 错误信息
         */
        void onError(String code, String message);

    }

    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {

        public FunctionXiaomanEntrance() {
        }

        /**
         * The listener is never invoked, so a caller waiting on onSuccess or onError gets neither.
         */
        @Override
        public void loadMaterial(MaterialListener listener) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.decrypt(""));
            }
        }

        /**
         * The listener is never invoked here either, so no list or error is delivered.
         */
        @Override
        public void loadMaterials(MaterialsListener listener) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.decrypt(""));
            }
        }

        /**
         * None of the four stat methods records an event; each returns without effect whatever
         * material is passed.
         */
        @Override
        public void statShow() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.decrypt(""));
            }
        }

        @Override
        public void statShow(XiaomanEntranceMaterial material) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.decrypt(""));
            }
        }

        @Override
        public void statClick() {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.decrypt(""));
            }
        }

        @Override
        public void statClick(XiaomanEntranceMaterial xiaomanEntranceMaterial) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.decrypt(""));
            }
        }
    }
}
