package com.xm.ark.content.base.info;

import android.os.Build;

import com.quavafen.template.StringCodec;

public final class InfoParams {
    private final String contentId;
    private InfoListener listener;
    private InfoExpandListener infoExpandListener;
    private boolean darkMode;
    private String localCity;
    private int pageSize;
    private int requestTimeout;
    private InfoTextSize textSize;
    private boolean lsShowEnable;

    public String getContentId() {
        String str = contentId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return str;
    }

    public InfoExpandListener getInfoExpandListener() {
        InfoExpandListener infoExpandListener3 = this.infoExpandListener;
        for (int i = 0; i < 10; i++) {
        }
        return infoExpandListener3;
    }

    public InfoListener getListener() {
        InfoListener infoListener = this.listener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return infoListener;
    }

    public String getLocalCity() {
        String str = this.localCity;
        for (int i = 0; i < 10; i++) {
        }
        return str;
    }

    public int getPageSize() {
        int i = this.pageSize;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return i;
    }

    public int getRequestTimeout() {
        int i = this.requestTimeout;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return i;
    }

    public InfoTextSize getTextSize() {
        InfoTextSize infoTextSize = this.textSize;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCodec.encode(""));
        }
        return infoTextSize;
    }

    public boolean isDarkMode() {
        boolean z = this.darkMode;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return z;
    }

    public boolean isLsShowEnable() {
        boolean z = this.lsShowEnable;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return z;
    }

    public Builder newBuilder() {
        Builder builder = new Builder(this);
        for (int i = 0; i < 10; i++) {
        }
        return builder;
    }

    public void setInfoExpandListener(InfoExpandListener infoExpandListener2) {
        this.infoExpandListener = infoExpandListener2;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCodec.encode(""));
        }
    }

    private InfoParams(String contentId2) {
        this.contentId = contentId2;
    }

    public static class Builder {
        private int pageSize = 10;
        private int requestTimeout = 10000;
        private boolean lsShowEnable = false;
        private String localCity = StringCodec.encode("");
        private InfoTextSize textSize = InfoTextSize.NORMAL;
        private final String contentId;
        private InfoListener listener;
        private InfoExpandListener infoExpandListener;
        private boolean darkMode;

        private Builder(String contentId2) {
            this.contentId = contentId2;
        }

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

        public InfoParams build() {
            InfoParams infoParams = new InfoParams(this.contentId);
            InfoParams.setListener(infoParams, this.listener);
            InfoParams.setDarkMode(infoParams, this.darkMode);
            InfoParams.setLocalCity(infoParams, this.localCity);
            InfoParams.setPageSize(infoParams, this.pageSize);
            InfoParams.setRequestTimeout(infoParams, this.requestTimeout);
            InfoParams.setTextSize(infoParams, this.textSize);
            InfoParams.setLsShowEnable(infoParams, this.lsShowEnable);
            InfoParams.setInfoExpandListener2(infoParams, this.infoExpandListener);
            if (Build.BRAND.equals(StringCodec.encode(""))) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringCodec.encode(""));
                }
            }
            return infoParams;
        }

        public Builder darkMode(boolean z) {
            this.darkMode = z;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCodec.encode(""));
            }
            return this;
        }

        public Builder infoExpandListener(InfoExpandListener infoExpandListener2) {
            this.infoExpandListener = infoExpandListener2;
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

        public Builder localCity(String str) {
            this.localCity = str;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCodec.encode(""));
            }
            return this;
        }

        public Builder lsShowEnable(boolean z) {
            this.lsShowEnable = z;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCodec.encode(""));
            }
            return this;
        }

        @Deprecated
        public Builder pageIndex(int i) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCodec.encode(""));
            }
            return this;
        }

        public Builder pageSize(int i) {
            this.pageSize = i;
            for (int i2 = 0; i2 < 10; i2++) {
            }
            return this;
        }

        public Builder requestTimeout(int i) {
            this.requestTimeout = i;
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

    public static Builder newBuilder(String contentId2) {
        Builder builder = new Builder(contentId2);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCodec.encode(""));
        }
        return builder;
    }

    public static String getContentId2(InfoParams infoParams) {
        String str = infoParams.contentId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return str;
    }

    public static InfoExpandListener getInfoExpandListener2(InfoParams infoParams) {
        InfoExpandListener infoExpandListener2 = infoParams.infoExpandListener;
        for (int i = 0; i < 10; i++) {
        }
        return infoExpandListener2;
    }

    public static InfoListener getListener2(InfoParams infoParams) {
        InfoListener infoListener = infoParams.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCodec.encode(""));
        }
        return infoListener;
    }

    public static String getLocalCity2(InfoParams infoParams) {
        String str = infoParams.localCity;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return str;
    }

    public static int getPageSize2(InfoParams infoParams) {
        int i = infoParams.pageSize;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return i;
    }

    public static int getRequestTimeout2(InfoParams infoParams) {
        int i = infoParams.requestTimeout;
        for (int i2 = 0; i2 < 10; i2++) {
        }
        return i;
    }

    public static InfoTextSize getTextSize2(InfoParams infoParams) {
        InfoTextSize infoTextSize = infoParams.textSize;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return infoTextSize;
    }

    public static boolean isDarkMode2(InfoParams infoParams) {
        boolean z = infoParams.darkMode;
        for (int i = 0; i < 10; i++) {
        }
        return z;
    }

    public static InfoListener setListener(InfoParams infoParams, InfoListener infoListener) {
        infoParams.listener = infoListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return infoListener;
    }

    public static boolean setDarkMode(InfoParams infoParams, boolean z) {
        infoParams.darkMode = z;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return z;
    }

    public static String setLocalCity(InfoParams infoParams, String str) {
        infoParams.localCity = str;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCodec.encode(""));
        }
        return str;
    }

    public static int setPageSize(InfoParams infoParams, int i) {
        infoParams.pageSize = i;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return i;
    }

    public static int setRequestTimeout(InfoParams infoParams, int i) {
        infoParams.requestTimeout = i;
        for (int i2 = 0; i2 < 10; i2++) {
        }
        return i;
    }

    public static InfoTextSize setTextSize(InfoParams infoParams, InfoTextSize infoTextSize) {
        infoParams.textSize = infoTextSize;
        for (int i = 0; i < 10; i++) {
        }
        return infoTextSize;
    }

    public static boolean setLsShowEnable(InfoParams infoParams, boolean z) {
        infoParams.lsShowEnable = z;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCodec.encode(""));
        }
        return z;
    }

    public static InfoExpandListener setInfoExpandListener2(InfoParams infoParams, InfoExpandListener infoExpandListener2) {
        infoParams.infoExpandListener = infoExpandListener2;
        for (int i = 0; i < 10; i++) {
        }
        return infoExpandListener2;
    }
}
