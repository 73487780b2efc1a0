// Stand-in for the drama content SDK's init configuration (com.bytedance.sdk.dp.DPSdkConfig). The stand-in uses the
// init listener; the other options tune services that are not rebuilt here, and are taken and left unused.
package com.bytedance.sdk.dp;

import android.app.Application;

/**
 * Builder fills a single DPSdkConfig made with it, so every build() call returns that same object.
 * A later initListener call also changes configs already built.
 */
public class DPSdkConfig {
    InitListener initListener;
    private IDPPrivacyController privacyController;

    public void setPrivacyController(IDPPrivacyController privacyController) {
        this.privacyController = privacyController;
    }

    public interface InitListener {
        void onInitComplete(boolean isSuccess, String msg);
    }

    public enum ArticleDetailListTextStyle {
        FONT_NORMAL, FONT_XL
    }

    public static class LuckConfig {
        public LuckConfig application(Application application) {
            return this;
        }

        public LuckConfig enableLuck(boolean enable) {
            return this;
        }
    }

    public static class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder disableABTest(boolean disable) {
            return this;
        }

        public Builder newUser(boolean newUser) {
            return this;
        }

        public Builder aliveSeconds(int seconds) {
            return this;
        }

        public Builder needInitAppLog(boolean need) {
            return this;
        }

        public Builder fontStyle(ArticleDetailListTextStyle style) {
            return this;
        }

        public Builder luckConfig(LuckConfig luckConfig) {
            return this;
        }

        public Builder initListener(InitListener listener) {
            config.initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return config;
        }
    }
}
