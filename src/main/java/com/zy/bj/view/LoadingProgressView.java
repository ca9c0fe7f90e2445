/*
 * Draws a rounded horizontal bar whose filled part grows with a progress fraction, and animates
 * that fraction itself. Attaching to a window starts a 2-second linear ValueAnimator from 0 to 1,
 * and every frame goes through setProgress, which clamps the value and requests a redraw;
 * detaching cancels the animator. onDraw clips to the rounded outline of the whole view, fills the
 * background, then fills the left share given by the progress. A listener set through
 * setAnimatorListener receives the animator's lifecycle events from an inner listener that
 * forwards each one.
 */
package com.zy.bj.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.bj.R;

/**
 * 自定义加载进度条控件
 */
public class LoadingProgressView extends View {
  // 默认颜色和尺寸
  private static final int DEFAULT_BG_COLOR = 0xFFD0D0D0;
  private static final int DEFAULT_PROGRESS_COLOR = 0xFF15BF73;
  private static final float DEFAULT_CORNER_RADIUS_DP = 4;
  private static final int DEFAULT_HEIGHT_DP = 40;

  // 画笔
  private Paint bgPaint;
  private Paint progressPaint;
  /**
   * Shared across onDraw calls and reset before each use, so no Path or RectF is allocated per
   * frame.
   */
  private Path clipPath = new Path();
  private RectF rect = new RectF();

  // 属性
  private float progress = 0f; // 进度 0~1
  /**
   * Radius in pixels: 4dp times density by default, e.g. 12px at density 3, or the bgRadius
   * attribute when it is set.
   */
  private float cornerRadius;
  /**
   * Replaced each time startLoadingAnimation finds no running animator; cancelled on detach.
   */
  private ValueAnimator progressAnimator;
  /**
   * May be set before or after the animation starts, because the forwarding listener reads this
   * field when each event fires; while null, events are dropped.
   */
  private Animator.AnimatorListener animatorListener;

  public LoadingProgressView(Context context) {
    super(context);
    init(context, null);
  }

  public LoadingProgressView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    float density = context.getResources().getDisplayMetrics().density;
    cornerRadius = DEFAULT_CORNER_RADIUS_DP * density;

    int bgColor = DEFAULT_BG_COLOR;
    int progressColor = DEFAULT_PROGRESS_COLOR;

    // 解析自定义属性
    if (attrs != null) {
      // getDimension returns bgRadius already converted to pixels; recycle must come after the
      // last read.
      TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoadingProgressView);
      bgColor = ta.getColor(R.styleable.LoadingProgressView_bgColor, bgColor);
      progressColor = ta.getColor(R.styleable.LoadingProgressView_progressColor, progressColor);
      cornerRadius = ta.getDimension(R.styleable.LoadingProgressView_bgRadius, cornerRadius);
      ta.recycle();
    }

    // 初始化画笔
    bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    bgPaint.setColor(bgColor);
    bgPaint.setStyle(Paint.Style.FILL);

    progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    progressPaint.setColor(progressColor);
    progressPaint.setStyle(Paint.Style.FILL);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // 启动进度条动画
    startLoadingAnimation();
  }

  @Override
  public void onDetachedFromWindow() {
    // 停止动画
    stopLoadingAnimation();

    super.onDetachedFromWindow();
  }

  @Override
  public void onDraw(Canvas canvas) {
    int width = getWidth();
    int height = getHeight();

    // 计算圆角矩形路径
    rect.set(0, 0, width, height);
    clipPath.reset();
    clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
    // Every later clip intersects with this one, so the progress fill keeps the bar's outer
    // rounded corners.
    canvas.clipPath(clipPath);

    // 绘制背景
    canvas.drawRect(rect, bgPaint);

    // 绘制进度
    float progressWidth = getWidth() * progress;
    // Example: a width of 300px and progress 0.5 give 150px of fill; at progress 0 the width is 0
    // and the fill step is skipped.
    if (progressWidth > 0) {
      rect.set(0, 0, progressWidth, height);
      clipPath.reset();
      clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
      // Intersecting with a rounded rect of the fill's width also rounds the fill's right end with
      // the same radius.
      canvas.clipPath(clipPath);
      canvas.drawRect(rect, progressPaint);
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Default height is 40dp in pixels, e.g. 120px at density 3; resolveSize uses it as is when
    // the parent sets no limit, caps it at an AT_MOST size and yields to an EXACTLY size, while
    // getDefaultSize takes the parent's width for both of those specs.
    int height = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density);

    // 保存测量高度
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
      resolveSize(height, heightMeasureSpec));
  }

  /**
   * 设置进度 0~1
   */
  public void setProgress(float progress) {
    // Clamps to 0..1, so 1.3 becomes 1 and -0.2 becomes 0; while the animator runs, its next frame
    // overwrites any value set here.
    this.progress = Math.max(0, Math.min(1, progress));
    invalidate();
  }

  public void startLoadingAnimation() {
    // A running animator is left alone, so repeated calls do not restart the bar; a finished or
    // cancelled one is replaced by a new animator.
    if (progressAnimator != null && progressAnimator.isRunning()) return;
    progressAnimator = ValueAnimator.ofFloat(0f, 1f);
    progressAnimator.setInterpolator(new LinearInterpolator());
    progressAnimator.setDuration(2000);
    progressAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(@NonNull Animator animator) {
        if (animatorListener != null) {
          animatorListener.onAnimationStart(animator);
        }
      }

      @Override
      public void onAnimationEnd(@NonNull Animator animator) {
        if (animatorListener != null) {
          animatorListener.onAnimationEnd(animator);
        }
      }

      @Override
      public void onAnimationCancel(@NonNull Animator animator) {
        if (animatorListener != null) {
          animatorListener.onAnimationCancel(animator);
        }
      }

      @Override
      public void onAnimationRepeat(@NonNull Animator animator) {
        if (animatorListener != null) {
          animatorListener.onAnimationRepeat(animator);
        }
      }
    });
    // Each frame passes the linear value straight to setProgress; at 1000ms of the 2000ms run the
    // bar is half filled.
    progressAnimator.addUpdateListener(animation -> {
      float value = (float) animation.getAnimatedValue();
      setProgress(value);
    });
    progressAnimator.start();
  }

  public void stopLoadingAnimation() {
    if (progressAnimator != null) {
      // cancel reports onAnimationCancel and then onAnimationEnd to the forwarded listener, and
      // the progress keeps the value of the last frame.
      progressAnimator.cancel();
    }
  }

  public void setAnimatorListener(final Animator.AnimatorListener animatorListener) {
    this.animatorListener = animatorListener;
  }
}
