/*
 * Detects device shakes from the accelerometer, notifies the app and an optional listener, and
 * gives vibration feedback. One lazily created instance owns the sensor listener and the vibrator.
 * setListening counts enable and disable calls: it registers the sensor only on the first enable
 * and unregisters it when the count drops back to zero. Each accepted sample, taken at least 100
 * ms after the previous one, turns the change in acceleration into a speed figure compared with a
 * configurable threshold. A 1500 ms cooldown limits how often shakes are reported. Shared state is
 * static and no locking is used.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.adcore.core.AdSdkEntry;

/**
 * 用于封装摇一摇的功能（带震动反馈）：
 *
 */
public class ShakeManager {
    private static final String TAG = "ShakeManager";

    /** 默认摇晃阈值 */
    public static final int DEFAULT_SHAKE_THRESHOLD = 1500;

    /** 摇晃冷却时间 */
    private static final long SHAKE_COOLDOWN_MS = 1500L;
    /**
     * At 0, the cooldown check never holds back the first shake.
     */
    private static long lastShakeTime = 0L;

    /** 采样间隔，最小间隔 */
    private static final long SENSOR_MIN_INTERVAL_MS = 100L;

    /**
     * Makes repeated register or unregister calls no-ops until the state changes.
     */
    private static boolean isRegistered = false;

    /** 摇晃监听器 */
    private ShakeListener shakeListener;

    /** 单例实例 */
    private static ShakeManager instance;

    /** 传感器管理相关 */
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    /** 开启震动需要 */
    private final Vibrator vibrator;

    /** 开启的个数 */
    private static int enableCount;

    /** 摇晃阈值，可配置 */
    private static int shakeThreshold = DEFAULT_SHAKE_THRESHOLD;

    /**
     * Starts at 0, so the first sample's duration is the whole epoch time. Its speed, about 9.8 /
     * duration × 10000, stays far below any threshold.
     */
    private long lastSensorTime;
    /**
     * The previous accepted sample, all zero before the first one.
     */
    private float lastX, lastY, lastZ;

    /**
     * Only init creates an instance, using the application context from Utils.getApp.
     */
    private ShakeManager(Context context) {
        initSensor(context);

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 打开/关闭感应
     *
     * @param enable 是否开启
     */
    public static void setListening(boolean enable) {
        // The instance is created on demand, so callers need not call init first.
        if (instance == null) {
            init();
        }

        if (enable) {
            // Works as a reference count. Enable, enable, disable leaves the count at 1 with the
            // sensor still registered; only the second disable unregisters it.
            if (enableCount == 0) {
                instance.registerSensor();
            }

            enableCount++;
        } else {
            // Disables at a count of zero are ignored, so the count never goes negative.
            if (enableCount > 0) {
                enableCount--;
                if (enableCount == 0) {
                    instance.unregisterSensor();
                }
            }
        }
    }

    /** 反注册 */
    private void unregisterSensor() {
        if (!isRegistered) {
            return;
        }

        // isRegistered is cleared only when the listener can actually be removed.
        if (sensorListener != null && sensorManager != null) {
            isRegistered = false;
            sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * 设置摇晃监听器
     *
     * @param listener ShakeListener
     */
    public static void setShakeListener(ShakeListener listener) {
        // Without an instance the listener is dropped, so call init or setListening first.
        if (instance != null) {
            instance.shakeListener = listener;
        }
    }

    /**
     * 清除摇晃监听器
     */
    public static void clearShakeListener() {
        if (instance != null) {
            instance.shakeListener = null;
        }
    }

    /** 注册 */
    private void registerSensor() {
        if (isRegistered) {
            return;
        }

        if (sensorListener != null && sensorManager != null) {
            isRegistered = true;
            sensorManager.registerListener(
                    sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_UI
            );
        }
    }

    /**
     * 设置摇晃阈值
     *
     * @param threshold 阈值
     */
    public static void setShakeThreshold(int threshold) {
        // Zero or negative values are ignored and the previous threshold is kept.
        if (threshold > 0) {
            ShakeManager.shakeThreshold = threshold;
        }
    }

    private void vibrate() {
        if (vibrator == null) {
            return;
        }

        // From API 26 a three-step waveform (soft, full, soft) lasts 300 ms in total, the same
        // length as the plain buzz on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(
                    new long[]{75, 150, 75}, // 各段时长（毫秒）
                    new int[]{64, 255, 64},  // 各段强度
                    -1)             // 不循环
            );
        } else {
            // 振动300毫秒
            vibrator.vibrate(300);
        }
    }

    /** 初始化Sensor相关 */
    private void initSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                long now = System.currentTimeMillis();
                long duration = now - lastSensorTime;

                // 控制采样频率，避免过于频繁
                if (duration < SENSOR_MIN_INTERVAL_MS) return;

                // Samples arriving too soon return before this line, so neither the timestamp nor
                // the stored values change. Duration is measured from the last accepted sample.
                lastSensorTime = now;

                float x = sensorEvent.values[0];
                float y = sensorEvent.values[1];
                float z = sensorEvent.values[2];

                // The deltas are taken against the last accepted sample, not the last sensor
                // event.
                float deltaX = x - lastX;
                float deltaY = y - lastY;
                float deltaZ = z - lastZ;

                lastX = x;
                lastY = y;
                lastZ = z;

                // 震动速度
                double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / duration * 10000;
                // Speed is the length of the change vector per millisecond times 10000. A change
                // of 1.5 over 100 ms gives 1.5 / 100 × 10000 = 150, so the default 1500 needs a
                // change of about 15 within 100 ms.
                if (speed >= shakeThreshold) {
                    now = System.currentTimeMillis();
                    // A shake within 1500 ms of the last reported one is dropped. The sample state
                    // has already advanced.
                    if (now - lastShakeTime < SHAKE_COOLDOWN_MS) {
                        return;
                    }

                    // The app-wide message is posted even when no listener is set.
                    AdSdkEntry.postMessage("AppOnShake", "onShake");
                    if (shakeListener != null) {
                        shakeListener.onShake();
                    }

                    // 摇一摇震动反馈
                    vibrate();

                    // The cooldown restarts only when a shake is actually reported.
                    lastShakeTime = now;
                }
            }

            // Accuracy changes are ignored.
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
    }

    /**
     * 初始化
     */
    public static void init() {
        // Later calls keep the first instance and its application context.
        if (instance == null) {
            instance = new ShakeManager(Utils.getApp());
        }
    }
}
