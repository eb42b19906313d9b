/*
 * Abstract data-binding base for the ebook viewer screen. The constructor stores references to the
 * bars, page buttons and texts, two seek bars, the web view and four setting buttons. Subclasses
 * implement the two setters that bind the night-mode flag and the viewer settings. Three more view
 * fields are looked up by id from the root in their initializers rather than passed in, so each is
 * resolved once per binding.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity;

public abstract class EbookViewerBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout container;
    public final ImageButton backButton;
    public final ImageButton menuButton;
    public final ImageButton settingsButton;
    public final ImageButton bookmarkButton;
    public final FrameLayout overlay;
    public final SeekBar seekBar;
    public final SeekBar brightnessSeekBar;
    public final ImageButton fontButton;
    public final MaterialButton nextPageButton;
    public final MaterialButton prevPageButton;
    public final TextView pageText;
    public final TextView pageCountText;
    public final RelativeLayout bottomBar;
    public final ConstraintLayout topBar;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final WebView webView;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    /**
     * Slots read by the subclass that implements setNightMode and setSettings. nightMode starts as
     * false and settings as null until they are set.
     */
    protected boolean nightMode;
    protected EbookViewerActivity.ViewerSettings settings;

    /**
     * Parameters map one to one onto the fields in declaration order, except that the four setting
     * buttons are stored as firstButton through fourthButton.
     */
    protected EbookViewerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, ImageButton backButton, ImageButton menuButton, ImageButton settingsButton
        , ImageButton bookmarkButton, FrameLayout overlay, SeekBar seekBar, SeekBar brightnessSeekBar
        , ImageButton fontButton, MaterialButton nextPageButton, MaterialButton prevPageButton
        , TextView pageText, TextView pageCountText, RelativeLayout bottomBar, ConstraintLayout topBar
        , Toolbar toolbar, TextView titleText, WebView webView
        , MaterialButton firstSettingButton, MaterialButton secondSettingButton
        , MaterialButton thirdSettingButton, MaterialButton fourthSettingButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.settingsButton = settingsButton;
        this.bookmarkButton = bookmarkButton;
        this.overlay = overlay;
        this.seekBar = seekBar;
        this.brightnessSeekBar = brightnessSeekBar;
        this.fontButton = fontButton;
        this.nextPageButton = nextPageButton;
        this.prevPageButton = prevPageButton;
        this.pageText = pageText;
        this.pageCountText = pageCountText;
        this.bottomBar = bottomBar;
        this.topBar = topBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.webView = webView;
        this.firstButton = firstSettingButton;
        this.secondButton = secondSettingButton;
        this.thirdButton = thirdSettingButton;
        this.fourthButton = fourthSettingButton;
    }
    public abstract void setSettings(EbookViewerActivity.ViewerSettings Settings);
    public abstract void setNightMode(boolean NightMode);

    // Bars the viewer shows and hides; field initializers run after super(), when the root view
    // is set.
    public final Toolbar toolBar = getRoot().findViewById(jp.welvalin.tokyocalendarandroid.R.id.toolBar);
    /**
     * findViewById returns null when the root holds no view with this id, and the final field then
     * stays null for the life of the binding.
     */
    public final ConstraintLayout sliderViewPortrait = getRoot().findViewById(jp.welvalin.tokyocalendarandroid.R.id.sliderViewPortrait);
    public final RelativeLayout sliderViewLandscape = getRoot().findViewById(jp.welvalin.tokyocalendarandroid.R.id.sliderViewLandscape);
}
