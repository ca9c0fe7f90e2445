/*
 * Sets up the process once at start. It stores the application context, initialises AppManager,
 * registers lifecycle callbacks that track foreground and background, configures AutoSize, and
 * loads the city list from assets into a static field. The callbacks share startedActivityCount
 * and inBackground: each start adds one, each stop takes one away, and reaching zero marks the app
 * as in the background. When an activity starts while that flag is set, the splash screen is
 * launched again, unless the starting activity is the splash itself or AppManager declines. The
 * stream helpers filter and de-duplicate lists for loadCityList.
 */
package com.zy.bj.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zy.bj.bean.CityBean;
import com.zy.bj.page.SplashActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import sdk.AppManager;

public class BaseApplication extends Application {


    public static Context instance;
    /**
     * Set when the last started activity stops. Cleared only when a BasicBaseActivity starts.
     */
    public static boolean inBackground;
    /**
     * Number of activities between onStart and onStop; it is reset to 0 whenever a stop brings it
     * to zero or below.
     */
    public static int startedActivityCount;
    /**
     * Cities from citylist.txt whose names are all Han characters, one per name. It stays null if
     * loading fails.
     */
    public static List<CityBean> cities;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is assigned first, so it is available to everything that runs later in
        // onCreate.
        instance = this;
        Map<String, Object> map = new HashMap<>();
        map.put(AppManager.KEY_CHANNEL, "huawei");
        map.put(AppManager.KEY_FLAG, false);
        // AppManager is initialised with a channel and a flag before the callbacks below are
        // registered, because those callbacks call into it.
        AppManager.init(this, map);

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                setStartedActivityCount(getStartedActivityCount() + 1);
                if (isInBackground()) {
                    // 从后台唤醒时重新展示开屏页
                    if (!(activity instanceof SplashActivity) && (AppManager.canShowSplash())) {
                        Intent intent = new Intent(activity, SplashActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("isFromAwake", true);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(0, 0);

                    }
                }
                // An activity that is not a BasicBaseActivity leaves the background flag as it
                // was. The next activity start then checks for the splash again.
                if (activity instanceof BasicBaseActivity) {
                    setInBackground(false);
                    AppManager.fIsInBackground(false);
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (activity instanceof BasicBaseActivity) {
                    AppManager.onResume(activity);
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                setStartedActivityCount(getStartedActivityCount() - 1);
                // 所有页面都已停止，应用进入后台
                if (getStartedActivityCount() <= 0) {
                    setInBackground(true);
                    setStartedActivityCount(0);
                    AppManager.fIsInBackground(true);
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
        // AutoSize also adapts custom fragments and ignores the system font scale. The adapt
        // listener does nothing.
        AutoSizeConfig.getInstance()
                .setCustomFragment(true)
                .setExcludeFontScale(true)
                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {

                    }

                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {

                    }
                });

        // Application.onCreate runs on the main thread, so the asset is read and parsed before any
        // activity is created.
        loadCityList();
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    public static <T> List<T> distinctBy(List<T> list, Function<? super T, ?> selector) {
        return list.stream().filter(distinctPredicate(selector))
                .collect(Collectors.toList());
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static <T> Predicate<T> distinctPredicate(Function<? super T, ?> selector) {
        // Each predicate gets a fresh map, so separate distinctBy calls de-duplicate independently
        // of each other.
        Map<Object, Boolean> existingMap = new ConcurrentHashMap<>();
        return t -> addIfAbsent(existingMap, selector, t);
    }

    public static <T> boolean addIfAbsent(Map<Object, Boolean> map, Function<? super T, ?> selector, T t) {
        Object key = selector.apply(t);
        // putIfAbsent returns null only the first time a key is seen, so later equal keys are
        // filtered out. A null key would make ConcurrentHashMap throw.
        return map.putIfAbsent(key, Boolean.TRUE) == null;
    }

    public static <T> List<T> filterChinese(List<T> list, Function<T, String> property) {
        return list.stream()
                .filter(item -> isChinese(property.apply(item)))
                .collect(Collectors.toList());
    }

    public static boolean isChinese(String s) {
        // True only for a non-empty string made up entirely of Han characters. For example, a name
        // containing a space, a Latin letter or a digit fails.
        return s != null && !s.isEmpty() && s.matches("^\\p{Script=Han}+$");
    }

    /**
     * Reads the whole asset into one string, joining the lines without separators, and parses it
     * with Gson as a list of CityBean. The list is then narrowed to Han-only, non-blank names and
     * de-duplicated by name.
     */
    public final void loadCityList() {
        InputStream inputStream = null;
        try {
            inputStream = getResources().getAssets().open("citylist.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            StringBuilder jsonBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                jsonBuilder.append(line);
            }
            Type listType = new TypeToken<List<CityBean>>() {
            }.getType();
            List<CityBean> fullCityList = new Gson().fromJson(jsonBuilder.toString(), listType);
            // 过滤非中文城市
            List<CityBean> chineseCities = filterChinese(fullCityList, CityBean::getCityName);
            List<CityBean> namedCities = new ArrayList<>();
            for (int i = 0; i < chineseCities.size(); i++) {
                if (chineseCities.get(i) != null && chineseCities.get(i).getCityName() != null && !chineseCities.get(i).getCityName().trim().isEmpty()) {
                    namedCities.add(chineseCities.get(i));
                }
            }
            // 按城市名去重
            cities = distinctBy(namedCities, CityBean::getCityName);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static int getStartedActivityCount() {
        return startedActivityCount;
    }

    public static boolean isInBackground() {
        return inBackground;
    }

    public static void setStartedActivityCount(int startedActivityCount) {
        BaseApplication.startedActivityCount = startedActivityCount;
    }

    public static void setInBackground(boolean inBackground) {
        BaseApplication.inBackground = inBackground;
    }


}
