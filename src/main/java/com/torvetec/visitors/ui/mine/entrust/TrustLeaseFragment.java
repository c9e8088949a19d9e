/*
 * Shows a paged, pull-to-refresh list of entrust records requested with the type string "rental",
 * and opens a detail screen when a row is tapped. initData wires the refresh layout and adapter,
 * then asks for page 0. The view model answers through entrustListEvent, and initViewObservable
 * turns each answer into list changes. currentPage is shared state: the refresh and load-more
 * callbacks set it before each request, and the observer reads it to decide whether to replace the
 * list or append to it. A successful return from the detail screen marks the tapped record as
 * handled in place.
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
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustLeaseDetailActivity;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class TrustLeaseFragment extends BaseFragment<FragmentTrustSellBinding, TrustViewModel> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * The adapter's only backing list. It is changed in place (cleared and appended) and never
     * replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<EntrustEntity> trustList = new ArrayList<>();
    /**
     * Zero-based page index sent with each request. When it is 0, the next response replaces the
     * list instead of extending it.
     */
    private int currentPage;

    /**
     * Passed unchanged to getEntrustList to choose which records the server returns.
     */
    private String entrustType = "rental";

    private TrustLeaseAdapter trustAdapter;
    /**
     * The last row tapped, kept so onActivityResult can update that same object after the detail
     * screen closes.
     */
    private EntrustEntity entrustEntity;

    public static TrustLeaseFragment newIntance() {
        TrustLeaseFragment fragment = new TrustLeaseFragment();
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        trustAdapter = new TrustLeaseAdapter(R.layout.item_trust_lease, trustList);
        binding.recyclerView.setAdapter(trustAdapter);
        trustAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes trustList directly because the adapter was built on that list.
                entrustEntity = trustList.get(position);
                Intent intent = new Intent(getContext(), TrustLeaseDetailActivity.class);
                intent.putExtra("entrustEntity", entrustEntity);
                // Started from the fragment so the result reaches this fragment's
                // onActivityResult, tagged with request code 100.
                TrustLeaseFragment.this.startActivityForResult(intent, 100);
            }
        });
        currentPage = 0;
        viewModel.getEntrustList(entrustType, currentPage);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.entrustListEvent.observe(this, new Observer<List<EntrustEntity>>() {
            @Override
            public void onChanged(List<EntrustEntity> entrustEntities) {
                // Both indicators are stopped on every response, because the observer cannot tell
                // whether a refresh or a load-more asked for it.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Page 0 (first load or pull-to-refresh) drops the old rows; later pages are
                // appended.
                if (currentPage == 0) {
                    trustList.clear();
                }
                trustList.addAll(entrustEntities);
                trustAdapter.notifyDataSetChanged();
                // A short page ends paging. With pages of 10, a reply of 4 rows for page 2 is
                // appended and load-more is then disabled; a full reply of 10 leaves it enabled.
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
                // convert renders any status other than "0" as processed, so setting "10" switches
                // the tapped row's label and color without a refetch.
                entrustEntity.setStatus("10");
                trustAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page before the request, so the observer appends because currentPage
        // is no longer 0.
        currentPage++;
        viewModel.getEntrustList(entrustType, currentPage);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 0;
        viewModel.getEntrustList(entrustType, currentPage);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout and binding class as the other entrust list fragments.
        return R.layout.fragment_trust_sell;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    public class TrustLeaseAdapter extends BaseQuickAdapter<EntrustEntity, BaseViewHolder> {

        public TrustLeaseAdapter(int layoutResId, @Nullable List<EntrustEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, EntrustEntity item) {
            helper.setText(R.id.tvTrustNo, item.getId());
            helper.setText(R.id.tvCity, item.getAreaCodes());
            // Area and price are shown as min-max ranges. For example, 50 and 80 give "50-80㎡".
            helper.setText(R.id.tvArea, item.getAcreageMin() + "-" + item.getAcreageMax() + "㎡");
            helper.setText(R.id.tvPrice, item.getExpectPriceMin() + "-" + item.getExpectPriceMax() + "元");
            helper.setText(R.id.tvHouseType, item.getRentType());
            helper.setText(R.id.tvDate, item.getCreateTime());
            // Only the exact string "0" shows as unprocessed in red. Every other value, null
            // included, shows as processed in green.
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
