/*
 * A centered popup that shows a poster image together with the card's QR code, contact name and
 * phone. On long press it hands a bitmap of the whole content layout to a listener. The caller
 * constructs it with the image and QR code URLs, registers the listener with setData, and shows it
 * through XPopup, which calls onCreate after inflating the layout from getImplLayoutId.
 */
package com.torvetec.visitors.ui.mine.poster;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.torvetec.visitors.R;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.utils.img.ImgLoader;
import com.torvetec.visitors.utils.img.ImgUtils;

public class PosterView extends CenterPopupView {

    private String url;
    private String cardQrCodeUrl;
    private OnSaveListener onSaveListener;

    public PosterView(@NonNull Context context, String url, String cardQrCodeUrl) {
        super(context);
        this.url = url;
        this.cardQrCodeUrl = cardQrCodeUrl;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Name and phone come from the repository's card rather than from the constructor
        // arguments.
        CardEntity cardEntity = Injection.provideRepository().getCard();
        ImageView img = findViewById(R.id.imageView);
        ImageView imgWeiChat = findViewById(R.id.imgWeiChat);
        TextView tvName = findViewById(R.id.tvName);
        TextView tvPhone = findViewById(R.id.tvPhone);

        ImgLoader.loadImagePlaceholder(getContext(), url, img);
        ImgLoader.loadImage(getContext(), cardQrCodeUrl, imgWeiChat);

        tvName.setText(String.format("联系人：%s", cardEntity.getUsername()));
        tvPhone.setText(String.format("联系电话：%s", cardEntity.getMobile()));

        // Anchored to the poster image with watchView and passed to the listener, which builds its
        // menu from it.
        XPopup.Builder builder = new XPopup.Builder(getContext())
                .watchView(img);
        img.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onSaveListener != null){
                    // The bitmap is captured at long-press time, so it contains whatever images
                    // have finished loading by then.
                    Bitmap bitmap = ImgUtils.getLayoutBitmap(findViewById(R.id.contentLayout));
                    onSaveListener.onSave(bitmap, builder);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });


    }

    /**
     * Must be called before the long press to take effect; with no listener, a long press does
     * nothing.
     */
    public void setData(OnSaveListener onSaveListener) {
        this.onSaveListener = onSaveListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_poster;
    }

    public interface OnSaveListener{
        void onSave(Bitmap bitmap, XPopup.Builder builder);
    }
}
