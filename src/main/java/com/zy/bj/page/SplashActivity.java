/*
 * A splash screen that runs a progress bar, gates start-up on a privacy agreement, waits for a
 * splash ad, and then opens HomeActivity. preLoading runs a 5 s bar; when it ends,
 * StartupCheck.needsLoading decides between going straight to startLoading and first showing the
 * privacy dialog, whose agree path also calls startLoading. startLoading initialises the ad SDK
 * and runs a second bar on the same animator field. The ad callbacks can pause, resume or cancel
 * that bar, and its end or cancel leads to gotoNextPage. onDestroy detaches and cancels whichever
 * animator is current.
 */
package com.zy.bj.page;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.zy.bj.base.BasicBaseActivity;
import com.zy.bj.databinding.ActivitySplashBinding;

import startup.StartupCheck;

import dialog.PrivacyDialog;

import agreement.AgreementListener;

import util.DeviceInfo;

import callback.AdCallback;

import ads.AppManager;

public class SplashActivity extends BasicBaseActivity<ActivitySplashBinding> {

    /**
     * Holds the current bar. startLoading replaces the first animator, and the ad callbacks and
     * onDestroy act on whichever one is stored here.
     */
    public ValueAnimator animator;

    @Override
    public void initData() {
        preLoading();
    }

    @Override
    public void setListener() {

    }

    private void gotoNextPage() {
        // Detaching first keeps a later end or cancel of this animator from calling gotoNextPage a
        // second time.
        if (animator != null) {
            animator.removeAllListeners();
        }
        AppManager.clearStack(this);
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void onDestroy() {
        // A splash left with back stops its bar, so nothing is shown or opened after it is gone.
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        super.onDestroy();
    }

    public void hideBottomUIMenu() {
        int newUiOption = getWindow().getDecorView().getSystemUiVisibility();
        // The flags are ORed into the current ones, so other visibility flags stay set while the
        // navigation bar is hidden.
        newUiOption = newUiOption | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        getWindow().getDecorView().setSystemUiVisibility(newUiOption);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The decor view exists once the window is attached, so the flags are applied here.
        hideBottomUIMenu();
    }

    public void preLoading() {
        // Linear 0 to 100 over 5000 ms, so after 2500 ms the bar shows 50.
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(5000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When needsLoading returns true, the privacy dialog is skipped.
                if (StartupCheck.needsLoading()) {
                    startLoading();
                } else {
                    showPrivacyDialog();
                }
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                viewBinding.progressLine.setProgress((Integer) animation.getAnimatedValue());
                // When isAdOpen reports true, end() jumps to the final value and runs
                // onAnimationEnd now, cutting the 5 s wait short.
                if(AppManager.isAdOpen(SplashActivity.this)) {
                    if (!animator.isPaused()) {
                        animator.pause();
                        animator.end();
                    }
                }
            }
        });
        animator.start();
    }

    public void startLoading() {
        // The SDK is initialised before the bar, and only on this path, so it runs after any
        // privacy agreement.
        AppManager.initSdk(this);
        // Starts at 10 and decelerates over 10 s, so the bar moves fast at first and slows near
        // 100.
        animator = ValueAnimator.ofInt(10, 100);
        animator.setDuration(10000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                // The device text is set only once DeviceInfo returns something, and it is re-set
                // on each frame.
                if (!TextUtils.isEmpty(DeviceInfo.getInfo())) {
                    viewBinding.tvDevInfo.setText(DeviceInfo.getInfo());
                }
                viewBinding.progressLine.setProgress((Integer) animation.getAnimatedValue());

                // showSplashAd is called on every frame. Its callbacks drive the bar: pausing
                // holds it, resuming continues it, and cancelling leads through onAnimationCancel
                // to gotoNextPage.
                AppManager.showSplashAd(SplashActivity.this, viewBinding.adContainer, new AdCallback() {
                    @Override
                    public void onAdPause() {
                        if (animator != null) { 
                            animator.pause(); 
                        }
                    }

                    @Override
                    public void onAdResume() {
                        if (animator != null) { 
                            animator.resume(); 
                        }
                    }

                    @Override
                    public void onAdCancel() {
                        if (animator != null) { 
                            animator.cancel(); 
                        }
                    }
                });
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A ready ad fills the bar and leaves. Otherwise the same animator reruns for 4 s
                // from 10, so this repeats while isAdReady returns false.
                if (AppManager.isAdReady()) {
                    viewBinding.progressLine.setProgress(100);
                    gotoNextPage();
                } else {
                    // Not ready yet: run one more, shorter round
                    AppManager.prepareAd();
                    animator.setDuration(4000);
                    animator.setRepeatCount(0);
                    animator.start();
                    // The reset follows start(), so the next frame overwrites it with the animated
                    // value.
                    viewBinding.progressLine.setProgress(0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancelling from onAdCancel lands here; onDestroy detaches the listeners before
                // it cancels, so that path never reaches this.
                viewBinding.progressLine.setProgress(100);
                gotoNextPage();
            }
        });
        animator.start();
    }

    private void showPrivacyDialog() {
        // The agreement and policy links reuse WebActivity's "type" values 0 and 1, and
        // disagreeing closes the splash.
        PrivacyDialog.show(this, new AgreementListener() {

            @Override
            public void onUserAgreement() {
                Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }

            @Override
            public void onPrivacyPolicy() {
                Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void onAgree() {
                // Runs before startLoading, so initSdk comes only after the agreement is recorded.
                AppManager.onPrivacyAgreed();
                startLoading();
            }

            @Override
            public void onDisagree() {
                SplashActivity.this.finish();
            }
        });
    }

}
