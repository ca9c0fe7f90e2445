/*
 * A settings screen whose rows each start another screen. MycollActivity is opened with "type" 0
 * from llColl and 1 from llDelete. WebActivity is opened with 0 from llxy and 1 from llYs, the
 * same values SplashActivity uses for its agreement and privacy links. The ICP button hands a
 * fixed web address to whatever app handles ACTION_VIEW.
 */
package com.zy.bj.page;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.zy.bj.base.BasicBaseActivity;
import com.zy.bj.databinding.ActivitySettBinding;
import com.zy.bj.view.BottomTypeDialog;

public class SettActivity extends BasicBaseActivity<ActivitySettBinding> {


    public BottomTypeDialog typeDialog;

    /**
     * Hands adContainer to the base class through this override.
     */
    @Override
    public FrameLayout getNativeView() {
        return viewBinding.adContainer;
    }

    /**
     * Nothing is loaded up front; all work happens in the click listeners.
     */
    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        viewBinding.ivL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewBinding.llColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettActivity.this, MycollActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });

        viewBinding.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettActivity.this, MycollActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        viewBinding.llxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettActivity.this, WebActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });

        viewBinding.llYs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettActivity.this, WebActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        viewBinding.llFk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettActivity.this, FkActivity.class);
                startActivity(intent);
            }
        });

        viewBinding.btnIcp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The viewer starts in its own task. If no app can handle ACTION_VIEW,
                // startActivity throws ActivityNotFoundException.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("https://beian.miit.gov.cn"));
                startActivity(intent);
            }
        });
    }

}
