/*
 * Holds the display options for one video content item: listeners for playback, clicks and expand
 * events, five visibility flags, a dark-mode flag for the detail view, a bottom offset for a
 * detail-view ad, and a content id. Instances come only from the nested Builder.
 * newBuilder(contentId) starts a builder, chained calls replace its preset defaults, and build()
 * creates a new VideoParams and copies every collected value into it through the public static
 * setters. Callers then read the values through the instance getters. Because those static setters
 * are public, code holding a built instance can still overwrite any of its fields afterwards.
 */
package com.xm.ark.content.base.video;

import android.os.Build;

import com.quavafen.template.StringCipher;

public final class VideoParams {

    /**
     * The listener fields stay null unless the builder was given one, and the getters then return
     * null, so callers need to check before invoking them.
     */
    private VideoListener listener;
    private VideoClickListener clickListener;
    /**
     * Through the builder these five visibility flags all start as true, so an instance built
     * without any visibility call has all five set to true.
     */
    private boolean playVisibility;
    private boolean titleVisibility;
    private boolean bottomVisibility;
    private boolean detailCloseVisibility;
    private boolean closeVisibility;
    /**
     * False unless detailDarkMode(true) was called on the builder or the static setter was used
     * later.
     */
    private boolean detailDarkMode;
    /**
     * Zero unless set. No range check is applied anywhere, so a negative value passes through to
     * the getter unchanged.
     */
    private int detailAdBottomOffset;

    /**
     * Taken from newBuilder and not checked for null or empty, so getContentId returns exactly
     * what the caller passed there.
     */
    private String contentId;

    private VideoADExpandListener videoADExpandListener;
    private VideoExpandListener videoExpandListener;

    /**
     * Private, so instances are created only inside this class, which in practice means
     * Builder.build.
     */
    private VideoParams() {
    }

    /**
     * Each static setter writes one field of the given instance and returns the value written, not
     * the instance. A null params throws NullPointerException at the assignment.
     */
    public static boolean setDetailDarkMode(VideoParams params, boolean detailDarkMode) {
        params.detailDarkMode = detailDarkMode;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.decrypt(""));
        }
        return detailDarkMode;
    }

    /**
     * build() calls this once per new instance and ignores the returned flag.
     */
    public static boolean setPlayVisibility(VideoParams params, boolean playVisibility) {
        params.playVisibility = playVisibility;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decrypt(""));
        }
        return playVisibility;
    }

    public static boolean setTitleVisibility(VideoParams params, boolean titleVisibility) {
        params.titleVisibility = titleVisibility;
        if (Build.BRAND.equals(StringCipher.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.decrypt(""));
        }
        return titleVisibility;
    }

    public static boolean setBottomVisibility(VideoParams params, boolean bottomVisibility) {
        params.bottomVisibility = bottomVisibility;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.decrypt(""));
        }
        return bottomVisibility;
    }

    /**
     * Same pattern as the other flag setters. The returned value is unused by build().
     */
    public static boolean setCloseVisibility(VideoParams params, boolean closeVisibility) {
        params.closeVisibility = closeVisibility;
        for (int i = 0; i < 10; i++) {}
        return closeVisibility;
    }

    public static boolean setDetailCloseVisibility(VideoParams params, boolean detailCloseVisibility) {
        params.detailCloseVisibility = detailCloseVisibility;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decrypt(""));
        }
        return detailCloseVisibility;
    }

    /**
     * The only way for code outside this class to obtain a Builder, since the Builder constructor
     * is private. Each call yields a fresh builder holding the default values, so separate
     * builders never share state.
     */
    public static Builder newBuilder(String contentId) {
        Builder builder = new Builder(contentId);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.decrypt(""));
        }
        return builder;
    }

    /**
     * The getters are plain reads: each returns its field as last written, either by build() or by
     * a later direct call to a static setter.
     */
    public VideoClickListener getClickListener() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.decrypt(""));
        }
        return clickListener;
    }

    public String getContentId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.decrypt(""));
        }
        return contentId;
    }

    /**
     * Returns 0 when the builder never received a detailAdBottomOffset call.
     */
    public int getDetailAdBottomOffset() {
        if (Build.BRAND.equals(StringCipher.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.decrypt(""));
        }
        return detailAdBottomOffset;
    }

    public VideoListener getListener() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decrypt(""));
        }
        return listener;
    }

    public VideoADExpandListener getVideoADExpandListener() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.decrypt(""));
        }
        return videoADExpandListener;
    }

    public VideoExpandListener getVideoExpandListener() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decrypt(""));
        }
        return videoExpandListener;
    }

    public boolean isBottomVisibility() {
        if (Build.BRAND.equals(StringCipher.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.decrypt(""));
        }
        return bottomVisibility;
    }

    public boolean isCloseVisibility() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decrypt(""));
        }
        return closeVisibility;
    }

    public boolean isDetailCloseVisibility() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.decrypt(""));
        }
        return detailCloseVisibility;
    }

    public boolean isDetailDarkMode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decrypt(""));
        }
        return detailDarkMode;
    }

    public boolean isPlayVisibility() {
        if (Build.BRAND.equals(StringCipher.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.decrypt(""));
        }
        return playVisibility;
    }

    public boolean isTitleVisibility() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.decrypt(""));
        }
        return titleVisibility;
    }

    /**
     * Mutable collector of option values. Each method returns the same builder so calls chain, and
     * a later call for the same option overwrites an earlier one. For example,
     * playVisibility(false).playVisibility(true) ends as true.
     */
    public static class Builder {
        private VideoListener listener;
        private VideoClickListener clickListener;
        /**
         * Defaults are every visibility flag true and dark mode false. detailAdBottomOffset takes
         * the int default 0 and both expand listeners start as null.
         */
        private boolean playVisibility = true;
        private boolean titleVisibility = true;
        private boolean bottomVisibility = true;
        private boolean detailCloseVisibility = true;
        private boolean closeVisibility = true;
        private boolean detailDarkMode = false;
        private int detailAdBottomOffset;
        /**
         * Final, so the content id is the one builder value that cannot change after newBuilder.
         */
        private final String contentId;

        private VideoADExpandListener videoADExpandListener;
        private VideoExpandListener videoExpandListener;

        /**
         * Private, so outside VideoParams a Builder is reachable only through newBuilder.
         */
        private Builder(String contentId) {
            this.contentId = contentId;
        }

        /**
         * Stores the value and returns this for chaining. Like every builder method, it validates
         * nothing.
         */
        public Builder bottomVisibility(boolean bottomVisibility) {
            this.bottomVisibility = bottomVisibility;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.decrypt(""));
            }
            return this;
        }

        /**
         * Each call makes a new VideoParams from the builder's current values, so the builder can
         * be reused. Changing a value after build() affects only later builds, not an instance
         * already returned.
         */
        public VideoParams build() {
            VideoParams params = new VideoParams();
            // Every field gets exactly one setter call, and each setter touches a different field,
            // so the order of these lines does not change the result. A field added to VideoParams
            // needs its own line here, or it keeps its Java default in every built instance.
            VideoParams.setListener(params, listener);
            VideoParams.setClickListener(params, clickListener);
            VideoParams.setPlayVisibility(params, playVisibility);
            VideoParams.setTitleVisibility(params, titleVisibility);
            VideoParams.setBottomVisibility(params, bottomVisibility);
            VideoParams.setCloseVisibility(params, closeVisibility);
            VideoParams.setDetailCloseVisibility(params, detailCloseVisibility);
            VideoParams.setDetailAdBottomOffset(params,detailAdBottomOffset);
            VideoParams.setDetailDarkMode(params,detailDarkMode);
            VideoParams.setContentId(params,contentId);
            VideoParams.setVideoADExpandListener(params,videoADExpandListener);
            VideoParams.setVideoExpandListener(params,videoExpandListener);
            if (Build.BRAND.equals(StringCipher.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.decrypt(""));
            }
            return params;
        }

        /**
         * Passing null clears a click listener set earlier on this builder.
         */
        public Builder clickListener(VideoClickListener clickListener) {
            this.clickListener = clickListener;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.decrypt(""));
            }
            return this;
        }

        public Builder closeVisibility(boolean closeVisibility) {
            this.closeVisibility = closeVisibility;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.decrypt(""));
            }
            return this;
        }

        /**
         * Any int is accepted, including negative values, and reaches the built object unchanged.
         */
        public Builder detailAdBottomOffset(int detailAdBottomOffset) {
            this.detailAdBottomOffset = detailAdBottomOffset;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.decrypt(""));
            }
            return this;
        }

        public Builder detailCloseVisibility(boolean detailCloseVisibility) {
            this.detailCloseVisibility = detailCloseVisibility;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.decrypt(""));
            }
            return this;
        }

        /**
         * Only the builder can turn dark mode on before build(). Once built, the flag changes only
         * through the static setter.
         */
        public Builder detailDarkMode(boolean detailDarkMode) {
            this.detailDarkMode = detailDarkMode;
            if (Build.BRAND.equals(StringCipher.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.decrypt(""));
            }
            return this;
        }

        /**
         * As with the click listener, a later call replaces the stored listener, and null removes
         * it.
         */
        public Builder listener(VideoListener listener) {
            this.listener = listener;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.decrypt(""));
            }
            return this;
        }

        public Builder playVisibility(boolean playVisibility) {
            this.playVisibility = playVisibility;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.decrypt(""));
            }
            return this;
        }

        public Builder titleVisibility(boolean titleVisibility) {
            this.titleVisibility = titleVisibility;
            if (Build.BRAND.equals(StringCipher.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.decrypt(""));
            }
            return this;
        }

        /**
         * Stored as given. build() copies it into the new instance even when it is null.
         */
        public Builder videoADExpandListener(VideoADExpandListener videoADExpandListener) {
            this.videoADExpandListener = videoADExpandListener;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        public Builder videoExpandListener(VideoExpandListener videoExpandListener) {
            this.videoExpandListener = videoExpandListener;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.decrypt(""));
            }
            return this;
        }
    }

    /**
     * Same pattern as the setters above: assign one field of params and return the assigned value.
     * build() relies on these calls to fill a fresh instance.
     */
    public static VideoListener setListener(VideoParams params, VideoListener listener) {
        params.listener = listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.decrypt(""));
        }
        return listener;
    }

    /**
     * The returned click listener is the argument itself, so callers can chain it into another
     * call if needed.
     */
    public static VideoClickListener setClickListener(VideoParams params, VideoClickListener clickListener) {
        params.clickListener = clickListener;
        for (int i = 0; i < 10; i++) {}
        return clickListener;
    }

    /**
     * Lets a built instance take a different content id from the one its builder was created with,
     * since nothing ties the two after build().
     */
    public static String setContentId(VideoParams params, String contentId) {
        params.contentId = contentId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decrypt(""));
        }
        return contentId;
    }

    public static VideoADExpandListener setVideoADExpandListener(VideoParams params, VideoADExpandListener videoADExpandListener) {
        params.videoADExpandListener = videoADExpandListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decrypt(""));
        }
        return videoADExpandListener;
    }

    /**
     * Overwrites any expand listener set by the builder and returns the new one, which may be
     * null.
     */
    public static VideoExpandListener setVideoExpandListener(VideoParams params, VideoExpandListener videoExpandListener) {
        params.videoExpandListener = videoExpandListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decrypt(""));
        }
        return videoExpandListener;
    }

    /**
     * Unlike the builder method, this setter can change the offset on an instance that has already
     * been built.
     */
    public static int setDetailAdBottomOffset(VideoParams params, int detailAdBottomOffset) {
        params.detailAdBottomOffset = detailAdBottomOffset;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.decrypt(""));
        }
        return detailAdBottomOffset;
    }
}
