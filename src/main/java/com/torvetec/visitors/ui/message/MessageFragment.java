package com.torvetec.visitors.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentMessageBinding;
import com.torvetec.visitors.entity.VisitorsLogEntity;
import com.torvetec.visitors.im.enity.MqttConStuEntity;
import com.torvetec.visitors.im.enity.TwHouseEntity;
import com.torvetec.visitors.im.enity.TwMsg;
import com.torvetec.visitors.im.mqtt.MqttManager;
import com.torvetec.visitors.im.ui.activity.ChatActivity;
import com.torvetec.visitors.ui.MainActivity;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.utils.HouseBuilder;
import com.torvetec.visitors.utils.NotifyUtils;
import com.torvetec.visitors.utils.img.ImgLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.DialogUtils;
import me.goldze.mvvmhabit.utils.KLog;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Messages tab: one row per visitor from the visit log, newest visit first, with the visitor's
 * unread chat count; a row opens the chat. The title shows the MQTT connection status (tap to
 * reconnect), and a warning icon appears while notifications are off.
 */
public class MessageFragment extends BaseFragment<FragmentMessageBinding, MessageViewModel> {
    private static final int CODE_NOTIFY = 1004;

    private List<VisitorsLogEntity> visitorsList = new ArrayList<>();
    /**
     * clientOpenIds already in the list; a visitor appears once, at their newest visit.
     */
    private Set<String> visitorIds = new HashSet<>();
    private MessageAdapter messageAdapter;
    /**
     * Zero-based page index: 0 on start and refresh, raised by one on each load-more.
     */
    private int currentPage;

    public static MessageFragment getInstance() {
        return new MessageFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_message;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                viewModel.getVisitors(currentPage);
            }
        });

        messageAdapter = new MessageAdapter(R.layout.item_message, visitorsList);
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                VisitorsLogEntity entity = visitorsList.get(position);
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("visitorsLogEntity", entity);
                // ChatActivity marks the visitor's messages read when unread is above 0.
                intent.putExtra("unread", viewModel.getUnreadCount(entity.getClientOpenId()));
                startActivity(intent);
            }
        });
        binding.recyclerView.setAdapter(messageAdapter);

        showMqttStatus(MqttManager.getInstance().getConStuEntity());
        reload();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.setVisitorsEvent.observe(this, new Observer<List<VisitorsLogEntity>>() {
            @Override
            public void onChanged(List<VisitorsLogEntity> list) {
                // One callback serves refresh and load-more, so both indicators are finished.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if (currentPage == 0) {
                    visitorsList.clear();
                    visitorIds.clear();
                }
                if (list == null) {
                    list = new ArrayList<>();
                }
                for (VisitorsLogEntity entity : list) {
                    // Entries without a visitor id cannot be chatted with; later visits of a
                    // listed visitor are older ones.
                    if (StringUtils.isNotEmpty(entity.getClientOpenId()) && visitorIds.add(entity.getClientOpenId())) {
                        visitorsList.add(entity);
                    }
                }
                messageAdapter.notifyDataSetChanged();
                // A page shorter than the page size is the last one.
                if (list.size() < MessageViewModel.PAGE_SIZE) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.resetNoMoreData();
                }
            }
        });
        viewModel.uc.loadFailEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // The failed page is asked for again on the next load-more.
                if (currentPage > 0) {
                    currentPage--;
                }
            }
        });
        viewModel.uc.reconnectEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                binding.tvMqttStatus.setText("消息(连接中...)");
            }
        });
        viewModel.uc.warnEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (!NotifyUtils.isNotificationEnabled(requireContext())) {
                    DialogUtils.showDialog("通知权限未开启，访客消息、访问提醒和来电回拨将无法通知您，是否前往开启？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NotifyUtils.openPermissionSetting(requireActivity(), CODE_NOTIFY);
                        }
                    }, null);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts change while a chat is open, and the permission may change in settings.
        refreshUnread();
        checkNotifyWarn();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void reload() {
        currentPage = 0;
        viewModel.getVisitors(currentPage);
    }

    /**
     * Rebinds the rows, which reread their unread counts, and the host's tab dots.
     */
    private void refreshUnread() {
        if (messageAdapter == null) return;
        messageAdapter.notifyDataSetChanged();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateRedDot();
        }
    }

    private void checkNotifyWarn() {
        if (binding == null || getContext() == null) return;
        binding.imgWarn.setVisibility(NotifyUtils.isNotificationEnabled(getContext()) ? View.GONE : View.VISIBLE);
    }

    private void showMqttStatus(MqttConStuEntity status) {
        if (status.isConnected()) {
            binding.tvMqttStatus.setText("消息");
        } else if (status.isDisconnectedActive()) {
            // An active disconnect is not retried by the client, so the user has to reconnect.
            binding.tvMqttStatus.setText("消息(未连接，点击重连)");
        } else {
            binding.tvMqttStatus.setText("消息(未连接)");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMqttStatusEvent(MqttConStuEntity status) {
        showMqttStatus(status);
        // Messages may have been missed while offline, so the list is reloaded once after a
        // reconnect.
        if (status.isConnected() && MqttManager.getInstance().getReConnected()) {
            MqttManager.getInstance().setReConnected(false);
            reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RecvMessageEventBus(TwMsg msg) {
        // A house message is a new visit, and a chat from an unlisted visitor needs its row: both
        // reload the list. Other chats only change the counts.
        if ("house".equals(msg.getCategory()) || !visitorIds.contains(msg.getUser())) {
            reload();
        } else {
            refreshUnread();
        }
    }

    /**
     * Offline batches (List of TwMsg) and ChatActivity's read notice (an empty List) both arrive
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RecvListEventBus(List<?> list) {
        for (Object item : list) {
            if (item instanceof TwMsg && "house".equals(((TwMsg) item).getCategory())) {
                reload();
                return;
            }
        }
        refreshUnread();
    }

    public class MessageAdapter extends BaseQuickAdapter<VisitorsLogEntity, BaseViewHolder> {

        public MessageAdapter(int layoutResId, @Nullable List<VisitorsLogEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, VisitorsLogEntity item) {
            helper.setText(R.id.tvName, StringUtils.isNotEmpty(item.getName()) ? item.getName() : "访客");
            ImgLoader.loadImage(getContext(), item.getHeadImage(), (ImageView) helper.getView(R.id.imgHead), R.drawable.icon_head);

            long unread = viewModel.getUnreadCount(item.getClientOpenId());
            TextView tvUnread = helper.getView(R.id.tvUnread);
            if (unread > 0) {
                tvUnread.setVisibility(View.VISIBLE);
                tvUnread.setText(unread > 99 ? "99+" : unread + "");
            } else {
                tvUnread.setVisibility(View.GONE);
            }

            // The last visit: where the visitor came from, what they looked at, and when.
            TwHouseEntity houseEntity = null;
            try {
                houseEntity = GsonUtils.fromJson(item.getMessage(), TwHouseEntity.class);
            } catch (Exception e) {
                // A message that is not JSON leaves the row with its time and source only.
                KLog.d("访客记录解析失败:" + item.getMessage());
            }
            if (houseEntity == null) {
                houseEntity = new TwHouseEntity();
            }
            if (StringUtils.isEmpty(houseEntity.getType())) {
                houseEntity.setType(item.getType());
            }
            houseEntity.setSendTime(item.getSendTime());
            HouseBuilder.newBuilder(houseEntity, item.getSource())
                    .setDateTime((TextView) helper.getView(R.id.tvTime))
                    .setPlatform((ImageView) helper.getView(R.id.imgPlatform))
                    .setTitle((TextView) helper.getView(R.id.tvTitle));
            // A card visit or an entrustment carries no title, so the row says what happened.
            TextView tvTitle = helper.getView(R.id.tvTitle);
            if (StringUtils.isBlank(tvTitle.getText().toString())) {
                String text;
                if ("card".equals(houseEntity.getType())) {
                    text = "访问了您的名片";
                } else if (houseEntity.getType() != null && houseEntity.getType().startsWith("entrust-")) {
                    text = "向您提交了委托";
                } else {
                    text = "访问了您分享的内容";
                }
                tvTitle.setText(Config.getSourceReplace(item.getSource()) + text);
            }
        }
    }
}
