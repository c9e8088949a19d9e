/*
 * Shows a Baidu map around one house, with a horizontal row of nearby-place categories. The intent
 * supplies the initial category, a house description and latitude and longitude as strings.
 * initData marks the matching category, binds the map view to the shared MapUtils, centres it on
 * the parsed coordinates and starts a POI search for that category. A tap on another category
 * clears the map and searches again. The navigate event from the ViewModel opens navigation to the
 * same coordinates. The map view's lifecycle is forwarded by hand.
 */
package com.torvetec.visitors.ui.house;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mapapi.map.BaiduMap;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.ActivityLoactionCircumBinding;
import com.torvetec.visitors.entity.CircumBean;
import com.torvetec.visitors.utils.map.MapUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 类描述：房源周边界面Activity
 *
 */
public class HouseAroundActivity extends BaseActivity<ActivityLoactionCircumBinding,HouseAroundViewModel> implements OnItemClickListener{

    private MapUtils mapUtils;
    private String circumType;
    private String houseInfo;
    private String lng;
    private String lat;
    private BaiduMap mBaiduMap;
    private CircumTypeAdapter circumTypeAdapter;
    private ArrayList<CircumBean> circumBeans;
    //当前选中的类型
    private int selectPos = -1;

    @Override
    public void initParam() {
        super.initParam();
        // All four extras are read as strings. lat and lng must be numeric text, because initData
        // parses them.
        circumType = getIntent().getStringExtra("circumType");
        houseInfo = getIntent().getStringExtra("houseInfo");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
    }

    @Override
    public void initData() {
        circumBeans = initCircumTypeData();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        circumTypeAdapter = new CircumTypeAdapter(R.layout.item_circum_type,circumBeans);
        binding.recyclerView.setAdapter(circumTypeAdapter);
        mBaiduMap = binding.mapView.getMap();
        circumTypeAdapter.setOnItemClickListener(this);

        //选中传入的周边类型
        for (int i = 0; i < circumBeans.size(); i++) {
            if(circumBeans.get(i).name.equals(circumType)){
                circumBeans.get(i).isSelect = true;
                selectPos = i;
            }
        }

        // The map view and the map must be bound before setCoord and startPOI use them.
        mapUtils = MapUtils.getInstance();
        mapUtils.setMapViewBaiduMap(binding.mapView,mBaiduMap);
        // Double.parseDouble throws NullPointerException on a missing extra and
        // NumberFormatException on non-numeric text.
        mapUtils.setCoord(Double.parseDouble(lat),Double.parseDouble(lng));
        mapUtils.startPOI(circumType);

    }
    private ArrayList<CircumBean> initCircumTypeData(){
        // The two arrays are parallel. The icon array needs at least as many entries as the name
        // array, or icons[i] goes out of bounds.
        String[] circums = getResources().getStringArray(R.array.circum_type);
        String[] icons = getResources().getStringArray(R.array.circum_type_icon);
        ArrayList<CircumBean> data = new ArrayList<>();
        for (int i = 0; i <circums.length ; i++) {
            data.add(new CircumBean(icons[i],circums[i]));
        }
        return data;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_loaction_circum;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.navigateEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Navigation gets the raw coordinate strings and houseInfo from the intent.
                MapUtils.navigation(HouseAroundActivity.this,
                        lat,
                        lng,
                        houseInfo);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs its host's resume, pause and destroy calls forwarded to manage its own
        // rendering.
        binding.mapView.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
        // Also releases the POI search object held by the MapUtils instance.
        mapUtils.mPoiSearch.destroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Tapping the category that is already selected neither redraws nor searches again.
        if(selectPos == i) return;

        selectPos = i;
        // All flags are cleared before one is set, so only one chip is highlighted.
        unSelectAll();
        CircumBean circumBean = circumBeans.get(i);
        circumBean.isSelect = true;
        circumTypeAdapter.notifyDataSetChanged();

        // Old POI markers are removed before the map zooms to level 16 and searches the new
        // category.
        mBaiduMap.clear();
        mapUtils.zoom(16);
        mapUtils.startPOI(circumBean.name);
    }

    private void unSelectAll(){
        for (CircumBean circumBean : circumBeans) {
            circumBean.isSelect = false;
        }
    }

    /**
     *
     * 周边类型Adapter
     *
     */
    public class CircumTypeAdapter extends BaseQuickAdapter<CircumBean,BaseViewHolder>{

        public CircumTypeAdapter(int layoutResId, @Nullable List<CircumBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CircumBean item) {
            // The icon string is rendered through Html.fromHtml, so the resource can hold HTML
            // entities.
            helper.setText(R.id.type_name,item.name)
                    .setText(R.id.type_icon, Html.fromHtml(item.icon));
            // A selected chip colours both its name and its icon with the highlight colour, and
            // the others use the grey one.
            if(item.isSelect){
                helper.setTextColor(R.id.type_name, Color.parseColor("#33bb77"))
                        .setTextColor(R.id.type_icon, Color.parseColor("#33bb77"));
            }else{
                helper.setTextColor(R.id.type_name, Color.parseColor("#969696"))
                        .setTextColor(R.id.type_icon, Color.parseColor("#969696"));
            }

        }
    }
}
