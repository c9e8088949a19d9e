/*
 * Custom card page: shows the card's QR code from a URL, lets the user pick one photo as the
 * background, and records that photo's pixel size in whPoint. getScreenShot uses whPoint to cut,
 * from a bitmap of the whole container, the area where the photo sits when it is fitted inside the
 * container and centred. reset restores the empty look, hiding the QR code and clearing the
 * background.
 */
package com.torvetec.visitors.ui.mine.editcard.template;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentTemplateDiyBinding;
import com.torvetec.visitors.utils.img.GlideEngine;
import com.torvetec.visitors.utils.img.ImgLoader;
import com.torvetec.visitors.utils.img.ImgUtils;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.KLog;

/**
 * 自定义样式界面
 */
public class TemplateDiyFragment extends BaseFragment<FragmentTemplateDiyBinding, BaseViewModel> {

    private String cardQrCodeUrl;
    private Point whPoint = new Point();

    public static TemplateDiyFragment newIntance() {
        return new TemplateDiyFragment();
    }

    /**
     * Only stores the URL string, which initData loads later, so it must be set before the view is
     * built, as TemplateActivity does when it creates the page.
     */
    public TemplateDiyFragment setBitmap(String appletCardQrCode) {
        cardQrCodeUrl = appletCardQrCode;
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        ImgLoader.loadImage(getContext(), cardQrCodeUrl, binding.imgWeiChat);
        //选择图片
        binding.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance())
                        .setPuzzleMenu(false).setCount(1).start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        if (photos.size() > 0) {
                            binding.imgAdd.setVisibility(View.GONE);
                            binding.tvTip.setVisibility(View.GONE);
                            binding.imgWeiChat.setVisibility(View.VISIBLE);
                            // The picked file's size is kept for getScreenShot, since the
                            // container's own size says nothing about where the photo is drawn.
                            whPoint = ImgUtils.getImageWidthHeight(getActivity(), photos.get(0).path);
                            ImgLoader.loadImage(getContext(), photos.get(0).path, binding.imgBg);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取截图，按图片在容器中的显示区域手动裁剪
     */
    public Bitmap getScreenShot() {
        Bitmap bitmap = null;
        //原始图片的宽高
        float whWidth = whPoint.x;
        float whHeight = whPoint.y;
        //容器宽高
        float containerWidth = binding.container.getWidth();
        float containerHeight = binding.container.getHeight();
        KLog.d("原图宽高：" + whWidth + "," + whHeight);
        KLog.d("截图宽高：" + containerWidth + "," + containerHeight);
        //先按照容器宽度进行缩放
        float newWidth = containerWidth;
        float newHeight = whHeight * newWidth / whWidth;
        //偏移量
        float offsetX = 0;
        float offsetY = 0;
        // Compares aspect ratios. For example, a 1000x500 photo in a 600x800 container gives 2 >
        // 0.75, so it spans the width at 600x300 and offsetY is (800-300)/2 = 250. A 500x1000
        // photo gives 0.5 < 0.75, so it fills the height at 400x800 and offsetX is 100.
        if (whWidth / whHeight > containerWidth / containerHeight) { //图片的比例大，按照容器宽度缩放，计算高度偏移
            offsetY = (containerHeight - newHeight) / 2;
        } else { //图片比例小，按照容器高度进行缩放
            newHeight = containerHeight;
            newWidth = whWidth * newHeight / whHeight;
            //计算偏移量
            offsetX = (containerWidth - newWidth) / 2;
        }

        KLog.d("新图宽高：" + newWidth + "," + newHeight);
        KLog.d("截图位移：" + offsetX + "," + offsetY);

        // Before any photo is picked, whPoint is 0,0, so the divisions give NaN and the width
        // casts to 0, which Bitmap.createBitmap rejects; the exception is caught and null is
        // returned.
        try {
            //获取容器截图并裁剪出图片显示区域
            bitmap = Bitmap.createBitmap(ImgUtils.getLayoutBitmap(binding.container),
                    (int) offsetX, (int) offsetY, (int) newWidth, (int) newHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 恢复初始状态
     */
    public void reset() {
        // Returns the page to its state before a pick: the add button and tip show again, the QR
        // code is hidden and the background image is removed.
        binding.imgAdd.setVisibility(View.VISIBLE);
        binding.tvTip.setVisibility(View.VISIBLE);
        binding.imgWeiChat.setVisibility(View.GONE);
        binding.imgBg.setImageDrawable(null);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_template_diy;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
