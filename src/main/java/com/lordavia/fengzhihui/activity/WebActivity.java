/*
 * Loads the page at the "url" extra into a WebView; initView finds the WebView before BaseActivity
 * calls initData, which does the loading.
 */
package com.lordavia.fengzhihui.activity;

import android.view.View;
import android.webkit.WebView;

import com.gyf.immersionbar.ImmersionBar;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.base.BaseActivity;

/**
 * Shows the page of the "url" extra.
 */
public class WebActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar)
                .statusBarDarkFont(true)
                .init();
        mWebView = findViewById(R.id.web_view);
    }

    @Override
    protected void initData() {
        // The extra is read once, when the screen is created.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Its public method taking a View is the form a layout's onClick attribute can call.
     */
    public void onBackClick(View view) {
        finish();
    }
}
