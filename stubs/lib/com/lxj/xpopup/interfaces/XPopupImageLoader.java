// Stand-in for XPopup (com.lxj.xpopup): loader the image viewer uses for its pages and for saving.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {

    /** Shows the image at position (uri as given to asImageViewer) in imageView. */
    void loadImage(int position, Object uri, ImageView imageView);

    /** Returns a local file holding the image, or null; called off the main thread by the save button. */
    File getImageFile(Context context, Object uri);
}
