/*
 * Shows story header rows, each holding a caption binding and a nested list of article tags laid
 * out in wrapping rows. onCreateViewHolder prepares the nested RecyclerView once per holder with a
 * flexbox layout manager and a right-side spacing decoration, and bind then supplies a fresh tag
 * adapter filled with the model's tags. Taps on the count text and the close button both call
 * goToStoryArticles with the story id and a different Analytics.StoryPartsType value. Tag taps are
 * passed through to clickTag. Rows are matched by story id and rebound whenever any field of
 * ArticleTitleModel differs.
 */
package app.article2;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import app.binding.ArticlePartCaptionBinding;

import analytics.Analytics;

import kotlin.Unit;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.ArticleTag;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ArticleHeaderAdapter extends ListAdapter<ArticleTitleModel, ArticleHeaderAdapter.ArticleHeaderViewHolder> {
  /**
   * Called with the ArticleTag that was tapped.
   */
  private final Function1 clickTag;
  /**
   * Called with a story id and the Analytics.StoryPartsType that says which part of the header was
   * tapped.
   */
  private final Function2 goToStoryArticles;
  public static final Companion companion = new Companion();

  public ArticleHeaderAdapter(Function2 goToStoryArticles, Function1 clickTag) {
    super(companion.getDiffCallback());
    Intrinsics.checkNotNullParameter(goToStoryArticles, "goToStoryArticles");
    Intrinsics.checkNotNullParameter(clickTag, "clickTag");
    this.goToStoryArticles = goToStoryArticles;
    this.clickTag = clickTag;
  }

  @Override
  public void onBindViewHolder(ArticleHeaderViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Object item = getItem(position);
    Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
    holder.bind((ArticleTitleModel) item, goToStoryArticles, clickTag);
  }

  @Override
  public ArticleHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    ArticlePartCaptionBinding binding = ArticlePartCaptionBinding.inflate(
        LayoutInflater.from(parent.getContext()),
        parent,
        false
    );
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    // The layout manager and the decoration are attached here, once per holder, rather than in
    // bind. Adding the decoration on every bind would stack another right margin each time the
    // holder is recycled.
    RecyclerView recyclerView = binding.partList;
    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(parent.getContext());
    // In the flexbox library, 0 selects a horizontal row direction and 1 turns wrapping on, so
    // tags flow left to right and continue on new lines.
    layoutManager.setFlexDirection(0);
    layoutManager.setFlexWrap(1);
    recyclerView.setLayoutManager(layoutManager);
    RecyclerView.ItemDecoration itemDecoration = new SpacingItemDecoration(parent);
    binding.partList.addItemDecoration(itemDecoration);
    return new ArticleHeaderViewHolder(binding);
  }

  public static final class Companion {
    private Companion() {
    }

    private final DiffUtil.ItemCallback<ArticleTitleModel> getDiffCallback() {
      return new ArticleHeaderDiffCallback();
    }

    public static final class ArticleHeaderDiffCallback extends DiffUtil.ItemCallback<ArticleTitleModel> {
      ArticleHeaderDiffCallback() {
      }

      @Override
      public boolean areContentsTheSame(ArticleTitleModel oldItem, ArticleTitleModel newItem) {
        // Uses ArticleTitleModel.equals, which compares all eight fields, the tag list included.
        return isSameItem(oldItem, newItem);
      }

      @Override
      public boolean areItemsTheSame(ArticleTitleModel oldItem, ArticleTitleModel newItem) {
        return hasSameId(oldItem, newItem);
      }

      public boolean isSameItem(ArticleTitleModel oldItem, ArticleTitleModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
      }

      public boolean hasSameId(ArticleTitleModel oldItem, ArticleTitleModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Headers with the same id but other changed fields are rebound in place. No change
        // payload is defined, so that rebind is always a full bind, which also replaces the tag
        // adapter.
        return oldItem.getStoryId() == newItem.getStoryId();
      }
    }
  }

  public static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int margin;

    SpacingItemDecoration(ViewGroup parent) {
      // Resolved once from a dimension resource; getDimensionPixelOffset truncates the value to
      // whole pixels.
      this.margin = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.recycle_view_margin_small);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      // Only the right edge gets space. Each tag, including the last in a row, is followed by a
      // gap of margin pixels, and no gap is added above or below.
      outRect.right = this.margin;
    }
  }

  public static final class ArticleHeaderViewHolder extends RecyclerView.ViewHolder {
    private final ArticlePartCaptionBinding binding;

    public ArticleHeaderViewHolder(ArticlePartCaptionBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    public final void bind(ArticleTitleModel model, Function2 goToStoryArticles, Function1 clickTag) {
      Intrinsics.checkNotNullParameter(model, "model");
      Intrinsics.checkNotNullParameter(goToStoryArticles, "goToStoryArticles");
      Intrinsics.checkNotNullParameter(clickTag, "clickTag");
      // setItem gives the layout the model. The listeners below are set again on each bind so that
      // a recycled holder does not keep the previous header's story id.
      this.binding.setItem(model);
      this.binding.countText.setOnClickListener(view -> {
        onNameClick(goToStoryArticles, model, view);
      });
      this.binding.closeButton.setOnClickListener(view -> {
        onUpperBannerClick(goToStoryArticles, model, view);
      });
      RecyclerView recyclerView = this.binding.partList;
      // A new tag adapter is created on every bind, so a recycled holder never shows the previous
      // header's tags. The list is handed over before the adapter is attached to the nested view.
      ArticleTagAdapter articleTagAdapter = new ArticleTagAdapter(new TagClickWrapper(clickTag));
      articleTagAdapter.submitList(model.getArticleTags());
      recyclerView.setAdapter(articleTagAdapter);
      this.binding.executePendingBindings();
    }

    private static final void onNameClick(Function2 goToStoryArticles, ArticleTitleModel model, View it) {
      Intrinsics.checkNotNullParameter(goToStoryArticles, "$goToStoryArticles");
      Intrinsics.checkNotNullParameter(model, "$model");
      goToStoryArticles.invoke(
          model.getStoryId(),
          Analytics.StoryPartsType.NAME
      );
    }

    private static final void onUpperBannerClick(Function2 goToStoryArticles, ArticleTitleModel model, View it) {
      Intrinsics.checkNotNullParameter(goToStoryArticles, "$goToStoryArticles");
      Intrinsics.checkNotNullParameter(model, "$model");
      goToStoryArticles.invoke(
          model.getStoryId(),
          Analytics.StoryPartsType.UPPER_BANNER
      );
    }

    /**
     * Adapts clickTag into the Function1 passed to ArticleTagAdapter. super(1) declares an arity
     * of one, and invoke casts its argument to ArticleTag and returns Unit, so an argument that is
     * not a tag fails with a cast error.
     */
    static final class TagClickWrapper extends Lambda implements Function1 {
      final Function1 clickTag;

      TagClickWrapper(Function1 clickTag) {
        super(1);
        this.clickTag = clickTag;
      }

      public final void onTagClick(ArticleTag it) {
        // A null tag is rejected here before it reaches clickTag.
        Intrinsics.checkNotNullParameter(it, "it");
        this.clickTag.invoke(it);
      }

      @Override
      public Object invoke(Object obj) {
        onTagClick((ArticleTag) obj);
        return Unit.INSTANCE;
      }
    }
  }
}
