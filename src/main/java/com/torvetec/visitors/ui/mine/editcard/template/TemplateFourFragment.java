/*
 * Renders card template four from the card stored in the repository. The text and company-name
 * substitution work as in template five, and the QR image comes from the setBitmap URL. The agent
 * labels held in Config.cardDetailEntity fill a flow layout through MyTagAdapter. Both
 * Config.cardDetailEntity and its label list must be non-null, or no adapter is set and the tag
 * area stays as the layout declares it. getScreenShot renders the finished container to a bitmap.
 */
package com.torvetec.visitors.ui.mine.editcard.template;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.adapter.MyTagAdapter;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.databinding.FragmentTemplateFourBinding;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.entity.ProfileLabelEntity;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.utils.img.ImgLoader;
import com.torvetec.visitors.utils.img.ImgUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 电子名片4
 */
public class TemplateFourFragment extends BaseFragment<FragmentTemplateFourBinding, BaseViewModel> {

    private String cardQrCodeUrl;

    public static TemplateFourFragment newIntance() {
        return new TemplateFourFragment();
    }

    /**
     * Stores the QR image URL for initData and returns this so it can be chained after newIntance.
     */
    public TemplateFourFragment setBitmap(String cardQrCodeUrl){
        this.cardQrCodeUrl = cardQrCodeUrl;
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        CardEntity cardEntity = Injection.provideRepository().getCard();
        binding.setCardEntity(cardEntity);
        String content = getResources().getString(R.string.card_template2);
        binding.tvContent.setText(content.replace("Company", "【" + binding.getCardEntity().getCompanyName() + "】"));
        ImgLoader.loadImage(getContext(), cardQrCodeUrl, binding.imgWeiChat);

        // Both checks are needed because the entity and its label list are read from shared static
        // state that may not be loaded yet.
        if (Config.cardDetailEntity != null && Config.cardDetailEntity.getAgentLabelList() != null){
            List<String> tagList = new ArrayList<>();
            for (int i = 0; i < Config.cardDetailEntity.getAgentLabelList().size(); i++){
                // The list is read with a cast, so each element must really be a
                // ProfileLabelEntity or this throws a ClassCastException. Every label is shown, in
                // list order.
                tagList.add(((ProfileLabelEntity) Config.cardDetailEntity.getAgentLabelList().get(i)).getLabelName());
            }
            // An empty label list still sets an adapter, just one with no tags.
            MyTagAdapter tagAdapter = new MyTagAdapter(this.getContext(), tagList, R.layout.item_tag_small2, false);
            binding.tagFlowLayout.setAdapter(tagAdapter);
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
        return R.layout.fragment_template_four;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
