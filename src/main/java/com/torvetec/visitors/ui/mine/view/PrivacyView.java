/*
 * Center popup that loads a privacy statement page into a WebView. It shows tvLoading until the
 * page finishes loading, then shows the WebView. The ll_btn row starts hidden and, unless isReview
 * is true, appears one second after the page finishes, so the user can only answer after the text
 * has loaded. btnOk and btnNo report true or false to the OnPrivacyListener and dismiss; btnClose
 * dismisses without a result.
 */
package com.torvetec.visitors.ui.mine.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torvetec.visitors.R;

public class PrivacyView extends CenterPopupView implements View.OnClickListener {

    /**
     * When true, the ll_btn row is never made visible.
     */
    private boolean isReview;
    private OnPrivacyListener onPrivacyListener;

    /**
     * This form leaves isReview false, so the button row appears after the page loads.
     */
    public PrivacyView(@NonNull Context context) {
        super(context);
    }

    public PrivacyView(@NonNull Context context,boolean isReview) {
        super(context);
        this.isReview = isReview;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Hidden before loading starts, so nothing in the row can be tapped until onPageFinished
        // reveals it.
        findViewById(R.id.ll_btn).setVisibility(View.GONE);
        WebView webview = findViewById(R.id.webview);
        // 支持js
        webview.getSettings().setJavaScriptEnabled(true);
        //缓存
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //User-Agent
        webview.getSettings().setUserAgentString(System.getProperty("http.agent"));
        //自适应屏幕
        webview.getSettings().setLoadWithOverviewMode(true);
        //应用可以有缓存
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        String url = "https://m.shop.example/#/pages1/downloadApp/statement";
        webview.loadUrl(url);
        // Setting the client after loadUrl still catches the first load, because loading is
        // asynchronous and its callbacks run on this same UI thread.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // WebView can report a finished page more than once, for example on a redirect;
                // each report repeats the same visibility changes.
                super.onPageFinished(view, url);
                PrivacyView.this.findViewById(R.id.tvLoading).setVisibility(View.GONE);
                PrivacyView.this.findViewById(R.id.webview).setVisibility(View.VISIBLE);
                if(!isReview){
                    // Posting on the WebView runs the reveal on the UI thread 1000 ms after the
                    // page finishes.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PrivacyView.this.findViewById(R.id.ll_btn).setVisibility(View.VISIBLE);
                        }
                    },1000);
                }
            }
        });

        findViewById(R.id.btnClose).setOnClickListener(this);
        findViewById(R.id.btnOk).setOnClickListener(this);
        findViewById(R.id.btnNo).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                // The listener is optional; the popup dismisses whether or not anyone is told the
                // answer.
                if(onPrivacyListener != null){
                    onPrivacyListener.onResult(true);
                }
                dismiss();
                break;

            case R.id.btnNo:
                if(onPrivacyListener != null){
                    onPrivacyListener.onResult(false);
                }
                dismiss();
                break;

            case R.id.btnClose:
                dismiss();
                break;
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.view_privacy;
    }

    /**
     * Unlike the setters of the other popups, this one is not chainable; set it before the user
     * can tap a button.
     */
    public void setOnPrivacyListener(OnPrivacyListener onPrivacyListener) {
        this.onPrivacyListener = onPrivacyListener;
    }

    public interface OnPrivacyListener{
        void onResult(boolean isAgree);
    }
}
