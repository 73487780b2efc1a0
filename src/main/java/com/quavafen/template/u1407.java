package com.quavafen.template;

import android.content.Context;

import com.tools.base.utils.AppHolder;

/**
 * Stands where the app's hidden strings were decoded. Hidden strings are not decoded here:
 * ᑡ returns its argument unchanged. {@code decoder.getContext()} gives the application context.
 */
public final class u1407 {

    public static final u1407 decoder = new u1407();

    public static String ᑡ(String encoded) {
        return encoded;
    }

    public Context getContext() {
        return AppHolder.getInstance().getContext();
    }
}
