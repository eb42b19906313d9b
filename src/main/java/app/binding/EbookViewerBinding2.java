/*
 * Binds the e-book viewer layout: it maps 22 views into the bindings array, hands them to the
 * superclass, and wires eleven buttons to click handlers on a ViewerSettings object. Each button
 * gets a ClickDispatcher built with this binding and an int id, and onClick switches on that id to
 * pick the ViewerSettings method. Two variables feed the class: settings, which is only read
 * inside onClick, and nightMode, which drives the visibility of bookmarkButton and fontButton in
 * executeBindings. All setters OR a bit into mDirtyFlags under a lock and request a rebind, and
 * executeBindings consumes those bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.callback.ClickDispatcher;
import jp.welvalin.tokyocalendarandroid.R;

public class EbookViewerBinding2 extends EbookViewerBinding implements ClickDispatcher.ClickCallback  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 12 to 21 of the bindings array. Slots 0 to 11 hold the container
     * and the eleven buttons whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 12);
        sViewsWithIds.put(R.id.no_book_data, 13);
        sViewsWithIds.put(R.id.toolBar, 14);
        sViewsWithIds.put(R.id.toolbar_title, 15);
        sViewsWithIds.put(R.id.sliderViewPortrait, 16);
        sViewsWithIds.put(R.id.pageSliderPortait, 17);
        sViewsWithIds.put(R.id.sliderLabelPortrait, 18);
        sViewsWithIds.put(R.id.sliderViewLandscape, 19);
        sViewsWithIds.put(R.id.pageSliderLandscape, 20);
        sViewsWithIds.put(R.id.sliderLabelLandscape, 21);
    }
    /**
     * Starts at -1 (every bit set), but the constructor's invalidateAll() replaces it with 0x4. It
     * is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * The listener field names do not decide what a click does; the id passed to each
     * ClickDispatcher does. For example, mPageForwardListener carries id 11, and case 11 in
     * onClick calls onOpenMenu().
     */
    private final View.OnClickListener mReadingListener;
    private final View.OnClickListener mSwipeDownListener;
    private final View.OnClickListener mPageBackListener;
    private final View.OnClickListener mPageForwardListener;
    private final View.OnClickListener mMenuListener;
    private final View.OnClickListener mZoomInListener;
    private final View.OnClickListener mSliderListener;
    private final View.OnClickListener mBookmarkListener;
    private final View.OnClickListener mCloseListener;
    private final View.OnClickListener mSearchListener;
    private final View.OnClickListener mShareListener;

    public EbookViewerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 22 is the highest slot in use (21) plus one. A new view needs a larger
        // size here as well as a slot.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private EbookViewerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts ties each superclass field to a fixed slot. A view that moves
        // in the layout must be moved both here and in sViewsWithIds, or the cast picks the wrong
        // view and may throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.SeekBar) bindings[20]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.webkit.WebView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, so the views keep no binding
        // marker. The root is tagged separately by setRootTag.
        this.container.setTag(null);
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        this.settingsButton.setTag(null);
        this.bookmarkButton.setTag(null);
        this.fontButton.setTag(null);
        this.nextPageButton.setTag(null);
        this.prevPageButton.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        setRootTag(root);
        // listeners
        mReadingListener = new ClickDispatcher(this, 7);
        mSwipeDownListener = new ClickDispatcher(this, 5);
        mPageBackListener = new ClickDispatcher(this, 3);
        mPageForwardListener = new ClickDispatcher(this, 11);
        mMenuListener = new ClickDispatcher(this, 1);
        mZoomInListener = new ClickDispatcher(this, 10);
        mSliderListener = new ClickDispatcher(this, 8);
        mBookmarkListener = new ClickDispatcher(this, 6);
        mCloseListener = new ClickDispatcher(this, 4);
        mSearchListener = new ClickDispatcher(this, 2);
        mShareListener = new ClickDispatcher(this, 9);
        // Called last so that every final listener field is assigned before the first pass can
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 is settings, 0x2 is nightMode and 0x4 is the full rebind. Both
                // masks in executeBindings() include 0x4, so the first pass attaches the listeners and sets the
                // visibilities.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the moment any setter or invalidateAll sets a bit until
            // executeBindings clears the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 60 and 90 are the binding-variable ids for settings and nightMode. Any other id returns
        // false, which tells the caller this layout has no such variable.
        if (60 == variableId) {
            setSettings((jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity.ViewerSettings) variable);
        }
        else if (90 == variableId) {
            // The cast unboxes a Boolean, so passing null here throws NullPointerException.
            setNightMode((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity.ViewerSettings Settings) {
        // The field is written outside the lock. onClick reads it directly, so the new value
        // applies to the next click even before any pass runs.
        this.settings = Settings;
        synchronized(this) {
            // executeBindings() tests no mask that holds 0x1. Settings is read only when a click arrives, so a
            // new value takes effect on the next click without a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask in executeBindings(), so only the two visibilities are recomputed
            // and the listeners are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        // Several ids share a handler: 7 and 8 call onOrientationToggle, 3 and 11 call onOpenMenu,
        // 6 and 10 call onZoomInClick, and 5 and 9 call onZoomOutClick. An id with no case does
        // nothing.
        switch(sourceId) {
            // Reached from prevPageButton through mReadingListener.
            case 7: {
                // localize variables for thread safety
                jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity.ViewerSettings settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                // While settings is null, a click is dropped silently instead of throwing.
                if (settingsJavaLangObjectNull) {
                    settings.onOrientationToggle();
                }
                break;
            }
            // Reached from fourthButton through mSwipeDownListener.
            case 5: {
                // localize variables for thread safety
                jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity.ViewerSettings settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onZoomOutClick();
                }
                break;
            }
            // Reached from settingsButton through mPageBackListener.
            case 3: {
                // localize variables for thread safety
                jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity.ViewerSettings settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onOpenMenu();
                }
                break;
            }
            // Reached from menuButton through mPageForwardListener.
            case 11: {
                // localize variables for thread safety
                jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity.ViewerSettings settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onOpenMenu();
                }
                break;
            }
            // Reached from fontButton through mMenuListener.
            case 1: {
                // localize variables for thread safety
                jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity.ViewerSettings settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onCloseClick();
                }
                break;
            }
            // Reached from firstButton through mZoomInListener.
            case 10: {
                // localize variables for thread safety
                jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity.ViewerSettings settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onZoomInClick();
                }
                break;
            }
            // Reached from nextPageButton through mSliderListener.
            case 8: {
                // localize variables for thread safety
                jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity.ViewerSettings settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onOrientationToggle();
                }
                break;
            }
            // Reached from secondButton through mBookmarkListener.
            case 6: {
                // localize variables for thread safety
                jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity.ViewerSettings settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onZoomInClick();
                }
                break;
            }
            // Reached from backButton through mCloseListener.
            case 4: {
                // localize variables for thread safety
                jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity.ViewerSettings settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onPremiumButtonClick();
                }
                break;
            }
            // Reached from bookmarkButton through mSearchListener.
            case 2: {
                // localize variables for thread safety
                jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity.ViewerSettings settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onCloseMenu();
                }
                break;
            }
            // Reached from thirdButton through mShareListener.
            case 9: {
                // localize variables for thread safety
                jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity.ViewerSettings settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onZoomOutClick();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and the reset happen under one lock. A setter that runs while this pass
            // is writing views sets fresh bits for a later pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean nightMode = this.nightMode;
        // nightMode != false
        boolean nightModeJavaLangObjectNull = false;
        // nightMode != false ? View.GONE : View.VISIBLE
        int nightModeViewGONEViewVISIBLE = 0;
        // nightMode ? View.VISIBLE : View.GONE
        int nightModeViewVISIBLEViewGONE = 0;

        // Mask 0x6 is the nightMode bit (0x2) or the full-rebind bit (0x4), so the visibilities
        // are recomputed on the first pass and on every setNightMode call.
        if ((dirtyFlags & 0x6L) != 0) {
            // nightMode != false
            nightModeJavaLangObjectNull = (nightMode) != (false);
            if((dirtyFlags & 0x6L) != 0) {
                if(nightModeJavaLangObjectNull) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }

            // nightMode != false ? View.GONE : View.VISIBLE
            nightModeViewGONEViewVISIBLE = ((nightModeJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            // nightMode ? View.VISIBLE : View.GONE
            nightModeViewVISIBLEViewGONE = ((nightMode) ? (View.VISIBLE) : (View.GONE));
        }
        // Only the full-rebind bit attaches listeners. setSettings and setNightMode never
        // re-attach them, and they need not, because the dispatchers stay the same objects.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCloseListener);
            this.menuButton.setOnClickListener(mPageForwardListener);
            this.settingsButton.setOnClickListener(mPageBackListener);
            this.bookmarkButton.setOnClickListener(mSearchListener);
            this.fontButton.setOnClickListener(mMenuListener);
            this.nextPageButton.setOnClickListener(mSliderListener);
            this.prevPageButton.setOnClickListener(mReadingListener);
            this.firstButton.setOnClickListener(mZoomInListener);
            this.secondButton.setOnClickListener(mBookmarkListener);
            this.thirdButton.setOnClickListener(mShareListener);
            this.fourthButton.setOnClickListener(mSwipeDownListener);
        }
        // This test is separate from the one above, so a nightMode-only pass (0x2) changes
        // visibility without touching the listeners.
        if ((dirtyFlags & 0x6L) != 0) {
            this.bookmarkButton.setVisibility(nightModeViewVISIBLEViewGONE);
            this.fontButton.setVisibility(nightModeViewGONEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no observable fields, so a field change never marks it dirty.
        return false;
    }

}
