/*
 * A ViewPager card that lists VIP benefit entries whose isEnjoy is not "1". Each row shows the
 * entry's name and limit text; the limit is coloured red9 when limitType is "1" and gray3
 * otherwise. The list is filtered once in the constructor and bound to a RecyclerView when the
 * view is created. The card also underlines tvKtxy and opens VipPactView full screen from
 * btnPayXy.
 */
package com.torvetec.visitors.ui.vip;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.VipIntroduceEntity;
import com.torvetec.visitors.utils.XPopupUtils;
import com.torvetec.visitors.widget.viewpagercards.CardFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VipIntroduceCard1 extends CardFragment {

    private View parentView;

    /**
     * Leaves dataList empty, so the card shows no rows; a fragment that Android recreates is built
     * through this no-argument form.
     */
    public VipIntroduceCard1(){
    }

    /**
     * For isEnjoy values "1", "0" and null, the second and third entries are kept; calling equals
     * on the "1" constant means a null value is kept rather than throwing an exception.
     */
    public VipIntroduceCard1(List<VipIntroduceEntity> data){
        for(int i = 0; i < data.size(); i++){
            if(!"1".equals(data.get(i).getIsEnjoy())){
                dataList.add(data.get(i));
            }
        }
    }

    /**
     * Field initializers run before the constructor body even though this one is declared below
     * it, so the constructor's add calls find a list.
     */
    private List<VipIntroduceEntity> dataList= new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = super.onCreateView(inflater, container, savedInstanceState);

        // dataList is set at declaration and never reassigned, so this check always passes.
        if(dataList != null){
            initView();
        }

        return parentView;
    }

    private void initView(){
        DataAdapter dataAdapter = new DataAdapter(R.layout.item_vip_introduce,dataList);

        RecyclerView recyclerView = parentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(dataAdapter);

        TextView tvKtxy = parentView.findViewById(R.id.tvKtxy);
        // setFlags replaces every paint flag with underline only, so anti-aliasing is added back
        // on the next line.
        tvKtxy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvKtxy.getPaint().setAntiAlias(true);
        parentView.findViewById(R.id.btnPayXy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new VipPactView on each tap.
                XPopupUtils.showFullScreenPopup(getContext(),new VipPactView(getContext()),true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager_card1;
    }

    public class DataAdapter extends BaseQuickAdapter<VipIntroduceEntity,BaseViewHolder>{

        public DataAdapter(int layoutResId, @Nullable List<VipIntroduceEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, VipIntroduceEntity item) {
            helper.setText(R.id.tvName,item.getName());
            helper.setText(R.id.tvType,item.getLimitName());
            // A limitType of "1" gives red9; "0", null or any other value gives gray3.
            if("1".equals(item.getLimitType())){
                helper.setTextColor(R.id.tvType, ContextCompat.getColor(getContext(),R.color.red9));
            }else {
                helper.setTextColor(R.id.tvType, ContextCompat.getColor(getContext(),R.color.gray3));
            }
        }
    }
}
