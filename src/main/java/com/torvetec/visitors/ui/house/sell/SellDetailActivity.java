/*
 * Shows the detail of one second-hand house. It takes the house id and source from the launching
 * intent and asks the view model for the detail. When houseDetailEvent arrives it fills in the
 * price, area, layout, favourite state, media switcher and static map. The rest of the screen
 * reacts to view-model events. Sharing loads the cover bitmap on an IO thread and then hands it to
 * ShareUtil. The favourite toggle updates the button and then calls collectHouse, and the copy
 * event opens a share-text popup. The radio group switches between video, a VR page and two banner
 * picture sets, and playback is released on pause and on closeVideoEvent.
 */
package com.torvetec.visitors.ui.house.sell;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.torvetec.visitors.databinding.ActivitySellDetailBinding;
import com.torvetec.visitors.entity.HouseDetailEntity;
import com.torvetec.visitors.entity.HouseEntity;
import com.torvetec.visitors.entity.HousePosterEntity;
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

/**
 * 功能：二手房详情界面
 */
public class SellDetailActivity extends BaseActivity<ActivitySellDetailBinding, SellDetailViewModel> {
    /**
     * The last detail received. onShareHouse reads it, so it stays null until the first
     * houseDetailEvent.
     */
    private HouseDetailEntity houseDetailEntity;
    /**
     * Required: if it is null or empty, initData shows a dialog that closes the screen.
     */
    private String houseId;
    private String source;
    /**
     * Mirrors the checked state of tvCollect. It is set from the detail in setInfo and flipped by
     * the collect handler.
     */
    private boolean isCollected;
    /**
     * The media type currently shown. It starts as null, so the first check in initRadioGroup
     * always loads something.
     */
    private String radioType;
    /**
     * Holds the share bitmap work so onDestroy can dispose it.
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
        return R.layout.activity_sell_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.banner.setImageLoader(new BannerImgLoader());
        // Sets the interval between banner slides.
        binding.banner.setDelayTime(3000); //轮播
        // These are static fields, so they affect every MyJzvdStd player, not only this screen.
        MyJzvdStd.TOOL_BAR_EXIST = false; //隐藏顶部
        MyJzvdStd.FULLSCREEN_ORIENTATION = 0; //全屏时横屏
        // isNotEmpty treats both null and "" as missing; a whitespace-only id still goes to the
        // request.
        if (StringUtils.isNotEmpty(houseId)) {
            viewModel.getHouseDetail(houseId, source);
        } else {
            DialogUtils.showDialog("房源ID不能为空", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.houseDetailEvent.observe(this, new Observer<HouseDetailEntity>() {
            @Override
            public void onChanged(HouseDetailEntity it) {
                // The field is stored before the UI is filled, so a later share uses this detail.
                // initLocation dereferences getCommunity(), so the detail must include a
                // community.
                houseDetailEntity = it;
                binding.setCommunity(it.getCommunity());
                binding.setHouseEntity(it.getSecondHandHouse());
                setInfo(it);
                initRadioGroup(it);
                initLocation(it.getSecondHandHouse(), it.getCommunity().getName());
            }
        });

        viewModel.uc.showVipEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                VipIntroduceView.newInstance().show(getSupportFragmentManager());
            }
        });

        viewModel.uc.copyEvent.observe(this, new Observer<HousePosterEntity>() {
            @Override
            public void onChanged(HousePosterEntity it) {
                ShareHouseBean shareHouseBean = new ShareHouseBean();
                shareHouseBean.setIdType("second");
                shareHouseBean.setHouseId(it.getHouseId());
                shareHouseBean.setLpName(it.getLpName());
                shareHouseBean.setHouseType(it.getHouseType());
                shareHouseBean.setPrice(it.getPrice());
                shareHouseBean.setArea(it.getArea());
                shareHouseBean.setLayer(it.getLayer());

                // cardEntity must already be loaded in the view model, or this line throws.
                shareHouseBean.setAgent(viewModel.cardEntity.getUsername());
                shareHouseBean.setMobile(viewModel.cardEntity.getMobile());
                XPopupUtils.showBottomPopup(SellDetailActivity.this, new ShareWordsView(SellDetailActivity.this, shareHouseBean),
                        true);
            }
        });

        viewModel.uc.shareClickEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void it) {
                onShareHouse();
            }
        });

        viewModel.uc.collectClickEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void it) {
                // Only removing a favourite asks for confirmation; adding one is immediate. In
                // both cases the button changes before the request is sent, and this handler does
                // not roll it back.
                if (isCollected) {
                    DialogUtils.showDialog("是否要取消收藏?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isCollected = false;
                            binding.tvCollect.setChecked(false);
                            binding.tvCollect.setText("收藏");
                            // "0" removes the favourite and "1" adds it. setInfo reads the same
                            // "1" value back from collectType.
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

        viewModel.uc.closeVideoEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void it) {
                // Stops playback and hides both the player and its close button. The radio
                // handlers call this before showing pictures.
                MyJzvdStd.releaseAllVideos();
                binding.videoPlayer.setVisibility(View.GONE);
                binding.vodeoClose.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 功能：分享房源
     */
    @SuppressLint("CheckResult")
    private void onShareHouse() {
        showLoading();
        // The bitmap is produced on an IO thread, and the share sheet is opened on the main
        // thread. The subscription is kept in shareDisposables so onDestroy can cancel it.
        shareDisposables.add(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // Reads the cover from the entity bound in houseDetailEvent, so this needs the
                // detail to be loaded.
                Bitmap bitmap = ShareFactory.getBitmap(mContext, binding.getHouseEntity().getHouseCover());
                emitter.onNext(bitmap);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // hideLoading runs in both the result and the error path to close the
                        // showLoading above.
                        hideLoading();
                        ShareHouseEntity shareHouseEntity = ShareFactory.getShareHouseEntity(houseDetailEntity);
                        ShareUtil.getInstance().shareHouse(SellDetailActivity.this, shareHouseEntity, bitmap);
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
     * 功能：设置房源基本信息
     */
    private void setInfo(HouseDetailEntity it) {
        String price = it.getSecondHandHouse().getTotal();
        String houseArea = it.getSecondHandHouse().getAcreage();
        String bedroomTotal = it.getSecondHandHouse().getBedroomTotal();
        String livingRoomTotal = it.getSecondHandHouse().getLivingRoomTotal();
        // Puts the number in a larger font and the unit in a smaller one. A total of "120" becomes
        // <font><big>120</big></font><font><small>万</small></font>. A null value is concatenated
        // as "null".
        binding.tvPrice.setText(Html.fromHtml(toBig(price) + toSmall("万")));
        binding.tvArea.setText(Html.fromHtml(toBig(houseArea) + toSmall("㎡")));
        binding.tvHouseType.setText(Html.fromHtml(toBig(bedroomTotal) + toSmall("室") +
                toBig(livingRoomTotal) + toSmall("厅")));
        // A house counts as collected only when the agent record exists and collectType is "1"; a
        // missing agent means not collected.
        if (it.getHouseAgent() != null && "1".equals(it.getHouseAgent().getCollectType())) {
            isCollected = true;
            binding.tvCollect.setChecked(true);
            binding.tvCollect.setText("已收藏");
        } else {
            isCollected = false;
            binding.tvCollect.setChecked(false);
            binding.tvCollect.setText("收藏");
        }
    }

    private String toBig(String str) {
        return "<font><big>" + str + "</big></font>";
    }

    private String toSmall(String str) {
        return "<font><small>" + str + "</small></font>";
    }

    /**
     * 功能：设置顶部轮播
     */
    private void initBanner(List<String> picList) {
        // A null or empty list leaves the banner as it was, with its earlier images and listener.
        if (picList != null && picList.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < picList.size(); i++) {
                // Each picture path is turned into its large-image URL. The same list feeds both
                // the slides and the tap-to-enlarge view.
                list.add(Config.getBigImgUrl(picList.get(i)));
            }
            binding.banner.setImages(list);
            binding.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    ImgUtils.enlargeImage(SellDetailActivity.this, list, position);
                }
            });
            binding.banner.start();
        }
    }

    /**
     * 功能：根据房源类型设置轮播
     */
    private void initRadioGroup(HouseDetailEntity it) {
        // count starts at one per media button (VR, video, family, indoor) and drops for each
        // empty type. checkId ends as the last non-empty picture set checked, so indoor wins over
        // family, and it stays 0 when both are empty.
        int count = 4;
        int checkId = 0;
        if (it.getPictures().getVr() == null || it.getPictures().getVr().size() == 0) {
            binding.btnVr.setVisibility(View.GONE);
            count--;
        }

        if (it.getPictures().getVideo() == null || it.getPictures().getVideo().size() == 0) {
            binding.btnVideo.setVisibility(View.GONE);
            count--;
        }

        if (it.getPictures().getFamily() == null || it.getPictures().getFamily().size() == 0) {
            binding.btnFamily.setVisibility(View.GONE);
            count--;
        } else {
            checkId = binding.btnFamily.getId();
        }

        if (it.getPictures().getIndoor() == null || it.getPictures().getIndoor().size() == 0) {
            binding.btnIndoor.setVisibility(View.GONE);
            count--;
        } else {
            checkId = binding.btnIndoor.getId();
        }

        // The group is hidden only when fewer than two buttons remain and a picture set exists.
        // For example, with only indoor pictures count is 1, so the group hides and the indoor
        // banner still loads. With video and indoor present, count is 2 and the group stays
        // visible.
        if (count < 2 && checkId != 0) {
            binding.radioRroup.setVisibility(View.GONE);
        }
        // The listener is attached before check(checkId), so the initial check fires it and loads
        // the first banner. A checkId of 0 matches no case, so nothing loads until the user picks
        // a button.
        binding.radioRroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.btnVideo:
                        // The radioType guard skips reloading when the same type is selected
                        // again.
                        if (!"video".equals(radioType)) {
                            radioType = "video";
                            playVideo(it);
                        }
                        break;
                    case R.id.btnVr:
                        if (!"vr".equals(radioType)) {
                            radioType = "vr";
                            lookVR(it);
                        }
                        break;
                    case R.id.btnFamily:
                        if (!"family".equals(radioType)) {
                            radioType = "family";
                            // The video is closed before the banner is filled, so the player is
                            // not left over the pictures.
                            viewModel.uc.closeVideoEvent.call();
                            initBanner(it.getPictures().getFamily());
                        }
                        break;
                    case R.id.btnIndoor:
                        if (!"indoor".equals(radioType)) {
                            radioType = "indoor";
                            viewModel.uc.closeVideoEvent.call();
                            initBanner(it.getPictures().getIndoor());
                        }
                        break;
                }
            }
        });
        binding.radioRroup.check(checkId);
    }

    /**
     * 功能：播放视频
     */
    private void playVideo(HouseDetailEntity it) {
        // Only the first video URL is played, using the ExoPlayer-based engine JZMediaExo.
        if (it.getPictures().getVideo() != null && it.getPictures().getVideo().size() > 0) {
            binding.videoPlayer.setVisibility(View.VISIBLE);
            binding.vodeoClose.setVisibility(View.VISIBLE);
            String vodeoUrl = it.getPictures().getVideo().get(0);
            JZDataSource jzDataSource = MyJzvdStd.setCache(mContext, vodeoUrl);
            binding.videoPlayer.setUp(jzDataSource, Jzvd.SCREEN_NORMAL, JZMediaExo.class);
            binding.videoPlayer.startVideo();
        }
    }

    /**
     * 功能：查看VR
     */
    private void lookVR(HouseDetailEntity it) {
        if (it.getPictures().getVr() != null && it.getPictures().getVr().size() > 0) {
            // Only the first VR URL is opened, passed to WebViewActivity under the "url" extra.
            String url = it.getPictures().getVr().get(0);
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * 功能：声明地图位置
     */
    private void initLocation(HouseEntity houseEntity, String name) {
        // A map is requested only when both coordinates are present; otherwise mapImage is left as
        // it is.
        if (StringUtils.isNotBlank(houseEntity.getLat()) && StringUtils.isNotEmpty(houseEntity.getLng())) {
            // The string is built longitude first, as in "120.1,30.2". The same text serves as the
            // map centre, the marker and the label position, and the community name goes in as the
            // label text.
            String latlng = houseEntity.getLng() + "," + houseEntity.getLat();
            String url = "http://api.map.baidu.com/staticimage?width=600&height=450&center=" + latlng +
                    "&zoom=18&markers=" + latlng + "&markerStyles=l,,0xFF0000,&labels=" + latlng +
                    "&labelStyles=" + name + ",1,25,0xffffff,0x33bb77,1";
            ImgLoader.loadImagePlaceholder(mContext, url, binding.mapImage);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases all players whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // Cancels any pending share bitmap work before the activity is torn down.
        shareDisposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // If the player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

}
