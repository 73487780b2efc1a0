// Stand-in for zhpan's ViewPager indicator (com.zhpan.indicator), which no registry serves here: a plain View that
// draws no page dots; the layout gives it its size and background.
package com.zhpan.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
