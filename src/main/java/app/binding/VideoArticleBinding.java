/*
 * Binds a video article screen to three variables. A video flag (id 79) has its negation applied
 * to the visibility of the app bar, divider, tab layout and pager. A comment flag (id 149) sets
 * the progress bar's visibility, and a title (id 170) is shown in the toolbar. The setters raise
 * bits 0x1, 0x2 and 0x4 in that order, invalidateAll raises 0x8, and executeBindings checks each
 * view group against its own bit plus 0x8. The video frame and player view are reached by id and
 * are not bound here.
 */
package app.binding;

import android.view.View;

public class VideoArticleBinding extends VideoWithCommentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.video_layout, 7);
        sViewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.video_view, 8);
    }
    private long mDirtyFlags = -1L;

    public VideoArticleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the tagged views fill 0 to 6, and the video layout and player view, found by
        // id, fill 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VideoArticleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (jp.welvalin.tokyocalendarandroid.view.ExoVideoPlayerView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // initialize views
        this.appBar.setTag(null);
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.tabLayout.setTag(null);
        this.toolbar.setTag(null);
        this.progressBar.setTag(null);
        this.viewPager.setTag(null);
        // root tag
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in every mask used below (0x9, 0xc and 0xa), so a full invalidation refreshes
            // every bound view.
            mDirtyFlags = 0x8L;
            }
        requestRebind();
        }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId , Object variable)  {
        boolean variableSet = true;
        // variable ids: 79 video flag, 149 comment flag, 170 title
        if (79 == variableId) {
            setVideoFlag((Boolean) variable);
        }
        else if (149 == variableId) {
            setCommentFlag((Boolean) variable);
        }
        else if (170 == variableId) {
            // A value that is not a String fails the cast for id 170; null passes and reaches
            // setTitle as null on the next bind.
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoFlag(Boolean videoFlag) {
        this.mVideoFlag = videoFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setCommentFlag(Boolean commentFlag) {
        this.mCommentFlag = commentFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.mCaption = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot then clear under the lock, so a setter called during binding sets its bit
            // again for the next pass.
            mDirtyFlags = 0;
        }
        Boolean videoFlag = mVideoFlag;
        boolean videoFlagBooleanFalse = false;
        Boolean commentFlag = mCommentFlag;
        String title = mCaption;

        if ((dirtyFlags & 0x9L) != 0) {

                // read !safeUnbox(videoFlag)
                videoFlagBooleanFalse = !androidx.databinding.ViewDataBinding.safeUnbox(videoFlag);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            app.binding2.BindingAdapters.setVisibleIf(this.appBar, videoFlagBooleanFalse);
            app.binding2.BindingAdapters.setVisibleIf(this.divider, videoFlagBooleanFalse);
            app.binding2.BindingAdapters.setVisibleIf(this.tabLayout, videoFlagBooleanFalse);
            app.binding2.BindingAdapters.setVisibleIf(this.viewPager, videoFlagBooleanFalse);
        }
        // Example: setTitle alone leaves 0x4; 0x4 & 0x9 and 0x4 & 0xa are zero, so only this
        // toolbar update runs.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The comment flag is passed boxed, so null reaches setVisibleIf unchanged.
            app.binding2.BindingAdapters.setVisibleIf(this.progressBar, commentFlag);
        }
    }
}
