// Stand-in for the drama content SDK's live-stream listener (com.bytedance.sdk.dp.ILiveListener). Live streams are
// not rebuilt, so nothing reports to it.
package com.bytedance.sdk.dp;

public interface ILiveListener {
    void onLiveInitResult(boolean isSuccess);
}
