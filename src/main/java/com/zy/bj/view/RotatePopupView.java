/*
 * Draws a bitmap scaled to fit and centred in the view, rotated about its centre by rotationAngle,
 * and uses it as a toggle for a popup built from the layout passed to setPopupLayout. A click,
 * when no rotation is running, either turns the image 45 degrees over 300ms and then shows the
 * popup above the view over a dim layer added to the activity's content, or slides the shown popup
 * back down. The popup rises from the view's bottom to just above the view as its window is moved
 * on each animation frame. Every dismissal runs one listener, which clears the shown flag, rotates
 * the image back to 0 and removes the dim layer.
 */
package com.zy.bj.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.bj.R;

/**
 * 自定义控件：显示图片并根据传入的布局加载PopupWindow，支持加载回调、点击旋转动画和Popup上升下降动画
 */
public class RotatePopupView extends View {
    // Popup相关
    private PopupWindow popupWindow;
    /**
     * Root inflated by setPopupLayout; null until then, and while null showPopup does nothing.
     */
    private View popupContentView;
    /**
     * Set after showAtLocation and cleared only by the dismiss listener, so it stays true during
     * the descent animation.
     */
    private boolean isPopupShowing = false;

    // 加载完成回调接口
    public interface OnPopupInflatedListener {
        /**
         * Receives the inflated root on its first pre-draw pass, after calculatePopupPosition has
         * run.
         */
        void onPopupInflated(View popupView);
    }

    private OnPopupInflatedListener popupInflatedListener;

    // 图片相关
    private Bitmap backgroundBitmap;
    private Paint paint;
    private Matrix matrix;

    // 动画相关
    private int rotationAngle = 0; // 当前旋转角度
    /**
     * True only between the start and end of a rotation animator; while set, clicks and
     * rotateBackToZero are ignored.
     */
    private boolean isAnimating = false;

    // Popup动画相关
    private ValueAnimator popupAnimator;
    private int popupStartY; // Popup初始Y坐标（控件底部）
    private int popupTargetY; // Popup目标Y坐标（锚点上方）
    private int popupX; // Popup显示时的X坐标（动画中不变）

    // 全屏Dim背景
    private FrameLayout dimContainer;
    /**
     * Tracks whether dimContainer is currently added, so removal runs once per add.
     */
    private boolean isDimAdded = false;

    public RotatePopupView(Context context) {
        super(context);
        init(null);
    }

    public RotatePopupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RotatePopupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        matrix = new Matrix();
        // Smooths the bitmap when the matrix scales it.
        paint.setFilterBitmap(true);

        // 处理属性（支持直接设置背景图片）
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RotatePopupView);
            Drawable drawable = a.getDrawable(R.styleable.RotatePopupView_rotateSrc);
            if (drawable != null) {
                // Runs before layout, so the width is still 0 and updateScaleMatrix waits for
                // onSizeChanged.
                setBackgroundImage(drawable);
            }
            a.recycle();
        }

        // 设置点击事件
        setOnClickListener(v -> performClickAction());
    }

    /**
     * 加载指定布局为Popup
     *
     * @param layoutResId 布局ID
     */
    public void setPopupLayout(@LayoutRes int layoutResId) {
        // 加载布局
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent, so the root's layout params are not applied and the view
        // stays unattached until the popup shows it.
        popupContentView = inflater.inflate(layoutResId, null);

        // 监听布局加载完成
        popupContentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // 移除监听，避免重复回调
                popupContentView.getViewTreeObserver().removeOnPreDrawListener(this);

                // 计算Popup动画起始和目标位置
                calculatePopupPosition();

                // 通知加载完成
                if (popupInflatedListener != null) {
                    popupInflatedListener.onPopupInflated(popupContentView);
                }
                // Returning true lets that frame draw.
                return true;
            }
        });
    }

    /**
     * 设置Popup加载完成回调
     */
    public void setOnPopupInflatedListener(@Nullable OnPopupInflatedListener listener) {
        this.popupInflatedListener = listener;
    }

    /**
     * 计算Popup的起始和目标位置
     */
    private void calculatePopupPosition() {
        // 获取控件在屏幕中的位置
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Example: a view top at 1000px, a view height of 200px and a popup height of 300px give
        // popupStartY 1200 and popupTargetY 700. getMeasuredHeight needs an earlier measure, which
        // showPopup does before calling here.
        int anchorY = location[1]; // 锚点顶部Y坐标

        // 初始位置：控件底部（锚点顶部Y + 控件高度）
        popupStartY = anchorY + getHeight();

        // 目标位置：锚点上方
        popupTargetY = anchorY - popupContentView.getMeasuredHeight();
    }

    /**
     * 点击事件处理：旋转动画 + 显示/隐藏Popup
     */
    private void performClickAction() {
        // Only rotations set isAnimating, so clicks during a popup slide still get through.
        if (isAnimating) return; // 防止动画重叠

        // 点击后切换Popup状态
        if (isPopupShowing) {
            // 执行回弹动画后隐藏
            dismissPopup();
        } else {
            // Goes through setRotationAngle, found by the property name; from 0 this ends at 45
            // and stays there until the dismiss listener rotates back.
            ObjectAnimator rotateAnimator = ObjectAnimator.ofInt(this, "rotationAngle", rotationAngle, rotationAngle + 45);
            rotateAnimator.setDuration(300);
            rotateAnimator.setInterpolator(new AccelerateInterpolator()); // 加速
            rotateAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animator) {
                    isAnimating = true;
                }

                @Override
                public void onAnimationEnd(@NonNull Animator animator) {
                    // The popup appears only after the rotation completes, since showPopup is
                    // called from here.
                    isAnimating = false;
                    // 显示Popup
                    showPopup();
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animator) {
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animator) {
                }
            });
            rotateAnimator.start();
        }
    }

    /**
     * 显示Popup
     */
    private void showPopup() {
        // getWidth is 0 before layout, when no on-screen position can be computed.
        if (popupContentView == null || getWidth() == 0) return; // 未加载或控件未显示时不显示

        // 初始化PopupWindow
        if (popupWindow == null) {
            // 宽高包裹内容
            popupWindow = new PopupWindow(popupContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // 设置背景和交互属性
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            // With a non-null background and focusable set, a touch outside or the back key closes
            // the window directly, running the dismiss listener without the descent animation.
            popupWindow.setOutsideTouchable(true);

            // 点击外部隐藏并执行回弹动画
            popupWindow.setOnDismissListener(() -> {
                // The one path back to the idle state, for both animated and direct dismissals.
                isPopupShowing = false;
                rotateBackToZero();
                removeDimBackground();
            });
        }
        // A layout set again after the first show replaces the reused window's content.
        popupWindow.setContentView(popupContentView);

        // 添加全屏Dim背景并阻隔下层点击
        addDimBackground();

        // 确保Popup布局已测量完成
        popupContentView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        // 计算控件在屏幕中的位置（用于X轴对齐）
        int[] location = new int[2];
        getLocationOnScreen(location);

        // x轴居中，y轴位于控件上方
        int x = location[0] + (getWidth() - popupContentView.getMeasuredWidth()) / 2;
        // Example: a view at x 100 with width 200 and a popup width of 400 give x = 100 + (200 -
        // 400) / 2 = 0; y is the view's top minus the popup height.
        int y = location[1] - popupContentView.getMeasuredHeight();

        // 边界检查
        DisplayMetrics dm = getResources().getDisplayMetrics();
        if (y < 0) {
            y = 0; // 确保y不小于0
        }

        // 确保x不越界
        if (x + popupContentView.getMeasuredWidth() > dm.widthPixels) {
            // Example: with a screen width of 1080 and a popup width of 400, an x of 900 would
            // reach 1300, so x becomes 680.
            x = dm.widthPixels - popupContentView.getMeasuredWidth();
        }

        // 显示Popup
        popupX = x;
        // The window first appears at the clamped y and moves to popupStartY on the animator's
        // first frame.
        popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, x, y);
        isPopupShowing = true;
        // 执行上升动画；首次显示时预绘制回调尚未计算位置，故在此计算
        calculatePopupPosition();
        startPopupAnimation(true);
    }

    /**
     * 隐藏Popup（带下降动画）
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            // The window is closed by the animator's end or cancel callback, not here.
            startPopupAnimation(false);
        }
    }

    /**
     * 启动Popup的显示/隐藏动画
     *
     * @param show true为显示，false为隐藏
     */
    private void startPopupAnimation(boolean show) {
        // 取消之前的动画
        if (popupAnimator != null && popupAnimator.isRunning()) {
            // Cancelling a running descent fires its dismiss callback.
            popupAnimator.cancel();
        }

        // 设置动画起始值和目标值
        int startValue = show ? popupStartY : popupTargetY;
        // Showing runs from popupStartY to popupTargetY and hiding runs the reverse, e.g. 1200 to
        // 700 and back.
        int endValue = show ? popupTargetY : popupStartY;

        popupAnimator = ValueAnimator.ofInt(startValue, endValue);
        popupAnimator.setDuration(300); // 动画时长300ms
        popupAnimator.setInterpolator(new AccelerateDecelerateInterpolator()); // 加速减速

        // 动画更新回调：修改PopupWindow位置
        popupAnimator.addUpdateListener(animation -> {
            int currentY = (int) animation.getAnimatedValue();
            updatePopupPosition(currentY);
        });

        // 隐藏时动画结束后关闭Popup
        if (!show) {
            popupAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animator) {
                }

                @Override
                public void onAnimationEnd(@NonNull Animator animator) {
                    // Dismissing runs the window's dismiss listener, which resets the rotation and
                    // removes the dim layer.
                    popupWindow.dismiss();
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animator) {
                    // A cancelled descent also closes the window, so it is not left half-lowered.
                    popupWindow.dismiss();
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animator) {
                }
            });
        }

        popupAnimator.start();
    }

    /**
     * 更新Popup的Y坐标（动画过程中）
     */
    private void updatePopupPosition(int y) {
        // Both branches keep x and the measured size fixed and change only y; on Q and later the
        // force flag is passed as true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popupWindow.update(popupX, // x坐标（不变）
                    y, // 新的y坐标
                    popupWindow.getContentView().getMeasuredWidth(), // 宽度（不变）
                    popupWindow.getContentView().getMeasuredHeight(), // 高度（不变）
                    true);
        } else {
            popupWindow.update(popupX, // x坐标（不变）
                    y, // 新的y坐标
                    popupWindow.getContentView().getMeasuredWidth(), // 宽度（不变）
                    popupWindow.getContentView().getMeasuredHeight());
        }
    }

    /**
     * 旋转回弹到0度
     */
    private void rotateBackToZero() {
        // If a rotation is still running, the reset is skipped and the angle keeps its value.
        if (isAnimating) return;

        // From 45 this turns back over 300ms.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "rotationAngle", rotationAngle, 0); // 回到0度
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {
            }
        });
        animator.start();
    }

    /**
     * 添加全屏Dim背景（阻隔点击）
     */
    private void addDimBackground() {
        // Without an Activity context no dim layer is added, and the popup still shows.
        if (getContext() == null || !(getContext() instanceof Activity)) {
            return;
        }

        Activity activity = (Activity) getContext();
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // The layer goes into the content frame, so it covers the activity's views but not the
        // popup's own window.
        ViewGroup contentView = decorView.findViewById(android.R.id.content);

        // 创建全屏容器
        dimContainer = new FrameLayout(activity);
        dimContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 关键：消费所有触摸事件，阻隔下层控件
        dimContainer.setBackgroundResource(R.drawable.dim_background);
        // Being clickable makes the layer consume touches, so views under it get none.
        dimContainer.setClickable(true);

        // 添加到内容视图最上层
        contentView.addView(dimContainer);
        isDimAdded = true;
    }

    /**
     * 移除全屏Dim背景
     */
    private void removeDimBackground() {
        if (dimContainer != null && isDimAdded) {
            ViewGroup parent = (ViewGroup) dimContainer.getParent();
            if (parent != null) {
                // A container already taken out of its parent is only marked as removed.
                parent.removeView(dimContainer);
            }
            isDimAdded = false;
        }
    }

    // 旋转角度的setter和getter（ObjectAnimator需要）
    public void setRotationAngle(int angle) {
        // ObjectAnimator finds this setter by the name rotationAngle, so renaming it stops the
        // rotation animations; each call redraws.
        this.rotationAngle = angle;
        invalidate();
    }

    public int getRotationAngle() {
        return rotationAngle;
    }

    /**
     * 动态设置背景图片
     */
    public void setBackgroundImage(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            backgroundBitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable != null) {
            // The drawable must report a positive intrinsic width and height, since createBitmap
            // throws otherwise; it is drawn once at that size.
            backgroundBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(backgroundBitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        // A null drawable leaves the current bitmap in place and only refreshes the matrix.
        updateScaleMatrix();
    }

    /**
     * 动态设置背景Bitmap
     */
    public void setBackgroundImage(Bitmap bitmap) {
        backgroundBitmap = bitmap;
        updateScaleMatrix();
    }

    /**
     * 检查Popup是否显示
     */
    public boolean isPopupShowing() {
        return isPopupShowing;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first real size arrives here, so an image set earlier gets its matrix now.
        updateScaleMatrix();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (backgroundBitmap == null || matrix == null) {
            return;
        }

        canvas.save();
        // The fit matrix is applied first, so the rotation below happens in bitmap coordinates
        // around the bitmap's centre, which the matrix maps to the view's centre.
        canvas.concat(matrix);

        // 应用旋转（围绕中心）
        canvas.rotate(rotationAngle, backgroundBitmap.getWidth() / 2f, backgroundBitmap.getHeight() / 2f);

        // 绘制背景图（基于原始尺寸，不被裁剪）
        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);

        canvas.restore();
    }

    /**
     * 更新缩放矩阵，确保图片完全显示在控件内（等比例缩放）
     */
    private void updateScaleMatrix() {
        if (backgroundBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }

        // 计算宽高缩放比例，取较小值确保完全显示
        float scaleX = (float) getWidth() / backgroundBitmap.getWidth();
        float scaleY = (float) getHeight() / backgroundBitmap.getHeight();
        // Example: a 200x100 view and a 400x400 bitmap give scales of 0.5 and 0.25, and the
        // smaller one, 0.25, makes a 100x100 image.
        float scale = Math.min(scaleX, scaleY);

        // 重置并设置缩放矩阵
        matrix.reset();
        matrix.postScale(scale, scale);

        // 平移到中心位置
        float translateX = (getWidth() - backgroundBitmap.getWidth() * scale) / 2f;
        float translateY = (getHeight() - backgroundBitmap.getHeight() * scale) / 2f;
        // Continuing the example, translateX is (200 - 100) / 2 = 50 and translateY is 0, which
        // centres the image.
        matrix.postTranslate(translateX, translateY);

        // 重绘
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        if (popupAnimator != null) {
            // Stopped before dismissing so no later frame moves the window; cancelling a descent
            // also dismisses it.
            popupAnimator.cancel();
        }
        // 控件销毁时隐藏Popup
        if (popupWindow != null) {
            // Dismissal runs the dismiss listener, which already removes the dim layer, so the
            // call below finds isDimAdded cleared in that case.
            popupWindow.dismiss();
        }
        removeDimBackground();
        super.onDetachedFromWindow();
    }
}
