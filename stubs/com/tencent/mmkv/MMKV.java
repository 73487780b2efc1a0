// Stand-in for Tencent MMKV (com.tencent:mmkv), whose native library has no Linux build and cannot load under
// Robolectric. Only the member the app calls: initialize, which gives MMKV's root directory.
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {
    private static String rootDir;

    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }
}
