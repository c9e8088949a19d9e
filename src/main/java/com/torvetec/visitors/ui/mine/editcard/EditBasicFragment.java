/*
 * Shows and edits the basic card details. It binds the stored card, lets the user pick and crop a
 * head image and a WeChat QR image, and shows when a map location has been set. The view model
 * raises headClickEvent, rqCodeClickEvent and latLngEvent; the fragment answers each by opening
 * the picker or updating the location button. Picked images go back through view model fields. The
 * head image is compressed and stored as base64 in base64Head, while the QR image is kept as a
 * file path in qrcodePath for upload on save.
 */
package com.torvetec.visitors.ui.mine.editcard;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentEditBasicBinding;
import com.torvetec.visitors.utils.img.CompressionImgUtils;
import com.torvetec.visitors.utils.img.GlideEngine;
import com.torvetec.visitors.utils.img.ImgLoader;
import com.torvetec.visitors.utils.img.ImgUtils;

import java.io.File;
import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;

import org.apache.commons.lang.StringUtils;

public class EditBasicFragment extends BaseFragment<FragmentEditBasicBinding, EditBasicViewModel> {

    /**
     * Compressed head images are written into this folder on external storage, which is created if
     * needed before each compression.
     */
    private final String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/visitors/";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_edit_basic;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // Keeps the keyboard hidden when the page opens, even though the layout has input fields.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // getCardEntity also stores the loaded card in the view model, so this call must come
        // before any save or location handling that reads it.
        binding.setCardEntity(viewModel.getCardEntity());

        // Marks the location button as already set when the stored card has both coordinates; if
        // only one is present, the button keeps its default text.
        if (StringUtils.isNotEmpty(viewModel.getCardEntity().getLat())
                && StringUtils.isNotEmpty(viewModel.getCardEntity().getLng())) {
            binding.btnLocation.setText("已标点");
            binding.btnLocation.setTextColor(Color.parseColor("#33bb77"));
        }

        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.headClickEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void avoid) {
                // The head image uses a 5:4 crop, the same ratio as the image on the add-style
                // page.
                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance())
                        .setPuzzleMenu(false)
                        .isCrop(true)
                        .setAspectRatio(5, 4)
                        .setCount(1)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {
                                if (photos.size() > 0) {
                                    String cropPath = photos.get(0).cropPath;
                                    ImgLoader.loadImage(getContext(), cropPath, binding.imgHead);
                                    // The preview shows the cropped file right away while
                                    // compression and base64 conversion run.
                                    zipImage(cropPath);
                                }
                            }
                        });
            }
        });

        viewModel.uc.rqCodeClickEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void avoid) {
                // The QR image is cropped square and is not compressed; only its path is stored,
                // for upload during save.
                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance())
                        .setPuzzleMenu(false)
                        .isCrop(true)
                        .setAspectRatio(1, 1)
                        .setCount(1)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {
                                if (photos.size() > 0) {
                                    String cropPath = photos.get(0).cropPath;
                                    ImgLoader.loadImage(getContext(), cropPath, binding.imgWeiChat);
                                    viewModel.qrcodePath = cropPath;
                                }
                            }
                        });
            }
        });

        viewModel.uc.latLngEvent.observe(this, new Observer<LatLng>() {
            @Override
            public void onChanged(LatLng latLng) {
                // Same marking as in initData, applied when a new point comes back from the
                // location page.
                binding.btnLocation.setText("已标点");
                binding.btnLocation.setTextColor(Color.parseColor("#33bb77"));
            }
        });
    }

    /**
     * 上传图片前压缩头像
     */
    private void zipImage(String imgPath) {
        // Does nothing if the folder already exists.
        FileUtils.createOrExistsDir(savePath);
        File oldFile = new File(imgPath);
        CompressionImgUtils.getInstance()
                .withCompression(getContext(), oldFile, savePath)
                .setmOnCompressionListener(new CompressionImgUtils.OnCompressionListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Each successful compression overwrites base64Head, so the latest pick
                        // wins; it stays empty until the first success.
                        String s = ImgUtils.imageToBase64(file.getPath());
                        viewModel.base64Head = s;
                        // Removes the cropped source file once its base64 form is held in the view
                        // model.
                        oldFile.delete();
                        if (file.getPath() != imgPath) {
                            file.delete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure base64Head keeps its earlier value, so a save can still go
                        // ahead with the previous head state.
                        ToastUtils.showShort("图片压缩失败:" + e.getMessage());
                    }
                })
                .builder();
    }
}
