/*
 * Binds a list of ActionModel rows to share-button layouts and wires three caller-supplied
 * callbacks onto each row's icons and title. The constructor hands a diff callback to ListAdapter,
 * which compares submitted lists and tells RecyclerView which rows changed. When only a row's
 * favorite flag differs, the diff produces a TRUE payload, and the payload-aware bind refreshes
 * just that flag through ArticleViewHolder.updateFavorite; other changes go through a full bind.
 * The favorite click reads the flag held by the binding rather than the model, so it stays current
 * after a partial update.
 */
package app.article2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ArticleShareButtonBinding;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class ArticleAdapter extends ListAdapter<ActionModel, ArticleAdapter.ArticleViewHolder> {
  /**
   * Called with the comment code and comment count of the tapped row.
   */
  private final Function2 clickComment;
  /**
   * Called with the favorite flag the row's binding currently shows.
   */
  private final Function1 clickFavorite;
  /**
   * Called with the tapped row's share text.
   */
  private final Function1 clickShare;
  public static final Companion companion = new Companion();

  public ArticleAdapter(
      Function1 clickShare,
      Function1 clickFavorite,
      Function2 clickComment
  ) {
    // ListAdapter uses this callback for every later submitList comparison, and Java requires this
    // super call before the null checks below.
    super(companion.getDiffCallback());
    Intrinsics.checkNotNullParameter(clickShare, "clickShare");
    Intrinsics.checkNotNullParameter(clickFavorite, "clickFavorite");
    Intrinsics.checkNotNullParameter(clickComment, "clickComment");
    this.clickShare = clickShare;
    this.clickFavorite = clickFavorite;
    this.clickComment = clickComment;
  }

  @Override
  public void onBindViewHolder(ArticleViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Object item = getItem(position);
    Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
    // A full bind sets the model, the favorite flag and all three listeners again from the current
    // item.
    holder.bind((ActionModel) item, clickShare, clickFavorite, clickComment);
  }

  @Override
  public void onBindViewHolder(ArticleViewHolder holder, int position, List<Object> payloads) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(payloads, "payloads");
    // An empty payload list means a full rebind, because RecyclerView.Adapter's default
    // three-argument bind forwards to the two-argument one above.
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads);
    } else {
      // A TRUE payload means only the favorite state has changed
      if (Intrinsics.areEqual(payloads.get(0), Boolean.TRUE)) {
        // Only the flag is pushed to the view, and the listeners from the last full bind stay.
        // This holds up because the payload rule guarantees that the share text and comment values
        // those listeners captured are unchanged.
        Object item = getItem(position);
        holder.updateFavorite(((ActionModel) item).isFavorite());
      }
    }
  }

  @Override
  public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    ArticleShareButtonBinding binding = ArticleShareButtonBinding.inflate(
        LayoutInflater.from(parent.getContext()),
        parent,
        false
    );
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    return new ArticleViewHolder(binding);
  }

  public static final class Companion {
    private Companion() {
    }

    private final DiffUtil.ItemCallback<ActionModel> getDiffCallback() {
      return new ArticleDiffCallback();
    }

    public static final class ArticleDiffCallback extends DiffUtil.ItemCallback<ActionModel> {
      ArticleDiffCallback() {
      }

      @Override
      public boolean areContentsTheSame(ActionModel oldItem, ActionModel newItem) {
        // Equality of the whole ActionModel decides whether a row needs rebinding at all.
        // getChangePayload runs only when this is false for the same article.
        return isSameItem(oldItem, newItem);
      }

      @Override
      public boolean areItemsTheSame(ActionModel oldItem, ActionModel newItem) {
        // Rows are matched across lists by article id, so a model with the same id but new values
        // counts as a change in place rather than a removal and an insertion.
        return hasSameId(oldItem, newItem);
      }

      @Override
      public Object getChangePayload(ActionModel oldItem, ActionModel newItem) {
        return payloadFor(oldItem, newItem);
      }

      public boolean isSameItem(ActionModel oldItem, ActionModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
      }

      public boolean hasSameId(ActionModel oldItem, ActionModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getArticleId() == newItem.getArticleId();
      }

      // Returns TRUE when only the favorite state differs, so the row can be updated partially
      public Object payloadFor(ActionModel oldItem, ActionModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Example: favorite going from false to true, the rest unchanged, gives TRUE. Any other
        // field changed gives null, which leads to a full bind.
        return oldItem.isFavorite() != newItem.isFavorite()
            && Intrinsics.areEqual(oldItem.getShareText(), newItem.getShareText())
            && oldItem.getCommentCode() == newItem.getCommentCode()
            && oldItem.getCommentCount() == newItem.getCommentCount()
            && oldItem.isAvailableToAll() == newItem.isAvailableToAll()
            && oldItem.isCommentVisible() == newItem.isCommentVisible()
            ? Boolean.TRUE : null;
      }
    }
  }

  public static final class ArticleViewHolder extends RecyclerView.ViewHolder {
    private final ArticleShareButtonBinding binding;

    public ArticleViewHolder(ArticleShareButtonBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    public final void bind(
        ActionModel model,
        Function1 clickShare,
        Function1 clickFavorite,
        Function2 clickComment
    ) {
      Intrinsics.checkNotNullParameter(model, "model");
      Intrinsics.checkNotNullParameter(clickShare, "clickShare");
      Intrinsics.checkNotNullParameter(clickFavorite, "clickFavorite");
      Intrinsics.checkNotNullParameter(clickComment, "clickComment");
      // shareTarget gives the layout the whole model, while the shared flag is set separately so
      // that updateFavorite can change it on its own.
      this.binding.setShareTarget(model);
      this.binding.setShared(model.isFavorite());
      // Listeners are replaced on every bind, since setOnClickListener overwrites the old one;
      // otherwise a recycled holder would keep the previous row's captured model.
      this.binding.copyIcon.setOnClickListener(view -> {
        onShareClick(clickShare, model, view);
      });
      this.binding.shareIcon.setOnClickListener(view -> {
        // The holder is passed instead of the model so that the click reads the binding's current
        // flag, which updateFavorite may have changed since this bind.
        onFavoriteClick(clickFavorite, this, view);
      });
      this.binding.titleText.setOnClickListener(view -> {
        onCommentClick(clickComment, model, view);
      });
      // Applies the pending binding changes now instead of on the next frame, so a recycled view
      // shows the new row before it is measured and drawn.
      this.binding.executePendingBindings();
    }

    private static final void onShareClick(Function1 clickShare, ActionModel model, View view) {
      Intrinsics.checkNotNullParameter(clickShare, "$clickShare");
      Intrinsics.checkNotNullParameter(model, "$model");
      clickShare.invoke(model.getShareText());
    }

    private static final void onFavoriteClick(Function1 clickFavorite, ArticleViewHolder articleViewHolder, View it) {
      Intrinsics.checkNotNullParameter(clickFavorite, "$clickFavorite");
      Intrinsics.checkNotNullParameter(articleViewHolder, "this$0");
      // Example: a row bound with isFavorite false and then set to true by a TRUE payload reports
      // true here, even though bind has not run again.
      clickFavorite.invoke(articleViewHolder.binding.getShared());
    }

    private static final void onCommentClick(Function2 clickComment, ActionModel model, View it) {
      Intrinsics.checkNotNullParameter(clickComment, "$clickComment");
      Intrinsics.checkNotNullParameter(model, "$model");
      clickComment.invoke(
          model.getCommentCode(),
          model.getCommentCount()
      );
    }

    /**
     * In this adapter it is reached from the payload path of onBindViewHolder, and it leaves
     * shareTarget and the listeners from the last full bind in place.
     */
    public final void updateFavorite(boolean isFavorite) {
      this.binding.setShared(isFavorite);
      this.binding.executePendingBindings();
    }
  }
}
