/*
 * Shows a paged, filterable list of rental listings inside MyDropDownMenu and asks RentViewModel
 * to reload it. Each filter listener, the check boxes, searchEstate and pull-to-refresh update the
 * filter strings, reset currentPage to 0 and call getHouseList, while load-more only advances
 * currentPage. The list observer replaces the rows on page 0 and appends them otherwise, and
 * failEvent undoes a failed page step. A long click records a row, the context menu toggles its
 * collect or selected flag through the ViewModel, and collectEvent flips that flag locally.
 */
package com.torvetec.visitors.ui.house.rent;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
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
import com.torvetec.visitors.adapter.HouseRentAdapter;
import com.torvetec.visitors.databinding.FragmentRentBinding;
import com.torvetec.visitors.entity.ConditionBean;
import com.torvetec.visitors.entity.ConditionEntity;
import com.torvetec.visitors.entity.ConditionsEntity;
import com.torvetec.visitors.entity.RegionEntity;
import com.torvetec.visitors.entity.RentItemEntity;
import com.torvetec.visitors.entity.RentListEntity;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.widget.SupportPopupWindow;
import com.torvetec.visitors.widget.dropmenu.MyDropDownMenu;
import com.torvetec.visitors.widget.dropmenu.items.DropListView;
import com.torvetec.visitors.widget.dropmenu.items.DropTagView;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

import org.apache.commons.lang.StringUtils;

public class RentFragment extends BaseFragment<FragmentRentBinding, RentViewModel>
        implements OnItemClickListener, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        CompoundButton.OnCheckedChangeListener, OnItemLongClickListener {
    private HouseRentAdapter houseRentAdapter;
    //加载更多布局
    private BaseLoadMoreModule loadMoreModule;
    private MyDropDownMenu dropDownMenu;
    /**
     * Zero-based page index sent with every request. Page 0 marks a fresh list, which the list
     * observer uses to clear the old rows.
     */
    private int currentPage = 0;
    /**
     * Taken from the last response and truncated to int. It is compared with currentPage to stop
     * load-more.
     */
    private int totalPage;
    /**
     * Filter strings passed unchanged to getHouseDatas. Choosing "all" in a menu resets the
     * matching string to empty.
     */
    private String areaIds = "";
    private String decorationIds = "";
    private String ruzhuIds = "";
    private String estateName = "";
    private String selectedType = "";
    /**
     * Set to "1" or empty by onCheckedChanged from the two check boxes.
     */
    private String collectType = "";

    private String price = "";
    private String houseTypeId = "";
    private String areaId = "";

    /**
     * Set by the long click, then read by the context menu. The collectEvent observer uses
     * collectItem, the row the request was sent for.
     */
    private int collectPos;
    private RentItemEntity collectItem;
    /**
     * Either "collect" or "selected", set in onContextItemSelected. It tells the collectEvent
     * observer which flag to flip.
     */
    private String collectSelectType;
    private SupportPopupWindow contextPopupWindow;

    public static RentFragment newIntance() {
        return new RentFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rent;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The observer that consumes this response uses houseRentAdapter, which is created further
        // down in this method.
        getHouseList();

        binding.cbSc.setOnCheckedChangeListener(this);
        binding.cbJx.setOnCheckedChangeListener(this);

        dropDownMenu = binding.dropdownMenu;
        dropDownMenu.setMyDropDownMenu();
        dropDownMenu.setRegionSecodeData(Config.regionEntityList);
        initDownMenuListener();
        houseRentAdapter = new HouseRentAdapter(R.layout.item_house_rent, null);
        houseRentAdapter.setOnItemClickListener(this);
        houseRentAdapter.setOnItemLongClickListener(this);
        dropDownMenu.setContentAdapter(houseRentAdapter, new LinearLayoutManager(getContext()));
        loadMoreModule = houseRentAdapter.getLoadMoreModule();
        // With this off, a first page too short to fill the screen does not trigger onLoadMore.
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
        loadMoreModule.setOnLoadMoreListener(this);
        dropDownMenu.setOnRefreshLayout(this);
        // Conditions are fetched once and cached in Config.rentConditionsEntity by the
        // conditionsEntityEvent observer. Later instances build the menus from that cache without
        // a request.
        if (Config.rentConditionsEntity == null) {
            viewModel.getConditions();
        } else {
            initConditions(Config.rentConditionsEntity);
        }
        // Registering the list lets a long press open the context menu, because onItemLongClick
        // does not consume the press.
        registerForContextMenu(binding.dropdownMenu.rcvContent);
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.conditionsEntityEvent.observe(this, new Observer<ConditionsEntity>() {
            @Override
            public void onChanged(ConditionsEntity conditionsEntity) {
                Config.rentConditionsEntity = conditionsEntity;
                initConditions(conditionsEntity);
            }
        });
        viewModel.uc.houseRentListEvent.observe(this, new Observer<RentListEntity>() {
            @Override
            public void onChanged(RentListEntity rentListEntity) {
                // Example: totalPage 3.0 becomes 3, and with currentPage 3 the footer is switched
                // to its end state.
                double totalPageDouble = rentListEntity.getTotalPage();
                totalPage = new Double(totalPageDouble).intValue();
                List<RentItemEntity> list = rentListEntity.getList();
                List<RentItemEntity> data = houseRentAdapter.getData();
                // Page 0 comes from a refresh, a new filter or the first load. Old rows are
                // dropped and the refresh spinner stops; later pages are appended.
                if (currentPage == 0) {
                    data.clear();
                    dropDownMenu.stopRefresh();
                }
                loadMoreModule.loadMoreComplete();
                if (currentPage >= totalPage) {
                    loadMoreModule.loadMoreEnd();
                }
                // A null list still completes the load; the adapter is just redrawn unchanged.
                if (list != null) {
                    data.addAll(list);
                }
                houseRentAdapter.notifyDataSetChanged();
            }
        });

        viewModel.uc.collectEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The row is looked up with indexOf in the current data, because a refresh may
                // have replaced the list since the request. A row no longer present is ignored.
                RentItemEntity rentItemEntity = collectItem;
                int pos = houseRentAdapter.getData().indexOf(rentItemEntity);
                if (pos < 0) {
                    return;
                }
                // Flips "1" to "0" and any other value to "1" on the flag named by
                // collectSelectType. This matches the value sent in onContextItemSelected. Only
                // that row is then redrawn.
                boolean isCollect = "collect".equals(collectSelectType);
                if (isCollect) {
                    rentItemEntity.setCollectType("1".equals(rentItemEntity.getCollectType()) ? "0" : "1");
                } else {
                    rentItemEntity.setSelectedType("1".equals(rentItemEntity.getSelectedType()) ? "0" : "1");
                }
                houseRentAdapter.notifyItemChanged(pos);
            }
        });
        viewModel.uc.failEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Only a failed load-more undoes its page step, so the next scroll retries the
                // same page; for example currentPage 2 goes back to 1. Failures on page 0 just
                // stop the indicators.
                if (loadMoreModule.isLoading() && currentPage > 0) {
                    currentPage--;
                }
                dropDownMenu.stopRefresh();
                loadMoreModule.loadMoreComplete();
            }
        });
    }

    /**
     * Fills the area, rent price and house type menus. Only the decoration and move-in conditions
     * go into the "more" panel, in its first and fifth slots, with the other four slots null.
     */
    private void initConditions(ConditionsEntity rentConditionsEntity) {
        ConditionsEntity.ConditionListBean conditionList = rentConditionsEntity.getConditionList();
        dropDownMenu.areaDropListView.setCondition(conditionList.get面积());
        dropDownMenu.rentPriceDropListView.setCondition(conditionList.get租金());
        dropDownMenu.houseTypeDropTagView.setCondition(conditionList.get户型());
        ConditionEntity conditionDecoration = conditionList.get装修();
        ConditionEntity conditionRuzhu = conditionList.get入住();
        dropDownMenu.setMoreDatas(conditionDecoration, null, null, null, conditionRuzhu, null);
    }

    private void initDownMenuListener() {
        dropDownMenu.setOnRegionSelectListener(new MyDropDownMenu.OnRegionSelectListener() {
            @Override
            public void regionSelect(boolean isAll, List<RegionEntity> firstSelectRegionList, List<RegionEntity> secondSelectRegionList) {
                // Joins the id of the first first-level region with every second-level id and no
                // separator. Example: first-level "12" with second-level "34" and "56" gives
                // "123456".
                if (isAll) {
                    areaIds = "";
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (firstSelectRegionList != null && firstSelectRegionList.size() > 0) {
                        stringBuilder.append(firstSelectRegionList.get(0).getId());
                    }
                    if (secondSelectRegionList != null && secondSelectRegionList.size() > 0) {
                        for (RegionEntity regionEntity : secondSelectRegionList) {
                            stringBuilder.append(regionEntity.getId());
                        }
                    }
                    areaIds = stringBuilder.toString();
                }
                currentPage = 0;
                getHouseList();
            }
        });
        dropDownMenu.areaDropListView.setSelectListener(new DropListView.OnSelectListener() {
            @Override
            public void select(boolean isAll, int position, ConditionBean conditionBean) {
                if (isAll) {
                    areaId = "";
                } else {
                    // A list position is sent as the bean's own param. Position -1 builds the
                    // value from the bean's B and E bounds instead, e.g. B 50 and E 90 give
                    // "bae50eae90".
                    if (position != -1) {
                        areaId = conditionBean.getParam();
                    } else {
                        areaId = "bae" + conditionBean.getB() + "eae" + conditionBean.getE();
                    }
                }
                currentPage = 0;
                getHouseList();
            }
        });
        dropDownMenu.rentPriceDropListView.setSelectListener(new DropListView.OnSelectListener() {
            @Override
            public void select(boolean isAll, int position, ConditionBean conditionBean) {
                if (isAll) {
                    price = "";
                } else {
                    // The same scheme with other markers: B 1000 and E 3000 give "btp1000etp3000".
                    if (position != -1) {
                        price = conditionBean.getParam();
                    } else {
                        price = "btp" + conditionBean.getB() + "etp" + conditionBean.getE();
                    }
                }
                currentPage = 0;
                getHouseList();
            }
        });
        dropDownMenu.houseTypeDropTagView.setSelectListener(new DropTagView.OnSelectListener() {
            @Override
            public void select(List<String> positionList) {
                // A null list clears the filter; otherwise the selected tag strings are
                // concatenated with no separator.
                if (positionList == null) {
                    houseTypeId = "";
                } else {
                    houseTypeId = StringUtils.join(positionList, "");
                }
                currentPage = 0;
                getHouseList();
            }
        });
        dropDownMenu.setMoreSelectListener(new MyDropDownMenu.OnMoreSelectListener() {
            @Override
            public void select(List<String> postionList1, List<String> positionList2, List<String> positionList3, List<String> positionList4, List<String> positionList5, List<String> positionList6) {
                // Only the first and fifth lists are read, matching the decoration and move-in
                // slots filled in initConditions.
                decorationIds = StringUtils.join(postionList1, "");
                ruzhuIds = StringUtils.join(positionList5, "");
                currentPage = 0;
                getHouseList();
            }
        });
    }

    private void getHouseList() {
        // Every call carries all filters plus currentPage, so each request reflects the whole
        // current selection.
        viewModel.getHouseDatas(currentPage, areaIds, areaId, price, houseTypeId, decorationIds, ruzhuIds, estateName, selectedType, collectType);
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the check. Example: totalPage 3 and currentPage 3 give 4,
        // which exceeds 3, so the footer ends and no request is sent.
        currentPage++;
        if (currentPage > totalPage) {
            loadMoreModule.loadMoreEnd();
            return;
        }
        getHouseList();
    }

    @Override
    public void onRefresh() {
        // Resets to the first page with the current filters, so the list observer clears the rows.
        currentPage = 0;
        getHouseList();
    }

    public void searchEstate(String estateName) {
        this.estateName = estateName;
        currentPage = 0;
        getHouseList();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Bundle bundle = new Bundle();
        // The "tt_applet" source makes RentDetailViewModel load the listing through getRentDetail.
        bundle.putString("houseId", houseRentAdapter.getData().get(position).getId());
        bundle.putString("source", "tt_applet");
        startActivity(RentDetailActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Only records the row. Returning false leaves the press unconsumed, so the registered
        // context menu opens next and reads collectPos.
        collectPos = position;
        return false;
    }

    //筛选收藏和精选
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both boxes are re-read whichever one changed, so each request carries the pair. "1"
        // turns that filter on, and empty turns it off.
        collectType = binding.cbSc.isChecked() ? "1" : "";
        selectedType = binding.cbJx.isChecked() ? "1" : "";
        currentPage = 0;
        getHouseList();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getActivity().getMenuInflater().inflate(R.menu.house_menu, menu);
        RentItemEntity rentItemEntity = houseRentAdapter.getData().get(collectPos);
        // Each title offers the opposite of the row's current state. A row whose collect type is
        // "1" gets the un-collect title, any other value gets the collect title.
        String menuItem1CollectType = "1".equals(rentItemEntity.getCollectType()) ? "0" : "1";
        String menuItem1SelectedType = "1".equals(rentItemEntity.getSelectedType()) ? "0" : "1";
        menu.getItem(0).setTitle("1".equals(menuItem1CollectType) ? "收藏" : "取消收藏");
        menu.getItem(1).setTitle("1".equals(menuItem1SelectedType) ? "精选" : "取消精选");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        RentItemEntity rentItemEntity = houseRentAdapter.getData().get(collectPos);
        // The value to send is the opposite of the current flag, computed the same way as the
        // titles, so the request matches what the menu offered.
        String menuItem1CollectType = "1".equals(rentItemEntity.getCollectType()) ? "0" : "1";
        String menuItem1SelectedType = "1".equals(rentItemEntity.getSelectedType()) ? "0" : "1";
        // Stored before the request so that the collectEvent observer updates this exact row even
        // if collectPos changes in the meantime.
        collectItem = rentItemEntity;
        switch (item.getItemId()) {
            case R.id.context_menu_item1:
                collectSelectType = "collect";
                viewModel.collectHouse(collectSelectType, menuItem1CollectType, rentItemEntity.getId());
                // Closes the popup if one is showing, after the request has been sent.
                if (contextPopupWindow != null && contextPopupWindow.isShowing()) {
                    contextPopupWindow.dismiss();
                }
                break;
            case R.id.context_menu_item2:
                collectSelectType = "selected";
                viewModel.collectHouse(collectSelectType, menuItem1SelectedType, rentItemEntity.getId());
                if (contextPopupWindow != null && contextPopupWindow.isShowing()) {
                    contextPopupWindow.dismiss();
                }
                break;
        }
        return super.onContextItemSelected(item);
    }
}
