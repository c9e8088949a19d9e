/*
 * Builds a filter drop-down bar whose tabs are picked by boolean styleable attributes; each
 * enabled flag adds one panel view and one title in a fixed order. The region panel shows three
 * linked lists: a fixed single-entry first level, a single-select second level supplied by the
 * caller, and a multi-select third level built from the children of the tapped second-level entry.
 * The more panel shows six tag flow layouts; the positions picked in each are stored per group and
 * turned into parameter strings on confirm. Both panels share reset and confirm view ids, so
 * onClick picks the action by the current tab's title, reports through the region or more
 * listener, and closes the menu. Callers construct the view, feed data and then call
 * setMyDropDownMenu; an optional content list with swipe refresh is built when its flag is set.
 */
package com.torvetec.visitors.widget.dropmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvetec.visitors.R;
import com.torvetec.visitors.adapter.RegionAdapter;
import com.torvetec.visitors.adapter.TagFlowAdapter;
import com.torvetec.visitors.entity.ConditionBean;
import com.torvetec.visitors.entity.ConditionEntity;
import com.torvetec.visitors.entity.RegionEntity;
import com.torvetec.visitors.widget.dropmenu.items.DropListView;
import com.torvetec.visitors.widget.dropmenu.items.DropTagView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Description: 下拉列表
 */
public class MyDropDownMenu extends DropDownMenu implements View.OnClickListener {

    private final Context mContext;

    /**
     * Each of these list panels stays null unless its flag was set in XML; only then is it created
     * and added as a tab.
     */
    public DropListView areaDropListView;
    public DropListView totalPriceDropListView;
    public DropListView rentPriceDropListView;
    public DropListView averagePriceDropListView;


    /**
     * Like the list panels above, each tag panel exists only when its flag was set.
     */
    public DropTagView houseTypeDropTagView;
    public DropTagView useToDropTagView;
    public DropTagView decorationDropTagView;

    /**
     * rcvContent and swipeRefreshLayout are looked up only when the content flag is set; otherwise
     * setContentAdapter and the refresh methods dereference null and throw NullPointerException.
     */
    public RecyclerView rcvContent;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * views and titles grow in step, one entry each per enabled flag, so titles index i names
     * panel i; onClick relies on this to turn the current tab position into a title.
     */
    private List<View> views;
    private List<String> titles;
    private View contentView;


    //区域
    private RecyclerView firstRcv;
    private RecyclerView secondRcv;
    private RecyclerView thirdRcv;

    /**
     * Set only from the region layout; the more layout's buttons are held in locals instead.
     */
    private View tvReset;
    private View tvConfirm;

    /**
     * Backing list for the third-level adapter, emptied and refilled on each setRegionThirdData
     * call.
     */
    private ArrayList<RegionEntity> pQuList = new ArrayList<>();
    public OnRegionSelectListener onRegionSelectListener;//区域选择

    //更多
    private TagFlowLayout decorationTfl;
    private TagFlowLayout directionTfl;
    private TagFlowLayout floorTfl;
    private TagFlowLayout buildingAgeTfl;
    private TagFlowLayout ruzhuTfl;
    private TagFlowLayout featureTfl;

    /**
     * Condition lists per group, set by setMoreDatas; position i here matches tag i shown in the
     * matching flow layout.
     */
    private List<ConditionBean> decorationList;
    private List<ConditionBean> directionList;
    private List<ConditionBean> floorList;
    private List<ConditionBean> buildingAgeList;
    private List<ConditionBean> ruzhuList;
    private List<ConditionBean> featureList;

    /**
     * Positions picked in each flow layout, taken from the set its select listener reports; null
     * until the first report arrives.
     */
    private Set<Integer> decorationSelectList;
    private Set<Integer> directionSelectList;
    private Set<Integer> floorSelectList;
    private Set<Integer> buildingAgeSelectList;
    private Set<Integer> ruzhuSelectList;
    private Set<Integer> featureSelectList;

    public OnMoreSelectListener moreSelectListener;

    private TextView tvDecoration;
    private TextView tvDirection;
    private TextView tvFloor;
    private TextView tvBuildingAge;
    private TextView tvRuzhu;
    private TextView tvFeature;


    public MyDropDownMenu(Context context) {
        this(context, null);
    }

    public MyDropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView runs right after super, so all enabled panels exist before any caller can reach
     * setMyDropDownMenu.
     */
    public MyDropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Each flag is read by its index in the styleable array and defaults to false, so an
        // attribute left out of the XML disables its tab.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.dropdownmenuLayout);
        boolean region = typedArray.getBoolean(7, false);
        boolean area = typedArray.getBoolean(0, false);
        boolean totalPrice = typedArray.getBoolean(6, false);
        boolean rentPrice = typedArray.getBoolean(8, false);
        boolean averagePrice = typedArray.getBoolean(1, false);
        boolean houseType = typedArray.getBoolean(4, false);
        boolean useTo = typedArray.getBoolean(9, false);
        boolean decoration = typedArray.getBoolean(3, false);
        boolean more = typedArray.getBoolean(5, false);
        boolean showContent = typedArray.getBoolean(2, false);
        // Tab order is set by the order of the if blocks below (region, area, totalPrice,
        // rentPrice, averagePrice, houseType, useTo, decoration, more), not by attribute order.
        views = new ArrayList<>();
        titles = new ArrayList<>();

        //区域
        if (region) {
            View regionContentView = inflate(mContext, R.layout.dropdownmenu_region, null);
            views.add(regionContentView);
            titles.add("区域");
            initRegionView(regionContentView);
        }
        //面积
        if (area) {
            areaDropListView = new DropListView(mContext, "面积", this);
            views.add(areaDropListView);
            titles.add("面积");
        }
        //总价
        if (totalPrice) {
            totalPriceDropListView = new DropListView(mContext, "价格", this);
            views.add(totalPriceDropListView);
            titles.add("价格");
        }
        //租金
        if (rentPrice) {
            rentPriceDropListView = new DropListView(mContext, "租金", this);
            views.add(rentPriceDropListView);
            titles.add("租金");
        }
        //均价
        if (averagePrice) {
            averagePriceDropListView = new DropListView(mContext, "均价", this);
            views.add(averagePriceDropListView);
            titles.add("均价");
        }

        //户型
        if (houseType) {
            houseTypeDropTagView = new DropTagView(mContext, "户型", this);
            views.add(houseTypeDropTagView);
            titles.add("户型");
        }
        //用途
        if (useTo) {
            useToDropTagView = new DropTagView(mContext, "用途", this);
            views.add(useToDropTagView);
            titles.add("用途");
        }
        //装修
        if (decoration) {
            decorationDropTagView = new DropTagView(mContext, "装修", this);
            views.add(decorationDropTagView);
            titles.add("装修");
        }

        //更多
        if (more) {
            View moreContentView = inflate(mContext, R.layout.dropdownmenu_more, null);
            views.add(moreContentView);
            titles.add("更多");
            initMoreView(moreContentView);
        }

        //内容
        if (showContent) {
            // When this flag is off, contentView stays null and is passed on to setDropDownMenu as
            // null.
            contentView = inflate(mContext, R.layout.dropdownmenu_content_list, null);
            rcvContent = (RecyclerView) contentView.findViewById(R.id.rec_content);
            swipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh_layout);
            swipeRefreshLayout.setColorSchemeResources(R.color.blue_bg);
        }
        // Recycled only after every flag has been read; the array must not be used after this.
        typedArray.recycle();

    }


    private void initMoreView(View moreContentView) {
        decorationTfl = (TagFlowLayout) moreContentView.findViewById(R.id.decoration_tfl);
        directionTfl = (TagFlowLayout) moreContentView.findViewById(R.id.direction_tfl);
        floorTfl = (TagFlowLayout) moreContentView.findViewById(R.id.floor_tfl);
        buildingAgeTfl = (TagFlowLayout) moreContentView.findViewById(R.id.building_age_tfl);
        ruzhuTfl = (TagFlowLayout) moreContentView.findViewById(R.id.ruzhu_tfl);
        featureTfl = (TagFlowLayout) moreContentView.findViewById(R.id.feature_tfl);

        // These buttons use the same ids as the region panel's buttons, so one onClick handles
        // both and tells them apart by the current tab title.
        TextView tvReset = (TextView) moreContentView.findViewById(R.id.tv_reset);
        TextView tvConfirm = (TextView) moreContentView.findViewById(R.id.tv_confirm);
        tvDecoration = (TextView) moreContentView.findViewById(R.id.tvDecoration);
        tvDirection = (TextView) moreContentView.findViewById(R.id.tvDirection);
        tvFloor = (TextView) moreContentView.findViewById(R.id.tvFloor);
        tvBuildingAge = (TextView) moreContentView.findViewById(R.id.tvBuildingAge);
        tvRuzhu = (TextView) moreContentView.findViewById(R.id.tvRuzhu);
        tvFeature = (TextView) moreContentView.findViewById(R.id.tvFeature);


        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }


    /**
     * Precondition: the content flag was set, otherwise rcvContent is null.
     */
    public void setContentAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager manager) {
        rcvContent.setLayoutManager(manager);
        rcvContent.setAdapter(adapter);
    }


    private void initRegionView(View menuRegionView) {
        firstRcv = (RecyclerView) menuRegionView.findViewById(R.id.rcv_first);
        secondRcv = (RecyclerView) menuRegionView.findViewById(R.id.rcv_second);
        thirdRcv = (RecyclerView) menuRegionView.findViewById(R.id.rcv_rhird);
        tvReset = menuRegionView.findViewById(R.id.tv_reset);
        tvConfirm = menuRegionView.findViewById(R.id.tv_confirm);
        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // The first level is filled at once; the second level stays empty until
        // setRegionSecodeData is called.
        setRegionFirstData();
    }


    /**
     * Hands the collected titles, panels and content view to the superclass; throws
     * NumberFormatException when no flag was set, since titles is then empty.
     */
    public void setMyDropDownMenu() {
        if (titles.size() == 0) {
            throw new NumberFormatException("未在xml中指定布局属性");
        }
        setDropDownMenu(titles, views, contentView);
    }

    /*
    设置监听器点击事件
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        int currentTabPosition = getCurrentTabPosition();
        // The tab position comes from the superclass and indexes titles directly, which works
        // because titles and views were filled in the same order.
        String title = titles.get(currentTabPosition);
        if (i == R.id.tv_reset) {
            switch (title) {
                // Reachable only when the region panel was built, since this title is added only
                // there, so secondRcv and thirdRcv are set. Reset empties the third level, returns
                // the second to its first entry, then reports isRest true with null lists.
                case "区域":
                    restRegion();
                    if (onRegionSelectListener != null) {
                        onRegionSelectListener.regionSelect(true, null, null);
                    }
                    break;
                case "更多":
                    // Null checks cover groups whose listener never reported a selection or whose
                    // entity was null in setMoreDatas.
                    if (decorationSelectList != null)
                        decorationSelectList.clear();
                    if (directionSelectList != null)
                        directionSelectList.clear();
                    if (floorSelectList != null)
                        floorSelectList.clear();
                    if (buildingAgeSelectList != null)
                        buildingAgeSelectList.clear();
                    if (ruzhuSelectList != null)
                        ruzhuSelectList.clear();
                    if (featureSelectList != null)
                        featureSelectList.clear();

                    // The flow layouts are non-null here because this title exists only after
                    // initMoreView ran; an adapter is null for a group that was never given data.
                    if (decorationTfl.getAdapter() != null)
                        decorationTfl.getAdapter().notifyDataChanged();
                    if (directionTfl.getAdapter() != null)
                        directionTfl.getAdapter().notifyDataChanged();
                    if (floorTfl.getAdapter() != null)
                        floorTfl.getAdapter().notifyDataChanged();
                    if (buildingAgeTfl.getAdapter() != null)
                        buildingAgeTfl.getAdapter().notifyDataChanged();
                    if (ruzhuTfl.getAdapter() != null)
                        ruzhuTfl.getAdapter().notifyDataChanged();
                    if (featureTfl.getAdapter() != null)
                        featureTfl.getAdapter().notifyDataChanged();
                    // All six nulls signal a reset, unlike confirm, which always passes lists.
                    if (moreSelectListener != null)
                        moreSelectListener.select(null, null, null, null, null, null);
                    break;
                default:
                    break;
            }
        } else if (i == R.id.tv_confirm) {
            switch (title) {
                case "区域":
                    // Either adapter may be null (second before setRegionSecodeData, third before
                    // the first second-level tap); the helper then returns null for that level.
                    RegionAdapter secondAdapter = (RegionAdapter) secondRcv.getAdapter();
                    RegionAdapter thirdAdapter = (RegionAdapter) thirdRcv.getAdapter();
                    List<RegionEntity> secondData = getRegionSecondSelectData(secondAdapter);
                    List<RegionEntity> thirdData = getRegionSecondSelectData(thirdAdapter);
                    if (onRegionSelectListener != null) {
                        onRegionSelectListener.regionSelect(false, secondData, thirdData);
                    }
                    break;
                case "更多":
                    // Each list holds the params of the picked positions; it is empty when nothing
                    // was reported or the group had no data.
                    List<String> decorationIds = getSelectIdList(decorationSelectList, decorationList);
                    List<String> directionIds = getSelectIdList(directionSelectList, directionList);
                    List<String> floorIds = getSelectIdList(floorSelectList, floorList);
                    List<String> buildingAgeIds = getSelectIdList(buildingAgeSelectList, buildingAgeList);
                    List<String> ruzhuIds = getSelectIdList(ruzhuSelectList, ruzhuList);
                    List<String> featureIds = getSelectIdList(featureSelectList, featureList);
                    if (moreSelectListener != null)
                        moreSelectListener.select(decorationIds, directionIds, floorIds, buildingAgeIds, ruzhuIds, featureIds);
                    break;
                default:
                    break;
            }
        }
        // Runs for every click routed here, including reset or confirm on tabs that match neither
        // case.
        closeMenu();
    }

    /**
     * Maps picked positions to their beans' params. Example: positions {0, 2} over three beans
     * give the params of beans 0 and 2, in the set's iteration order; a null set or list gives an
     * empty list.
     */
    private List<String> getSelectIdList(Set<Integer> decoratSelectList, List<ConditionBean> list) {
        List<String> stringList = new ArrayList<>();
        if (decoratSelectList == null || list == null)
            return stringList;
        for (int i : decoratSelectList) {
            stringList.add(list.get(i).getParam());
        }
        return stringList;
    }

    /*
    获取第二，第三级的数据
     */
    private List<RegionEntity> getRegionSecondSelectData(RegionAdapter regionAdapter) {
        // A null adapter gives null, not an empty list, so the listener sees null for a level
        // never shown. Used for both the second and third levels.
        if (regionAdapter == null) return null;
        ArrayList<RegionEntity> selectSecondData = new ArrayList<>();
        List<RegionEntity> regionEntities = regionAdapter.getData();
        for (RegionEntity region : regionEntities) {
            // Only checked entries with a non-empty id count, so the placeholder prepended in
            // setRegionThirdData, whose id is set empty, is never reported.
            if (region.isCheck && !TextUtils.isEmpty(region.getId()))
                selectSecondData.add(region);
        }
        return selectSecondData;
    }


    /*
    重置第二级和第三级
     */
    private void restRegion() {
        // secondAdapter is null until setRegionSecodeData is called. Once set, it must hold at
        // least one entry, because restSelect checks index 0.
        RegionAdapter secondAdapter = (RegionAdapter) secondRcv.getAdapter();
        RegionAdapter thirdAdapter = (RegionAdapter) thirdRcv.getAdapter();
        //清除第三级
        if (thirdAdapter != null) {
            // The third level stays empty until another second-level tap rebuilds it.
            thirdAdapter.getData().clear();
            thirdAdapter.notifyDataSetChanged();
        }
        //重置第二级数据
        if (secondAdapter != null) {
            List<RegionEntity> data = secondAdapter.getData();
            restSelect(secondAdapter, data);
        }
    }

    /*
    重置所有选中数据
     */
    private void restSelect(BaseQuickAdapter adapter, List<RegionEntity> data) {
        // Clears every flag, then checks index 0; empty data throws IndexOutOfBoundsException at
        // data.get(0).
        for (RegionEntity regionEntity : data) {
            regionEntity.isCheck = false;
        }
        data.get(0).isCheck = true;
        adapter.notifyDataSetChanged();

    }

    /*-----------------------区域 start---------------------------*/

    /*
    第一级数据
     */
    public void setRegionFirstData() {
        // The first level always holds exactly this one entry, checked from the start.
        String[] stFirst = new String[]{"区域"};
        ArrayList<RegionEntity> firstData = new ArrayList<>();
        for (String s : stFirst) {
            RegionEntity rEntity = new RegionEntity();
            rEntity.setName(s);
            firstData.add(rEntity);
        }
        firstData.get(0).isCheck = true;
        singleSelectAdapter(firstRcv, firstData, R.color.gray8);
    }

    private void singleSelectAdapter(RecyclerView mRecyclerView, List<RegionEntity> firstData, int color) {
        // The last argument is false only for the first list and true for the second and third;
        // the colour differs per level.
        RegionAdapter adapterFirst = new RegionAdapter(R.layout.view_region_textview_layout, firstData, color, mRecyclerView != firstRcv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapterFirst);
        adapterFirst.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<?> data = adapter.getData();
                // Only second-level taps rebuild the third level, from the tapped entry's
                // children, and this second-level adapter is passed along.
                if (mRecyclerView == secondRcv) {
                    RegionEntity secondTemp = (RegionEntity) data.get(position);
                    List<RegionEntity> list = secondTemp.getChildren();
                    setRegionThirdData(adapter, list);
                }
                // Single select: after the loop only the tapped entry is checked, then the whole
                // list is redrawn.
                for (Object regionEntity : data) {
                    ((RegionEntity) regionEntity).isCheck = false;
                }
                ((RegionEntity) adapter.getData().get(position)).isCheck = true;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /*
    第二级数据
     */
    public void setRegionSecodeData(List<RegionEntity> children) {
        // Builds a new second-level adapter on each call; tapping one of its entries fills the
        // third level.
        singleSelectAdapter(secondRcv, children, R.color.gray9);
    }

    /*
    第三级数据
     */
    public void setRegionThirdData(BaseQuickAdapter adapter, List<RegionEntity> datas) {
        // The same list object is reused, so it is cleared before refilling.
        pQuList.clear();
        if (datas != null) {
            pQuList.addAll(datas);
            RegionEntity entity = new RegionEntity();
            entity.setName("不限");
            entity.setId("");
            entity.isCheck = true;
            // The placeholder goes to index 0, shifting real entries by one; children [A, B]
            // become [placeholder, A, B].
            pQuList.add(0, entity);
            // restSelect unchecks everything in pQuList, checks index 0 again, and refreshes the
            // adapter passed in, which for a second-level tap is the second-level adapter.
            restSelect(adapter, pQuList);
        }
        // With null datas, pQuList stays empty and the third list shows nothing.
        thirdRcv.setLayoutManager(new LinearLayoutManager(mContext));
        RegionAdapter regionAdapter = new RegionAdapter(R.layout.view_region_textview_layout, pQuList, R.color.white, true);
        thirdRcv.setAdapter(regionAdapter);
        regionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List data = adapter.getData();
                // Tapping the placeholder at position 0 clears every other pick and checks only
                // the placeholder.
                if (position == 0) { //全部
                    restSelect(adapter, data);
                } else {
                    ((RegionEntity) data.get(0)).isCheck = false;
                    adapter.notifyItemChanged(0);

                    ((RegionEntity) adapter.getData().get(position)).isCheck = !((RegionEntity) adapter.getData().get(position)).isCheck;
                    adapter.notifyItemChanged(position);
                }
            }
        });

    }

    /*-----------------------区域 end---------------------------*/

    /* ----------------------更多 start-----------------------*/
    private void setTagAdapter(TagFlowLayout tagFlowLayout, ArrayList<String> labels, TagFlowLayout.OnSelectListener onSelectListener) {
        // Hands the layout, context, labels and listener to the builder; nothing is kept here, so
        // picks reach this class only through the listener.
        new TagFlowAdapter.Builder()
                .setFlowLayout(tagFlowLayout)
                .setContext(mContext)
                .setDatas(labels)
                .setAdapter(onSelectListener);
    }

    /**
     * Labels keep the beans' order, so tag position i maps back to bean i in getSelectIdList; null
     * data gives an empty list.
     */
    private ArrayList<String> fromatDatas(List<ConditionBean> data) {
        ArrayList<String> strings = new ArrayList<>();
        if (data == null)
            return strings;
        for (ConditionBean datum : data) {
            strings.add(datum.getLabel());
        }
        return strings;
    }


    /**
     * Needs the more panel, since the header TextViews are set only in initMoreView. Each non-null
     * entity shows its header, stores its conditions and binds its tags; a null entity hides the
     * header and leaves that group's stored list and selection as they were.
     */
    public void setMoreDatas(ConditionEntity decoration, ConditionEntity direction, ConditionEntity floor, ConditionEntity buildingAge, ConditionEntity ruzhu, ConditionEntity feature) {
        if (decoration != null) {
            tvDecoration.setVisibility(View.VISIBLE);
            decorationList = decoration.getCondition();
            ArrayList<String> labels = fromatDatas(decorationList);
            setTagAdapter(decorationTfl, labels, new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // Holds the set the listener reports; reset later clears this same set in
                    // place.
                    decorationSelectList = selectPosSet;
                }
            });
        } else {
            tvDecoration.setVisibility(View.GONE);
        }
        if (direction != null) {
            tvDirection.setVisibility(View.VISIBLE);
            directionList = direction.getCondition();
            ArrayList<String> labels = fromatDatas(directionList);
            setTagAdapter(directionTfl, labels, new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    directionSelectList = selectPosSet;
                }
            });
        } else {
            tvDirection.setVisibility(View.GONE);
        }
        if (floor != null) {
            tvFloor.setVisibility(View.VISIBLE);
            floorList = floor.getCondition();
            ArrayList<String> labels = fromatDatas(floorList);
            setTagAdapter(floorTfl, labels, new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    floorSelectList = selectPosSet;
                }
            });
        } else {
            tvFloor.setVisibility(View.GONE);
        }
        if (buildingAge != null) {
            tvBuildingAge.setVisibility(View.VISIBLE);
            buildingAgeList = buildingAge.getCondition();
            ArrayList<String> labels = fromatDatas(buildingAgeList);
            setTagAdapter(buildingAgeTfl, labels, new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    buildingAgeSelectList = selectPosSet;
                }
            });
        } else {
            tvBuildingAge.setVisibility(View.GONE);
        }
        if (ruzhu != null) {
            tvRuzhu.setVisibility(View.VISIBLE);
            ruzhuList = ruzhu.getCondition();
            ArrayList<String> labels = fromatDatas(ruzhuList);
            setTagAdapter(ruzhuTfl, labels, new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    ruzhuSelectList = selectPosSet;
                }
            });
        } else {
            tvRuzhu.setVisibility(View.GONE);
        }
        if (feature != null) {
            tvFeature.setVisibility(View.VISIBLE);
            featureList = feature.getCondition();

            ArrayList<String> labels = fromatDatas(featureList);
            setTagAdapter(featureTfl, labels, new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    featureSelectList = selectPosSet;
                }
            });
        } else {
            tvFeature.setVisibility(View.GONE);
        }
    }
    /*-------------------更多 end-------------------------*/


    public void setOnRegionSelectListener(OnRegionSelectListener onRegionSelectListener) {
        this.onRegionSelectListener = onRegionSelectListener;
    }

    /**
     * 区域选择监听
     */
    public interface OnRegionSelectListener {
        /**
         * isRest is true on reset with both lists null; on confirm it is false and the lists hold
         * the checked second- and third-level entries, each null if that level was never built.
         */
        void regionSelect(boolean isRest, List<RegionEntity> second, List<RegionEntity> third);
    }

    public void setMoreSelectListener(OnMoreSelectListener moreSelectListener) {
        this.moreSelectListener = moreSelectListener;
    }

    /**
     * 更多选择监听
     */
    public interface OnMoreSelectListener {
        /**
         * Six param lists in a fixed group order; all null on reset, non-null but possibly empty
         * on confirm.
         */
        void select(List<String> decorationIds, List<String> directionIds, List<String> floorIds, List<String> buildingAgeIds, List<String> ruzhuIds, List<String> featureIds);
    }

    public void setOnRefreshLayout(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        // Requires the content flag; swipeRefreshLayout is null otherwise.
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

    public void stopRefresh() {
        // Stops the refresh spinner; like startRefresh, it needs the content flag set.
        swipeRefreshLayout.setRefreshing(false);
    }

    public void startRefresh() {
        swipeRefreshLayout.setRefreshing(true);
    }

}
