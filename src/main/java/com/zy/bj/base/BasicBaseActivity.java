/*
 * Base activity whose subclasses name their ViewBinding class as the type argument. onCreate finds
 * that class by reflection, calls its static inflate(LayoutInflater) and sets the root as content.
 * It then prepares the window and runs the subclass's initData and setListener before registering
 * with ActivityStack and requesting ads. Screen brightness lives in a static field shared by every
 * subclass and is reapplied in onResume, so a level chosen on one screen carries to the next.
 * Clicks pass through avoidFastClick, which debounces by temporarily changing view ids, and an
 * optional countdown reports the remaining time to a single listener.
 */
package com.zy.bj.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.core.ActivityStack;

import com.zy.bj.page.HomeActivity;
import com.zy.bj.page.SplashActivity;
import com.zy.bj.page.WebActivity;
import com.zy.bj.utils.WindowUtils;
import com.zy.bj.view.CenterLoadingDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import ads.AdHelper;
import ads.AnalyticsTracker;

public abstract class BasicBaseActivity<T extends ViewBinding> extends FragmentActivity implements View.OnClickListener {

    private View clickView;
    /**
     * -1 means no view has been recorded yet; otherwise it holds the real id of the view being
     * debounced.
     */
    public int oldId = -1;
    public long lastClickTime = 0;
    /**
     * Debounce window in milliseconds.
     */
    public static final int SPACE_TIME = 600;
    public static float currentBrightness = 0.5f; // 屏幕亮度值，范围是0.0到1.0
    private static final float BRIGHTNESS_STEP = 0.05f; // 每次调整的亮度步长
    public static boolean isClose = false;
    private CenterLoadingDialog centerLoadingDialog;
    /**
     * Static, so the remaining time is shared by all activities; ticks update it only while a
     * listener is set.
     */
    public static long totalMillis = 0;
    private CountDownTimer countDownTimer;

    public T viewBinding;

    /**
     * 调整当前Activity的屏幕亮度
     *
     * @param delta 亮度增加或减少的值，正数为增加，负数为减少
     */
    public void adjustBrightness(float delta) {
        // 获取当前Activity的亮度设置
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A negative window value means the window follows the system level, so the system setting
        // is read instead.
        currentBrightness = lp.screenBrightness;

        // 如果当前亮度值小于0，则从系统获取当前亮度
        if (currentBrightness < 0) {
            try {
                // The system setting runs from 0 to 255, so 128 gives about 0.502.
                currentBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255.0f;
            } catch (Settings.SettingNotFoundException e) {
                currentBrightness = 0.5f; // 默认亮度为0.5
            }
        }

        // 调整亮度
        currentBrightness += delta > 0 ? BRIGHTNESS_STEP : -BRIGHTNESS_STEP;
        // The step above uses only the sign of delta: any positive value adds 0.05, and zero or
        // any negative value subtracts 0.05. For example, 0.03 - 0.05 = -0.02, which is raised to
        // 0.01.
        currentBrightness = Math.max(0.01f, Math.min(1.0f, currentBrightness)); // 确保亮度范围在0.01到1.0之间

        // 设置调整后的亮度到当前Activity
        setSystemBrightness(currentBrightness);
    }

    /**
     * 此方法用于防止快速点击触发两次
     * 如果两次点击的时间间隔小于SPACE_TIME毫秒，则把View的id置为0，不视为触发事件
     * 适用于多个View 公用一个Click事件时调用
     */
    public void avoidFastClick(View view) {
        // First click: remember this view and its real id.
        if (oldId == -1) {
            clickView = view;
            lastClickTime = System.currentTimeMillis();
            oldId = view.getId();
        } else if (view.getId() == oldId) {
            long currentTime = System.currentTimeMillis();
            // A repeat within 600 ms sets the id to 0, so a handler switching on the id sees 0.
            // lastClickTime is not advanced, so the window keeps counting from the last accepted
            // click.
            if (currentTime - lastClickTime < SPACE_TIME) {
                view.setId(0);
            } else {
                lastClickTime = currentTime;
            }
        } else if (view.getId() == 0) {
            // A zeroed view regains its id only after more than 600 ms. For example, accepted at
            // t=0 and zeroed at t=300, a click at t=1000 restores it.
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime > SPACE_TIME) {
                lastClickTime = currentTime;
                view.setId(oldId);
            }
        } else {
            // A different view restores the previous view's id in case it was left at 0, then
            // becomes the tracked view.
            lastClickTime = System.currentTimeMillis();
            clickView.setId(oldId);
            clickView = view;
            oldId = view.getId();
        }
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void checkIntAd() {
        // Splash, home and web screens never request an interstitial here.
        if (this instanceof SplashActivity) return;
        if (this instanceof HomeActivity) return;
        if (this instanceof WebActivity) return;
        // The placement name is the local class name lowercased with "activity" removed, so
        // "FooActivity" gives "foo".
        AnalyticsTracker.showIntAd(this, this.getLocalClassName().toLowerCase().replace("activity", ""));
    }

    /**
     * Subclasses override this to return a container for a native ad; returning null skips the ad.
     */
    public FrameLayout getNativeView() {
        return null;
    }

    public void checkNativeAd() {
        if (getNativeView() == null)
            return;
        AdHelper.showNativeAd(this, getNativeView(), this.getLocalClassName().toLowerCase().replace("activity", ""));
    }

    public void dissmissLoading() {
        if (centerLoadingDialog != null)
            centerLoadingDialog.dismiss();
    }

    /**
     * The order matters: binding and content view come first, then window setup, then initData
     * before setListener, then tracking and ads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The runtime class must extend this one directly with a concrete binding type; otherwise
        // the cast to ParameterizedType throws.
        Class<T> aClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Binding classes expose a static inflate(LayoutInflater), so invoke is given null as
            // the receiver.
            Method method = aClass.getDeclaredMethod("inflate", LayoutInflater.class);
            T binding = (T) method.invoke(null, getLayoutInflater());
            viewBinding = binding;
            setContentView(binding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // If inflation fails, viewBinding stays null and no content view is set, but the rest
            // of onCreate still runs.
            e.printStackTrace();
        }
        WindowUtils.initWindow(this);
        // This reads the first child of the content frame, so it must follow setContentView.
        setFitsSystemWindows(this, false);
        WindowUtils.setStatusBarStyle(this, false);
        initData();
        setListener();
        ActivityStack.track(this);
        checkNativeAd();
        checkIntAd();
    }

    public abstract void initData();

    public abstract void setListener();

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding = null;
        ActivityStack.untrack(this);
        // Cancelling the timer here stops ticks from reaching a listener after the screen is gone.
        cancelCountDown();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the shared static level so that a change made on another screen holds here.
        setSystemBrightness(currentBrightness);
    }

    @Override
    public void onClick(View v) {
        // A rejected repeat click leaves the view's id at 0.
        avoidFastClick(v);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    public void setFitsSystemWindows(Activity activity, boolean isFitSysWindows) {
        ViewGroup contentFrameLayout = activity.findViewById(android.R.id.content);
        // getChildAt(0) is null when no content view was set, which the check below covers.
        View parentView = contentFrameLayout.getChildAt(0);
        if (parentView != null) {
            parentView.setFitsSystemWindows(isFitSysWindows);
        }
    }

    /**
     * 设置当前Activity的亮度
     *
     * @param brightness 亮度值，范围是0.0到1.0
     */
    public void setSystemBrightness(float brightness) {
        // 获取当前Activity的亮度设置
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window always receives the static currentBrightness, while the brightness argument
        // feeds only the system setting.
        lp.screenBrightness = currentBrightness;
        getWindow().setAttributes(lp);
        // The system setting is written only with the write-settings permission; without it only
        // this window changes. The value is scaled to 0–255, so 0.55 gives 140.
        if (Settings.System.canWrite(this)) {
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
                    (int) (brightness * 255));
        }

    }

    public void showLoading() {
        // The dialog is created once and reused on later calls.
        if (centerLoadingDialog == null)
            centerLoadingDialog = new CenterLoadingDialog(this);
        centerLoadingDialog.show();
    }

    public void startCountDown(long millis) {
        // Set before the first tick so readers see the full duration at once.
        totalMillis = millis;
        // Any running timer is cancelled first, so only one counts down per activity.
        cancelCountDown();
        // Ticks every 1000 ms. The listener field is read on each tick, so a listener set after
        // start still receives updates.
        countDownTimer = new CountDownTimer(millis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (timeDownLitener != null) {
                    totalMillis = millisUntilFinished; // 更新剩余时间
                    timeDownLitener.onTimeChanged(totalMillis); // 发送剩余时间
                }
            }

            @Override
            public void onFinish() {
                if (timeDownLitener != null) {
                    totalMillis = 0; // 更新剩余时间
                    timeDownLitener.onTimeChanged(0); // 发送剩余时间为0
                }
            }
        }.start();
    }

    /**
     * Holds a single listener; setting a new one replaces the old one.
     */
    private CountDownListener timeDownLitener;

    // 用于监听倒计时时间变化的接口
    public interface CountDownListener {
        void onTimeChanged(long currentTimeInMillis); // 剩余时间，单位毫秒
    }

    // 设置倒计时监听
    public void setOnTimeDownLitener(CountDownListener countDownListener) {
        this.timeDownLitener = countDownListener;
    }

}
