/*
 * Lets a view receive the native ad object it should show.
 */
package com.xm.ark.adcore.ad.view;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 获取nativead的对象
 */

public interface NativeAdReceiver {

    void setNativeDate(NativeAd<?> nativeAd);

}
