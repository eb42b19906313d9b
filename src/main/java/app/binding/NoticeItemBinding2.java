/*
 * Renders a Notice in a card and forwards card clicks to a NoticeActionListener. The card shows a
 * title, contents, publish-start text, an icon image, and a subtitle view whose visibility depends
 * on whether the notice links anywhere. setHandler and setNotice set dirty bits 0x10 and 0x20 and
 * request a rebind, and invalidateAll sets 0x40. executeBindings reads the notice's fields when
 * 0x20 or 0x40 is set and pushes them to the views, but attaches the click listener only on a full
 * refresh. onClick reads the handler and notice fields at click time, so a click sees the latest
 * values without waiting for a rebind.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import app.callback.ClickDispatcher;
import app.movie.NoticeActionListener;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.Notice;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NoticeItemBinding2 extends NoticeItemBinding implements ClickDispatcher.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views listed here are located by ID; together with the root, card, image and text views cast
    // in the constructor, they fill nine slots.
    sViewsWithIds.put(R.id.noticeContents, 7);
    sViewsWithIds.put(R.id.article_item_separator, 8);
  }

  private final LinearLayout layout;
  /**
   * A single listener instance is created in the constructor and reused. The source id 1 it
   * carries reaches onClick, which does not look at it.
   */
  private final View.OnClickListener mCallback17;
  private final TextView contentsView;
  private final TextView subtitleView;
  private final TextView titleView;
  private long mDirtyFlags = -1L;

  public NoticeItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private NoticeItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[8]
        , (CardView) bindings[1]
        , (LinearLayout) bindings[7]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
    );
    this.card.setTag(null);
    this.layout = (LinearLayout) bindings[0];
    this.layout.setTag(null);
    this.titleView = (TextView) bindings[4];
    this.titleView.setTag(null);
    this.contentsView = (TextView) bindings[5];
    this.contentsView.setTag(null);
    this.subtitleView = (TextView) bindings[6];
    this.subtitleView.setTag(null);
    this.iconImage.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback17 = new ClickDispatcher(this, 1);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 is the full-refresh bit. It is the only bit that attaches the click listener to the
      // card, and it is also inside mask 0x60, so every notice-derived view refreshes too.
      mDirtyFlags = 0x40L;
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
    if (104 == variableId) {
      setShowDate((boolean) variable);
    } else if (82 == variableId) {
      setShowImage((boolean) variable);
    } else if (83 == variableId) {
      setShowTitle((boolean) variable);
    } else if (81 == variableId) {
      setShowDetail((boolean) variable);
    } else if (60 == variableId) {
      setHandler((NoticeActionListener) variable);
    } else if (117 == variableId) {
      setNotice((Notice) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(NoticeActionListener Handler) {
    this.model = Handler;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  public void setShowDetail(boolean ShowDetail) {
    this.expanded = ShowDetail;
  }

  @Override
  public final void onClick(int sourceId, View view) {
    final NoticeActionListener viewModel = this.model;
    final Notice notice = this.notice;
    // Both the handler and the notice must be non-null, otherwise the click does nothing. The
    // listener receives the article header id, the detail URL and the notice itself.
    if (viewModel != null) {
      if (notice != null) {
        viewModel.onNoticeAction(notice.getArticleHeaderId(), notice.getDetailUrl(), notice);
      }
    }
  }

  public void setShowImage(boolean ShowImage) {
    this.unread = ShowImage;
  }

  public void setShowTitle(boolean ShowTitle) {
    this.showDivider = ShowTitle;
  }

  public void setShowDate(boolean ShowDate) {
    this.important = ShowDate;
  }

  public void setNotice(Notice Notice) {
    this.notice = Notice;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Notice notice = this.notice;
    boolean NoticeLink = false;
    String NoticeImageUrl = null;
    String NoticeContents = null;
    int NoticeImageUrlImageViewGONEImageViewVISIBLE = 0;
    int NoticeArticleHeaderId = 0;
    boolean NoticeArticleHeaderIdZero = false;
    int NoticeLinkVisibility = 0;
    String NoticeTitle = null;
    String NoticePublicStartAt = null;

    if ((dirtyFlags & 0x60L) != 0) {
      if (notice != null) {
        NoticeContents = notice.getContents();
        NoticeTitle = notice.getTitle();
        NoticeImageUrl = notice.getImageUrl();
        NoticeArticleHeaderId = notice.getArticleHeaderId();
        NoticePublicStartAt = notice.getPublicStartAt();
      }

      boolean NoticeImageUrlEmpty = TextUtils.isEmpty(NoticeImageUrl);
      // A header id of 0 sends the notice down the branch where the detail URL decides whether the
      // subtitle view is shown.
      NoticeArticleHeaderIdZero = (NoticeArticleHeaderId == 0);
      // record which branches of the conditions were taken
      dirtyFlags |= NoticeImageUrlEmpty ? 0x1000L : 0x800L;
      if ((dirtyFlags & 0x60L) != 0) {
        if (NoticeArticleHeaderIdZero) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
      // The icon view is hidden when the image URL is null or empty, which also covers a null
      // notice.
      NoticeImageUrlImageViewGONEImageViewVISIBLE = NoticeImageUrlEmpty ? View.GONE : View.VISIBLE;
    }

    if ((dirtyFlags & 0x100L) != 0) {
      // A null notice leaves the header id at 0, so this runs and TextUtils.isEmpty(null) makes
      // NoticeLink true.
      NoticeLink = TextUtils.isEmpty(notice != null ? notice.getDetailUrl() : null);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // only a notice without article header is checked for a missing detail URL
      if (!NoticeArticleHeaderIdZero) {
        NoticeLink = false;
      }
      dirtyFlags |= NoticeLink ? 0x400L : 0x200L;
      // Worked cases: header id 5 gives VISIBLE whatever the URL. Header id 0 with a null or empty
      // detail URL gives GONE, and header id 0 with a non-empty URL gives VISIBLE. A null notice
      // ends as GONE.
      NoticeLinkVisibility = NoticeLink ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x40L) != 0) {
      this.card.setOnClickListener(this.mCallback17);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, NoticeTitle);
      TextViewBindingAdapter.setText(this.contentsView, NoticeContents);
      this.subtitleView.setVisibility(NoticeLinkVisibility);
      // setNoticeImage receives the whole notice, which may be null, rather than the image URL
      // taken from it above.
      BindingAdapters.setNoticeImage(this.iconImage, notice);
      this.iconImage.setVisibility(NoticeImageUrlImageViewGONEImageViewVISIBLE);
      TextViewBindingAdapter.setText(this.messageText, NoticePublicStartAt);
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
