/*
 * Binds an ArticlePart plus four separate values (expanded, visible, count and bookmarked) onto a
 * content row. Each setter, called directly or through setVariable, sets its own bit in
 * mDirtyFlags and requests a rebind: 0x1 expanded, 0x2 article part, 0x4 visible, 0x8 count, 0x10
 * bookmarked. invalidateAll sets 0x20. executeBindings snapshots and clears the bits under the
 * lock, then refreshes each group of views only when its source bit or 0x20 is present, through
 * masks 0x22, 0x24, 0x28, 0x21 and 0x32. Extra bits set during the pass record which branch of a
 * test was taken and gate later lookups.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.ArticlePart;

public class ArticlePartBindingImpl extends ArticlePartContentBinding {

    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with ids
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // Views
    private final android.widget.LinearLayout rootLayout;

    // Binding flags
    private long mDirtyFlags = -1L;

    public ArticlePartBindingImpl(DataBindingComponent bindingComponent, android.view.View view) {
        // sViewsWithIds is null, so mapBindings gets no id lookups for any of its 13 slots.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ArticlePartBindingImpl(DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                // Local field count
                0,
                // Views
                (android.widget.ImageView) bindings[1],         // thumbnail
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],  // title
                (android.widget.ImageView) bindings[4],         // badge
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],  // subtitle
                (android.view.View) bindings[9],                // divider
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],  // tagLabel
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],   // root
                (android.widget.ImageView) bindings[11],        // icon
                (android.widget.TextView) bindings[12],         // description
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],  // date
                (android.widget.LinearLayout) bindings[3],      // footer
                (androidx.appcompat.widget.AppCompatTextView) bindings[7]   // actionArea
        );
        // Views
        rootLayout = (android.widget.LinearLayout) bindings[0]; // root
        rootLayout.setTag(null);
        actionArea.setTag(null);
        description.setTag(null);
        date.setTag(null);
        divider.setTag(null);
        footer.setTag(null);
        icon.setTag(null);
        // root is the base-class view from slot 10; it is a separate view from rootLayout at slot
        // 0.
        root.setTag(null);
        subtitle.setTag(null);
        tagLabel.setTag(null);
        thumbnail.setTag(null);
        title.setTag(null);
        badge.setTag(null);

        setRootTag(view);
        // Starts with a full rebind, so every view receives its null/false default before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in every mask executeBindings tests, so this bit alone refreshes all
            // views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int id, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean bound = true;
        // The Booleans for ids 102, 84 and 61 are unboxed into primitive setters, so a null value
        // throws NullPointerException. Count (id 69) stays an Integer and may be null. Unknown ids
        // return false.
        if (102 == variableId) {
            setExpanded((Boolean) value);
        } else if (10 == variableId) {
            setArticlePart((ArticlePart) value);
        } else if (84 == variableId) {
            setVisible((Boolean) value);
        } else if (69 == variableId) {
            setCount((Integer) value);
        } else if (61 == variableId) {
            setBookmarked((Boolean) value);
        } else {
            bound = false;
        }
        return bound;
    }

    @Override
    public void setArticlePart(ArticlePart article) {
        this.articlePart = article;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
        synchronized (this) {
            // Bookmarked shares mask 0x32 with the article part, because root's visibility depends
            // on both values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            // The count bit is tested only by mask 0x28, which refreshes the description text
            // alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            // The visible bit is tested only by mask 0x24, which swaps the star drawable on icon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            // The expanded bit is tested only by mask 0x21, which drives the divider.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Consume the flags since the bindings consume the dirty state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final boolean varExpanded = expanded;
        final ArticlePart varArticlePart = articlePart;
        final boolean varVisible = visible;
        final java.lang.Integer varCount = count;
        // Not final, unlike the other snapshots, because it is forced to false further down.
        boolean varBookmarked = bookmarked;

        // Starts true so that empty contents stay hidden; only non-empty contents consult the "2"
        // comparison.
        boolean varArticlePartContentsHidden = true;
        String varArticlePartCaption;
        String varArticlePartIconImagePath;
        String varArticlePartSmallCaption;
        String varArticlePartImageDescription;
        String varArticlePartContents;
        String varArticlePartLargeCaption;
        boolean varArticlePartIconImagePathIsEmpty;
        boolean varArticlePartImageDescriptionIsEmpty;
        boolean varArticlePartContentsIsEmpty;
        boolean varArticlePartCaptionIsEmptyFlagNot;
        boolean varArticlePartImagePathIsEmptyFlagNot;
        boolean varArticlePartIconImagePathIsEmptyFlagNot;
        boolean varArticlePartSmallCaptionIsEmptyFlagNot;
        boolean varArticlePartLargeCaptionIsEmptyFlagNot;
        boolean callApiFlag;

        // Mask 0x32 runs for an article part change, a bookmark change or a full rebind. The inner
        // 0x22 test reads the part's strings only when the part itself, or everything, changed. A
        // bookmark-only change leaves them null, and the views that use them are skipped.
        if ((dirtyFlags & 0x32L) != 0L) {
            long articlePartFlags = dirtyFlags & 0x22L;
            if (articlePartFlags != 0L) {
                String varArticlePartImagePath;
                if (varArticlePart != null) {
                    varArticlePartCaption = varArticlePart.getCaption();
                    varArticlePartImagePath = varArticlePart.getImagePath();
                    varArticlePartIconImagePath = varArticlePart.getIconImagePath();
                    varArticlePartSmallCaption = varArticlePart.getSmallCaption();
                    varArticlePartImageDescription = varArticlePart.getImageDescription();
                    varArticlePartContents = varArticlePart.getContents();
                    varArticlePartLargeCaption = varArticlePart.getLargeCaption();
                } else {
                    varArticlePartCaption = null;
                    varArticlePartImagePath = null;
                    varArticlePartIconImagePath = null;
                    varArticlePartSmallCaption = null;
                    varArticlePartImageDescription = null;
                    varArticlePartContents = null;
                    varArticlePartLargeCaption = null;
                }
                // caption.isEmpty()
                boolean varArticlePartCaptionIsEmptyFlag = (varArticlePartCaption) != null ? varArticlePartCaption.isEmpty() : false;
                // imagePath.isEmpty()
                boolean varArticlePartImagePathIsEmptyFlag = (varArticlePartImagePath) != null ? varArticlePartImagePath.isEmpty() : false;
                // TextUtils.isEmpty(iconImagePath)
                varArticlePartIconImagePathIsEmpty = android.text.TextUtils.isEmpty(varArticlePartIconImagePath);
                // TextUtils.isEmpty(imageDescription)
                varArticlePartImageDescriptionIsEmpty = android.text.TextUtils.isEmpty(varArticlePartImageDescription);
                // TextUtils.isEmpty(contents)
                varArticlePartContentsIsEmpty = android.text.TextUtils.isEmpty(varArticlePartContents);

                if (articlePartFlags != 0L) {
                    if (varArticlePartIconImagePathIsEmpty) {
                        // Bit 0x8000 marks an empty icon path; it later gates the
                        // TextUtils.isEmpty check on the large caption, which is skipped whenever
                        // an icon path exists.
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0L) {
                    if (varArticlePartImageDescriptionIsEmpty) {
                        // Bits 0x80000 and 0x40000 record whether the image description is empty.
                        // 0x40000 (non-empty) is one of the two bits that let the "2" comparison
                        // run.
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0L) {
                    if (varArticlePartContentsIsEmpty) {
                        // 0x100000 (non-empty contents) is the other bit that enables the "2"
                        // comparison.
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // iconImagePath.isEmpty()
                boolean varArticlePartIconImagePathIsEmptyFlag = (varArticlePartIconImagePath) != null ? varArticlePartIconImagePath.isEmpty() : false;
                // smallCaption.isEmpty()
                boolean varArticlePartSmallCaptionIsEmptyFlag = (varArticlePartSmallCaption) != null ? varArticlePartSmallCaption.isEmpty() : false;
                // largeCaption.isEmpty()
                boolean varArticlePartLargeCaptionIsEmptyFlag = (varArticlePartLargeCaption) != null ? varArticlePartLargeCaption.isEmpty() : false;
                // These negated flags come from the null-guarded String.isEmpty, where null counts
                // as not empty. A null caption, image path, icon path, small caption or large
                // caption therefore leaves its view visible, while the TextUtils results above
                // treat null as empty.
                varArticlePartCaptionIsEmptyFlagNot = !varArticlePartCaptionIsEmptyFlag;
                varArticlePartImagePathIsEmptyFlagNot = !varArticlePartImagePathIsEmptyFlag;
                varArticlePartIconImagePathIsEmptyFlagNot = !varArticlePartIconImagePathIsEmptyFlag;
                varArticlePartSmallCaptionIsEmptyFlagNot = !varArticlePartSmallCaptionIsEmptyFlag;
                varArticlePartLargeCaptionIsEmptyFlagNot = !varArticlePartLargeCaptionIsEmptyFlag;
            } else {
                varArticlePartCaption = null;
                varArticlePartIconImagePath = null;
                varArticlePartSmallCaption = null;
                varArticlePartImageDescription = null;
                varArticlePartContents = null;
                varArticlePartLargeCaption = null;
                varArticlePartIconImagePathIsEmptyFlagNot = false;
                varArticlePartImagePathIsEmptyFlagNot = false;
                varArticlePartCaptionIsEmptyFlagNot = false;
                varArticlePartIconImagePathIsEmpty = false;
                varArticlePartImageDescriptionIsEmpty = false;
                varArticlePartContentsIsEmpty = false;
                varArticlePartSmallCaptionIsEmptyFlagNot = false;
                varArticlePartLargeCaptionIsEmptyFlagNot = false;
            }
            // An allowReactionFlag of 10 lets the bookmarked flag show the root layout
            callApiFlag = safeUnbox(varArticlePart != null ? varArticlePart.getAllowReactionFlag() : null) == 10;
            // A missing part or a null allowReactionFlag unboxes to 0 through safeUnbox, so it
            // never equals 10.
            if ((dirtyFlags & 0x32L) != 0L) {
                if (callApiFlag) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            varArticlePartImageDescription = null;
            varArticlePartContents = null;
            varArticlePartCaption = null;
            varArticlePartIconImagePath = null;
            varArticlePartLargeCaption = null;
            varArticlePartSmallCaption = null;
            varArticlePartIconImagePathIsEmptyFlagNot = false;
            callApiFlag = false;
            varArticlePartImagePathIsEmptyFlagNot = false;
            varArticlePartCaptionIsEmptyFlagNot = false;
            varArticlePartIconImagePathIsEmpty = false;
            varArticlePartImageDescriptionIsEmpty = false;
            varArticlePartContentsIsEmpty = false;
            varArticlePartSmallCaptionIsEmptyFlagNot = false;
            varArticlePartLargeCaptionIsEmptyFlagNot = false;
        }

        // icon shows ic_star_fill when visible is true and ic_star_outline otherwise; both
        // drawables are loaded from the icon's context.
        long starFlags = dirtyFlags & 0x24L;
        android.graphics.drawable.Drawable varVisibleDrawable;
        if (starFlags != 0L) {
            if (starFlags != 0L) {
                if (varVisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            varVisibleDrawable = varVisible ? androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_star_fill) : androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_star_outline);
        } else {
            varVisibleDrawable = null;
        }
        // The count is formatted into title_article_interested_button through the description
        // view's resources, as the string's sole format argument.
        String varCountToString = (dirtyFlags & 0x28L) != 0L ? description.getResources().getString(R.string.title_article_interested_button, varCount) : null;
        boolean varArticlePartImageDescriptionEqualsTwoFlag;
        // 0x140000 is 0x100000 | 0x40000, so the comparison runs only when contents or the image
        // description is non-empty; TextUtils.equals accepts a null description.
        if ((dirtyFlags & 0x140000L) != 0L) {
            // imageDescription.equals("2")
            varArticlePartImageDescriptionEqualsTwoFlag = android.text.TextUtils.equals(varArticlePartImageDescription, "2");
        } else {
            varArticlePartImageDescriptionEqualsTwoFlag = false;
        }
        boolean varArticlePartLargeCaptionIsEmpty;
        // 0x8000 is set only for an empty icon path, so the large caption is tested only in that
        // case; otherwise the value stays false.
        if ((dirtyFlags & 0x8000L) != 0L) {
            varArticlePartLargeCaptionIsEmpty = android.text.TextUtils.isEmpty(varArticlePartLargeCaption);
        } else {
            varArticlePartLargeCaptionIsEmpty = false;
        }
        // Worked example: bookmarked true with an allowReactionFlag of 3 becomes false here and
        // hides root; with 10 it passes through unchanged.
        if ((dirtyFlags & 0x32L) == 0L || !callApiFlag) {
            varBookmarked = false;
        }

        long visibilityFlags = dirtyFlags & 0x22L;
        int varArticlePartLargeCaptionIsEmptyVisibleInt;
        int varArticlePartImageDescriptionIsEmptyVisibleInt;
        int varArticlePartContentsIsEmptyVisibleInt;
        if (visibilityFlags != 0L) {
            // The footer is hidden only when both the icon image path and the large caption are empty
            if (!varArticlePartIconImagePathIsEmpty) {
                varArticlePartLargeCaptionIsEmpty = false;
            }
            // An image description of "2" hides both the description and the contents
            boolean varArticlePartImageDescriptionHidden;
            if (varArticlePartImageDescriptionIsEmpty) {
                varArticlePartImageDescriptionHidden = true;
            } else {
                // Worked example: description "2" with contents "abc" hides both views.
                // Description "1" with contents "" shows tagLabel but hides subtitle, because the
                // contents flag keeps its initial true.
                varArticlePartImageDescriptionHidden = varArticlePartImageDescriptionEqualsTwoFlag;
            }
            if (!varArticlePartContentsIsEmpty) {
                varArticlePartContentsHidden = varArticlePartImageDescriptionEqualsTwoFlag;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= varArticlePartLargeCaptionIsEmpty ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x22L) != 0L) {
                dirtyFlags |= varArticlePartImageDescriptionHidden ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x22L) != 0L) {
                dirtyFlags |= varArticlePartContentsHidden ? 0x20000L : 0x10000L;
            }
            // The ints are View visibility values: 8 is View.GONE and 0 is View.VISIBLE. An icon
            // path of "" with a null large caption gives 8 for the footer; any non-empty icon path
            // gives 0.
            varArticlePartLargeCaptionIsEmptyVisibleInt = varArticlePartLargeCaptionIsEmpty ? 8 : 0;
            varArticlePartImageDescriptionIsEmptyVisibleInt = varArticlePartImageDescriptionHidden ? 8 : 0;
            varArticlePartContentsIsEmptyVisibleInt = varArticlePartContentsHidden ? 8 : 0;
        } else {
            // These defaults are never applied, since the views that use them are updated only
            // under the same 0x22 mask.
            varArticlePartContentsIsEmptyVisibleInt = 0;
            varArticlePartLargeCaptionIsEmptyVisibleInt = 0;
            varArticlePartImageDescriptionIsEmptyVisibleInt = 0;
        }

        // The thumbnail gets the whole part object, while its visibility comes from imagePath.
        // date shows whenever largeCaption is non-empty or null, while its enclosing footer
        // follows the combined icon and large caption rule.
        if ((dirtyFlags & 0x22L) != 0L) {
            app.binding2.BindingAdapters.setArticlePartImage(this.thumbnail, varArticlePart);
            app.binding2.BindingAdapters.setVisibleIf(this.thumbnail, varArticlePartImagePathIsEmptyFlagNot);
            app.binding2.BindingAdapters.setTextOrEmpty(this.title, varArticlePartCaption);
            app.binding2.BindingAdapters.setVisibleIf(this.title, varArticlePartCaptionIsEmptyFlagNot);
            app.binding2.BindingAdapters.setImageClearingFirst(this.badge, varArticlePartIconImagePath);
            app.binding2.BindingAdapters.setVisibleIf(this.badge, varArticlePartIconImagePathIsEmptyFlagNot);
            app.binding2.BindingAdapters.setTextOrEmpty(this.subtitle, varArticlePartContents);
            // subtitle and tagLabel take the computed visibility ints directly instead of going
            // through setVisibleIf.
            this.subtitle.setVisibility(varArticlePartContentsIsEmptyVisibleInt);
            app.binding2.BindingAdapters.setTextOrEmpty(this.tagLabel, varArticlePartImageDescription);
            this.tagLabel.setVisibility(varArticlePartImageDescriptionIsEmptyVisibleInt);
            app.binding2.BindingAdapters.setTextOrEmpty(this.date, varArticlePartLargeCaption);
            app.binding2.BindingAdapters.setVisibleIf(this.date, varArticlePartLargeCaptionIsEmptyFlagNot);
            this.footer.setVisibility(varArticlePartLargeCaptionIsEmptyVisibleInt);
            app.binding2.BindingAdapters.setTextOrEmpty(this.actionArea, varArticlePartSmallCaption);
            app.binding2.BindingAdapters.setVisibleIf(this.actionArea, varArticlePartSmallCaptionIsEmptyFlagNot);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            // The divider is visible only while expanded is true.
            app.binding2.BindingAdapters.setVisibleIf(this.divider, varExpanded);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // root's visibility is refreshed on a bookmark, article part or full change, using the
            // bookmarked value already filtered by callApiFlag.
            app.binding2.BindingAdapters.setVisibleIf(this.root, varBookmarked);
        }
        // Image set Drawable
        if ((dirtyFlags & 0x24L) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, varVisibleDrawable);
        }
        // TextView set String
        if ((dirtyFlags & 0x28L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, varCountToString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any unconsumed bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
