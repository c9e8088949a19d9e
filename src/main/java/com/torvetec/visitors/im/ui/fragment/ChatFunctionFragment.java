/*
 * Lets the user pick up to nine album photos or take one camera picture, and posts an image
 * MessageInfo on EventBus for each resulting file path. The camera path runs in this order:
 * permission check, then openCamera creating a target file in cache, then onActivityResult. The
 * target file is held in cameraFile and saved in instance state, so a fragment recreated while the
 * camera was open still finds it. Album picks return through the EasyPhotos callback instead of
 * onActivityResult.
 */
package com.torvetec.visitors.im.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.torvetec.visitors.R;
import com.torvetec.visitors.im.base.IMBaseFragment;
import com.torvetec.visitors.im.constant.ContentType;
import com.torvetec.visitors.im.enity.MessageInfo;
import com.torvetec.visitors.utils.img.GlideEngine;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Function page of the chat's bottom panel: send pictures from the album or take one with the
 * camera. Each picture is posted as an image MessageInfo on EventBus, where the chat screen
 * compresses, uploads and sends it.
 */
public class ChatFunctionFragment extends IMBaseFragment {
    /**
     * These request codes keep the camera result separate from the permission reply.
     */
    private static final int REQUEST_CAMERA = 301;
    private static final int REQUEST_CAMERA_PERMISSION = 302;
    /**
     * This caps how many photos the album lets the user select at once.
     */
    private static final int MAX_PICTURES = 9;
    private static final String KEY_CAMERA_FILE = "camera_file";
    /**
     * The file the camera was told to write into. It is null until openCamera runs or saved state
     * restores it.
     */
    private File cameraFile;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Without this restore, a recreated fragment would find cameraFile null in
        // onActivityResult and drop the photo.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_CAMERA_FILE) != null) {
            cameraFile = new File(savedInstanceState.getString(KEY_CAMERA_FILE));
        }
        View view = inflater.inflate(R.layout.fragment_chat_function, container, false);
        view.findViewById(R.id.chat_function_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum();
            }
        });
        view.findViewById(R.id.chat_function_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the permission is missing, the request's answer resumes in
                // onRequestPermissionsResult, which then opens the camera.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }
            }
        });
        return view;
    }

    private void openAlbum() {
        EasyPhotos.createAlbum(getActivity(), false, GlideEngine.getInstance())
                .setCount(MAX_PICTURES)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        // Each returned photo becomes its own message, in the order of the
                        // returned list.
                        for (Photo photo : photos) {
                            sendImage(photo.path);
                        }
                    }
                });
    }

    private void openCamera() {
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used instead.
        File base = requireContext().getExternalCacheDir() != null
                ? requireContext().getExternalCacheDir() : requireContext().getCacheDir();
        File dir = new File(base, "camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A millisecond-based name gives each capture a fresh file, so earlier shots are not
        // overwritten.
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority must match the FileProvider declared for the app, and its paths must cover
        // this cache folder; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(requireContext(), "com.torvetec.visitors.fileProvider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These flags let the camera app write the picture through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // If no app can handle the intent, the exception ends in a toast and no result ever
            // arrives.
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            toastShow("无法打开相机");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults means the request was interrupted, and it is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                toastShow("请允许相机权限后再试");
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(KEY_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture can leave the file missing or zero bytes long, and such a
        // file is not sent.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK
                && cameraFile != null && cameraFile.length() > 0) {
            sendImage(cameraFile.getAbsolutePath());
        }
    }

    private void sendImage(String path) {
        MessageInfo messageInfo = new MessageInfo();
        // Only fileType and filepath are filled in; type and sendState stay at 0.
        messageInfo.setFileType(ContentType.IMAGE);
        messageInfo.setFilepath(path);
        EventBus.getDefault().post(messageInfo);
    }
}
