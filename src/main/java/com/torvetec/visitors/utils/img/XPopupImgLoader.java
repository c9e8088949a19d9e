package com.torvetec.visitors.utils.img;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.torvetec.visitors.R;

import java.io.File;

/**
 * Image loading for the XPopup image viewer, done by Glide.
 */
public class XPopupImgLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        if (!ImgLoader.canLoad(imageView.getContext(), imageView)) {
            return;
        }
        Glide.with(imageView).load(uri).placeholder(R.drawable.pic_placeholder).error(R.drawable.pic_placeholder).into(imageView);
    }

    /**
     * Downloads (or takes from Glide's cache) the image; blocks, so it must run off the main
     * thread. Null when it cannot be fetched.
     */
    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
