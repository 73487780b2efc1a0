/*
 * Wraps a VideoSurfaceTexture as an Android Surface, passes configuration and capture calls
 * through to it, and relays its frame and error callbacks to listeners on a Handler's looper
 * thread. The texture calls onFrame and onError, which post messages; handleMessage then delivers
 * them, dropping draw messages whose serial no longer matches the texture's current serial. Once
 * release or finalize clears the texture, every pass-through method does nothing or returns null
 * or false. The lock serialises release's clearing of the handler and listeners with message
 * posting.
 */
package com.ss.texturerender;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

public class VideoSurface extends Surface implements Handler.Callback, VideoSurfaceTexture.FrameCallback,
        VideoSurfaceTexture.ErrorCallback {
    private static final String LOG_TAG = "VideoSurface";
    private static final int MSG_DRAW = 0x1000;
    private static final int MSG_ERROR = 0x1001;
    private DrawListener drawListener;
    private ErrorListener errorListener;
    private VideoSurfaceTexture texture;
    private Handler handler;

    private Object lock;
    private Bundle data;

    public VideoSurface(VideoSurfaceTexture tex) {
        super(tex);
        texture = tex;
        // Messages are handled on the constructing thread's looper if it has one, otherwise on the
        // main looper, so listeners run on that thread.
        if (Looper.myLooper() != null) {
            handler = new Handler(this);
        } else {
            handler = new Handler(Looper.getMainLooper(), this);
        }
        lock = new Object();
        data = new Bundle();
    }

    /**
     * Synchronized so that release and finalize release the texture at most once; whichever call
     * comes second sees null and does nothing.
     */
    private synchronized void releaseTexture() {
        if (texture != null) {
            texture.releaseOffScreenSurface(false);
            texture = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        releaseTexture();
        super.finalize();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_DRAW: {
                if (drawListener != null) {
                    // The field is read once into a local so that a concurrent release setting it
                    // to null cannot cause a failure between the null check and the use; the
                    // pass-through methods below follow the same pattern.
                    VideoSurfaceTexture tmpSurface = texture;
                    if (tmpSurface != null) {
                        int serial = msg.arg1;
                        int currentSerial = tmpSurface.getSerial();
                        // For example, a frame posted with serial 3 after the texture has moved to
                        // serial 4 is logged and not drawn, so frames from an earlier serial never
                        // reach the listener.
                        if (serial == currentSerial) {
                            long timeStamp = msg.getData().getLong("timeStamp");
                            drawListener.onDraw(timeStamp);
                        } else {
                            TextureRenderLog.log(LOG_TAG, "serial change :" + serial + ", " + currentSerial);
                        }
                    }
                }
                break;
            }
            case MSG_ERROR: {
                if (errorListener != null) {
                    VideoSurfaceTexture tmpSurface = texture;
                    if (tmpSurface != null) {
                        errorListener.onError(msg.arg1);
                    }
                }
                break;
            }
        }

        // Returning true marks every message as handled, including any with an unknown code.
        return true;
    }

    @Override
    public void release() {
        TextureRenderLog.log(LOG_TAG, this + "release");
        // The listeners and handler are cleared under the lock after the texture is released, so
        // an onFrame or onError arriving later finds a null handler and posts nothing.
        super.release();

        releaseTexture();

        synchronized (lock) {
            drawListener = null;
            errorListener = null;
            handler = null;
        }
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setExtraSurface(Surface surface, int format) {
        VideoSurfaceTexture tmpSurface = texture;
        if (tmpSurface != null) {
            tmpSurface.setExtraSurface(surface, format);
        }
    }

    public void updateSurface(Surface surface) {
        VideoSurfaceTexture tmpSurface = texture;
        if (tmpSurface != null) {
            tmpSurface.updateSurface(surface);
        }
    }

    public void setSuperResolutionMode(int mode) {
        VideoSurfaceTexture tmpSurface = texture;
        if (tmpSurface != null) {
            tmpSurface.setSuperResolutionMode(mode);
        }
    }

    public boolean supportsProcessResolution(int sourceWidth, int sourceHeight) {
        VideoSurfaceTexture tmpSurface = texture;
        return tmpSurface != null &&
                tmpSurface.supportProcessResolution(sourceWidth, sourceHeight);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public void setBufferSize(int width, int height) {
        // VideoSurfaceTexture is used through its SurfaceTexture type here; setDefaultBufferSize
        // is the platform call that needs the API level in the annotation.
        SurfaceTexture tmpTexture = texture;
        if (tmpTexture != null) {
            tmpTexture.setDefaultBufferSize(width, height);
        }
    }

    public void preRender() {
        VideoSurfaceTexture tmpSurface = texture;
        if (tmpSurface != null) {
            tmpSurface.preRender();
        }
    }

    public void pause(boolean shouldPause) {
        VideoSurfaceTexture tmpSurface = texture;
        if (tmpSurface != null) {
            tmpSurface.pause(shouldPause, true);
        }
    }

    public Bitmap captureFrame() {
        VideoSurfaceTexture tmpSurface = texture;
        if (tmpSurface == null) {
            return null;
        }
        return tmpSurface.saveFrame();
    }

    public void setTexDimension(int displayWidth, int displayHeight) {
        VideoSurfaceTexture tmpSurface = texture;
        if (tmpSurface != null) {
            tmpSurface.updateTexDimension(displayWidth, displayHeight);
        }
    }

    public void setIgnoreSrResolutionCheck(boolean ignore) {
        VideoSurfaceTexture tmpSurface = texture;
        if (tmpSurface != null) {
            tmpSurface.ignoreSRResolutionCheck(ignore);
        }
    }

    @Override
    public void onFrame(int serial, long timeStamp) {
        // This check runs without the lock to skip posting when nobody listens; the handler is
        // checked again inside the lock because release may already have cleared it.
        if (drawListener == null) {
            return;
        }
        synchronized (lock) {
            if (handler == null) {
                return;
            }
            Message msg = handler.obtainMessage(MSG_DRAW);
            // A fresh Bundle is made for each message because earlier messages may still be
            // queued, and reusing one Bundle would overwrite their timestamps.
            data = new Bundle();
            data.putLong("timeStamp", timeStamp);
            msg.arg1 = serial;
            msg.setData(data);
            msg.sendToTarget();
        }
    }

    @Override
    public void onError(int error) {
        if (errorListener == null) {
            return;
        }
        synchronized (lock) {
            if (handler == null) {
                return;
            }
            Message msg = handler.obtainMessage(MSG_ERROR);
            msg.arg1 = error;
            // Only the error code travels in arg1; unlike draw messages, no serial is attached, so
            // handleMessage only checks that the texture is still present.
            msg.sendToTarget();
        }
    }

    public void setDrawListener(DrawListener l) {
        this.drawListener = l;
    }

    public void setSuperResolutionConfig(
            int kind, String exef, String modelPath, String estr,
            int algorithm, int algorithmBit) {
        VideoSurfaceTexture tmpSurface = texture;
        if (tmpSurface != null) {
            tmpSurface.setSuperResolutionConfig(
                    kind, exef, modelPath, estr,
                    algorithm, algorithmBit);
        }
    }

    public void setSuperResolutionConfig(
            int kind, String exef, String modelPath, String estr) {
        VideoSurfaceTexture tmpSurface = texture;
        if (tmpSurface != null) {
            // The four-argument form passes 0 for both algorithm and algorithmBit.
            tmpSurface.setSuperResolutionConfig(kind, exef, modelPath, estr, 0, 0);
        }
    }

    public interface DrawListener {
        void onDraw(long timeStamp);
    }


    public interface ErrorListener {
        void onError(int error);
    }

    public static final int LEVEL_NONE = 0;

    public static final int MODE_ONE = 1;

    public static final int FLAG_ONE = 1;

    public static final int MODE_TWO = 2;

    public static final int FLAG_TWO = 2;

    public static final int LEVEL_ZERO = 0;

    public static final int KIND_ONE = 1;

    public static final int LEVEL_ONE = 1;

    public static final int KIND_TWO = 2;

    public static final int KIND_THREE = 3;
}
