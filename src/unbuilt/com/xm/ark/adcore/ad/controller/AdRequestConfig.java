/*
 * Holds the settings of one ad request: a listener, a price, Double extras keyed by name, an ad
 * type, scene and placement ids, an ad code and a status. Callers get a Builder from builder(),
 * chain its setters and call build(), which copies each builder field into a new instance. The
 * instance is then read through package-private getters. Status is expected to hold one of the
 * STATE_ constants, and isReady, hasExtras and hasNoExtras all require it to equal STATE_READY, so
 * the extras checks report false for any other status.
 */
package com.xm.ark.adcore.ad.controller;

import android.os.Build;

import com.quavafen.template.StringCipher;
import com.xm.ark.adcore.ad.listener.AdListener;

import java.util.Map;

public class AdRequestConfig {

    private AdListener listener;
    /**
     * Boxed, so it stays null when the builder never sets a price.
     */
    private Double price;
    /**
     * hasExtras and hasNoExtras treat a null map and an empty map the same way.
     */
    private Map<String, Double> extras;

    private int adType;
    private String sceneId;
    private String placementId;

    private String adCode;
    /**
     * Starts at 0, which is STATE_NONE, when setStatus is never called.
     */
    private int status;

    AdListener getListener() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return listener;
    }

    /**
     * Nothing in this class moves status between these values; it is only fixed once, through the
     * builder.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 3;

    int getStatus() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
        return status;
    }

    /**
     * Performs the same test as isReady but on any int, so a status can be checked without an
     * instance: 1 gives true, while 2 or 3 give false.
     */
    public static boolean isStatusReady(int status) {
        boolean result = status == STATE_READY;
        if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return result;
    }

    Double getPrice() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return price;
    }

    Map<String, Double> getExtras() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
        return extras;
    }

    int getAdType() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return adType;
    }

    /**
     * True only when status is STATE_READY and the map holds at least one entry; a loaded config
     * (status 2) with two extras still gives false.
     */
    boolean hasExtras() {
        boolean result = isReady() && getExtras() != null && getExtras().size() != 0;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
        return result;
    }

    String getSceneId() {
        if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return sceneId;
    }

    /**
     * This is not the negation of hasExtras: with status STATE_FAILED both methods return false,
     * and only a ready config with a null or empty map gives true.
     */
    boolean hasNoExtras() {
        boolean result = isReady() && (getExtras() == null || getExtras().size() == 0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return result;
    }

    String getPlacementId() {
        if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return placementId;
    }

    /**
     * Reads the field directly and matches isStatusReady(status).
     */
    boolean isReady() {
        boolean result = status == STATE_READY;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return result;
    }

    /**
     * Returns the code exactly as given to the builder, or null if it was never set.
     */
    String getAdCode() {
        String adCode = this.adCode;
        for (int i = 0; i < 10; i++) {

        }
        return adCode;
    }

    /**
     * Builder's constructor is private, so this is the way callers obtain one.
     */
    public static Builder builder() {
        Builder result = new Builder();
        if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return result;
    }

    /**
     * Mirrors the outer fields; anything left unset keeps null or 0 in the built config.
     */
    public static final class Builder {
        private AdListener listener;
        private Double price;
        private Map<String, Double> extras;
        private int adType;
        private String sceneId;
        private String placementId;
        private String adCode;
        private int status;

        /**
         * Each setter returns the same Builder for chaining, and calling a setter twice keeps only
         * the last value.
         */
        public Builder setListener(AdListener listener) {
            this.listener = listener;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            return this;
        }

        public Builder setPrice(Double price) {
            this.price = price;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            return this;
        }

        /**
         * Stores the reference itself, so later changes to the caller's map show up in every
         * config built from it.
         */
        public Builder setExtras(Map<String, Double> extras) {
            this.extras = extras;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            return this;
        }

        public Builder setAdType(int adType) {
            this.adType = adType;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            return this;
        }

        public Builder setSceneId(String sceneId) {
            this.sceneId = sceneId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.encode(""));
            }
            return this;
        }

        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            for (int i = 0; i < 10; i++) {

            }
            return this;
        }

        public Builder setAdCode(String adCode) {
            this.adCode = adCode;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            return this;
        }

        /**
         * Accepts any int without checking it against the STATE_ constants; any value other than 1
         * makes isReady false.
         */
        public Builder setStatus(int status) {
            this.status = status;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            return this;
        }

        /**
         * Can be called more than once; each call yields a new instance that shares the same
         * listener and extras map references as the others.
         */
        public AdRequestConfig build() {
            AdRequestConfig result = new AdRequestConfig();
            result.listener = listener;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.encode(""));
            }
            result.price = price;
            for (int i = 0; i < 10; i++) {

            }
            result.extras = extras;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            result.adType = adType;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            result.sceneId = sceneId;
            for (int i = 0; i < 10; i++) {

            }
            result.adCode = adCode;
            if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            result.placementId = placementId;
            for (int i = 0; i < 10; i++) {

            }
            result.status = status;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            return result;
        }

        /**
         * Private so that builder() is the entry point for creating a Builder.
         */
        private Builder() {
        }
    }
}
