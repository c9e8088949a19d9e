/*
 * Shows one client's visit log: on start it asks the view model for the client's profile and the
 * first page of log entries, then appends further pages on load-more and goes back to page zero on
 * pull-to-refresh. The view model answers through one-shot events observed in initViewObservable.
 * Those events fill the header binding and the shared visitorsLogList, which both the adapter and
 * the click handler read. Each entry's message is parsed as JSON into a house record, which is
 * used both to draw the row and to choose the detail screen a tap opens.
 */
package com.torvetec.visitors.ui.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.torvetec.visitors.databinding.ActivityVisitorLogBinding;
import com.torvetec.visitors.entity.EntrustEntity;
import com.torvetec.visitors.entity.GuestEntity;
import com.torvetec.visitors.entity.VisitorsLogEntity;
import com.torvetec.visitors.im.enity.TwHouseEntity;
import com.torvetec.visitors.ui.house.newhouse.NewHouseDetailFragment;
import com.torvetec.visitors.ui.house.rent.RentDetailActivity;
import com.torvetec.visitors.ui.house.sell.SellDetailActivity;
import com.torvetec.visitors.ui.mine.article.ArticleDetailFragment;
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustBuyDetailActivity;
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustLeaseDetailActivity;
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustRentDetailActivity;
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustSellDetailActivity;
import com.torvetec.visitors.utils.CallUtils;
import com.torvetec.visitors.utils.HouseBuilder;
import com.torvetec.visitors.utils.img.ImgLoader;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.DialogUtils;

import org.apache.commons.lang.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VisitorsLogActivity extends BaseActivity<ActivityVisitorLogBinding, VisitorsLogViewModel> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Zero-based page number sent as "index". It starts at the int default 0, onRefresh resets it
     * to 0 and onLoadMore increments it. The log observer treats the value 0 as the signal to
     * clear the list before appending.
     */
    private int currentPage;
    private String clientOpenId;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here and then
     * notifying changes the rows shown. Click positions index straight into it.
     */
    private List<VisitorsLogEntity> visitorsLogList = new ArrayList<>();
    private VisitorLogAdapter visitorLogAdapter;

    @Override
    public void initParam() {
        super.initParam();
        // Read from the launching intent and may be absent; refresh and load-more then only finish
        // their indicators without sending a request.
        clientOpenId = getIntent().getStringExtra("clientOpenId");
    }

    @Override
    public void initData() {
        super.initData();
        // Both requests are asynchronous, and their results come back through the events observed
        // in initViewObservable. currentPage is still 0 here, so the first page is loaded.
        viewModel.getGuestInfo(clientOpenId);
        viewModel.getGuestLog(currentPage + "", clientOpenId);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);

        visitorLogAdapter = new VisitorLogAdapter(R.layout.item_visitor_log, visitorsLogList);
        binding.recyclerView.setAdapter(visitorLogAdapter);
        visitorLogAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes visitorsLogList, which is the adapter's own data list.
                VisitorsLogEntity visitorsLogEntity = visitorsLogList.get(position);
                TwHouseEntity houseEntity;
                // Malformed message JSON makes Gson throw a runtime exception, which is treated
                // like a null result, so the tap is ignored.
                try {
                    houseEntity = GsonUtils.fromJson(visitorsLogEntity.getMessage(), TwHouseEntity.class);
                } catch (RuntimeException e) {
                    houseEntity = null;
                }
                if (houseEntity == null) return;
                // If the message carries no type, the log entry's own type is used instead; for
                // example, an entry typed "entrust-seller" whose message lacks a type falls
                // through to the entrust branch below.
                if (StringUtils.isEmpty(houseEntity.getType())) {
                    houseEntity.setType(visitorsLogEntity.getType());
                }
                // The id falls back to houseId when id is empty. The "card" branch below tests
                // getId itself, so a card that has only a houseId opens nothing.
                String hosueId = houseEntity.getId();
                if (StringUtils.isEmpty(houseEntity.getId())) {
                    hosueId = houseEntity.getHouseId();
                }
                Bundle bundle = new Bundle();
                // The entry's source goes to every destination screen.
                bundle.putString("source", visitorsLogEntity.getSource());
                if ("second_hand".equals(houseEntity.getType())) {
                    bundle.putString("houseId", hosueId);
                    startActivity(SellDetailActivity.class, bundle);
                } else if ("rent".equals(houseEntity.getType())) {
                    bundle.putString("houseId", hosueId);
                    startActivity(RentDetailActivity.class, bundle);
                } else if ("new".equals(houseEntity.getType())) {
                    bundle.putString("houseId", hosueId);
                    // New-house and article details are fragments hosted in a container activity
                    // that is named by the fragment's canonical class name.
                    startContainerActivity(NewHouseDetailFragment.class.getCanonicalName(), bundle);
                } else if ("article".equals(houseEntity.getType())) {
                    bundle.putString("id", hosueId);
                    // isCompany is true only when the housetype equals "company".
                    bundle.putBoolean("isCompany", "company".equals(houseEntity.getHousetype()));
                    startContainerActivity(ArticleDetailFragment.class.getCanonicalName(), bundle);
                } else if ("card".equals(houseEntity.getType())) {
                    // A card opens the article detail only when it has both a cover and an id;
                    // otherwise the tap does nothing.
                    if (StringUtils.isNotEmpty(houseEntity.getCover()) && StringUtils.isNotEmpty(houseEntity.getId())) {
                        bundle.putString("id", hosueId);
                        bundle.putBoolean("isCompany", true);
                        startContainerActivity(ArticleDetailFragment.class.getCanonicalName(), bundle);
                    }
                } else {
                    // Any other type reparses the same message as an EntrustEntity. The screen is
                    // chosen by the log entry's type, not the parsed type, and types matching none
                    // of the four open nothing.
                    EntrustEntity entrustEntity = GsonUtils.fromJson(visitorsLogEntity.getMessage(), EntrustEntity.class);
                    bundle.putSerializable("entrustEntity", entrustEntity);
                    if ("entrust-seller".equals(visitorsLogEntity.getType())) {
                        startActivity(TrustSellDetailActivity.class, bundle);
                    } else if ("entrust-rent".equals(visitorsLogEntity.getType())) {
                        startActivity(TrustRentDetailActivity.class, bundle);
                    } else if ("entrust-buyHouse".equals(visitorsLogEntity.getType())) {
                        startActivity(TrustBuyDetailActivity.class, bundle);
                    } else if ("entrust-rental".equals(visitorsLogEntity.getType())) {
                        startActivity(TrustLeaseDetailActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.guestEntityEvent.observe(this, new Observer<GuestEntity>() {
            @Override
            public void onChanged(GuestEntity guestEntity) {
                // A null profile hides the header through isGuestVisible instead of binding.
                if (guestEntity != null) {
                    binding.setGuestEntity(guestEntity);
                    ImgLoader.loadImage(VisitorsLogActivity.this, guestEntity.getHeadImage(), binding.headImg, R.drawable.icon_head);
                } else {
                    viewModel.isGuestVisible.set(View.GONE);
                }
            }
        });
        viewModel.uc.copyClickEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // The name comes from the guest entity that the profile observer above last bound
                // to the layout.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText(null, binding.getGuestEntity().getClientName()));
                DialogUtils.showDialog("名字复制成功", null);
            }
        });
        viewModel.uc.setVisitorsLogEvent.observe(this, new Observer<List<VisitorsLogEntity>>() {
            @Override
            public void onChanged(List<VisitorsLogEntity> visitorsLogEntities) {
                // Both indicators are finished because the same event answers both refresh and
                // load-more requests.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Page 0 means either the first load or a refresh, so the old rows are dropped;
                // later pages append.
                if (currentPage == 0) {
                    visitorsLogList.clear();
                }
                visitorsLogList.addAll(visitorsLogEntities);
                visitorLogAdapter.notifyDataSetChanged();
                // 10 matches the pageSize the view model sends. A shorter page, such as 7 entries,
                // means the server has no more, so load-more is disabled. A final page of exactly
                // 10 keeps load-more enabled; the next request then returns an empty page, and
                // that disables it.
                if (visitorsLogEntities.size() < 10) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        viewModel.uc.callEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String phone) {
                // The view model sends this event only with a non-empty number.
                CallUtils.call(VisitorsLogActivity.this, phone);
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (StringUtils.isNotEmpty(clientOpenId)) {
            // Paging restarts at 0, but the list is cleared only when the response arrives, so the
            // old rows stay visible until then.
            currentPage = 0;
            viewModel.getGuestLog(currentPage + "", clientOpenId);
        } else {
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (StringUtils.isNotEmpty(clientOpenId)) {
            // The page is advanced before the request, and the new value is the index sent.
            currentPage++;
            viewModel.getGuestLog(currentPage + "", clientOpenId);
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_visitor_log;
    }

    @Override
    public int initVariableId() {
        // The view model is exposed to the layout under the binding variable viewModel.
        return BR.viewModel;
    }

    /**
     * Renders each log entry's parsed house record into an item_visitor_log row through
     * HouseBuilder.
     */
    public class VisitorLogAdapter extends BaseQuickAdapter<VisitorsLogEntity, BaseViewHolder> {
        public VisitorLogAdapter(int layoutResId, @Nullable List<VisitorsLogEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, VisitorsLogEntity visitorsLogEntity) {
            // Uses the same parse and type fallback as the click handler; a row whose message does
            // not parse is not filled in.
            TwHouseEntity houseEntity;
            try {
                houseEntity = GsonUtils.fromJson(visitorsLogEntity.getMessage(), TwHouseEntity.class);
            } catch (RuntimeException e) {
                houseEntity = null;
            }
            if (houseEntity != null) {
                if (StringUtils.isEmpty(houseEntity.getType())) {
                    houseEntity.setType(visitorsLogEntity.getType());
                }
                // The send time is copied from the log entry so that the date field shows when
                // that entry was sent.
                houseEntity.setSendTime(visitorsLogEntity.getSendTime());
                HouseBuilder.newBuilder(houseEntity, visitorsLogEntity.getSource())
                        .setDateTime(helper.getView(R.id.tvTime))
                        .setHouseType(helper.getView(R.id.tvType))
                        .setPlatform(helper.getView(R.id.imgPlatform))
                        .setTitle(helper.getView(R.id.tvTitle))
                        .setInfo(helper.getView(R.id.tvInfo))
                        .setPrice(helper.getView(R.id.tvPrice))
                        .setAveragePrice(helper.getView(R.id.tvEPrice))
                        .setCover(helper.getView(R.id.imgHouse));
            }
        }
    }
}
