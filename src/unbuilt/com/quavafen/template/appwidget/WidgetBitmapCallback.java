/*
 * Adapts an image-load callback to a widget update by capturing the widget's RemoteViews, a
 * counter, the context, the item list and the widget id, then passing all of them plus the loaded
 * bitmap to DramaPin2x2WidgetProvider.Companion.onCoverLoadedFor.
 */
package com.quavafen.template.appwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.tools.base.utils.ImageUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class WidgetBitmapCallback implements ImageUtils.BitmapCallback {
    public final RemoteViews views;
    /**
     * Held by reference, so callbacks built with the same instance share one count.
     */
    public final AtomicInteger remainingCount;
    public final Context context;
    public final List items;
    public final int appWidgetId;

    public WidgetBitmapCallback(RemoteViews views, AtomicInteger remainingCount, Context context, List items, int appWidgetId) {
        this.views = views;
        this.remainingCount = remainingCount;
        this.context = context;
        this.items = items;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        DramaPin2x2WidgetProvider.Companion.onCoverLoadedFor(this.views, this.remainingCount, this.context, this.items, this.appWidgetId, bitmap);
    }
}
