/*
 * Fills a three-picture house poster from a HousePosterEntity and lets each picture be swapped for
 * another from the same list. The caller sets the entity with setPosterEntity. initData then uses
 * it to fill the text views, the three image slots and imgWeiChat, and binds the card from the
 * repository. Tapping a slot shows a centered grid of all the entity's pictures, and the choice is
 * loaded into that slot. getScreenShot returns the container drawn as a Bitmap.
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
import com.torvetec.visitors.databinding.FragmentHousePosterThreeBinding;
import com.torvetec.visitors.entity.HousePosterEntity;
import com.torvetec.visitors.utils.img.ImgLoader;
import com.torvetec.visitors.utils.img.ImgUtils;
import com.torvetec.visitors.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class PosterThreeFragment extends BaseFragment<FragmentHousePosterThreeBinding, BaseViewModel> implements View.OnClickListener{

    private HousePosterEntity housePosterEntity;

    private List<ImageView> imageViewList=new ArrayList<>();
    private RecyclerView recyclerView;
    private ShareSelectImgAdapter shareHouseImgAdapter;
    private CustomPopWindow customPopWindow;

    public static PosterThreeFragment newIntance() {
        return new PosterThreeFragment();
    }

    /**
     * Returns this for chaining onto newIntance. The entity is read once in initData, so set it
     * before then. A null entity leaves the layout's defaults in place and makes slot taps do
     * nothing.
     */
    public PosterThreeFragment setPosterEntity(HousePosterEntity housePosterEntity){
        this.housePosterEntity=housePosterEntity;
        return this;
    }

    @Override
    public void initData() {
        super.initData();

        // Clearing keeps a repeated initData from appending the slots a second time, which would
        // misalign index i with img i.
        imageViewList.clear();
        imageViewList.add(binding.img0);
        imageViewList.add(binding.img1);
        imageViewList.add(binding.img2);

        // Only these three views are given this listener, which keeps the ImageView cast in
        // onClick valid.
        for (int i=0;i<imageViewList.size();i++){
            imageViewList.get(i).setOnClickListener(this);
        }

        binding.setCardEntity(Injection.provideRepository().getCard());

        if (housePosterEntity!=null){
            // Only the exact type "rent" relabels the price. Every other value, null included,
            // keeps the layout's label.
            if ("rent".equals(housePosterEntity.getType())){
                binding.tvPrice1.setText("租金");
            }
            binding.tvLpName.setText(housePosterEntity.getLpName());
            binding.tvPrice2.setText(housePosterEntity.getPrice());
            binding.tvHouseType2.setText(housePosterEntity.getHouseType());
            binding.tvArea2.setText(housePosterEntity.getArea());

            // Slot i gets picture i while both exist. Four pictures fill slots 0 to 2 and skip
            // picture 3. One picture leaves slots 1 and 2 untouched.
            for (int i=0;i<housePosterEntity.getPicList().size();i++){
                if (i<imageViewList.size()){
                    ImgLoader.loadImage(getContext(), housePosterEntity.getPicList().get(i),imageViewList.get(i));
                }
            }
            binding.imgWeiChat.setImageBitmap(housePosterEntity.getQrCodeBmp());
        }

    }

    @Override
    public void onClick(View view) {
        showSelectImg((ImageView) view);
    }

    private void showSelectImg(ImageView imageView){
        // With no entity or no pictures, the method returns before any view or popup is built.
        if (housePosterEntity==null||housePosterEntity.getPicList()==null||housePosterEntity.getPicList().size()==0){
            return;
        }

        // Built once, on the first tap, from the picture list at that time, then reused by every
        // later tap.
        if (recyclerView==null){
            recyclerView = new RecyclerView(getContext());
            shareHouseImgAdapter = new ShareSelectImgAdapter(getContext(),housePosterEntity.getPicList());
            recyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(shareHouseImgAdapter);
        }
        // This is set anew on each tap, since it captures the tapped slot. Keeping the old
        // listener would load every pick into the first slot tapped.
        shareHouseImgAdapter.setOnShareSelectListener(new ShareSelectImgAdapter.OnShareSelectListener() {
            @Override
            public void onSelect(int position) {
                customPopWindow.dismiss();
                ImgLoader.loadImage(getContext(), housePosterEntity.getPicList().get(position),imageView);
            }
        });

        // The height is three fifths of the screen, with the multiply done before the integer
        // division: 1280*3/5 = 768 pixels. Centering on the activity's decor view requires the
        // fragment to be attached.
        customPopWindow=new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(recyclerView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.getScreenHeight()*3/5)
                .create()
                .showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    /**
     * The bitmap reflects the container's current content, including pictures chosen in the
     * picker.
     */
    public Bitmap getScreenShot(){
        return ImgUtils.getLayoutBitmap(binding.container);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_house_poster_three;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
