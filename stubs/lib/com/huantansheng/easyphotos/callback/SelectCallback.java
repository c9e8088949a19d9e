// Stand-in for EasyPhotos (com.huantansheng.easyphotos): receives the photos picked in the album.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {

    /** Called only when the user confirmed; paths are the photos' paths in the same order. */
    public abstract void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal);
}
