package com.torvetec.visitors.utils.img;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torvetec.visitors.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner pages: each path (URL or local path) fills its page, cropped to the page.
 */
public class BannerImgLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (!ImgLoader.canLoad(context, imageView)) {
            return;
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).placeholder(R.drawable.pic_placeholder).error(R.drawable.pic_placeholder).into(imageView);
    }
}
