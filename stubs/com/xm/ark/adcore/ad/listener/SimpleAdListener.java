// Stand-in for the ad SDK's SimpleAdListener (com.xm.ark ad core), which can't be had here: the listener an AdWorker
// reports to, with a no-op for each callback.
package com.xm.ark.adcore.ad.listener;

public class SimpleAdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdShowed() {
    }

    public void onAdShowFailed() {
    }

    public void onVideoFinish() {
    }

    public void onRewardFinish() {
    }

    public void onStimulateSuccess() {
    }

    public void onSkippedVideo() {
    }

    public void onAdClosed() {
    }
}
