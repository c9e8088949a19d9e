package com.torvetec.visitors.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.ActivityWebviewBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

/**
 * Shows the page of the "url" extra (a listing's VR tour) in a WebView. The title bar takes the
 * page's title; back steps through the page history before closing the screen.
 */
public class WebViewActivity extends BaseActivity<ActivityWebviewBinding, BaseViewModel> {

    private String url;

    @Override
    public void initParam() {
        super.initParam();
        url = getIntent().getStringExtra("url");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        WebSettings settings = binding.webview.getSettings();
        // VR tours are script-driven pages.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this WebView instead of an outside browser.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                binding.tvTopTitle.setText(title);
            }
        });

        if (StringUtils.isEmpty(url)) {
            ToastUtils.showShort("链接地址为空");
            return;
        }
        binding.webview.loadUrl(url);
    }

    private void goBack() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and released before the binding is unbound.
        binding.webview.stopLoading();
        binding.webview.destroy();
        super.onDestroy();
    }
}
