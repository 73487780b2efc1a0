package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.xm.ark.R;

/**
 * Shown when a page could not load: a message and a retry button
 */
public class CommonErrorView extends LinearLayout {

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.sceneadsdk_common_error_view, this);
    }

    public void setRefrshBtClickListner(OnClickListener listener) {
        findViewById(R.id.sceneadsdk_error_retry).setOnClickListener(listener);
    }
}
