// Stand-in for the ad SDK's AdData (com.xm.ark ad core), which can't be had here: the data of a loaded ad. No ad is
// bid for here, so its eCPM is 0.
package com.xm.ark.adcore.ad.data;

public class AdData {
    public double getEcpm() {
        return 0;
    }
}
