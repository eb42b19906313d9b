/*
 * Binds one ArticleTitleModel item to seven views: a title caption, a subtitle shown only for PR
 * items, a date, sponsor text, a banner image button and a link-text line. setItem stores the
 * item, sets bit 0x1 in dirtyFlags and requests a rebind. executeBindings later takes and clears
 * the flags under the instance lock, reads every value from the item once, and pushes those values
 * through the text and BindingAdapters helpers. Bit 0x2 marks a full invalidation, so the 0x3 mask
 * refreshes every view whichever of the two bits is set.
 */
package app.binding;

import android.view.View;

import jp.welvalin.tokyocalendarandroid.R;

public class ArticleTagsBinding extends ArticlePartCaptionBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Puts the grid's resource id at slot 7 of the array that mapBindings fills, which is the
     * RecyclerView cast below.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.grid_article_tags, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long dirtyFlags = -1;
    public ArticleTagsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 8 slots, indices 0 to 7, matching the highest index cast in the private
        // constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private ArticleTagsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Each view that receives a bound value has its tag cleared once it is captured.
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.authorText.setTag(null);
        this.closeButton.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 is not used by setItem, yet it still passes the
                // 0x3 test, so every view is rewritten.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 110 is the same id that setItem reports through notifyPropertyChanged. Any other id
            // returns false and changes nothing.
            if (110 == variableId) {
                setItem((app.article2.ArticleTitleModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(app.article2.ArticleTitleModel Item) {
        // The field is written before the flag is raised, so a rebind triggered by the flag reads
        // the new item.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count passed to super is 0.
        // Changes inside the item therefore never cause a rebind; only a new setItem call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setter that runs during
            // binding sets a bit for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.article2.ArticleTitleModel item = this.item;
        java.lang.String articleCaption = null;
        java.lang.String itemStoryBannerPath = null;
        java.lang.String itemPublicStartOn = null;
        boolean itemStoryBannerPathEmpty = false;
        boolean itemSponsorEmpty = false;
        java.lang.String itemStoryCaption = null;
        boolean itemIsPr = false;
        boolean itemStoryCaptionEmpty = false;
        java.lang.String itemSponsor = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null, isPr stays false, and the empty tests
                // below all yield false.
                if (item != null) {
                    // read item.articleCaption
                    articleCaption = item.articleCaption();
                    // read item.storyBannerPath
                    itemStoryBannerPath = item.getStoryBannerPath();
                    // read item.publicStartOn
                    itemPublicStartOn = item.getPublicStartOn();
                    // read item.storyCaption
                    itemStoryCaption = item.getStoryCaption();
                    // read item.isPr
                    itemIsPr = item.isPr();
                    // read item.sponsor
                    itemSponsor = item.getSponsor();
                }


                // read item.storyBannerPath.empty
                itemStoryBannerPathEmpty = itemStoryBannerPath != null ? itemStoryBannerPath.isEmpty() : false;
                // read item.sponsor.empty
                itemSponsorEmpty = itemSponsor != null ? itemSponsor.isEmpty() : false;
                // read item.articleCaption2.empty
                itemStoryCaptionEmpty = itemStoryCaption != null ? itemStoryCaption.isEmpty() : false;
        }
        // A null string is not treated as empty. With a null item, the author, banner and count
        // views get visibility !false = true while their content is null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, articleCaption);
            // The subtitle's only binding is visibility, driven solely by isPr.
            app.binding2.BindingAdapters.setVisibleIf(this.subtitleText, itemIsPr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemPublicStartOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, itemSponsor);
            app.binding2.BindingAdapters.setVisibleIf(this.authorText, !itemSponsorEmpty);
            // The banner path both loads the image and sets visibility: "" hides the button, while
            // any non-empty path shows it.
            android.widget.ImageButton value = this.closeButton;
            app.binding2.BindingAdapters.setImageFromUrl(value, itemStoryBannerPath);
            app.binding2.BindingAdapters.setVisibleIf(value, !itemStoryBannerPathEmpty);
            // The story caption goes through setLinkText rather than plain setText, and the same
            // caption's emptiness controls the view's visibility.
            app.binding2.BindingAdapters.setLinkText(this.countText, itemStoryCaption);
            app.binding2.BindingAdapters.setVisibleIf(this.countText, !itemStoryCaptionEmpty);
        }
    }
}
