/*
 * Shows a do-it-yourself card. The user picks one photo from the album as the background, then
 * drags it with one finger or pinch-zooms it with two, and the QR image from setBitmap sits over
 * it. The touch listener shares four fields: mode, startPoint, currentMatrix and matrix. At the
 * start of each gesture it copies the view's current image matrix, and on every move it rebuilds
 * matrix from that copy, so moves don't add up event by event. getScreenShot draws the container
 * to a bitmap, and reset brings back the pick-a-photo state.
 */
package com.torvetec.visitors.ui.mine.editcard.template;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

/**
 * 自定义模板1
 */
public class TemplateDiyFragment2 extends BaseFragment<FragmentTemplateDiyBinding, BaseViewModel> {

    /**
     * Values for mode. 0 means no gesture is active, which blocks any transform on ACTION_MOVE.
     */
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private String cardQrCodeUrl;

    /**
     * Mutable x/y holder. The touch listener reads its fields directly, not through the getters.
     */
    public class PointF {
        private float x;
        private float y;

        public PointF() {
        }

        public PointF(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public void set(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }
    }

    private PointF startPoint = new PointF();
    private Matrix matrix = new Matrix();
    /**
     * Copy of the image matrix taken when a gesture starts. Each move applies its offset or scale
     * to this copy, not to the previous result.
     */
    private Matrix currentMatrix = new Matrix();
    private int mode = 0;
    /**
     * Finger distance when the second pointer went down. It is the denominator of the zoom factor.
     */
    private float distanceStart;

    private PointF midPoint;

    public static TemplateDiyFragment2 newIntance() {
        return new TemplateDiyFragment2();
    }

    /**
     * Stores a QR image URL, not a bitmap, and returns this so it can be chained after newIntance.
     * It must run before initData, which reads the field.
     */
    public TemplateDiyFragment2 setBitmap(String cardQrCodeUrl){
        this.cardQrCodeUrl = cardQrCodeUrl;
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        // The QR image is loaded now but stays hidden until a photo is picked.
        ImgLoader.loadImage(getContext(), cardQrCodeUrl, binding.imgWeiChat);
        //点击添加图片
        binding.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance())
                        .setPuzzleMenu(false)
                        .setCount(1)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                // If the album is cancelled or nothing is chosen, the page stays
                                // as it is and the background never gets the touch listener.
                                if (photos.size() > 0){
                                    binding.imgAdd.setVisibility(View.GONE);
                                    binding.tvTip.setVisibility(View.GONE);
                                    ImgLoader.loadImage(getContext(), photos.get(0).path, binding.imgBg);
                                    binding.imgBg.setOnTouchListener(onTouchListener);
                                    binding.imgWeiChat.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            }
        });
    }

    /**
     * @return 获取截屏
     */
    public Bitmap getScreenShot(){
        return ImgUtils.getLayoutBitmap(binding.container);
    }

    public void reset(){
        binding.imgAdd.setVisibility(View.VISIBLE);
        binding.tvTip.setVisibility(View.VISIBLE);
        binding.imgWeiChat.setVisibility(View.GONE);
        // The matrix fields are not cleared here. The next ACTION_DOWN takes a new copy of the
        // view's image matrix.
        binding.imgBg.setImageDrawable(null);

    }

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ImageView imageView = binding.imgBg;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN://单点触摸时事件，
                    mode = DRAG;
                    //拷贝一份用于存储图片触点的当前位置
                    currentMatrix.set(imageView.getImageMatrix());
                    startPoint.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_POINTER_DOWN://多点触摸时事件，
                    distanceStart = getPointDistance(event);
                    // Scale is endDis / distanceStart, so a tiny start distance would give a huge
                    // factor. Only pinches wider than 10 px zoom, from a new midpoint and snapshot.
                    if (distanceStart > 10f) {
                        mode = ZOOM;
                        midPoint = mid(event);
                        currentMatrix.set(imageView.getImageMatrix());
                    }
                    break;
                // Drag example: down at (100,200), move to (130,180) gives postTranslate(30,-20)
                // on the copy. Zoom example: a start distance of 100 and a current distance of 150
                // give a scale of 1.5 around the midpoint.
                case MotionEvent.ACTION_MOVE://多点，单点均会执行该处
                    if (mode == DRAG) {
                        float x = event.getX() - startPoint.x;
                        float y = event.getY() - startPoint.y;
                        matrix.set(currentMatrix);
                        matrix.postTranslate(x, y);
                    } else if (mode == ZOOM) {
                        float endDis = getPointDistance(event);
                        // With fewer than two pointers the distance is 0. That skips the update
                        // rather than scaling the image down to nothing.
                        if (endDis != 0) {
                            float tfscale = endDis / distanceStart;
                            matrix.set(currentMatrix);
                            matrix.postScale(tfscale, tfscale, midPoint.x, midPoint.y);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP://单点时触摸时事件，
                    mode = 0;
                    break;
                // Lifting any one finger of a pinch ends the gesture. The remaining finger does
                // not drag until a new ACTION_DOWN.
                case MotionEvent.ACTION_POINTER_UP://多点时触摸时事件，
                    mode = 0;
                    break;
            }
            // This runs for every event, including ones that changed nothing, so the view always
            // shows the latest matrix.
            imageView.setImageMatrix(matrix); //使现在的矩阵生效
            return true;
        }
    };


    /**
     * Only pointers 0 and 1 count. For example, (0,0) and (30,40) give 50. With one pointer it
     * returns 0.
     */
    private float getPointDistance(MotionEvent event) { //缩放的的时候两点距离不同，通过此方法返回两点的距离
        float exChange = 0;
        if (event.getPointerCount() > 1) {
            float x = event.getX(0);
            float y = event.getY(0);
            float x1 = event.getX(1);
            float y1 = event.getY(1);
            exChange = (float) Math.abs(Math.sqrt(Math.pow(((x1) - (x)), 2) + Math.pow(((y1) - (y)), 2)));
        }
        return exChange;
    }

    /**
     * 计算两点的中点
     */
    public PointF mid(MotionEvent event) {
        // Needs at least two pointers. It is only called from ACTION_POINTER_DOWN, where that
        // holds. For example, (100,100) and (300,200) give (200,150).
        float midX = (event.getX(1) + event.getX(0)) / 2;
        float midY = (event.getY(1) + event.getY(0)) / 2;
        return new PointF(midX, midY);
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
