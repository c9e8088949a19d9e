/*
 * Binds sale listing entities into rows of a paged list, showing a title with building year, room
 * layout, total price, price per square meter, badges and cover image. A missing title or remodel
 * level is overwritten with an empty string on the entity before the texts are joined.
 */
package com.torvetec.visitors.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.HouseItemEntity;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.utils.img.ImgLoader;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HouseSellAdapter extends BaseQuickAdapter<HouseItemEntity, BaseViewHolder> implements LoadMoreModule {

    public HouseSellAdapter(int layoutResId, @Nullable List<HouseItemEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, HouseItemEntity item) {

        String bedroomTotal = item.getBedroomTotal(); //室
        String livingRoomTotal = item.getLivingRoomTotal();//厅
        if(StringUtils.isEmpty(item.getTitle())){
            item.setTitle("");
        }
        if(StringUtils.isEmpty(item.getRemodelLevel())){
            item.setRemodelLevel("");
        }


        // The featured badge turns invisible but keeps its space unless selectedType is "1". Each
        // platform icon is removed from the layout unless publishTo contains its key.
        helper.setVisible(R.id.imgJx,"1".equals(item.getSelectedType()));
        helper.setGone(R.id.imgWeiChat,!item.getPublishTo().contains("taowu"));
        helper.setGone(R.id.imgDy,!item.getPublishTo().contains("tt"));

        // For community A, title T and year 2010, the title reads "A  T,2010". tvPrice shows the
        // total, while tv_unit_price shows the price followed by "/㎡", so 15000 becomes "15000/㎡".
        String title = item.getCommunityName() + "  " + item.getTitle() + "," +  item.getHouseYear();
        helper.setText(R.id.tv_title,Config.getSourceReplaces(item.getPublishTo()) + title)
                .setText(R.id.tv_house_detail, bedroomTotal + "室" + livingRoomTotal + "厅 " + item.getAcreage() + "㎡ " +  item.getRemodelLevel())
                .setText(R.id.tvPrice, item.getTotal() + "")
                .setText(R.id.tv_unit_price, item.getPrice() + "/㎡");


        ImgLoader.loadImagePlaceholder(getContext(), item.getHouseCover(), (ImageView) helper.getView(R.id.iv_pic));
    }
}
