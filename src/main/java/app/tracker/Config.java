/*
 * Holds the tracker's start-up settings: a caller builds one with an app id and a channel, adjusts
 * it, and passes it to TrackerApi.startWithConfig or startWithActivity. The constructor gives most
 * flags and limits their defaults. Fields it does not assign start at Java defaults, such as
 * timeoutMillis 0 and enableHttps false. Setters that return this can be chained, but the void
 * setters cannot, so a chain has to end before one of them. Beyond plain reads and writes, a few
 * accessors derive or guard values: getDbName falls back to a name built from appId, the
 * IfNotEmpty setters ignore blank input, setDeviceId also raises customDidSet, and the two
 * cache-config setters wrap a NetConfig in a ChannelConfig.
 */
package app.tracker;

import android.accounts.Account;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.DynamicValueCallback;
import com.bytedance.applog.store.kv.KVStoreConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLSocketFactory;

import transport.NetConfig;
import net.NetClient;
import internal.ChannelConfig;
import internal.ConfigSource;
import internal.ConfigUtils;
import internal.DbUtils;

/**
 * Mutable start-up settings. Every field is public, so a direct write does what the matching
 * setter does. The one exception is enableSecureSend, where a direct write skips the
 * ConfigUtils.check call. Only appId and blockedHeaders are final.
 */
public class Config {
    /**
     * Assigned only by the constructor; getDbName builds the default database file name from it.
     */
    public final String appId;
    /**
     * The reference is final but the set is not: getBlockedHeaders returns this same HashSet, so
     * changes made through it reach the config.
     */
    public final Set<String> blockedHeaders;
    public boolean enableCompression;
    public Account account;
    /**
     * Only setDeviceId turns this on, and no method here turns it off; hasCustomDid reports it.
     */
    public boolean customDidSet;
    public NetClient netClient;
    public boolean enableEvents;
    public boolean enableEncryption;
    public boolean silentMode;
    /**
     * Starts at 0. setLaunchModeSingle stores 1, and setLaunchModeValue stores any int without a
     * check.
     */
    public int launchMode;
    /**
     * Null until setDbNameIfNotEmpty stores a non-empty name; while it is null or empty, getDbName
     * returns a derived name instead.
     */
    public String dbName;
    public String appVersion;
    public String locale;
    public Map<String, Object> customParams;
    public String region;
    public boolean debugLogging;
    public SSLSocketFactory sslFactory;
    public String packageName;
    public int buildNumber;
    public String authToken;
    public String appName;
    public String processName;
    public int versionCode;
    /**
     * Kept apart from appChannel: the constructor's channel argument goes to appChannel, and this
     * field stays null until setChannelName is called.
     */
    public String channelName;
    /**
     * Written by setDeviceId together with customDidSet; a direct write to this public field
     * leaves that flag unchanged.
     */
    public String deviceId;
    public boolean persistEvents;
    public String sessionId;
    public String userUniqueId;
    /**
     * Independent of enableEncryption: each has its own setter and getter, and nothing here keeps
     * the two in step.
     */
    public boolean disableEncryption = false;
    public ErrorCallback errorCallback;
    public StringStore pageCallback;
    public IdentityProvider dataPolicy;
    public List<String> headerWhitelist;
    public boolean enableHeaderFilter;
    public boolean enableSendNow;
    public boolean enableCache;
    public boolean enableDeepLink;
    public boolean enablePageTrack;
    public boolean enableViewTrack;
    public boolean enableBatchSend;
    public boolean enableMultiProcess;
    public boolean enableAbTest;
    public boolean enableLaunchTrack;
    public boolean enableSessionTrack;
    public String appChannel;
    public String traceId;
    public ArgsFilter argsFilter;
    @Deprecated
    public String deprecatedAid;
    @Deprecated
    public String deprecatedDid;
    public boolean enableAutoDid;
    public boolean enableDidFallback;
    /**
     * Like enableCompression, enableEncryption, enableAutoDid and debugLogging, this is not
     * assigned in the constructor, so it starts false.
     */
    public boolean enableHttps;
    public boolean enableRetry;
    public boolean enableIdCache;
    public boolean enableSessionCache;
    public boolean enableHeaderUpload;
    public boolean enableLogUpload;
    /**
     * Not assigned in the constructor, so it stays 0 until setTimeoutMillis is called; no range
     * check is made.
     */
    public int timeoutMillis;
    public boolean enableOfflineCache;
    public boolean enableDeviceInfo;
    public boolean enableSecureSend;
    public boolean enableEncodeParams;
    public boolean enableDeepLinkHook;
    public boolean enableSdkLog;
    public String appKey;
    /**
     * Defaults to 6 and is stored without a check, so zero or negative values reach anything that
     * reads getRetryLimit.
     */
    public int retryLimit;
    /**
     * Null until it is set, either directly through setRetryStrategyValue or from an int through
     * setRetryStrategyCode; whichever runs last wins.
     */
    public RetryStrategy retryStrategy;
    public boolean enableAutoPageTrack;
    public boolean enableLaunchLog;
    /**
     * Declared as ChannelConfig and returned by getCacheConfig as a NetConfig; null until
     * initCacheConfig or setCacheConfigWithName runs.
     */
    public ChannelConfig cacheConfig;
    /**
     * Defaults to 2000; like sendBatchSize, which defaults to 0, it is stored without a range
     * check.
     */
    public int cacheLimit;
    public int sendBatchSize;
    @Deprecated
    public Map<String, String> extraParameters;
    /**
     * Null by default; this class only stores the callback and never invokes it.
     */
    public DynamicValueCallback<Map<String, String>> dynamicParams;
    public boolean enableBackgroundSync;
    public boolean enableNetworkCheck;
    public boolean enableUiTrack;
    public boolean enableCrashUpload;
    /**
     * Starts as KVStoreConfig.DEFAULT_CONFIG; setKvStoreConfig replaces it with whatever it is
     * given, null included.
     */
    public KVStoreConfig kvStoreConfig;
    /**
     * Null until setUrlPrefixIfNotEmpty receives a non-empty value; after that, that setter cannot
     * clear it.
     */
    public String urlPrefix;

    public Config(@NonNull String appId, @NonNull String channel) {
        this.enableEvents = true;
        this.silentMode = false;
        this.launchMode = 0;
        this.persistEvents = true;
        this.disableEncryption = false;
        this.enableHeaderFilter = true;
        this.enableSendNow = true;
        this.enableCache = true;
        this.enableDeepLink = true;
        this.enablePageTrack = true;
        this.enableViewTrack = false;
        this.enableBatchSend = false;
        this.enableMultiProcess = false;
        this.enableAbTest = false;
        this.enableLaunchTrack = false;
        this.enableSessionTrack = true;
        this.argsFilter = null;
        this.deprecatedAid = null;
        this.deprecatedDid = null;
        this.enableDidFallback = true;
        this.enableRetry = false;
        this.enableIdCache = false;
        this.enableSessionCache = true;
        this.enableHeaderUpload = true;
        this.enableLogUpload = true;
        this.enableOfflineCache = false;
        this.enableDeviceInfo = false;
        this.enableSecureSend = false;
        this.enableEncodeParams = false;
        this.enableDeepLinkHook = false;
        this.enableSdkLog = true;
        this.retryLimit = 6;
        this.enableAutoPageTrack = true;
        this.enableLaunchLog = false;
        this.cacheLimit = 2000;
        this.sendBatchSize = 0;
        this.extraParameters = null;
        this.dynamicParams = null;
        this.enableBackgroundSync = true;
        this.enableNetworkCheck = true;
        this.enableUiTrack = true;
        this.enableCrashUpload = true;
        // The initial capacity of 4 only sizes the table; the set still grows as headers are
        // added.
        this.blockedHeaders = new HashSet<>(4);
        this.kvStoreConfig = KVStoreConfig.DEFAULT_CONFIG;
        this.appId = appId;
        this.appChannel = channel;
    }

    public Set<String> getBlockedHeaders() {
        return this.blockedHeaders;
    }

    public boolean isEnableUiTrack() {
        return this.enableUiTrack;
    }

    public Config setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    public boolean isSilentMode() {
        return this.silentMode;
    }

    public boolean isEnableCompression() {
        return this.enableCompression;
    }

    public void setEnableSessionCache(boolean enableSessionCache) {
        this.enableSessionCache = enableSessionCache;
    }

    public ErrorCallback getErrorCallback() {
        return this.errorCallback;
    }

    public boolean isEnableDeepLinkHook() {
        return this.enableDeepLinkHook;
    }

    public void setEnableAutoPageTrack(boolean enableAutoPageTrack) {
        this.enableAutoPageTrack = enableAutoPageTrack;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public boolean isEnableEncodeParams() {
        return this.enableEncodeParams;
    }

    /**
     * ConfigUtils.check runs before the assignment, so it sees this config with the previous
     * enableSecureSend value; if the check throws, the flag stays unchanged.
     */
    public void setEnableSecureSend(boolean enableSecureSend) {
        ConfigUtils.check(this);
        this.enableSecureSend = enableSecureSend;
    }

    public int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public boolean isEnableDeviceInfo() {
        return this.enableDeviceInfo;
    }

    public Config setNetClient(NetClient netClient) {
        this.netClient = netClient;
        return this;
    }

    public NetClient getNetClient() {
        return this.netClient;
    }

    public boolean isEnableNetworkCheck() {
        return this.enableNetworkCheck;
    }

    public Config setEncryptionEnabled(boolean encryptionEnabled) {
        this.enableEncryption = encryptionEnabled;
        return this;
    }

    public boolean isEncryptionEnabled() {
        return this.enableEncryption;
    }

    public boolean isEnableHttps() {
        return this.enableHttps;
    }

    public void setEnableHeaderUpload(boolean enableHeaderUpload) {
        this.enableHeaderUpload = enableHeaderUpload;
    }

    public StringStore getPageCallback() {
        return this.pageCallback;
    }

    public boolean isEnableDidFallback() {
        return this.enableDidFallback;
    }

    public void setEnableSdkLog(boolean enableSdkLog) {
        this.enableSdkLog = enableSdkLog;
    }

    public ConfigSource getConfigSource() {
        return null;
    }

    /**
     * Stores the caller's map itself, so the caller's later edits to it show through
     * getCustomParams.
     */
    public Config setCustomParams(Map<String, Object> customParams) {
        this.customParams = customParams;
        return this;
    }

    public void setEnableUiTrack(boolean enableUiTrack) {
        this.enableUiTrack = enableUiTrack;
    }

    public int getLaunchMode() {
        return this.launchMode;
    }

    public void setDisableEncryption(boolean disableEncryption) {
        this.disableEncryption = disableEncryption;
    }

    @NonNull
    public Config setPageCallbackValue(StringStore callback) {
        this.pageCallback = callback;
        return this;
    }

    public String getRegionValue() {
        return this.region;
    }

    public Config setAccountValue(Account account) {
        this.account = account;
        return this;
    }

    public Config setConfigSource(ConfigSource configSource) {
        return this;
    }

    public String getProcessName() {
        return this.processName;
    }

    public Config setLocale(String locale) {
        this.locale = locale;
        return this;
    }

    @NonNull
    public Config setLaunchModeValue(int launchMode) {
        this.launchMode = launchMode;
        return this;
    }

    public IdentityProvider getDataPolicy() {
        return this.dataPolicy;
    }

    public void setEnableLogUploadValue(boolean enableLogUpload) {
        this.enableLogUpload = enableLogUpload;
    }

    @NonNull
    public Config setRegion(String region) {
        this.region = region;
        return this;
    }

    public String getUrlPrefix() {
        return this.urlPrefix;
    }

    public Config setEnableAutoDid(boolean enableAutoDid) {
        this.enableAutoDid = enableAutoDid;
        return this;
    }

    @NonNull
    public Config setProcessName(String processName) {
        this.processName = processName;
        return this;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return this.sslFactory;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setEnableDeepLinkHookValue(boolean enableDeepLinkHook) {
        this.enableDeepLinkHook = enableDeepLinkHook;
    }

    public int getSendBatchSize() {
        return this.sendBatchSize;
    }

    public Config setAuthToken(String authToken) {
        this.authToken = authToken;
        return this;
    }

    public void setEnableEncodeParamsValue(boolean enableEncodeParams) {
        this.enableEncodeParams = enableEncodeParams;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setPersistEvents(boolean persistEvents) {
        this.persistEvents = persistEvents;
    }

    public void setEnableDeviceInfoValue(boolean enableDeviceInfo) {
        this.enableDeviceInfo = enableDeviceInfo;
    }

    public int getBuildNumber() {
        return this.buildNumber;
    }

    public Config setEnableEvents(boolean enableEvents) {
        this.enableEvents = enableEvents;
        return this;
    }

    public void setDataPolicy(IdentityProvider dataPolicy) {
        this.dataPolicy = dataPolicy;
    }

    public RetryStrategy getRetryStrategy() {
        return this.retryStrategy;
    }

    public void setEnableHeaderFilter(boolean enableHeaderFilter) {
        this.enableHeaderFilter = enableHeaderFilter;
    }

    public void setEnableNetworkCheckValue(boolean enableNetworkCheck) {
        this.enableNetworkCheck = enableNetworkCheck;
    }

    @Deprecated
    public String getDeprecatedAid() {
        return this.deprecatedAid;
    }

    public void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    public void setEnableHttpsValue(boolean enableHttps) {
        this.enableHttps = enableHttps;
    }

    @Deprecated
    public String getDeprecatedDid() {
        return this.deprecatedDid;
    }

    public void setEnableIdCache(boolean enableIdCache) {
        this.enableIdCache = enableIdCache;
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so both leave the current prefix
     * in place. For example, after setUrlPrefixIfNotEmpty("abc") and then
     * setUrlPrefixIfNotEmpty(null), getUrlPrefix still returns "abc".
     */
    public Config setUrlPrefixIfNotEmpty(String urlPrefix) {
        if (!TextUtils.isEmpty(urlPrefix)) {
            this.urlPrefix = urlPrefix;
        }
        return this;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public void setAppChannel(@NonNull String appChannel) {
        this.appChannel = appChannel;
    }

    public void setSslSocketFactory(SSLSocketFactory sslFactory) {
        this.sslFactory = sslFactory;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public void setSendBatchSize(int sendBatchSize) {
        this.sendBatchSize = sendBatchSize;
    }

    public String getChannelNameValue() {
        return this.channelName;
    }

    /**
     * Uses the same null-and-empty guard as setUrlPrefixIfNotEmpty. Because blank input is
     * ignored, this setter cannot bring back the derived default once a name is stored.
     */
    public Config setDbNameIfNotEmpty(String dbName) {
        if (!TextUtils.isEmpty(dbName)) {
            this.dbName = dbName;
        }
        return this;
    }

    public void setEnableDidFallbackValue(boolean enableDidFallback) {
        this.enableDidFallback = enableDidFallback;
    }

    public String getUserUniqueIdValue() {
        return this.userUniqueId;
    }

    @NonNull
    public Config setEnableCompressionValue(boolean enableCompression) {
        this.enableCompression = enableCompression;
        return this;
    }

    public Config setSessionIdValue(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public boolean isDisableEncryptionValue() {
        return this.disableEncryption;
    }

    /**
     * Wraps the given NetConfig in a ChannelConfig under the fixed name "a".
     * setCacheConfigWithName does the same with a name the caller chooses, and whichever runs last
     * replaces the other.
     */
    public Config initCacheConfig(NetConfig cacheConfig) {
        this.cacheConfig = new ChannelConfig(cacheConfig, "a");
        return this;
    }

    public Config setBuildNumberValue(int buildNumber) {
        this.buildNumber = buildNumber;
        return this;
    }

    /**
     * Adds to the shared set, so a header already present is not added twice; HashSet also accepts
     * null.
     */
    public void addBlockedHeader(String header) {
        this.blockedHeaders.add(header);
    }

    public boolean isEnableLogUploadValue() {
        return this.enableLogUpload;
    }

    public Config setCacheConfigWithName(NetConfig cacheConfig, String cacheName) {
        this.cacheConfig = new ChannelConfig(cacheConfig, cacheName);
        return this;
    }

    /**
     * Converts the code through RetryStrategy.fromCode and overwrites any strategy stored earlier
     * by setRetryStrategyValue.
     */
    public Config setRetryStrategyCode(int strategyCode) {
        this.retryStrategy = RetryStrategy.fromCode(strategyCode);
        return this;
    }

    public boolean isEnableEventsValue() {
        return this.enableEvents;
    }

    public boolean isPersistEventsValue() {
        return this.persistEvents;
    }

    public void setDebugLogging(boolean debugLogging) {
        this.debugLogging = debugLogging;
    }

    /**
     * Overwrites whatever setRetryStrategyCode produced; null is accepted, and getRetryStrategy
     * then returns null.
     */
    public Config setRetryStrategyValue(RetryStrategy retryStrategy) {
        this.retryStrategy = retryStrategy;
        return this;
    }

    public Config setEnableSessionTrack(boolean enableSessionTrack) {
        this.enableSessionTrack = enableSessionTrack;
        return this;
    }

    public boolean isEnableHeaderFilterValue() {
        return this.enableHeaderFilter;
    }

    public void setEnableOfflineCache(boolean enableOfflineCache) {
        this.enableOfflineCache = enableOfflineCache;
    }

    @Deprecated
    public Config setDeprecatedAid(String deprecatedAid) {
        this.deprecatedAid = deprecatedAid;
        return this;
    }

    /**
     * A null or empty id still marks the device id as custom, because the flag is set without
     * looking at the argument; hasCustomDid therefore returns true after any call.
     */
    public void setDeviceId(String deviceId) {
        this.customDidSet = true;
        this.deviceId = deviceId;
    }

    public boolean isEnableIdCacheValue() {
        return this.enableIdCache;
    }

    public void setEnableLaunchLog(boolean enableLaunchLog) {
        this.enableLaunchLog = enableLaunchLog;
    }

    @Deprecated
    public Config setDeprecatedDid(String deprecatedDid) {
        this.deprecatedDid = deprecatedDid;
        return this;
    }

    /**
     * Counterpart of enableLaunchTrack(); the constructor already sets the flag to false, so this
     * only undoes a later enable.
     */
    public Config disableLaunchTrack() {
        this.enableLaunchTrack = false;
        return this;
    }

    public boolean isEnableSessionTrackValue() {
        return this.enableSessionTrack;
    }

    public void setCacheLimit(int cacheLimit) {
        this.cacheLimit = cacheLimit;
    }

    public Config setAppVersionValue(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public Config enableLaunchTrack() {
        this.enableLaunchTrack = true;
        return this;
    }

    public boolean hasCustomDid() {
        return this.customDidSet;
    }

    @NonNull
    public Config setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public Config setVersionCodeValue(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public Account getAccount() {
        return this.account;
    }

    public boolean isEnableCacheValue() {
        return this.enableCache;
    }

    public Config setEnableAbTest(boolean enableAbTest) {
        this.enableAbTest = enableAbTest;
        return this;
    }

    public Config setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    public String getAppId() {
        return this.appId;
    }

    public boolean isEnableLaunchTrackValue() {
        return this.enableLaunchTrack;
    }

    public Config setHeaderWhitelist(List<String> headerWhitelist) {
        this.headerWhitelist = headerWhitelist;
        return this;
    }

    public Config setUserUniqueIdValue(String userUniqueId) {
        this.userUniqueId = userUniqueId;
        return this;
    }

    public String getLocale() {
        return this.locale;
    }

    public boolean isDebugLogging() {
        return this.debugLogging;
    }

    public Config setEnableViewTrack(boolean enableViewTrack) {
        this.enableViewTrack = enableViewTrack;
        return this;
    }

    public boolean isEnableAutoDidValue() {
        return this.enableAutoDid;
    }

    public boolean isEnableOfflineCacheValue() {
        return this.enableOfflineCache;
    }

    public Config setEnableBatchSend(boolean enableBatchSend) {
        this.enableBatchSend = enableBatchSend;
        return this;
    }

    public String getAppName() {
        return this.appName;
    }

    public boolean isEnableLaunchLogValue() {
        return this.enableLaunchLog;
    }

    public void setEnableSendNow(boolean enableSendNow) {
        this.enableSendNow = enableSendNow;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public boolean isEnableAbTest() {
        return this.enableAbTest;
    }

    public void setEnableRetry(boolean enableRetry) {
        this.enableRetry = enableRetry;
    }

    public int getRetryLimit() {
        return this.retryLimit;
    }

    public boolean isEnableViewTrackValue() {
        return this.enableViewTrack;
    }

    @Deprecated
    public void setExtraParameters(Map<String, String> extraParameters) {
        this.extraParameters = extraParameters;
    }

    public String getAppChannel() {
        return this.appChannel;
    }

    public boolean isEnableBatchSendValue() {
        return this.enableBatchSend;
    }

    public void setDynamicParams(DynamicValueCallback<Map<String, String>> dynamicParams) {
        this.dynamicParams = dynamicParams;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public boolean isEnableSendNowValue() {
        return this.enableSendNow;
    }

    public void setEnableBackgroundSync(boolean enableBackgroundSync) {
        this.enableBackgroundSync = enableBackgroundSync;
    }

    public Map<String, Object> getCustomParams() {
        return this.customParams;
    }

    public boolean isEnableRetryValue() {
        return this.enableRetry;
    }

    public Config setEnablePageTrack(boolean enablePageTrack) {
        this.enablePageTrack = enablePageTrack;
        return this;
    }

    /**
     * Computed on each call rather than cached, so it follows later changes to dbName. When dbName
     * is null or empty, the result is DbUtils.dbPrefix(appId) with the fixed database suffix
     * appended.
     */
    public String getDbName() {
        return TextUtils.isEmpty(this.dbName) ? DbUtils.dbPrefix(this.appId) + "@bd_tea_agent.db" : this.dbName;
    }

    public boolean isEnableBackgroundSyncValue() {
        return this.enableBackgroundSync;
    }

    public Config setArgsFilter(ArgsFilter argsFilter) {
        this.argsFilter = argsFilter;
        return this;
    }

    /**
     * Returns the ChannelConfig wrapper rather than the NetConfig that was passed in, or null if
     * neither cache setter has run.
     */
    public NetConfig getCacheConfig() {
        return this.cacheConfig;
    }

    public boolean isEnablePageTrackValue() {
        return this.enablePageTrack;
    }

    public void setKvStoreConfig(KVStoreConfig config) {
        this.kvStoreConfig = config;
    }

    public int getCacheLimitValue() {
        return this.cacheLimit;
    }

    public boolean isEnableCrashUploadValue() {
        return this.enableCrashUpload;
    }

    @NonNull
    public Config setTraceId(String traceId) {
        this.traceId = traceId;
        return this;
    }

    public String getAppKeyValue() {
        return this.appKey;
    }

    public boolean isEnableMultiProcess() {
        return this.enableMultiProcess;
    }

    public void setEnableCrashUpload(boolean enableCrashUpload) {
        this.enableCrashUpload = enableCrashUpload;
    }

    @Nullable
    public List<String> getHeaderWhitelistValue() {
        return this.headerWhitelist;
    }

    public boolean isEnableDeepLink() {
        return this.enableDeepLink;
    }

    public Config setSilentMode(boolean enableSilentMode) {
        this.silentMode = enableSilentMode;
        return this;
    }

    public DynamicValueCallback<Map<String, String>> getDynamicParamsValue() {
        return this.dynamicParams;
    }

    public boolean isEnableSessionCacheValue() {
        return this.enableSessionCache;
    }

    public Config setEnableMultiProcessValue(boolean enableMultiProcess) {
        this.enableMultiProcess = enableMultiProcess;
        return this;
    }

    @Deprecated
    public Map<String, String> getExtraParametersValue() {
        return this.extraParameters;
    }

    public boolean isEnableAutoPageTrackValue() {
        return this.enableAutoPageTrack;
    }

    public Config setErrorCallbackValue(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
        return this;
    }

    public ArgsFilter getArgsFilterValue() {
        return this.argsFilter;
    }

    public boolean isEnableSecureSendValue() {
        return this.enableSecureSend;
    }

    public void setEnableDeepLinkValue(boolean enableDeepLink) {
        this.enableDeepLink = enableDeepLink;
    }

    public KVStoreConfig getKvStoreConfigValue() {
        return this.kvStoreConfig;
    }

    public boolean isEnableHeaderUploadValue() {
        return this.enableHeaderUpload;
    }

    /**
     * Shortcut for setLaunchModeValue(1).
     */
    public Config setLaunchModeSingle() {
        this.launchMode = 1;
        return this;
    }

    public String getTraceIdValue() {
        return this.traceId;
    }

    public boolean isEnableSdkLogValue() {
        return this.enableSdkLog;
    }

    public Config setPackageNameValue(String packageName) {
        this.packageName = packageName;
        return this;
    }

    /**
     * Kept in argsFilter, which is null by default; this class only holds the filter and never
     * calls accept.
     */
    public interface ArgsFilter {
        boolean accept(@NonNull String[] args);
    }
}
