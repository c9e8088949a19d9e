// Stand-in for EasyPhotos (com.huantansheng.easyphotos): entry point of the photo picker.
package com.huantansheng.easyphotos;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    private EasyPhotos() {
    }

    /** Album of the images in the public Pictures directory; showCamera adds a take-photo tile. */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean showCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, showCamera, imageEngine);
    }
}
