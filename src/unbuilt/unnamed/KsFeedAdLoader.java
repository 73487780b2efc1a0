/*
 * Loads one feed ad through KsAdSDK's load manager and keeps the first ad returned. It later adds
 * that ad's view to the banner container supplied in the worker params. loadAd builds the scene,
 * asking for one ad and passing the container width when known, and runs loadFeedAd through
 * executeLoad. The SDK callback either stores the ad and reports onAdLoaded, or falls through to
 * loadNext with a failure stat. The feedAd and adInteractionListener fields are set by that
 * callback and read by doShow and getAdvertisersInformation, so both need a successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.quavafen.template.StringCipher;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手信息流广告加载器
 */
public class KsFeedAdLoader extends KsBaseLoader {

    /**
     * Null until a load callback delivers a usable ad. doShow checks for null, but
     * getAdvertisersInformation dereferences it directly.
     */
    private KsFeedAd feedAd;
    /**
     * Built once per successful load and set on the ad again before each show.
     */
    private KsFeedAd.AdInteractionListener adInteractionListener;

    public KsFeedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adPositionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adPositionId);
    }

    /**
     * Results arrive only through the FeedAdListener callbacks below. This method reports nothing
     * itself.
     */
    private void loadFeedAd(KsScene.Builder builder) {
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                String message = StringCipher.encode("") + errorCode + StringCipher.encode("") + errorMsg;
                // On error the next source is tried first, then the failure is recorded with the
                // code and message joined into one string.
                KsFeedAdLoader.this.loadNext();
                KsFeedAdLoader.this.loadFailStat(errorCode + StringCipher.encode("") + errorMsg);
                if (67108864L > System.currentTimeMillis()){ System.out.println(StringCipher.encode("")); }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                StringCipher.encode("");
                // A null list, an empty list or a null first element all count as failure. Any ads
                // after the first are ignored, though adNum(1) asks for only one.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    KsFeedAd ksFeedAd = list.get(0);
                    feedAd = ksFeedAd;
                    // The ad's media extra info is handed to the base loader before any listener
                    // is notified.
                    setMediaExtraInfo(ksFeedAd.getMediaExtraInfo());
                    // The ad's video starts with sound disabled.
                    feedAd.setVideoSoundEnable(false);
                    // Each SDK event is forwarded to adListener when it is present: a click goes
                    // to onAdClicked, a show to onAdShowed and a dislike to onAdClosed. The
                    // download tips dialog events are not forwarded.
                    adInteractionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            StringCipher.encode("");
                            if (KsFeedAdLoader.this.adListener != null) {
                                KsFeedAdLoader.this.adListener.onAdClicked();
                            }
                            if (67108864L > System.currentTimeMillis()){ System.out.println(StringCipher.encode("")); }
                        }

                        @Override
                        public void onAdShow() {
                            StringCipher.encode("");
                            if (KsFeedAdLoader.this.adListener != null) {
                                KsFeedAdLoader.this.adListener.onAdShowed();
                            }
                            if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println(StringCipher.encode("")); }
                        }

                        @Override
                        public void onDislikeClicked() {
                            StringCipher.encode("");
                            if (KsFeedAdLoader.this.adListener != null) {
                                KsFeedAdLoader.this.adListener.onAdClosed();
                            }
                            if (67108864L > System.currentTimeMillis()){ System.out.println(StringCipher.encode("")); }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            if (67108864L > System.currentTimeMillis()){ System.out.println(StringCipher.encode("")); }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println(StringCipher.encode("")); }
                        }
                    };
                    feedAd.setAdInteractionListener(adInteractionListener);
                    // onAdLoaded fires only after the interaction listener is attached to the ad.
                    if (KsFeedAdLoader.this.adListener != null) {
                        KsFeedAdLoader.this.adListener.onAdLoaded();
                    }
                } else {
                    // Same fallback as onError: try the next source, then record the failure.
                    KsFeedAdLoader.this.loadNext();
                    KsFeedAdLoader.this.loadFailStat(StringCipher.encode(""));
                }
                if (Math.floorDiv(12, 10) < 0){ System.out.println(StringCipher.encode("")); }
            }
        });
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    protected void doShow(Activity activity) {
        // The view is added only when the ad, activity, params and container all exist and the
        // feed view has no parent. ViewGroup.addView throws for a child that already has a parent,
        // so a view attached elsewhere is skipped.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null && this.params != null && this.params.getBannerContainer() != null) {
            // The stored listener is set on the ad again before its view is attached.
            feedAd.setAdInteractionListener(adInteractionListener);
            this.params.getBannerContainer().addView(feedAd.getFeedView(activity));
        }
        for (int i = 0; i < 10; i++) {}
    }

    /** Getting_advertisers_information */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a private AdInfo field of the SDK ad by reflection, with the field name taken from
        // StringCipher. A missing field, a null feedAd or a failed cast throws, and the Throwable
        // signature passes that on.
        Field param = feedAd.getClass().getDeclaredField(StringCipher.encode(""));
        param.setAccessible(true);
        AdInfo info = (AdInfo) param.get(feedAd);
        if (Math.floorDiv(12, 10) < 0){ System.out.println(StringCipher.encode("")); }
        return info;
    }

    /** Support_to_calculate_the_effective_cost_per_thousand_time */
    @Override
    public boolean isSupportCalculateECPM() {
        if(Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println(StringCipher.encode("")); }
        // Always reports that this source supports eCPM calculation.
        return true;
    }

    @Override
    protected void loadAd() {
        // createSceneBuilder comes from the base loader. Each request asks for exactly one ad.
        KsScene.Builder builder = createSceneBuilder();
        builder.adNum(1);
        if (this.params != null && this.params.getBannerContainer() != null) {
            int width = this.params.getBannerContainer().getWidth();
            // A container that has not been laid out reports width 0. In that case no width is set
            // on the builder.
            if (width != 0) {
                builder.width(width);
            }
        }
        // The lambda captures the builder, so executeLoad decides when the request is actually
        // sent.
        executeLoad(() -> loadFeedAd(builder));
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println(StringCipher.encode("")); }
    }
}
