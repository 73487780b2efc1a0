// Stand-in for the drama content SDK's drama-detail parameters (com.bytedance.sdk.dp.DPWidgetDramaDetailParams).
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDramaDetailParams {
    /** Called when the widget's close view is clicked. */
    public View.OnClickListener mCloseListener;
    DPDrama mDrama;
    int mBottomOffset;
    IDPDramaListener mListener;

    public static DPWidgetDramaDetailParams obtain() {
        return new DPWidgetDramaDetailParams();
    }

    public DPWidgetDramaDetailParams drama(DPDrama drama) {
        mDrama = drama;
        return this;
    }

    /** Space kept free under the widget's content, in dp. */
    public DPWidgetDramaDetailParams bottomOffset(int bottomOffset) {
        mBottomOffset = bottomOffset;
        return this;
    }

    public DPWidgetDramaDetailParams listener(IDPDramaListener listener) {
        mListener = listener;
        return this;
    }
}
