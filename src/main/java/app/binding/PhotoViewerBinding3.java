/*
 * Holds the close button, photo pager and toolbar of a photo viewer screen, plus a finish handler
 * set through setListener.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.welvalin.tokyocalendarandroid.activity.common.CommonPhotoViewerActivity;

public abstract class PhotoViewerBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ViewPager2 photoPager;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Nullable; setListener also accepts null.
     */
    @Nullable
    protected CommonPhotoViewerActivity.FinishHandler listener;

    protected PhotoViewerBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton, ViewPager2 photoPager, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.photoPager = photoPager;
        this.toolbar = toolbar;
    }

    /**
     * The concrete subclass implements this; the handler type comes from
     * CommonPhotoViewerActivity.
     */
    public abstract void setListener(@Nullable CommonPhotoViewerActivity.FinishHandler listener);

}
