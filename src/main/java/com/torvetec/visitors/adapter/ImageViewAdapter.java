/*
 * Supplies static data binding adapters so layouts can set ImageView content from a URL through
 * Glide, or from a resource id or Bitmap via android:src.
 */
package com.torvetec.visitors.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.torvetec.visitors.R;

public class ImageViewAdapter {

    @BindingAdapter(value = {"imageUrl"})
    public static void loadImage(final ImageView imageView, final String imageUrl) {
        Glide.with(imageView.getContext())
                .load(imageUrl).placeholder(R.drawable.pic_placeholder)
                .into(imageView);
    }

    /**
     * The two android:src adapters are overloads, and data binding picks one by the type of the
     * bound expression: an int resource id or a Bitmap.
     */
    @BindingAdapter(value = {"android:src"})
    public static void setSrc(ImageView view, int src) {
        view.setImageResource(src);
    }

    @BindingAdapter(value = {"android:src"})
    public static void setSrc(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    /**
     * Applies only when a layout sets both imageUrl and placeHolder, letting the layout choose the
     * placeholder drawable instead of pic_placeholder.
     */
    @BindingAdapter(value = {"imageUrl","placeHolder"})
    public static void loadImage(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).into(imageView);
    }
}
