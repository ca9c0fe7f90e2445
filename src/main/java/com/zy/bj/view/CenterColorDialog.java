/*
 * Lets the user pick a colour either by tapping one of twelve preset tiles or by dragging a
 * ColorPickerView, and passes the chosen int colour to a callback when the confirm text is tapped.
 * onCreate sizes the window and collects the tiles into colorTiles. It then makes this dialog the
 * click listener of each tile, so tile taps arrive in onClick, which looks up the tile's index and
 * colour by view id. Tile taps and picker drags both overwrite one shared field, and only a tile
 * tap moves the outline that setBgType draws. Cancel dismisses without calling back.
 */
package com.zy.bj.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.skydoves.colorpickerview.listeners.ColorListener;

import com.skydoves.colorpickerview.ColorPickerView;
import com.zy.bj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers twelve preset swatch tiles plus a ColorPickerView. Both write to the same selectedColor
 * field, so confirming reports whichever was touched last.
 */
public class CenterColorDialog extends Dialog implements View.OnClickListener {
    private Activity mActivity;
    /**
     * Filled in onCreate. A tile's position in this list must equal the index its onClick case
     * passes to setBgType, because setBgType outlines by position, not by id.
     */
    private List<View> colorTiles;
    /**
     * The only value handed to the callback. Nothing resets it when the same dialog instance is
     * shown again, so it carries over from one showing to the next.
     */
    private int selectedColor;

    /**
     * May be null; the confirm handler checks before calling it.
     */
    private final OnColorCallBackListener onColorCallBackListener;

    public CenterColorDialog(Activity mActivity, OnColorCallBackListener onColorCallBackListener) {
        super(mActivity, R.style.pop_product_detail_pop);
        this.mActivity = mActivity;
        this.onColorCallBackListener = onColorCallBackListener;
    }

    public interface OnColorCallBackListener {
        void setOnColorCallBack(int color);
    }

    //设置类型
    private void setBgType(int type) {
        // Outlines the tile at position type and clears every other tile's background by passing
        // resource id 0. A type outside 0 to 11 clears all twelve. Example: setBgType(2) gives
        // llColor3 the outline drawable and blanks the other eleven.
        for (int i = 0; i < colorTiles.size(); i++) {
            int id = i == type ? R.drawable.bg_b791ff_c4_1_1 : 0;
            colorTiles.get(i).setBackgroundResource(id);
        }
    }

    /**
     * Called only for the twelve tiles, which onCreate registers with this listener. An id that
     * matches no case leaves selectedColor and the outlines unchanged.
     */
    @Override
    public void onClick(View v) {
        // Each case pairs a tile id, its index in colorTiles and a colour resource. A new
        // tile needs all three plus its add in onCreate.
        switch (v.getId()) {
            case R.id.llColor1:
                setBgType(0);
                // ContextCompat resolves the colour resource to an ARGB int using the activity's
                // context, so the callback receives a ready colour value, not a resource id.
                selectedColor = ContextCompat.getColor(mActivity, R.color.color_cccccc);
                break;
            case R.id.llColor2:
                setBgType(1);
                selectedColor = ContextCompat.getColor(mActivity, R.color.color_666666);
                break;
            case R.id.llColor3:
                setBgType(2);
                selectedColor = ContextCompat.getColor(mActivity, R.color.color_000000);
                break;
            case R.id.llColor4:
                setBgType(3);
                selectedColor = ContextCompat.getColor(mActivity, R.color.color_e38f8f);
                break;
            case R.id.llColor5:
                setBgType(4);
                selectedColor = ContextCompat.getColor(mActivity, R.color.color_edbb6c);
                break;
            case R.id.llColor6:
                setBgType(5);
                selectedColor = ContextCompat.getColor(mActivity, R.color.color_ff3131);
                break;
            case R.id.llColor7:
                setBgType(6);
                selectedColor = ContextCompat.getColor(mActivity, R.color.color_fcec73);
                break;
            case R.id.llColor8:
                setBgType(7);
                selectedColor = ContextCompat.getColor(mActivity, R.color.color_99ede9);
                break;
            case R.id.llColor9:
                setBgType(8);
                selectedColor = ContextCompat.getColor(mActivity, R.color.color_65beff);
                break;
            case R.id.llColor10:
                setBgType(9);
                selectedColor = ContextCompat.getColor(mActivity, R.color.color_867cff);
                break;
            case R.id.llColor11:
                setBgType(10);
                selectedColor = ContextCompat.getColor(mActivity, R.color.color_f47ae1);
                break;
            case R.id.llColor12:
                setBgType(11);
                selectedColor = ContextCompat.getColor(mActivity, R.color.color_6300d6);
                break;
        }
    }

    /**
     * Runs once per dialog instance, before it is first shown, so the tile list and listeners set
     * up here persist across later show() calls.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_color);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager windowManager = window.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams wl = getWindow().getAttributes();

        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Takes 90 percent of the display height, truncated to an int: a 2000 px display gives a
        // window 1800 px tall, while the width fills the screen.
        wl.height = (int) (display.getHeight() * 0.9);

        wl.dimAmount = 0.5f;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Hides the status and navigation bars. With sticky immersive mode, a swipe shows them
        // briefly and they then hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        TextView tvC = findViewById(R.id.tvC);
        TextView tvQ = findViewById(R.id.tvQ);


        // The tiles are added in id order, llColor1 through llColor12, which gives them positions
        // 0 to 11 to match the indices used in onClick.
        colorTiles = new ArrayList<>();

        colorTiles.add(findViewById(R.id.llColor1));
        colorTiles.add(findViewById(R.id.llColor2));

        colorTiles.add(findViewById(R.id.llColor3));
        colorTiles.add(findViewById(R.id.llColor4));

        colorTiles.add(findViewById(R.id.llColor5));
        colorTiles.add(findViewById(R.id.llColor6));

        colorTiles.add(findViewById(R.id.llColor7));
        colorTiles.add(findViewById(R.id.llColor8));

        colorTiles.add(findViewById(R.id.llColor9));
        colorTiles.add(findViewById(R.id.llColor10));

        colorTiles.add(findViewById(R.id.llColor11));
        colorTiles.add(findViewById(R.id.llColor12));

        tvC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports whichever colour was written last, whether by a tile or by the picker,
                // then closes. With a null listener it only closes.
                if (onColorCallBackListener != null) {
                    onColorCallBackListener.setOnColorCallBack(selectedColor);
                }
                dismiss();
            }
        });


        ColorPickerView colorPickerView = findViewById(R.id.colorPickerView);
        // The picker starts on the white colour resource. Its selector drawable comes from the
        // activity's resources.
        colorPickerView.setInitialColor(ContextCompat.getColor(mActivity, R.color.color_ffffff));  //初始化颜色
        colorPickerView.setSelectorDrawable(mActivity.getDrawable(R.drawable.bg_00000000_c5)); //颜色选择定位
        // Dragging the picker overwrites selectedColor but leaves the tile outline as it is.
        colorPickerView.setColorListener(new ColorListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onColorSelected(int color, boolean fromUser) {
                selectedColor = color;
            }
        });

        // Listeners are attached only after all twelve tiles are in the list, so a tap can never
        // reach setBgType while the list is still incomplete.
        for (int i = 0; i < colorTiles.size(); i++) {
            colorTiles.get(i).setOnClickListener(this);
        }
    }
}
