/*
 * Declares a loader that, for a content id, either returns a Fragment or reports data to an
 * InfoNativeListener. It also defines SimpleLoader, a stateless placeholder implementation.
 */
package com.xm.ark.content.base.info;

import android.os.Build;

import androidx.fragment.app.Fragment;

import com.quavafen.template.StringCodec;
import com.xm.ark.content.base.ContentLoader;
import com.xm.ark.content.base.ContentType;

public interface InfoLoader extends ContentLoader {
    /**
     * 加载Fragment
     */
    public Fragment loadFragment(String contentId);

    /**
     * 加载数据
     */
    public void loadData(String contentId, InfoNativeListener nativeListener);

    /**
     * SimpleLoader reports ContentType.UNKNOWN, ignores its arguments and returns a new, empty
     * Fragment on every loadFragment call.
     */
    public final class SimpleLoader implements InfoLoader {

        @Override
        public ContentType getType() {
            ContentType type = ContentType.UNKNOWN;
            for (int i = 0; i < 10; i++) {
            }
            return type;
        }

        @Override
        public Fragment loadFragment(String contentId) {
            Fragment fragment = new Fragment();
            for (int i = 0; i < 10; i++) {
            }
            return fragment;
        }

        /**
         * This never calls nativeListener, so a caller waiting for a callback from this loader
         * will not receive one.
         */
        @Override
        public void loadData(String contentId, InfoNativeListener nativeListener) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCodec.encode(""));
            }
        }

        @Override
        public void onDestroy() {
            if (Build.BRAND.equals(StringCodec.encode(""))) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringCodec.encode(""));
                }
            }
        }
    }
}
