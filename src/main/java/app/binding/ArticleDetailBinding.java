/*
 * Binds an article part row: the thumbnail image shows a filled or outlined star depending on
 * playing, the caption text is formatted from position, and the view held in the root field is
 * shown or hidden from the part's allowReactionFlag. Each setter stores its value, ORs one bit
 * into dirtyFlags, notifies the property id and requests a rebind. executeBindings later takes and
 * clears those bits under the instance lock and touches only the views whose inputs changed.
 * setVariable routes the generic ids to the same setters, and the constructor ends with
 * invalidateAll so that the first pass applies every binding.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.ArticlePart;

public class ArticleDetailBinding extends ItemArticlePartContentYoutubeBinding {

    /**
     * Null because this layout declares no included layouts, so mapBindings receives none.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingComponent = null;

    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array; the player view
     * goes to slot 4, which the private constructor casts and hands to the superclass.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.youtube_player_view, 4);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * mapBindings collects 5 views (slots 0 to 4) from the inflated root, and the array is then
     * passed to the private constructor.
     */
    public ArticleDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, ArticleDetailBinding.bindingComponent, viewIdMap));
    }
    private ArticleDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (YouTubePlayerView) bindings[4]
        );
        // Clearing the tags removes the binding markers once the views have been captured into
        // fields.
        this.root.setTag(null);
        this.thumbnail.setTag(null);
        this.captionText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates this binding object with the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // invalidate bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs bit 0x8, which every mask in executeBindings includes (0x9,
            // 0xa, 0xc), so the next pass rebinds all three views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means a rebind was requested that executeBindings has not yet
        // consumed.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids this layout does not declare return false so the caller can tell the variable was
        // not applied; for id 84, a null value fails when it is unboxed to boolean.
        switch (variableId) {
            case 84 : {
                setPlaying((boolean) variable);
                break;
            }
            case 69 : {
                setPosition((java.lang.Integer) variable);
                break;
            }
            case 10 : {
                setPart((ArticlePart) variable);
                break;
            }
            default: {
                return false;
            }
        } // switch
        return true;
    }


    @Override
    public void setPart(ArticlePart part1) {

        // The field is stored first, and then bit 0x4 marks the part-dependent visibility binding
        // as stale.
        this.part = part1;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPosition(java.lang.Integer position1) {

        this.position = position1;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setPlaying(boolean playing1) {
        this.playing = playing1;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one synchronized block means a setter that runs during
        // this pass sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean playing = this.playing;
        java.lang.Integer position = this.position;
        ArticlePart part = this.part;
        Drawable imageViewAndroidGraphicsDrawableDrawableJavaLangObjectNull = null;
        java.lang.String textViewResStringTitleArticleInterestedButtonJavaLangObjectNull = null;
        boolean partAllowReactionFlagBooleanTrue = false;

        // Mask 0x9 means playing (0x1) or full invalidation (0x8). For example, if only
        // setPosition ran since the last pass, the flags are 0x2, so this block and the thumbnail
        // update below are skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                if ((dirtyFlags & 0x9L) != 0) {
                    if(playing) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                Context thumbnailContext;
                int starDrawableRes;
                // playing true picks the filled star drawable and false picks the outline; both
                // are resolved with the thumbnail's context.
                if (playing) {
                    thumbnailContext = thumbnail.getContext();
                    starDrawableRes = R.drawable.ic_star_fill;
                } else {
                    thumbnailContext = thumbnail.getContext();
                    starDrawableRes = R.drawable.ic_star_outline;
                }
                imageViewAndroidGraphicsDrawableDrawableJavaLangObjectNull = androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailContext, starDrawableRes);
        }
        // Mask 0xa means position (0x2) or full invalidation; position is the format argument of
        // the string resource.
        if ((dirtyFlags & 0xaL) != 0) {

                // val textViewResStringTitleArticleInterestedButtonJavaLangObjectNull = captionText.getResources().getString(R.string.title_article_interested_button, position)
                textViewResStringTitleArticleInterestedButtonJavaLangObjectNull = captionText.getResources().getString(R.string.title_article_interested_button, position);
        }
        // reactions are only shown when the part's allowReactionFlag is 10
        if ((dirtyFlags & 0xcL) != 0 && androidx.databinding.ViewDataBinding.safeUnbox(part != null ? part.getAllowReactionFlag() : null) == 10) {
            // Reached only under mask 0xc, meaning part (0x4) or full invalidation; safeUnbox
            // turns a null part or a null flag into 0, so those cases keep the flag false.
            partAllowReactionFlagBooleanTrue = true;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setVisibleIf(this.root, partAllowReactionFlagBooleanTrue);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Uses the same 0x9 mask as the drawable computation, so the initial null drawable is
            // never applied when that block was skipped.
            ImageViewBindingAdapter.setImageDrawable(this.thumbnail, imageViewAndroidGraphicsDrawableDrawableJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Uses the same 0xa mask as the string computation above, so the text is replaced only
            // when position changed or on full invalidation.
            TextViewBindingAdapter.setText(this.captionText, textViewResStringTitleArticleInterestedButtonJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playing
        flag 1 (0x2L): position
        flag 2 (0x4L): part
        flag 3 (0x8L): null
        flag 4 (0x10L): playing ? R.drawable.ic_star_fill : R.drawable.ic_star_outline
        flag 5 (0x20L): playing ? R.drawable.ic_star_fill : R.drawable.ic_star_outline
    flag mapping end*/
}
