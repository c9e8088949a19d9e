/*
 * Detail page for a new house listing, loaded by the id and source passed in the fragment
 * arguments. When newHouseDetailEvent delivers the detail, it fills the bound layout, price,
 * favourite state, image banner and a static map. Share, favourite and VIP clicks arrive from the
 * view model as events. Favourite updates the local flag and checkbox first and then tells the
 * view model. Share builds a cover bitmap on an io thread before handing it to ShareUtil. Share
 * subscriptions are held in shareDisposables and disposed in onDestroy.
 */
package com.torvetec.visitors.ui.house.newhouse;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentNewHouseDetailBinding;
import com.torvetec.visitors.entity.NewHouseDetailEntity;
import com.torvetec.visitors.entity.NewHouseEntity;
import com.torvetec.visitors.ui.vip.VipIntroduceView;
import com.torvetec.visitors.utils.Config;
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

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.DialogUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

public class NewHouseDetailFragment extends BaseFragment<FragmentNewHouseDetailBinding, NewHouseDetailViewModel> {
    /**
     * Last detail received. onShareHouse builds the shared entity from it, so sharing relies on
     * the detail having arrived.
     */
    private NewHouseDetailEntity newHouseDetailEntity;
    /**
     * Large-image URLs shown by the banner and passed to the enlarge view on click.
     */
    private List<Object> picList = new ArrayList<>();
    /**
     * Owns the share subscriptions so onDestroy can dispose any bitmap load still running.
     */
    private final CompositeDisposable shareDisposables = new CompositeDisposable();
    private boolean isCollected; //是否已收藏
    /**
     * Read from the fragment arguments and passed as is with the detail request.
     */
    private String source;
    /**
     * Required. Without it no detail is requested.
     */
    private String houseId;

    @Override
    public void initParam() {
        super.initParam();
        // With no arguments both fields stay null, and initData shows the missing-id dialog.
        if (getArguments() != null) {
            houseId = getArguments().getString("houseId");
            source = getArguments().getString("source");
        }
    }


    @Override
    public void initData() {
        super.initData();
        binding.banner.setImageLoader(new BannerImgLoader());
        // Banner pages switch every 3000 ms.
        binding.banner.setDelayTime(3000);
        // An empty or null id never reaches the view model. Instead, the dialog's button finishes
        // the host activity.
        if (StringUtils.isNotEmpty(houseId)) {
            viewModel.getHouseDetail(houseId, source);
        } else {
            DialogUtils.showDialog("楼盘ID不能为空", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.uc.newHouseDetailEvent.observe(this, new Observer<NewHouseDetailEntity>() {
            @Override
            public void onChanged(NewHouseDetailEntity data) {
                newHouseDetailEntity = data;
                // An empty brief is replaced with a placeholder text before binding, so the layout
                // does not show a blank brief.
                if (StringUtils.isEmpty(data.getHouses().getHousesBrief())) {
                    data.getHouses().setHousesBrief("暂无简介");
                }
                // This must run before any share click, because onShareHouse reads the cover URL
                // back from the binding.
                binding.setHouseEntity(data.getHouses());
                setInfo(data);
                initBanner(data);
                initLocation(data.getHouses());
            }
        });

        viewModel.uc.showVipEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                VipIntroduceView.newInstance().show(getChildFragmentManager());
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
            public void onChanged(Void aVoid) {
                // Removing a favourite asks for confirmation and changes state only when
                // confirmed, while adding happens at once. The flag, checkbox and label are
                // updated before the request, which sends 1 to add and 0 to remove.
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
    }


    @SuppressLint("CheckResult")
    private void onShareHouse() {
        shareDisposables.add(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                showLoading();
                // This runs inside subscribe, which subscribeOn places on an io thread, so the
                // cover image is fetched off the main thread.
                Bitmap bitmap = ShareFactory.getBitmap(getActivity(), binding.getHouseEntity().getHousesCover());
                e.onNext(bitmap);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // Loading is hidden on both the success path and the error path.
                        hideLoading();
                        ShareHouseEntity shareHouseEntity = ShareFactory.getShareHouseEntity(newHouseDetailEntity);
                        ShareUtil.getInstance().shareHouse(getActivity(), shareHouseEntity, bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops pending share callbacks from running after the
        // fragment is destroyed.
        shareDisposables.dispose();
        super.onDestroy();
    }

    private void setInfo(NewHouseDetailEntity data) {
        //价格
        String price = data.getHouses().getAveragePrice();
        if (StringUtils.isNotEmpty(price)) {
            // The price is drawn in a larger font and the unit after it in a smaller font, and
            // Html.fromHtml renders the combined string. For example, 12000 shows as a big 12000
            // followed by a small 元/㎡.
            StringBuilder priceSb = new StringBuilder(toBig(price));
            priceSb.append(toSmall("元/㎡"));
            binding.tvPrice.setText(Html.fromHtml(priceSb.toString()));
        } else {
            binding.tvPrice.setText("暂无");
        }
        //是否已收藏
        if (data.getHouseAgent() != null && "1".equals(data.getHouseAgent().getCollectType())) {
            isCollected = true;
            binding.tvCollect.setChecked(true);
            binding.tvCollect.setText("已收藏");
        } else {
            isCollected = false;
            binding.tvCollect.setChecked(false);
            binding.tvCollect.setText("收藏");
        }

    }

    private String toBig(String msg) {
        return "<font><big>" + msg + "</big></font>";
    }

    private String toSmall(String msg) {
        return "<font><small>" + msg + "</small></font>";
    }


    private void initBanner(NewHouseDetailEntity data) {
        // Each picture is converted to its large-image URL and appended to picList. The same list
        // feeds both the banner and the enlarge view, so a click position maps straight to an
        // index in it.
        for (int i = 0; i < data.getPictures().size(); i++) {
            picList.add(Config.getBigImgUrl(data.getPictures().get(i)));
        }
        binding.banner.setImages(picList);
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ImgUtils.enlargeImage(getActivity(), picList, position);
            }
        });
        binding.banner.start();
    }


    private void initLocation(NewHouseEntity data) {
        // The map is loaded only when lat is not blank and lng is not empty. Otherwise mapImage is
        // left as it is.
        if (StringUtils.isNotBlank(data.getLat()) && StringUtils.isNotEmpty(data.getLng())) {
            // Longitude goes first, then latitude: lng 120.1 and lat 30.2 give 120.1,30.2. That
            // string serves as the centre, marker and label position of a Baidu static map image,
            // with the house name as the label text.
            String xy = data.getLng() + "," + data.getLat();
            String url = "http://api.map.baidu.com/staticimage?width=600&height=450&center=" + xy + "&zoom=18&markers=" + xy +
                    "&markerStyles=l,,0xFF0000,&labels=" + xy + "&labelStyles=" + data.getName() + ",1,25,0xffffff,0x33bb77,1";
            ImgLoader.loadImagePlaceholder(getContext(), url, binding.mapImage);
        }
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_new_house_detail;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
