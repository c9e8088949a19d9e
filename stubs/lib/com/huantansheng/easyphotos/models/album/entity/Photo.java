// Stand-in for EasyPhotos (com.huantansheng.easyphotos): one picked image.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    /** Absolute path of the picked file. */
    public String path;
    /** Absolute path of the cropped copy when the album was built with isCrop(true), else null. */
    public String cropPath;

    public Photo(String path, String cropPath) {
        this.path = path;
        this.cropPath = cropPath;
    }
}
