/*
 * Keeps one shared MQTT client and routes this device's push-service traffic through it. init must
 * run first: it stores the push base address and local clientId, which every send and pull below
 * reads. Outgoing messages and the offline pull are HTTP posts to the push service. Incoming chat,
 * house-visit and call messages are sorted by content type, then stored in the repository, posted
 * on the EventBus, shown as notifications or used to open a call-back screen. The static
 * ChatViewModel.clientOpenId decides whether a message belongs to the chat that is open now.
 */
package com.torvetec.visitors.im.mqtt;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.EntrustEntity;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.im.enity.CallEntity;
import com.torvetec.visitors.im.enity.MessageInfo;
import com.torvetec.visitors.im.enity.MqttConStuEntity;
import com.torvetec.visitors.im.enity.TwHouseEntity;
import com.torvetec.visitors.im.enity.TwMsg;
import com.torvetec.visitors.im.enity.TwMsgContent;
import com.torvetec.visitors.im.http.AllRes;
import com.torvetec.visitors.im.http.BaseRequest;
import com.torvetec.visitors.im.http.BaseResponse;
import com.torvetec.visitors.im.http.CallBack;
import com.torvetec.visitors.im.http.HttpUtil;
import com.torvetec.visitors.im.ui.activity.ChatActivity;
import com.torvetec.visitors.im.ui.activity.ChatViewModel;
import com.torvetec.visitors.ui.MainActivity;
import com.torvetec.visitors.ui.message.VisitorsLogActivity;
import com.torvetec.visitors.ui.message.callback.ArticleCallBackActivity;
import com.torvetec.visitors.ui.message.callback.NewCallBackActivity;
import com.torvetec.visitors.ui.message.callback.RentCallBackActivity;
import com.torvetec.visitors.ui.message.callback.SellCallBackActivity;
import com.torvetec.visitors.ui.message.callback.TrustCallBackActivity;
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustBuyDetailActivity;
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustLeaseDetailActivity;
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustRentDetailActivity;
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustSellDetailActivity;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.utils.NotifyUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Mqtt上行Push
 * 下行接收：
 */
public class MqttManager {

    /**
     * The single shared manager, created lazily by getInstance and never replaced afterwards.
     */
    private static MqttManager instance;

    /**
     * Each call after the first returns the same object, so all callers share one clientId, one
     * pushService and one client.
     */
    public static MqttManager getInstance() {
        if (instance == null) {
            instance = new MqttManager();
        }
        return instance;
    }

    /**
     * Base address of the push HTTP service; "push/pull" and "push/push" are appended with no
     * separator, so the stored value must already end with one.
     */
    private String pushService;//push服务地址
    /**
     * The local openId: set as from on outgoing messages, sent as to in the offline pull, and
     * compared with each incoming from field to tell echoes of own sends from received messages.
     */
    private String clientId;//本机的mqtt链接id
    /**
     * Null until the first init; every accessor below checks for null before using it.
     */
    private MqttCilent mqttCilent;

    /**
     * pushService and clientId are overwritten on every call, but the client is built only on the
     * first call, so a later call with a different clientUrl or clientId keeps the first client
     * while outgoing messages carry the new clientId. Shares the instance lock with reconnect and
     * disconnect, so these connect and disconnect calls never interleave.
     */
    public synchronized void init(String pushService, String clientUrl, String clientId) {
        this.pushService = pushService;
        this.clientId = clientId;
        if (mqttCilent == null) {
            mqttCilent = new MqttCilent(clientUrl, clientId);
        }

        if (!mqttCilent.isConnected) {
            mqttCilent.connect();
        }
    }

    /**
     * Does nothing before init or while the client reports itself connected.
     */
    public synchronized void reconnect() {
        if (mqttCilent!=null && !mqttCilent.isConnected)
            mqttCilent.connect();
    }

    public synchronized void disconnect() {
        if (mqttCilent!=null)
            mqttCilent.disconnect();
    }

    /**
     * Not synchronized; reads the client's own flag and reports false before init.
     */
    public boolean isConnected() {
        if (mqttCilent!=null)
            return mqttCilent.isConnected;
        return false;
    }

    /**
     * The reConnected flag lives on the client, so before init the getter reports false and the
     * setter drops the value.
     */
    public boolean getReConnected(){
        if (mqttCilent!=null)
            return mqttCilent.reConnected;
        return false;
    }

    public void setReConnected(boolean reConnected){
        if (mqttCilent!=null)
            mqttCilent.reConnected = reConnected;
    }

    /**
     * Before init this returns a new empty entity rather than null, so callers need no null check.
     */
    public MqttConStuEntity getConStuEntity() {
        if (mqttCilent!=null)
            return mqttCilent.getConStuEntity();
        return new MqttConStuEntity();
    }

    // ========================================//

    /**
     * 重连后,拉取消息
     */
    public void getOfflineMessage() {
        // Posts {"to": clientId} to pushService + "push/pull". The callback casts the response to
        // the class passed to BaseRequest.newInstance, and a failed or empty result is dropped
        // with no retry and no error report.
        KLog.d("拉取离线消息");
        JSONObject postJson = new JSONObject();
        postJson.put("to", clientId);

        String url = pushService + "push/pull";
        HttpUtil.sendRequest(BaseRequest.newInstance(postJson.toString(),
                url, AllRes.OffLineMsgResponse.class), new CallBack() {
            @Override
            public void onComplete(BaseResponse resp) {
                AllRes.OffLineMsgResponse response = (AllRes.OffLineMsgResponse) resp;
                // isSuccess is tested first, so data is read only on a successful response.
                if (response.isSuccess() && response.data.size() > 0) {
                    handleOfflineMessage(response.data);
                }
            }
        });
    }

    /**
     * 处理离线接收的消息
     */
    private void handleOfflineMessage(List<TwMsg> list) {
        // The first pass hands every "call" entry to recvHouseCall at once and only records
        // whether any "chat" entry exists; entries of other categories are not handled here.
        boolean hasChatMsg = false;
        for (int i = 0; i < list.size(); i++) {
            if ("call".equals(list.get(i).getCategory())) {//回拨消息流程独立
                recvHouseCall(list.get(i));
            } else if ("chat".equals(list.get(i).getCategory())) {
                hasChatMsg = true;
            }
        }
        // With no chat entry nothing is stored or posted, even if calls were handled. Example:
        // [call, chat/text, chat/house] opens the call-back flow for the call, stores only the
        // text chat, then posts all three entries.
        if (hasChatMsg) {
            List<TwMsg> chatMsgs = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Only chat entries whose content type is not "house" are kept.
                if ("chat".equals(list.get(i).getCategory())
                        && !"house".equals(list.get(i).getContent().getType())) {//不是房源消息
                    chatMsgs.add(list.get(i));
                }
            }
            if (chatMsgs.size() > 0) {
                // Entries are stored as the server sent them: unlike recvMessage, no user, read or
                // sent flags are set, article content is not turned into text, and no notification
                // is shown.
                Injection.provideRepository().insertTwMsg(chatMsgs); //批量插入
            }
            // Subscribers receive the whole List here, call and house entries included, while
            // recvMessage and recvHouse post single TwMsg objects.
            EventBus.getDefault().post(list);
        }
    }

    /**
     * send chat message
     */
    public TwMsg sendMessage(MessageInfo messageInfo, String toOpenId, MqttCallBack callBack) {

        // Builds a "chat" message from the MessageInfo's file type and content and returns it at
        // once, before the request completes, so the caller can show it as pending and match the
        // callback to it later through state.
        String contentType = messageInfo.getFileType();
        String message = messageInfo.getContent();

        // The millisecond clock as a string is the client serial; two sends in the same
        // millisecond get the same value.
        final String sn = System.currentTimeMillis() + "";
        TwMsgContent contentMsg = new TwMsgContent();
        contentMsg.setType(contentType);
        contentMsg.setMessage(message);
        final TwMsg msg = new TwMsg();
        msg.setFrom(clientId);
        msg.setTo(toOpenId);
        msg.setCategory("chat");//category
        msg.setContent(contentMsg);
        msg.setState(sn);//自定义,以便发送后,更新消息状态

        HttpUtil.sendRequest(BaseRequest.newInstance(GsonUtils.toJson(msg),
                pushService + "push/push", AllRes.SendMsgResponse.class), new CallBack() {
            @Override
            public void onComplete(BaseResponse resp) {
                AllRes.SendMsgResponse sendMsgResponse = (AllRes.SendMsgResponse) resp;
                // On success the callback gets the state echoed by the server plus the server's
                // message id; on failure it gets the local sn. Both carry the response timestamp,
                // and a null callBack is skipped.
                if (sendMsgResponse.isSuccess()) {
                    String id = sendMsgResponse.data.state;//自定义的流水号
                    String messageId = sendMsgResponse.data.id;
                    if (callBack != null)
                        callBack.onSucc(id, messageId, sendMsgResponse.timestamp);
                } else {
                    if (callBack != null)
                        callBack.onFail(sn, sendMsgResponse.timestamp);
                }
            }
        });
        return msg;
    }

    /**
     * send house and TrustAgent msg
     */
    public TwMsg sendMessage(String category, String toOpenId, TwMsgContent contentMsg, MqttCallBack callBack) {

        // Same request and callback flow as the chat overload, but the caller chooses the category
        // and builds the content; checkAutoReply uses it with "chat".
        final String sn = System.currentTimeMillis() + "";
        final TwMsg msg = new TwMsg();
        msg.setFrom(clientId);
        msg.setTo(toOpenId);
        msg.setCategory(category);//category
        msg.setContent(contentMsg);
        msg.setState(sn);//自定义,以便发送后,更新消息状态

        HttpUtil.sendRequest(BaseRequest.newInstance(GsonUtils.toJson(msg),
                pushService + "push/push", AllRes.SendMsgResponse.class), new CallBack() {
            @Override
            public void onComplete(BaseResponse resp) {
                AllRes.SendMsgResponse sendMsgResponse = (AllRes.SendMsgResponse) resp;
                if (sendMsgResponse.isSuccess()) {
                    String id = sendMsgResponse.data.state;//自定义的流水号
                    String messageId = sendMsgResponse.data.id;
                    if (callBack != null)
                        callBack.onSucc(id, messageId, sendMsgResponse.timestamp);
                } else {
                    if (callBack != null)
                        callBack.onFail(sn, sendMsgResponse.timestamp);
                }
            }
        });
        return msg;
    }

    /**
     * 房源自动回复
     */
    private void checkAutoReply(TwMsg msg) {
        // Runs only for received messages of category "chat"; recvMessage calls it only for
        // "house" content.
        if (msg.getIsSend()) return;
        if (!"chat".equals(msg.getCategory())) return;

        // The reply text is the stored user's active-reply setting; an empty or null value turns
        // auto-reply off.
        String tips = Injection.provideRepository().getUser().getActiveReply();
        if (StringUtils.isNotEmpty(tips)) {
            MainRepository repository = Injection.provideRepository();
            //若10分钟内没有回复过房源，则进行主动回复
            boolean hasReply = false;
            // Only the first returned entry is checked, and its time decides; any stored entry
            // with this counterpart counts, whoever sent it.
            List<TwMsg> list = repository.getLocalChatHistory(msg.getUser(), 1, 1);
            if (list.size() > 0) {
                long time = list.get(0).getTime().getTime();
                // 600000 ms is ten minutes. Example: newest entry 5 minutes old gives 300000 <
                // 600000, so no reply; 11 minutes old gives 660000, so the reply is sent.
                if (System.currentTimeMillis() - time < 600000) {
                    hasReply = true;
                }
            }

            if (!hasReply) {
                TwMsgContent contentMsg = new TwMsgContent();
                contentMsg.setType("text");
                contentMsg.setMessage(tips);
                // The reply goes out through the push service and only a toast reports the result;
                // it is not stored locally here.
                sendMessage("chat", msg.getUser(), contentMsg, new MqttCallBack() {
                    @Override
                    public void onSucc(String state, String msgId, long timestamp) {
                        ToastUtils.showShortSafe("已自动回复");
                    }

                    @Override
                    public void onFail(String state, long timestamp) {
                        ToastUtils.showShortSafe("自动回复失败");
                    }
                });
            }
        }
    }

    /**
     * Receive user-to-user message which subscribe from server when the client connect successful.
     */
    public void recvMessage(TwMsg msg) {
        // user is set to the counterpart's openId, the key the repository groups chats by, so own
        // sends echoed back land in the same conversation as received ones.
        KLog.d("接收Chat消息");
        if (msg.getFrom().equals(clientId)) {//client发送的消息
            msg.setUser(msg.getTo());//使用to的openId来索引数据库存储分组
            msg.setIsRead(true);
            msg.setIsSend(true);
        } else {//接收的消息
            msg.setUser(msg.getFrom());//使用from的openId来索引数据库存储分组
        }

        // House links are never stored, notified or posted here; they only trigger the auto-reply
        // check.
        if ("house".equals(msg.getContent().getType())) {//房源链接，只检查自动回复
            checkAutoReply(msg);
        } else {
            // Article content arrives as JSON and is replaced by its title and retyped as "text",
            // e.g. {"title":"A",...} becomes message "A". If parsing fails the content is left as
            // it was and the message is still stored.
            if ("article".equals(msg.getContent().getType())) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(msg.getContent().getMessage());
                    msg.getContent().setMessage(jsonObject.getString("title"));
                    msg.getContent().setType("text");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // A message for the open chat is marked read and gets no notification.
            boolean isVisible = ChatViewModel.clientOpenId.equals(msg.getUser());
            if (isVisible)
                msg.setIsRead(true);

            if (!msg.getIsSend() && !isVisible) {//接收到别人给自己发的消息, 且不是当前聊天对象
                showMsgNotify(Utils.getContext(), msg);
            }

            //将消息存储至本地
            Injection.provideRepository().insertTwMsg(msg);
            // Posted after the insert, with the single message as the event payload.
            EventBus.getDefault().post(msg);
        }
    }

    /**
     * 接收房源信息
     */
    public void recvHouse(TwMsg msg) {
        // An empty type is rejected with a toast before anything else, because showHouseNotify
        // branches on the type and calls startsWith on it.
        if(StringUtils.isEmpty(msg.getContent().getType())){
            ToastUtils.showShort("访客通知Content.Type为空");
            return;
        }
        KLog.d("接收House消息");
        if (msg.getFrom().equals(clientId)) {//client发送的消息
            msg.setUser(msg.getTo());//使用to的openId来索引数据库存储分组
            msg.setIsRead(true);
            msg.setIsSend(true);
        } else {//接收的消息
            msg.setUser(msg.getFrom());//使用from的openId来索引数据库存储分组
        }

        // House-visit messages are posted on the EventBus and may raise a notification, but are
        // never stored in the repository.
        if (!ChatViewModel.clientOpenId.equals(msg.getUser()))
            showHouseNotify(Utils.getContext(), msg);
        EventBus.getDefault().post(msg);
    }

    /**
     * 接收回拨
     */
    public void recvHouseCall(TwMsg msg) {
        // Builds a CallEntity from JSON held in the content's message; the required keys depend on
        // the type: "trust_agent" needs "content" and "moblie", "article" needs "moblie" and keeps
        // the whole JSON as the message, any other type needs "info" and "moblie". A missing key
        // drops the call silently, before anything is saved.
        KLog.d("接收Call消息");
        TwMsgContent msgContent = msg.getContent();
        CallEntity callEntity = null;
        if (msgContent == null) {
            KLog.d("电话信息为空");
            return;
        }
        // The time stored is the local receive time, not a time sent in the message.
        if ("trust_agent".equals(msgContent.getType())) {
            JSONObject contentObj = JSONObject.parseObject(msgContent.getMessage());
            if (!contentObj.containsKey("content") || !contentObj.containsKey("moblie"))
                return;
            callEntity = new CallEntity();
            callEntity.setSource(msg.getSource());
            callEntity.setClientOpenId(msg.getFrom());
            callEntity.setType(msgContent.getType());
            callEntity.setMobile(contentObj.getString("moblie"));
            callEntity.setMessage(contentObj.getString("content"));
            callEntity.setTime(System.currentTimeMillis());
        } else if ("article".equals(msgContent.getType())) {
            JSONObject jsonObject = JSONObject.parseObject(msgContent.getMessage());
            if(!jsonObject.containsKey("moblie"))
                return;
            callEntity = new CallEntity();
            callEntity.setSource(msg.getSource());
            callEntity.setClientOpenId(msg.getFrom());
            callEntity.setType(msgContent.getType());
            callEntity.setMobile(jsonObject.getString("moblie"));
            callEntity.setMessage(msgContent.getMessage());
            callEntity.setTime(System.currentTimeMillis());
        } else {
            JSONObject contentObj = JSONObject.parseObject(msgContent.getMessage());
            if (!contentObj.containsKey("info") || !contentObj.containsKey("moblie"))
                return;
            String info = contentObj.getString("info");
            String mobile = contentObj.getString("moblie");

            callEntity = new CallEntity();
            callEntity.setSource(msg.getSource());
            callEntity.setClientOpenId(msg.getFrom());
            callEntity.setType(msgContent.getType());
            callEntity.setMobile(mobile);
            callEntity.setMessage(info);
            callEntity.setTime(System.currentTimeMillis());
        }

        if (callEntity != null) {
            //保存至数据库
            Injection.provideRepository().insertMissCall(callEntity);

            //回拨页没有打开则直接打开回拨页，否则发送通知
            if (!isCallBackShowing()) {
                // When the app is in the background, MainActivity is brought up in a new task
                // first, so goCallBack then opens the call-back screen above it.
                if (!AppUtils.isAppForeground()) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setComponent(new ComponentName(Utils.getContext().getPackageName(),
                            MainActivity.class.getName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Utils.getContext().startActivity(intent);
                }

                goCallBack( callEntity);
            } else {
                // If a call-back screen is already on top, the new call is not opened over it; a
                // notification is shown instead.
                showCallNotify(Utils.getContext(), callEntity);
            }
        }
    }

    /**
     * 最上层页面是否为回拨页
     */
    private boolean isCallBackShowing() {
        // Simple class names are compared; with no top activity the name stays "", which matches
        // none of them.
        Activity activity = ActivityUtils.getTopActivity();
        String topActivityName = "";
        if (activity != null) {
            topActivityName = activity.getClass().getSimpleName();
        }

        String topActivity1 = SellCallBackActivity.class.getSimpleName();
        String topActivity2 = RentCallBackActivity.class.getSimpleName();
        String topActivity3 = NewCallBackActivity.class.getSimpleName();
        String topActivity4 = ArticleCallBackActivity.class.getSimpleName();
        String topActivity5 = TrustCallBackActivity.class.getSimpleName();

        // The sell, rent, new, article and trust call-back screens all count as showing.
        return (topActivity1.equals(topActivityName) ||
                topActivity2.equals(topActivityName) ||
                topActivity3.equals(topActivityName) ||
                topActivity4.equals(topActivityName) ||
                topActivity5.equals(topActivityName));
    }

    private void goCallBack( CallEntity callEntity) {
        Intent intent = null;
        // Same type-to-screen mapping as showCallNotify. An unknown type opens nothing and is only
        // logged, though the call was already saved as missed.
        if ("second_hand".equals(callEntity.getType())) {
            intent = new Intent(Utils.getContext(), SellCallBackActivity.class);
        } else if ("rent".equals(callEntity.getType())) {
            intent = new Intent(Utils.getContext(), RentCallBackActivity.class);
        } else if ("new".equals(callEntity.getType())) {
            intent = new Intent(Utils.getContext(), NewCallBackActivity.class);
        } else if ("article".equals(callEntity.getType())) {
            intent = new Intent(Utils.getContext(), ArticleCallBackActivity.class);
        } else if("trust_agent".equals(callEntity.getType())){
            intent = new Intent(Utils.getContext(), TrustCallBackActivity.class);
        }
        if (intent != null) {
            intent.putExtra("clientOpenId", callEntity.getClientOpenId());
            intent.putExtra("source", callEntity.getSource());
            intent.putExtra("mobile", callEntity.getMobile());
            intent.putExtra("message", callEntity.getMessage());
            // sendBack is always true on this path and in showCallNotify.
            intent.putExtra("sendBack", true);
            Activity activity = ActivityUtils.getTopActivity();
            // Starting from the top activity means no NEW_TASK flag is needed. Without one, the
            // application context starts it in a new task.
            if (activity != null) {
                activity.startActivity(intent);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getContext().startActivity(intent);
            }
        }else{
            KLog.d("不支持的回拨房源类型.");
        }
    }

    // ========================================//

    public void showMsgNotify(Context context, TwMsg msg) {
        // NEW_TASK is needed because the PendingIntent may be fired from outside any activity.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("unread", 100l);
        intent.putExtra("clientOpenId", msg.getUser());
        // The action holds the counterpart's openId so each chat gets a distinct PendingIntent,
        // because Android matches intents by action but not by extras.
        intent.setAction(msg.getUser());
        // Every request code is 0, so PendingIntents differ only by action; FLAG_UPDATE_CURRENT
        // makes a repeat for the same counterpart replace the earlier extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Body by content type: text shows the message itself, img and audio show bracketed
        // placeholders, any other type shows a generic prompt.
        String body = "text".equals(msg.getContent().getType()) ? msg.getContent().getMessage() :
                ("img".equals(msg.getContent().getType()) ? "[图片]" :
                        ("audio".equals(msg.getContent().getType()) ? "[语音]" : "[点击进入查看]"));
        // The notification id comes from the counterpart's openId through
        // NotifyUtils.getNotifyIdGetKey.
        NotifyUtils.showMessageNotification("新消息", body, contentIntent,
                NotifyUtils.getNotifyIdGetKey(msg.getUser()));
    }

    public void showHouseNotify(Context context, TwMsg msg) {
        PendingIntent contentIntent;
        String type = msg.getContent().getType();
        int id;
        Intent intent;
        TwHouseEntity twHouseEntity;
        String body;
        // The user is read up front because the article and house branches check its remind
        // switches.
        UserEntity userEntity = Injection.provideRepository().getUser();
        // "entrust-" types go to showTrustNotify; card visits always notify; article and other
        // visits notify only when their switch is exactly "1".
        if (type.startsWith("entrust-")) {//委托客户信息推送
            showTrustNotify(context,msg);
        } else if ("card".equals(msg.getContent().getType())) {
            intent = new Intent(context, VisitorsLogActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("clientOpenId", msg.getFrom());
            contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Each branch uses a fixed id: 201 for card, 202 for article, 203 for house.
            id = 201;
            NotifyUtils.showHouseNotification("有客户正在访问您的名片", "", contentIntent, id);
        } else if ("article".equals(msg.getContent().getType())) {
            if (!userEntity.getArticleRemind().equals("1")) {
                KLog.d("爆文访客通知开关-关闭");
                return;
            }
            intent = new Intent(context, VisitorsLogActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("clientOpenId", msg.getFrom());
            contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            id = 202;

            body = msg.getContent().getMessage();
            // If parsing yields null, the raw message text is shown instead of the title.
            twHouseEntity = GsonUtils.fromJson(body, TwHouseEntity.class);
            body = twHouseEntity != null ? twHouseEntity.getTitle() : body;
            NotifyUtils.showHouseNotification("有客户正在访问您分享的爆文", body, contentIntent, id);
        } else {
            if (!userEntity.getHouseRemind().equals("1")) {
                KLog.d("房源访客通知开关-关闭");
                return;
            }
            intent = new Intent(context, VisitorsLogActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("clientOpenId", msg.getFrom());
            contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            id = 203;

            body = msg.getContent().getMessage();
            twHouseEntity = GsonUtils.fromJson(body, TwHouseEntity.class);
            // Body becomes the house type name in brackets followed by the community name; if
            // parsing yields null, the raw message is used.
            body = twHouseEntity != null ? "[" + Config.getHouseTypeName(twHouseEntity.getType()) + "]" +
                    twHouseEntity.getCommunityName() : body;
            NotifyUtils.showHouseNotification("有客户正在访问你分享的房源", body, contentIntent, id);
        }
    }

    public void showCallNotify(Context context, CallEntity callEntity) {
        Intent intent = null;
        if ("second_hand".equals(callEntity.getType())) {
            intent = new Intent(context, SellCallBackActivity.class);
        } else if ("rent".equals(callEntity.getType())) {
            intent = new Intent(context, RentCallBackActivity.class);
        } else if ("new".equals(callEntity.getType())) {
            intent = new Intent(context, NewCallBackActivity.class);
        } else if ("article".equals(callEntity.getType())) {
            intent = new Intent(Utils.getContext(), ArticleCallBackActivity.class);
        } else if("trust_agent".equals(callEntity.getType())){
            intent = new Intent(context, TrustCallBackActivity.class);
        }
        if (intent != null) {
            // CLEAR_TASK with NEW_TASK makes the call-back screen start in a freshly cleared task
            // when the notification is tapped.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("clientOpenId", callEntity.getClientOpenId());
            intent.putExtra("source", callEntity.getSource());
            intent.putExtra("mobile", callEntity.getMobile());
            intent.putExtra("message", callEntity.getMessage());
            intent.putExtra("sendBack", true);
            // The caller's openId as action keeps one PendingIntent per caller, since the request
            // code is always 0.
            intent.setAction(callEntity.getClientOpenId());
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The mobile number parsed as a Long and cut to int is the notification id, so each
            // caller number gets its own notification; e.g. 5000000000 becomes 705032704. A
            // non-numeric value keeps 300.
            int id = 300;
            try {
                Long phone = new Long(callEntity.getMobile());
                id = phone.intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            NotifyUtils.showHouseNotification("有访客来电,等待接听", "打开查看", contentIntent, id);
        } else{
            KLog.d("不支持的回拨房源类型");
        }
    }

    public void showTrustNotify(Context context, TwMsg msg) {
        PendingIntent contentIntent;
        TwMsgContent msgContent = msg.getContent();
        Intent intent=null;
        int id;
        String title="";
        // The "entrust-" prefix is stripped, e.g. "entrust-seller" becomes "seller"; a subtype
        // other than the four below shows no notification.
        String entrustType = msg.getContent().getType().replace("entrust-", "");
        if ("seller".equals(entrustType)) {
            intent = new Intent(context, TrustSellDetailActivity.class);
            title = "有客户委托您【卖房】!";
        } else if ("rent".equals(entrustType)) {
            intent = new Intent(context, TrustRentDetailActivity.class);
            title = "有客户委托您【出租】!";
        } else if ("buyHouse".equals(entrustType)) {
            intent = new Intent(context, TrustBuyDetailActivity.class);
            title = "有客户委托您【买房】!";
        } else if ("rental".equals(entrustType)) {
            intent = new Intent(context, TrustLeaseDetailActivity.class);
            title = "有客户委托您【租房】!";
        }

        if (intent != null) {
            EntrustEntity entustEntity = GsonUtils.fromJson(msgContent.getMessage(), EntrustEntity.class);
            // Status is set to "0" on the parsed entity before it is passed to the detail screen
            // as the "entrustEntity" extra.
            entustEntity.setStatus("0");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("entrustEntity", entustEntity);
            // The action holds the entrust id so each entrust gets a distinct PendingIntent.
            intent.setAction(entustEntity.getId());
            contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Same id scheme as showCallNotify: the entrust id parsed as a number and cut to int,
            // with 400 kept when parsing fails.
            id = 400;
            try {
                Long entrustId = new Long(entustEntity.getId());
                id = entrustId.intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            NotifyUtils.showMessageNotification(title, "打开查看", contentIntent, id);
        }
    }
}
