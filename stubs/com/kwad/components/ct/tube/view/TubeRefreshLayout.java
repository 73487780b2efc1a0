// Part of the Kuaishou content SDK stand-in: the pull-to-refresh frame around the drama page's list. Nothing is
// refreshed: the catalogue is read whole.
package com.kwad.components.ct.tube.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TubeRefreshLayout extends FrameLayout {
    private boolean stopNestScrollWhenUpOrCancel = true;

    public TubeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsStopNestScrollWhenUpOrCancel(boolean stop) {
        stopNestScrollWhenUpOrCancel = stop;
    }
}
