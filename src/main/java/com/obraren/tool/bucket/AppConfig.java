/*
 * Holds one immutable-looking bundle of app settings, filled in two stages: the AppConfig
 * constructor sets defaults, then AppConfigBuilder.build() creates an instance and overwrites most
 * fields with the builder's own values. Callers chain the builder setters first and call build()
 * last, since each build() call copies whatever the builder holds at that moment into a fresh
 * AppConfig. build() also pushes the enabled flag into FlagUtils and SwitchUtils, and substitutes
 * pushToken for an empty pushChannel. Only cacheSize, tag and listener can change on a config
 * after it is built.
 */
package com.obraren.tool.bucket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.noah.keeplivedemo.NotificationConfig;
import com.obraren.tool.utils.FlagUtils;
import com.obraren.tool.utils.SwitchUtils;

import java.util.List;

import unnamed.ConfigHandler;
import unnamed.ConfigListener;

/**
 * 存储配置信息。
 * 这个类的实例可以通过 {@link AppConfigBuilder#build()} 方法创建。
 */
public class AppConfig {

    /**
     * build() also passes this value to FlagUtils and SwitchUtils, so those calls and this field
     * match as of the last build() call.
     */
    private boolean enabled;
    /**
     * deviceModel, region, appId, deviceId, projectName and channel have no default in either
     * class, so they are null unless the matching builder setter was called; build() gives
     * processName the builder's fallback process name when its setter was not called.
     */
    private String deviceModel;
    private String apiKey;
    private String appId;
    /**
     * Java gives 0 to a config made with new AppConfig(), but the builder starts at 1, so a built
     * config holds 1 unless setBatchSize was called.
     */
    private int batchSize;
    private String region;
    private String deviceId;
    private String projectName;
    private NotificationConfig notificationConfig;
    private ConfigHandler handler;
    /**
     * One of the three fields with a setter on the built config, so it can differ from the
     * builder's value after build().
     */
    private int cacheSize;
    /**
     * The interval is held as text, so readers must parse it. build() fills it from the builder's
     * uploadIntervalMs.
     */
    private String uploadIntervalMs;
    private String sessionId;
    private String userAgent;
    private String environment;
    private String channel;
    private String processName;
    /**
     * The builder starts debug at true, so a built config is in debug mode unless setDebug(false)
     * was called, while new AppConfig() leaves this false.
     */
    private boolean isDebug;
    private String schemaVersion;
    private String primaryEndpoint;
    private String testEndpoint;
    private String pushToken;
    private String idPrefix;
    private boolean debugLogs;
    @NonNull
    private Class<?> pageClass;
    private String carrier;
    /**
     * When the builder's pushChannel is null or empty, build() stores the builder's pushToken here
     * instead.
     */
    private String pushChannel;
    private String accountId;
    private boolean autoStart;
    private String productName;
    /**
     * Settable after build() through setTag, so readers may see a value that was never passed to
     * the builder.
     */
    private Object tag;
    @NonNull
    private Class<?> mainClass;
    private String buildType;
    private String referrer;
    /**
     * build() stores the same list reference the caller gave setIgnoredClasses, so later edits to
     * that list show up through getIgnoredClasses().
     */
    private List<Class<?>> ignoredClasses;
    private String versionName;
    private int retryCount;
    private String channelCode;
    private String eventPrefix;
    private boolean offline;
    private ConfigListener listener;
    /**
     * apiHost, prodHost, testHost, testApiHost and fallbackUrl have no builder setter and build()
     * never assigns them, so every config returns the values written in the constructor.
     */
    private String apiHost;
    private String prodHost;
    private boolean encryptEnabled;
    private String fallbackUrl;
    private String testApiHost;
    private String testHost;
    /**
     * The constructor sets 1, but build() then copies the builder's value, which is 0 unless
     * setPageCount was called, so a built config normally reports 0.
     */
    private int pageCount;
    @NonNull
    private String extraData;

    /**
     * Every build() starts from this constructor, so the defaults here matter for configs made
     * directly and for the host fields build() leaves alone; for fields build() copies, the
     * builder's own defaults win.
     */
    public AppConfig() {
        // 设置默认值
        this.pushToken = "";
        // Same text as the builder's default, so a built config reads "200000" unless
        // setUploadIntervalMs was called; readers must parse it as a number themselves.
        this.uploadIntervalMs = "200000";
        this.userAgent = "";
        this.sessionId = "";
        this.accountId = "";
        this.eventPrefix = "";
        this.retryCount = 0;
        this.productName = "";
        this.carrier = "";
        this.channelCode = "";
        this.versionName = "";
        this.buildType = "";
        this.environment = "";
        this.apiKey = "";
        this.referrer = "";
        // URL 等的默认值
        this.primaryEndpoint = "https://sensors.analytics.example:4006/sa?project=demo";
        this.testEndpoint = "http://sensorstest.analytics.example/sa?project=demo_test";
        this.pushChannel = "";
        this.schemaVersion = "1";
        // The builder repeats this default, so getIdPrefix returns it unless setIdPrefix was
        // called.
        this.idPrefix = "17305_prdid_";
        this.extraData = "";
        this.debugLogs = false;
        this.encryptEnabled = false;
        this.pageCount = 1;
        this.prodHost = "https://tool.service.example/";
        this.testHost = "https://testtool.service.example/";
        this.apiHost = "https://tool.service.example/";
        this.testApiHost = "https://testtool.service.example/";
        this.fallbackUrl = "http://www.portal.example/";
    }

    /**
     * The getters return stored references directly; the list from getIgnoredClasses is the one
     * handed to the builder.
     */
    public boolean isEncryptEnabled() { return encryptEnabled; }
    public String getVersionName() { return versionName; }
    public int getCacheSize() { return cacheSize; }
    public List<Class<?>> getIgnoredClasses() { return ignoredClasses; }
    public String getAccountId() { return accountId; }
    public ConfigListener getListener() { return listener; }
    public String getProductName() { return productName; }
    public ConfigHandler getHandler() { return handler; }
    public String getProjectName() { return projectName; }
    public String getSessionId() { return sessionId; }
    public boolean isEnabled() { return enabled; }
    public String getEnvironment() { return environment; }
    public int getBatchSize() { return batchSize; }
    public NotificationConfig getNotificationConfig() { return notificationConfig; }
    public String getAppId() { return appId; }
    public @NonNull String getExtraData() { return extraData; }
    public void setTag(Object tag) { this.tag = tag; }
    public String getProcessName() { return processName; }
    public String getTestEndpoint() { return testEndpoint; }
    public String getDeviceId() { return deviceId; }
    @Deprecated
    public int getPageCount() { return pageCount; }
    public String getChannel() { return channel; }
    public String getReferrer() { return referrer; }
    public Class<?> getPageClass() { return pageClass; }
    public String getPushChannel() { return pushChannel; }
    public String getProdHost() { return prodHost; }
    /**
     * Like setTag and setListener, this changes the built config without going back through the
     * builder.
     */
    public void setCacheSize(int cacheSize) { this.cacheSize = cacheSize; }
    public String getRegion() { return region; }
    public String getSchemaVersion() { return schemaVersion; }
    public void setListener(ConfigListener listener) { this.listener = listener; }
    public String getUploadIntervalMs() { return uploadIntervalMs; }
    public Object getTag() { return tag; }
    public boolean isAutoStart() { return autoStart; }
    public boolean isOffline() { return offline; }
    public boolean isDebugLogs() { return debugLogs; }
    public String getDeviceModel() { return deviceModel; }
    public String getPushToken() { return pushToken; }
    public String getIdPrefix() { return idPrefix; }
    public String getChannelCode() { return channelCode; }
    public String getEventPrefix() { return eventPrefix; }
    public boolean isDebug() { return isDebug; }
    public String getApiKey() { return apiKey; }
    public String getFallbackUrl() { return fallbackUrl; }
    public String getBuildType() { return buildType; }
    public String getCarrier() { return carrier; }
    public Class<?> getMainClass() { return mainClass; }
    public String getPrimaryEndpoint() { return primaryEndpoint; }
    public String getUserAgent() { return userAgent; }
    public String getTestApiHost() { return testApiHost; }
    public String getTestHost() { return testHost; }
    public String getApiHost() { return apiHost; }
    public int getRetryCount() { return retryCount; }


    /**
     * 构建 {@link AppConfig} 的 Builder。
     */
    public final static class AppConfigBuilder {
        // Builder 的字段，用于接收用户设置的"中间值"
        private int batchSize = 1;
        /**
         * Builder fields without an initializer start at Java defaults: false for booleans, 0 for
         * ints and null for references.
         */
        private boolean offline;
        private NotificationConfig notificationConfig;
        private List<Class<?>> ignoredClasses;
        private ConfigListener listener;
        private int cacheSize;
        private String deviceModel;
        private int pageCount;
        @NonNull
        private String extraData = "";
        private boolean autoStart;
        private String region;
        private String appId;
        private String idPrefix = "17305_prdid_";
        private boolean debugLogs = false;
        private String pushChannel = "";
        private String channelCode = "";
        private String carrier = "";
        private String versionName = "";
        private ConfigHandler handler;
        /**
         * Left null on purpose so build() can tell "never set" from a set value and fall back to
         * fallbackProcessName.
         */
        private String processName;
        /**
         * Used only when processName is null; an empty processName is kept as empty.
         */
        private String fallbackProcessName = "bbznet";
        private boolean enabled;
        private String primaryEndpoint = "https://sensors.analytics.example:4006/sa?project=demo";
        private String deviceId;
        private String environment = "";
        private String projectName;
        private String referrer = "";
        private String apiKey = "";
        private String channel;
        private String pushToken = "";
        private int retryCount = 0;
        /**
         * Defaults to true, unlike most builder booleans, which start false.
         */
        private boolean debug = true;
        private String eventPrefix = "";
        private String testEndpoint = "http://sensorstest.analytics.example/sa?project=demo_test";
        private String uploadIntervalMs = "200000";
        private String productName = "";
        private String buildType = "";
        private String accountId = "";
        private Object tag;
        private String sessionId = "";
        private String userAgent = "";
        private boolean encryptEnabled = false;
        private @NonNull Class<?> pageClass;
        private String schemaVersion = "1";
        /**
         * Neither class field has a default, so mainClass and pageClass come only from their
         * setters.
         */
        private @NonNull Class<?> mainClass;

        public AppConfigBuilder() {}

        /**
         * 创建 Builder 实例。
         */
        public static AppConfigBuilder create() {
            // Each call returns a new builder with its own fields, so two builders never share
            // settings.
            return new AppConfigBuilder();
        }

        public AppConfigBuilder setProductName(String productName) { this.productName = productName; return this; }
        public AppConfigBuilder setBuildType(String buildType) { this.buildType = buildType; return this; }
        public AppConfigBuilder setListener(ConfigListener listener) { this.listener = listener; return this; }
        public AppConfigBuilder setDeviceId(String deviceId) { this.deviceId = deviceId; return this; }
        public AppConfigBuilder setProjectName(String projectName) { this.projectName = projectName; return this; }
        public AppConfigBuilder setReferrer(String referrer) { this.referrer = referrer; return this; }
        public AppConfigBuilder setOffline(boolean offline) { this.offline = offline; return this; }
        public AppConfigBuilder setPrimaryEndpoint(String primaryEndpoint) { this.primaryEndpoint = primaryEndpoint; return this; }
        public AppConfigBuilder setAutoStart(boolean autoStart) { this.autoStart = autoStart; return this; }
        public AppConfigBuilder setEnvironment(String environment) { this.environment = environment; return this; }
        public AppConfigBuilder setCarrier(String carrier) { this.carrier = carrier; return this; }
        public AppConfigBuilder setAppId(String appId) { this.appId = appId; return this; }
        public AppConfigBuilder setExtraData(@NonNull String extraData) { this.extraData = extraData; return this; }
        public AppConfigBuilder setIdPrefix(String idPrefix) { this.idPrefix = idPrefix; return this; }
        public AppConfigBuilder setChannelCode(String channelCode) { this.channelCode = channelCode; return this; }
        public AppConfigBuilder setRetryCount(int retryCount) { this.retryCount = retryCount; return this; }
        public AppConfigBuilder setPageClass(@NonNull Class<?> pageClass) { this.pageClass = pageClass; return this; }
        public AppConfigBuilder setChannel(String channel) { this.channel = channel; return this; }
        public AppConfigBuilder setApiKey(String apiKey) { this.apiKey = apiKey; return this; }
        public AppConfigBuilder setNotificationConfig(NotificationConfig notificationConfig) { this.notificationConfig = notificationConfig; return this; }
        public AppConfigBuilder setTag(Object tag) { this.tag = tag; return this; }
        public AppConfigBuilder setDebugLogs(boolean debugLogs) { this.debugLogs = debugLogs; return this; }
        public AppConfigBuilder setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; return this; }
        public AppConfigBuilder setEventPrefix(String eventPrefix) { this.eventPrefix = eventPrefix; return this; }
        /**
         * Replaces the process name build() uses when setProcessName was never called or was given
         * null.
         */
        public AppConfigBuilder setFallbackProcessName(String fallbackProcessName) { this.fallbackProcessName = fallbackProcessName; return this; }
        public AppConfigBuilder setVersionName(String versionName) { this.versionName = versionName; return this; }
        @Deprecated
        public AppConfigBuilder setPageCount(int pageCount) { this.pageCount = pageCount; return this; }
        public AppConfigBuilder setSchemaVersion(String schemaVersion) { this.schemaVersion = schemaVersion; return this; }
        public AppConfigBuilder setEncryptEnabled(boolean encryptEnabled) { this.encryptEnabled = encryptEnabled; return this; }
        public AppConfigBuilder setPushToken(String pushToken) { this.pushToken = pushToken; return this; }
        public AppConfigBuilder setHandler(ConfigHandler handler) { this.handler = handler; return this; }
        public AppConfigBuilder setUserAgent(String userAgent) { this.userAgent = userAgent; return this; }
        public AppConfigBuilder setSessionId(String sessionId) { this.sessionId = sessionId; return this; }
        public AppConfigBuilder setEnabled(boolean enabled) { this.enabled = enabled; return this; }
        public AppConfigBuilder setRegion(String region) { this.region = region; return this; }
        public AppConfigBuilder setBatchSize(int batchSize) { this.batchSize = batchSize; return this; }
        public AppConfigBuilder setTestEndpoint(String testEndpoint) { this.testEndpoint = testEndpoint; return this; }
        public AppConfigBuilder setDebug(boolean debug) { this.debug = debug; return this; }
        public AppConfigBuilder setUploadIntervalMs(String uploadIntervalMs) { this.uploadIntervalMs = uploadIntervalMs; return this; }
        public AppConfigBuilder setMainClass(@NonNull Class<?> mainClass) { this.mainClass = mainClass; return this; }
        public AppConfigBuilder setCacheSize(int cacheSize) { this.cacheSize = cacheSize; return this; }
        public AppConfigBuilder setAccountId(String accountId) { this.accountId = accountId; return this; }
        /**
         * Stores the caller's list itself, not a copy.
         */
        public AppConfigBuilder setIgnoredClasses(@NonNull List<Class<?>> ignoredClasses) { this.ignoredClasses = ignoredClasses; return this; }
        public AppConfigBuilder setPushChannel(String pushChannel) { this.pushChannel = pushChannel; return this; }
        public AppConfigBuilder setProcessName(String processName) { this.processName = processName; return this; }

        /**
         * 根据当前设置创建 {@link AppConfig}。
         */
        public AppConfig build() {
            // Creating the config first applies the constructor defaults, which the assignments
            // below then overwrite field by field.
            AppConfig config = new AppConfig();

            // 将 Builder 中的值赋给 AppConfig 的字段
            config.enabled = this.enabled;
            config.deviceModel = this.deviceModel;
            config.apiKey = this.apiKey;
            config.appId = this.appId;
            config.batchSize = this.batchSize;
            config.region = this.region;
            config.deviceId = this.deviceId;
            config.projectName = this.projectName;
            config.notificationConfig = this.notificationConfig;
            config.handler = this.handler;
            config.cacheSize = this.cacheSize;
            config.uploadIntervalMs = this.uploadIntervalMs;
            config.sessionId = this.sessionId;
            config.userAgent = this.userAgent;
            config.environment = this.environment;
            config.channel = this.channel;
            // Only null triggers the fallback: with processName "" the config keeps "", and with
            // processName null and no other setting it gets "bbznet".
            config.processName = this.processName != null ? this.processName : this.fallbackProcessName;
            config.isDebug = this.debug; // 注意字段名是 isDebug
            config.schemaVersion = this.schemaVersion;
            config.primaryEndpoint = this.primaryEndpoint;
            config.testEndpoint = this.testEndpoint;
            config.pushToken = this.pushToken;
            config.idPrefix = this.idPrefix;
            config.debugLogs = this.debugLogs;
            config.pageClass = this.pageClass;
            config.carrier = this.carrier;
            config.pushChannel = this.pushChannel;
            config.accountId = this.accountId;
            config.autoStart = this.autoStart;
            config.productName = this.productName;
            config.tag = this.tag;
            config.mainClass = this.mainClass;
            config.buildType = this.buildType;
            config.referrer = this.referrer;
            config.ignoredClasses = this.ignoredClasses;
            config.versionName = this.versionName;
            config.retryCount = this.retryCount;
            config.channelCode = this.channelCode;
            config.eventPrefix = this.eventPrefix;
            config.offline = this.offline;
            config.listener = this.listener;
            config.encryptEnabled = this.encryptEnabled;
            config.pageCount = this.pageCount;
            config.extraData = this.extraData;

            // 将 enabled 状态同步到工具类
            FlagUtils.setEnabled(config.enabled);
            // These are static calls made on every build(), so building several configs leaves
            // both utilities holding the flag of the last one built.
            SwitchUtils.setEnabled(config.enabled);

            // 未设置 pushChannel 时使用 pushToken
            if (TextUtils.isEmpty(this.pushChannel)) {
                // This overrides the copy made earlier in build(). TextUtils.isEmpty is true for
                // null and "", so with pushChannel "" and pushToken "abc" the config gets "abc";
                // if pushToken is also empty, pushChannel ends up equal to it.
                config.pushChannel = this.pushToken;
            }

            // The builder keeps its values, so calling build() again gives a separate config with
            // the same settings and repeats the utility calls.
            return config;
        }
    }
}
