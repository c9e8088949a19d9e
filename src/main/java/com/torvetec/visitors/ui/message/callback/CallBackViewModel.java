/*
 * Backs the call-back screens by fetching house, rental, new-house or article details and the call
 * log from the repository. It reports each result, and each button press, through the events held
 * in uc. Every fetch runs through the same RxUtils scheduler and exception transformers and is
 * registered with addSubscribe. On success it sets one event's value, which the observing Activity
 * reads; on failure it shows the error message as a toast. The detail methods choose between two
 * endpoints by the source or isCompany argument. Where the second endpoint returns another type,
 * its fields are copied into the type the event carries. The two BindingCommands only fire events,
 * leaving the hang-up and dial work to the Activity.
 */
package com.torvetec.visitors.ui.message.callback;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.ArticleDetailEntity;
import com.torvetec.visitors.entity.ArticleEntity;
import com.torvetec.visitors.entity.CallLogEntity;
import com.torvetec.visitors.entity.HouseDetailEntity;
import com.torvetec.visitors.entity.NewHouseDetailEntity;
import com.torvetec.visitors.entity.RentDetailEntity;
import com.torvetec.visitors.im.enity.TwHouseDetailEntity;
import com.torvetec.visitors.im.enity.TwRentDetailEntity;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CallBackViewModel extends BaseViewModel<MainRepository> {

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * These fields are package-private, so only classes in this package, such as the two
     * Activities, can observe them. Each event carries one kind of result to the screen.
     */
    public class UIChangeObservable {
        //房源详情
        SingleLiveEvent<HouseDetailEntity> houseDetailEvent = new SingleLiveEvent<>();
        //租房详情
        SingleLiveEvent<RentDetailEntity> rentDetailEvent = new SingleLiveEvent<>();
        //新房详情
        SingleLiveEvent<NewHouseDetailEntity> newHouseDetailEvent = new SingleLiveEvent<>();
        //文章详情
        SingleLiveEvent<ArticleEntity> articleDetailEvent = new SingleLiveEvent<>();
        //通话日志
        SingleLiveEvent<CallLogEntity> callLogEvent = new SingleLiveEvent<>();
        //挂断电话
        SingleLiveEvent<Void> endCallEvent = new SingleLiveEvent<>();
        //回拨电话
        SingleLiveEvent<Void> callEvent = new SingleLiveEvent<>();
    }

    /**
     * Sends the token_new_miss_call notice through the Messenger bus before firing endCallEvent.
     * Subscribers to that token therefore hear of every hang-up, whether or not the screen was
     * launched with sendBack.
     */
    public BindingCommand endCallCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //挂断电话
            Messenger.getDefault().sendNoMsg("token_new_miss_call");
            uc.endCallEvent.call();
        }
    });

    /**
     * Carries no data. The Activity reads the phone number from its own Intent extras.
     */
    public BindingCommand callCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.callEvent.call();
        }
    });

    public CallBackViewModel(@NonNull Application application) {
        super(application);
        // The repository from Injection replaces the base model. Every fetch below, and the
        // getUser call in getCallLogInfo, go through it.
        model = Injection.provideRepository();
    }

    /**
     * 获取二手房详情
     *
     * @param houseId 房源ID
     * @param source  渠道
     */
    public void getSellDetail(String houseId, String source) {
        // Only the exact source tt_applet uses getSellDetail, whose result is already a
        // HouseDetailEntity. Any other value, including null, takes the getTwSellDetail branch.
        if ("tt_applet".equals(source)) {
            // schedulersTransformer is composed first and exceptionTransformer second, both before
            // subscribe. The same chain is repeated for every fetch in this class.
            addSubscribe(model.getSellDetail(houseId)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new Consumer<HouseDetailEntity>() {
                        @Override
                        public void accept(HouseDetailEntity houseDetailEntity) throws Exception {
                            uc.houseDetailEvent.setValue(houseDetailEntity);
                        }
                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable throwable) throws Exception {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }));
        } else {
            addSubscribe(model.getTwSellDetail(houseId)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new Consumer<TwHouseDetailEntity>() {
                        @Override
                        public void accept(TwHouseDetailEntity houseDetailEntity) throws Exception {
                            // Maps the Tw response by copying community, second-hand house and
                            // pictures into a new HouseDetailEntity, so observers get one type
                            // from both branches. No other fields are copied.
                            HouseDetailEntity entity = new HouseDetailEntity();
                            entity.setCommunity(houseDetailEntity.getCommunity());
                            entity.setSecondHandHouse(houseDetailEntity.getSecondHandHouse());
                            entity.setPictures(houseDetailEntity.getPictures());
                            uc.houseDetailEvent.setValue(entity);
                        }
                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable throwable) throws Exception {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }));
        }
    }

    /**
     * 获取租房详情
     *
     * @param houseId 房源ID
     * @param source  渠道
     */
    public void getRentDetail(String houseId, String source) {
        // Uses the same split as getSellDetail: tt_applet reads a RentDetailEntity directly, and
        // every other source maps a TwRentDetailEntity.
        if ("tt_applet".equals(source)) {
            addSubscribe(model.getRentDetail(houseId)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new Consumer<RentDetailEntity>() {
                        @Override
                        public void accept(RentDetailEntity houseDetailEntity) throws Exception {
                            uc.rentDetailEvent.setValue(houseDetailEntity);
                        }
                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable throwable) throws Exception {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }));
        } else {
            addSubscribe(model.getTwRentDetail(houseId)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new Consumer<TwRentDetailEntity>() {
                        @Override
                        public void accept(TwRentDetailEntity houseDetailEntity) throws Exception {
                            // Copies community, rent house and pictures into a RentDetailEntity,
                            // so rentDetailEvent carries one type from both branches.
                            RentDetailEntity entity = new RentDetailEntity();
                            entity.setCommunity(houseDetailEntity.getCommunity());
                            entity.setRentHouse(houseDetailEntity.getRentHouse());
                            entity.setPictures(houseDetailEntity.getPictures());
                            uc.rentDetailEvent.setValue(entity);
                        }
                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable throwable) throws Exception {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }));
        }
    }

    /**
     * 获取新房详情
     *
     * @param houseId 房源id
     * @param source  渠道
     */
    public void getNewHouseDetail(String houseId, String source) {
        // Both branches return NewHouseDetailEntity, so neither needs mapping. They differ only in
        // the repository method called.
        if ("tt_applet".equals(source)) {
            addSubscribe(model.getNewHouseDetail(houseId)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new Consumer<NewHouseDetailEntity>() {
                        @Override
                        public void accept(NewHouseDetailEntity houseDetailEntity) throws Exception {
                            uc.newHouseDetailEvent.setValue(houseDetailEntity);
                        }
                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable throwable) throws Exception {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }));
        } else {
            addSubscribe(model.getTwNewHouseDetail(houseId)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new Consumer<NewHouseDetailEntity>() {
                        @Override
                        public void accept(NewHouseDetailEntity houseDetailEntity) throws Exception {
                            uc.newHouseDetailEvent.setValue(houseDetailEntity);
                        }
                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable throwable) throws Exception {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }));
        }
    }

    /**
     * 获取文章详情
     *
     * @param id         文章的id
     * @param isCompany  是否公司新闻
     */
    public void getArticleDetail(String id, boolean isCompany) {
        // isCompany picks the endpoint. The company one returns the ArticleEntity itself, while
        // the other wraps it in an ArticleDetailEntity that is unwrapped below.
        if (isCompany) {
            addSubscribe(model.getCompanyArticleInfo(id)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new Consumer<ArticleEntity>() {
                        @Override
                        public void accept(ArticleEntity articleDetailEntity) throws Exception {
                            uc.articleDetailEvent.setValue(articleDetailEntity);
                        }
                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable throwable) throws Exception {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }));
        } else {
            addSubscribe(model.getArticleInfo(id)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new Consumer<ArticleDetailEntity>() {
                        @Override
                        public void accept(ArticleDetailEntity articleDetailEntity) throws Exception {
                            // getContent unwraps the ArticleEntity, so articleDetailEvent carries
                            // the same type from both branches.
                            uc.articleDetailEvent.setValue(articleDetailEntity.getContent());
                        }
                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable throwable) throws Exception {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }));
        }
    }

    /**
     * 获取通话记录
     *
     * @param clientOpenId 客户twOpenId
     */
    public void getCallLogInfo(String clientOpenId) {
        // Queries by two keys: the mobile of the user held by the repository, read at call time,
        // and the client's open id.
        addSubscribe(model.getCallLogInfo(model.getUser().getMobile(), clientOpenId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<CallLogEntity>() {
                    @Override
                    public void accept(CallLogEntity entity) throws Exception {
                        uc.callLogEvent.setValue(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // This error consumer accepts any Throwable without a cast. Its toast
                        // comes from the utilcode ToastUtils rather than the mvvmhabit one
                        // imported above, and no event is set on failure.
                        com.blankj.utilcode.util.ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

}
