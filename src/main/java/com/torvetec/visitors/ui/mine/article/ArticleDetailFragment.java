/*
 * Shows one article. The id and a company flag come from the arguments, the view model loads the
 * detail, and the returned HTML renders in a WebView whose client caps image and iframe widths.
 * Sharing is gated on VIP status. For a VIP user the cover bitmap is loaded and compressed on an
 * io thread, then handed to ShareUtil on the main thread; other users see the VIP introduction
 * dialog. Share subscriptions are held in shareDisposables and disposed in onDestroy.
 */
package com.torvetec.visitors.ui.mine.article;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentArticleDetailBinding;
import com.torvetec.visitors.entity.ArticleEntity;
import com.torvetec.visitors.ui.vip.VipIntroduceView;
import com.torvetec.visitors.utils.img.ImgUtils;
import com.torvetec.visitors.utils.share.ShareFactory;
import com.torvetec.visitors.utils.share.ShareUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ArticleDetailFragment extends BaseFragment<FragmentArticleDetailBinding, ArticleViewModel> {
    /**
     * Empty when there are no arguments; a bundle without an "id" key sets it to null.
     */
    private String id = "";
    /**
     * False by default; it selects the detail request, hides or shows the source row, and is
     * passed into the share payload.
     */
    private boolean isCompany;
    /**
     * Collects share work so onDestroy can cancel a pending load before the views go away.
     */
    private final CompositeDisposable shareDisposables = new CompositeDisposable();


    public static Fragment getInstance() {
        return new ArticleDetailFragment();
    }

    @Override
    public void initParam() {
        super.initParam();
        // Without arguments the defaults stay: empty id and a non-company article.
        if(getArguments()!=null){
            id = getArguments().getString("id");
            isCompany = getArguments().getBoolean("isCompany",false);
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getArticleDetail(id,isCompany);
        // The source text and tvLine are hidden for non-company articles.
        if(!isCompany){
            binding.tvSource.setVisibility(View.GONE);
            binding.tvLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.articleDetailEvent.observe(this, new Observer<ArticleEntity>() {
            @Override
            public void onChanged(ArticleEntity articleEntity) {
                // Keeping the entity on the binding matters: onShareArticle later reads the cover
                // and the entity from there.
                binding.setArticleEntity(articleEntity);

                // The content field is HTML, rendered directly by initWebView.
                initWebView(articleEntity.getContent());
            }
        });

        viewModel.uc.shareClickEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if(viewModel.userEntity.isVip()){
                    onShareArticle();
                }else{
                    VipIntroduceView.newInstance().show(getChildFragmentManager());
                }
            }
        });
    }

    /**
     * Runs imgReset when each load starts and again when it finishes.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            imgReset();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Clicked links load inside the same WebView; returning true marks the URL as handled
            // here.
            view.loadUrl(url);
            return true;
        }

        private void imgReset() {
            // The injected script loops over every img and iframe, setting maxWidth to 100% and
            // height to auto, so wide media fit the view and keep their proportions.
            binding.webview.loadUrl("javascript:(function(){"
                    + "var objs = document.getElementsByTagName('img'); " + "var iframes = document.getElementsByTagName('iframe'); "
                    + "for(var i=0;i<objs.length;i++)  " + "{" + "var img = objs[i];       "
                    + "img.style.maxWidth = '100%'; img.style.height = 'auto';  " + "}"
                    + "for(var i=0;i<iframes.length;i++)  " + "{" + "var iframe = iframes[i];       "
                    + "iframe.style.maxWidth = '100%'; iframe.style.height = 'auto';  " + "}"
                    + "})()");
        }
    }

    @SuppressLint("CheckResult")
    private void onShareArticle() {
        // The bitmap work runs on an io thread through subscribeOn; results and errors come back
        // on the main thread through observeOn.
        shareDisposables.add(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                showLoading();

                // Loads the cover through ShareFactory.getBitmap and compresses it with ImgUtils;
                // the emitter never completes, so only this one bitmap reaches the consumer.
                emitter.onNext(ImgUtils.compressBitmap(ShareFactory.getBitmap(getActivity(),binding.getArticleEntity().getMainCover()),32,true));
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        hideLoading();
                        // Shares the article entity with the compressed bitmap, the user's mobile
                        // and the company flag.
                        ShareUtil.getInstance().shareArticle(getActivity(),binding.getArticleEntity(),bitmap,viewModel.userEntity.getMobile(),isCompany);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // A failure in loading or compressing ends here and shows the exception
                        // message.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));

    }

    @Override
    public void onDestroy() {
        // Disposing before super stops delivery of any unfinished share, so its callbacks do not
        // run against a destroyed fragment.
        shareDisposables.dispose();
        super.onDestroy();
    }

    private void initWebView(String content) {
        binding.webview.getSettings().setJavaScriptEnabled(true);  //设置webview支持javascript脚本
        // The content is always loaded fresh, never from the cache.
        binding.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webview.getSettings().setUserAgentString(System.getProperty("http.agent"));
        // A single-column layout with overview mode fits the article to the screen width.
        binding.webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webview.getSettings().setLoadWithOverviewMode(true);
        binding.webview.getSettings().setAppCacheEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.getSettings().setSupportZoom(true);
        binding.webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        // 设置混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, http resources inside the content may load alongside https ones.
            binding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        binding.webview.setWebChromeClient(new WebChromeClient());
        binding.webview.setWebViewClient(new MyWebViewClient());

        // With a null base URL the page loads as about:blank, and the HTML string is read as
        // UTF-8.
        binding.webview.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_article_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
