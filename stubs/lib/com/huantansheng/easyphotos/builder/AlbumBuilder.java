// Stand-in for EasyPhotos (com.huantansheng.easyphotos): album options. start() opens
// EasyPhotosActivity for result from a headless fragment and hands the picked photos to the
// callback.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

public class AlbumBuilder {

    private static final String TAG = "EasyPhotosResult";

    private final FragmentActivity activity;
    private final boolean showCamera;
    private final ImageEngine imageEngine;
    private int count = 1;
    private boolean crop;
    private int aspectX = 1;
    private int aspectY = 1;
    private long maxFileSize = Long.MAX_VALUE;

    public AlbumBuilder(FragmentActivity activity, boolean showCamera, ImageEngine imageEngine) {
        this.activity = activity;
        this.showCamera = showCamera;
        this.imageEngine = imageEngine;
    }

    /** Most photos that can be ticked. */
    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** The puzzle (collage) entry; this album has none, so either value shows the plain album. */
    public AlbumBuilder setPuzzleMenu(boolean shouldShow) {
        return this;
    }

    /** Crop each picked photo to the aspect ratio (centre crop) into Photo.cropPath. */
    public AlbumBuilder isCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public AlbumBuilder setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    /** Only files of at most this many bytes are listed. */
    public AlbumBuilder setMaxFileSize(long bytes) {
        maxFileSize = bytes;
        return this;
    }

    public void start(SelectCallback callback) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment found = fm.findFragmentByTag(TAG);
        ResultFragment fragment;
        if (found instanceof ResultFragment) {
            fragment = (ResultFragment) found;
        } else {
            fragment = new ResultFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.callback = callback;
        Intent intent = EasyPhotosActivity.newIntent(activity, imageEngine, count, showCamera, crop, aspectX, aspectY,
                maxFileSize);
        fragment.startActivityForResult(intent, ResultFragment.REQUEST_CODE);
    }

    /** Headless fragment that receives the picker's result. */
    public static class ResultFragment extends Fragment {
        static final int REQUEST_CODE = 0x5E1;
        SelectCallback callback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null || callback == null) {
                return;
            }
            ArrayList<String> paths = data.getStringArrayListExtra(EasyPhotosActivity.EXTRA_PATHS);
            ArrayList<String> cropPaths = data.getStringArrayListExtra(EasyPhotosActivity.EXTRA_CROP_PATHS);
            if (paths == null) {
                paths = new ArrayList<>();
            }
            ArrayList<Photo> photos = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                String cropPath = cropPaths != null && i < cropPaths.size() ? cropPaths.get(i) : null;
                photos.add(new Photo(paths.get(i), cropPath));
            }
            callback.onResult(photos, paths, false);
        }
    }
}
