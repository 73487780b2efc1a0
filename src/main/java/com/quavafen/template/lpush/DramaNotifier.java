/*
 * Builds and posts ongoing notifications with custom layouts. There are two paths: a balance card
 * whose layout comes from the stored style (showNotification), and a drama card filled from a
 * fetched or caller-built drama whose cover loads asynchronously (showDramaView). Both paths start
 * from buildNotificationBuilder, pick a layout variant by ROM check and wire a remove button to a
 * broadcast PendingIntent. Style 3 posts ungrouped with id 3; every other style posts grouped
 * under one fixed tag and id, with analytics and a ReminderScheduler record. A static receiver,
 * registered once, re-shows the balance card and steps the widget jump helper.
 */
package com.quavafen.template.lpush;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.StringUtils;
import com.huyi.lib_widget.widgets.manager.WidgetManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tools.base.utils.EventTracker;
import com.quavafen.template.R;
import com.quavafen.template.StringCipher;
import com.quavafen.template.module.launch.LaunchActivity;
import com.quavafen.template.module.newuser.bean.DramaConfigBean;
import com.quavafen.template.pangrowth.drama.DramaDetailActivity;
import com.tools.base.utils.ImageUtils;
import com.tools.base.utils.DateTimeUtils;
import com.obraren.tool.utils.SpUtils;

import java.util.ArrayList;

import unnamed.PushJumpManager;
import unnamed.RedPacketGate;

/**
 * Every member is static, so all state here is per process: the registration flag, the receiver,
 * and the stored last-shown timestamp read through lastShownKey.
 */
public class DramaNotifier {

    // receiver registration flag
    private static boolean receiverRegistered = false;

    private static String unusedTag = StringCipher.encode("");

    // sent date key
    private static String lastShownKey = StringCipher.encode("");

    // broadcast register
    private static BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // The analytics hook is called first so it sees every delivered broadcast, including
            // actions that are ignored below.
            PushAutoTrackHelper.onBroadcastReceiver(this, ctx, intent);

            String action = intent.getAction();

            String msg = StringCipher.encode("") + action;


            // Only the action compared here triggers any work; any other action delivered through
            // the registered filter passes through with no effect.
            if (action != null && action.equals(StringCipher.encode(""))) {
                // The style is reset before showNotification reads getStoredStyle. Timestamps are
                // recorded after the attempt even when showNotification returned early at one of
                // its gates, so canShowNotification counts the attempt either way.
                if (NotifyTimeHelper.INSTANCE.canShowNotification()) {
                    StringCipher.encode("");
                    StringCipher.encode("");
                    NotifyTimeHelper.INSTANCE.resetStyle();

                    showNotification("");

                    NotifyTimeHelper.INSTANCE.recordTimestamps();
                }

                // Runs whether or not a notification was shown; the helper is reset, opened and
                // cleared in that order on each matching broadcast.
                if (WidgetManager.INSTANCE.isWidgetEnabled()) {
                    PushJumpManager.INSTANCE.getHelper().resetJump();
                    PushJumpManager.INSTANCE.getHelper().openJump(ctx);
                    PushJumpManager.INSTANCE.getHelper().clearJump();
                } 
            }
        }
    };

    // notification styles
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;

    // style checking
    private static boolean isStyleThree(int type) {
        return type == TYPE_THREE;
    }

    /**
     * Returns null for a null or empty list, or when no entry matches; null entries are skipped.
     */
    private static DramaConfigBean.Drama findDramaByType(ArrayList<DramaConfigBean.Drama> arrayList, int style) {
        if (arrayList == null || arrayList.size() == 0) {
            return null;
        }


        // type mapping
        int target = (style == TYPE_ONE) ? 1 : 0;

        for (int j = 0; j < arrayList.size(); j++) {
            DramaConfigBean.Drama drama = arrayList.get(j);

            if (drama != null && drama.getType() == target) {
                return drama;
            }
        }

        return null;
    }

    /**
     * Posts with the fixed tag and requestCodeBase id, so each grouped post replaces the previous
     * one rather than stacking. It then sends a tracking event and records the style and tag with
     * ReminderScheduler.
     */
    private static void postGroupedNotification(NotificationCompat.Builder builder,
            NotificationManager manager,
            RemoteViews views, int style,
            String tag) {
        // On O and later, priority comes from the channel importance, so the builder priority is
        // only raised before O. This overrides the PRIORITY_LOW set in buildNotificationBuilder
        // for those older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ResourceHelper.getString(R.string.app_name);
            StringCipher.encode("");
        } else {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        builder.setTicker("", views);
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);

        String group = StringCipher.encode("");
        builder.setGroup(group);

        String tagName = StringCipher.encode("");
        // The tag and id pair identifies the notification to NotificationManager; posting again
        // with the same pair updates it in place.
        int notifyId = PendingIntentFactory.requestCodeBase;

        Notification notification = builder.build();
        manager.notify(tagName, notifyId, notification);
        PushAutoTrackHelper.onNotify(manager, tagName, notifyId, notification);

        StringCipher.encode("");
        String message = String.format(StringCipher.encode(""), StringCipher.encode(style == TYPE_ONE? "" : ""), tag);
        EventTracker.INSTANCE.trackEvent(
            StringCipher.encode(""),
            StringCipher.encode(""),
            StringCipher.encode(""), style, null);

        ReminderScheduler.recordSent(style, tag);
    }

    /**
     * Yields false for a null intent or when the extra is absent.
     */
    public static boolean readFlagExtra(Intent intent) {
        return intent != null && intent.getBooleanExtra(StringCipher.encode(""), false);
    }

    /**
     * Called only for style 3, with the style as id, so this notification uses id 3 and skips the
     * ReminderScheduler record that grouped posts make.
     */
    private static void postNotification(NotificationCompat.Builder builder,
            NotificationManager notificationManager,
            int id, String tag) {
        String tagName = StringCipher.encode("");

        Notification notification = builder.build();
        notificationManager.notify(tagName, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, tagName, id, notification);

        EventTracker.INSTANCE.trackEvent(
            StringCipher.encode(""),
            StringCipher.encode(""),
            StringCipher.encode(""), id, null);

        String logMsg = StringCipher.encode("");
        StringCipher.encode(""); 
    }

    /**
     * Packs the arguments into a throwaway Drama. The style goes into sourceId and the subtitle
     * becomes the cover image that loadBitmap fetches. The card is always shown with TYPE_THREE,
     * whatever style is passed.
     */
    public static void showDramaNotification(int style, String title, String subtitle, int episodeCount, String tag) {
        DramaConfigBean.Drama placeholder = new DramaConfigBean.Drama();
        placeholder.setSourceId(style);
        placeholder.setTitle(title);
        placeholder.setCoverImage(subtitle);
        placeholder.setPlayEpisode(episodeCount);

        showDramaView(TYPE_THREE, placeholder, tag);
    }

    /**
     * The broadcast carries the notification id. PendingIntents match on requestCode plus the
     * intent's action and target, not extras, so callers reusing a requestCode get the same
     * PendingIntent, handled per the factory flags.
     */
    public static PendingIntent buildRemovePendingIntent(int notificationId, int requestCode) {
        Application app = ApplicationHolder.getInstance().getApplication();

        Intent intent = new Intent(StringCipher.encode(""));
        intent.putExtra(StringCipher.encode(""), notificationId);
        int flags = PendingIntentFactory.getPendingIntentFlags();
        PushAutoTrackHelper.hookIntentGetBroadcast(app, requestCode, intent, flags);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(app, requestCode, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, app, requestCode, intent, flags);
        return pendingIntent;
    }

    /**
     * Channels are used only when the device supports them and the app targets O or later. The
     * candidate ids are checked in order and the first existing one is reused; only if none exists
     * is a high-importance channel named after the app created under notificationTag. Older
     * devices get a channel-less builder at PRIORITY_LOW. The result is always ongoing, so the
     * user cannot swipe it away.
     */
    private static NotificationCompat.Builder buildNotificationBuilder(Context ctx, int style) {
        NotificationManager notifManager = ctx.getSystemService(NotificationManager.class);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ctx.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
            String channelName = ctx.getString(R.string.app_name);
            String channelDesc = StringCipher.encode("");

            // reuse the first existing channel of these
            String[] channelCandidates = new String[]{
                StringCipher.encode(""),
                StringCipher.encode(""),
                StringCipher.encode(""),
                StringCipher.encode("")
            };

            String selectedChannelId = null;
            for (int i = 0; i < channelCandidates.length; i++) {
                NotificationChannel existingChannel = notifManager.getNotificationChannel(channelCandidates[i]);
                if (existingChannel != null) {
                    selectedChannelId = existingChannel.getId();
                    break;
                }
            }

            if (selectedChannelId == null) {
                selectedChannelId = PendingIntentFactory.notificationTag;
                NotificationChannel newChannel = new NotificationChannel(selectedChannelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                newChannel.setDescription(channelDesc);
                notifManager.createNotificationChannel(newChannel);
            }

            builder = new NotificationCompat.Builder(ctx, selectedChannelId);
        } else {
            builder = new NotificationCompat.Builder(ctx);
            builder.setPriority(NotificationCompat.PRIORITY_LOW);
        }

        builder.setOngoing(true);

        // NEW_TASK is needed to start an activity from a PendingIntent outside an activity
        // context; CLEAR_TASK makes the launch replace any existing task.
        Intent launchIntent = new Intent();
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        launchIntent.putExtra(StringCipher.encode(""), true);
        launchIntent.putExtra(StringCipher.encode(""), style);
        launchIntent.setClass(ctx, LaunchActivity.class);

        // The style is passed along with the intent, so the PendingIntent the factory returns is
        // built from this style.
        builder.setContentIntent(PendingIntentFactory.getActivityPendingIntent(style, launchIntent));

        if (isCompactStyle(style)) {    // redundant
            builder.setOngoing(true);   // redundant
        } 

        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setWhen(System.currentTimeMillis());
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        return builder;

    }

    /**
     * Falls back to TYPE_FIVE for a null intent or a missing extra; that style takes the balance
     * layout branch in showNotification.
     */
    public static int readStyleExtra(Intent intent) {
        return intent != null ? intent.getIntExtra(StringCipher.encode(""), TYPE_FIVE) : TYPE_FIVE;
    }

    /**
     * Asynchronous: nothing is posted until fetchDramas calls back. For example, target 1 picks
     * the first type-1 drama and shows it with the style-one layout. A failed fetch or no matching
     * drama posts nothing.
     */
    public static void loadAndShowDrama(int target, String tag) {
        StringCipher.encode("");
        StringCipher.encode("");
        DramaFetcher.fetchDramas(new DramaFetcher.DramaCallback() {
            @Override
            public void onDramasLoaded(ArrayList<DramaConfigBean.Drama> arrayList) {
                DramaConfigBean.Drama drama = findDramaByType(arrayList, target);

                if (drama != null) {
                    showDramaView(target, drama, tag);
                } else {
                    StringCipher.encode("");
                    String msg = StringCipher.encode("") + target;
                }
            }

            @Override
            public void onFetchFailed() {
                StringCipher.encode("");
                StringCipher.encode("");
            }
        });
    }

    /**
     * The drama rides along as an extra, so its type must be Serializable or Parcelable for
     * putExtra to accept it; the style is added for the detail screen.
     */
    private static Intent buildDetailIntent(DramaConfigBean.Drama drama, int style) {
        Application app = ApplicationHolder.getInstance().getApplication();

        Intent intent = new Intent(app, DramaDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(StringCipher.encode(""), drama);
        intent.putExtra(StringCipher.encode(""), true);
        intent.putExtra(StringCipher.encode(""), style);
        return intent;
    }

    @SuppressLint("SimpleDateFormat")
    public static void showNotification(String tag) {
        Context ctx = ApplicationHolder.getInstance().getApplication();

        // shown only when the gate is open and a source is set
        if (RedPacketGate.isBlocked() || StringUtils.isEmpty(RedPacketGate.getSource())) {
            String key = StringCipher.encode("");
            StringCipher.encode("");
            return;
        }

        int style = NotifyTimeHelper.INSTANCE.getStoredStyle();

        StringCipher.encode("");
        String message = StringCipher.encode("") + style;


        // readiness
        if (!DeviceState.areNotificationsEnabled(ctx)) {
            StringCipher.encode("");
            StringCipher.encode("");
            EventTracker.INSTANCE.trackEvent(StringCipher.encode(""), 
                StringCipher.encode(""), 
                StringCipher.encode(""), style, null);
            return;
        } 

        NotificationManager notifManager = ctx.getSystemService(NotificationManager.class);

        NotificationCompat.Builder builder = buildNotificationBuilder(ctx, style);

        RemoteViews customView;
        String value;

        // Style 4 uses the style1 layouts. Every other value, including the TYPE_FIVE default from
        // readStyleExtra, uses the style2 layouts showing the stored amount.
        if (style == TYPE_FOUR) {
            value = StringCipher.encode("");
            int layoutId = isXiaomi() ? R.layout.new_noti_style1_xm : R.layout.new_noti_style1;
            customView = new RemoteViews(ctx.getApplicationContext().getPackageName(), layoutId);

            int notifyId = PendingIntentFactory.requestCodeBase;
            customView.setOnClickPendingIntent(R.id.v_remove, buildRemovePendingIntent(notifyId, notifyId));
        } else {
            int layoutId = isXiaomi() ? R.layout.new_noti_style2_xm : R.layout.new_noti_style2;
            customView = new RemoteViews(ctx.getApplicationContext().getPackageName(), layoutId);

            int notifyId = PendingIntentFactory.requestCodeBase;
            customView.setOnClickPendingIntent(R.id.v_remove, buildRemovePendingIntent(notifyId, notifyId));

            // The amount is read fresh on each call, so refreshNotification re-renders the current
            // value. With nothing stored it shows 0.0, because String.valueOf(0.0) is used as-is.
            double amount = SpUtils.getDouble(StringCipher.encode(""), 0.0);

            value = StringCipher.encode("");
            customView.setTextViewText(R.id.tv_state, StringCipher.encode(""));
            customView.setImageViewResource(R.id.tv_btn, R.mipmap.noti_ic_btn_state2);

            // show
            customView.setTextViewText(R.id.tv_money, String.valueOf(amount));
            
            customView.setTextViewText(R.id.tv_money_tips, StringCipher.encode(""));
        }

        // The same RemoteViews serve as both heads-up and collapsed content, so both show
        // identical text.
        builder.setCustomHeadsUpContentView(customView);

        builder.setContent(customView);

        // tracked once per day
        if (!DateTimeUtils.isSameDay(getLastShownTime(), System.currentTimeMillis())) {
            saveLastShownTime();

            EventTracker.trackDetailed(
                StringCipher.encode(""),
                StringCipher.encode(""),
                null, value, null , null , null , null , null , null);

        }
        
        // Style 3 posts with id 3; the others replace the single grouped notification.
        if (isStyleThree(style)) {
            postNotification(builder, notifManager, style, tag);
        } else {
            postGroupedNotification(builder, notifManager, customView, style, tag);
        }

    }

    @SuppressLint("SimpleDateFormat")
    public static void showDramaView(int style, DramaConfigBean.Drama drama, String tag) {
        Context ctx = ApplicationHolder.getInstance().getApplication();
 
        if (drama == null) {
            StringCipher.encode("");
            StringCipher.encode("");
            return;
        }

        if (!DeviceState.areNotificationsEnabled(ctx)) {
            StringCipher.encode("");
            StringCipher.encode("");
            EventTracker.INSTANCE.trackEvent(
                StringCipher.encode(""),
                StringCipher.encode(""),
                StringCipher.encode(""), style, null);
            return;
        }

        NotificationManager notifManager = ctx.getSystemService(NotificationManager.class);

        RemoteViews customView;
        if (style == TYPE_ONE) {
            int layoutId = isXiaomi() ? R.layout.noti_style1_c : R.layout.noti_style1;
            customView = new RemoteViews(ctx.getApplicationContext().getPackageName(), layoutId);

            int notifyId = PendingIntentFactory.requestCodeBase;
            customView.setOnClickPendingIntent(R.id.v_remove, buildRemovePendingIntent(notifyId, notifyId));
        } else if (style == TYPE_TWO) {
            int layoutId = isXiaomi() ? R.layout.noti_style2_c : R.layout.noti_style2;
            customView = new RemoteViews(ctx.getApplicationContext().getPackageName(), layoutId);

            int notifyId = PendingIntentFactory.requestCodeBase;
            customView.setOnClickPendingIntent(R.id.v_remove, buildRemovePendingIntent(notifyId, notifyId));
        } else {
            int layoutId = isXiaomi() ? R.layout.noti_style3_c : R.layout.noti_style3;
            customView = new RemoteViews(ctx.getApplicationContext().getPackageName(), layoutId);

            // show
            String template = StringCipher.encode("");

            // Fills the template with playEpisode, the episodeCount passed to
            // showDramaNotification when called from there.
            String text = String.format(template, drama.getPlayEpisode());
            customView.setTextViewText(R.id.tv_watch_count, text);

            // Uses the style as both id and requestCode, which equals the id postNotification
            // posts with when the style is 3.
            customView.setOnClickPendingIntent(R.id.v_remove, buildRemovePendingIntent(style, style));
        }

        customView.setTextViewText(R.id.tv_title, drama.getTitle());

        // closure reference
        final RemoteViews remoteViews = customView;

        // image loading
        ImageUtils.loadBitmap(drama.getCoverImage(), 126, 126, 6, new ImageUtils.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                // round
                Bitmap rounded = ImageUtils.roundCorners(bitmap, ImageUtils.cornerRadius(6));
                remoteViews.setImageViewBitmap(R.id.iv_cover, rounded);

                // post it as showNotification does, once the cover is in
                NotificationCompat.Builder builder = buildNotificationBuilder(ctx, style);
                builder.setCustomHeadsUpContentView(remoteViews);
                builder.setContent(remoteViews);
                if (isStyleThree(style)) {
                    postNotification(builder, notifManager, style, tag);
                } else {
                    postGroupedNotification(builder, notifManager, remoteViews, style, tag);
                }
            }
        });

    }

    /**
     * The static flag limits registration to once per process. Nothing in this class sets it back
     * to false or unregisters the receiver.
     */
    public static void registerActionReceiver(Context ctx) {
        if (receiverRegistered) {
            return;
        }

        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(StringCipher.encode(""));

        intentFilter.addAction(StringCipher.encode(""));

        intentFilter.addAction(StringCipher.encode(""));

        ctx.registerReceiver(actionReceiver, intentFilter);

        receiverRegistered = true;

    }

    /**
     * The broadcast carries both the drama and an id. PendingIntent matching ignores extras, so
     * reusing a requestCode with this action returns the same PendingIntent, and its extras depend
     * on the factory flags.
     */
    public static PendingIntent buildDramaPendingIntent(DramaConfigBean.Drama drama, int id, int requestCode) {
        Application app = ApplicationHolder.getInstance().getApplication();

        // broadcast carrying the drama
        Intent intent = new Intent(StringCipher.encode(""));
        intent.putExtra(StringCipher.encode(""), drama);
        intent.putExtra(StringCipher.encode(""), id);

        int flags = PendingIntentFactory.getPendingIntentFlags();
        PushAutoTrackHelper.hookIntentGetBroadcast(app, requestCode, intent, flags);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(app, requestCode, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, app, requestCode, intent, flags);
        return pendingIntent;
    }

    /**
     * Re-runs showNotification with an empty tag. Grouped posts reuse one tag and id, so the
     * existing card is updated rather than duplicated.
     */
    public static void refreshNotification() {
        showNotification("");
    }

    /**
     * Selects the alternate layout variants (the _xm and _c resources) used throughout this class.
     */
    private static boolean isXiaomi() {
        return RomUtils.isXiaomi();
    }

    /**
     * Returns 0 when nothing has been saved, which makes the first daily check in showNotification
     * succeed.
     */
    private static Long getLastShownTime() {
        return SpUtils.getLong(lastShownKey, 0L);
    }

    private static void saveLastShownTime() {
        SpUtils.putLong(lastShownKey, System.currentTimeMillis());
    }

    /**
     * True for styles 1, 2 and 3, the styles that have drama-card layouts in showDramaView.
     */
    private static boolean isCompactStyle(int style) {
        return style == TYPE_THREE || style == TYPE_ONE || style == TYPE_TWO;
    }
}
