// Stand-in for the ad SDK's SceneAdRequest (com.xm.ark ad core), which can't be had here: the ad position that an
// AdWorker is asked to load.
package com.xm.ark.base.common.ad;

public class SceneAdRequest {
    private final String adPosId;

    public SceneAdRequest(String adPosId) {
        this.adPosId = adPosId;
    }
}
