package com.zy.bj.page;

import com.zy.bj.view.CenterSizeDialog;

/**
 * Receives the size dialog's progress value and applies one stroke width to both drawing modes of
 * the HhActivity it was built with.
 */
public class SizeSelectListener  implements CenterSizeDialog.OnSelectCallBackListener{
    private final HhActivity activity;

    public SizeSelectListener(HhActivity activity) {
        this.activity = activity;
    }
    @Override
    public void setOnSelectCallBack(int progress) {
        // Progress at or below 1 becomes 1 before scaling. For example 50 gives round(45.0) = 45,
        // and 0 gives round(0.9) = 1.
        if (progress <= 1) progress = 1;
        int strokeSize = Math.round(progress * 0.9f);

        activity.viewBinding.drawing.setSize(strokeSize, 0);
        activity.viewBinding.drawing.setSize(strokeSize, 1);
    }
};
