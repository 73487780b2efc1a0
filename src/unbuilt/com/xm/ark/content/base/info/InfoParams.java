/*
 * Holds the settings for an info content request: a fixed content id, two listeners, dark mode,
 * local city, page size, request timeout, text size and the lsShowEnable flag. Outside code
 * creates instances only through Builder. Builder comes either from newBuilder(contentId), which
 * starts from defaults, or from newBuilder(), which copies an existing instance. Builder.build
 * calls the private constructor and then fills each remaining field through the public static set
 * helpers, which return the value they stored. After build, only infoExpandListener has an
 * instance setter, but the public static helpers can still overwrite any non-final field.
 */
package com.xm.ark.content.base.info;

import android.os.Build;

import com.quavafen.template.StringCodec;

public final class InfoParams {
    /**
     * This is fixed at construction, and every copy made through newBuilder() keeps the same id.
     */
    private final String contentId;
    private InfoListener listener;
    private InfoExpandListener infoExpandListener;
    private boolean darkMode;
    private String localCity;
    /**
     * The value is copied from Builder, where it defaults to 10. It is not range-checked, so zero
     * or negative values are stored unchanged.
     */
    private int pageSize;
    /**
     * The Builder default is 10000. Like pageSize, it is stored without validation.
     */
    private int requestTimeout;
    private InfoTextSize textSize;
    private boolean lsShowEnable;

    public String getContentId() {
        String contentId = this.contentId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return contentId;
    }

    public InfoExpandListener getInfoExpandListener() {
        InfoExpandListener infoExpandListener = this.infoExpandListener;
        for (int i = 0; i < 10; i++) {
        }
        return infoExpandListener;
    }

    public InfoListener getListener() {
        InfoListener infoListener = this.listener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return infoListener;
    }

    public String getLocalCity() {
        String localCity = this.localCity;
        for (int i = 0; i < 10; i++) {
        }
        return localCity;
    }

    public int getPageSize() {
        int pageSize = this.pageSize;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return pageSize;
    }

    public int getRequestTimeout() {
        int requestTimeout = this.requestTimeout;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return requestTimeout;
    }

    public InfoTextSize getTextSize() {
        InfoTextSize infoTextSize = this.textSize;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCodec.encode(""));
        }
        return infoTextSize;
    }

    public boolean isDarkMode() {
        boolean darkMode = this.darkMode;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return darkMode;
    }

    public boolean isLsShowEnable() {
        boolean lsShowEnable = this.lsShowEnable;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return lsShowEnable;
    }

    /**
     * Returns a Builder seeded with every current field, so a modified copy can be built while
     * this instance stays unchanged. The copy holds the same listener object references.
     */
    public Builder newBuilder() {
        Builder builder = new Builder(this);
        for (int i = 0; i < 10; i++) {
        }
        return builder;
    }

    /**
     * This is the only instance setter, and it mutates in place. Every holder of this InfoParams
     * sees the new listener immediately.
     */
    public void setInfoExpandListener(InfoExpandListener infoExpandListener) {
        this.infoExpandListener = infoExpandListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCodec.encode(""));
        }
    }

    /**
     * The constructor is private so that instances come from Builder. Only contentId is set here;
     * the other fields keep Java defaults (null, false, 0) until build calls the static setters.
     */
    private InfoParams(String contentId) {
        this.contentId = contentId;
    }

    /**
     * Collects settings in mutable fields and converts them in build. Each setter returns this so
     * calls can chain, and each build call produces a separate InfoParams.
     */
    public static class Builder {
        /**
         * These are the defaults for newBuilder(contentId): 10 per page, a 10000 timeout, NORMAL
         * text and lsShowEnable off. darkMode starts false and both listeners start null.
         */
        private int pageSize = 10;
        private int requestTimeout = 10000;
        private boolean lsShowEnable = false;
        private String localCity = StringCodec.encode("");
        private InfoTextSize textSize = InfoTextSize.NORMAL;
        private final String contentId;
        private InfoListener listener;
        private InfoExpandListener infoExpandListener;
        private boolean darkMode;

        private Builder(String contentId) {
            this.contentId = contentId;
        }

        /**
         * Copies every field of infoParams, overwriting the defaults above. For example, a source
         * with pageSize 25 yields a Builder holding 25, not 10. A null infoParams throws
         * NullPointerException on the first read.
         */
        public Builder(InfoParams infoParams) {
            this.contentId = InfoParams.getContentId2(infoParams);
            this.listener = InfoParams.getListener2(infoParams);
            this.infoExpandListener = InfoParams.getInfoExpandListener2(infoParams);
            this.darkMode = InfoParams.isDarkMode2(infoParams);
            this.localCity = InfoParams.getLocalCity2(infoParams);
            this.pageSize = InfoParams.getPageSize2(infoParams);
            this.requestTimeout = InfoParams.getRequestTimeout2(infoParams);
            this.textSize = InfoParams.getTextSize2(infoParams);
            this.lsShowEnable = infoParams.isLsShowEnable();
        }

        /**
         * contentId must go through the constructor because that field is final. The setter calls
         * that follow each write a different field, so their order does not affect the result.
         */
        public InfoParams build() {
            InfoParams infoParams = new InfoParams(this.contentId);
            InfoParams.setListener(infoParams, this.listener);
            InfoParams.setDarkMode(infoParams, this.darkMode);
            InfoParams.setLocalCity(infoParams, this.localCity);
            InfoParams.setPageSize(infoParams, this.pageSize);
            InfoParams.setRequestTimeout(infoParams, this.requestTimeout);
            InfoParams.setTextSize(infoParams, this.textSize);
            InfoParams.setLsShowEnable(infoParams, this.lsShowEnable);
            // infoExpandListener is written last, which completes the copy of all eight
            // configurable fields.
            InfoParams.setInfoExpandListener2(infoParams, this.infoExpandListener);
            if (Build.BRAND.equals(StringCodec.encode(""))) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringCodec.encode(""));
                }
            }
            return infoParams;
        }

        public Builder darkMode(boolean darkMode) {
            this.darkMode = darkMode;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCodec.encode(""));
            }
            return this;
        }

        public Builder infoExpandListener(InfoExpandListener infoExpandListener) {
            this.infoExpandListener = infoExpandListener;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder listener(InfoListener infoListener) {
            this.listener = infoListener;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCodec.encode(""));
            }
            return this;
        }

        public Builder localCity(String localCity) {
            this.localCity = localCity;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCodec.encode(""));
            }
            return this;
        }

        public Builder lsShowEnable(boolean lsShowEnable) {
            this.lsShowEnable = lsShowEnable;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCodec.encode(""));
            }
            return this;
        }

        /**
         * The argument is discarded and no field changes, so the built InfoParams carries no page
         * index.
         */
        @Deprecated
        public Builder pageIndex(int pageIndex) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCodec.encode(""));
            }
            return this;
        }

        /**
         * The value is stored as given. For example, pageSize(0) builds params whose getPageSize()
         * returns 0, not the default 10.
         */
        public Builder pageSize(int pageSize) {
            this.pageSize = pageSize;
            for (int i2 = 0; i2 < 10; i2++) {
            }
            return this;
        }

        /**
         * Replaces the 10000 default with the given value, without any check.
         */
        public Builder requestTimeout(int requestTimeout) {
            this.requestTimeout = requestTimeout;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCodec.encode(""));
            }
            return this;
        }

        public Builder textSize(InfoTextSize infoTextSize) {
            this.textSize = infoTextSize;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCodec.encode(""));
            }
            return this;
        }
    }

    /**
     * Starts a Builder from the defaults for the given id. A null id is stored as is, since
     * nothing checks it.
     */
    public static Builder newBuilder(String contentId) {
        Builder builder = new Builder(contentId);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCodec.encode(""));
        }
        return builder;
    }

    /**
     * The static readers ending in 2 return the same fields as the instance getters and are used
     * by the Builder copy constructor. Each throws NullPointerException when infoParams is null.
     */
    public static String getContentId2(InfoParams infoParams) {
        String contentId = infoParams.contentId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return contentId;
    }

    /**
     * Returns the stored reference, so a caller shares the same listener object as the source
     * instance.
     */
    public static InfoExpandListener getInfoExpandListener2(InfoParams infoParams) {
        InfoExpandListener infoExpandListener = infoParams.infoExpandListener;
        for (int i = 0; i < 10; i++) {
        }
        return infoExpandListener;
    }

    /**
     * Reads listener directly from the given instance; no copy or wrapping takes place.
     */
    public static InfoListener getListener2(InfoParams infoParams) {
        InfoListener infoListener = infoParams.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCodec.encode(""));
        }
        return infoListener;
    }

    public static String getLocalCity2(InfoParams infoParams) {
        String localCity = infoParams.localCity;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return localCity;
    }

    /**
     * Returns the stored page size exactly as it was set, including zero or negative values.
     */
    public static int getPageSize2(InfoParams infoParams) {
        int pageSize = infoParams.pageSize;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return pageSize;
    }

    public static int getRequestTimeout2(InfoParams infoParams) {
        int requestTimeout = infoParams.requestTimeout;
        for (int i2 = 0; i2 < 10; i2++) {
        }
        return requestTimeout;
    }

    public static InfoTextSize getTextSize2(InfoParams infoParams) {
        InfoTextSize infoTextSize = infoParams.textSize;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return infoTextSize;
    }

    /**
     * A freshly built instance gives false here unless darkMode(true) was called on its Builder.
     */
    public static boolean isDarkMode2(InfoParams infoParams) {
        boolean darkMode = infoParams.darkMode;
        for (int i = 0; i < 10; i++) {
        }
        return darkMode;
    }

    /**
     * The static writers used by build each store a value into the given instance and return that
     * same value. For example, setPageSize(p, 20) makes p.getPageSize() return 20 and itself
     * returns 20.
     */
    public static InfoListener setListener(InfoParams infoParams, InfoListener infoListener) {
        infoParams.listener = infoListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return infoListener;
    }

    /**
     * Writes darkMode into infoParams and returns the same boolean that was passed in.
     */
    public static boolean setDarkMode(InfoParams infoParams, boolean darkMode) {
        infoParams.darkMode = darkMode;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return darkMode;
    }

    /**
     * The city is stored without trimming or a null check, so null replaces any earlier value.
     */
    public static String setLocalCity(InfoParams infoParams, String localCity) {
        infoParams.localCity = localCity;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCodec.encode(""));
        }
        return localCity;
    }

    public static int setPageSize(InfoParams infoParams, int pageSize) {
        infoParams.pageSize = pageSize;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return pageSize;
    }

    /**
     * Overwrites requestTimeout on the given instance. Existing holders of that instance see the
     * new value on their next read.
     */
    public static int setRequestTimeout(InfoParams infoParams, int requestTimeout) {
        infoParams.requestTimeout = requestTimeout;
        for (int i2 = 0; i2 < 10; i2++) {
        }
        return requestTimeout;
    }

    /**
     * A null infoTextSize is accepted and stored, replacing NORMAL or any earlier size.
     */
    public static InfoTextSize setTextSize(InfoParams infoParams, InfoTextSize infoTextSize) {
        infoParams.textSize = infoTextSize;
        for (int i = 0; i < 10; i++) {
        }
        return infoTextSize;
    }

    /**
     * Writes lsShowEnable and returns it, matching the pattern of the other static setters.
     */
    public static boolean setLsShowEnable(InfoParams infoParams, boolean lsShowEnable) {
        infoParams.lsShowEnable = lsShowEnable;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return lsShowEnable;
    }

    /**
     * Calling this gives the same result as the instance setInfoExpandListener, and build uses it
     * for the final field.
     */
    public static InfoExpandListener setInfoExpandListener2(InfoParams infoParams, InfoExpandListener infoExpandListener) {
        infoParams.infoExpandListener = infoExpandListener;
        for (int i = 0; i < 10; i++) {
        }
        return infoExpandListener;
    }
}
