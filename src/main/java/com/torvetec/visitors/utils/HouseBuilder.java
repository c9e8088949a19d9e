/*
 * Fills the views of one house, article or card list item from a TwHouseEntity and a platform
 * source string, through a fluent builder made by newBuilder. Each setter reads only the entity
 * and the source, writes one view and returns this, so calls can be chained in any order. The
 * entity's type string picks the branch: article, second_hand, rent, card and four entrust kinds
 * are handled, and other types fall back to blanks or the plain cover. setInfo uses the private
 * getAcreage to format the area part of its summary line.
 */
package com.torvetec.visitors.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torvetec.visitors.R;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.im.enity.TwHouseEntity;
import com.torvetec.visitors.utils.img.ImgLoader;

import me.goldze.mvvmhabit.utils.Utils;

import org.apache.commons.lang.StringUtils;

public final class HouseBuilder {
     private TwHouseEntity houseBean;
     private String source;//平台类型

     private HouseBuilder(@NonNull TwHouseEntity houseBean, String source) {
          this.houseBean = houseBean;
          this.source = source;
     }

     /**
      * This is the only way to create a builder; the entity is marked non-null and every setter
      * dereferences it.
      */
     public static HouseBuilder newBuilder(@NonNull TwHouseEntity houseBean, String source) {
          return new HouseBuilder(houseBean, source);
     }

     public HouseBuilder setPlatform(ImageView view) {
          // An empty or null source hides the icon with GONE, so it takes no layout space;
          // otherwise Config maps the source to a drawable resource.
          if (StringUtils.isEmpty(source)) {//判空
               view.setVisibility(View.GONE);
          } else {
               view.setVisibility(View.VISIBLE);
               view.setImageResource(Config.getSourceIcon(source));//获取图标
          }

          return this;
     }

     public HouseBuilder setHouseType(TextView view) {
          // Config maps the raw type code to a display name; a type with no name hides the label.
          String type = Config.getHouseTypeName(houseBean.getType());
          if (StringUtils.isEmpty(type)) {
               view.setVisibility(View.GONE);
          } else {
               view.setVisibility(View.VISIBLE);
               view.setText(type);
          }
          return this;
     }

     public HouseBuilder setTitle(TextView view) {
          String title;
          // The title is built from the source prefix, then the community name with no separator,
          // then a space and the entity title; for example, prefix P, community C and title T give
          // "PC T". Articles skip the community name, which setInfo reads as their category text
          // instead.
          title = Config.getSourceReplace(source);
          if (StringUtils.isNotEmpty(houseBean.getCommunityName()) && !"article".equals(houseBean.getType())) {
               title = title + houseBean.getCommunityName();
          }

          if (StringUtils.isNotEmpty(houseBean.getTitle())) {
               title = title + " " + houseBean.getTitle();
          }

          view.setText(title);
          return this;
     }

     public HouseBuilder setInfo(TextView view) {
          // Articles get a fixed message chosen by whether the community name contains the
          // recruitment or franchise keyword, with the generic shared-article message otherwise.
          if ("article".equals(houseBean.getType())) {
               if (StringUtils.isNotEmpty(houseBean.getCommunityName())) {
                    if (houseBean.getCommunityName().contains("招聘")) {
                         view.setText("该客户访问了您分享的招聘信息");
                    } else if (houseBean.getCommunityName().contains("加盟")) {
                         view.setText("该客户访问了您分享的加盟信息");
                    } else {
                         view.setText("该客户访问了您分享的这篇爆文");
                    }
               } else {
                    view.setText("该客户访问了您分享的这篇爆文");
               }

          } else {
               // The room summary is blank only when both counts are empty; otherwise bedrooms 3,
               // living rooms 2, area 89㎡ and direction 南 give "3室2厅 89㎡ 南".
               if (StringUtils.isEmpty(houseBean.getBedroomTotal()) && StringUtils.isEmpty(houseBean.getLivingRoomTotal())) {
                    view.setText("");
               } else {
                    String bedroomTotal = houseBean.getBedroomTotal();//室
                    String livingRoomTotal = houseBean.getLivingRoomTotal();//厅
                    String acreage = getAcreage();//面积
                    String direction = houseBean.getDirection();//方向
                    // A null direction becomes empty so the format does not print the word null.
                    if (null == direction) direction = "";
                    view.setText(String.format("%s室%s厅 %s %s", bedroomTotal, livingRoomTotal, acreage, direction));
               }
          }
          return this;
     }

     //获取价格：二手房显示总价，出租显示单价
     public HouseBuilder setPrice(TextView view) {
          // Only entrust types get a unit appended here; second_hand and rent values are shown
          // exactly as stored. The two request types show a range from price to total, so price
          // 100 and total 150 give "100-150万".
          if ("second_hand".equals(houseBean.getType())) {
               view.setText(houseBean.getTotal());
          } else if ("rent".equals(houseBean.getType())) {
               view.setText(houseBean.getPrice());
          } else if ("entrust-seller".equals(houseBean.getType())) {
               //委托数据出售的
               view.setText(houseBean.getPrice() + "万");
          } else if ("entrust-rent".equals(houseBean.getType())) {
               //委托数据租售的
               view.setText(houseBean.getPrice() + "元");
          } else if ("entrust-buyHouse".equals(houseBean.getType())) {
               //委托数据求购房源
               view.setText(houseBean.getPrice() + "-" + houseBean.getTotal() + "万");
          } else if ("entrust-rental".equals(houseBean.getType())) {
               //委托数据求租房源
               view.setText(houseBean.getPrice() + "-" + houseBean.getTotal() + "元");

          } else {
               view.setText("");
          }
          return this;
     }

     //仅二手房显示单价
     public HouseBuilder setAveragePrice(TextView view) {
          // The unit price is shown only for second_hand items with a non-empty price; every other
          // case writes an empty string.
          if ("second_hand".equals(houseBean.getType())) {
               if (StringUtils.isNotEmpty(houseBean.getPrice())) {
                    view.setText(houseBean.getPrice());
               } else {
                    view.setText("");
               }
          } else {
               view.setText("");
          }
          return this;
     }

     public HouseBuilder setCover(ImageView view) {
          // Card items try their own cover, then the avatar of the card held by the repository,
          // then the placeholder drawable. Entrust types always use one fixed drawable per kind,
          // and all other types load the cover or fall back to the placeholder.
          if ("card".equals(houseBean.getType())) {
               String cover = houseBean.getCover();
               if (StringUtils.isNotEmpty(cover)) {
                    ImgLoader.loadImagePlaceholder(Utils.getContext(), cover, view);
               } else {
                    String avatar = Injection.provideRepository().getCard().getAvatar();
                    if (StringUtils.isNotEmpty(avatar)) {
                         ImgLoader.loadImagePlaceholder(Utils.getContext(), avatar, view);
                    } else {
                         view.setImageResource(R.drawable.pic_placeholder);
                    }
               }
          } else if ("entrust-seller".equals(houseBean.getType())) {
               //委托数据出售的
               view.setImageResource(R.drawable.entrust_sell);
          } else if ("entrust-rent".equals(houseBean.getType())) {
               //委托数据租售的
               view.setImageResource(R.drawable.entrust_rent);
          } else if ("entrust-buyHouse".equals(houseBean.getType())) {
               //委托数据求购房源
               view.setImageResource(R.drawable.entrust_buy);
          } else if ("entrust-rental".equals(houseBean.getType())) {
               //委托数据求租房源
               view.setImageResource(R.drawable.entrust_lease);

          } else {
               String cover = houseBean.getCover();
               if (StringUtils.isNotEmpty(cover)) {
                    ImgLoader.loadImagePlaceholder(Utils.getContext(), cover, view);
               } else {
                    view.setImageResource(R.drawable.pic_placeholder);
               }
          }

          return this;
     }

     public HouseBuilder setDateTime(TextView view) {
          // The send time is shown as stored, with no formatting.
          view.setText(houseBean.getSendTime());
          return this;
     }

     private String getAcreage() {
          // The value starts as the raw area, which stays unchanged for non-entrust types. Sale
          // and rent entrust items append ㎡, and the buy and rental request types form a range
          // with originId as its second bound, so area 80 and originId 120 give "80-120㎡".
          String acreage = houseBean.getAcreage();
          if ("entrust-seller".equals(houseBean.getType())) {
               //委托数据出售的
               acreage = houseBean.getAcreage() + "㎡";
          } else if ("entrust-rent".equals(houseBean.getType())) {
               //委托数据租售的
               acreage = houseBean.getAcreage() + "㎡";
          } else if ("entrust-buyHouse".equals(houseBean.getType())) {
               //委托数据求购房源
               acreage = houseBean.getAcreage() + "-" + houseBean.getOriginId() + "㎡";
          } else if ("entrust-rental".equals(houseBean.getType())) {
               //委托数据求租房源
               acreage = houseBean.getAcreage() + "-" + houseBean.getOriginId() + "㎡";
          }


          return acreage;
     }
}
