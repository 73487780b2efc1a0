/*
 * Static Android view helpers for toasts, layout sizing, view geometry, text fitting, unit
 * conversion and cached display metrics. Every public toast method funnels into showToastInternal,
 * which hops to the main looper when needed. There it gives a global ToastInterceptor first
 * refusal, then a ToastView context, then a platform Toast. setLayoutSizeIfChanged and setMargins
 * take NO_CHANGE to leave a dimension alone, whereas setLayoutSize uses Integer.MIN_VALUE. Screen
 * size and density are cached in static fields after the first successful read and are not
 * refreshed afterwards.
 */
package com.bytedance.common.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

/**
 * Holds only static members; the private constructor blocks instances.
 */
@Deprecated
public final class UiUtils {
    private UiUtils() {
    }

    /**
     * Compares the calling thread's Looper with the main one; a thread that never prepared a
     * Looper gets null and so reports false.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * The string is resolved through context here, so context must be non-null for this call,
     * unlike showToast.
     */
    public static void showIconToastRes(Context context, int icon, int resId) {
        showIconToast(context, icon, context.getString(resId));
    }

    public static void showToastRes(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    /**
     * Uses no icon (0) and a centered short toast.
     */
    public static void showToast(Context context, String text) {
        showIconToast(context, 0, text);
    }

    /**
     * Counts above 10000 are divided by 10000, formatted to one decimal in the default locale and
     * suffixed with 万, and a trailing zero digit drops the last two characters. For example, 12345
     * gives "1.2万", 20000 gives "2.0" then "2万", and 99999 rounds to "10.0" then "10万". Exactly
     * 10000 is not above the threshold and stays "10000".
     */
    public static String formatCount(int count) {
        if (count > 10000) {
            String ret = String.format(Locale.getDefault(), "%.1f", count * 1.0 / 10000);
            if ('0' == ret.charAt(ret.length() - 1)) {
                return ret.substring(0, ret.length() - 2) + "万";

            } else {
                return ret + "万";
            }
        }
        return String.valueOf(count);
    }

    /**
     * Does nothing for a null view, a detached view or a parent that is not a ViewGroup; removal
     * errors are logged, not thrown.
     */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        try {
            ((ViewGroup) parent).removeView(view);
        } catch (Exception e) {
            LogUtils2.logException(e);
        }
    }

    /**
     * Only logs through LogUtils2 off the main thread; it never throws, so execution continues.
     */
    public static void assertMainThread() {
        boolean isMain = UiUtils.isMainThread();
        if (isMain) {
            return;
        }
        LogUtils2.logError("not in UI thread");
    }

    // Integer.MIN_VALUE leaves the dimension unchanged; the params are not re-applied.
    public static void setLayoutSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        if (width != Integer.MIN_VALUE) {
            params.width = width;
        }
        if (height != Integer.MIN_VALUE) {
            params.height = height;
        }
    }

    /**
     * Null counts as not visible, and INVISIBLE and GONE both return false.
     */
    public static boolean isViewVisible(View view) {
        if (view == null) {
            return false;
        }
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Unlike the other resource-based toast methods, it checks context before resolving resId and
     * skips empty strings; it is the only entry point passing LENGTH_LONG.
     */
    public static void showLongToastRes(Context context, int icon, int resId) {
        if (context == null) {
            return;
        }
        String content = context.getString(resId);
        if (StringUtils2.isEmpty(content)) {
            return;
        }
        showToastInternal(context, icon, content, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    public static void showIconToastText(Context context, int icon, String text) {
        showIconToast(context, icon, text);
    }

    public static void showIconToast(final Context context, final int icon, final String text) {
        showToastInternal(context, icon, text, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showToastWithGravity(Context context, final String text, int gravity) {
        showToastInternal(context, 0, text, Toast.LENGTH_SHORT, gravity);
    }

    public static void showToastResWithGravity(Context context, int resId, int gravity) {
        showToastWithGravity(context, context.getString(resId), gravity);
    }

    /**
     * Every toast path ends here, and a null context or empty text drops the request. Off the main
     * thread the same arguments are reposted to the main Looper and re-enter this method, so the
     * interceptor and views are touched only on the main thread.
     */
    private static void showToastInternal(final Context context, final int icon, final String text, final int length, final int gravity) {
        if (context == null || StringUtils2.isEmpty(text)) {
            return;
        }

        if (!UiUtils.isMainThread()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    showToastInternal(context, icon, text, length, gravity);
                }
            });
        } else {
            // A registered interceptor returning true consumes the toast, and nothing else is
            // shown.
            if (toastInterceptor != null) {
                if (toastInterceptor.interceptToast(context, icon, text, length, gravity)) {
                    return;
                }
            }
            // A context implementing ToastView draws its own toast: LENGTH_LONG maps to showLong
            // and LENGTH_SHORT to 2000 ms. Any other length value is passed through as a
            // millisecond duration, so 3500 shows for 3500 ms.
            if (context instanceof ToastView) {
                if (length == Toast.LENGTH_LONG) {
                    ((ToastView) context).showLong(icon, text);
                } else {
                    int showDuration = 2000;
                    if (length != Toast.LENGTH_SHORT) {
                        showDuration = length;
                    }

                    ((ToastView) context).show(icon, text, showDuration, gravity);
                }
            } else {
                // Otherwise a platform Toast is built with the given length and gravity and zero
                // offsets; failures are logged.
                try {
                    Toast toast = Toast.makeText(context, text, length);
                    if (toast != null) {
                        toast.setGravity(gravity, 0, 0);
                        toast.show();
                    }
                } catch (Exception e) {
                    LogUtils2.logException(e);
                }
            }
        }
    }

    /**
     * Output holder for ellipsizeText: the text to draw and its width in pixels.
     */
    public static class TruncatedText {
        public String text;
        public int width;
    }

    /**
     * Single static instance that callers may pass as ellipsizeText's output; each call overwrites
     * both fields, so results must be read before the next call.
     */
    public static TruncatedText sharedTruncatedText = new TruncatedText();


    /**
     * Returns the position among the parent's children, or -1 for a null view, a detached view or
     * a parent that is not a ViewGroup.
     */
    public static int getChildIndex(View view) {
        if (view == null) {
            return -1;
        }
        int index = -1;
        if (view.getParent() != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                index = ((ViewGroup) parent).indexOfChild(view);
            }
        }
        return index;
    }

    /**
     * Walks up from view, adding each level's left/top and subtracting each intermediate parent's
     * scroll, and stops at ancestorView, whose own scroll is not subtracted. The float sum is
     * rounded by adding 0.5 and truncating. Example: a child at left 10 inside a parent at left 30
     * scrolled by 5 gives 10 + 30 - 5 = 35. Returns null, after logging, for null arguments or
     * when the chain ends without reaching ancestorView.
     */
    public static int[] getOffsetInAncestor(View view, View ancestorView) {
        if (view == null || ancestorView == null) {
            LogUtils2.logError("invalid params: child:" + view + ",ancestor:" + ancestorView);
            return null;
        }

        int result[] = new int[2];
        float[] position = new float[]{0, 0};
        position[0] += view.getLeft();
        position[1] += view.getTop();
        ViewParent viewParent = view.getParent();
        boolean findAncestor = false;
        while (viewParent instanceof View) {
            final View viewParentElement = (View) viewParent;
            if (viewParent == ancestorView) {
                findAncestor = true;
                break;
            }

            position[0] -= viewParentElement.getScrollX();
            position[1] -= viewParentElement.getScrollY();
            position[0] += viewParentElement.getLeft();
            position[1] += viewParentElement.getTop();

            viewParent = viewParentElement.getParent();
        }

        if (!findAncestor) {
            LogUtils2.logError("ancestorView:" + ancestorView + " is not the ancestor of child : " + view);
            return null;
        }

        result[0] = (int) (position[0] + HALF);
        result[1] = (int) (position[1] + HALF);

        return result;
    }

    // Writes the window position of target relative to base into location,
    // optionally pointing at the center of target.
    public static void getRelativeLocation(View base, View target, int[] location, boolean center) {
        if (base == null || target == null || location == null || location.length < 2) {
            return;
        }

        // location doubles as scratch space: base's window position is read into it and saved
        // before target's position overwrites it.
        base.getLocationInWindow(location);
        final int baseX = location[0];
        final int baseY = location[1];
        target.getLocationInWindow(location);
        int x = location[0] - baseX;
        int y = location[1] - baseY;
        // Centering adds half the target's size, truncated, so a 25 x 10 target adds 12 and 5.
        if (center) {
            final int width = target.getWidth();
            final int height = target.getHeight();
            x += width / 2;
            y += height / 2;
        }
        location[0] = x;
        location[1] = y;
    }

    @SuppressLint("NewApi")
    public static void setMaxLinesCompat(TextView textView, int maxLine) {
        // Line counts of zero or less are ignored.
        if (textView == null || maxLine <= MAX_LINES_IGNORE) {
            return;
        }

        // getMaxLines exists only from Jelly Bean, so the unchanged-value shortcut is skipped on
        // older releases, where the setters always run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int oldMax = textView.getMaxLines();
            if (oldMax == maxLine) {
                return;
            }
        }

        // setSingleLine runs before setMaxLines so that the final limit is the requested one
        // rather than whatever setSingleLine leaves.
        if (maxLine == 1) {
            textView.setSingleLine(true);
        } else {
            textView.setSingleLine(false);
        }
        textView.setMaxLines(maxLine);
    }

    @SuppressLint("NewApi")
    public static void setMinimumHeightCompat(View view, int height) {
        if (view == null) {
            return;
        }

        // Same Jelly Bean guard as setMaxLinesCompat: older releases can't read the current
        // minimum, so they always set it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int oldHeight = view.getMinimumHeight();
            if (oldHeight == height) {
                return;
            }
        }
        view.setMinimumHeight(height);
    }

    /**
     * Skips the update only when both requested values already match. A NO_CHANGE (-3) side is
     * left as is, and setLayoutParams is called afterwards so that the new size triggers a layout
     * pass, unlike setLayoutSize.
     */
    public static void setLayoutSizeIfChanged(View view, int width, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }

        if (params.width == width
                && params.height == height) {
            return;
        }

        if (width != NO_CHANGE) {
            params.width = width;
        }

        if (height != NO_CHANGE) {
            params.height = height;
        }
        view.setLayoutParams(params);
    }


    /**
     * The work is posted, so the hit rect is read later from the message loop rather than at call
     * time. Offsets are added to the edges, so negative left/top and positive right/bottom enlarge
     * the area; for example, left -20 moves the left edge 20 px outward. The TouchDelegate goes on
     * the parent, replacing any delegate it had, and nothing happens if the parent is not a View.
     */
    public static void expandTouchArea(final View bigView, final int left, final int top, final int right, final int bottom) {
        bigView.post(new Runnable() {

            @Override
            public void run() {
                Rect bounds = new Rect();
                bigView.getHitRect(bounds);
                bounds.top += top;
                bounds.bottom += bottom;
                bounds.left += left;
                bounds.right += right;

                TouchDelegate touchDelegate = new TouchDelegate(bounds, bigView);
                if (View.class.isInstance(bigView.getParent())) {
                    ((View) bigView.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * Enabling sets both the listener and clickability; disabling clears the listener and makes
     * the view non-clickable.
     */
    public static void setClickListenerEnabled(boolean enabled, View v, View.OnClickListener listener) {
        if (v == null) {
            return;
        }
        if (enabled) {
            v.setOnClickListener(listener);
            v.setClickable(true);
        } else {
            v.setOnClickListener(null);
            v.setClickable(false);
        }
    }

    /**
     * Divides by display density and rounds by adding 0.5 before truncating: 50 px at density 3
     * gives 16.67 + 0.5, so 17. A null context yields 0.
     */
    public static int pxToDp(Context context, float px) {
        if (context == null) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + HALF);
    }

    public static float spToPx(Context context, float sp) {
        if (context == null) {
            return 0;
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns a float already offset by 0.5, so a caller's int cast rounds to nearest: 20 dp at
     * density 2.625 is 52.5 + 0.5, cast to 53. The float itself is therefore 0.5 above the exact
     * pixel value.
     */
    public static float dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale + HALF;
    }

    /**
     * Writes into outText, which must be non-null. Empty text, or no room beyond moreTextWidth,
     * gives an empty result, and text whose rounded-up width fits maxWidth is kept whole with its
     * measured width. Otherwise the leading characters that fit in maxWidth - moreTextWidth get
     * the ellipsis character appended, and the width is reported as maxWidth rather than measured.
     * With maxWidth 100 and moreTextWidth 12, the prefix gets 88 px.
     */
    public static void ellipsizeText(String text, int maxWidth, Paint paint, int moreTextWidth, UiUtils.TruncatedText outText) {
        if (maxWidth <= moreTextWidth || StringUtils2.isEmpty(text)) {
            outText.text = "";
            outText.width = 0;
            return;
        }

        int textWidth = roundUp(paint.measureText(text));
        if (textWidth <= maxWidth) {
            outText.text = text;
            outText.width = textWidth;
            return;
        }

        final StringBuilder resultBuilder = new StringBuilder();

        int maxTextWidth = maxWidth - moreTextWidth;
        // breakText counts forward from the start of the text; a count below 1 means not even one
        // character fits, so the result is empty.
        int measureCount = paint.breakText(text, 0, text.length(), true, maxTextWidth, null);
        if (measureCount < 1) {
            outText.text = "";
            outText.width = 0;
            return;
        }

        outText.text = resultBuilder.append(text.substring(0, measureCount)).append(ELLIPSIS).toString();
        outText.width = maxWidth;
    }

    /**
     * Adds 0.999 then truncates, so any fraction above 0.001 rounds up: 10.2 gives 11, 10.0 stays
     * 10, and 10.0005 stays 10.
     */
    public static int roundUp(float value) {
        return (int) (value + ROUND_UP_OFFSET);
    }

    /**
     * Ignored for null or finishing activities. True locks landscape and sets the window
     * fullscreen flag; false locks portrait and clears that flag.
     */
    public static void setLandscapeFullScreen(Activity activity, boolean fullscreen) {
        if (activity == null) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        activity.setRequestedOrientation(fullscreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (fullscreen) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Does nothing for a null view, an unchanged visibility, or any value other than VISIBLE,
     * INVISIBLE or GONE.
     */
    public static void setVisibilitySafe(View view, int visibility) {
        if (view == null || view.getVisibility() == visibility) {
            return;
        }

        if (!isValidVisibility(visibility)) {
            return;
        }
        view.setVisibility(visibility);
    }

    /**
     * Empty or null text hides the view as GONE without clearing its old text; otherwise the view
     * is shown and the text set.
     */
    public static void setTextOrHide(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }

        if (TextUtils.isEmpty(text)) {
            setVisibilitySafe(view, View.GONE);
        } else {
            setVisibilitySafe(view, View.VISIBLE);
            view.setText(text);
        }
    }

    /**
     * Empty or null text leaves the current text untouched.
     */
    public static void setTextIfNotEmpty(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }

        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    private static boolean isValidVisibility(int visibility) {
        return visibility == View.VISIBLE || visibility == View.GONE || visibility == View.INVISIBLE;
    }

    /**
     * Padding is read before the background change and reapplied after it, because setting a
     * background can replace the view's padding with the drawable's own.
     */
    public static void setBackgroundKeepPadding(View view, Drawable drawable) {
        if (view == null) {
            return;
        }

        final int padddingLeft = view.getPaddingLeft();
        final int paddingRight = view.getPaddingRight();
        final int paddingTop = view.getPaddingTop();
        final int paddingBottom = view.getPaddingBottom();
        view.setBackgroundDrawable(drawable);

        view.setPadding(padddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Same padding save and restore as setBackgroundKeepPadding, for a drawable resource id.
     */
    public static void setBackgroundResourceKeepPadding(View view, int resId) {
        if (view == null) {
            return;
        }

        final int padddingLeft = view.getPaddingLeft();
        final int paddingRight = view.getPaddingRight();
        final int paddingTop = view.getPaddingTop();
        final int paddingBottom = view.getPaddingBottom();
        view.setBackgroundResource(resId);

        view.setPadding(padddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Same padding save and restore, for a color resource resolved through resources, which must
     * be non-null.
     */
    public static void setBackgroundColorKeepPadding(View view, Resources resources, int colorResId) {
        if (view == null) {
            return;
        }

        final int padddingLeft = view.getPaddingLeft();
        final int paddingRight = view.getPaddingRight();
        final int paddingTop = view.getPaddingTop();
        final int paddingBottom = view.getPaddingBottom();
        view.setBackgroundColor(resources.getColor(colorResId));

        view.setPadding(padddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Clamps alpha to 0..255, keeps the low 24 RGB bits, and places alpha in the top byte by
     * multiplying by 0x1000000. Example: color 0xFF112233 with alpha 128 gives 0x80112233, and
     * alpha 300 is treated as 255.
     */
    public static int withAlpha(int color, int alpha) {
        if (alpha > MAX_ALPHA) {
            alpha = MAX_ALPHA;
        } else if (alpha < 0) {
            alpha = 0;
        }
        return (color & RGB_MASK) | (alpha * ALPHA_UNIT);
    }

    /**
     * Returns true only when an animation was attached and has been cleared.
     */
    public static boolean cancelAnimation(View view) {
        if (view == null || view.getAnimation() == null) {
            return false;
        }

        view.clearAnimation();
        return true;
    }

    public static void setUniformMarginDp(View view, float marginDp) {
        if (view == null) {
            return;
        }

        final Resources resources = view.getContext().getResources();

        // The margin is converted to pixels and truncated, then written to all four sides.
        final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp, resources.getDisplayMetrics());
        setMargins(view, margin, margin, margin, margin);
    }

    /**
     * Only MarginLayoutParams are updated; any other params type, or none, is ignored without
     * notice.
     */
    public static void setMargins(View view, int leftPx, int topPx, int rightPx, int bottomPx) {
        if (view == null) {
            return;
        }

        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }

        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            applyMargins(view, marginLayoutParams, leftPx, topPx, rightPx, bottomPx);
        }
    }

    /**
     * Returns early when all four margins already equal the requested values. A NO_CHANGE side
     * keeps its current margin, and setLayoutParams is reapplied so the change takes effect.
     */
    private static void applyMargins(View view, ViewGroup.MarginLayoutParams marginLayoutParams, int leftPx, int topPx, int rightPx, int bottomPx) {
        if (view == null || marginLayoutParams == null) {
            return;
        }

        if (marginLayoutParams.leftMargin == leftPx
                && marginLayoutParams.topMargin == topPx
                && marginLayoutParams.rightMargin == rightPx
                && marginLayoutParams.bottomMargin == bottomPx) {
            return;
        }

        if (leftPx != NO_CHANGE) {
            marginLayoutParams.leftMargin = leftPx;
        }
        if (topPx != NO_CHANGE) {
            marginLayoutParams.topMargin = topPx;
        }
        if (rightPx != NO_CHANGE) {
            marginLayoutParams.rightMargin = rightPx;
        }
        if (bottomPx != NO_CHANGE) {
            marginLayoutParams.bottomMargin = bottomPx;
        }

        view.setLayoutParams(marginLayoutParams);
    }

    /**
     * Empty until getScreenSize succeeds; empty means not cached yet.
     */
    private static String screenSizeCache = "";
    /**
     * -1 marks the density as not read yet.
     */
    private static int densityDpiCache = -1;

    /**
     * Reads densityDpi from the application context once, and later calls return the cached value
     * even for a different context. A null context before the first read returns -1.
     */
    public static int getCachedDensityDpi(Context context) {
        if (densityDpiCache == -1 && context != null) {
            densityDpiCache = context.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
        }
        return densityDpiCache;
    }

    /**
     * Caches "width*height" in pixels, e.g. "1080*1920", only when both values are positive, so a
     * failed read is retried on the next call. Once set it is never recomputed, so later rotation
     * or display changes are not reflected.
     */
    public static String getScreenSize(Context context) {
        if (StringUtils2.isEmpty(screenSizeCache) && context != null) {

            int w = getScreenWidth(context);
            int h = getScreenHeight(context);

            if (w > 0 && h > 0) {
                screenSizeCache = w + "*" + h;
            }

        }
        return screenSizeCache;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name, returning 0 for a null context
     * or a missing resource.
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int statusBarHeight = 0;

        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");

        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        return statusBarHeight;
    }

    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int screenHeight = 0;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (displayMetrics != null) {
            screenHeight = displayMetrics.heightPixels;
        }

        return screenHeight;
    }

    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }

        int screenWidth = 0;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (displayMetrics != null) {
            screenWidth = displayMetrics.widthPixels;
        }
        return screenWidth;
    }

    /**
     * percent is a fraction of the screen width, and the result is truncated: 0.5 on a 1080 px
     * screen gives 540. context must be non-null.
     */
    public static int getWidthPercent(Context context, float percent) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (displayMetrics == null) {
            return 0;
        }

        return (int) (displayMetrics.widthPixels * percent);
    }

    public static final char ELLIPSIS = '\u2026';

    /**
     * Added before an int cast to round positive values to nearest.
     */
    private static final float HALF = 0.5f;

    private static final int DEFAULT_OFFSET_DP = 20;

    /**
     * With TEN_THOUSAND, gives 1375/10000 of the screen width in getSideOffsetPx.
     */
    private static final int WIDTH_PERCENT_NUMERATOR = 1375;
    private static final int TEN_THOUSAND = 10000;
    // Passed as a size or margin, leaves that value unchanged.
    public static final int NO_CHANGE = -3;


    /**
     * Lets roundUp round up any fraction larger than 0.001.
     */
    private static final float ROUND_UP_OFFSET = 0.999f;

    /**
     * setMaxLinesCompat ignores line counts at or below this value.
     */
    private static final int MAX_LINES_IGNORE = 0;

    /**
     * True on API levels above KitKat, that is SDK_INT greater than 19.
     */
    public static final boolean IS_ABOVE_KITKAT = Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT;
    /**
     * Multiplier that moves an alpha value into the top byte of an ARGB int; RGB_MASK keeps the
     * other three bytes.
     */
    private static final int ALPHA_UNIT = 0x1000000;
    private static final int RGB_MASK = 0xFFFFFF;
    private static final int MAX_ALPHA = 255;

    /**
     * The width part is computed in integer math before the dp part is added. On a 1080 px screen
     * at density 3, 1080 * 1375 / 10000 = 148, plus (int)(60 + 0.5) = 60, gives 208. context must
     * be non-null.
     */
    public static int getSideOffsetPx(Context context) {

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels * WIDTH_PERCENT_NUMERATOR / TEN_THOUSAND + (int) dpToPx(context, DEFAULT_OFFSET_DP);
    }


    /**
     * Global hook consulted on the main thread before any toast is shown; returning true
     * suppresses the default display. duration receives the same length value that
     * showToastInternal received.
     */
    public interface ToastInterceptor {
        boolean interceptToast(Context context, int icon, CharSequence text, long duration, int gravity);
    }

    /**
     * Single static slot: setting it replaces any earlier interceptor, and setting null removes
     * interception.
     */
    private static ToastInterceptor toastInterceptor;

    public static void setToastInterceptor(ToastInterceptor interceptor) {
        toastInterceptor = interceptor;
    }

}
