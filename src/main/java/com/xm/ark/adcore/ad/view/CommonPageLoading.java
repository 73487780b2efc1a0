/*
 * A square FrameLayout that shows a frame-animated loading image and keeps that animation running
 * only while the layout is visible. After inflation it looks up the image child. onMeasure forces
 * both sides to one fixed dimension resource. setVisibility starts or stops the image's background
 * animation and shows or hides the image before applying the same visibility to the layout itself.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quavafen.template.StringCipher;
import com.xm.ark.R;

public class CommonPageLoading extends FrameLayout {
    /**
     * Set in onFinishInflate, so it is null for instances that are not inflated with that child;
     * setVisibility then changes only the container.
     */
    private ImageView loadingView;
    // Fixed width and height of the loading indicator
    private int loadingSize = getResources().getDimensionPixelOffset(R.dimen.sceneadsdk_progress_loading_bg_width);

    public CommonPageLoading(Context context) {
        this(context, null);
    }

    public CommonPageLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPageLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadingView = findViewById(R.id.sceneadsdk_loading_view);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decode(""));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever super measured, so the parent's constraints and layout params have no
        // effect; width and height both equal loadingSize.
        setMeasuredDimension(loadingSize, loadingSize);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decode(""));
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (loadingView != null) {
            // The cast requires the image's background to be an AnimationDrawable; any other
            // drawable type throws ClassCastException here.
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingView.getBackground();
            // Only VISIBLE reaches this branch; both INVISIBLE and GONE hide the image with GONE.
            if (visibility != GONE && visibility != INVISIBLE) {
                if (animationDrawable != null && !animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
                loadingView.setVisibility(VISIBLE);
            } else {
                loadingView.setVisibility(GONE);
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
            }
        }
        // The layout's own visibility is applied after the child and animation are updated.
        super.setVisibility(visibility);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decode(""));
        }
    }
}
