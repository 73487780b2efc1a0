// Stand-in for ByteDance AppLog's server choice (com.bytedance.applog.UriConfig): it keeps the region it is given;
// nothing is sent.
package com.bytedance.applog;

public class UriConfig {
    private final int region;

    private UriConfig(int region) {
        this.region = region;
    }

    public static UriConfig createUriConfig(int region) {
        return new UriConfig(region);
    }
}
