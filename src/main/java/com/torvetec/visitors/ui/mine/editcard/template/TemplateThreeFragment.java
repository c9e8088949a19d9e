/*
 * Renders card template three. initData binds the card stored in the repository to the layout and
 * loads the QR image from the URL given to setBitmap. It sets no text or tags in code, so all
 * other content comes from the layout's binding. getScreenShot draws the container into a bitmap.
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
import com.torvetec.visitors.databinding.FragmentTemplateThreeBinding;
import com.torvetec.visitors.utils.img.ImgLoader;
import com.torvetec.visitors.utils.img.ImgUtils;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 电子名片3
 */
public class TemplateThreeFragment extends BaseFragment<FragmentTemplateThreeBinding, BaseViewModel> {

    private String cardQrCodeUrl;

    public static TemplateThreeFragment newIntance() {
        return new TemplateThreeFragment();
    }

    /**
     * Stores the QR image URL and returns this for chaining. It must be called before initData.
     */
    public TemplateThreeFragment setBitmap(String cardQrCodeUrl){
        this.cardQrCodeUrl = cardQrCodeUrl;
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        // The layout's data binding reads the card fields from here, so the text shown depends on
        // the card stored at this moment.
        binding.setCardEntity(Injection.provideRepository().getCard());
        ImgLoader.loadImage(getContext(), cardQrCodeUrl, binding.imgWeiChat);
    }

    /**
     * @return 获取截屏
     */
    public Bitmap getScreenShot(){
        return ImgUtils.getLayoutBitmap(binding.container);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_template_three;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
