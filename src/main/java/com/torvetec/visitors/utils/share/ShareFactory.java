/*
 * Builds the link paths and share summaries that the sharing flow sends to WeChat. The three
 * getShareHouseEntity overloads turn a second-hand, rental or new-house detail into a
 * ShareHouseEntity. Each one carries a house id, a type key, the current user's mobile and company
 * id, and a one-line description. getMiniProgramAddress and getTaowWebAddress then map that type
 * key to the matching mini-program page path or web hash route. getBitmap supplies the cover
 * bitmap, falling back to a bundled placeholder when no image URL is given.
 */
package com.torvetec.visitors.utils.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.NetworkOnMainThreadException;

import com.torvetec.visitors.R;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.entity.ArticleEntity;
import com.torvetec.visitors.entity.CommunityEntity;
import com.torvetec.visitors.entity.HouseDetailEntity;
import com.torvetec.visitors.entity.HouseEntity;
import com.torvetec.visitors.entity.NewHouseDetailEntity;
import com.torvetec.visitors.entity.NewHouseEntity;
import com.torvetec.visitors.entity.RentDetailEntity;
import com.torvetec.visitors.entity.RentEntity;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.utils.img.ImgUtils;

import org.apache.commons.lang.StringUtils;

/**
 * Stateless holder of static helpers; every method reads only its arguments, Config, and the
 * current user from Injection.
 */
public final class ShareFactory {

    /**
     * Values used as SendMessageToWX.Req.scene: 0 targets a chat session and 1 targets Moments.
     * ShareUtil also hard-codes 0 for mini-program cards.
     */
    public static final int SCENE_WEICHAT = 0;
    public static final int SCENE_WEICHAT_MOMENTS = 1;

    /**
     * Picks the agent detail route when isAgent is true and the ordinary detail route otherwise.
     * Both routes go under Config.taowuGzhUrl with the article id and shareMobile as query values.
     */
    public static String getArticleAddress(ArticleEntity article, String shareMobile, boolean isAgent) {
        String address;
        if (isAgent) {
            address = Config.taowuGzhUrl + "#/pages/tuoke/agentTuokedetail?id=" + article.getId() + "&shareMobile=" + shareMobile;
        } else {
            address = Config.taowuGzhUrl + "#/pages/tuoke/detail?id=" + article.getId() + "&shareMobile=" + shareMobile;
        }
        return address;
    }

    /**
     * Returns a mini-program page path with no host, for WXMiniProgramObject.path. The page is
     * chosen by the type keys set in getShareHouseEntity: "second_hand", "rent" or "new".
     */
    public static String getMiniProgramAddress(ShareHouseEntity shareEntity) {
        String id = shareEntity.getHouseId();
        String shareMobile = shareEntity.getShareMobile();
        // Only the company id is percent-encoded with Uri.encode; the id and mobile are inserted
        // exactly as stored.
        String shareCompanyId = Uri.encode(shareEntity.getShareCompanyId());
        String address = "";
        // An unrecognised type key matches no case, so the method returns an empty string.
        switch (shareEntity.getHouseType()) {
            case "second_hand":
                address = "/pages/second/secondDetail?id=" + id + "&source=applet&shareMobile=" + shareMobile + "&originCompanyId=" + shareCompanyId+"&shareSource=app";
                break;
            case "rent":
                address = "/pages/rent/rentDetail?id=" + id + "&source=applet&shareMobile=" + shareMobile + "&originCompanyId=" + shareCompanyId+"&shareSource=app";
                break;
            case "new":
                address = "/pages/house/houseDetail?id=" + id + "&source=applet&shareMobile=" + shareMobile + "&originCompanyId=" + shareCompanyId+"&shareSource=app";
                break;
        }
        return address;
    }

    /**
     * Same three pages as getMiniProgramAddress, but prefixed by Config.taowuWebUrl and "#" so
     * they open as hash routes in a browser. The "source=applet" parameter is also omitted.
     */
    public static String getTaowWebAddress(ShareHouseEntity shareEntity) {
        String id = shareEntity.getHouseId();
        String shareMobile = shareEntity.getShareMobile();
        String shareCompanyId = Uri.encode(shareEntity.getShareCompanyId());
        String address = "";
        switch (shareEntity.getHouseType()) {
            case "second_hand":
                address = Config.taowuWebUrl + "#/pages/second/secondDetail?id=" + id + "&shareMobile=" + shareMobile + "&originCompanyId=" + shareCompanyId+"&shareSource=app";
                break;
            case "rent":
                address = Config.taowuWebUrl + "#/pages/rent/rentDetail?id=" + id + "&shareMobile=" + shareMobile + "&originCompanyId=" + shareCompanyId+"&shareSource=app";
                break;
            case "new":
                address = Config.taowuWebUrl + "#/pages/house/houseDetail?id=" + id + "&shareMobile=" + shareMobile + "&originCompanyId=" + shareCompanyId+"&shareSource=app";
                break;
        }
        return address;
    }

    /**
     * With shareMobile "123", isHttp false gives
     * "/pages/businessCard/businessCard?shareMobile=123&shareSource=app". isHttp true prefixes
     * Config.taowuWebUrl + "#" to that same path.
     */
    public static String getAgentCardAddress(String shareMobile, boolean isHttp) {
        String address = "/pages/businessCard/businessCard?shareMobile=" + shareMobile+"&shareSource=app";
        if (isHttp) {
            address = Config.taowuWebUrl + "#" + address;
        }
        return address;
    }

    /**
     * Builds the description by appending only the non-empty fields, each after a space. Example:
     * community "Oak", title "Sunny", bedrooms "3", living rooms empty, acreage "89", layer "5",
     * total "120" gives "[售]Oak Sunny 3室0厅 89㎡ 5层 120万".
     */
    public static ShareHouseEntity getShareHouseEntity(HouseDetailEntity houseDetailEntity) {
        HouseEntity secondHouse = houseDetailEntity.getSecondHandHouse();
        CommunityEntity communityEntity = houseDetailEntity.getCommunity();
        // The sharer's mobile and company id come from the logged-in user in the repository, not
        // from the house, so shares are attributed to whoever is sharing.
        UserEntity userEntity = Injection.provideRepository().getUser();
        String description = "[售]" + communityEntity.getName();
        if (StringUtils.isNotEmpty(secondHouse.getTitle())) {
            description = description + " " + secondHouse.getTitle();
        }
        // The living-room count is written only when a bedroom count exists, and "0厅" fills in
        // when it is missing. With no bedroom count, both counts are left out entirely.
        if (StringUtils.isNotEmpty(secondHouse.getBedroomTotal())) {
            description = description + " " + secondHouse.getBedroomTotal() + "室";
            if (StringUtils.isNotEmpty(secondHouse.getLivingRoomTotal())) {
                description = description + secondHouse.getLivingRoomTotal() + "厅";
            } else {
                description = description + "0厅";
            }
        }

        if (StringUtils.isNotEmpty(secondHouse.getAcreage())) {
            description = description + " " + secondHouse.getAcreage() + "㎡";
        }

        if (StringUtils.isNotEmpty(secondHouse.getLayer())) {
            description = description + " " + secondHouse.getLayer() + "层";
        }

        if (StringUtils.isNotEmpty(secondHouse.getTotal())) {
            description = description + " " + secondHouse.getTotal() + "万";
        }

        ShareHouseEntity houseEntity = new ShareHouseEntity();
        houseEntity.setHouseId(secondHouse.getId());
        houseEntity.setHouseType("second_hand");
        houseEntity.setShareMobile(userEntity.getMobile());
        houseEntity.setShareCompanyId(userEntity.getCompanyId());
        houseEntity.setDescription(description);
        return houseEntity;
    }

    /**
     * Same assembly as the second-hand overload, but tagged "[租]" and ending with the monthly rent
     * plus "元/月" instead of a total price. The type key "rent" selects the rental pages.
     */
    public static ShareHouseEntity getShareHouseEntity(RentDetailEntity rentDetailEntity) {
        RentEntity rentHouse = rentDetailEntity.getRentHouse();
        CommunityEntity communityEntity = rentDetailEntity.getCommunity();
        UserEntity userEntity = Injection.provideRepository().getUser();
        String description = "[租]" + communityEntity.getName();
        if (StringUtils.isNotEmpty(rentHouse.getTitle())) {
            description = description + " " + rentHouse.getTitle();
        }
        if (StringUtils.isNotEmpty(rentHouse.getBedroomTotal())) {
            description = description + " " + rentHouse.getBedroomTotal() + "室";
            if (StringUtils.isNotEmpty(rentHouse.getLivingRoomTotal())) {
                description = description + rentHouse.getLivingRoomTotal() + "厅";
            } else {
                description = description + "0厅";
            }
        }

        if (StringUtils.isNotEmpty(rentHouse.getAcreage())) {
            description = description + " " + rentHouse.getAcreage() + "㎡";
        }

        if (StringUtils.isNotEmpty(rentHouse.getLayer())) {
            description = description + " " + rentHouse.getLayer() + "层";
        }

        if (StringUtils.isNotEmpty(rentHouse.getPrice())) {
            description = description + " " + rentHouse.getPrice() + "元/月";
        }

        ShareHouseEntity houseEntity = new ShareHouseEntity();
        houseEntity.setHouseId(rentHouse.getId());
        houseEntity.setHouseType("rent");
        houseEntity.setShareMobile(userEntity.getMobile());
        houseEntity.setShareCompanyId(userEntity.getCompanyId());
        houseEntity.setDescription(description);
        return houseEntity;
    }

    /**
     * New-house summaries hold only the project name and, if present, the average price. For
     * example, name "Park" with average price "30000" gives "[新房]Park 30000元/㎡".
     */
    public static ShareHouseEntity getShareHouseEntity(NewHouseDetailEntity newHouseDetailEntity) {
        NewHouseEntity houses = newHouseDetailEntity.getHouses();
        UserEntity userEntity = Injection.provideRepository().getUser();

        String description = "[新房]" + houses.getName();

        if (StringUtils.isNotEmpty(houses.getAveragePrice())) {
            description = description + " " + houses.getAveragePrice() + "元/㎡";
        }

        ShareHouseEntity houseEntity = new ShareHouseEntity();
        houseEntity.setHouseId(houses.getId());
        houseEntity.setHouseType("new");
        houseEntity.setShareMobile(userEntity.getMobile());
        houseEntity.setShareCompanyId(userEntity.getCompanyId());
        houseEntity.setDescription(description);
        return houseEntity;
    }

    /**
     * A non-empty URL is loaded with ImgUtils.getHttpBmp; the declared
     * NetworkOnMainThreadException shows callers must not do this on the UI thread. An empty or
     * null URL gives the bundled placeholder drawable instead.
     */
    public static Bitmap getBitmap(Context context, String imgUrl) throws NetworkOnMainThreadException{
        Bitmap bitmap;
        if (StringUtils.isNotEmpty(imgUrl)){
            bitmap = ImgUtils.getHttpBmp(imgUrl);
        }else {
            bitmap = ImgUtils.getBitmap(context, R.drawable.pic_placeholder);
        }
        return bitmap;
    }
}
