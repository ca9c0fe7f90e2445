/*
 * A loading dialog that shows a fixed layout and stays until code dismisses it.
 */
package com.zy.bj.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.zy.bj.R;

/**
 * A spinning wheel over the screen while work runs; the screen dismisses it when done.
 */
public class CenterLoadingDialog extends Dialog {

    public CenterLoadingDialog(Activity context) {
        super(context, R.style.pop_product_detail_pop);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_dialog_loading);
        // Touches outside don't close it; the back key still can, as cancelable is left at the
        // Dialog default.
        setCanceledOnTouchOutside(false);
    }
}
