/*
 * Shows a paged list of new houses with a drop-down filter menu, a keyword search, two check boxes
 * and a long-press context menu for toggling a row's collected or selected flag. Each filter lives
 * in a String field here; every change resets currentPage to 0 and calls getHouseList, which hands
 * all of them to NewHouseViewModel.getHouseDatas. Responses come back through the view model's uc
 * events: a page-0 result replaces the adapter data, later pages are appended, and failEvent
 * undoes a failed load-more step. Filter options are cached in Config.newConditionsEntity and
 * fetched only while that cache is null.
 */
package com.torvetec.visitors.ui.house.newhouse;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.adapter.NewHouseAdapter;
import com.torvetec.visitors.databinding.FragmentNewHouseBinding;
import com.torvetec.visitors.entity.ConditionBean;
import com.torvetec.visitors.entity.ConditionEntity;
import com.torvetec.visitors.entity.ConditionsEntity;
import com.torvetec.visitors.entity.NewHouseItemEntity;
import com.torvetec.visitors.entity.NewHouseListEntity;
import com.torvetec.visitors.entity.RegionEntity;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.widget.SupportPopupWindow;
import com.torvetec.visitors.widget.dropmenu.MyDropDownMenu;
import com.torvetec.visitors.widget.dropmenu.items.DropListView;
import com.torvetec.visitors.widget.dropmenu.items.DropTagView;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

import org.apache.commons.lang.StringUtils;

public class NewHouseFragment extends BaseFragment<FragmentNewHouseBinding, NewHouseViewModel>
        implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener
        , OnItemClickListener, CompoundButton.OnCheckedChangeListener, OnItemLongClickListener {

    private MyDropDownMenu dropDownMenu;
    private NewHouseAdapter newHouseAdapter;
    private BaseLoadMoreModule loadMoreModule;

    /**
     * Zero-based page index sent as "index"; 0 means the next result replaces the list rather than
     * extending it.
     */
    private int currentPage = 0;
    /**
     * Set from each list response and compared with currentPage to decide when load-more ends.
     */
    private int totalPage;

    /**
     * An empty string means that filter is not applied; these values are sent as they are with
     * each list request.
     */
    private String areaIds = "";
    private String averagePriceId = "";
    private String usetoId = "";
    private String decorationId = "";
    private String featureIds = "";
    private String estateName = "";
    private String selectedType = "";
    private String collectType = "";

    /**
     * Which flag the pending context-menu request toggles ("collect" or "selected"); read by the
     * collectEvent observer together with collectItem.
     */
    private String collectSelectType;
    private SupportPopupWindow contextPopupWindow;
    /**
     * Row index recorded on long press and used by both context-menu callbacks to find the item.
     */
    private int collectPos;
    private NewHouseItemEntity collectItem;

    public static NewHouseFragment newIntance() {
        return new NewHouseFragment();
    }

    @Override
    public void initData() {
        super.initData();
        getHouseList();
        binding.cbSc.setOnCheckedChangeListener(this);
        binding.cbJx.setOnCheckedChangeListener(this);
        dropDownMenu = binding.dropdownMenu;
        dropDownMenu.setMyDropDownMenu();
        dropDownMenu.setRegionSecodeData(Config.regionEntityList);
        initDownMenuListener();
        newHouseAdapter = new NewHouseAdapter(R.layout.item_house_new, null);
        newHouseAdapter.setOnItemClickListener(this);
        newHouseAdapter.setOnItemLongClickListener(this);
        dropDownMenu.setContentAdapter(newHouseAdapter, new LinearLayoutManager(getContext()));
        loadMoreModule = newHouseAdapter.getLoadMoreModule();
        // Load-more is not triggered when the first page does not fill the screen.
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
        loadMoreModule.setOnLoadMoreListener(this);
        dropDownMenu.setOnRefreshLayout(this);
        //获取下拉筛选项
        if (Config.newConditionsEntity == null) {
            // With no cached conditions they are requested; the conditionsEntityEvent observer
            // stores the result in Config.newConditionsEntity and fills the menu.
            viewModel.getConditions();
        } else {
            // Options from an earlier load are reused without a request.
            initConditions(Config.newConditionsEntity);
        }
        // Long-pressing a row opens house_menu through onCreateContextMenu.
        registerForContextMenu(binding.dropdownMenu.rcvContent);
    }


    @Override
    public void initViewObservable() {
        viewModel.uc.conditionsEntityEvent.observe(this, new Observer<ConditionsEntity>() {
            @Override
            public void onChanged(ConditionsEntity entity) {
                // Caching here lets later instances of this fragment skip the conditions request.
                Config.newConditionsEntity = entity;
                initConditions(entity);
            }
        });
        viewModel.uc.newHouseListEvent.observe(this, new Observer<NewHouseListEntity>() {
            @Override
            public void onChanged(NewHouseListEntity comFilterEntity) {
                // The page count is converted through Double and truncated to an int.
                totalPage = new Double(comFilterEntity.getTotalPage()).intValue();
                List<NewHouseItemEntity> itemEntities = comFilterEntity.getList();
                List<NewHouseItemEntity> list = newHouseAdapter.getData();
                // A page-0 response comes from a refresh, search or filter change, so old rows are
                // dropped and the pull-to-refresh spinner is stopped.
                if (currentPage == 0) {
                    list.clear();
                    dropDownMenu.stopRefresh();
                }
                loadMoreModule.loadMoreComplete();
                // Example: with totalPage 3, the response for page 3 meets this test and load-more
                // is ended.
                if (currentPage >= totalPage) {
                    loadMoreModule.loadMoreEnd();
                }
                if (itemEntities != null) {
                    list.addAll(itemEntities);
                }
                newHouseAdapter.notifyDataSetChanged();
            }
        });
        viewModel.uc.collectEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // collectItem and collectSelectType were captured when the menu item was picked.
                // The matching flag is flipped locally only after the server reports success, so
                // rows stay as they were on failure.
                NewHouseItemEntity itemEntity = collectItem;
                // indexOf finds the row again by equality because the list may have changed since
                // the menu was opened; if the item is gone, nothing is updated.
                int pos = newHouseAdapter.getData().indexOf(itemEntity);
                if (pos < 0) {
                    return;
                }
                if ("collect".equals(collectSelectType)) {
                    String collectType = "1".equals(itemEntity.getCollectType()) ? "0" : "1";
                    itemEntity.setCollectType(collectType);
                } else {
                    String selType = "1".equals(itemEntity.getSelectedType()) ? "0" : "1";
                    itemEntity.setSelectedType(selType);
                }
                newHouseAdapter.notifyItemChanged(pos);
            }
        });
        //网络请求失败
        viewModel.uc.failEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                dropDownMenu.stopRefresh();
                // Only a failed load-more is rolled back: if page 2 fails, currentPage returns to
                // 1 so the next onLoadMore asks for page 2 again; a failed page-0 request leaves
                // it at 0.
                if (loadMoreModule.isLoading() && currentPage > 0) {
                    currentPage--;
                }
                loadMoreModule.loadMoreComplete();
            }
        });
    }

    /**
     * Fills the price list, the use and decoration tag views, and only the feature section of the
     * "more" menu; the other five sections there get null.
     */
    private void initConditions(ConditionsEntity entity) {
        ConditionsEntity.ConditionListBean conditionList = entity.getConditionList();
        dropDownMenu.averagePriceDropListView.setCondition(conditionList.get均价());
        dropDownMenu.useToDropTagView.setCondition(conditionList.get用途());
        dropDownMenu.decorationDropTagView.setCondition(conditionList.get装修());
        ConditionEntity tsEntity = conditionList.get特色();
        dropDownMenu.setMoreDatas(null, null, null, null, null, tsEntity);
    }

    private void initDownMenuListener() {
        dropDownMenu.setOnRegionSelectListener(new MyDropDownMenu.OnRegionSelectListener() {
            /**
             *
             * @param isClear 是否清空
             * @param levelOne 一级区域
             * @param levelTwo 二级区域
             */
            @Override
            public void regionSelect(boolean isClear, List<RegionEntity> levelOne, List<RegionEntity> levelTwo) {
                if (isClear) {
                    areaIds = "";
                } else {
                    // Level one contributes only its first entry's id, then every level-two id is
                    // appended with no separator, so ids "10" then "11" and "12" give "101112".
                    StringBuilder sb = new StringBuilder();
                    if (levelOne != null && levelOne.size() > 0) {
                        RegionEntity regionEntity = levelOne.get(0);
                        sb.append(regionEntity.getId());
                    }
                    if (levelTwo != null && levelTwo.size() > 0) {
                        for (RegionEntity leveltwo : levelTwo) {
                            sb.append(leveltwo.getId());
                        }
                    }
                    areaIds = sb.toString();
                }
                currentPage = 0;
                getHouseList();
            }
        });
        dropDownMenu.averagePriceDropListView.setSelectListener(new DropListView.OnSelectListener() {
            @Override
            public void select(boolean isClear, int pos, ConditionBean item) {
                if (isClear) {
                    averagePriceId = "";
                } else {
                    // pos -1 means a custom range rather than a listed option; its bounds become
                    // "bap" + b + "eap" + e, so b 100 and e 200 give "bap100eap200".
                    if (pos != -1) {
                        averagePriceId = item.getParam();
                    } else {
                        averagePriceId = "bap" + item.getB() + "eap" + item.getE();
                    }
                }
                currentPage = 0;
                getHouseList();
            }
        });
        dropDownMenu.useToDropTagView.setSelectListener(new DropTagView.OnSelectListener() {
            @Override
            public void select(List<String> params) {
                // A null list clears the filter; otherwise the chosen params are joined with no
                // separator and later concatenated into the request's predicate.
                if (params == null) {
                    usetoId = "";
                } else {
                    usetoId = StringUtils.join(params, "");
                }
                currentPage = 0;
                getHouseList();
            }
        });
        dropDownMenu.decorationDropTagView.setSelectListener(new DropTagView.OnSelectListener() {
            @Override
            public void select(List<String> params) {
                if (params == null) {
                    decorationId = "";
                } else {
                    decorationId = StringUtils.join(params, "");
                }
                currentPage = 0;
                getHouseList();
            }
        });
        dropDownMenu.setMoreSelectListener(new MyDropDownMenu.OnMoreSelectListener() {
            @Override
            public void select(List<String> directionList, List<String> roomList, List<String> priceList,
                               List<String> moreList, List<String> ageList, List<String> tsList) {
                // Only the feature list is used; the other lists the menu passes are ignored.
                featureIds = StringUtils.join(tsList, "");
                currentPage = 0;
                getHouseList();
            }
        });
    }

    private void getHouseList() {
        viewModel.getHouseDatas(currentPage, areaIds, averagePriceId, usetoId, decorationId, featureIds, estateName,
                selectedType, collectType);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the check, so with totalPage 3 a call at page 3 moves to 4,
        // exceeds it and ends loading without a request.
        currentPage++;
        if (currentPage > totalPage) {
            loadMoreModule.loadMoreEnd();
            return;
        }
        getHouseList();
    }

    @Override
    public void onRefresh() {
        currentPage = 0;
        getHouseList();
    }

    /**
     * Entry point for keyword search; the keyword is sent as "kw", replaces any earlier one, and
     * the list restarts from page 0.
     */
    public void searchEstate(String estate) {
        estateName = estate;
        currentPage = 0;
        getHouseList();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        NewHouseItemEntity itemEntity = (NewHouseItemEntity) newHouseAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("houseId", itemEntity.getId());
        // "tt_applet" is the value NewHouseDetailViewModel.getHouseDetail tests to choose
        // getNewHouseDetail.
        bundle.putString("source", "tt_applet");
        startContainerActivity(NewHouseDetailFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_new_house;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Only the position is recorded; returning false leaves the long press unconsumed so the
        // registered context menu can open for this row.
        collectPos = position;
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both boxes are read whichever one changed; a checked box sends "1", and an unchecked one
        // sends "" so that filter is dropped.
        collectType = binding.cbSc.isChecked() ? "1" : "";
        selectedType = binding.cbJx.isChecked() ? "1" : "";
        currentPage = 0;
        getHouseList();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.house_menu, menu);
        NewHouseItemEntity itemEntity = newHouseAdapter.getData().get(collectPos);
        // The target value is the opposite of the row's current one: "1" becomes "0", and anything
        // else, null included, becomes "1". The titles show the action choosing the item would
        // perform, and getItem(0) and getItem(1) expect house_menu to list the collect item before
        // the selected item.
        String collectType = "1".equals(itemEntity.getCollectType()) ? "0" : "1";
        String selectedType = "1".equals(itemEntity.getSelectedType()) ? "0" : "1";
        menu.getItem(0).setTitle("1".equals(collectType) ? "收藏" : "取消收藏");
        menu.getItem(1).setTitle("1".equals(selectedType) ? "精选" : "取消精选");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        NewHouseItemEntity itemEntity = newHouseAdapter.getData().get(collectPos);
        String collectType = "1".equals(itemEntity.getCollectType()) ? "0" : "1";
        String selectedType = "1".equals(itemEntity.getSelectedType()) ? "0" : "1";
        // The item and the chosen action are kept so the collectEvent observer can flip the right
        // flag after success; the row's own values stay unchanged until then.
        collectItem = itemEntity;
        switch (item.getItemId()) {
            case R.id.context_menu_item1:
                collectSelectType = "collect";
                viewModel.collectHouse(collectSelectType, collectType, itemEntity.getId());
                if (contextPopupWindow != null
                        && contextPopupWindow.isShowing()) {
                    contextPopupWindow.dismiss();
                }
                break;
            case R.id.context_menu_item2:
                collectSelectType = "selected";
                viewModel.collectHouse(collectSelectType, selectedType, itemEntity.getId());
                if (contextPopupWindow != null
                        && contextPopupWindow.isShowing()) {
                    contextPopupWindow.dismiss();
                }
                break;
        }
        return super.onContextItemSelected(item);
    }
}
