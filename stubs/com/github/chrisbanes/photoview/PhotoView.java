// Stand-in for PhotoView (com.github.chrisbanes.photoview, JitPack only, not served here): an
// ImageView that may be zoomed up to a maximum scale. Only the called zoom member is here (the
// maximum scale); the stand-in has no pinch handling, so its image stays at scale 1.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private static final float MINIMUM_SCALE = 1.0f;

    private float maximumScale = 3.0f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaximumScale(float maximumScale) {
        if (maximumScale <= MINIMUM_SCALE) {
            throw new IllegalArgumentException("Maximum zoom has to be greater than minimum zoom " + MINIMUM_SCALE);
        }
        this.maximumScale = maximumScale;
    }
}
