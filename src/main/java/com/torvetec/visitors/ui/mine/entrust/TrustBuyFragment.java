/*
 * Paged list of the user's buy-house entrusts, with pull-to-refresh and load-more. initData wires
 * the refresh layout and adapter, then asks the view model for page 0 of entrustType. Each answer
 * arrives on entrustListEvent, where page 0 replaces the list and later pages are appended.
 * currentPage is shared by the request methods and the observer, which reads it to choose between
 * replacing and appending. Tapping a row opens its detail screen for a result, and a successful
 * return marks that row as handled.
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
import com.torvetec.visitors.ui.mine.entrust.trustdetails.TrustBuyDetailActivity;
import com.torvetec.visitors.utils.Config;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class TrustBuyFragment extends BaseFragment<FragmentTrustSellBinding,
        TrustViewModel> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Zero-based page last requested. onRefresh resets it to 0, and onLoadMore increments it
     * before asking.
     */
    private int currentPage;
    private TrustBuyAdapter trustAdapter;
    private List<EntrustEntity> trustList = new ArrayList<>();
    /**
     * Row most recently opened. onActivityResult updates this same object, so it must be set
     * before the detail screen returns.
     */
    private EntrustEntity entrustEntity;
    /**
     * 买房
     */
    private String entrustType = "buyHouse";

    public static TrustBuyFragment newIntance() {
        TrustBuyFragment fragment = new TrustBuyFragment();
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_trust_sell;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // The adapter renders trustList directly, so the observer only edits that list and
        // notifies.
        trustAdapter = new TrustBuyAdapter(R.layout.item_trust_buy, trustList);
        binding.recyclerView.setAdapter(trustAdapter);
        trustAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The entity itself goes into the intent. Request code 100 is the value
                // onActivityResult checks for.
                entrustEntity = trustList.get(position);
                Intent intent = new Intent(getContext(), TrustBuyDetailActivity.class);
                intent.putExtra("entrustEntity", entrustEntity);
                startActivityForResult(intent, 100);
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
            public void onChanged(List<EntrustEntity> list) {
                // Both spinners are stopped, whichever action triggered the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Page 0 means a first load or a refresh, so the old rows are dropped before
                // adding; any other page appends.
                if (currentPage == 0)
                    trustList.clear();
                trustList.addAll(list);
                trustAdapter.notifyDataSetChanged();
                // A page with fewer than 10 rows is taken as the last; for example, a page of 7
                // stops further load-more. A full page of 10 leaves load-more enabled, so a later
                // short or empty page ends it.
                if (list.size() < 10)
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the detail screen opened by a row tap counts. The status
        // becomes 10, which the adapter shows as handled because it is not 0.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            entrustEntity.setStatus("10");
            trustAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // After the first load, the first load-more asks for page 1.
        currentPage++;
        viewModel.getEntrustList(entrustType, currentPage);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 0 makes the observer replace the list instead of appending to it.
        currentPage = 0;
        viewModel.getEntrustList(entrustType, currentPage);
    }

    /**
     * 我的委托适配器
     */
    public class TrustBuyAdapter extends BaseQuickAdapter<EntrustEntity, BaseViewHolder> {

        public TrustBuyAdapter(int layoutResId, @Nullable List<EntrustEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, EntrustEntity entrustEntity) {
            holder.setText(R.id.tvTrustNo, entrustEntity.getId());
            holder.setText(R.id.tvCity, entrustEntity.getAreaCodes());
            // Ranges are joined with a hyphen and a unit, so an area of 80 to 120 shows 80-120㎡.
            // The house type text is built by Config from the bedroom, living room and toilet
            // counts.
            holder.setText(R.id.tvArea, entrustEntity.getAcreageMin() + "-" + entrustEntity.getAcreageMax() + "㎡");
            holder.setText(R.id.tvPrice, entrustEntity.getExpectPriceMin() + "-" + entrustEntity.getExpectPriceMax() + "万");
            holder.setText(R.id.tvHouseType, Config.getHouseType(entrustEntity.getBedroomTotal(), entrustEntity.getLivingRoomTotal(), entrustEntity.getToiletRoomTotal()));
            holder.setText(R.id.tvDate, entrustEntity.getCreateTime());
            // Only a status of exactly 0 shows as unhandled, in red. Any other value shows as
            // handled, in green; a null status does too, because the literal is compared first.
            if ("0".equals(entrustEntity.getStatus())) {
                holder.setText(R.id.tvStatus, "未处理");
                holder.setTextColor(R.id.tvStatus, ContextCompat.getColor(getContext(), R.color.red9));
            } else {
                holder.setText(R.id.tvStatus, "已处理");
                holder.setTextColor(R.id.tvStatus, ContextCompat.getColor(getContext(), R.color.green1));
            }
        }
    }
}
