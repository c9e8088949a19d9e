/*
 * Shows the colleagues currently chosen in a partial-shadow popup and lets the user take them out
 * again. The list given to the constructor is the same object that the adapter renders and that
 * the handlers edit, so removals also show up in the caller's list. onCreate wires the
 * RecyclerView, the adapter and the clear button. After that, a row tap removes that one colleague
 * and the clear button removes all of them, and each removal is reported to the registered
 * OnActionListener.
 */
package com.torvetec.visitors.ui.mine.editcard.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.ColleagueEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SelectColleagueView extends PartShadowPopupView implements View.OnClickListener, OnItemClickListener {
    private OnActionListener onActionListener;
    private RecyclerView recyclerView;
    private ColleagueAdapter colleagueAdapter;
    /**
     * Starts empty, so a popup built with the one-argument constructor shows no rows and its clear
     * button does nothing.
     */
    private List<ColleagueEntity> colleagueList = new ArrayList<>();

    public SelectColleagueView(@NonNull Context context) {
        super(context);
    }

    public SelectColleagueView(@NonNull Context context, List<ColleagueEntity> colleagueList) {
        super(context);
        // Keeps the caller's list itself, not a copy, so every removal below also changes the list
        // the caller holds.
        this.colleagueList = colleagueList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is built over colleagueList, so the handlers only need to edit that list and
        // call notifyDataSetChanged.
        colleagueAdapter = new ColleagueAdapter(R.layout.item_colleague_select, colleagueList);
        colleagueAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(colleagueAdapter);
        findViewById(R.id.btnClear).setOnClickListener(this);
    }

    /**
     * Draws one chosen colleague per row: the name, plus a selected or unselected icon taken from
     * the entity's own selected flag.
     */
    public static class ColleagueAdapter extends BaseQuickAdapter<ColleagueEntity, BaseViewHolder> {

        public ColleagueAdapter(int layoutResId, @Nullable List<ColleagueEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, ColleagueEntity colleagueEntity) {
            // setGone with false leaves the index view shown.
            holder.setGone(R.id.tv_index, false);
            holder.setText(R.id.tv_name, colleagueEntity.getUsername());
            if (colleagueEntity.isSelected())
                holder.setImageResource(R.id.img_select, R.drawable.icon_selected);
            else
                holder.setImageResource(R.id.img_select, R.drawable.icon_unselect);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the clear button is wired to this handler. On an empty list nothing is cleared and
        // the listener is not called.
        if (colleagueList.size() > 0) {
            // Each entity is marked unselected before the list is emptied, so the objects, if held
            // elsewhere, no longer read as selected.
            for (int i = 0; i < colleagueList.size(); i++)
                colleagueList.get(i).setSelected(false);
            colleagueList.clear();
            colleagueAdapter.notifyDataSetChanged();
            // After a clear-all, the listener receives an empty string rather than one colleague's
            // value.
            if (onActionListener != null)
                onActionListener.onAction("");
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The reported value is read before the row is removed, because removal shifts later rows
        // down: removing position 1 of 3 moves the old position 2 to 1.
        String colleagueId = colleagueList.get(position).getMobile();
        // The flag is cleared before removal, so the removed entity is left marked unselected for
        // anyone else holding it.
        colleagueList.get(position).setSelected(false);
        colleagueList.remove(position);
        colleagueAdapter.notifyDataSetChanged();
        if (onActionListener != null)
            onActionListener.onAction(colleagueId);
    }

    /**
     * Callback for removals: one colleague's mobile value per single removal, or an empty string
     * after clear-all.
     */
    public interface OnActionListener {
        void onAction(String colleageId);
    }

    /**
     * Returns this so the call can be chained where the popup is built.
     */
    public SelectColleagueView setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_colleague;
    }
}
