// Stand-in for RWidgetHelper (com.ruffian.library.widget): ImageView used in layouts and adapters;
// the app uses it only as an ImageView.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RImageView extends ImageView {

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
