/*
 * Shows calculator key labels in a grid or list, one string per key: most keys show their text,
 * while five particular labels show an icon instead of the text.
 */
package com.zy.bj.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zy.bj.R;

import java.util.List;

public class JsqAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {
    public final Activity activity;

    public JsqAdapter1(int layoutResId, @Nullable List<String> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        ImageView ivBg = helper.getView(R.id.ivBg);
        // Each bind first resets the row to text shown and image hidden, so a recycled view that
        // last showed an icon key turns back into a text key.
        tvTitle.setVisibility(View.VISIBLE);
        ivBg.setVisibility(View.GONE);

        tvTitle.setText(item);
        // Matching is exact and case-sensitive, so only these five strings swap the text for an
        // icon. item must not be null, since equals is called on it.
        if (item.equals("X2")) {
            tvTitle.setVisibility(View.GONE);
            ivBg.setVisibility(View.VISIBLE);
            ivBg.setBackgroundResource(R.mipmap.icon_jsq1);
        } else if (item.equals("X3")) {
            tvTitle.setVisibility(View.GONE);
            ivBg.setVisibility(View.VISIBLE);
            ivBg.setBackgroundResource(R.mipmap.icon_jsq2);
        } else if (item.equals("10X")) {
            tvTitle.setVisibility(View.GONE);
            ivBg.setVisibility(View.VISIBLE);
            ivBg.setBackgroundResource(R.mipmap.icon_jsq3);
        }else if (item.equals("根号x")) {
            tvTitle.setVisibility(View.GONE);
            ivBg.setVisibility(View.VISIBLE);
            ivBg.setBackgroundResource(R.mipmap.icon_jsq4);
        }else if (item.equals("3根号x")) {
            tvTitle.setVisibility(View.GONE);
            ivBg.setVisibility(View.VISIBLE);
            ivBg.setBackgroundResource(R.mipmap.icon_jsq5);
        }
    }
}
