/*
 * Pages through entrust records of type "seller", supporting pull-to-refresh and load-more, and
 * launches TrustSellDetailActivity when a row is tapped. Requests go through
 * TrustViewModel.getEntrustList, and replies come back on entrustListEvent. The observer resets or
 * extends trustList based on currentPage, so each request must set currentPage before it is sent.
 * A RESULT_OK from the detail screen flips the tapped record's status and redraws the list.
 */
package com.torvetec.visitors.ui.mine.entrust;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentTrustSellBinding;
import com.torvetec.visitors.entity.EntrustEntity;
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustSellDetailActivity;
import com.torvetec.visitors.utils.Config;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class TrustSellFragment extends BaseFragment<FragmentTrustSellBinding, TrustViewModel> implements OnLoadMoreListener, OnRefreshListener {

    /**
     * The one list backing the adapter. Rows are only added or cleared here, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<EntrustEntity> trustList = new ArrayList<>();
    /**
     * Zero-based page counter. It is 0 after the first load or a refresh, and increases by one per
     * load-more.
     */
    private int currentPage;

    /**
     * Sent as the type argument of every list request.
     */
    private String entrustType = "seller";

    private TrustSellAdapter trustAdapter;
    /**
     * The record opened in the detail screen. onActivityResult changes its status directly.
     */
    private EntrustEntity entrustEntity;

    public static TrustSellFragment newIntance() {
        TrustSellFragment fragment = new TrustSellFragment();
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // trustList is handed to the adapter as its data, so the adapter shows the fragment's
        // in-place edits once notified.
        trustAdapter = new TrustSellAdapter(R.layout.item_trust_sell, trustList);
        binding.recyclerView.setAdapter(trustAdapter);
        trustAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The clicked position maps straight into trustList, the same list the adapter
                // draws from.
                entrustEntity = trustList.get(position);
                Intent intent = new Intent(getContext(), TrustSellDetailActivity.class);
                intent.putExtra("entrustEntity", entrustEntity);
                // Launching from the fragment routes the result back to this onActivityResult with
                // code 100.
                TrustSellFragment.this.startActivityForResult(intent, 100);
            }
        });
        // Start from page 0 so the first reply clears and fills the list.
        currentPage = 0;
        viewModel.getEntrustList(entrustType, currentPage);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.entrustListEvent.observe(this, new Observer<List<EntrustEntity>>() {
            @Override
            public void onChanged(List<EntrustEntity> entrustEntities) {
                // Either indicator may be running, so both are finished for every reply.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // A page-0 reply clears old rows so a refresh does not append onto stale data;
                // other pages are appended.
                if (currentPage == 0) {
                    trustList.clear();
                }
                trustList.addAll(entrustEntities);
                trustAdapter.notifyDataSetChanged();
                // Fewer than 10 rows means the last page. For example, 3 rows for page 1 are
                // appended, then load-more is disabled.
                if (entrustEntities.size() < 10) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                // Any status other than "0" is drawn as processed, so "10" updates the row's label
                // and color locally.
                entrustEntity.setStatus("10");
                trustAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Bumps the page before requesting so the observer appends.
        currentPage++;
        viewModel.getEntrustList(entrustType, currentPage);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 0 makes the next reply replace the list.
        currentPage = 0;
        viewModel.getEntrustList(entrustType, currentPage);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout and binding are the same as the lease and rent fragments use.
        return R.layout.fragment_trust_sell;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    public class TrustSellAdapter extends BaseQuickAdapter<EntrustEntity, BaseViewHolder> {

        public TrustSellAdapter(int layoutResId, @Nullable List<EntrustEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, EntrustEntity item) {
            helper.setText(R.id.tvTrustNo, item.getId());
            helper.setText(R.id.tvLpName, item.getCommunityName());
            helper.setText(R.id.tvArea, item.getAcreage() + "㎡");
            // Price carries the "万" suffix here, while the lease and rent lists use "元".
            helper.setText(R.id.tvPrice, item.getExpectPrice() + "万");
            // The room-type text is built by Config.getHouseType from the bedroom, living-room and
            // toilet counts.
            helper.setText(R.id.tvHouseType, Config.getHouseType(item.getBedroomTotal(), item.getLivingRoomTotal(), item.getToiletRoomTotal()));
            helper.setText(R.id.tvDate, item.getCreateTime());
            // Only "0" is unprocessed (red). Any other status, including null, is processed
            // (green).
            if ("0".equals(item.getStatus())) {
                helper.setText(R.id.tvStatus, "未处理");
                helper.setTextColor(R.id.tvStatus, ContextCompat.getColor(getContext(), R.color.red9));
            } else {
                helper.setText(R.id.tvStatus, "已处理");
                helper.setTextColor(R.id.tvStatus, ContextCompat.getColor(getContext(), R.color.green1));
            }
        }
    }
}
