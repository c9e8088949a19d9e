/*
 * Binds new-development entities into rows of a paged list: the name with a source prefix,
 * property type, features, address, average price, badges and cover image.
 */
package com.torvetec.visitors.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.NewHouseItemEntity;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.utils.img.ImgLoader;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewHouseAdapter extends BaseQuickAdapter<NewHouseItemEntity, BaseViewHolder> implements LoadMoreModule {

    public NewHouseAdapter(int layoutResId, @Nullable List<NewHouseItemEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, NewHouseItemEntity item) {

        // Only the address is guarded here: a null or empty value becomes "" on the entity before
        // it is shown.
        if(StringUtils.isEmpty(item.getHousesAddress())){
            item.setHousesAddress("");
        }


        // The featured mark goes invisible unless selectedType is "1", and each platform icon is
        // removed unless publishTo contains its key.
        helper.setVisible(R.id.imgJx,"1".equals(item.getSelectedType()));
        helper.setGone(R.id.imgWeiChat,!item.getPublishTo().contains("taowu"));
        helper.setGone(R.id.imgDy,!item.getPublishTo().contains("tt"));

        String title = item.getName();
        helper.setText(R.id.tv_title, Config.getSourceReplaces(item.getPublishTo()) + title)
                .setText(R.id.tvPropertyType, item.getPropertyType())
                .setText(R.id.tv_features, item.getFeatures())
                .setText(R.id.tv_address, item.getHousesAddress());

        // A missing price or the string "0" shows 暂无 instead. Otherwise "12000" becomes "12000元",
        // and a value such as "0.0" is not caught and prints as "0.0元".
        if(StringUtils.isEmpty(item.getAveragePrice()) || "0".equals(item.getAveragePrice())){
            helper.setText(R.id.tvPrice,  "暂无");
        }else{
            helper.setText(R.id.tvPrice, item.getAveragePrice() + "元");
        }

        ImgLoader.loadImagePlaceholder(getContext(), item.getHousesCover(), (ImageView) helper.getView(R.id.iv_pic));
    }
}
