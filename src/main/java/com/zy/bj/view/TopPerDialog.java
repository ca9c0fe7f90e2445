/*
 * A modal confirm dialog showing a title and message with a confirm button (tvQ) and a cancel
 * button (tvC). The constructor stores the texts and listener; onCreate inflates the layout, fills
 * the texts and wires each button to call the listener and then dismiss. Back presses and outside
 * touches do not close it, so the buttons are the way out. show widens the window to full width,
 * centres it and dims what is behind.
 */
package com.zy.bj.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zy.bj.R;

public class TopPerDialog extends Dialog {
    private final OnViewClickListener onViewClickListener;
    private Activity activity;
    private String title;
    private String content;

    /**
     * The listener may be null; the buttons then only dismiss.
     */
    public TopPerDialog(Activity context, String title, String content, OnViewClickListener onViewClickListener) {
        super(context, R.style.pop_product_detail_pop);
        this.activity = context;
        this.title = title;
        this.content = content;
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_dialog_per);
        setCanceledOnTouchOutside(false);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tvContent);
        TextView tvQ = findViewById(R.id.tvQ);
        TextView tvC = findViewById(R.id.tvC);
        // A null or empty title keeps whatever text the layout defines; the same holds for content
        // below.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        tvC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
                if (onViewClickListener != null) {
                    onViewClickListener.setOnCancel();
                }
                //取消操作都要交给外面自己实现，自己决定要退什么
                dismiss();
            }
        });
        tvQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.setOnSure();
                }
                // Dismisses whether or not a listener was given.
                dismiss();
            }
        });
    }

    public interface OnViewClickListener {
        void setOnCancel();

        void setOnSure();
    }

    /**
     * An empty override, so the back key never closes the dialog.
     */
    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    @Override
    public void show() {
        // Window attributes are set after super.show() and applied again on each call to show.
        super.show();
        // 设置宽度为屏宽、位置居中
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);//此处可以设置dialog显示的位置为居中
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;// 设置宽度充满屏幕
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Assigning flags replaces any existing window flags with only dim-behind rather than
        // adding it to them.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;//dialog弹出时，背景变暗
        params.dimAmount = 0.5f;//设置背景变暗程度

        window.setAttributes(params);
    }
}
