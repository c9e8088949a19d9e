/*
 * Backs the card editing screen: it reads the current user and cached card from the repository,
 * turns button taps into navigation to editor fragments or into events the view observes, and runs
 * requests that load the agent's full card detail, remove a colleague and update two poster
 * settings. After each successful card request, the returned or patched CardDetailEntity is saved
 * to the repository cache and then emitted through cardDetailEntityEvent so the view redraws from
 * it. The constructor subscribes to the EDIT_UPDATE_CARD message, so any sender of that token
 * triggers a full reload. Each request shows the loading indicator and hides it on success and on
 * error, where the error message is toasted.
 */
package com.torvetec.visitors.ui.mine.editcard;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.CardDetailEntity;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.entity.UserEntity;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

public class EditCardViewModel extends BaseViewModel<MainRepository> {

    /**
     * One-shot events the view observes; the commands and request callbacks below fire them
     * instead of touching views directly.
     */
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Read once at construction; userEntity supplies the id and mobile that every request below
     * sends.
     */
    public UserEntity userEntity;
    public CardEntity cardEntity;

    public EditCardViewModel(@NonNull Application application) {
        super(application);
        // The repository must be assigned before getUser and getCard are called on it in the next
        // lines.
        model = Injection.provideRepository();
        userEntity = model.getUser();
        cardEntity = model.getCard();
        //收到更新名片消息时重新获取名片信息
        Messenger.getDefault().register(this, EDIT_UPDATE_CARD, new BindingAction() {
            @Override
            public void call() {
                // A reload goes through the normal request path, so the view gets the fresh detail
                // through cardDetailEntityEvent as with a manual call.
                getAgentAllCardInfo();
            }
        });
    }

    //编辑基本信息
    public BindingCommand editBasicClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Each editor opens inside a container activity that is given the fragment's canonical
            // class name; no data is passed, so the editor reads what it needs from the
            // repository.
            startContainerActivity(EditBasicFragment.class.getCanonicalName());
        }
    });
    //编辑个人信息
    public BindingCommand addProfileClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(EditProfileFragment.class.getCanonicalName());
        }
    });
    //添加个人风采
    public BindingCommand addStyleClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(AddStyleFragment.class.getCanonicalName());
        }
    });
    //添加同事
    public BindingCommand addColleagueClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(EditColleagueFragment.class.getCanonicalName());
        }
    });

    /**
     * These commands do no work themselves; they only signal the view, which owns any picker,
     * share sheet or playback that follows.
     */
    public BindingCommand selectPosterClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.selectPosterEvent.call();
        }
    });

    /**
     * A separate event lets the view tell this second selection button apart from the first.
     */
    public BindingCommand selectPosterClick2 = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.selectPosterEvent2.call();
        }
    });

    public BindingCommand shareClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.shareEvent.call();
        }
    });

    public BindingCommand posterClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.posterClickEvent.call();
        }
    });

    public BindingCommand voiceClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.voiceEvent.call();
        }
    });
    //保存名片信息
    public void saveCardDetail(CardDetailEntity cardDetailEntity) {
        // Writes to the local cache only; no request is made and no event is fired.
        model.saveCardDetail(cardDetailEntity);
    }

    //获取经纪人名片信息
    public void getAgentAllCardInfo() {
        // The loading indicator is hidden in both callbacks below, so it never stays up after the
        // request ends.
        showLoading();
        // schedulersTransformer switches threads so the callbacks can touch UI state, and
        // exceptionTransformer turns failures into ResponseThrowable, which is why the error
        // consumer is typed for it and cast to a raw Consumer; addSubscribe hands the subscription
        // to the base view model.
        addSubscribe(model.getAgentAllCardInfo(userEntity.getId(), userEntity.getMobile())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<CardDetailEntity>() {
                    @Override
                    public void accept(CardDetailEntity cardDetailEntity) throws Exception {
                        hideLoading();
                        // Caching before emitting means later readers of getCardDetail, such as
                        // the poster updates below or the colleague editor, see this same data.
                        model.saveCardDetail(cardDetailEntity);
                        uc.cardDetailEntityEvent.setValue(cardDetailEntity);
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    //删除同事
    public void delTrustWorker(int position, String agentId) {
        // The position is not sent to the server; it is only echoed back through
        // delTrustWorkerEvent so the view knows which row to drop.
        showLoading();
        addSubscribe(model.delTrustWorker(userEntity.getMobile(), agentId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideLoading();
                        uc.delTrustWorkerEvent.setValue(position);
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        hideLoading();
                        // The failure reason is shown after a fixed prefix meaning the operation
                        // failed.
                        ToastUtils.showShort("操作失败：" + throwable.getMessage());
                    }
                }));
    }

    //修改海报
    public void updateJobPoster(int show, String url) {
        // A fresh local CardEntity, not the cached field, carries only the two job poster values,
        // so the request sends just these.
        CardEntity cardEntity = new CardEntity();
        cardEntity.setPosterJobShow(show);
        cardEntity.setPosterJobImg(url);
        showLoading();
        addSubscribe(model.updateJobPoster(cardEntity)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // On success the cached detail is patched instead of refetched: a negative
                        // show and an empty url each mean leave that value as cached. Example:
                        // show = -1 with url "a.png" changes only the image, while show = 1 with
                        // url "" changes only the visibility.
                        CardDetailEntity cardDetailEntity = model.getCardDetail();
                        if (show >= 0)
                            cardDetailEntity.getAgentCard().setPosterJobShow(show);
                        if (StringUtils.isNotEmpty(url))
                            cardDetailEntity.getAgentCard().setPosterJobImg(url);
                        //更新本地缓存数据
                        model.saveCardDetail(cardDetailEntity);
                        // The view is updated only after the patched detail is saved, so the cache
                        // and the screen agree.
                        uc.cardDetailEntityEvent.setValue(cardDetailEntity);
                        hideLoading();
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(responseThrowable.getMessage());
                    }
                }));
    }

    //修改联系我们海报
    public void updateJobPoster2(int show, String url) {
        // Same flow as updateJobPoster, but for the contact-us poster fields and their own
        // endpoint.
        CardEntity cardEntity = new CardEntity();
        cardEntity.setContactUsShow(show);
        cardEntity.setContactUsImg(url);
        showLoading();
        addSubscribe(model.updateJobPoster2(cardEntity)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CardDetailEntity cardDetailEntity = model.getCardDetail();
                        // As above, a negative show or an empty url leaves the cached contact-us
                        // value unchanged.
                        if (show >= 0)
                            cardDetailEntity.getAgentCard().setContactUsShow(show);
                        if (StringUtils.isNotEmpty(url))
                            cardDetailEntity.getAgentCard().setContactUsImg(url);
                        //更新本地缓存数据
                        model.saveCardDetail(cardDetailEntity);
                        uc.cardDetailEntityEvent.setValue(cardDetailEntity);
                        hideLoading();
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(responseThrowable.getMessage());
                    }
                }));
    }

    /**
     * Message token shared with EditColleagueViewModel, which sends it after saving colleagues so
     * this screen reloads.
     */
    public final static String EDIT_UPDATE_CARD = "edit_update_card";

    /**
     * Fields are package-private so the fragments in this package can observe them.
     */
    public class UIChangeObservable {
        //名片信息
        SingleLiveEvent<CardDetailEntity> cardDetailEntityEvent = new SingleLiveEvent<>();
        //删除同事
        SingleLiveEvent<Integer> delTrustWorkerEvent = new SingleLiveEvent<>();
        /**
         * The Void events carry no payload; they only signal the view to act.
         */
        SingleLiveEvent<Void> shareEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> voiceEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> selectPosterEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> selectPosterEvent2 = new SingleLiveEvent<>();
        SingleLiveEvent<Void> posterClickEvent = new SingleLiveEvent<>();
    }

}
