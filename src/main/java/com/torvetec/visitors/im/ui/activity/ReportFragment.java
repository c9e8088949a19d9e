/*
 * Report screen that collects a reason, free text and up to five pictures and hands them to
 * ReportViewModel.sendReport. The view model owns the picture list and raises events. This
 * fragment answers them by opening the photo picker, showing a preview pager, and on submit
 * assembling the content and image strings from the views and the list.
 */
package com.torvetec.visitors.im.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentReportBinding;
import com.torvetec.visitors.utils.img.GlideEngine;
import com.torvetec.visitors.utils.img.XPopupImgLoader;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

public class ReportFragment extends BaseFragment<FragmentReportBinding, ReportViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_report;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        binding.radioRroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.addEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Picks a single photo of at most 5 * 1024 * 1024 = 5,242,880 bytes; it enters the
                // list marked not uploaded, and addPic starts its upload at once.
                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance())
                        .setCount(1)
                        .setMaxFileSize(5 * 1024 * 1024)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                // An empty result adds nothing.
                                if(photos.size() > 0){
                                    PicEntity picEntity = new PicEntity(photos.get(0).path, false);
                                    viewModel.addPic(picEntity);
                                }
                            }
                        });
            }
        });

        viewModel.uc.perviewEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer pos) {
                // Pictures sit before the add button, which is always last when present, so pos
                // from perviewPic is also the picture's index in this filtered list; e.g. [p1, p2,
                // add] with pos 1 shows p2.
                List<Object> imgList = new ArrayList<>();
                for (int i=0;i<viewModel.picList.size();i++) {
                    if(!viewModel.picList.get(i).picEntity.get().isAddBtn()){
                        imgList.add(viewModel.picList.get(i).picEntity.get().getPicUrl());
                    }
                }
                new XPopup.Builder(getContext())
                        .asImageViewer(null, pos, imgList, null, new XPopupImgLoader())
                        .isShowSaveButton(false)
                        .show();
            }
        });

        viewModel.uc.submitEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Reads the checked reason button from the group; content becomes label + "###" +
                // text, e.g. reason "Spam" and text "ad links" give "Spam###ad links".
                RadioButton radioButton = (RadioButton) binding.getRoot().findViewById(binding.radioRroup.getCheckedRadioButtonId());
                String content = radioButton.getText().toString() + "###"
                        + binding.editText.getText().toString();
                List<String> imgList = new ArrayList<>();
                // A picture that is still uploading, or whose upload failed, aborts the whole
                // submit with a toast; a failed upload never sets the flag, so that picture must
                // be deleted before submitting.
                for (int i=0;i<viewModel.picList.size();i++) {
                    if(!viewModel.picList.get(i).picEntity.get().isAddBtn()){
                        if(!viewModel.picList.get(i).picEntity.get().isUploaded()){
                            ToastUtils.showShort("请等待图片上传完成.");
                            return;
                        }
                        imgList.add(viewModel.picList.get(i).picEntity.get().getPicUrl());
                    }
                }
                // Uploaded URLs are comma-joined, e.g. "u1,u2"; with no pictures the string is
                // empty.
                String images = StringUtils.join(imgList, ",");
                KLog.d("content:"+content);
                KLog.d("images:"+images);
                viewModel.sendReport(content, images);
            }
        });

    }
}
