/*
 * Shows a web page in a WebView under a title bar. The page is either a link passed in through the
 * "url" and "title" extras or, without that extra, one of two fixed policy pages chosen by the
 * "type" extra. initWebView runs before any loadUrl so its settings and client apply to the first
 * load.
 */
package com.zy.bj.page;

import android.content.Intent;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zy.bj.base.BasicBaseActivity;
import com.zy.bj.databinding.ActivityWebBinding;

import util.AppManager;

public class WebActivity extends BasicBaseActivity<ActivityWebBinding> {

    @Override
    public void initData() {
        viewBinding.ivL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initWebView(viewBinding.webView);
        Intent intent = getIntent();
        // A "url" extra takes priority and returns early, so the setWebViewEnabled call and the
        // type lookup below run only for the policy pages.
        if (intent.hasExtra("url")) {
            String url = intent.getStringExtra("url");
            String title = intent.getStringExtra("title");
            viewBinding.tvTitle.setText(title);
            viewBinding.webView.loadUrl(URLUtil.isNetworkUrl(url) ? url : URLUtil.guessUrl(url)); // a stored link may have no scheme
            return;
        }
        AppManager.setWebViewEnabled(viewBinding.webView, true);

        // type defaults to 0 when missing; 0 shows the user agreement and any other value, such as
        // 1, shows the privacy policy.
        int type = intent.getIntExtra("type", 0);
        if (type == 0) {
            viewBinding.tvTitle.setText("用户协议");
            viewBinding.webView.loadUrl("http://admin.policy.example/xy/user_policy.html?p=APP_ID");
        } else {
            viewBinding.tvTitle.setText("隐私政策");
            viewBinding.webView.loadUrl("http://admin.policy.example/xy/privacy_policy.html?p=APP_ID");
        }
    }

    @Override
    public void setListener() {

    }

    /**
     * Configures the given WebView in place: JavaScript and DOM storage on, default caching, no
     * mixed HTTP content on HTTPS pages, and pages loaded from file URLs barred from reading other
     * files.
     */
    public void initWebView(WebView webView) {
        webView.requestFocus();
        WebSettings settings = webView.getSettings();
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setLightTouchEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);//设置适应Html5的一些方法

        settings.setBlockNetworkImage(false);//设置显示网络图像
        settings.setLoadWithOverviewMode(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setAllowContentAccess(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }
}
