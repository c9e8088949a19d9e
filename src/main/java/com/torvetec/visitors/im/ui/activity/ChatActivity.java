/*
 * Runs the chat screen between this user and one client, identified by clientOpenId. Intent extras
 * supply either a full visitor log or only the client id; in the second case the view model
 * fetches the log first, and page 1 of history loads once the log is known. Pull-to-refresh
 * prepends older pages. Live and offline messages arrive as EventBus events and are appended.
 * Outgoing messages arrive as MessageInfo events: images and voice are uploaded to Tencent Cloud
 * first, then every message goes out through MqttManager, and its send state drives the row's
 * display and the retry popup.
 */
package com.torvetec.visitors.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.ActivityChatuiBinding;
import com.torvetec.visitors.entity.EntrustEntity;
import com.torvetec.visitors.entity.VisitorsLogEntity;
import com.torvetec.visitors.im.adapter.ChatAdapter;
import com.torvetec.visitors.im.adapter.CommonFragmentPagerAdapter;
import com.torvetec.visitors.im.enity.FullImageInfo;
import com.torvetec.visitors.im.enity.Link;
import com.torvetec.visitors.im.enity.MessageInfo;
import com.torvetec.visitors.im.enity.TwHouseEntity;
import com.torvetec.visitors.im.enity.TwMsg;
import com.torvetec.visitors.im.mqtt.MqttCallBack;
import com.torvetec.visitors.im.mqtt.MqttManager;
import com.torvetec.visitors.im.ui.fragment.ChatEmotionFragment;
import com.torvetec.visitors.im.ui.fragment.ChatFunctionFragment;
import com.torvetec.visitors.im.util.GlobalOnItemClickManagerUtils;
import com.torvetec.visitors.im.util.MediaManager;
import com.torvetec.visitors.im.util.MessageCenter;
import com.torvetec.visitors.im.util.Utils;
import com.torvetec.visitors.im.widget.ChatContextMenu;
import com.torvetec.visitors.im.widget.ChatReSendMenu;
import com.torvetec.visitors.im.widget.EmotionInputDetector;
import com.torvetec.visitors.ui.house.newhouse.NewHouseDetailFragment;
import com.torvetec.visitors.ui.house.rent.RentDetailActivity;
import com.torvetec.visitors.ui.house.sell.SellDetailActivity;
import com.torvetec.visitors.ui.mine.article.ArticleDetailFragment;
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustBuyDetailActivity;
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustLeaseDetailActivity;
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustRentDetailActivity;
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustSellDetailActivity;
import com.torvetec.visitors.utils.DateUtils;
import com.torvetec.visitors.utils.HouseBuilder;
import com.torvetec.visitors.utils.NotifyUtils;
import com.torvetec.visitors.utils.img.CompressionImgUtils;
import com.torvetec.visitors.utils.tencentcloud.CloudUploadListener;
import com.torvetec.visitors.utils.tencentcloud.TencentCloudUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Chat screen with the client. It implements OnRefreshListener so the refresh layout's pull-down
 * gesture loads older history pages.
 */
public class ChatActivity extends BaseActivity<ActivityChatuiBinding, ChatViewModel> implements OnRefreshListener {
    /**
     * Rows the click listener and the receive handlers index by adapter position. LoadData creates
     * it at the end of initWidget. History pages are inserted at the front, and live messages are
     * added at the end.
     */
    private List<MessageInfo> messageInfos;
    private EmotionInputDetector mDetector;
    private ArrayList<Fragment> fragments;
    private ChatEmotionFragment chatEmotionFragment;
    private ChatFunctionFragment chatFunctionFragment;
    private CommonFragmentPagerAdapter adapter;
    private ChatAdapter chatAdapter;
    private LinearLayoutManager layoutManager;
    private VisitorsLogEntity visitorsLogEntity;
    private String clientOpenId;//客户id
    private String headImage;
    /**
     * One-based history page number. It is reset to 1 whenever page 1 is requested and raised by
     * one on each pull-to-refresh.
     */
    private int currentPage;
    /**
     * The animated drawable of the voice bubble now playing.
     */
    int animationRes = 0;
    /**
     * The static icon of the voice bubble now playing. It is put back when playback completes or
     * when another voice message starts.
     */
    int res = 0;
    AnimationDrawable animationDrawable = null;

    /**
     * Compressed chat images are written here before upload. A compressed copy is deleted after a
     * successful upload when its path differs from the original.
     */
    private final String zipChatImgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/visitors/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy. While it holds, the @Subscribe methods below receive
        // TwMsg, List and MessageInfo events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initParam() {
        super.initParam();
        // When the serialized log is present, both the client id and the avatar come from it.
        // Otherwise only the client id extra is read, and headImage stays null until
        // visitorsLogEvent delivers the log.
        visitorsLogEntity = (VisitorsLogEntity) getIntent().getSerializableExtra("visitorsLogEntity");
        if (visitorsLogEntity != null) {
            clientOpenId = visitorsLogEntity.getClientOpenId();
            headImage = visitorsLogEntity.getHeadImage();
        } else {
            clientOpenId = getIntent().getStringExtra("clientOpenId");
        }
    }

    @Override
    public void initData() {
        super.initData();
        initView();
        // Without a log, getGuestLog fetches it, and the visitorsLogEvent observer then loads page
        // 1. With a log, page 1 is requested directly.
        if (visitorsLogEntity == null) {
            viewModel.getGuestLog(clientOpenId);
        } else {
            viewModel.setVisitorsLogEntity(visitorsLogEntity);
            currentPage = 1;
            viewModel.loadData(clientOpenId, currentPage);
        }
        // Clears the system notification whose id is derived from this client's id.
        NotifyUtils.closeNotify(NotifyUtils.getNotifyIdGetKey(clientOpenId));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //注册监听
        viewModel.uc.setMessageEvent.observe(this, new Observer<List<MessageInfo>>() {
            @Override
            public void onChanged(List<MessageInfo> s) {
                // The refresh spinner is stopped for every result, including an empty page.
                binding.refreshLayout.finishRefresh();
                if (s.size() > 0) {
                    // Older history pages are prepended at index 0, so the newest messages stay at
                    // the end of the list. The view then shows the last item of the page just
                    // loaded: the newest message on the first page, the boundary of an older one.
                    messageInfos.addAll(0, s);
                    chatAdapter.notifyItemRangeInserted(0, s.size());
                    binding.recyclerView.scrollToPosition(s.size() - 1);
                }
                // A page with fewer than 50 items ends paging. For example, a result of 30 rows
                // disables further pull-to-refresh, and so does an empty page.
                if (s.size() < 50) {
                    binding.refreshLayout.finishRefreshWithNoMoreData();
                }
            }
        });

        viewModel.uc.visitorsLogEvent.observe(this, new Observer<VisitorsLogEntity>() {
            @Override
            public void onChanged(VisitorsLogEntity visitorsLogEntity) {
                // Replaces the log, avatar and title with the server copy, then reloads page 1 so
                // history matches this client.
                ChatActivity.this.visitorsLogEntity = visitorsLogEntity;
                ChatActivity.this.headImage = visitorsLogEntity.getHeadImage();
                viewModel.setVisitorsLogEntity(visitorsLogEntity);
                binding.tvTopTitle.setText(ChatActivity.this.visitorsLogEntity.getName());

                // A message of exactly "{}" means no house is attached, so the house panel is
                // hidden and not filled.
                if ("{}".equals(ChatActivity.this.visitorsLogEntity.getMessage())) {
                    viewModel.houseInfoVisible.set(View.GONE);
                } else {
                    viewModel.houseInfoVisible.set(View.VISIBLE);
                    initHouseInfo(ChatActivity.this.visitorsLogEntity.getMessage(), ChatActivity.this.visitorsLogEntity.getSource());
                }
                currentPage = 1;
                viewModel.loadData(clientOpenId, currentPage);
            }
        });
        viewModel.uc.houseClickEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // If the parsed entity has no type, the log's type is used. The id field takes
                // priority over houseId, except for "new", which always uses houseId.
                // Before the guest log arrives there is no house to open.
                TwHouseEntity twHouseEntity = visitorsLogEntity == null ? null : GsonUtils.fromJson(visitorsLogEntity.getMessage(), TwHouseEntity.class);
                if (twHouseEntity != null) {
                    if (StringUtils.isEmpty(twHouseEntity.getType())) {
                        twHouseEntity.setType(visitorsLogEntity.getType());
                    }

                    Bundle bundle = new Bundle();
                    if (StringUtils.isNotEmpty(twHouseEntity.getId())) {
                        bundle.putString("houseId", twHouseEntity.getId());
                    } else {
                        bundle.putString("houseId", twHouseEntity.getHouseId());
                    }
                    bundle.putString("id", bundle.getString("houseId")); // ArticleDetailFragment reads "id"
                    bundle.putString("source", visitorsLogEntity.getSource());
                    // Dispatches on the resolved type. Second-hand and rent houses open their own
                    // activities, while new houses and articles open fragments in a container
                    // activity.
                    if ("second_hand".equals(twHouseEntity.getType())) {
                        startActivity(SellDetailActivity.class, bundle);
                    } else if ("rent".equals(twHouseEntity.getType())) {
                        startActivity(RentDetailActivity.class, bundle);
                    } else if ("new".equals(twHouseEntity.getType())) {
                        bundle.putString("houseId", twHouseEntity.getHouseId());
                        startContainerActivity(NewHouseDetailFragment.class.getCanonicalName(), bundle);
                    } else if ("article".equals(twHouseEntity.getType())) {
                        // isCompany is true only when housetype is exactly "company".
                        bundle.putBoolean("isCompany", "company".equals(twHouseEntity.getHousetype()));
                        startContainerActivity(ArticleDetailFragment.class.getCanonicalName(), bundle);
                    } else if ("card".equals(twHouseEntity.getType())) {
                        // A card opens the article page only when both cover and id are non-empty.
                        // Otherwise the click does nothing.
                        if (StringUtils.isNotEmpty(twHouseEntity.getCover()) && StringUtils.isNotEmpty(twHouseEntity.getId())) {
                            bundle.putBoolean("isCompany", true);
                            startContainerActivity(ArticleDetailFragment.class.getCanonicalName(), bundle);
                        }
                    } else {
                        // Any other type is parsed again as an EntrustEntity and dispatched on the
                        // log's type, not the entity's. A type that matches none of the four opens
                        // nothing.
                        bundle.putSerializable("entrustEntity", GsonUtils.fromJson(visitorsLogEntity.getMessage(), EntrustEntity.class));
                        if ("entrust-seller".equals(visitorsLogEntity.getType())) {  //委托 卖房
                            startActivity(TrustSellDetailActivity.class, bundle);
                        } else if ("entrust-rent".equals(visitorsLogEntity.getType())) { // 委托 租房
                            startActivity(TrustRentDetailActivity.class, bundle);
                        } else if ("entrust-buyHouse".equals(visitorsLogEntity.getType())) { // 委托 求购
                            startActivity(TrustBuyDetailActivity.class, bundle);
                        } else if ("entrust-rental".equals(visitorsLogEntity.getType())) { // 委托 求租
                            startActivity(TrustLeaseDetailActivity.class, bundle);
                        }
                    }
                }
            }
        });
    }

    private void initView() {
        // The widgets and the adapter are built first. The title and house panel below are filled
        // only when the log came with the intent.
        initWidget();
        handleIncomeAction();

        //初始化
        if (visitorsLogEntity != null) {
            binding.tvTopTitle.setText(visitorsLogEntity.getName());
            initHouseInfo(visitorsLogEntity.getMessage(), visitorsLogEntity.getSource());
        }
        // The unread count defaults to 0. Any positive count marks this client's messages read
        // through the view model.
        long unreadCount = getIntent().getLongExtra("unread", 0);

        if (unreadCount > 0) {
            viewModel.setReaded(clientOpenId);
            ArrayList<String> ids;
            if (unreadCount == 100) {
                ids = new ArrayList<>();
                EventBus.getDefault().post(ids);
            }
        }
    }

    /**
     * Parses the log message into a house entity, stores it in the view model, and fills the top
     * panel views through HouseBuilder. When the entity has no type, the log's type is used,
     * matching the rule in houseClickEvent.
     */
    private void initHouseInfo(String message, String source) {
        TwHouseEntity houseEntity = GsonUtils.fromJson(message, TwHouseEntity.class);
        if (houseEntity != null) {
            if (StringUtils.isEmpty(houseEntity.getType()) && visitorsLogEntity != null) {
                houseEntity.setType(visitorsLogEntity.getType());
            }
            viewModel.setHouseEntity(houseEntity);
            HouseBuilder.newBuilder(houseEntity, source)
                    .setHouseType((TextView) findViewById(R.id.tvType))
                    .setPlatform((ImageView) findViewById(R.id.imgPlatform))
                    .setTitle((TextView) findViewById(R.id.tvTitle))
                    .setInfo((TextView) findViewById(R.id.tvInfo))
                    .setPrice((TextView) findViewById(R.id.tvPrice))
                    .setCover((ImageView) findViewById(R.id.imgHouse));
        }
    }

    /**
     * 接收消息
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RecvMessageEventBus(TwMsg msg) {
        KLog.d("接收消息:" + msg.getIsSend());
        // Messages flagged as sent by this side are skipped, so only the other party's messages
        // are handled here.
        if (msg.getIsSend()) {
            return;
        }

        // A "house" message replaces the attached house card and the panel. It adds no chat row.
        if ("house".equals(msg.getCategory())) {
            visitorsLogEntity.setMessage(msg.getContent().getMessage());
            initHouseInfo(visitorsLogEntity.getMessage(), visitorsLogEntity.getSource());
        } else {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setContent(msg.getContent().getMessage());
            messageInfo.setFilepath(msg.getContent().getMessage());
            // Type 1 marks a received message, which is drawn on the left, and its avatar is the
            // client's headImage.
            messageInfo.setType(1);
            messageInfo.setFileType(msg.getContent().getType());
            messageInfo.setTime(DateUtils.date2Str(msg.getTime()));
            messageInfo.setHeader(headImage);
            // Voice content is JSON holding "duration" and "url", the same shape uploadVoice
            // sends. If parsing fails, the file path stays as the raw content and no duration is
            // set.
            if ("audio".equals(msg.getContent().getType())) {//如果是语音消息
                try {
                    JSONObject object = JSONObject.parseObject(msg.getContent().getMessage());
                    messageInfo.setVoiceTime(object.getLong("duration"));
                    messageInfo.setFilepath(object.getString("url"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            messageInfos.add(messageInfo);
            chatAdapter.notifyItemInserted(messageInfos.size() - 1);
            binding.recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * 接收离线消息
     *
     * @param msgs
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RecvOffLineMessageEventBus(List<TwMsg> msgs) {
        // Each offline message goes through the same handler in list order, so this side's own
        // messages and house updates are treated as they are for live messages.
        for (int i = 0; i < msgs.size(); i++) {
            RecvMessageEventBus(msgs.get(i));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendMessageEventBus(MessageInfo messageInfo) {
        // Type 2 marks this side's message, drawn on the right with the card avatar from the view
        // model.
        messageInfo.setHeader(viewModel.cardEntity.getAvatar());
        messageInfo.setType(2);
        // Send state 3 marks a message as in flight. sendMessage later moves it to 5 on success, it
        // moves to 4 when the upload or sendMessage fails, and a resend returns it to 3.
        messageInfo.setSendState(3);
        //添加聊天窗口
        chatAdapter.add(messageInfo);
        binding.recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        // Images and voice are uploaded before sending, and text is sent directly. Any other file
        // type is only shown, with state 3.
        switch (messageInfo.getFileType()) {
            case "img":
                uploadImage(messageInfo);
                break;
            case "audio":
                uploadVoice(messageInfo);
                break;
            case "text":
                sendMessage(messageInfo);
                break;
        }
    }

    /**
     * Compresses the picture into zipChatImgPath and uploads the result. On success the content
     * and file path both become the remote URL, and sendMessage delivers it. A compression or
     * upload failure sets state 4 and redraws every row, so the retry popup can start over.
     */
    private void uploadImage(MessageInfo messageInfo) {
        FileUtils.createOrExistsDir(zipChatImgPath);
        // Used only to compare paths with the compressed result.
        File oldFile = new File(messageInfo.getFilepath());
        CompressionImgUtils.getInstance().withCompression(mContext, new File(messageInfo.getFilepath()), zipChatImgPath)
                .setmOnCompressionListener(new CompressionImgUtils.OnCompressionListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // When compression hands back the original file, the paths are equal and
                        // nothing is deleted, so the user's own picture is kept.
                        boolean isNeedDel = !file.getPath().equals(oldFile.getPath());
                        TencentCloudUtils.uploadImg(file.getPath(), new CloudUploadListener() {
                            @Override
                            public void onComplete(String url) {
                                KLog.d("发送聊天图片", "url=" + url);
                                messageInfo.setContent(url);
                                messageInfo.setFilepath(url);
                                sendMessage(messageInfo);
                                if (isNeedDel) {
                                    file.delete();
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                ToastUtils.showShort("图片文件上传失败" + msg);
                                messageInfo.setSendState(4);
                                chatAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        messageInfo.setSendState(4);
                        chatAdapter.notifyDataSetChanged();
                    }
                }).builder();
    }

    /**
     * Uploads the recording, deletes the local file, and sends JSON holding the URL and the
     * duration as the content. On failure the file is kept and state 4 is set. The message content
     * then stays empty, so a resend uploads it again.
     */
    public void uploadVoice(MessageInfo messageInfo) {
        File voiceFile = new File(messageInfo.getFilepath());
        TencentCloudUtils.uploadAudio(voiceFile.getPath(), new CloudUploadListener() {
            @Override
            public void onComplete(String url) {
                voiceFile.delete();
                JSONObject voiceMessage = new JSONObject();
                voiceMessage.put("url", url);
                voiceMessage.put("duration", messageInfo.getVoiceTime()); //语音时长
                KLog.d("发送聊天语言", voiceMessage.toString());
                messageInfo.setContent(voiceMessage.toString());
                messageInfo.setFilepath(url);
                sendMessage(messageInfo);
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort("语音文件上传失败" + msg);
                messageInfo.setSendState(4);
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Publishes the message to clientOpenId over MQTT. On success the state becomes 5, and on
     * failure it becomes 4. Either way the row's time is taken from the callback, and every row is
     * redrawn.
     */
    private void sendMessage(MessageInfo messageInfo) {
        MqttManager.getInstance().sendMessage(messageInfo, clientOpenId, new MqttCallBack() {
            @Override
            public void onSucc(String msgId, String topic, long time) {
                messageInfo.setSendState(5);
                messageInfo.setTime(DateUtils.getDateTime(time));
                chatAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msgId, long time) {
                messageInfo.setSendState(4);
                messageInfo.setTime(DateUtils.getDateTime(time));
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    private void handleIncomeAction() {
        // Extras and the intent type are passed to MessageCenter. An intent with no extras is
        // ignored.
        Bundle incoming = getIntent().getExtras();
        if (incoming == null) return;  //如果不为空处理另一方发送过来的
        MessageCenter.handleIncoming(incoming, getIntent().getType(), ChatActivity.this);
    }

    private void initWidget() {
        // The emoji button is hidden, although the detector is still bound to it below.
        binding.emotionButton.setVisibility(View.GONE);

        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the list calls interceptBackPress, the same call onBackPressed uses,
                // and hides the keyboard. Returning false lets the list still scroll.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mDetector.interceptBackPress();
                    hideSoftKeyboard();
                }
                return false;
            }
        });
        // Loading at the bottom is turned off. Older history comes from the pull-down refresh
        // handled by onRefresh.
        binding.refreshLayout.finishLoadMoreWithNoMoreData();//关闭上拉加载更多
        binding.refreshLayout.setOnRefreshListener(this);


        // The pager holds the emotion page at index 0 and the function page at index 1, and it
        // starts on the emotion page.
        fragments = new ArrayList<>();
        chatEmotionFragment = new ChatEmotionFragment();
        fragments.add(chatEmotionFragment);
        chatFunctionFragment = new ChatFunctionFragment();
        fragments.add(chatFunctionFragment);
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setCurrentItem(0);

        // Binds the input row's views to one detector, which toggles the panels, the keyboard, the
        // voice input and the send button.
        mDetector = EmotionInputDetector.with(this)
                .setEmotionView(binding.emotionLayout)
                .setViewPager(binding.viewpager)
                .bindToContent(binding.refreshLayout)
                .bindToEditText(binding.editText)
                .bindToEmotionButton(binding.emotionButton)
                .bindToAddButton(binding.emotionAdd)
                .bindToSendButton(binding.emotionSend)
                .bindToVoiceButton(binding.emotionVoice)
                .bindToVoiceText(binding.voiceText)
                .build();
        GlobalOnItemClickManagerUtils globalOnItemClickListener = GlobalOnItemClickManagerUtils.getInstance(this);
        globalOnItemClickListener.attachToEditText(binding.editText);

        // messageInfos is not yet assigned at this point. LoadData, called at the end of this
        // method, creates it.
        chatAdapter = new ChatAdapter(messageInfos);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(chatAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // When scrolling stops, pending work on the adapter's handler is dropped and
                    // every row is redrawn. Once dragging starts, the handler is cleared and the
                    // emotion panel and keyboard are closed.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        chatAdapter.notifyDataSetChanged();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        mDetector.hideEmotionLayout(false);
                        mDetector.hideSoftInput();
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        chatAdapter.addItemClickListener(itemClickListener);
        //初始化消息数据
        LoadData();
    }

    /**
     * Row callbacks from ChatAdapter. Each position indexes messageInfos.
     */
    private ChatAdapter.onItemClickListener itemClickListener = new ChatAdapter.onItemClickListener() {
        @Override
        public void onHeaderClick(int position) {
            Toast.makeText(ChatActivity.this, "onHeaderClick", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onImageClick(View view, int position) {

            // The thumbnail's screen position and size go out as a sticky event, so
            // FullImageActivity can read them after it starts. Setting the transition to 0, 0
            // turns off the default window animation.
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            FullImageInfo fullImageInfo = new FullImageInfo();
            fullImageInfo.setLocationX(location[0]);
            fullImageInfo.setLocationY(location[1]);
            fullImageInfo.setWidth(view.getWidth());
            fullImageInfo.setHeight(view.getHeight());
            fullImageInfo.setImageUrl(messageInfos.get(position).getFilepath());
            EventBus.getDefault().postSticky(fullImageInfo);
            startActivity(new Intent(ChatActivity.this, FullImageActivity.class));
            overridePendingTransition(0, 0);
        }

        @Override
        public void onVoiceClick(ImageView imageView, int position) {
            // res still holds the previous bubble's static icon at this point, because it is
            // reassigned only below, so the old bubble is reset correctly.
            if (animView != null) {
                animView.setImageResource(res);
                animView = null;
            }
            // Type 1 takes the left-hand animation and icon, and type 2 takes the right-hand ones.
            // Any other type keeps the values from the last voice message.
            switch (messageInfos.get(position).getType()) {
                case 1://这里是左面的按钮
                    animationRes = R.drawable.voice_left;
                    res = R.mipmap.icon_voice_left3;
                    break;
                case 2://这里是右面的按钮
                    animationRes = R.drawable.voice_right;
                    res = R.mipmap.icon_voice_right3;
                    break;
            }
            animView = imageView;
            animView.setImageResource(animationRes);
            // The animation resource must inflate to an AnimationDrawable for this cast to
            // succeed.
            animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
            MediaManager.playSound(messageInfos.get(position).getFilepath(), new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Restores the icon on whichever bubble animView refers to when playback ends.
                    animView.setImageResource(res);
                }
            });
        }

        @Override
        public void onFileClick(View view, int position) {
            final MessageInfo messageInfo = messageInfos.get(position);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            File file = new File(messageInfo.getFilepath());
            // The authority string must match the FileProvider declared for the app. On Android N
            // and later the viewer gets a read grant for the content URI.
            Uri uri = FileProvider.getUriForFile(ChatActivity.this, "com.torvetec.visitors.fileProvider", file);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            intent.setDataAndType(uri, messageInfo.getMimeType());
            startActivity(intent);
        }

        @Override
        public void onLinkClick(View view, int position) {
            final MessageInfo messageInfo = messageInfos.get(position);
            // For link rows, getObject is expected to return a Link, whose URL is opened in any
            // app that handles ACTION_VIEW.
            Uri uri = Uri.parse(((Link) messageInfo.getObject()).getUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

        @Override
        public void onLongClickImage(View view, int position) {

        }

        @Override
        public void onLongClickText(View view, int position) {
        }

        @Override
        public void onLongClickLink(View view, int position) {

        }

        @Override
        public void onLongClickFile(View view, int position) {

        }

        @Override
        public void onLongClickItem(View view, int position) {

        }


        @Override
        public void onItemFailClick(View view, int position) {
            final MessageInfo messageInfo = messageInfos.get(position);
            showPopupRetry(view, messageInfo);
        }
    };

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Requests the next older page. The setMessageEvent observer inserts the result at the top
        // of the list.
        currentPage++;
        viewModel.loadData(clientOpenId, currentPage);
    }

    private ImageView animView;

    /**
     * Creates the empty message list and passes it to the adapter.
     */
    private void LoadData() {
        messageInfos = new ArrayList<>();
        chatAdapter.addAll(messageInfos);
    }


    /**
     * Shows a resend menu above the failed row, shifted 27 dp to the left, without animation or a
     * shadow.
     */
    private void showPopupRetry(View view, MessageInfo messageInfo) {
        new XPopup.Builder(this)
                .atView(view)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .hasShadowBg(false) // 去掉半透明背景
                .offsetX(Utils.dp2px(this, -27f))//水平偏移
                .popupAnimation(PopupAnimation.NoAnimation)
                .popupPosition(PopupPosition.Top)
                .asCustom(new ChatReSendMenu(this, messageInfo)
                        .setOnResendClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A resend resets the state to in flight and reuses the stored
                                // content. For an image or voice message this is the uploaded URL,
                                // so nothing is uploaded again; one whose upload failed has no
                                // content yet and is uploaded again.
                                messageInfo.setSendState(3);
                                chatAdapter.notifyDataSetChanged();
                                if (messageInfo.getContent() != null) {
                                    sendMessage(messageInfo);
                                } else if ("img".equals(messageInfo.getFileType())) {
                                    uploadImage(messageInfo);
                                } else {
                                    uploadVoice(messageInfo);
                                }
                            }
                        })
                ).show();
    }

    /**
     * Shows the context menu for a message above its view, shifted 42 dp to the left.
     */
    private void showPopupCopy(View view, final MessageInfo messageInfo) {
        new XPopup.Builder(this)
                .atView(view)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .hasShadowBg(false) // 去掉半透明背景
                .offsetX(Utils.dp2px(this, -42f))//水平偏移
                .popupPosition(PopupPosition.Top)
                .asCustom(new ChatContextMenu(this, messageInfo))
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back first goes to the detector. The activity closes only when the detector does not
        // consume the press.
        if (!mDetector.interceptBackPress()) {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the sticky event for this object and stops EventBus delivery to this activity.
        EventBus.getDefault().removeStickyEvent(this);
        EventBus.getDefault().unregister(this);
    }

    public void hideSoftKeyboard() {
        // The keyboard is hidden only when some view has focus, because the window token comes
        // from that view.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) ChatActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout inflated for the data binding.
        return R.layout.activity_chatui;
    }

    @Override
    public int initVariableId() {
        // Binding variable that receives the ChatViewModel.
        return BR.viewModel;
    }
}
