/*
 * Shows an article during a call-back and lets the user hang up or dial back. initParam copies the
 * caller's open id, source, phone number, the raw JSON message and the sendBack flag from the
 * launching Intent. initData parses the message to request the article, requests the call log and,
 * for sendBack launches, starts the ring sound. CallBackViewModel answers through its uc events.
 * initViewObservable turns those into bound article data, HTML in the WebView, call-count text, an
 * MQTT hang-up message or a phone call. The ring sound is closed on Back, on hang-up and on dial.
 */
package com.torvetec.visitors.ui.message.callback;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.ActivityCallBackArticleBinding;
import com.torvetec.visitors.entity.ArticleEntity;
import com.torvetec.visitors.entity.CallLogEntity;
import com.torvetec.visitors.im.enity.TwMsgContent;
import com.torvetec.visitors.im.mqtt.MqttManager;
import com.torvetec.visitors.im.util.MediaManager;
import com.torvetec.visitors.utils.CallUtils;
import com.torvetec.visitors.utils.Config;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;

import org.apache.commons.lang.StringUtils;

public class ArticleCallBackActivity extends BaseActivity<ActivityCallBackArticleBinding, CallBackViewModel> {

    /**
     * Intent extras are copied once in initParam. The message is the raw JSON string: it is parsed
     * for the article id and also sent back unchanged in the hang-up message.
     */
    private String clientOpenId, source, mobile, message;
    /**
     * True only when the launching Intent sets sendBack, and false when the extra is absent. It
     * gates both the ring sound and the call_break message.
     */
    private boolean sendBack;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_call_back_article;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        clientOpenId = getIntent().getStringExtra("clientOpenId");
        source = getIntent().getStringExtra("source");
        mobile = getIntent().getStringExtra("mobile");
        message = getIntent().getStringExtra("message");

        sendBack = getIntent().getBooleanExtra("sendBack", false);
    }

    @Override
    public void initData() {
        super.initData();
        // If the message does not parse into an object, or reading its fields throws, the
        // exception is caught and printed. No article is then requested, but the call log and ring
        // sound steps below still run.
        try {
            JSONObject json = JSONObject.parseObject(message);
            String id = json.getString("id");
            // Only an exact housetype value of company selects the company article endpoint. Any
            // other value, or a missing field, uses the general one.
            boolean isCompany = "company".equals(json.getString("housetype"));
            viewModel.getArticleDetail(id, isCompany);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The call log is requested only with a non-empty client open id, because that id is one
        // of its two query keys.
        if (StringUtils.isNotEmpty(clientOpenId)) {
            viewModel.getCallLogInfo(clientOpenId);
        }

        // The ring sound plays only for sendBack launches. Back, hang-up and dial each close it
        // again.
        if (sendBack) {
            MediaManager.playCallMp3();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with Back stops the ringtone too.
        if (sendBack) {
            MediaManager.closeCallMp3();
        }
        super.onBackPressed();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Fires once the view model has an article from either endpoint. The entity is bound to
        // the layout and its content string is rendered as HTML.
        viewModel.uc.articleDetailEvent.observe(this, new Observer<ArticleEntity>() {
            @Override
            public void onChanged(ArticleEntity entity) {
                binding.setArticleEntity(entity);
                initWebView(entity.getContent());
            }
        });
        //通话日志
        viewModel.uc.callLogEvent.observe(this, new Observer<CallLogEntity>() {
            @Override
            public void onChanged(CallLogEntity entity) {
                // Scans the logs in order and shows only the first entry whose source equals this
                // screen's source. If none matches, both text views keep the text they already
                // had.
                List<CallLogEntity.CallLog> callLogs = entity.getList();
                for (int i = 0; i < callLogs.size(); i++) {
                    if (source.equals(callLogs.get(i).getSource())) {
                        binding.tvSource.setText(Config.getSourceName(source) + "客户 来电" + callLogs.get(i).getTotalTimes() + "次");
                        binding.tvDate.setText("上次通话时间：" + callLogs.get(i).getLastTime());
                        break;
                    }
                }
            }
        });

        //挂断电话
        viewModel.uc.endCallEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Only sendBack launches notify the other side over MQTT. The original message
                // JSON travels back as content of type house, addressed to clientOpenId.
                if (sendBack) {
                    //发送挂断电话消息
                    KLog.d("发送挂断消息");
                    TwMsgContent msgContent = new TwMsgContent();
                    msgContent.setType("house");
                    msgContent.setMessage(message);

                    MqttManager.getInstance().sendMessage("call_break", clientOpenId, msgContent, null);
                }
                // Closed on every hang-up, not only for sendBack launches as in onBackPressed,
                // before the screen finishes.
                MediaManager.closeCallMp3();
                finish();
            }
        });

        //打电话
        viewModel.uc.callEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The ring sound stops before the number is checked. With an empty number the
                // screen stays open and only a toast appears.
                MediaManager.closeCallMp3();
                if (StringUtils.isNotEmpty(mobile)) {
                    CallUtils.call(ArticleCallBackActivity.this, mobile);
                    // RESULT_OK is set only on this dial path, not on hang-up or Back, so the
                    // launching screen can tell a call was placed.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShort("该手机号为空");
                }
            }
        });
    }

    /**
     * 初始化WebView的设置
     *
     * @param htmlStr 内容
     */
    private void initWebView(String htmlStr) {
        // These settings are applied each time an article arrives, before the content loads. The
        // HTML therefore runs with JavaScript and DOM storage enabled and the cache mode set to
        // no-cache.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webview.getSettings().setUserAgentString(System.getProperty("http.agent"));
        binding.webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webview.getSettings().setLoadWithOverviewMode(true);
        binding.webview.getSettings().setAppCacheEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.getSettings().setSupportZoom(true);
        binding.webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0以上开启混合模式加载
            binding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        binding.webview.setWebChromeClient(new WebChromeClient());

        // MyWebViewClient is installed before the load below so that its page callbacks fire for
        // the article HTML.
        binding.webview.setWebViewClient(new MyWebViewClient());

        //加载html字符串
        binding.webview.loadDataWithBaseURL(null, htmlStr, "text/html", "UTF-8", null);
    }

    /**
     * 内部类，继承自WebViewClient
     */
    public class MyWebViewClient extends WebViewClient {
        /**
         * Resizing runs at page start and again at finish. At start the DOM may not yet hold the
         * images, so the finish call is the one that reaches the loaded media.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            //html加载完成之前，要做的事 （这儿的url和favicon会自动填充）
            imgReset();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //html加载完成之后，要做的事  （这儿的url会自动填充）
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //所有的链接跳转会走此方法
            view.loadUrl(url);//在当前的webview中跳转到新的url
            // Returning true after loadUrl keeps each link navigation inside this WebView rather
            // than handing it elsewhere.
            return true;
        }

        /**
         * 初始化WebView的图片
         */
        private void imgReset() {
            // Injects a script that caps every img and iframe at the page width and sets height to
            // auto. Wide media then scales down into the single-column layout.
            binding.webview.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "var iframes = document.getElementsByTagName('iframe'); " +
                    "for(var i=0;i<objs.length;i++) " +
                    " {" +
                    "var img = objs[i]; " +
                    "      img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                    " }" +
                    "for(var i=0;i<iframes.length;i++) " +
                    " {" +
                    "var iframe = iframes[i]; " +
                    "      iframe.style.maxWidth = '100%'; iframe.style.height = 'auto'; " +
                    " }" +
                    "})()");
        }
    }
}
