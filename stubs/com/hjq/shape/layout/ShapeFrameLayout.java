// Stand-in for hjq ShapeView's ShapeFrameLayout (com.hjq.shape), which is not served by a registry here: a plain
// FrameLayout; the shape attributes of the original are not read, so the layout gives it its background.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShapeFrameLayout extends FrameLayout {
    public ShapeFrameLayout(Context context) {
        super(context);
    }

    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
