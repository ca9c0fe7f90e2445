/*
 * Asks the user to confirm a deletion in a centred dialog. tv1 only dismisses, and tv2 runs the
 * caller's no-argument callback and then dismisses. Tapping outside also closes it without calling
 * back. show() sizes the window to full width and content height with a dimmed background.
 */
package com.zy.bj.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zy.bj.R;

public class CenterDeleteDialog extends Dialog {

    private Activity activity;

    private final OnViewClickListener onViewClickListener;

    public CenterDeleteDialog(Activity context, OnViewClickListener onViewClickListener) {
        super(context, R.style.pop_product_detail_pop);
        this.activity = context;
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void setData();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_dialog_delete);
        setCanceledOnTouchOutside(true);

        TextView tv1 = findViewById(R.id.tv1);
        TextView tv2 = findViewById(R.id.tv2);

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss. With a null listener, tv2 just closes the
                // dialog.
                if (onViewClickListener != null) {
                    onViewClickListener.setData();
                }
                dismiss();
            }
        });

    }

    @Override
    public void show() {
        // Attributes are set after super.show(), once the window has been created and its content
        // laid out.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Replaces all existing window flags with FLAG_DIM_BEHIND alone; the dim strength comes
        // from dimAmount on the next line.
        wl.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wl.dimAmount = 0.5f;
        window.setAttributes(wl);

    }
}
