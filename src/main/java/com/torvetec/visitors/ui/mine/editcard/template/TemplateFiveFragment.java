/*
 * Renders card template five. initData binds the card stored in the repository to the layout and
 * fills tvContent with the card_template2 text, with its placeholder swapped for the company name.
 * It then loads the QR image from the URL passed through setBitmap. getScreenShot draws the
 * container view into a bitmap, so it depends on initData having filled the views first.
 */
package com.torvetec.visitors.ui.mine.editcard.template;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.databinding.FragmentTemplateFiveBinding;
import com.torvetec.visitors.utils.img.ImgLoader;
import com.torvetec.visitors.utils.img.ImgUtils;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 电子名片5
 */
public class TemplateFiveFragment extends BaseFragment<FragmentTemplateFiveBinding, BaseViewModel> {

    private String cardQrCodeUrl;

    public static TemplateFiveFragment newIntance() {
        return new TemplateFiveFragment();
    }

    /**
     * Takes a QR image URL and returns this for chaining after newIntance. It must be called
     * before initData reads the field.
     */
    public TemplateFiveFragment setBitmap(String cardQrCodeUrl){
        this.cardQrCodeUrl = cardQrCodeUrl;
        return this;
    }


    @Override
    public void initData() {
        super.initData();
        binding.setCardEntity(Injection.provideRepository().getCard());
        String content = getResources().getString(R.string.card_template2);
        // String.replace swaps every literal "Company" in the text. A null company name would
        // appear as 【null】 through string concatenation.
        binding.tvContent.setText(content.replace("Company", "【" + binding.getCardEntity().getCompanyName() + "】"));
        ImgLoader.loadImage(getContext(), cardQrCodeUrl, binding.imgWeiChat);

    }

    /**
     * @return 获取截屏
     */
    public Bitmap getScreenShot(){
        // Captures the whole container as it is drawn now, including the loaded QR image only if
        // it has already arrived.
        return ImgUtils.getLayoutBitmap(binding.container);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_template_five;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
