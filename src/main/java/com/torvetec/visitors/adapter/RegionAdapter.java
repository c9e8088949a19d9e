/*
 * Binds RegionEntity names into a list where each item's isCheck flag drives the text color, row
 * background and a check icon. The unselected background comes from a color resource id given to
 * the constructor, and isShowCheck can hide the icon for the whole list.
 */
package com.torvetec.visitors.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.RegionEntity;

import java.util.List;

public class RegionAdapter extends BaseQuickAdapter<RegionEntity, BaseViewHolder> {



    private final int unSelectBg;
    private final boolean isShowCheck;

    public RegionAdapter(int layoutResId, @Nullable List<RegionEntity> data,int unSelectBg,boolean isShowCheck) {
        super(layoutResId, data);
        this.unSelectBg = unSelectBg;
        this.isShowCheck = isShowCheck;
    }


    @Override
    protected void convert(BaseViewHolder holder, final RegionEntity item) {
        holder.setText(R.id.tv_name,item.getName());

        // Row 0 never gets a check icon: it is made invisible but keeps its space, while later
        // rows show the selected or unselected drawable.
        if(holder.getLayoutPosition() != 0){
            holder.setVisible(R.id.iv_check,true);
            holder.setImageDrawable(R.id.iv_check,ContextCompat.getDrawable(getContext(),item.isCheck ?
                    R.drawable.check_selected : R.drawable.check_unselect));
        }else{
            holder.setVisible(R.id.iv_check,false);
        }

        if(item.isCheck){
            holder.setTextColor(R.id.tv_name,ContextCompat.getColor(getContext(),R.color.blue_bg));
            holder.setBackgroundColor(R.id.rl_bg,ContextCompat.getColor(getContext(),R.color.white));
        }else{
            holder.setTextColor(R.id.tv_name,ContextCompat.getColor(getContext(),R.color.black_50));
            holder.setBackgroundColor(R.id.rl_bg,ContextCompat.getColor(getContext(),unSelectBg));
        }

        // Runs last so it overrides the visibility set above, removing the icon from the layout on
        // every row, row 0 included.
        if(!isShowCheck){
            holder.setGone(R.id.iv_check,true);
        }
    }
}
