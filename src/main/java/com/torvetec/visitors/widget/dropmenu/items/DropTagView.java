/*
 * Shows a multi-choice tag panel inside a DropDownMenu. setCondition keeps the condition list and
 * feeds its labels, in the same order, to a TagFlowLayout, so a tag's position is also its index
 * into that list. onSelected records the latest set of chosen positions, and confirm maps them to
 * each condition's param before calling the listener; reset refreshes the tags, empties the set
 * and reports null. The menu closes after either button.
 */
package com.torvetec.visitors.widget.dropmenu.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torvetec.visitors.R;
import com.torvetec.visitors.adapter.TagFlowAdapter;
import com.torvetec.visitors.entity.ConditionBean;
import com.torvetec.visitors.entity.ConditionEntity;
import com.torvetec.visitors.widget.dropmenu.DropDownMenu;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 描述：多选
 */
public class DropTagView extends LinearLayout implements View.OnClickListener, TagFlowLayout.OnSelectListener {

    private TextView tvTitle;
    private TagFlowLayout tagFlowLayout;
    private String title;
    private Context mContext;
    private DropDownMenu dropDownMenu;
    private List<ConditionBean> conditionBeanList;

    /**
     * Positions reported by the tag layout; stays null until the first onSelected call.
     */
    public Set<Integer> selectPosSet;

    public DropTagView(Context context) {
        super(context);
        initView(context);
    }

    public DropTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DropTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only this constructor sets title and dropDownMenu and shows the title text.
     */
    public DropTagView(Context context, String title, DropDownMenu dropDownMenu) {
        super(context);
        this.title = title;
        this.dropDownMenu = dropDownMenu;

        initView(context);
        tvTitle.setText(title);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.dropdownmenu_house_type, this);
        tvTitle = findViewById(R.id.tvTitle);
        tagFlowLayout = findViewById(R.id.tag_flow_layout);

        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    public void setCondition(ConditionEntity entity) {
        if (entity != null) {
            // Kept so confirmed positions can be turned back into params later.
            conditionBeanList = entity.getCondition();
            ArrayList<String> strings = fromatDatas(conditionBeanList);

            new TagFlowAdapter.Builder()
                    .setFlowLayout(tagFlowLayout)
                    .setContext(mContext)
                    .setDatas(strings)
                    .setAdapter(this);

        }
    }

    //格式化数据
    private ArrayList<String> fromatDatas(List<ConditionBean> list) {
        ArrayList<String> contents = new ArrayList<>();
        // A null condition list gives an empty label list instead of failing.
        if (list != null) {
            for (ConditionBean bean : list) {
                contents.add(bean.getLabel());
            }
        }
        return contents;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        // Stores the reported set itself, so reset's clear() empties that same object.
        this.selectPosSet = selectPosSet;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // The tag adapter refreshes its tags before the stored positions are emptied.
                tagFlowLayout.getAdapter().notifyDataChanged();

                if (selectPosSet != null) {
                    selectPosSet.clear();
                }
                if (selectListener != null) {
                    // Reset reports null, while confirm with nothing chosen reports an empty list,
                    // so the listener can tell them apart.
                    this.selectListener.select(null);
                }
                break;
            case R.id.tv_confirm:
                List<String> selectList = getSelectIdList();
                if (selectListener != null) {
                    this.selectListener.select(selectList);
                }
                break;
            default:
                break;
        }

        // Closes the menu after both buttons, whether or not a listener is set.
        dropDownMenu.closeMenu();
    }

    private List<String> getSelectIdList() {
        List<String> selectIds = new ArrayList<>();
        // Result order follows the Set's iteration order; with no selection or no conditions the
        // list is empty.
        if (selectPosSet != null && conditionBeanList != null) {
            for (Integer integer : selectPosSet) {
                // Position i is valid here because the labels were built from conditionBeanList in
                // the same order.
                selectIds.add(conditionBeanList.get(integer).getParam());
            }
        }
        return selectIds;
    }

    public OnSelectListener selectListener;

    /**
     * 确定之后，取得的条件集合
     */
    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnSelectListener {
        /**
         * @param ids 选中的参数集合，重置时为 null
         */
        void select(List<String> ids);
    }
}
