/*
 * An interaction ad source that loads Baidu native feed ads through BaiduNativeManager and shows
 * the first one returned. loadAfterInit sends the request. On success it keeps the first
 * NativeResponse, prices it when bidding is on, wraps it as nativeAdData and notifies the
 * listener. On failure it records a fail stat and calls loadNext. doShow attaches a listener that
 * reports bidding success when the ad is shown. biddingECPMLoss reports a loss through the same
 * stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.quavafen.template.StringCipher;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdListenerWrapper;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduInteractionAd extends AbstractAdSource {

    /**
     * Created once per instance for this source's positionId.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * 加载到的首条广告
     */
    private NativeResponse nativeResponse;

    public BaiduInteractionAd(Context context, AdSource adData, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adPositionId) {
        super(context, adData, positionConfigItem, adListener, adWorkerParams, adPositionId);
        // positionId is read from the superclass, so this line must come after the super call.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader loseBiddingList) {
        // The superclass handling runs first. The Baidu loss notice is sent only if a response was
        // loaded, because there is nothing to report against otherwise.
        super.biddingECPMLoss(loseBiddingList);
        if (nativeResponse != null) {
            String winNurl = getFailReason();
            // The loss notice carries the reason from getFailReason and the parameter map built
            // from loseBiddingList.
            HashMap<String, Object> map = buildFailParams(loseBiddingList);
            String msg = StringCipher.encode("") + getSource().getSourceType() + StringCipher.encode("") + positionId
                    + StringCipher.encode("") + winNurl + StringCipher.encode("") + map.toString();
            nativeResponse.biddingFail(winNurl, map);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        // Tells the framework this source fills an interaction slot.
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return supportCalculateECPM;
    }

    @Override
    protected void loadAfterInit() {

        // The request parameters come from the superclass's request builder.
        RequestParameters parameters = createRequestBuilder().build();

        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringCipher.encode("");
                // A null or empty list counts as a failed load. The stat is recorded, the loader
                // moves on to the next source, and onAdLoaded is not fired.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringCipher.encode(""));
                    loadNext();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(StringCipher.encode(""));
                    }
                    return;
                }

                //加载成功
                nativeResponse = list.get(0);
                // Only the first response is kept. When bidding is on, its eCPM level is converted
                // to a price and set as this source's current eCPM.
                if (isBiddingEnabled()) {
                    double ecpmPrice = calculateEcpmPrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
                // Stored as nativeAdData, which doShow later checks and renders.
                NativeAd nativeAdWrapper = new NativeAdWrapper(context, nativeResponse, adListener);
                nativeAdData = nativeAdWrapper;
                // adListener may be null, in which case the load finishes without a callback.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                String errorCode = code + StringCipher.encode("") + message;
                String msg = StringCipher.encode("");
                msg = msg + errorCode;
                // onNativeFail and onNoAd handle errors the same way: the code and message are
                // joined into the error string, the failure is recorded, and loading continues
                // with loadNext.
                loadFailStat(errorCode);
                loadNext();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringCipher.encode(""));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                String errorCode = code + StringCipher.encode("") + message;
                String msg = StringCipher.encode("");
                msg = msg + errorCode;
                loadFailStat(errorCode);
                loadNext();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringCipher.encode(""));
                }
            }

            @Override
            public void onLpClosed() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringCipher.encode(""));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringCipher.encode("");
                if (Build.BRAND.equals(StringCipher.encode(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringCipher.encode(""));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                StringCipher.encode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringCipher.encode(""));
                }
            }
        });
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // If no load succeeded, nativeAdData is null and no show listener is attached, but
        // renderNativeInteraction is still called.
        if (nativeAdData != null) {
            // AdListenerWrapper passes callbacks on to adListener. onAdShowed is overridden so
            // that it also reports the winning bid after the normal handling.
            nativeAdData.setAdListener(new AdListenerWrapper(adListener, null){
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (isBiddingEnabled() && nativeResponse != null) {
                            String msg = StringCipher.encode("") + getSource().getSourceType() + StringCipher.encode("") + positionId
                                            + StringCipher.encode("") + nativeResponse.getECPMLevel();
                            // Bidding success is reported at show time, using the response's own
                            // eCPM level as the price.
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(StringCipher.encode(""));
                    }
                }
            });
        }
        renderNativeInteraction(activity);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    @Override
    protected Object getRawResponse() throws Throwable {
        // Reads a field of the SDK response object by reflection. The field name comes from
        // StringCipher, and any reflection error is thrown to the caller.
        Object rawResponse = ReflectUtils.reflect(nativeResponse).field(StringCipher.encode("")).get();
        for (int i = 0; i < 10; i++) {
        }
        return rawResponse;
    }
}
