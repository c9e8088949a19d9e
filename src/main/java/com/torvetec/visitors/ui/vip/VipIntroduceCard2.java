/*
 * A companion ViewPager card that lists VIP benefit entries whose isEnjoy is not "0". The list is
 * filtered once in the constructor and bound to a RecyclerView in onCreateView. Each row shows the
 * entry's name, and the tvType view is hidden.
 */
package com.torvetec.visitors.ui.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.VipIntroduceEntity;
import com.torvetec.visitors.widget.viewpagercards.CardFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VipIntroduceCard2 extends CardFragment {

    private View parentView;

    /**
     * Leaves dataList empty, so the card shows no rows.
     */
    public VipIntroduceCard2(){
    }

    /**
     * Entries with "1" appear only here, and entries with "0" only on VipIntroduceCard1; null or
     * any other value passes both filters and so appears on both cards.
     */
    public VipIntroduceCard2(List<VipIntroduceEntity> data){
        for(int i = 0; i < data.size(); i++){
            if(!"0".equals(data.get(i).getIsEnjoy())){
                dataList.add(data.get(i));
            }
        }
    }

    /**
     * Initialized before the constructor body runs, despite being declared after it.
     */
    private List<VipIntroduceEntity> dataList= new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = super.onCreateView(inflater, container, savedInstanceState);

        // No null check is needed, because dataList is set at declaration and never reassigned.
        initView();

        return parentView;
    }

    private void initView(){
        DataAdapter dataAdapter = new DataAdapter(R.layout.item_vip_introduce,dataList);

        RecyclerView recyclerView = parentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(dataAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager_card2;
    }

    public class DataAdapter extends BaseQuickAdapter<VipIntroduceEntity,BaseViewHolder>{

        public DataAdapter(int layoutResId, @Nullable List<VipIntroduceEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, VipIntroduceEntity item) {
            helper.setText(R.id.tvName,item.getName());
            // Passing true hides tvType; the colour below is still applied: red9 when isEnjoy is
            // "1", gray0 otherwise.
            helper.setGone(R.id.tvType,true);
            if("1".equals(item.getIsEnjoy())){
                helper.setTextColor(R.id.tvType, ContextCompat.getColor(getContext(),R.color.red9));
            }else {
                helper.setTextColor(R.id.tvType, ContextCompat.getColor(getContext(),R.color.gray0));
            }
        }
    }
}
