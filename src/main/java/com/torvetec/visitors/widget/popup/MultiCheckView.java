/*
 * Shows a bottom popup where the user ticks any number of DictEntity rows, optionally capped by a
 * maximum. A row counts as selected when its status is "1", and that flag, stored on the entities
 * themselves, is the only selection state: the adapter draws it, item clicks toggle it, the clear
 * button resets it and the OK button reads it. The builder-style setters must run before the popup
 * is created, because onCreate reads the title and binds dictList once. OK reports the chosen
 * indices, ids and names, then dismisses.
 */
package com.torvetec.visitors.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.DictEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class MultiCheckView extends BottomPopupView implements View.OnClickListener, OnItemClickListener {

    private MultiCheckAdapter multiCheckAdapter;
    /**
     * The adapter is built on this same list object, so setData and status changes show after a
     * notify.
     */
    private List<DictEntity> dictList = new ArrayList<>();
    private String title;
    /**
     * Any value of 0 or below, including the default -1, means no limit.
     */
    private int maxSelectNum = -1;
    private OnSelectListener onSelectListener;

    public MultiCheckView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_multi_check_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tvTitle);
        // The title is read only here, so setTitle has to be called before the popup is created.
        tvTitle.setText(title);
        VerticalRecyclerView rv = findViewById(R.id.recyclerView);
        multiCheckAdapter = new MultiCheckAdapter(R.layout.item_multi_check_bottom, dictList);
        rv.setAdapter(multiCheckAdapter);
        multiCheckAdapter.setOnItemClickListener(this);

        findViewById(R.id.btnEmpty).setOnClickListener(this);
        findViewById(R.id.btnOk).setOnClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Deselecting always works; only a new selection is checked against the limit.
        if ("1".equals(dictList.get(position).getStatus())) {
            dictList.get(position).setStatus("0");
            adapter.notifyDataSetChanged();
        } else {
            if (checkMaxNum()) {
                dictList.get(position).setStatus("1");
                adapter.notifyDataSetChanged();
            } else {
                // Formats the limit into the message, e.g. a limit of 3 reads as 3.
                ToastUtils.showShort(String.format("最多只能选%s个", maxSelectNum));
            }
        }
    }

    /**
     * 判断是否还能继续选择（未达到最大选择数量）
     */
    private boolean checkMaxNum() {
        // Counts rows with status "1": with a limit of 3 and 3 already ticked, 3 < 3 is false and
        // the click is refused.
        boolean result = true;
        if (maxSelectNum > 0) {
            int count = 0;
            for (int i = 0; i < dictList.size(); i++) {
                if ("1".equals(dictList.get(i).getStatus())) {
                    count++;
                }
            }
            result = count < maxSelectNum;
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnEmpty:
                // Clear unticks every row but keeps the popup open and does not call the listener.
                for (int i = 0; i < dictList.size(); i++) {
                    dictList.get(i).setStatus("0");
                }
                multiCheckAdapter.notifyDataSetChanged();
                break;
            case R.id.btnOk:
                // 遍历 dictList
                Set<Integer> selectList = new HashSet<>();
                List<String> selectIds = new ArrayList<>();
                List<String> selectNames = new ArrayList<>();
                for (int i = 0; i < dictList.size(); i++) {
                    if ("1".equals(dictList.get(i).getStatus())) {
                        // 选中的数据
                        selectList.add(i);
                        selectIds.add(dictList.get(i).getDictId());
                        selectNames.add(dictList.get(i).getDictName());
                    }
                }
                if (onSelectListener != null) {
                    onSelectListener.onSelect(selectList, selectIds, selectNames);
                }
                // Dismisses even when no listener is set.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 设置标题
     *
     * @param title
     * @return
     */
    public MultiCheckView setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 设置最大可选择数量
     *
     * @param maxSelectNum
     * @return
     */
    public MultiCheckView setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * 设置监听器
     *
     * @param onSelectListener
     * @return
     */
    public MultiCheckView setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }

    /**
     * 设置数据和默认选择的数据
     *
     * @param dataList
     * @param selectSet
     * @return
     */
    public MultiCheckView setData(List<DictEntity> dataList, Set<Integer> selectSet) {
        // dictList is emptied and refilled with the caller's entity objects.
        dictList.clear();
        dictList.addAll(dataList);
        if (selectSet != null) {
            for (Integer index : selectSet) {
                // Marks the caller's entities, which are the same objects now in dictList; rows
                // not in selectSet keep whatever status they already carried, and each index must
                // be within dataList.
                dataList.get(index).setStatus("1");
            }
        }
        return this;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 60% of the window height, e.g. 2000 px gives 1200 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }

    public interface OnSelectListener {
        void onSelect(Set<Integer> selectList, List<String> selectIds, List<String> selectNames);
    }

    public class MultiCheckAdapter extends BaseQuickAdapter<DictEntity, BaseViewHolder> {

        public MultiCheckAdapter(int layoutResId, @Nullable List<DictEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, DictEntity dictEntity) {
            baseViewHolder.setText(R.id.textview, dictEntity.getDictName());
            ImageView imageView = baseViewHolder.getView(R.id.imageView);
            // The icon's selected state mirrors status "1", which is how ticked rows are drawn.
            imageView.setSelected("1".equals(dictEntity.getStatus()));
        }
    }
}
