/*
 * Backs the chat screen for one visitor conversation. It turns locally stored messages into
 * display rows, and it looks up the visitor's latest log entry and profile from the repository.
 * The peer's open id is stored in clientId by setVisitorsLogEntity, loadData or getGuestLog.
 * loadData builds the rows in one synchronous pass, while getGuestLog starts a two-step request
 * chain that ends in getVisitorsInfo. Results reach the view through the single-shot events in uc,
 * and while the screen is resumed the peer's id is also published in the static clientOpenId.
 */
package com.torvetec.visitors.im.ui.activity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.alibaba.fastjson.JSONObject;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.entity.GuestEntity;
import com.torvetec.visitors.entity.GuestInfosRes;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.entity.VisitorsLogEntity;
import com.torvetec.visitors.entity.VisitorsLogListEntity;
import com.torvetec.visitors.im.enity.MessageInfo;
import com.torvetec.visitors.im.enity.TwHouseEntity;
import com.torvetec.visitors.im.enity.TwMsg;
import com.torvetec.visitors.im.enity.TwMsgContent;
import com.torvetec.visitors.utils.DateUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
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

import org.apache.commons.lang.StringUtils;

public class ChatViewModel extends BaseViewModel<MainRepository> {

    /**
     * Open id of the conversation currently in the foreground, or empty while no chat screen is
     * resumed; being static, it is shared by every instance.
     */
    public static String clientOpenId = "";

    /**
     * Peer open id for this screen, replaced by setVisitorsLogEntity, loadData and getGuestLog;
     * onResume copies it to clientOpenId.
     */
    private String clientId;
    public TwHouseEntity twHouseEntity;
    /**
     * Avatar shown on the peer's messages; it stays null until setVisitorsLogEntity runs, so that
     * call should come before loadData.
     */
    private String headImage;
    public ObservableInt houseInfoVisible = new ObservableInt(0);

    public UserEntity userEntity;
    public CardEntity cardEntity;

    /**
     * One-shot events the view observes: the built message rows, the resolved visitor log, and
     * taps on the house card.
     */
    public class UIChangeObservable {

        SingleLiveEvent<List<MessageInfo>> setMessageEvent = new SingleLiveEvent<>();
        SingleLiveEvent<VisitorsLogEntity> visitorsLogEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> houseClickEvent = new SingleLiveEvent<>();

    }

    public UIChangeObservable uc = new UIChangeObservable();

    public ChatViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();
        // Card and user are fetched once here; loadData uses the card's avatar for own messages
        // and getVisitorsInfo uses the user's mobile.
        cardEntity = model.getCard();
        userEntity = model.getUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a clientId set after the screen is already resumed is published
        // only at the next resume.
        clientOpenId = this.clientId;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause so the static value names no conversation while this screen is hidden.
        clientOpenId = "";
    }

    public void setVisitorsLogEntity(VisitorsLogEntity logEntity){
        headImage = logEntity.getHeadImage();
        clientId = logEntity.getClientOpenId();
    }

    public void setHouseEntity(TwHouseEntity entity){
        twHouseEntity = entity;
    }

    public void setReaded(String openId){
        // Null or empty ids are not passed to the repository; a toast is shown instead.
        if(StringUtils.isNotEmpty(openId)){
            model.setReaded(openId);
        }else{
            ToastUtils.showShort("openId为空");
        }
    }

    /**
     * 加载本地聊天记录，每次最多50条，跳过房源消息
     * @param clientOpenId  用户openid
     * @param startIndex 起始位置
     */
    public void loadData(String clientOpenId, int startIndex){
        showLoading();
        // The parameter has the same name as the static field; this assignment updates only the
        // instance clientId.
        this.clientId = clientOpenId;

        // Reads up to 50 stored messages from startIndex; house messages are skipped below, so the
        // number of rows produced can be smaller than the number of messages read.
        List<TwMsg> sdkMsgList = model.getLocalChatHistory(clientOpenId, startIndex, 50);
        List<MessageInfo> infos = new ArrayList<>();
        MessageInfo info;

        for(int i=0;i<sdkMsgList.size();i++){
            TwMsg msg = sdkMsgList.get(i);
            TwMsgContent msgContent = msg.getContent();

            if("house".equals(msgContent.getType())){
                continue;
            }

            info = new MessageInfo();
            info.setContent(msgContent.getMessage());
            // Filepath starts as the raw message text; for audio it is replaced below by the
            // parsed url.
            info.setFilepath(msgContent.getMessage());
            info.setFileType(msgContent.getType());
            info.setTime(DateUtils.date2Str(msg.getTime()));
            // 语音消息内容为JSON：时长和文件地址
            if("audio".equals(msgContent.getType())){
                try {
                    // Audio text is a JSON object with duration and url keys; if parsing fails the
                    // error is only printed, leaving voiceTime unset and filepath as the raw text.
                    JSONObject jsonObject = JSONObject.parseObject(msgContent.getMessage());
                    info.setVoiceTime(jsonObject.getLong("duration"));
                    String url = jsonObject.getString("url");
                    info.setFilepath(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 对方发的是type 1，自己发的是type 2
            if(clientOpenId.equals(msg.getFrom())){
                info.setType(1);
                info.setHeader(headImage);
            }else{
                info.setType(2);
                info.setHeader(cardEntity.getAvatar());
            }

            infos.add(info);
        }

        hideLoading();

        // setValue on LiveData must run on the main thread, so loadData has to be called there.
        uc.setMessageEvent.setValue(infos);
    }

    public BindingCommand reportClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens ReportFragment in the container activity; no conversation data is passed
            // along.
            startContainerActivity(ReportFragment.class.getCanonicalName());
        }
    });

    public BindingCommand houseClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.houseClickEvent.call();
        }
    });

    /**
     * Fetches one visitor log entry for this peer, then continues to getVisitorsInfo on both
     * success and failure, so visitorsLogEvent is set either way.
     */
    public void getGuestLog(String clientId) {
        this.clientId = clientId;
        Map<String,String> map = new HashMap<>();
        // Uses the repository's current user rather than the userEntity cached in the constructor.
        map.put("mobile", model.getUser().getMobile());
        map.put("clientOpenId", clientId);
        // Index 0 with pageSize 1 requests a single entry from the first page.
        map.put("index", "0");
        map.put("pageSize", "1");
        addSubscribe(
                model.getVisitorsLog(map)
                .compose(RxUtils.schedulersTransformer()) //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<VisitorsLogListEntity>() {
                    @Override
                    public void accept(@NonNull VisitorsLogListEntity result) throws Exception {
                        // An empty list falls back to the JSON text {} so getVisitorsInfo always
                        // receives a message string.
                        String message = result.getList().size() > 0 ?
                                result.getList().get(0).getMessage() : "{}";
                        getVisitorsInfo(clientId, message);
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(@NonNull ResponseThrowable throwable) throws Exception {
                        // On failure the chain still continues with {} as the message, and then
                        // the error text is toasted.
                        getVisitorsInfo(clientId, "{}");
                        ToastUtils.showShort(throwable.getMessage());
                    }
                })
        );
    }

    /**
     * Looks up guest details for the peer and wraps them, together with the given log message,
     * into a new VisitorsLogEntity posted to visitorsLogEvent.
     */
    private void getVisitorsInfo(String clientId, String message){

        addSubscribe(
                model.getGuestsInfo(userEntity.getMobile(), clientId)
                        .compose(RxUtils.schedulersTransformer()) //网络请求线程切换
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(new Consumer<GuestInfosRes>() {
                            @Override
                            public void accept(@NonNull GuestInfosRes result) throws Exception {
                                VisitorsLogEntity visitorsLogEntity = new VisitorsLogEntity();
                                visitorsLogEntity.setMessage(message);
                                // Only the first guest record is used; with none, the entity
                                // carries just the message.
                                if(result.getList().size()>0){
                                    visitorsLogEntity.setClientName(result.getList().get(0).getClientName());
                                    visitorsLogEntity.setSource(result.getList().get(0).getSource());
                                    visitorsLogEntity.setHeadImage(result.getList().get(0).getHeadImage());
                                }
                                uc.visitorsLogEvent.setValue(visitorsLogEntity);
                            }
                        }, (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(@NonNull ResponseThrowable throwable) throws Exception {
                                // On error an empty entity is posted without the message, so
                                // observers still receive a value.
                                uc.visitorsLogEvent.setValue(new VisitorsLogEntity());
                                ToastUtils.showShort(throwable.getMessage());
                            }
                        })
        );
    }
}
