/*
 * Renders card template two, with the same steps as template one. It binds the card stored in the
 * repository, substitutes the company name into the card_template text and loads the QR image from
 * the setBitmap URL. It then shows up to three agent labels from Config.cardDetailEntity in fixed
 * text views, hiding the unused ones. getScreenShot turns the filled container into a bitmap.
 */
package com.torvetec.visitors.ui.mine.editcard.template;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.databinding.FragmentTemplateTwoBinding;
import com.torvetec.visitors.entity.ProfileLabelEntity;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.utils.img.ImgLoader;
import com.torvetec.visitors.utils.img.ImgUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 电子名片2
 */
public class TemplateTwoFragment extends BaseFragment<FragmentTemplateTwoBinding, BaseViewModel> {

    private String cardQrCodeUrl;

    public static TemplateTwoFragment newIntance() {
        return new TemplateTwoFragment();
    }

    /**
     * Stores the QR image URL for initData and returns this so it can be chained after newIntance.
     */
    public TemplateTwoFragment setBitmap(String cardQrCodeUrl){
        this.cardQrCodeUrl = cardQrCodeUrl;
        return this;
    }


    @Override
    public void initData() {
        super.initData();
        binding.setCardEntity(Injection.provideRepository().getCard());
        String content = getResources().getString(R.string.card_template);
        binding.tvContent.setText(content.replace("Company", "【" + binding.getCardEntity().getCompanyName() + "】"));
        ImgLoader.loadImage(getContext(), cardQrCodeUrl, binding.imgWeiChat);

        // The label list lives in shared static config. If it has not been loaded, the else branch
        // hides all tag views.
        if (Config.cardDetailEntity != null && Config.cardDetailEntity.getAgentLabelList() != null){
            List<TextView> tagTops = new ArrayList<>();
            tagTops.add(binding.tvTag1);
            tagTops.add(binding.tvTag2);
            tagTops.add(binding.tvTag3);

            // Assigns labels to slots by index. With one label only tvTag1 shows, and with four
            // labels the fourth is dropped.
            for (int i = 0; i < 3; i++){
                if (i < Config.cardDetailEntity.getAgentLabelList().size()){
                    // The cast requires each list element to be a ProfileLabelEntity, or it throws
                    // a ClassCastException.
                    tagTops.get(i).setText(((ProfileLabelEntity) Config.cardDetailEntity.getAgentLabelList().get(i)).getLabelName());
                }else {
                    tagTops.get(i).setVisibility(View.GONE);
                }

            }

        }else {
            binding.tvTag1.setVisibility(View.GONE);
            binding.tvTag2.setVisibility(View.GONE);
            binding.tvTag3.setVisibility(View.GONE);
        }

    }

    /**
     * @return 获取截屏
     */
    public Bitmap getScreenShot(){
        return ImgUtils.getLayoutBitmap(binding.container);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_template_two;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
