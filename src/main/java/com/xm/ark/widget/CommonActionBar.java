/*
 * The bar lays itself out horizontally, centred vertically, and inflates its layout into itself,
 * so the back button and title exist once the constructor returns. The title view is cached; the
 * back button is looked up each time a listener is set.
 */
package com.xm.ark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.R;

/**
 * The SDK screens' title bar: a back button and a title
 */
public class CommonActionBar extends LinearLayout {
    private final TextView titleView;

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.sceneadsdk_common_action_bar, this);
        titleView = findViewById(R.id.sceneadsdk_action_bar_title);
    }

    public void setBackButtonOnClickListener(OnClickListener listener) {
        findViewById(R.id.sceneadsdk_action_bar_back).setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
