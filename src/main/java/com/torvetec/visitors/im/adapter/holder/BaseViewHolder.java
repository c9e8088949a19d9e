/*
 * RecyclerView holder typed by its model M, with an empty setData hook for binding a model.
 */
package com.torvetec.visitors.im.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(M model) {

    }
}
