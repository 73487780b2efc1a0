// Part of the Kuaishou content SDK stand-in: the configuration that KsAdSDK.init takes.
package com.kwad.sdk.api;

/**
 * The builder's build copies its app id and init callback into the config that KsAdSDK.init reads.
 */
public class SdkConfig {
    final String appId;
    final KsInitCallback initCallback;

    private SdkConfig(Builder builder) {
        appId = builder.appId;
        initCallback = builder.initCallback;
    }

    public static class Builder {
        private String appId;
        private KsInitCallback initCallback;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setInitCallback(KsInitCallback initCallback) {
            this.initCallback = initCallback;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
