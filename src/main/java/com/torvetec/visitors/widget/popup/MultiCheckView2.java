/*
 * Shows a bottom popup with two linked single-choice lists of DictEntity rows, each row marked
 * selected by status "1". Choosing a first-level row marks it, remembers it in lastPos and reports
 * it through onSelectListener; setData2 then replaces the second list, whose choice is tracked in
 * lastPos2. OK needs a second-level choice and reports it through onSelectListener2 with a label
 * joining both names. setData and setTitle belong before the popup is created, while setData2
 * needs the adapters that onCreate builds.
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
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 描述：两级单选，地铁线路及站点
 */
public class MultiCheckView2 extends BottomPopupView implements View.OnClickListener {

    private CheckAdapter checkAdapter;
    private MultiCheckAdapter checkAdapter2;
    private List<DictEntity> dictList = new ArrayList<>();
    private List<DictEntity> dictList2 = new ArrayList<>();

    private String title;
    /**
     * onSelectListener fires when the first-level choice changes; onSelectListener2 fires on OK.
     */
    private OnSelectListener onSelectListener, onSelectListener2;

    /**
     * -1 means nothing chosen; setData sets both to -1, before that they hold the int default 0.
     */
    private int lastPos;
    private int lastPos2;

    public MultiCheckView2(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getPopupHeight() {
        // Sets the popup to 60% of the window height, the same value getMaxHeight returns.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.6f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_multi_check_bottom2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        VerticalRecyclerView rv = findViewById(R.id.recyclerView);
        checkAdapter = new CheckAdapter(R.layout.item_multi_check_bottom, dictList);
        rv.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the row that is already chosen does nothing, so the listener is not
                // called again.
                if (position != lastPos) {
                    // The -1 guard skips unmarking when nothing was chosen yet.
                    if (lastPos >= 0) {
                        dictList.get(lastPos).setStatus("0");
                    }
                    dictList.get(position).setStatus("1");
                    lastPos = position;
                    adapter.notifyDataSetChanged();

                    if (onSelectListener != null) {
                        String dictId = dictList.get(position).getDictId();
                        String dictName = dictList.get(position).getDictName();
                        // Reports the new first-level row's position, id and name; setData2 is
                        // what replaces the second list.
                        onSelectListener.onSelect(position, dictId, dictName);
                    }
                }
            }
        });

        rv = findViewById(R.id.recyclerView2);
        checkAdapter2 = new MultiCheckAdapter(R.layout.item_multi_check_bottom, dictList2);
        rv.setAdapter(checkAdapter2);
        checkAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The second list is single-choice too, and tapping the chosen row again does not
                // unmark it.
                if (position != lastPos2) {
                    if (lastPos2 >= 0) {
                        dictList2.get(lastPos2).setStatus("0");
                    }
                    dictList2.get(position).setStatus("1");
                    lastPos2 = position;
                    adapter.notifyDataSetChanged();
                }
            }
        });

        findViewById(R.id.btnEmpty).setOnClickListener(this);
        findViewById(R.id.btnOk).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnEmpty:
                // Clear unmarks the first-level row, resets both positions and empties the second
                // list; the popup stays open and no listener is called.
                if (lastPos >= 0) {
                    dictList.get(lastPos).setStatus("0");
                }
                lastPos = -1;
                lastPos2 = -1;
                dictList2.clear();
                checkAdapter.notifyDataSetChanged();
                checkAdapter2.notifyDataSetChanged();
                break;
            case R.id.btnOk:
                // OK without a second-level choice only shows a toast and keeps the popup open.
                if (lastPos2 >= 0) {
                    String dictId = dictList2.get(lastPos2).getDictId();
                    String dictName = dictList2.get(lastPos2).getDictName();
                    String label = dictList.get(lastPos).getDictName() + "," + dictName;
                    if (onSelectListener2 != null) {
                        onSelectListener2.onSelect(lastPos2, dictId, label);
                    }
                    dismiss();
                } else {
                    ToastUtils.showShort("请选择地铁站点");
                }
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
    public MultiCheckView2 setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 设置监听器
     *
     * @param onSelectListener
     * @return
     */
    public MultiCheckView2 setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }

    public MultiCheckView2 setOnSelectListener2(OnSelectListener onSelectListener2) {
        this.onSelectListener2 = onSelectListener2;
        return this;
    }

    /**
     * 设置列表数据
     *
     * @param dataList
     * @return
     */
    public MultiCheckView2 setData(List<DictEntity> dataList) {
        // Resets both positions but leaves the second list and both adapters untouched.
        lastPos = -1;
        lastPos2 = -1;
        dictList.clear();
        dictList.addAll(dataList);
        return this;
    }

    /**
     * 设置第二级列表数据
     *
     * @param dataList
     * @return
     */
    public MultiCheckView2 setData2(List<DictEntity> dataList) {
        // checkAdapter2 is created in onCreate, so this can only run once the popup has been
        // created, e.g. from onSelectListener.
        lastPos2 = -1;
        dictList2.clear();
        dictList2.addAll(dataList);
        // Notifies right away because the second list usually changes while the popup is showing.
        checkAdapter2.notifyDataSetChanged();
        return this;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }

    public interface OnSelectListener {
        void onSelect(int pos, String id, String name);
    }

    /**
     * Both adapters bind rows the same way: the name as text and status "1" as the icon's selected
     * state.
     */
    public class CheckAdapter extends BaseQuickAdapter<DictEntity, BaseViewHolder> {

        public CheckAdapter(int layoutResId, @Nullable List<DictEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, DictEntity dictEntity) {
            baseViewHolder.setText(R.id.textview, dictEntity.getDictName());
            ImageView imageView = baseViewHolder.getView(R.id.imageView);
            imageView.setSelected("1".equals(dictEntity.getStatus()));
        }
    }

    public class MultiCheckAdapter extends BaseQuickAdapter<DictEntity, BaseViewHolder> {

        public MultiCheckAdapter(int layoutResId, @Nullable List<DictEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, DictEntity dictEntity) {
            baseViewHolder.setText(R.id.textview, dictEntity.getDictName());
            ImageView imageView = baseViewHolder.getView(R.id.imageView);
            imageView.setSelected("1".equals(dictEntity.getStatus()));
        }
    }
}
