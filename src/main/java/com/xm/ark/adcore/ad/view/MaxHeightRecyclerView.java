/*
 * A RecyclerView whose height can be capped by an optional maxHeight XML attribute. Constructors
 * that receive attributes read the value. If it is positive, onMeasure swaps the parent's height
 * spec for an AT_MOST spec of that size, so the list wraps its content up to the cap.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.template.StringCipher;
import com.xm.ark.R;

/**
 * 自定义RecyclerView
 */
public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeight;

    /**
     * No attributes are read here, so maxHeight stays 0 and there is no cap.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // When the attribute is absent, the current value (0) is kept. match_parent and
        // wrap_content come back as negative values, so they also leave the cap off.
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Example: with maxHeight 300px, content 500px tall measures 300 and content 200px tall
        // measures 200. The parent's height limit is dropped, even if it is smaller than
        // maxHeight.
        super.onMeasure(widthSpec, maxHeight > 0 ? View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) : heightSpec);
        if (Build.BRAND.equals(StringCipher.decode(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.decode(""));
            }
        }
    }
}
