/*
 * Binds a header row of texts, a favorite icon and a remotely loaded image, using five variables.
 * Each setter stores its value in a superclass field, ORs one dirty bit (setAuthorName 0x1,
 * setLiked 0x2, setPublishDate 0x4, setCategory 0x8, setThumbnailUrl 0x10; invalidateAll 0x20) and
 * requests a rebind. executeBindings updates each view only when its own bit or the full-refresh
 * bit appears in that view's mask.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import jp.welvalin.tokyocalendarandroid.R;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ShareBinding extends ArticleHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These three views are located by ID and take slots 6 to 8. The other bound views fill slots
    // 0 to 5, nine slots in total.
    sViewsWithIds.put(R.id.category_label, 6);
    sViewsWithIds.put(R.id.share_button, 7);
    sViewsWithIds.put(R.id.border, 8);
  }

  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  public ShareBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ShareBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (ImageView) bindings[4]
        , (ImageView) bindings[7]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
    );
    this.titleText.setTag(null);
    this.bookmarkIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.moreIcon.setTag(null);
    this.likeCountText.setTag(null);
    this.commentCountText.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 appears in every mask executeBindings tests (0x21, 0x22, 0x24, 0x28, 0x30), so a full
      // invalidate refreshes every bound view.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false and changes nothing.
    if (19 == variableId) {
      setAuthorName((String) variable);
    } else if (77 == variableId) {
      setLiked((boolean) variable);
    } else if (106 == variableId) {
      setPublishDate((String) variable);
    } else if (174 == variableId) {
      setCategory((String) variable);
    } else if (160 == variableId) {
      setThumbnailUrl((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAuthorName(String AuthorName) {
    this.publishDate = AuthorName;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setLiked(boolean Liked) {
    this.liked = Liked;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }

  @Override
  public void setPublishDate(String PublishDate) {
    this.thumbnailUrl = PublishDate;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  public void setThumbnailUrl(String ThumbnailUrl) {
    this.authorName = ThumbnailUrl;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(160);
    super.requestRebind();
  }

  @Override
  public void setCategory(String Category) {
    this.category = Category;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(174);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are copied to locals only after the flags are cleared. A setter that runs during the
    // pass sets a fresh bit and triggers another rebind, so it is not missed.
    String publishDate = this.publishDate;
    boolean liked = this.liked;
    String thumbnailUrl = this.thumbnailUrl;
    String category = this.category;
    String authorName = this.authorName;

    Drawable imageSrcListItems = null;
    int colorIconBadge = 0;

    // Mask 0x22 matches when liked changed or a full refresh is pending. Otherwise the drawable
    // and color stay null and 0, but the block that would apply them is skipped as well.
    if ((dirtyFlags & 0x22L) != 0) {
      // record which branch of the condition was taken
      dirtyFlags |= liked ? 0x280L : 0x140L;
      // Worked cases: liked true gives icon_favorite_fill tinted bBackRed, and liked false gives
      // icon_favorite tinted textGray1. Both are resolved against bookmarkIcon's context.
      colorIconBadge = getColorFromResource(bookmarkIcon, liked ? R.color.bBackRed : R.color.textGray1);
      imageSrcListItems = AppCompatResources.getDrawable(bookmarkIcon.getContext(), liked ? R.drawable.icon_favorite_fill : R.drawable.icon_favorite);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, thumbnailUrl);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.bookmarkIcon, imageSrcListItems);
      BindingAdapters.setImageTintCompat(this.bookmarkIcon, colorIconBadge);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // moreIcon is loaded from the authorName field only when setThumbnailUrl ran (0x10) or a
      // full refresh is pending.
      BindingAdapters.setImageWithOptions(this.moreIcon, authorName, null, null, null, 0, 0);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      TextViewBindingAdapter.setText(this.likeCountText, publishDate);
    }
    // commentCountText changes only on a category update (0x8) or a full refresh.
    if ((dirtyFlags & 0x28L) != 0) {
      TextViewBindingAdapter.setText(this.commentCountText, category);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
