/*
 * Lists entrust records of type "rent" page by page, with pull-to-refresh and load-more, and opens
 * TrustRentDetailActivity for a tapped row. The fragment asks TrustViewModel for a page and
 * receives the rows back through entrustListEvent. The observer replaces or extends trustList
 * depending on currentPage, which the refresh and load-more callbacks set just before they call
 * the view model. When the detail screen returns RESULT_OK, the stored row is marked handled and
 * redrawn.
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
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustRentDetailActivity;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class TrustRentFragment extends BaseFragment<FragmentTrustSellBinding, TrustViewModel> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Shared with the adapter. It is mutated in place and followed by notifyDataSetChanged, and
     * never swapped for a new list.
     */
    private List<EntrustEntity> trustList = new ArrayList<>();
    /**
     * Zero-based index of the last page requested. The observer treats 0 as a signal to clear
     * before adding rows.
     */
    private int currentPage;

    /**
     * Type filter sent with every list request.
     */
    private String entrustType = "rent";

    private TrustRentAdapter trustAdapter;
    /**
     * Holds the tapped record so the detail screen's result can be applied to it.
     */
    private EntrustEntity entrustEntity;

    public static TrustRentFragment newIntance() {
        TrustRentFragment fragment = new TrustRentFragment();
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // The adapter receives trustList itself, so later clear and addAll calls on that list are
        // what it displays.
        trustAdapter = new TrustRentAdapter(R.layout.item_trust_rent, trustList);
        binding.recyclerView.setAdapter(trustAdapter);
        trustAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                entrustEntity = trustList.get(position);
                Intent intent = new Intent(getContext(), TrustRentDetailActivity.class);
                intent.putExtra("entrustEntity", entrustEntity);
                // Request code 100 is checked again in onActivityResult to match this launch.
                TrustRentFragment.this.startActivityForResult(intent, 100);
            }
        });
        // The first load uses page 0 so the list starts from the first response.
        currentPage = 0;
        viewModel.getEntrustList(entrustType, currentPage);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.entrustListEvent.observe(this, new Observer<List<EntrustEntity>>() {
            @Override
            public void onChanged(List<EntrustEntity> entrustEntities) {
                // Both the refresh and the load-more indicators are stopped, because either could
                // be waiting on this reply.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Only a page-0 reply discards existing rows, so a refresh does not stack
                // duplicates on top of old data.
                if (currentPage == 0) {
                    trustList.clear();
                }
                trustList.addAll(entrustEntities);
                trustAdapter.notifyDataSetChanged();
                // A reply with fewer than 10 rows is taken as the last page. For example, 7 rows
                // are appended and load-more then reports no more data.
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
                // convert shows only "0" as unprocessed, so "10" redraws this row as processed in
                // green.
                entrustEntity.setStatus("10");
                trustAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incrementing first makes the reply land as an append.
        currentPage++;
        viewModel.getEntrustList(entrustType, currentPage);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to page 0 so the reply replaces all rows.
        currentPage = 0;
        viewModel.getEntrustList(entrustType, currentPage);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Shares its layout and binding type with the other entrust list fragments.
        return R.layout.fragment_trust_sell;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    public class TrustRentAdapter extends BaseQuickAdapter<EntrustEntity, BaseViewHolder> {

        public TrustRentAdapter(int layoutResId, @Nullable List<EntrustEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, EntrustEntity item) {
            helper.setText(R.id.tvTrustNo, item.getId());
            helper.setText(R.id.tvLpName, item.getCommunityName());
            // Acreage and price are single values with unit suffixes, e.g. 90 becomes "90㎡".
            helper.setText(R.id.tvArea, item.getAcreage() + "㎡");
            helper.setText(R.id.tvPrice, item.getExpectPrice() + "元");
            helper.setText(R.id.tvHouseType, item.getRentType());
            helper.setText(R.id.tvDate, item.getCreateTime());
            // Status "0" is unprocessed (red), and every other value is processed (green).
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
