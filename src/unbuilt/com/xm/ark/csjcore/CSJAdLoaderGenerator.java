/*
 * Creates an ad loader only for ad sources whose type matches one fixed value, ignoring case.
 * Construction is handed to CsjLoaderFactory, and any other source type gets null.
 */
package com.xm.ark.csjcore;

import android.content.Context;

import com.quavafen.template.StringCipher;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.CsjLoaderFactory;

public class CSJAdLoaderGenerator implements IAdComponentLoaderGenerator{


    private static final String TAG = StringCipher.encode("");

    /**
     * A null adSource or positionAdConfigItem is tolerated: sourceType then defaults to empty and
     * adType to -1. adType only feeds the message strings, while sourceType also decides whether a
     * loader is built.
     */
    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionAdConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sourceId) {

        String sourceType = "";
        int adType = -1;
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        }

        if (positionAdConfigItem != null) {
            adType = positionAdConfigItem.getAdType();
        }

        String configId = StringCipher.encode("") + sourceId + StringCipher.encode("");

        String adSourceMsg = StringCipher.encode("") + sourceType + StringCipher.encode("") + adType;

        // only the matching source type is handled by this generator
        if (!sourceType.equalsIgnoreCase(StringCipher.encode(""))) {
            adSourceMsg = StringCipher.encode("") + sourceType + StringCipher.encode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.encode(""));
            }
            return null;
        }

        // The factory receives every original argument unchanged. Its result, null included, is
        // returned to the caller as is.
        AdLoader loader = CsjLoaderFactory.createLoader(context, adSource, positionAdConfigItem, adListener, adWorkerParams, sourceId);
        if (loader != null) {
            // The message names the concrete loader class when one was created, and the ad type
            // when none was.
            adSourceMsg = StringCipher.encode("") + loader.getClass().getSimpleName();
        } else {
            adSourceMsg = StringCipher.encode("") + adType + StringCipher.encode("");
        }

        for (int i = 0; i < 10; i++) {}
        return loader;
    }

}
