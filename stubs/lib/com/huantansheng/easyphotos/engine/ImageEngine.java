// Stand-in for EasyPhotos (com.huantansheng.easyphotos): image loading used by the picker grid.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    /** Shows the image file at path (absolute file path) in imageView. */
    void loadPhoto(Context context, String path, ImageView imageView);
}
