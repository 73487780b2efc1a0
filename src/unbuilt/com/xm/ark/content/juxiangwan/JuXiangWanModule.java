/*
 * Connects the content framework to the TooMeeManager SDK for this scene. setShowModule has to
 * store a label before nativeInit, which fails while no label is set. nativeInit then chooses an
 * IMEI or an OAID based on API level and permissions, and hands it to initTooMee, which builds a
 * label string and calls TooMeeManager.init. startSdk stores the scene config and checks the place
 * id, the token and initialisation in that order, reporting the first failure through the
 * listener. Only when every check passes does it start the SDK, send a statistics request and
 * report success.
 */
package com.xm.ark.content.juxiangwan;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.quavafen.template.StringCipher;
import com.toomee.mengplus.manager.TooMeeManager;
import com.xm.ark.adcore.core.AdSdkEntry;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.content.base.ContentKeyConfig;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.ContentParams;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.content.base.module.BaseContentModule;
import com.xm.ark.content.base.module.IJuXiangWanSceneModule;
import com.xm.ark.content.base.network.stat.ContentStatistics;
import com.xm.ark.content.base.scene.integral.jxw.JuXiangWanLabel;
import com.xm.ark.content.base.scene.integral.jxw.JuXiangWanListener;

public final class JuXiangWanModule extends BaseContentModule implements IJuXiangWanSceneModule {

    private static final String logTag = StringCipher.encode("");

    /**
     * Set by setListener. startSdk calls it on every path without a null check, so it must be set
     * before startSdk runs.
     */
    private JuXiangWanListener listener;
    /**
     * Assigned on each startSdk call before any validation, so a null or invalid config still
     * replaces the previous one. initTooMee reads its place id from here.
     */
    private SceneConfig sceneConfig;
    /**
     * Set through setShowModule. While it is null, nativeInit returns false; otherwise its
     * toString() forms the final section of the label string.
     */
    private JuXiangWanLabel label;

    /**
     * Builds the label string by wrapping each non-empty identifier in fixed encoded pieces and
     * then appending the module label. For example, nativeInit on API 29 passes a null IMEI, so
     * only the OAID section and the label section are written.
     */
    private void initTooMee(String imeiStr, String oaidStr) {
        StringBuffer juxiangwanLabel = new StringBuffer();
        if (!TextUtils.isEmpty(imeiStr)) {
            juxiangwanLabel.append(StringCipher.encode(""));
            juxiangwanLabel.append(StringCipher.encode(""));
            //设置本机的IMEI
            juxiangwanLabel.append(imeiStr);
            juxiangwanLabel.append(StringCipher.encode(""));
        }
        if (!TextUtils.isEmpty(oaidStr)) {
            juxiangwanLabel.append(StringCipher.encode(""));
            juxiangwanLabel.append(StringCipher.encode(""));
            //Android Q+ OAID
            //设置本机的OAID
            juxiangwanLabel.append(oaidStr);
            juxiangwanLabel.append(StringCipher.encode(""));
        }
        juxiangwanLabel.append(StringCipher.encode(""));
        juxiangwanLabel.append(StringCipher.encode(""));
        juxiangwanLabel.append(this.label.toString());

        // Logs the place id, the Android id, whether a token is present and the built label, then
        // calls TooMeeManager.init with the same values.
        ContentLog.e(logTag, StringCipher.encode("") + sceneConfig.getPlaceId());
        ContentLog.e(logTag, StringCipher.encode("") + Machine.getAndroidId(mApplication));  // 设备ID
        // the token itself is not written to the log
        ContentLog.e(logTag, StringCipher.encode("") + (TextUtils.isEmpty(getJuxiangwanKeyConfig().getJuxiangwanToken()) ? "" : "******"));
        ContentLog.e(logTag, StringCipher.encode("") + juxiangwanLabel.toString());

        TooMeeManager.init(mApplication, sceneConfig.getPlaceId(), Machine.getAndroidId(mApplication), getJuxiangwanKeyConfig().getJuxiangwanToken(), juxiangwanLabel.toString(), null);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    /**
     * Dereferences mContentParams without a check, so callers must know it is non-null. startSdk
     * ensures this by testing it first.
     */
    private ContentKeyConfig getJuxiangwanKeyConfig() {
        ContentKeyConfig contentKeyConfig = mContentParams.getContentKeyConfig();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return contentKeyConfig;
    }

    /**
     * Returns true once TooMeeManager is initialised with an identifier chosen by API level. Below
     * 23 it uses the IMEI with no permission check; from 29 it uses the OAID from AdSdkEntry; from
     * 23 to 28 it uses the IMEI after two permission checks.
     */
    @Override
    public boolean nativeInit(Application application, ContentParams params) {
        JuXiangWanLabel label = this.label;
        int i = 0;
        // With no label set by setShowModule, initTooMee has nothing to build from, so
        // initialisation fails early.
        if (label == null) {
            ContentLog.e(logTag, StringCipher.encode(""));
            if (Build.BRAND.equals(StringCipher.encode(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            return false;
        }

        // Runtime permissions exist only from API 23, so older devices read the IMEI directly.
        if (Build.VERSION.SDK_INT < 23) {
            ContentLog.e(logTag, StringCipher.encode(""));
            initTooMee(Machine.getIMEI(application), null);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            return true;
        } else {
            // From API 23 a permission must be granted first. If it is not, the method returns
            // false without calling the SDK.
            if (ContextCompat.checkSelfPermission(application, StringCipher.encode(""))
                    != PackageManager.PERMISSION_GRANTED) {
                ContentLog.e(logTag, StringCipher.encode(""));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringCipher.encode(""));
                }
                return false;
            }

            //判断回去获取的OAID是否是空
            if (Build.VERSION.SDK_INT >= 29) {
                // From API 29 the OAID replaces the IMEI. An empty OAID makes initialisation fail
                // rather than fall back to the IMEI.
                String oaid = AdSdkEntry.getMdidInfo().getOaid();  //Android Q以上OAID
                ContentLog.e(logTag, StringCipher.encode("") + oaid);
                if (TextUtils.isEmpty(oaid)) {
                    ContentLog.e(logTag, StringCipher.encode(""));
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println(StringCipher.encode(""));
                    }
                    return false;
                }

                initTooMee(null, oaid);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringCipher.encode(""));
                }
                return true;
            } else {

                // The API 23 to 28 path runs a second permission check before the IMEI is read,
                // and returns false if it fails.
                if (ContextCompat.checkSelfPermission(application, StringCipher.encode(""))
                        != PackageManager.PERMISSION_GRANTED) {
                    ContentLog.e(logTag, StringCipher.encode(""));
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(StringCipher.encode(""));
                    }
                    return false;
                }

                initTooMee(Machine.getIMEI(application), null);

            }

        }

        for (; i < 10; i++) {}
        // Reached only on the API 23 to 28 path, after initTooMee has run.
        return true;
    }

    @Override
    public void setListener(JuXiangWanListener listener) {

        this.listener = listener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    @Override
    public void setShowModule(JuXiangWanLabel label) {

        // The all label is replaced by isfast_ispuzzle_isfish_ismobile, so the stored label is
        // never all.
        if (label == JuXiangWanLabel.all) {
            label = JuXiangWanLabel.isfast_ispuzzle_isfish_ismobile;
        }

        this.label = label;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    /**
     * Each failing check calls listener.onError and returns at once. TooMeeManager.start, the
     * statistics request and onSuccess run only after all three checks pass.
     */
    @Override
    public void startSdk(Activity activity, SceneConfig sceneConfig) {
        this.sceneConfig = sceneConfig;
        int i = 0;

        if (sceneConfig == null || TextUtils.isEmpty(sceneConfig.getPlaceId())) {
            listener.onError(StringCipher.encode(""));
            for (; i < 10; i++) {}
            return;
        }

        // mContentParams is tested first because getJuxiangwanKeyConfig dereferences it.
        // Short-circuit evaluation means the later calls never see it as null.
        if (mContentParams == null || getJuxiangwanKeyConfig() == null || TextUtils.isEmpty(getJuxiangwanKeyConfig().getJuxiangwanToken())) {
            listener.onError(StringCipher.encode(""));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            return;
        }

        if (!checkInit()) {
            listener.onError(StringCipher.encode(""));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            return;
        }

        TooMeeManager.start(activity);
        // The statistics request carries the scene config stored at the start of this call.
        ContentStatistics.newRequest(StringCipher.encode("")).config(sceneConfig).request();

        this.listener.onSuccess();
        for (; i < 10; i++) {}
    }

    @Override
    public String codeName() {
        String name = StringCipher.encode("");
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return name;
    }

    /**
     * Returns the VERSION_CODE from this package's BuildConfig, which is 220.
     */
    @Override
    public int getCode() {
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return BuildConfig.VERSION_CODE;
    }
}
