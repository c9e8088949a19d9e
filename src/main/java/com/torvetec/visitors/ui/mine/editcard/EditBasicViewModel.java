/*
 * Holds the card being edited and saves it in two steps. Picks made in the fragment set base64Head
 * and qrcodePath. The map page reports coordinates through a Messenger token; they are written
 * into the card and passed on to the fragment. On save, checkInput validates the required fields.
 * Then updateCardInfo1 uploads a newly picked QR image and writes the result into the card, and
 * updateCardInfo2 sends the card with the base64 head. Success saves the card locally, broadcasts
 * whether the head changed, and closes the page.
 */
package com.torvetec.visitors.ui.mine.editcard;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.baidu.mapapi.model.LatLng;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.CardEntity;

import io.reactivex.functions.Consumer;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

public class EditBasicViewModel extends BaseViewModel<MainRepository> {

    /**
     * Token for the broadcast sent after saving; its Boolean payload says whether a new head image
     * was sent.
     */
    public static final String TOKEN_UPDATE_CARD = "token_update_card";

    /**
     * 个人信息字段
     */
    private CardEntity cardEntity;

    /**
     * 上传到服务器时的base64格式
     */
    public String base64Head = "";

    /**
     * 多媒体选择-----------------------------------
     */
    //LOGO文件路径
    public String logoPath = "";
    //微信二维码文件路径
    public String qrcodePath = "";

    public EditBasicViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();


        // Coordinates come from the location page and are stored as strings, e.g. latitude 31.23
        // becomes "31.23". cardEntity must already have been loaded by getCardEntity when this
        // runs.
        Messenger.getDefault().register(this, "token_location_marker", LatLng.class, new BindingConsumer<LatLng>() {
            @Override
            public void call(LatLng latLng) {
                cardEntity.setLng(latLng.longitude + "");
                cardEntity.setLat(latLng.latitude + "");
                uc.latLngEvent.setValue(latLng);
            }
        });
    }

    public CardEntity getCardEntity() {
        // Reloads from the repository on every call, replacing the instance held before along with
        // any edits made to it.
        cardEntity = model.getCard();
        return cardEntity;
    }

    public BindingCommand headClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.headClickEvent.call();
        }
    });

    public BindingCommand locationClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Passes the current point so the location page can start from it; the values may be
            // empty when no point was set.
            bundle.putString("lat", cardEntity.getLat());
            bundle.putString("lng", cardEntity.getLng());
            startActivity(LocationActivity.class, bundle);
        }
    });

    public BindingCommand logoClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public BindingCommand rqCodeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.rqCodeClickEvent.call();
        }
    });

    public BindingCommand saveClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Nothing is sent unless every required field passes.
            if (checkInput()) {
                updateCardInfo1();
            }
        }
    });

    public class UIChangeObservable {
        SingleLiveEvent<Void> headClickEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> rqCodeClickEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> logoClickEvent = new SingleLiveEvent<>();
        SingleLiveEvent<LatLng> latLngEvent = new SingleLiveEvent<>();
    }

    public UIChangeObservable uc = new UIChangeObservable();


    public void updateCardInfo1() {
        // A newly picked QR image is uploaded first. With none picked, the card keeps its existing
        // QR value and the update goes straight to the second step.
        if (StringUtils.isNotEmpty(qrcodePath)) {
            File file = new File(qrcodePath);
            showLoading();
            addSubscribe(model.uploadFile(file, "card/qrcode")
                    .compose(RxUtils.schedulersTransformer()) //线程调度
                    .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object s) throws Exception {
                            hideLoading();
                            // The upload result is cast to String and stored as the card's QR
                            // value before the card update is sent. On upload failure the chain
                            // stops here and the card is not updated.
                            cardEntity.setWechatQrCode((String) s);
                            updateCardInfo2();
                        }
                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable throwable) throws Exception {
                            hideLoading();
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }));
        } else {
            updateCardInfo2();
        }
    }

    private void updateCardInfo2() {
        showLoading();
        // Sends the card together with base64Head, which is an empty string when the head was not
        // changed.
        addSubscribe(model.updateCardInfo(cardEntity, base64Head)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideLoading();
                        // The local copy is replaced only after the server accepts the update.
                        model.saveCard(cardEntity);
                        // Example: after picking and compressing a new head, base64Head is
                        // non-empty, so true is sent; otherwise false is sent.
                        boolean isUpdateHead = StringUtils.isNotEmpty(base64Head);
                        Messenger.getDefault().send(isUpdateHead, TOKEN_UPDATE_CARD);
                        Messenger.getDefault().sendNoMsg("edit_update_card");
                        finish();
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }


    private boolean checkInput() {
        // Either an existing avatar or a newly compressed head satisfies this check.
        if (StringUtils.isEmpty(cardEntity.getAvatar()) && StringUtils.isEmpty(base64Head)) {
            ToastUtils.showShort("请上传头像");
            return false;
        } else if (StringUtils.isEmpty(cardEntity.getUsername())) {
            ToastUtils.showShort("请填写姓名");
            return false;
        } else if (StringUtils.isEmpty(cardEntity.getMobile())) {
            ToastUtils.showShort("请填写手机号");
            return false;
        } else if (StringUtils.isEmpty(cardEntity.getWechatNum())) {
            ToastUtils.showShort("请填写微信号");
            return false;
        } else if (StringUtils.isEmpty(cardEntity.getCompanyAddress())) {
            ToastUtils.showShort("请填写公司地址");
            return false;
        } else if (StringUtils.isEmpty(cardEntity.getLat()) || StringUtils.isEmpty(cardEntity.getLng())) {
            ToastUtils.showShort("请给公司位置地图标点");
            return false;
        } else if (StringUtils.isEmpty(cardEntity.getWechatQrCode()) && StringUtils.isEmpty(qrcodePath)) {
            ToastUtils.showShort("请上传微信二维码名片");
            return false;
        } else
            return true;
    }
}
