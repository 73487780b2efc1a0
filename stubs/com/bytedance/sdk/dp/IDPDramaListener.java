// Stand-in for the drama content SDK's drama-detail listener (com.bytedance.sdk.dp.IDPDramaListener): the app
// overrides the callbacks it wants.
package com.bytedance.sdk.dp;

public abstract class IDPDramaListener {
    /** The widget now shows episode index (1-based) of drama. */
    public void onDramaEpisodeChange(DPDrama drama, int index) {
    }
}
