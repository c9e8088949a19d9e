/*
 * Holds the state behind the profile page: the logged-in user, the agent card and a VIP visibility
 * flag. getAgentCardInfo fetches the full card detail, stores it in Config and, through
 * saveAgentCard, in the repository. It then announces the card on uc.cardEntityEvent, or reports
 * failure on uc.failEvent. Two messenger subscriptions registered in the constructor react to card
 * updates and VIP purchase results. Layout-bound click commands either start other screens
 * directly or raise one-shot events for the fragment; quitLogin ends the session.
 */
package com.torvetec.visitors.ui.mine;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.CardDetailEntity;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.im.mqtt.MqttManager;
import com.torvetec.visitors.ui.house.HouseActivity;
import com.torvetec.visitors.ui.login.LoginFragment;
import com.torvetec.visitors.ui.mine.article.ArticleFragment;
import com.torvetec.visitors.ui.mine.diyhouse.DiyHouseActivity;
import com.torvetec.visitors.ui.mine.editcard.EditCardFragment;
import com.torvetec.visitors.ui.mine.entrust.TrustActivity;
import com.torvetec.visitors.ui.mine.poster.PosterFragment;
import com.torvetec.visitors.ui.mine.setting.SettingFragment;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.utils.update.UpdateManager;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;

public class MineViewModel extends BaseViewModel<MainRepository> {
    /**
     * Read once from the repository in the constructor; VIP changes are written into this same
     * object.
     */
    public UserEntity userEntity;
    /**
     * Starts empty and is replaced by the fetched card or by the repository's saved card.
     */
    public CardEntity cardEntity = new CardEntity();
    /**
     * Observable so changes reach the bound layout; GONE until the fragment or a purchase result
     * sets it VISIBLE.
     */
    public ObservableInt vipVisible = new ObservableInt(View.GONE);


    public MineViewModel(@NonNull Application application) {
        super(application);
        // The repository must be assigned before getUser is called on it on the next line.
        model = Injection.provideRepository();
        userEntity = model.getUser();
        // On "token_update_card" the locally saved card is shown at once, and a true flag also
        // triggers a fresh fetch through getAgentCardInfo.
        Messenger.getDefault().register(this, "token_update_card", Boolean.class, new BindingConsumer<Boolean>() {
            @Override
            public void call(Boolean update) {
                cardEntity = model.getCard();
                uc.cardEntityEvent.setValue(cardEntity);
                //更新名片信息
                if(update){
                    getAgentCardInfo();
                }
            }
        });
        Messenger.getDefault().register(this, "token_buy_vip_result", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                // A result of 0 marks the cached user with vip type "1" and shows the VIP view;
                // any other value leaves state unchanged.
                if(integer.intValue() == 0){
                    userEntity.setVipType("1");
                    vipVisible.set(View.VISIBLE);
                }
            }
        });
    }

    public void getAgentCardInfo(){
        // Queries by the user's id and mobile. The transformers set the threads and map errors to
        // ResponseThrowable, the type the error consumer expects. addSubscribe registers the
        // subscription with the base view model.
        addSubscribe(model.getAgentAllCardInfo(userEntity.getId(), userEntity.getMobile())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<CardDetailEntity>() {
                    @Override
                    public void accept(CardDetailEntity cardDetailEntity) throws Exception {
                        // Stored in the shared static Config field, overwriting any earlier
                        // detail.
                        Config.cardDetailEntity = cardDetailEntity;
                        // saveAgentCard fills blanks in this same object before the event fires,
                        // so observers get the filled card; a null card skips saving but is still
                        // sent.
                        saveAgentCard(cardDetailEntity.getAgentCard());
                        uc.cardEntityEvent.setValue(cardDetailEntity.getAgentCard());
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // Only signals the failure; the fragment decides whether and when to
                        // retry.
                        uc.failEvent.call();
                    }
                }));
    }

    /**
     * Server values win. Username, mobile, title and company name fall back to the user's values
     * only when empty: a card with mobile "" gets the user's mobile, while a non-empty title is
     * kept.
     */
    private void saveAgentCard(CardEntity cardEntity) {
        if (cardEntity != null) {
            this.cardEntity = cardEntity;
            // The agent id is always set to the current user's id, whatever the server sent.
            this.cardEntity.setAgentId(userEntity.getId());
            //如果用户名片没有维护其中信息，则直接同步用户信息
            if (StringUtils.isEmpty(this.cardEntity.getUsername())) {
                this.cardEntity.setUsername(userEntity.getUsername());
            }
            if (StringUtils.isEmpty(this.cardEntity.getMobile())) {
                this.cardEntity.setMobile(userEntity.getMobile());
            }
            if (StringUtils.isEmpty(this.cardEntity.getTitle())) {
                this.cardEntity.setTitle(userEntity.getTitle());
            }
            if (StringUtils.isEmpty(this.cardEntity.getCompanyName())) {
                this.cardEntity.setCompanyName(userEntity.getCompanyName());
            }
            // Persisted after the fallbacks, so the stored card matches the one observers receive.
            model.saveCard(this.cardEntity);
        }
    }

    /**
     * The event fields inside are package-private, so only classes in this package, such as
     * MineFragment, can observe them.
     */
    public UIChangeObservable uc = new UIChangeObservable();
    public class UIChangeObservable {
        /**
         * SingleLiveEvent delivers each value once, so a re-attached observer does not replay old
         * clicks or failures.
         */
        SingleLiveEvent<CardEntity> cardEntityEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> copyrightEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> aboutusEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> permissionEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> exitEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> failEvent = new SingleLiveEvent<>();
    }

    /**
     * 编辑名片
     */
    public BindingCommand editCardClick = new BindingCommand<View>(new BindingAction() {
        @Override
        public void call() {
            // Fragment screens are opened inside the container activity by canonical class name.
            startContainerActivity(EditCardFragment.class.getCanonicalName());
        }
    });
    /**
     * 我的自定义楼盘
     */
    public BindingCommand diyhouseClick = new BindingCommand<View>(new BindingAction() {
        @Override
        public void call() {
            // Opened as a plain activity, unlike the container-hosted fragment screens.
            startActivity(DiyHouseActivity.class);
        }
    });

    /**
     * 楼盘
     */
    public BindingCommand lookHouseClick = new BindingCommand<View>(new BindingAction() {
        @Override
        public void call() {
            startActivity(HouseActivity.class);
        }
    });
    /**
     * 我的委托
     */
    public BindingCommand entrustClick = new BindingCommand<View>(new BindingAction() {
        @Override
        public void call() {
            startActivity(TrustActivity.class);
        }
    });
    /**
     * 生成海报
     */
    public BindingCommand posterClick = new BindingCommand<View>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(PosterFragment.class.getCanonicalName());
        }
    });

    /**
     * 文章管理
     */
    public BindingCommand articleClick = new BindingCommand<View>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(ArticleFragment.class.getCanonicalName());
        }
    });

    /**
     * 版权说明
     */
    public BindingCommand copyrightClick = new BindingCommand<View>(new BindingAction() {
        @Override
        public void call() {
            // Popups need a Context, so the view model only raises an event and the fragment
            // builds the view.
            uc.copyrightEvent.call();
        }
    });
    /**
     * 关于我们
     */
    public BindingCommand aboutusClick = new BindingCommand<View>(new BindingAction() {
        @Override
        public void call() {
            uc.aboutusEvent.call();
        }
    });

    /**
     * 设置页面
     */
    public BindingCommand settingClick = new BindingCommand<View>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(SettingFragment.class.getCanonicalName());
        }
    });
    /**
     * 权限说明
     */
    public BindingCommand permissionClick = new BindingCommand<View>(new BindingAction() {
        @Override
        public void call() {
            uc.permissionEvent.call();
        }
    });
    /**
     * 退出
     */
    public BindingCommand exitClick = new BindingCommand<View>(new BindingAction() {
        @Override
        public void call() {
            // Raises an event instead of logging out directly, so the fragment can ask for
            // confirmation first.
            uc.exitEvent.call();
        }
    });




    /**
     * Drops the MQTT connection and clears the stored user before opening the login screen, then
     * finishes the current screen so back does not return to it.
     */
    public void quitLogin() {
        //退出登录
        MqttManager.getInstance().disconnect();
        model.clearUser();
        UpdateManager.initUpdateAppManager();
        startContainerActivity(LoginFragment.class.getCanonicalName());
        finish();
    }

}
