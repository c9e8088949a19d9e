/*
 * Binds rental listing entities into rows of a paged list, filling in title, room layout, price,
 * payment mode, badges and cover image. Each row's text is built by concatenation, so optional
 * fields are first replaced with empty strings on the entity itself.
 */
package com.torvetec.visitors.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.RentItemEntity;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.utils.img.ImgLoader;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HouseRentAdapter extends BaseQuickAdapter<RentItemEntity, BaseViewHolder> implements LoadMoreModule {

    public HouseRentAdapter(int layoutResId, @Nullable List<RentItemEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, RentItemEntity item) {

        String bedroomTotal = item.getBedroomTotal(); //室
        String livingRoomTotal = item.getLivingRoomTotal();//厅

        // StringUtils.isEmpty is true for both null and "", and writing "" back keeps the word
        // null out of the joined text below.
        if(StringUtils.isEmpty(item.getTitle())){
            item.setTitle("");
        }
        if(StringUtils.isEmpty(item.getRemodelLevel())){
            item.setRemodelLevel("");
        }
        if(StringUtils.isEmpty(item.getIsJointRent())){
            item.setIsJointRent("");
        }

        // setVisible(false) leaves the badge's space in place, while setGone removes each platform
        // icon from the layout when publishTo lacks its key.
        helper.setVisible(R.id.imgJx,"1".equals(item.getSelectedType()));
        helper.setGone(R.id.imgWeiChat,!item.getPublishTo().contains("taowu"));
        helper.setGone(R.id.imgDy,!item.getPublishTo().contains("tt"));

        String title = item.getCommunityName() + "  " + item.getTitle();
        // With 2 bedrooms, 1 living room, acreage 80, remodel level 精装 and an empty joint-rent
        // value, the detail line reads "2室1厅 80㎡ 精装 ". The title is prefixed by whatever
        // Config.getSourceReplaces returns for publishTo.
        helper.setText(R.id.tv_title,Config.getSourceReplaces(item.getPublishTo()) + title)
                .setText(R.id.tv_house_detail, bedroomTotal + "室" + livingRoomTotal + "厅 " + item.getAcreage() +
                        "㎡ " + item.getRemodelLevel() +" " +  item.getIsJointRent())
                .setText(R.id.tvPrice, item.getPrice() + "")
                .setText(R.id.tv_pay_type, item.getPayMode());


        ImgLoader.loadImagePlaceholder(getContext(), item.getRentCover(), (ImageView) helper.getView(R.id.iv_pic));
    }
}
