/*
 * Shows share texts for a house grouped into tabs. The house bean from the intent drives the
 * tab-type request; the first tab is then checked and its word list is requested. Tapping a word
 * copies its content. Each tab's list is cached in historyMap by position once it arrives, so
 * returning to that tab fills the list from the cache instead of asking the view model again.
 * lastPos tracks the checked tab and loadingPos the pending request, and dataListEvent compares
 * the two to decide whether an arriving list is shown or only cached.
 */
package com.torvetec.visitors.ui.house.houseposter;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.ActivityShareWordsBinding;
import com.torvetec.visitors.entity.DictTypeEntity;
import com.torvetec.visitors.utils.InputUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShareWordsActivity extends BaseActivity<ActivityShareWordsBinding, HousePosterViewModel> {
    private ShareTitleAdapter titleAdapter;
    private ShareWordAdapter shareWordAdapter;
    /**
     * Read from the intent in initParam. Its id type and house id go with every type and word-list
     * request, so it must be set before initData runs.
     */
    private ShareHouseBean shareHouseBean;
    /**
     * Backs titleAdapter and is replaced as a whole when the types arrive. Its checked flags are
     * kept in step with lastPos.
     */
    private List<DictTypeEntity> titleList = new ArrayList<>();
    /**
     * Backs shareWordAdapter. Its contents are swapped in place with clear then addAll, so the
     * adapter keeps the same list object.
     */
    private List<DictTypeEntity> dataList = new ArrayList<>();
    /**
     * Word lists keyed by tab position, and a tab with an entry is served from here. For example,
     * after tabs 0 and 2 have loaded, going back to tab 0 makes no request.
     */
    private Map<Integer, List<DictTypeEntity>> historyMap = new HashMap<>();
    /**
     * Position of the checked tab. Both the tab click handler and dataListEvent depend on it.
     */
    private int lastPos;
    /**
     * Position of the tab whose word list was requested last. The view model drops an earlier
     * request, so only this tab's list can still arrive.
     */
    private int loadingPos;

    @Override
    public void initParam() {
        super.initParam();
        shareHouseBean = (ShareHouseBean) getIntent().getSerializableExtra("shareHouseBean");
    }

    @Override
    public void initData() {
        super.initData();
        titleAdapter = new ShareTitleAdapter(R.layout.item_share_title, titleList);
        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clicking the tab that is already checked does nothing, so no duplicate request
                // is sent.
                if (lastPos != position) {
                    if (lastPos >= 0) {
                        titleList.get(lastPos).setChecked(false);
                    }
                    lastPos = position;
                    titleList.get(lastPos).setChecked(true);
                    // A full refresh redraws both the old and the new tab checkbox.
                    titleAdapter.notifyDataSetChanged();
                    if (historyMap.containsKey(lastPos)) {
                        dataList.clear();
                        dataList.addAll(historyMap.get(position));
                        shareWordAdapter.notifyDataSetChanged();
                    } else {
                        // When the result arrives, dataListEvent stores it under the requested tab.
                        loadingPos = lastPos;
                        viewModel.getShareWordList(titleList.get(lastPos).getDictType(), shareHouseBean.getIdType(), shareHouseBean.getHouseId());
                    }
                }
            }
        });

        shareWordAdapter = new ShareWordAdapter(R.layout.item_share_words, dataList);
        shareWordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Copies the tapped word's content to the clipboard and confirms with a short
                // toast.
                InputUtils.copyText(ShareWordsActivity.this, dataList.get(position).getContent());
                ToastUtils.showShort("复制成功");
            }
        });
        binding.recyclerView1.setAdapter(titleAdapter);
        binding.recyclerView2.setAdapter(shareWordAdapter);
        binding.tagFlowLayout.setMaxSelectCount(1);

        // Starts the chain: the resulting typeDataEvent checks tab 0 and requests its words.
        viewModel.getShareWordType(shareHouseBean.getIdType());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.uc.typeDataEvent.observe(this, new Observer<List<DictTypeEntity>>() {
            @Override
            public void onChanged(List<DictTypeEntity> data) {
                // An empty type list leaves the tabs, positions and word list untouched and
                // requests nothing.
                if (data.size() > 0) {
                    titleList.clear();
                    titleList.addAll(data);
                    titleList.get(0).setChecked(true);
                    titleAdapter.notifyDataSetChanged();
                    // Both positions reset to 0, so the first dataListEvent is shown and also
                    // cached under tab 0.
                    lastPos = 0;
                    loadingPos = 0;
                    viewModel.getShareWordList(data.get(lastPos).getDictType(), shareHouseBean.getIdType(), shareHouseBean.getHouseId());
                }
            }
        });

        viewModel.uc.dataListEvent.observe(this, new Observer<List<DictTypeEntity>>() {
            @Override
            public void onChanged(List<DictTypeEntity> data) {
                // The list is shown only if the user is still on the requested tab. For example,
                // request tab 1 and then switch to cached tab 0: tab 1's list is stored without
                // replacing tab 0's on screen.
                if (loadingPos == lastPos) {
                    dataList.clear();
                    dataList.addAll(data);
                    shareWordAdapter.notifyDataSetChanged();
                }
                // Cached in every case, so the tab shows without a request the next time it is
                // picked.
                historyMap.put(loadingPos, data);
            }
        });

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_words;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    public class ShareWordAdapter extends BaseQuickAdapter<DictTypeEntity, BaseViewHolder> {
        public ShareWordAdapter(int layoutResId, @Nullable List<DictTypeEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, DictTypeEntity item) {
            helper.setText(R.id.tvContent, item.getContent());
        }
    }

    public class ShareTitleAdapter extends BaseQuickAdapter<DictTypeEntity, BaseViewHolder> {
        public ShareTitleAdapter(int layoutResId, @Nullable List<DictTypeEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, DictTypeEntity item) {
            // Each tab is drawn as a checkbox whose state comes from the entity's checked flag,
            // which the click handler and typeDataEvent keep in step with lastPos.
            CheckBox checkbox = helper.getView(R.id.checkbox);
            checkbox.setText(item.getDictName());
            checkbox.setChecked(item.isChecked());
        }
    }
}
