/*
 * Contract for a bitmap transform that also exposes a string key.
 */
package app.image;

import android.graphics.Bitmap;

public interface BitmapTransformation {

    String key();

    Bitmap transform(Bitmap source);
}
