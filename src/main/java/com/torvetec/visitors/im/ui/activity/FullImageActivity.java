package com.torvetec.visitors.im.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.torvetec.visitors.R;
import com.torvetec.visitors.im.enity.FullImageInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Full-screen view of a chat image. The image comes as a sticky FullImageInfo posted by the chat
 * screen; the view grows from the thumbnail's bounds to full screen. A tap closes it.
 */
public class FullImageActivity extends AppCompatActivity {
    private ImageView fullImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        fullImage = findViewById(R.id.full_image);
        findViewById(R.id.full_image_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        fullImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFullImageEvent(final FullImageInfo info) {
        Glide.with(this).load(info.getImageUrl()).placeholder(R.drawable.pic_placeholder).into(fullImage);
        fullImage.post(new Runnable() {
            @Override
            public void run() {
                animateFrom(info);
            }
        });
    }

    /**
     * Starts scaled and moved onto the thumbnail's screen rectangle, then animates to full size.
     */
    private void animateFrom(FullImageInfo info) {
        int width = fullImage.getWidth();
        int height = fullImage.getHeight();
        if (width == 0 || height == 0 || info.getWidth() == 0 || info.getHeight() == 0) {
            return;
        }
        int[] location = new int[2];
        fullImage.getLocationOnScreen(location);
        fullImage.setPivotX(0);
        fullImage.setPivotY(0);
        fullImage.setScaleX((float) info.getWidth() / width);
        fullImage.setScaleY((float) info.getHeight() / height);
        fullImage.setTranslationX(info.getLocationX() - location[0]);
        fullImage.setTranslationY(info.getLocationY() - location[1]);
        fullImage.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(250).start();
    }

    private void close() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Kept across a recreation, so the new instance shows the same image.
        if (isFinishing()) {
            EventBus.getDefault().removeStickyEvent(FullImageInfo.class);
        }
        EventBus.getDefault().unregister(this);
    }
}
