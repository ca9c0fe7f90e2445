/*
 * Shows a bottom action menu for a note. Before or after showing it, setData checks the stored
 * favourites list and sets the second entry's label to the remove or add wording. Each of the
 * first three entries reports a fixed code together with that label and then dismisses, so the
 * listener can tell which favourite action applies. The fourth entry only dismisses.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.zy.bj.R;
import com.zy.bj.bean.NoteListBean;

import java.util.List;

import app.core.PreferenceStore;

public class BottomSelectDialog extends Dialog {
    private Activity activity;
    private WheelPicker tvWheelPicker1;
    private TextView tvInfo2;
    private final OnViewClickListener onViewClickListener;
    /**
     * True when the note passed to setData is already in the stored favourites list.
     */
    private boolean isHas;

    public BottomSelectDialog(Activity context, OnViewClickListener onViewClickListener) {
        super(context, R.style.pop_product_detail_pop);
        this.activity = context;
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_dialog_history);
        setCanceledOnTouchOutside(true);
        TextView tvInfo1 = findViewById(R.id.tvInfo1);
        tvInfo2 = findViewById(R.id.tvInfo2);
        TextView tvInfo3 = findViewById(R.id.tvInfo3);
        TextView tvInfo4 = findViewById(R.id.tvInfo4);

        // Codes 1, 2 and 3 identify the three action entries. All three also pass the current text
        // of tvInfo2 rather than their own text.
        tvInfo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    onViewClickListener.setData(1, tvInfo2.getText().toString());
                }
                dismiss();
            }
        });
        tvInfo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    onViewClickListener.setData(2, tvInfo2.getText().toString());
                }
                dismiss();
            }
        });
        tvInfo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    onViewClickListener.setData(3, tvInfo2.getText().toString());
                }
                dismiss();
            }
        });
        tvInfo4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fourth entry reports nothing to the listener.
                dismiss();
            }
        });
    }

    private List<String> types;

    /**
     * Looks up the note by noteId in the list loaded under KEY_COLL_NOTE_LIST. A stored item whose
     * noteId is null would throw at equals.
     */
    public void setData(NoteListBean bean) {
        List<NoteListBean> list = PreferenceStore.getInstance().loadNoteList(PreferenceStore.KEY_COLL_NOTE_LIST);
        isHas = false;
        for (int i = 0; i < list.size(); i++) {
            // The loop keeps scanning after a match; duplicates just set the flag again.
            if (list.get(i).noteId.equals(bean.noteId)) {
                isHas = true;
            }
        }

        // tvInfo2 is only assigned in onCreate. A call made before the dialog is created updates
        // isHas but leaves the label as in the layout.
        if (tvInfo2 != null) {
            tvInfo2.setText(isHas ? "取消收藏" : "收藏");
        }


    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        windowLayoutParams.dimAmount = 0.5f;
        window.setAttributes(windowLayoutParams);
    }

    public interface OnViewClickListener {
        void setData(int index, String type);
    }

}
