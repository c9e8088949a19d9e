/*
 * Binds ConditionBean labels into a list and colors one row green as the selected entry, every
 * other row black. The caller stores the chosen row index with setSelectPos and must then have the
 * list redrawn, because convert reads the index only while rows are bound.
 */
package com.torvetec.visitors.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.ConditionBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AreaAdapter extends BaseQuickAdapter<ConditionBean, BaseViewHolder> {

    /**
     * Row index of the highlighted item. The initial -1 matches no layout position, so nothing is
     * green until setSelectPos is called.
     */
    private int postion = -1;


    public AreaAdapter(int layoutResId, @Nullable List<ConditionBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, ConditionBean item) {
        holder.setText(R.id.text,item.getLabel());
        if(holder.getLayoutPosition() == postion){
            holder.setTextColor(R.id.text, ContextCompat.getColor(getContext(),R.color.green0));
        }else{
            holder.setTextColor(R.id.text, ContextCompat.getColor(getContext(),R.color.text_black));
        }

    }

    public void setSelectPos(int pos){
        this.postion = pos;
    }

    public int getSelectPos(){
        return postion;
    }
}
