/*
 * Lets the user pick one photo, crop it at 5:4, preview it, and then submit it with a description
 * through the view model. The view model's click commands raise addEvent and saveEvent. This
 * fragment observes both: it opens the album picker on add and validates the input before save.
 * The chosen cropped file is kept in a field between those two events, so save can only go ahead
 * after a successful pick.
 */
package com.torvetec.visitors.ui.mine.editcard;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentAddStyleBinding;
import com.torvetec.visitors.utils.img.GlideEngine;

import java.io.File;
import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

public class AddStyleFragment extends BaseFragment<FragmentAddStyleBinding, AddStyleViewModel> {


    /**
     * Cropped image from the latest pick. It stays null until the picker returns at least one
     * photo, and the save handler checks for that.
     */
    private File file;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_add_style;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.addEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void avoid) {
                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance())
                        .setPuzzleMenu(false)
                        .isCrop(true)
                        .setAspectRatio(5, 4)
                        .setCount(1)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {
                                // Cancelling, or getting no photos back, leaves the earlier file
                                // and preview as they were.
                                if (photos.size() > 0) {
                                    String cropPath = photos.get(0).cropPath;
                                    // Uses cropPath instead of the original path because
                                    // isCrop(true) was requested, so the uploaded file matches the
                                    // preview.
                                    file = new File(cropPath);
                                    binding.imageView.setImageURI(Uri.parse(cropPath));
                                    // Hides the add button through the bound visibility field once
                                    // an image is shown.
                                    viewModel.addBtnVisible.set(View.GONE);
                                }
                            }
                        });
            }
        });

        viewModel.uc.saveEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void avoid) {
                // Checks run in order, image first and then description text. The upload starts
                // only when both are present.
                if (file == null) {
                    ToastUtils.showShort("请选择图片");
                } else if (StringUtils.isEmpty(viewModel.inputField.get())) {
                    ToastUtils.showShort("请输入描述文字");
                } else {
                    viewModel.addPersonalStyle(file);
                }
            }
        });
    }
}
