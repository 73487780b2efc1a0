/*
 * Holds the settings for opening one piece of novel content: its contentId, an optional listener,
 * a userId, and whether the account is handled automatically. Instances come only from
 * Builder.build, which starts from a fixed contentId. The builder sets autoAccount to true by
 * default and switches it off once a userId is supplied. build copies the builder's values into a
 * fresh NovelParams through the static setters.
 */
package com.xm.ark.content.base.novel;

import android.os.Build;

import com.quavafen.template.StringCipher;

public final class NovelParams {

    /**
     * The contentId is fixed for the builder's lifetime; only the listener and userId can change
     * afterwards.
     */
    public static Builder newBuilder(String contentId) {
        Builder builder = new Builder(contentId);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
        return builder;
    }

    private boolean autoAccount;
    private NovelListener listener;
    private String contentId;
    private NovelDetailListener detailListener;
    private String userId;

    /**
     * The static setters write a private field of the given instance and return the value just
     * stored. Because they are public, fields of an already built NovelParams can still be changed
     * from outside.
     */
    public static NovelListener setListener(NovelParams params, NovelListener listener) {
        params.listener = listener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return listener;
    }

    public static String setUserId(NovelParams params, String userId) {
        params.userId = userId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return userId;
    }

    public static String setContentId(NovelParams params, String contentId) {
        params.contentId = contentId;
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return contentId;
    }

    public static boolean setAutoAccount(NovelParams params, boolean autoAccount) {
        params.autoAccount = autoAccount;
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return autoAccount;
    }

    /**
     * Returns whatever is in detailListener; none of the code here assigns it, so it reads as null
     * unless set elsewhere.
     */
    public NovelDetailListener getDetailListener() {
        NovelDetailListener detailListener = this.detailListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return detailListener;
    }

    public NovelListener getListener() {
        NovelListener listener = this.listener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return listener;
    }

    public String getUserId() {
        String userId = this.userId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
        return userId;
    }

    public boolean isAutoAccount() {
        boolean autoAccount = this.autoAccount;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return autoAccount;
    }

    public String getContentId() {
        String contentId = this.contentId;
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return contentId;
    }

    /**
     * A private constructor, so outside code must go through newBuilder(...).build().
     */
    private NovelParams() {

    }

    public static class Builder {
        private boolean autoAccount;
        private NovelListener listener;
        private final String contentId;
        private String userId;

        /**
         * autoAccount defaults to true, so a builder with no userId gives isAutoAccount() == true.
         */
        private Builder(String contentId) {
            autoAccount = true;
            this.contentId = contentId;
        }

        public Builder listener(NovelListener listener) {
            this.listener = listener;
            if (Build.BRAND.equals(StringCipher.encode(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            return this;
        }

        /**
         * Giving a userId turns autoAccount off, even when the userId is null.
         * newBuilder("c").build() gives autoAccount=true and userId=null, while
         * newBuilder("c").userId("u").build() gives false and "u".
         */
        public Builder userId(String userId) {
            this.userId = userId;
            autoAccount = false;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            return this;
        }

        /**
         * Each call creates a new NovelParams from the builder's current values, so one builder
         * can produce several independent instances.
         */
        public NovelParams build() {
            NovelParams params = new NovelParams();
            NovelParams.setListener(params, listener);
            NovelParams.setContentId(params, contentId);
            NovelParams.setUserId(params, userId);
            NovelParams.setAutoAccount(params, autoAccount);
            if (Build.BRAND.equals(StringCipher.encode(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            return params;
        }
    }
}
