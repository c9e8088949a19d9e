/*
 * Lets the user place a single map marker and hands its position to LocationViewModel. initParam
 * parses an earlier position from the intent, and initData sets up the Baidu map and location
 * client, then either shows that marker or starts locating. MyLocationListenner draws each valid
 * fix and re-centres the map only on the first fix after each start, guarded by isFirstLoc, which
 * the view model's location event resets. A long press replaces any overlay with a new marker, and
 * addMarker stores that marker's position in viewModel.markerPos for the confirm command.
 */
package com.torvetec.visitors.ui.mine.editcard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.ActivityLocationBinding;
import com.torvetec.visitors.utils.PermissionUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

public class LocationActivity extends BaseActivity<ActivityLocationBinding, LocationViewModel> {

    private LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    private BaiduMap mBaiduMap; //地图对象
    /**
     * Position passed in through the intent extras "lat" and "lng"; it stays null when either
     * extra is missing, empty or not a number.
     */
    private LatLng oldLatLng; //之前的Marker
    /**
     * Set to true before each start, so only the first fix after it moves the camera; later fixes
     * just update the location dot.
     */
    private boolean isFirstLoc = true; // 是否首次定位

    @Override
    public void initParam() {
        super.initParam();
        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        if (StringUtils.isNotEmpty(lat) && StringUtils.isNotEmpty(lng)) {
            // A value that is not a number makes parseDouble throw; the exception is caught and
            // oldLatLng stays null, so initData falls back to live location.
            try {
                double latD = Double.parseDouble(lat);
                double lngD = Double.parseDouble(lng);
                oldLatLng = new LatLng(latD, lngD);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        mBaiduMap = binding.mapView.getMap();
        //设置缩放比例,更新地图
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(14f);
        mBaiduMap.setMapStatus(update);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //不显示俯视角和旋转
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        //设置定位类型
        try {
            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true); // 打开gps
            option.setCoorType("bd09ll"); // 设置坐标类型
            // Asks for a repeated fix about every 1000 ms, so the listener keeps being called
            // while the client runs; the zoom of 14 set above is replaced by 18 once a location or
            // marker is shown.
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);

            //地图长按监听
            mBaiduMap.setOnMapLongClickListener(listener);
            // oldLatLng comes from initParam, which has to run before this method; a position of
            // exactly 0,0 still reaches showMarker, which treats it as unset.
            if (oldLatLng != null) { //优先显示之前的标记
                showMarker(oldLatLng);
            } else {
                mLocClient.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestPermission();
    }

    /**
     * 权限请求
     */
    private void requestPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(PermissionUtil.locationPermissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                    }
                });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //回到当前位置
        viewModel.uc.locationEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                // Resetting the flag before start makes the next fix re-centre the map at zoom 18,
                // even if the client is already running.
                isFirstLoc = true;
                if (mLocClient != null) {
                    mLocClient.start();
                }
            }
        });
    }


    //显示之前的标记
    private void showMarker(LatLng latLng) {
        LatLng latLng0 = new LatLng(latLng.latitude, latLng.longitude);
        //若经纬度为0，也就是说之前用户尚未设置过坐标
        if (latLng.latitude == 0 && latLng.longitude == 0) {
            ToastUtils.showShort("该楼盘尚未标记");
            if (mLocClient != null) {
                mLocClient.start();
            }
        } else {
            //设置添加marker的点
            MapStatus.Builder builder = new MapStatus.Builder();
            //设置缩放中心点；缩放比例；
            builder.target(latLng0).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            //上一个界面的标注坐标
            addMarker(latLng0);
        }
    }

    //添加标记的方法
    private void addMarker(LatLng latLng) {
        // The confirm command sends the position stored here, so every marker drawn has to pass
        // through this method.
        viewModel.markerPos = latLng;
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        //在地图上添加坐标
        MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap);
        mBaiduMap.addOverlay(option);
    }

    /**
     * 定位monitor
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || binding.mapView == null) {
                return;
            }
            int locType = location.getLocType();
            // Only GPS, network, offline and cached fixes update the map; any other type, such as
            // a failed lookup, is dropped.
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(0).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }
    }

    //地图长摁监听
    BaiduMap.OnMapLongClickListener listener = new BaiduMap.OnMapLongClickListener() {
        @Override
        public void onMapLongClick(LatLng latLng) {
            // Clearing all overlays first keeps at most one marker on the map, matching the single
            // markerPos the view model holds.
            mBaiduMap.clear();
            addMarker(latLng);
            binding.btnOk.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onResume() {
        // The MapView is driven by these forwarded lifecycle calls in onResume, onPause and
        // onDestroy.
        binding.mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the map view is destroyed, and the listener also
        // ignores fixes once binding.mapView is null.
        if (mLocClient != null) {
            //退出时销毁定位
            mLocClient.stop();
        }
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_location;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
