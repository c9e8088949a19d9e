/*
 * Shows a single-choice filter panel inside a DropDownMenu: a list of conditions plus, when the
 * condition allows it, a min/max number range. Picking a list row empties the range fields, and
 * typing in either range field clears the list choice, so only one source is active at a time,
 * tracked by selectPos. Confirm turns the active source into a ConditionBean, updates the tab text
 * and calls the listener. Reset clears everything and restores the tab title. The menu closes
 * after either button.
 */
package com.torvetec.visitors.widget.dropmenu.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ruffian.library.widget.RLinearLayout;
import com.torvetec.visitors.R;
import com.torvetec.visitors.adapter.AreaAdapter;
import com.torvetec.visitors.entity.ConditionBean;
import com.torvetec.visitors.entity.ConditionEntity;
import com.torvetec.visitors.widget.MyTextWatcher;
import com.torvetec.visitors.widget.dropmenu.DropDownMenu;

import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 描述：单选列表
 */
public class DropListView extends LinearLayout implements OnItemClickListener, View.OnClickListener {

    private TextView tvTitle;
    private RecyclerView recyclerView;
    private AreaAdapter areaAdapter;
    private RLinearLayout llView;
    private EditText etSmall, etMax;
    private String title;//标题
    private DropDownMenu dropDownMenu;

    /**
     * Index of the chosen list row, or -1 while the range inputs are in use or after reset; as an
     * int field it starts at 0, so confirming before any click takes row 0.
     */
    public int selectPos;

    public DropListView(Context context) {
        super(context);
        initView(context);
    }

    public DropListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DropListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only this constructor assigns title and dropDownMenu, which onClick, determineCondition and
     * the text watcher all read.
     */
    public DropListView(Context context, String title, DropDownMenu dropDownMenu) {
        super(context);
        this.title = title;
        this.dropDownMenu = dropDownMenu;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.dropdownmenu_area, this);
        tvTitle = findViewById(R.id.tv_name);
        llView = findViewById(R.id.ll_view);
        etSmall = findViewById(R.id.et_small);
        etMax = findViewById(R.id.et_max);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data; setCondition fills it through getData().
        areaAdapter = new AreaAdapter(R.layout.view_area_textview_layout, null);
        areaAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(areaAdapter);

        // One watcher serves both fields, so typing into either one drops the list selection.
        etMax.addTextChangedListener(textChangeListener);
        etSmall.addTextChangedListener(textChangeListener);

        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    /**
     * isCustom == 1 shows the range inputs and their title; any other value hides both and leaves
     * only the list.
     */
    public void setCondition(ConditionEntity entity) {
        if (entity != null) {
            int isCustom = entity.getIsCustom();//1：区间数字
            llView.setVisibility(1 == isCustom ? VISIBLE : GONE);
            tvTitle.setVisibility(1 == isCustom ? VISIBLE : GONE);

            List<ConditionBean> condition = entity.getCondition();
            // Appends to the adapter's existing data, so a second call adds the conditions again
            // after the first batch.
            areaAdapter.getData().addAll(condition);
            areaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        selectPos = position;
        areaAdapter.setSelectPos(position);
        areaAdapter.notifyDataSetChanged();

        // Clearing the fields after setting selectPos is harmless because the watcher ignores
        // empty text, so the row choice survives.
        etMax.setText("");
        etSmall.setText("");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                selectPos = -1;
                areaAdapter.setSelectPos(-1);
                areaAdapter.notifyDataSetChanged();

                dropDownMenu.setTabText(title);
                etSmall.setText("");
                etMax.setText("");

                if (selectListener != null) {
                    // Reset always reports isReset true, pos -1 and a null bean.
                    this.selectListener.select(true, -1, null);
                }
                break;
            case R.id.tv_confirm:
                ConditionBean conditionBean = determineCondition();
                // A null result means validation already showed a toast, so the listener is
                // skipped.
                if (selectListener != null && conditionBean != null) {
                    this.selectListener.select(false, selectPos, conditionBean);
                }
                break;
            default:
                break;
        }

        // Runs after both buttons, so the menu also closes when range validation failed.
        dropDownMenu.closeMenu();
    }

    //根据选中的内容，返回选中的条件
    private ConditionBean determineCondition() {
        // Range mode when selectPos is -1, list mode otherwise; returns null only when range
        // validation fails.
        ConditionBean conditionBean = null;
        if (selectPos == -1) {//区间输入
            String start = etSmall.getText().toString().trim();
            String end = etMax.getText().toString().trim();

            // Max is checked before min, so with both fields empty the user sees the max prompt.
            if (TextUtils.isEmpty(end)) {
                ToastUtils.showShort("请输入最大值！");
                return null;
            }
            if (TextUtils.isEmpty(start)) {
                ToastUtils.showShort("请输入最小值！");
                return null;
            }
            // Start must be strictly smaller: start "10" and end "5" fails, and so do "5" and "5";
            // "5" and "10" passes.
            if (Integer.valueOf(start) >= Integer.valueOf(end)) {
                ToastUtils.showShort("起始值不能大于等于结束值！");
                return null;
            }
            // A range result carries only B and E, no label, and the listener receives pos -1 for
            // it.
            conditionBean = new ConditionBean();
            conditionBean.setB(start);
            conditionBean.setE(end);

        } else {
            List<ConditionBean> data = areaAdapter.getData();
            // selectPos indexes the adapter's current data list, the same list setCondition
            // filled.
            conditionBean = data.get(selectPos);

            // 设置Tab title
            dropDownMenu.setTabText(conditionBean.getLabel());

        }
        return conditionBean;
    }

    /**
     * Keeps the two input sources exclusive from the range side.
     */
    private MyTextWatcher textChangeListener = new MyTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);

            // Empty text, including the setText("") calls in onItemClick and reset, leaves the
            // selection untouched.
            if (!TextUtils.isEmpty(s)) {
                selectPos = -1;
                // The adapter refresh and tab title restore happen only when a row was actually
                // selected.
                if (areaAdapter.getSelectPos() != -1) {
                    areaAdapter.setSelectPos(-1);
                    areaAdapter.notifyDataSetChanged();

                    dropDownMenu.setTabText(title);
                }
            }
        }
    };

    /**
     * When null, reset and confirm still update the view and close the menu but report nothing.
     */
    public OnSelectListener selectListener;

    /**
     * 设置重置或确定之后的回调
     */
    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnSelectListener {
        /**
         * @param isReset 是否为重置
         * @param pos     选中的位置，区间输入时为 -1
         * @param bean    选中的条件
         */
        void select(boolean isReset, int pos, ConditionBean bean);
    }
}
