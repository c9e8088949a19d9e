package com.torvetec.visitors.utils.img;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torvetec.visitors.R;

/**
 * Loads an image (URL or local path) into an ImageView with Glide. A load for an activity that is
 * already finishing is skipped.
 */
public final class ImgLoader {

    private ImgLoader() {
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * placeholderRes shows while loading and stays when the load fails or url is empty.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    /**
     * Same as loadImage with the general picture placeholder.
     */
    public static void loadImagePlaceholder(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, R.drawable.pic_placeholder);
    }

    static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
