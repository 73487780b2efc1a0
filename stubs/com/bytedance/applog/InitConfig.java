// Stand-in for ByteDance AppLog's configuration (com.bytedance.applog.InitConfig): it keeps what it is given.
package com.bytedance.applog;

/**
 * Each setter only stores its argument. getUriConfig gives null until setUriConfig is called.
 */
public class InitConfig {
    private final String appId;
    private final String channel;
    private UriConfig uriConfig;
    private ILogger logger;
    private boolean abEnable;
    private boolean autoStart;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public UriConfig getUriConfig() {
        return uriConfig;
    }

    public void setUriConfig(UriConfig uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void setAbEnable(boolean abEnable) {
        this.abEnable = abEnable;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }
}
