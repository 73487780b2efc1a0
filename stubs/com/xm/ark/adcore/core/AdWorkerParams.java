// Stand-in for the ad SDK's AdWorkerParams (com.xm.ark ad core), which can't be had here. It holds the container
// that a banner or feed ad is shown into; the stand-in AdWorker puts nothing there.
package com.xm.ark.adcore.core;

import android.view.ViewGroup;

public class AdWorkerParams {
    private ViewGroup bannerContainer;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }
}
