// Stand-in for the ad SDK's AdRequestData (com.xm.ark ad core), which can't be had here: the answer to an ad
// request, with its price and the four values the app hands on to its back end. No ad is requested here, so the
// price is the eCPM (0) and the values are empty.
package com.xm.ark.adcore.ad.data;

public class AdRequestData extends AdData {
    public double getPrice() {
        return getEcpm();
    }

    public String getFirstValue() {
        return "";
    }

    public String getSecondValue() {
        return "";
    }

    public String getThirdValue() {
        return "";
    }

    public String getFourthValue() {
        return "";
    }
}
