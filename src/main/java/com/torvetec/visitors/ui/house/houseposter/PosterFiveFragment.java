/*
 * Renders the fifth poster style: house name, price, layout, area, one house picture, the user's
 * card and the QR bitmap. It can also render its container as a bitmap for the hosting activity.
 * It is created through newIntance and setPosterEntity before being attached, and fills its views
 * in initData. Tapping the picture opens a centred popup grid of all the house's pictures; picking
 * one loads it into the tapped view, which changes what later screenshots capture.
 */
package com.torvetec.visitors.ui.house.houseposter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.adapter.ShareSelectImgAdapter;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.databinding.FragmentHousePosterFiveBinding;
import com.torvetec.visitors.entity.HousePosterEntity;
import com.torvetec.visitors.utils.img.ImgLoader;
import com.torvetec.visitors.utils.img.ImgUtils;
import com.torvetec.visitors.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class PosterFiveFragment extends BaseFragment<FragmentHousePosterFiveBinding, BaseViewModel> implements View.OnClickListener {

    /**
     * Null if setPosterEntity was never called; initData and showSelectImg both check for that.
     */
    private HousePosterEntity housePosterEntity;

    private List<ImageView> imageViewList = new ArrayList<>();
    private ShareSelectImgAdapter shareHouseImgAdapter;
    private CustomPopWindow customPopWindow;
    private RecyclerView recyclerView;

    public static PosterFiveFragment newIntance() {
        return new PosterFiveFragment();
    }

    /**
     * Returns this so creation and setup chain in one expression, as the activity does.
     */
    public PosterFiveFragment setPosterEntity(HousePosterEntity housePosterEntity) {
        this.housePosterEntity = housePosterEntity;
        return this;
    }

    @Override
    public void initData() {
        super.initData();

        //init picture
        imageViewList.clear();
        // The list holds every tappable picture slot, here only img0. Each slot gets this fragment
        // as its click listener, which is why onClick can cast to ImageView.
        imageViewList.add(binding.img0);
        for (int i = 0; i < imageViewList.size(); i++) {
            imageViewList.get(i).setOnClickListener(this);
        }

        binding.setCardEntity(Injection.provideRepository().getCard());
        if(housePosterEntity != null) {
            // For rental houses the price label text is replaced; other types keep the label from
            // the layout.
            if("rent".equals(housePosterEntity.getType())) {
                binding.tvPrice1.setText("租金");
            }
            binding.tvLpName.setText(housePosterEntity.getLpName());
            binding.tvPrice2.setText(housePosterEntity.getPrice());
            binding.tvHouseType2.setText(housePosterEntity.getHouseType());
            binding.tvArea2.setText(housePosterEntity.getArea());

            // Pictures beyond the number of slots are skipped. With four pictures and one slot,
            // only picture 0 is loaded, into img0.
            for (int i = 0; i < housePosterEntity.getPicList().size(); i++) {
                if (i < imageViewList.size()) {
                    ImgLoader.loadImage(getContext(), housePosterEntity.getPicList().get(i), imageViewList.get(i));
                }
            }
            // The activity sets this bitmap on the shared entity after the QR request succeeds and
            // before it creates the fragments.
            binding.imgWeiChat.setImageBitmap(housePosterEntity.getQrCodeBmp());
        }
    }

    @Override
    public void onClick(View view) {
        showSelectImg((ImageView) view);
    }

    private void showSelectImg(final ImageView imageView) {
        // No popup opens when the house has no pictures.
        if(housePosterEntity != null && housePosterEntity.getPicList() != null && housePosterEntity.getPicList().size() != 0) {
            // The grid and its adapter are built once, on the first tap, and reused afterwards.
            if (recyclerView == null) {
                recyclerView = new RecyclerView(getContext());
                shareHouseImgAdapter = new ShareSelectImgAdapter(getContext(), housePosterEntity.getPicList());
                recyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                recyclerView.setAdapter(shareHouseImgAdapter);
            }

            // The listener is replaced on every tap, so the selection goes to the view tapped this
            // time.
            shareHouseImgAdapter.setOnShareSelectListener(new ShareSelectImgAdapter.OnShareSelectListener() {
                @Override
                public void onSelect(int position) {
                    customPopWindow.dismiss();
                    ImgLoader.loadImage(getContext(), housePosterEntity.getPicList().get(position), imageView);
                }
            });
            // A new popup is built on each tap, with a height of three fifths of the screen: 1152
            // px on a 1920 px screen.
            customPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                    .setView(recyclerView)
                    .size(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.getScreenHeight() * 3 / 5).create()
                    .showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public Bitmap getScreenShot() {
        // Captures binding.container, so only what lies inside that layout appears in saved or
        // shared posters.
        return ImgUtils.getLayoutBitmap(binding.container);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_house_poster_five;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
