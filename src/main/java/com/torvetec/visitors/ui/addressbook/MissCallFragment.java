/*
 * Lists missed calls page by page. The user can open a call-back screen chosen by call type or
 * delete calls, and a call is removed once its call-back screen returns RESULT_OK. currentPage is
 * shared state: the initial load, refresh and refreshEvent reset it to 1, load-more increments it,
 * and the result observer reads it to decide whether to replace or append. selectPos remembers
 * which row launched a call-back so onActivityResult can remove that row. Each deletion removes
 * the row from the local list at once and passes the entity to the view model's delMissCall.
 */
package com.torvetec.visitors.ui.addressbook;

import android.app.Activity;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentMisscallBinding;
import com.torvetec.visitors.im.enity.CallEntity;
import com.torvetec.visitors.im.enity.TwHouseEntity;
import com.torvetec.visitors.ui.MainActivity;
import com.torvetec.visitors.ui.message.callback.ArticleCallBackActivity;
import com.torvetec.visitors.ui.message.callback.NewCallBackActivity;
import com.torvetec.visitors.ui.message.callback.RentCallBackActivity;
import com.torvetec.visitors.ui.message.callback.SellCallBackActivity;
import com.torvetec.visitors.ui.message.callback.TrustCallBackActivity;
import com.torvetec.visitors.utils.DateUtils;
import com.torvetec.visitors.utils.HouseBuilder;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.DialogUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class MissCallFragment extends BaseFragment<FragmentMisscallBinding,MissCallViewModel> {
    private List<CallEntity> missCallList=new ArrayList<>();
    private MissCallAdapter missCallAdapter;
    /**
     * Adapter position of the row whose call-back screen was opened last; read back in
     * onActivityResult.
     */
    private int selectPos;
    /**
     * Page number of the latest request, starting at 1.
     */
    private int currentPage;

    public static MissCallFragment getInstance(){
        return new MissCallFragment();
    }

    @Override
    public void initData() {
        super.initData();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, so the observer replaces the list instead of
                // appending.
                currentPage=1;
                viewModel.getMissCallList(currentPage);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the observer sees a page above 1 and appends.
                currentPage++;
                viewModel.getMissCallList(currentPage);
            }
        });

        missCallAdapter=new MissCallAdapter(R.layout.item_miss_call,missCallList);
        // Both row buttons are registered so that the single child-click listener below receives
        // them.
        missCallAdapter.addChildClickViewIds(R.id.btnLook,R.id.btnDel);
        missCallAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if(view.getId()==R.id.btnLook){
                    selectPos=position; //记录当前选中的房源
                    goCallBack(missCallList.get(position));
                }else if(view.getId()==R.id.btnDel){
                    DialogUtils.showDialog("确定删除该信息？", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The entity is read before removal so delMissCall gets the row that
                            // was tapped; afterwards the host activity is cast to MainActivity to
                            // refresh its red dot.
                            viewModel.delMissCall(missCallList.get(position));
                            missCallList.remove(position);
                            missCallAdapter.notifyDataSetChanged();

                            ((MainActivity)getActivity()).updateRedDot();
                        }
                    },null);
                }
            }
        });
        binding.recyclerView.setAdapter(missCallAdapter);

        // The first page is requested directly because initData does not trigger the refresh
        // listener.
        currentPage=1;
        viewModel.getMissCallList(currentPage);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.setMissCallEvent.observe(this, new Observer<List<CallEntity>>() {
            @Override
            public void onChanged(List<CallEntity> list) {
                // Both spinners are closed because a result can answer either a refresh or a
                // load-more.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if(currentPage==1){
                    missCallList.clear();
                }
                missCallList.addAll(list);
                missCallAdapter.notifyDataSetChanged();

                // A page shorter than 20 rows ends paging: 20 rows leave load-more on, while 7
                // rows show no more data.
                if(list.size()<20){
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // The view model asks for a reload from page 1.
        viewModel.uc.refreshEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                currentPage=1;
                viewModel.getMissCallList(currentPage);
            }
        });
        viewModel.uc.clearEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Nothing is cleared until the user confirms; then clearMissCall runs and the
                // local list empties.
                DialogUtils.showDialog("确定一键清除所有未接来电吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewModel.clearMissCall();
                        missCallList.clear();
                        missCallAdapter.notifyDataSetChanged();
                    }
                },null);
            }
        });
    }

    /**
     * 根据房源类型，回拨到指定界面
     */
    private void goCallBack(CallEntity callEntity) {
        Intent intent=null;
        // The call's type string picks the call-back screen. An unknown type leaves intent null,
        // so only a log line is written.
        if("second_hand".equals(callEntity.getType())){
            intent=new Intent(getContext(), SellCallBackActivity.class);
        }else if("rent".equals(callEntity.getType())){
            intent=new Intent(getContext(), RentCallBackActivity.class);
        }else if("new".equals(callEntity.getType())){
            intent=new Intent(getContext(), NewCallBackActivity.class);
        }else if("article".equals(callEntity.getType())){
            intent=new Intent(Utils.getContext(), ArticleCallBackActivity.class);
        }else if("trust_agent".equals(callEntity.getType())){
            intent=new Intent(getContext(), TrustCallBackActivity.class);
        }
        if(intent!=null){
            // Every call-back screen receives the same four extras taken from the call.
            intent.putExtra("clientOpenId",callEntity.getClientOpenId());
            intent.putExtra("source",callEntity.getSource());
            intent.putExtra("mobile",callEntity.getMobile());
            intent.putExtra("message",callEntity.getMessage());
            // Request code 100 is the value onActivityResult checks for.
            startActivityForResult(intent,100);
            getActivity().overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        }else{
            KLog.d("不支持的回拨房源类型");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return to request 100 removes the row at selectPos and passes it to
        // delMissCall.
        if(requestCode==100&&resultCode== Activity.RESULT_OK){
            viewModel.delMissCall(missCallList.get(selectPos));
            missCallList.remove(selectPos);
            missCallAdapter.notifyDataSetChanged();
        }
    }

    public class MissCallAdapter extends BaseQuickAdapter<CallEntity, BaseViewHolder> {

        public MissCallAdapter(int layoutResId, @Nullable List<CallEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, CallEntity item) {
            TwHouseEntity twHouseEntity;
            // A trust_agent message is plain text and becomes the title; other types carry JSON
            // parsed into TwHouseEntity. If parsing yields null, the row keeps whatever its
            // recycled views held.
            if("trust_agent".equals(item.getType())){
                twHouseEntity=new TwHouseEntity();
                twHouseEntity.setTitle(item.getMessage());
            }else{
                twHouseEntity= GsonUtils.fromJson(item.getMessage(), TwHouseEntity.class);
            }
            if(twHouseEntity!=null){
                // The call's time is formatted into the entity, and HouseBuilder then fills time,
                // type, platform icon, title, info, price and cover from the entity and the call's
                // source.
                twHouseEntity.setSendTime(DateUtils.getDateTime(item.getTime()));
                HouseBuilder.newBuilder(twHouseEntity,item.getSource())
                        .setDateTime((TextView) helper.getView(R.id.tvTime))
                        .setHouseType((TextView) helper.getView(R.id.tvType))
                        .setPlatform((ImageView) helper.getView(R.id.imgPlatform))
                        .setTitle((TextView) helper.getView(R.id.tvTitle))
                        .setInfo((TextView) helper.getView(R.id.tvInfo))
                        .setPrice((TextView) helper.getView(R.id.tvPrice))
                        .setCover((ImageView) helper.getView(R.id.imgHouse));
            }
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_misscall;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
