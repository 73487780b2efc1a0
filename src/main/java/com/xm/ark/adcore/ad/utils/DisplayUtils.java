/*
 * Static helpers for an activity's screen geometry: they read screen, status-bar and content sizes
 * in pixels or dp, convert between the two with the display density, hide system bars, test
 * whether the top of the screen needs an offset, and resize or detach views. getContentHeightDp is
 * the main path: it hides system UI, reads the real display height, and asks needsStatusBarOffset
 * whether to subtract the status bar. That check chains a WindowInsets cutout test with reflective
 * and package-manager probes. Each reflective probe swallows its failures and yields 0 or false.
 * No state is kept between calls.
 */
package com.xm.ark.adcore.ad.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavafen.template.StringCipher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DisplayUtils {

    /**
     * 替换字符串中的标记，未找到标记时返回空字符串
     */
    public static String replaceMarkers(String input) {
        // Null or empty input returns the empty string at once, the same result as input that
        // holds neither marker.
        if (TextUtils.isEmpty(input)) return "";

        String firstReplacement = StringCipher.encode("");
        String secondReplacement = StringCipher.encode("");

        // The first marker is tested first, so when input contains both, only the first is
        // replaced and the second stays. Input with neither marker gives the empty string, not the
        // input.
        if (input.contains(StringCipher.encode(""))) {
            return input.replace(StringCipher.encode(""), firstReplacement);
        } else if (input.contains(StringCipher.encode(""))) {
            return input.replace(StringCipher.encode(""), secondReplacement);
        }

        return "";
    }

    /**
     * 判断是否存在刘海屏
     */
    public static boolean hasDisplayCutout(Activity activity) {
        //当前版本含和大于刘海屏版本
        boolean hasCutout = false;
        // Cutout insets exist only from API 28, so older versions return false without touching
        // the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                View decorView = activity.getWindow().getDecorView();
                // getRootWindowInsets is null until the decor view is attached, so a call before
                // the window is shown reports no cutout.
                WindowInsets windowInsets = decorView.getRootWindowInsets();
                DisplayCutout displayCutout = null;
                if (windowInsets != null) {
                    displayCutout = windowInsets.getDisplayCutout();
                }
                if (displayCutout != null) {
                    hasCutout = true;
                }
            } catch (Exception e) {
                // Any exception leaves hasCutout false.
                e.printStackTrace();
            }
        }
        return hasCutout;
    }

    //低版本隐藏系统 UI 时使用的可见性标记值
    public static final int SYSTEM_UI_FLAG_VALUE = 8;
    //反射查询特性时传入的参数
    public static final int MODE_FLAG_VALUE = 32;

    /**
     * 获取状态栏高度
     */
    public static float getStatusBarHeight(Context context) {
        // Stays 0 when getIdentifier finds no resource and returns 0, so callers that subtract it
        // use the full height.
        float statusBarHeight = 0;
        Resources res = context.getApplicationContext().getResources();
        int resourceId = res.getIdentifier(StringCipher.encode(""), StringCipher.encode(""), StringCipher.encode(""));
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // Reads the resources' DisplayMetrics, unlike getRealScreenHeight, which uses
        // Display.getRealMetrics.
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /*获取屏幕尺寸*/
    public static int[] getScreenSize(Context context) {
        // A null context yields {0, 0}; otherwise index 0 holds the width and index 1 the height,
        // in pixels.
        int[] point = new int[]{0, 0};
        if(context != null){
            WindowManager windowManager = (WindowManager) context.getSystemService(StringCipher.encode(""));
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            int currentApiVersion = android.os.Build.VERSION.SDK_INT;
            // getRealMetrics exists from API 17 and includes areas under system bars; older
            // versions fall back to getMetrics.
            if (currentApiVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealMetrics(metrics);
            } else {
                display.getMetrics(metrics);
            }
            point[0] = metrics.widthPixels;
            point[1] = metrics.heightPixels;
            return point;
        }else {
            return point;
        }
    }

    /**
     * 隐藏系统 UI
     */
    public static void hideSystemUi(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            int currentApiVersion = android.os.Build.VERSION.SDK_INT;
            // Greater than HONEYCOMB and less than KITKAT means API 12 through 18, which get the
            // plain flag value; API 11 and below do nothing.
            if (currentApiVersion > Build.VERSION_CODES.HONEYCOMB && currentApiVersion < Build.VERSION_CODES.KITKAT) {
                // lower api
                View v = activity.getWindow().getDecorView();
                v.setSystemUiVisibility(SYSTEM_UI_FLAG_VALUE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //for new api versions.
                View decorView = activity.getWindow().getDecorView();
                // The layout flags let content extend under the bars, and HIDE_NAVIGATION with
                // IMMERSIVE hides the navigation bar until the user swipes.
                // SYSTEM_UI_FLAG_FULLSCREEN is not among them, so the status bar is not hidden.
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(uiOptions);

                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取内容区域高度(dp)，需要时扣除状态栏高度
     */
    public static float getContentHeightDp(Activity activity) {
        // Hiding system UI is a side effect of this getter and changes the activity's window on
        // every call.
        hideSystemUi(activity);
        int length = getRealScreenHeight(activity);
        float contentHeight = 0.0f;
        // Example: real height 2340 px, status bar 80 px, density 3.0. With the offset, 2260 / 3 +
        // 0.5 = 753.83 truncates to 753 dp; without it, 780 + 0.5 truncates to 780 dp.
        if (needsStatusBarOffset(activity)) {
            contentHeight = pxToDp(activity, length - getStatusBarHeight(activity));
        } else {
            contentHeight = pxToDp(activity, length);
        }
        return contentHeight;
    }

    /**
     * Returns the full physical height in pixels, including bar areas on API 17 and up. The
     * context must not be null.
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(StringCipher.encode(""));
        Display display = manager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        return metrics.heightPixels;
    }

    /**
     * 获取屏幕宽度(dp)
     */
    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // A density of 0 or less counts as 1, so there is no division by zero. The added 0.5 is
        // not truncated: 1080 px at density 2.75 gives 392.727 + 0.5 = 393.227.
        return (float) (context.getResources().getDisplayMetrics().widthPixels / (density <= 0 ? 1.0f : density) + 0.5);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为px(像素)
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 10 dp at
        // density 2.75 is 27.5 + 0.5, giving 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为dp
     */
    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // A density of 0 or less counts as 1; 100 px at density 3 gives 33.33 + 0.5, truncated to
        // 33.
        scale = scale <= 0 ? 1.0f : scale;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取屏幕高度与状态栏高度之和
     */
    public static int getFullScreenHeight(Context context) {
        // The sum is truncated to int; the status bar part is 0 when its resource is not found.
        return (int) (getScreenHeight(context) + getStatusBarHeight(context));
    }

    /**
     * 判断是否需要扣除状态栏高度
     */
    public static boolean needsStatusBarOffset(final Activity activity) {
        // Returns true as soon as one check passes, in this order: a cutout in the insets, the
        // reflective int call returning exactly 1, the no-argument flag, the device feature, then
        // the int-argument flag. Later probes run only when all earlier ones fail.
        boolean hasCutout = hasDisplayCutout(activity);
        if (!hasCutout && reflectIntCall(StringCipher.encode(""), activity) != 1) {
            if (!checkNoArgFlag(activity)) {
                if (!hasDeviceFeature(activity)) {
                    if (!checkFlagEnabled(activity)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 通过反射调用静态方法获取整型值，失败时返回 0
     */
    public static int reflectIntCall(String action, Activity activity) {
        int result = 0;
        // When the class tested by hasSupportClass is absent, reflection is skipped and 0 is
        // returned.
        if(hasSupportClass()) {
            try {
                ClassLoader cl = activity.getClassLoader();
                Class targetClass = cl.loadClass(StringCipher.encode(""));
                // Looks up a static method taking (String, int); action goes first and 0 second.
                Class[] paramTypes = {String.class, int.class};
                Method method = targetClass.getMethod(StringCipher.encode(""), paramTypes);
                //参数
                Object[] params = {new String(action), new Integer(0)};
                result = (int) method.invoke(targetClass, params);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 判断指定类是否存在，存在返回 true
     */
    public static boolean hasSupportClass(){
        boolean ret = false;
        try {
            // Class.forName(String) resolves through this class's own loader, whereas the
            // reflective calls load through the context's loader.
            Class<?> supportClass = Class.forName(StringCipher.encode(""));
            ret = supportClass != null;
        } catch (Exception e) {
            ret = false;
        }
        return ret;
    }

    /**
     * 通过反射调用无参静态方法获取布尔值，失败时返回 false
     */
    public static boolean checkNoArgFlag(Context context) {
        boolean retGet = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class targetClass = cl.loadClass(StringCipher.encode(""));
            Method method = targetClass.getMethod(StringCipher.encode(""));
            // Any Throwable, including a null or non-boolean return, leaves false.
            retGet = (boolean) method.invoke(targetClass);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (Exception e) {
        } catch (Throwable e) {
        }
        return retGet;
    }

    /**
     * 判断设备是否支持指定的系统特性
     */
    public static boolean hasDeviceFeature(Context context) {
        // The feature name goes through replaceMarkers first, so the lookup uses whatever that
        // method returns.
        String FEATURE = replaceMarkers(StringCipher.encode(""));
        boolean ret = false;
        PackageManager pm = context.getPackageManager();
        // Nothing here is caught, so a package manager failure reaches needsStatusBarOffset and
        // its callers.
        ret = pm.hasSystemFeature(FEATURE);
        return ret;
    }

    /**
     * 通过反射调用带整型参数的静态方法获取布尔值，失败时返回 false
     */
    public static boolean checkFlagEnabled(Context context) {
        boolean retGet = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class featureClass = cl.loadClass(StringCipher.encode(""));
            Method method = featureClass.getMethod(StringCipher.encode(""), int.class);
            // Passes MODE_FLAG_VALUE as the int argument; any failure leaves false.
            retGet = (boolean) method.invoke(featureClass,MODE_FLAG_VALUE);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (Exception e) {
        } catch (Throwable e) {
        }
        return retGet;
    }

    public static void removeFromParent(View child){
        // A null child, or a parent that is not a ViewGroup, leaves the view as it is.
        if(child == null){
            return;
        }
        ViewParent parent = child.getParent();
        if(parent instanceof ViewGroup){
            ((ViewGroup) parent).removeView(child);
        }
    }
    /**
     * 设置宽高
     */
    public static void setViewSize(View view, int width, int height) {
        // Only FrameLayout, RelativeLayout and LinearLayout parents are handled; any other parent,
        // or none, leaves the size unchanged. Each cast assumes the layout params match the
        // parent's type. A parent that subclasses FrameLayout takes the first branch.
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            view.requestLayout();
        }
    }
}
