/*
 * Declares the full surface of the tracker: lifecycle, event recording, identity and session
 * state, view and page tracking, network settings and listener registration. A Config built
 * beforehand enters through startWithConfig or startWithActivity and comes back through getConfig.
 * getConfig is marked @Nullable, so callers must be ready for no config. Threading is stated only
 * for requestIds, which may be called from any thread, and for flush and sendPendingEvents, which
 * are marked for worker threads.
 */
package app.tracker;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.Level;
import com.bytedance.applog.exposure.ViewExposureManager;
import com.bytedance.applog.oneid.IDBindCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import filter.EventFilter;
import monitor.ExposureLogger;
import monitor.SessionStats;
import net.NetClient;
import remote.ConfigCallback;
import internal.EventCache;
import internal.EventSender;
import internal.SessionHandle;
import internal.StoreHandle;

public interface TrackerApi {

    void attachContext(@NonNull Context context);

    Context getContext();

    void setApplicationContext(@NonNull Context context);

    void setLogTag(@NonNull String logTag);

    void start();

    void resumeTracking();

    void stopTracking();

    boolean isRunning();

    boolean isInitialized();

    void setDebugEnabled(boolean enabled);

    boolean isLogEnabled();

    void setHost(@NonNull String host);

    /**
     * getSdkVersion, getAppName, getSecureKey and getRegionName are all declared non-null, so
     * callers may use their results without null checks.
     */
    @NonNull
    String getSdkVersion();

    @NonNull
    String getAppName();

    boolean isCollectingEnabled();

    @NonNull
    String getSecureKey();

    @NonNull
    String getRegionName();

    /**
     * Takes the deprecated JsonCallback type, which is also the type getJsonCallback returns.
     */
    void addJsonCallback(JsonCallback callback);

    @Nullable
    String getTrackerName();

    void removeSendListener(SendCallback listener);

    void addSendListener(SendCallback listener);

    /**
     * The callback may be null, and per IdCallback its onIdsLoaded may run on any thread; this
     * method itself may also be called from any thread.
     */
    @AnyThread
    void requestIds(@Nullable IdCallback callback);

    void setIdCallback(@Nullable IdCallback callback);

    @Deprecated
    String getAid();

    @WorkerThread
    void flush();

    /**
     * The same worker-thread rule as flush applies here.
     */
    @WorkerThread
    void sendPendingEvents();

    @Deprecated
    boolean isEncryptEnabled();

    void setEncryptKey(@NonNull String key);

    void setEnableEncrypt(boolean enableEncrypt);

    void onEventV3(@NonNull String event, @Nullable JSONObject params);

    boolean isLaunchStarted();

    boolean isAppActive();

    boolean isBackground();

    void setSessionActive(boolean active, String reason);

    void setUserData(Object userData);

    void setAccount(Account account);

    void setProfileData(JSONObject profileData);

    void setAccountName(@NonNull String name);

    void setAppLanguage(String language);

    String getAppLanguageValue();

    void setUserAgent(String userAgent);

    void setCustomParam(String key, Object value);

    void setExternalAbVersion(@NonNull String abVersion);

    /**
     * Accepts null, unlike setUserUniqueId, which requires a value.
     */
    void setCustomId(@Nullable String customId);

    @NonNull
    JSONObject getSessionParams();

    void setDeepLinkUrl(String url);

    void setEventParams(JSONObject params);

    void setLastSessionTime(long lastSessionTime);

    void setLaunchParams(JSONObject launchParams);

    /**
     * Takes a boxed Long, so null can be passed as well as a number.
     */
    void setSessionTimeout(Long timeout);

    /**
     * The Config must already hold an app id and a channel, since its constructor requires both;
     * startWithActivity takes the same two arguments plus an Activity.
     */
    void startWithConfig(@NonNull Context context, @NonNull Config config);

    void setSessionTag(String sessionTag);

    void setPageTag(String tag);

    void setCustomHeader(HashMap<String, Object> customHeader);

    void setUserUniqueId(@NonNull String userUniqueId);

    void setHeaderProvider(HeaderProvider provider);

    void setExtraParameters(Map<String, String> extraParameters);

    void setHeaderParams(JSONObject params);

    void initPermissions(@NonNull Context context);

    @NonNull
    String getChannelName();

    void sendConfigRequest(JSONObject params, ConfigCallback callback);

    void setUserProperty(@NonNull String key, @NonNull String value);

    void requestConfig(JSONObject params, ConfigCallback callback);

    void clearData();

    void setBlockedPaths(String[] blockedPaths);

    boolean isIgnoredClass(Class<?> cls);

    void setGlobalParams(JSONObject params);

    boolean isPrivacyMode();

    void trackLocation(float latitude, float longitude, String label);

    void trackEventV1(@NonNull String event, @Nullable JSONObject params);

    @Deprecated
    void setAutoEnabled(boolean enabled);

    void setAutoTrack(boolean enabled);

    void trackActivityParams(Activity activity, JSONObject params);

    void startWithActivity(@NonNull Context context, @NonNull Config config, Activity activity);

    void endSession();

    void trackActivityPause(Activity activity);

    void logBundleEvent(@NonNull String event, @Nullable Bundle params);

    SessionStats getSessionStats();

    void setSessionStats(SessionStats sessionStats);

    void setObjectTag(Object object, String tag);

    void trackDialog(Dialog dialog, String event);

    void trackBundleEvent(@NonNull String event, @Nullable Bundle params, int type);

    void setEventFilter(EventFilter eventFilter);

    EventFilter getEventFilter();

    /**
     * Varargs, so a call with zero classes is legal; ignoreClasses has the same shape.
     */
    void setIgnoredActivities(Class<?>... activities);

    void ignoreClasses(Class<?>... classes);

    void trackCustomEvent(String event, JSONObject params);

    void trackObjectEvent(Object object, JSONObject params);

    ViewExposureManager getExposureManager();

    Map<String, String> getAbTestParams();

    boolean isViewTracked(View view);

    void trackViewEvent(@NonNull View view, @NonNull String event);

    void trackViewData(View view, JSONObject params);

    void trackViewWithParams(View view, JSONObject params);

    JSONObject getViewData(View view);

    /**
     * Declares the reflection exceptions and JSONException as checked, so each caller must catch
     * or rethrow them.
     */
    void handleDeepLink(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException;

    void exposeView(View view);

    void bindViewTag(@NonNull View view, @NonNull String tag);

    void setViewTag(View view, String tag);

    void ignoreView(View view);

    void trackEventWithPriority(@NonNull String event, @Nullable JSONObject params, int priority);

    void setEventAndSessionListeners(EventListener listener, EventResultCallback callback);

    void addEventAndSessionListener(EventListener listener, EventResultCallback callback);

    void removeEventListener(TimedEventListener listener);

    void addEventListener(TimedEventListener listener);

    void uploadHeader(JSONObject header);

    void addEventRecorder(EventListener recorder);

    void addSessionListener(int sessionId, SessionListener listener);

    void removeSessionListener(EventListener listener);

    void setSender(EventSender sender);

    void appendDeviceParams(Context context, Map<String, String> params, boolean desensitized, Level level);

    void setHeaderFilter(List<String> keys, boolean enabled);

    @Nullable
    ExtraInfo getExtraInfo();

    void setExtraInfo(ExtraInfo extraInfo);

    /**
     * Both URLs may be null, while getBaseUrl is declared non-null.
     */
    void setBaseUrls(@Nullable String baseUrl, @Nullable String backupUrl);

    @NonNull
    String getBaseUrl();

    @NonNull
    String getDid();

    @NonNull
    String getAppId();

    @Nullable
    JSONObject getHeader();

    @Nullable
    Config getConfig();

    String getSessionId();

    @NonNull
    String getRegion();

    String fetchDeviceInfo(Context context, String value, boolean desensitized, Level level);

    @NonNull
    NetClient getNetClient();

    @Nullable
    StoreHandle getStoreHandle();

    /**
     * The setter takes a RetryStrategy, the same type Config keeps in retryStrategy; the getter
     * may return null.
     */
    void setRetryPolicy(RetryStrategy retryStrategy);

    @Nullable
    RetryStrategy getRetryPolicy();

    @NonNull
    String getAbVersion();

    EventCache getEventCache();

    void setSessionHandle(@NonNull SessionHandle sessionHandle);

    @Nullable
    SessionHandle getSessionHandleValue();

    void bindIdentity(Map<String, String> identity, IDBindCallback callback);

    @NonNull
    String getRemoteConfig();

    void setMaxCacheSize(int maxCacheSize);

    ExposureLogger getExposureLogger(@NonNull String eventKey);

    int getCacheSize();

    void setActivityState(@NonNull Activity activity, int stateFlags);

    JsonCallback getJsonCallback();

    /**
     * T is inferred from defaultValue, and the result may be null. getSettingTyped also takes a
     * Class, which fixes T even when the default is null.
     */
    @Nullable
    <T> T getSettingValue(String key, T defaultValue);

    <T> T getSettingTyped(final String key, final T defaultValue, Class<T> type);
}
