/*
 * Shows the details of one rental listing and lets the user browse its media, favourite it and
 * share it. initParam reads the house id and source from the launching Intent, and initData asks
 * the view model for the detail. The observers in initViewObservable receive that detail and fill
 * in the price, the media tabs and the map. Later view model events drive the favourite toggle,
 * the share sheet, the copy-text popup and closing the video. The current media tab, the favourite
 * flag and the last loaded detail are kept in fields, and the video player is released on pause.
 */
package com.torvetec.visitors.ui.house.rent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.demo.customjzvd.MyJzvdStd;
import cn.jzvd.demo.custommedia.JZMediaExo;

import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.ActivityRentDetailBinding;
import com.torvetec.visitors.entity.HousePosterEntity;
import com.torvetec.visitors.entity.RentDetailEntity;
import com.torvetec.visitors.entity.RentEntity;
import com.torvetec.visitors.ui.WebViewActivity;
import com.torvetec.visitors.ui.house.houseposter.ShareHouseBean;
import com.torvetec.visitors.ui.house.houseposter.ShareWordsView;
import com.torvetec.visitors.ui.vip.VipIntroduceView;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.utils.XPopupUtils;
import com.torvetec.visitors.utils.img.BannerImgLoader;
import com.torvetec.visitors.utils.img.ImgLoader;
import com.torvetec.visitors.utils.img.ImgUtils;
import com.torvetec.visitors.utils.share.ShareFactory;
import com.torvetec.visitors.utils.share.ShareHouseEntity;
import com.torvetec.visitors.utils.share.ShareUtil;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.DialogUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

public class RentDetailActivity extends BaseActivity<ActivityRentDetailBinding, RentDetailViewModel> {
    private String houseId;
    private String source;
    private String radioType;
    /**
     * Last detail delivered by the view model; the share path reads it, so sharing needs a detail
     * to have arrived first.
     */
    private RentDetailEntity rentDetailEntity;
    /**
     * Mirrors the favourite toggle. setInfo sets it from the server data and the collect observer
     * flips it.
     */
    private boolean isCollected;
    private List<Object> picList = new ArrayList<>();
    /**
     * Holds the share bitmap subscriptions so onDestroy can dispose them and stop a late result
     * from touching a finished activity.
     */
    private final CompositeDisposable shareDisposables = new CompositeDisposable();

    @Override
    public void initParam() {
        super.initParam();
        houseId = getIntent().getStringExtra("houseId");
        source = getIntent().getStringExtra("source");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_rent_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        //设置banner图片加载器
        binding.banner.setImageLoader(new BannerImgLoader());
        //设置图片切换时间间隔
        binding.banner.setDelayTime(3000);

        // These are static player settings, so they apply to every MyJzvdStd in the process, not
        // only to this screen.
        MyJzvdStd.TOOL_BAR_EXIST = false;
        MyJzvdStd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        // Without an id there is nothing to load, so the user gets a blocking dialog whose button
        // closes the screen.
        if (StringUtils.isNotEmpty(houseId)) {
            viewModel.getHouseDetail(houseId, source);
        } else {
            DialogUtils.showDialog("房源ID不能为空", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each new detail is stored, bound to the layout and then spread out to the text, tab and
        // map setup. initLocation reads the community name directly, so it expects the community
        // to be present.
        viewModel.uc.rentDetailEvent.observe(this, new Observer<RentDetailEntity>() {
            @Override
            public void onChanged(RentDetailEntity entity) {
                rentDetailEntity = entity;
                binding.setCommunity(entity.getCommunity());
                binding.setHouseEntity(entity.getRentHouse());
                setInfo(entity);
                initRadioGroup(entity);
                initLocation(entity.getRentHouse(), entity.getCommunity().getName());
            }
        });
        viewModel.uc.showVipEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                VipIntroduceView.newInstance().show(getSupportFragmentManager());
            }
        });
        // Builds copy text tagged as a rental from the poster data plus the agent's name and
        // mobile from the view model's card, then shows it in a bottom popup.
        viewModel.uc.copyEvent.observe(this, new Observer<HousePosterEntity>() {
            @Override
            public void onChanged(HousePosterEntity houseInfo) {
                ShareHouseBean bean = new ShareHouseBean();
                bean.setIdType("rent");
                bean.setHouseId(houseInfo.getHouseId());
                bean.setLpName(houseInfo.getLpName());
                bean.setHouseType(houseInfo.getHouseType());
                bean.setPrice(houseInfo.getPrice());
                bean.setArea(houseInfo.getArea());
                bean.setLayer(houseInfo.getLayer());
                bean.setAgent(viewModel.cardEntity.getUsername());
                bean.setMobile(viewModel.cardEntity.getMobile());
                XPopupUtils.showBottomPopup(RentDetailActivity.this, new ShareWordsView(RentDetailActivity.this, bean), true);
            }
        });
        viewModel.uc.shareClickEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                onShareHouse();
            }
        });
        viewModel.uc.collectClickEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                // Removing a favourite needs confirmation, but adding one happens at once. In both
                // cases the checkbox and label change before the request is sent. The codes "1"
                // and "0" match the collectType value that setInfo reads back as collected.
                if (isCollected) {
                    DialogUtils.showDialog("是否要取消收藏?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isCollected = false;
                            binding.tvCollect.setChecked(false);
                            binding.tvCollect.setText("收藏");
                            viewModel.collectHouse("0");
                        }
                    }, null);
                } else {
                    isCollected = true;
                    binding.tvCollect.setChecked(true);
                    binding.tvCollect.setText("已收藏");
                    viewModel.collectHouse("1");
                }
            }
        });
        // Stops every player and hides the player and its close button. The picture tabs fire this
        // event so a running video stops when the user switches away from it.
        viewModel.uc.closeVideoEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                MyJzvdStd.releaseAllVideos();
                binding.videoPlayer.setVisibility(View.GONE);
                binding.vodeoClose.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Builds the share bitmap from the rent cover on an io thread and delivers it on the main
     * thread. The loading dialog is hidden on both success and error. An exception from
     * ShareFactory.getBitmap inside create reaches the error consumer, which shows its message as
     * a toast.
     */
    @SuppressLint("CheckResult")
    private void onShareHouse() {
        // the loading dialog must be shown on the main thread
        showLoading();
        shareDisposables.add(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                emitter.onNext(ShareFactory.getBitmap(mContext, binding.getHouseEntity().getRentCover()));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        hideLoading();
                        ShareHouseEntity shareHouseEntity = ShareFactory.getShareHouseEntity(rentDetailEntity);
                        ShareUtil.getInstance().shareHouse(RentDetailActivity.this, shareHouseEntity, bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * Builds each figure as a large number followed by a small unit. For example, a price of
     * "3500" becomes <font><big>3500</big></font><font><small>元</small></font>, and Html.fromHtml
     * renders it with mixed sizes. The favourite state counts as set only when an agent record
     * exists and its collectType is "1".
     */
    private void setInfo(RentDetailEntity entity) {
        String price = entity.getRentHouse().getPrice();
        String area = entity.getRentHouse().getAcreage();
        String bedroomTotal = entity.getRentHouse().getBedroomTotal();
        String livingRoomTotal = entity.getRentHouse().getLivingRoomTotal();
        binding.tvPrice.setText(Html.fromHtml(toBig(price) + toSmall("元")));
        binding.tvArea.setText(Html.fromHtml(toBig(area) + toSmall("㎡")));
        binding.tvHouseType.setText(Html.fromHtml(toBig(bedroomTotal) + toSmall("室") + toBig(livingRoomTotal) + toSmall("厅")));
        if (entity.getHouseAgent() != null && "1".equals(entity.getHouseAgent().getCollectType())) {
            isCollected = true;
            binding.tvCollect.setChecked(true);
            binding.tvCollect.setText("已收藏");
        } else {
            isCollected = false;
            binding.tvCollect.setChecked(false);
            binding.tvCollect.setText("收藏");
        }
    }

    /**
     * Wraps the text unchanged. The value is not escaped, so any markup in it is parsed by
     * Html.fromHtml.
     */
    private String toBig(String str) {
        return "<font><big>" + str + "</big></font>";
    }

    private String toSmall(String str) {
        return "<font><small>" + str + "</small></font>";
    }

    /**
     * banner
     *
     * @param banners
     */
    private void initBanner(List<String> banners) {
        // An empty or null list leaves the banner as it was. Each name becomes a full-size image
        // URL, and the click handler enlarges from this same local list, so positions match what
        // is shown.
        if (banners != null && banners.size() > 0) {
            List<String> picList = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) {
                picList.add(Config.getBigImgUrl(banners.get(i)));
            }
            binding.banner.setImages(picList);
            binding.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    //放大图片
                    ImgUtils.enlargeImage(RentDetailActivity.this, picList, position);

                }
            });
            //开始轮播
            binding.banner.start();
        }
    }

    /**
     * Hides each button whose media list is empty and picks the starting tab. Indoor is checked
     * after family, so it wins when both exist. For example, with family and indoor both present,
     * checkId ends as the indoor id. With neither present, checkId stays 0.
     */
    private void initRadioGroup(RentDetailEntity entity) {
        int num = 4;
        if (entity.getPictures().getVr() == null || entity.getPictures().getVr().size() == 0) {
            binding.btnVr.setVisibility(View.GONE);
            num--;
        }
        if (entity.getPictures().getVideo() == null || entity.getPictures().getVideo().size() == 0) {
            binding.btnVideo.setVisibility(View.GONE);
            num--;
        }
        int checkId = 0;
        if (entity.getPictures().getFamily() == null || entity.getPictures().getFamily().size() == 0) {
            binding.btnFamily.setVisibility(View.GONE);
            num--;
        } else {
            checkId = binding.btnFamily.getId();
        }
        if (entity.getPictures().getIndoor() == null || entity.getPictures().getIndoor().size() == 0) {
            binding.btnIndoor.setVisibility(View.GONE);
            num--;
        } else {
            checkId = binding.btnIndoor.getId();
        }
        // num counts the buttons still shown. With only one picture type left, the bar is
        // hidden, but that type is still selected below and its banner still loads. For example,
        // only indoor pictures gives num = 1. A lone video or VR button stays, so it can be tapped.
        if (num < 2 && checkId != 0) {
            binding.radioRroup.setVisibility(View.GONE);
        }
        // radioType starts out null, so the first selection always runs. After that, re-selecting
        // the current tab does nothing, which avoids restarting the video or reloading the banner.
        // Only the picture tabs close the video, so the VR tab leaves the player as it is.
        binding.radioRroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.btnVideo:
                        //视频
                        if (!"video".equals(radioType)) {
                            radioType = "video";
                            playVideo(entity);
                        }
                        break;
                    case R.id.btnVr://vr
                        if (!"vr".equals(radioType)) {
                            radioType = "vr";
                            lookVR(entity);
                        }
                        break;
                    case R.id.btnFamily:
                        if (!"family".equals(radioType)) {
                            radioType = "family";
                            viewModel.uc.closeVideoEvent.call();
                            initBanner(entity.getPictures().getFamily());
                        }
                        break;
                    case R.id.btnIndoor:
                        if (!"indoor".equals(radioType)) {
                            radioType = "indoor";
                            viewModel.uc.closeVideoEvent.call();
                            initBanner(entity.getPictures().getIndoor());
                        }
                        break;
                }
            }
        });
        // The listener is registered before this call, so the programmatic check goes through it
        // and loads the first banner. Reversing the two would leave the banner empty on open.
        binding.radioRroup.check(checkId);
    }

    /**
     * 播放视频
     *
     * @param entity
     */
    private void playVideo(RentDetailEntity entity) {
        // Only the first video is played. Its URL goes through MyJzvdStd.setCache to build the
        // data source, and playback uses the JZMediaExo engine.
        if (entity.getPictures().getVideo() != null && entity.getPictures().getVideo().size() > 0) {
            binding.videoPlayer.setVisibility(View.VISIBLE);
            binding.vodeoClose.setVisibility(View.VISIBLE);

            String videoUrl = (String) entity.getPictures().getVideo().get(0);
            JZDataSource jzDataSource = MyJzvdStd.setCache(mContext, videoUrl);
            binding.videoPlayer.setUp(jzDataSource, 0, JZMediaExo.class);
            binding.videoPlayer.startVideo();
        }
    }

    /**
     * VR图
     *
     * @param entity
     */
    private void lookVR(RentDetailEntity entity) {
        // Opens the first VR link in WebViewActivity through the "url" extra, with a fade
        // transition.
        if (entity.getPictures().getVr() != null && entity.getPictures().getVr().size() > 0) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("url", (String) entity.getPictures().getVr().get(0));
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * 设置区位信息
     *
     * @param entity
     * @param communityName
     */
    private void initLocation(RentEntity entity, String communityName) {
        // Runs only when latitude is not blank and longitude is not empty. The coordinate is
        // written as longitude first. For example, lng "120.1" and lat "30.2" give "120.1,30.2",
        // which serves as the centre, the marker and the label position.
        if (StringUtils.isNotBlank(entity.getLat()) && StringUtils.isNotEmpty(entity.getLng())) {
            StringBuilder loBuilder = new StringBuilder();
            loBuilder.append(entity.getLng())
                    .append(",")
                    .append(entity.getLat());
            String markers = loBuilder.toString();
            StringBuilder urlBuilder = new StringBuilder();
            // Requests a fixed 600 by 450 static map at zoom 18 with a red pin. The community name
            // is placed unescaped in the label style.
            urlBuilder.append("http://api.map.baidu.com/staticimage?width=600&height=450")//固定宽600，高450
                    .append("&center=")
                    .append(markers)//地图位置
                    .append("&zoom=18")
                    .append("&markers=")
                    .append(markers)
                    .append("&markerStyles=l,,0xFF0000,")//l:标注样式，代表大头针样式的标注
                    .append("&labels=")
                    .append(markers)
                    .append("&labelStyles=")
                    .append(communityName)//标注内容
                    .append(",1,25,0xffffff,0x33bb77,1");
            // The map image appears only after this loader fetches it into mapImage; until then
            // its placeholder stays.
            ImgLoader.loadImagePlaceholder(mContext, urlBuilder.toString(), binding.mapImage);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every player so audio does not go on once the screen is no longer in the
        // foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // The subscriptions are disposed before the base class tears down, so a pending share
        // result cannot reach hideLoading or the share sheet afterwards.
        shareDisposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

}
