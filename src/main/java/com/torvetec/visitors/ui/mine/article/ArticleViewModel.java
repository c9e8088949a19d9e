/*
 * Loads paged article lists and single article details from MainRepository and hands each result
 * to the fragments through the SingleLiveEvent fields of uc. The list methods read page and
 * keywordField when they build the request, so callers set page first: 0 for a new search or
 * refresh, one more for the next page. Every request goes through the same two Rx transformers and
 * is registered with addSubscribe. On success it posts to an event; on failure it shows the error
 * message as a short toast.
 */
package com.torvetec.visitors.ui.mine.article;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.ArticleDetailEntity;
import com.torvetec.visitors.entity.ArticleEntity;
import com.torvetec.visitors.entity.ArticleListEntity;
import com.torvetec.visitors.entity.UserEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ArticleViewModel extends BaseViewModel<MainRepository> {
    /**
     * Zero-based page sent as the index parameter. The observing fragments clear their list when
     * it is 0 and append to it otherwise.
     */
    public ObservableInt page = new ObservableInt(0);
    /**
     * Search text sent as keyword with every list request; it starts as an empty string.
     */
    public ObservableField<String> keywordField = new ObservableField<>("");

    /**
     * Read once in the constructor. Its mobile number goes into every list request, so it must be
     * non-null before either list method runs.
     */
    public UserEntity userEntity;
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Always restarts the company list from page 0, never the platform list.
     */
    public BindingCommand searchCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            page.set(0);
            getCompanyArticle();
        }
    });

    /**
     * Only raises shareClickEvent; the actual sharing is left to whoever observes it.
     */
    public BindingCommand shareClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.shareClickEvent.call();
        }
    });

    public ArticleViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();
        userEntity = model.getUser();
    }

    /**
     * Requests one page of company articles, ten per page. For page 2 the map holds index "2" and
     * pageSize "10". The list is posted as-is, possibly null, and the observer decides whether to
     * clear or append.
     */
    public void getCompanyArticle() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("mobile", userEntity.getMobile());
        paramMap.put("keyword", keywordField.get());
        paramMap.put("index", page.get() + "");
        paramMap.put("pageSize", "10");
        addSubscribe(model.getCompanyArticleList(paramMap).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<ArticleListEntity>() {
                    @Override
                    public void accept(ArticleListEntity articleListEntity) throws Exception {
                        uc.articleEvent.setValue(articleListEntity.getList());
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        ToastUtils.showShort(responseThrowable.getMessage());
                    }
                }));
    }

    /**
     * Builds the same parameters as getCompanyArticle plus a fixed classifyId, but calls
     * getArticleList. Both list methods post to the same articleEvent, so an observer cannot tell
     * which one answered.
     */
    public void getPlantformArticle() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("classifyId", "27");
        paramMap.put("keyword", keywordField.get());
        paramMap.put("mobile", userEntity.getMobile());
        paramMap.put("index", page.get() + "");
        paramMap.put("pageSize", "10");
        addSubscribe(model.getArticleList(paramMap).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<ArticleListEntity>() {
                    @Override
                    public void accept(ArticleListEntity articleListEntity) throws Exception {
                        uc.articleEvent.setValue(articleListEntity.getList());
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        ToastUtils.showShort(responseThrowable.getMessage());
                    }
                }));
    }


    /**
     * Fetches one article by id from one of two sources. The company call yields an ArticleEntity
     * directly, while the other yields a wrapper. The else branch therefore unwraps getContent, so
     * articleDetailEvent always carries an ArticleEntity.
     */
    public void getArticleDetail(String id, boolean isCompanyType) {
        if (isCompanyType) {
            addSubscribe(model.getCompanyArticleInfo(id).compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new Consumer<ArticleEntity>() {
                        @Override
                        public void accept(ArticleEntity result) throws Exception {
                            uc.articleDetailEvent.setValue(result);
                        }
                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable responseThrowable) throws Exception {
                            ToastUtils.showShort(responseThrowable.getMessage());
                        }
                    }));
        } else {
            addSubscribe(model.getArticleInfo(id).compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new Consumer<ArticleDetailEntity>() {
                        @Override
                        public void accept(ArticleDetailEntity result) throws Exception {
                            uc.articleDetailEvent.setValue(result.getContent());
                        }
                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable responseThrowable) throws Exception {
                            ToastUtils.showShort(responseThrowable.getMessage());
                        }
                    }));
        }
    }

    /**
     * Holds the one-shot events the fragments observe. The fields have package access, so only
     * code in this package can reach them.
     */
    public class UIChangeObservable {
        SingleLiveEvent<ArticleEntity> articleDetailEvent = new SingleLiveEvent<>();
        SingleLiveEvent<List<ArticleEntity>> articleEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> shareClickEvent = new SingleLiveEvent<>();
    }
}
