/*
 * Forwards each color from the color dialog to the drawing view's stroke color in HhActivity; the
 * drawing mode is left unchanged.
 */
package com.zy.bj.page;

import com.zy.bj.view.CenterColorDialog;

public class StrokeColorListener implements CenterColorDialog.OnColorCallBackListener {
    private final HhActivity activity;

    public StrokeColorListener(HhActivity activity) {
        this.activity = activity;
    }
    @Override
    public void setOnColorCallBack(int color) {
        activity.viewBinding.drawing.setStrokeColor(color);
    }
};
