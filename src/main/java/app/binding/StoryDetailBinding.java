/*
 * Binds a story detail screen from two variables: a StoryHeader (id 159) that fills the title,
 * date, caption and header image, and an ArticlesList (id 12) whose articles are laid into a
 * LinearLayout. Each setter stores its value, raises its own dirty bit (0x1 for the header, 0x2
 * for the articles) and requests a rebind, while invalidateAll raises 0x4. executeBindings tests
 * each group against its own bit combined with 0x4, so changing one variable leaves the other
 * group's views untouched.
 */
package app.binding;

import android.view.View;

public class StoryDetailBinding extends StoryHeaderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll view, the article count text and the toolbar are located by id into slots 6,
        // 7 and 8; the scroll view id comes from another package's R class.
        sViewsWithIds.put(com.facebook.stetho.R.id.scrollView, 6);
        sViewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.storyArticlesSize, 7);
        sViewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.toolBar, 8);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.TextView captionText;
    private final android.widget.LinearLayout articlesLayout;

    public StoryDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root FrameLayout, 1 the header image, 2 the caption, 3 and 4 the
        // two header text views, 5 the articles layout, and 6 to 8 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StoryDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (jp.welvalin.tokyocalendarandroid.view.ObservableScrollView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // initialize views
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionText = (android.widget.TextView) bindings[2];
        this.captionText.setTag(null);
        this.articlesLayout = (android.widget.LinearLayout) bindings[5];
        this.articlesLayout.setTag(null);
        this.headerImage.setTag(null);
        // root tag
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the all bit, 0x4, is set; both the 0x5 and 0x6 masks include it, so a full
            // invalidation refreshes every bound view.
            mDirtyFlags = 0x4L;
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
        // variable ids: 159 story header, 12 articles
        if (159 == variableId) {
            setStoryHeader((jp.welvalin.tokyocalendarandroid.models.StoryHeader) variable);
        }
        else if (12 == variableId) {
            setArticles((jp.welvalin.tokyocalendarandroid.models.ArticlesList) variable);
        }
        else {
            // Any other id is refused, and nothing is stored or marked dirty.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoryHeader(jp.welvalin.tokyocalendarandroid.models.StoryHeader StoryHeader) {
        this.mStoryHeader = StoryHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    public void setArticles(jp.welvalin.tokyocalendarandroid.models.ArticlesList articles) {
        this.mArticles = articles;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
            // Snapshot then clear under the lock, so a setter called mid-bind sets its bit again
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storyHeaderLeadAll = null;
        jp.welvalin.tokyocalendarandroid.models.StoryHeader storyHeader = mStoryHeader;
        java.util.List<jp.welvalin.tokyocalendarandroid.models.Article> articlesArticles = null;
        java.lang.String storyHeaderTopImagePath = null;
        jp.welvalin.tokyocalendarandroid.models.ArticlesList articles = mArticles;
        java.lang.String storyHeaderCaption = null;
        java.lang.String storyHeaderLatestPublishedAt = null;

        // Mask 0x5 is the header bit or a full invalidation. Example: setArticles alone sets only
        // 0x2, so this block and the header views are skipped and only bindArticles runs.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null header leaves all four strings null, and they are still passed to the views
            // below.
            if (storyHeader != null) {
                // read storyHeader.leadAll
                storyHeaderLeadAll = storyHeader.getLeadAll();
                // read storyHeader.topImagePath
                storyHeaderTopImagePath = storyHeader.getTopImagePath();
                // read storyHeader.caption
                storyHeaderCaption = storyHeader.getCaption();
                // read storyHeader.latestPublishedAt, shown as its day
                storyHeaderLatestPublishedAt = app.support.ViewUtilsKtKt.formatDate(storyHeader.getLatestPublishedAt(), app.support.DateFormatType.YYYY_MM_DD);
            }
        }
        // Mask 0x6 is the articles bit or a full invalidation; a null ArticlesList leaves the list
        // null, and that null is still handed to bindArticles.
        if ((dirtyFlags & 0x6L) != 0) {



                if (articles != null) {
                    // read articles.articles
                    articlesArticles = articles.getArticles();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, storyHeaderLeadAll);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, storyHeaderLatestPublishedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, storyHeaderCaption);
            app.binding2.BindingAdapters.setImage710x480(this.headerImage, storyHeaderTopImagePath);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            app.binding2.BindingAdapters.bindArticles(this.articlesLayout, articlesArticles, true);
        }
    }
}
