/*
 * Shows a paged, filterable list of second-hand houses inside a drop-down filter menu and lets the
 * user collect or feature rows by long press. Each filter listener, the search entry point,
 * pull-to-refresh and the two checkboxes write a field, reset currentPage to 0 and call
 * getHouseList, which sends every filter field to the view model in one call. Results return
 * through houseSellListEvent, replacing the list on page 0 and appending otherwise, while
 * failEvent rolls back a failed page. A long press records the row, the context menu sends the
 * toggle request, and collectEvent flips the stored flag locally.
 */
package com.torvetec.visitors.ui.house.sell;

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
import com.torvetec.visitors.adapter.HouseSellAdapter;
import com.torvetec.visitors.databinding.FragmentSellBinding;
import com.torvetec.visitors.entity.ConditionBean;
import com.torvetec.visitors.entity.ConditionEntity;
import com.torvetec.visitors.entity.ConditionsEntity;
import com.torvetec.visitors.entity.HouseItemEntity;
import com.torvetec.visitors.entity.HouseListEntity;
import com.torvetec.visitors.entity.RegionEntity;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.widget.SupportPopupWindow;
import com.torvetec.visitors.widget.dropmenu.MyDropDownMenu;
import com.torvetec.visitors.widget.dropmenu.items.DropListView;
import com.torvetec.visitors.widget.dropmenu.items.DropTagView;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

import org.apache.commons.lang.StringUtils;

public class SellFragment extends BaseFragment<FragmentSellBinding, SellViewModel> implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnItemClickListener,CompoundButton.OnCheckedChangeListener, OnItemLongClickListener {

    public static SellFragment newIntance() {
        return new SellFragment();
    }

    /**
     * Zero-based page sent with every request; 0 means the next result replaces the list.
     */
    private int currentPage = 0;

    //下拉菜单
    private MyDropDownMenu dropDownMenu;

    /**
     * Filter values kept as strings, empty meaning no filter; getHouseList sends all of them
     * together.
     */
    private String directionIds = "";
    private String floorIds = "";
    private String decorationIds = "";
    private String buildAgeIds = "";
    private String areaIds = "";
    private String price = "";
    private String houseTypeId = "";
    private String areaId = "";
    private String estateName = "";
    private String selectedType = "";
    private String collectType = "";
    private HouseSellAdapter sellAdapter;
    private BaseLoadMoreModule loadMoreModule;
    /**
     * Taken from the last response; onLoadMore stops requesting once currentPage passes it.
     */
    private int totalPage;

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

        sellAdapter = new HouseSellAdapter(R.layout.item_house_sell,null);
        sellAdapter.setOnItemClickListener(this);
        sellAdapter.setOnItemLongClickListener(this);
        dropDownMenu.setContentAdapter(sellAdapter,new LinearLayoutManager(getContext()));
        loadMoreModule = sellAdapter.getLoadMoreModule();
        // Load more is not triggered while the first page does not fill the screen.
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
        loadMoreModule.setOnLoadMoreListener(this);

        dropDownMenu.setOnRefreshLayout(this);

        // Filter conditions are cached in Config.sellConditionsEntity, so they are fetched once
        // and later instances reuse them without a request.
        if (Config.sellConditionsEntity == null){
            viewModel.getConditions();
        }else{
            initConditions(Config.sellConditionsEntity);
        }
        // Registering the list for a context menu is what lets a long press open the
        // collect/feature menu.
        registerForContextMenu(binding.dropdownMenu.rcvContent);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_sell;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    //监听
    @Override
    public void initViewObservable() {
        viewModel.uc.conditionsEntityEvent.observe(this, new Observer<ConditionsEntity>() {
            @Override
            public void onChanged(ConditionsEntity conditionsEntity) {
                // Fills the shared cache checked in initData before building the menu.
                Config.sellConditionsEntity = conditionsEntity;
                initConditions(conditionsEntity);
            }
        });
        viewModel.uc.houseSellListEvent.observe(this, new Observer<HouseListEntity>() {
            @Override
            public void onChanged(HouseListEntity houseListEntity) {
                // The total is converted to an int, dropping any fraction; 3.0 becomes 3.
                totalPage = new Double(houseListEntity.getTotalPage()).intValue();
                List<HouseItemEntity> list = houseListEntity.getList();
                List<HouseItemEntity> oldList = sellAdapter.getData();
                // Page 0 is a fresh query or refresh, so earlier rows are dropped and the refresh
                // spinner is stopped.
                if (currentPage == 0){
                    oldList.clear();
                    dropDownMenu.stopRefresh();
                }

                loadMoreModule.loadMoreComplete();
                // With totalPage 3, the response for page 3 ends load more; onLoadMore would also
                // refuse page 4 before requesting it.
                if (currentPage >= totalPage){
                    loadMoreModule.loadMoreEnd();
                }

                // A null list still completes loading and refreshes the view without adding rows.
                if (list != null){
                    oldList.addAll(list);
                }
                sellAdapter.notifyDataSetChanged();
            }
        });
        viewModel.uc.collectEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Uses the item saved in onContextItemSelected; if a refresh has since removed it,
                // indexOf gives -1 and nothing changes.
                HouseItemEntity houseItemEntity = collectItem;
                int pos = sellAdapter.getData().indexOf(houseItemEntity);
                if (pos < 0) {
                    return;
                }
                // collectSelectType picks which flag to flip: "1" becomes "0" and anything else
                // becomes "1", matching the target value sent in the request.
                if("collect".equals(collectSelectType)){
                    houseItemEntity.setCollectType("1".equals(houseItemEntity.getCollectType())?"0":"1");
                }else{
                    houseItemEntity.setSelectedType("1".equals(houseItemEntity.getSelectedType())?"0":"1");
                }
                sellAdapter.notifyItemChanged(pos);
            }
        });
        viewModel.uc.failEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                dropDownMenu.stopRefresh();
                // Only a failed load-more page rolls currentPage back, so the next load-more asks
                // for that page again; failing on page 2 returns it to 1.
                if (loadMoreModule.isLoading() && currentPage > 0) {
                    currentPage--;
                }
                loadMoreModule.loadMoreComplete();
            }
        });
    }

    /**
     * The lists from get装修, get朝向, get楼层 and get楼龄 fill the first four slots of setMoreDatas, the
     * same order in which the more-select listener reads list to list4; the last two slots stay
     * null.
     */
    private void initConditions(ConditionsEntity conditionsEntity) {
        ConditionsEntity.ConditionListBean conditionListBean = conditionsEntity.getConditionList();
        dropDownMenu.areaDropListView.setCondition(conditionListBean.get面积());
        dropDownMenu.totalPriceDropListView.setCondition(conditionListBean.get总价());
        dropDownMenu.houseTypeDropTagView.setCondition(conditionListBean.get户型());
        ConditionEntity decoration = conditionListBean.get装修();
        ConditionEntity free = conditionListBean.get朝向();
        ConditionEntity advanceTime = conditionListBean.get楼层();
        ConditionEntity houseAge = conditionListBean.get楼龄();
        dropDownMenu.setMoreDatas(decoration,free,advanceTime,houseAge,null,null);
    }

    private void initDownMenuListener() {
        dropDownMenu.setOnRegionSelectListener(new MyDropDownMenu.OnRegionSelectListener() {
            @Override
            public void regionSelect(boolean isAll, List<RegionEntity> parentRegions, List<RegionEntity> childRegions) {
                if (isAll){
                    areaIds = "";
                }else{
                    // Ids are concatenated with no separator: the first parent id only, then every
                    // child id; parent "10" with children "11" and "12" gives "101112".
                    StringBuilder stringBuilder = new StringBuilder();
                    if (parentRegions != null && parentRegions.size() > 0) {
                        String pregionId = parentRegions.get(0).getId();
                        stringBuilder.append(pregionId);
                    }
                    if (childRegions != null && childRegions.size() > 0) {
                        for (RegionEntity regionEntity : childRegions) {
                            String cregionId = regionEntity.getId();
                            stringBuilder.append(cregionId);
                        }
                    }
                    areaIds =  stringBuilder.toString();
                }
                currentPage = 0;
                getHouseList();
            }
        });
        dropDownMenu.areaDropListView.setSelectListener(new DropListView.OnSelectListener() {
            @Override
            public void select(boolean isAll, int selectedId, ConditionBean bean) {
                if (isAll){
                    areaId = "";
                }else if (selectedId != -1){
                    areaId = bean.getParam();
                }else{
                    areaId = "bae" + bean.getB() + "eae" + bean.getE();
                }
                currentPage = 0;
                getHouseList();
            }
        });
        dropDownMenu.totalPriceDropListView.setSelectListener(new DropListView.OnSelectListener() {
            @Override
            public void select(boolean isAll, int selectedId, ConditionBean bean) {
                if (isAll){
                    price = "";
                }else if (selectedId != -1){
                    price = bean.getParam();
                }else{
                    price = "btp" + bean.getB() + "etp" + bean.getE();
                }
                currentPage = 0;
                getHouseList();
            }
        });
        dropDownMenu.houseTypeDropTagView.setSelectListener(new DropTagView.OnSelectListener() {
            @Override
            public void select(List<String> ids) {
                // A null list clears the house-type filter; otherwise the chosen ids are joined
                // with no separator.
                if (ids == null){
                    houseTypeId = "";
                }else{
                    houseTypeId = StringUtils.join(ids, "");
                }
                currentPage = 0;
                getHouseList();
            }
        });
        dropDownMenu.setMoreSelectListener(new MyDropDownMenu.OnMoreSelectListener() {
            @Override
            public void select(List<String> list, List<String> list2, List<String> list3, List<String> list4, List<String> list5, List<String> list6) {
                // Lists five and six are not read; under commons-lang join a null list makes its
                // field null rather than empty.
                decorationIds = StringUtils.join(list,"");
                directionIds=  StringUtils.join(list2,"");
                floorIds=  StringUtils.join(list3,"");
                buildAgeIds=  StringUtils.join(list4,"");
                currentPage = 0;
                getHouseList();
            }
        });
    }

    private void getHouseList(){
        // Argument order must match getHouseDatas: page, region ids, area, price, house type,
        // decoration, direction, floor, building age, estate name, featured flag, collected flag.
        viewModel.getHouseDatas(currentPage,areaIds,areaId,price,houseTypeId,decorationIds,directionIds,floorIds,buildAgeIds,estateName,selectedType,collectType);
    }

    @Override
    public void onRefresh() {
        currentPage = 0;
        getHouseList();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the check, so asking past totalPage ends load more without a
        // request.
        currentPage++;
        if (currentPage > totalPage) {
            loadMoreModule.loadMoreEnd();
        } else {
            getHouseList();
        }
    }

    /**
     * Search entry point: the estate name stays in effect for every later page and filter change
     * until replaced.
     */
    public void searchEstate(String estateName){
        this.estateName = estateName;
        currentPage = 0;
        getHouseList();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Bundle bundle = new Bundle();
        HouseItemEntity houseItemEntity = sellAdapter.getData().get(position);
        bundle.putString("houseId",houseItemEntity.getId());
        // Rows always open the detail with source "tt_applet", which SellDetailViewModel loads
        // through getSellDetail.
        bundle.putString("source","tt_applet");
        startActivity(SellDetailActivity.class,bundle);
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Returns false so the long press is not consumed and can go on to open the context menu
        // registered on the list in initData.
        collectPos = position;
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both checkboxes are re-read whichever one fired, so either change sends both flags: "1"
        // when checked, empty when not.
        collectType = binding.cbSc.isChecked()?"1":"";
        selectedType = binding.cbJx.isChecked()?"1":"";
        currentPage = 0;
        getHouseList();
    }

    private int collectPos;
    private HouseItemEntity collectItem;
    private SupportPopupWindow contextPopupWindow;
    private String collectSelectType;
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getActivity().getMenuInflater().inflate(R.menu.house_menu, menu);

        HouseItemEntity houseItemEntity = sellAdapter.getData().get(collectPos);
        // These are the values after toggling, so "1" means the house is not yet collected and the
        // menu offers collecting; otherwise it offers cancelling.
        String collectType = "1".equals(houseItemEntity.getCollectType())?"0":"1";
        String selectType = "1".equals(houseItemEntity.getSelectedType())?"0":"1";

        menu.getItem(0).setTitle("1".equals(collectType)?"收藏":"取消收藏");
        menu.getItem(1).setTitle("1".equals(selectType)?"精选":"取消精选");
    }

    //长按菜单项选择：收藏/精选
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Recomputes the toggle targets from the row saved by the long press, as in
        // onCreateContextMenu.
        HouseItemEntity houseItemEntity = sellAdapter.getData().get(collectPos);
        String collectType = "1".equals(houseItemEntity.getCollectType())?"0":"1";
        String selectType = "1".equals(houseItemEntity.getSelectedType())?"0":"1";
        // collectItem and collectSelectType are saved so the collectEvent observer can flip the
        // right flag on the right row when it fires.
        collectItem = houseItemEntity;
        switch (item.getItemId()) {
            case R.id.context_menu_item1:
                collectSelectType = "collect";
                viewModel.collectHouse(collectSelectType,collectType,houseItemEntity.getId());
                if(contextPopupWindow != null && contextPopupWindow.isShowing()){
                    contextPopupWindow.dismiss();
                }
                break;
            case R.id.context_menu_item2:
                collectSelectType = "selected";
                viewModel.collectHouse(collectSelectType,selectType,houseItemEntity.getId());
                if(contextPopupWindow != null && contextPopupWindow.isShowing()){
                    contextPopupWindow.dismiss();
                }
                break;
        }
        return super.onContextItemSelected(item);
    }
}
