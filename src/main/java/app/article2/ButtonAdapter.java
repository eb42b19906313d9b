/*
 * Shows a next-page button row for each NextPageModel, with a label and an enabled flag, and runs
 * onClick when the button view is tapped. The diff callback treats two models as the same item
 * only when they are fully equal, so any changed model is removed and inserted rather than updated
 * in place. The click listener is set again on each bind and forwards to the same adapter-level
 * callback.
 */
package app.article2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ArticlePartNextPageBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonAdapter extends ListAdapter<NextPageModel, ButtonAdapter.ButtonViewHolder> {
  /**
   * Takes no arguments, so the tapped row's model is not passed on.
   */
  private final Function0 onClick;
  public static final Companion companion = new Companion();

  public ButtonAdapter(Function0 onClick) {
    super(companion.getDiffCallback());
    Intrinsics.checkNotNullParameter(onClick, "onClick");
    this.onClick = onClick;
  }

  @Override
  public void onBindViewHolder(ButtonViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Object item = getItem(position);
    Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
    holder.bind((NextPageModel) item, onClick);
  }

  @Override
  public ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    ArticlePartNextPageBinding binding = ArticlePartNextPageBinding.inflate(
        LayoutInflater.from(parent.getContext()),
        parent,
        false
    );
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    return new ButtonViewHolder(binding);
  }

  public static final class Companion {
    private Companion() {
    }

    private final DiffUtil.ItemCallback<NextPageModel> getDiffCallback() {
      return new ButtonDiffCallback();
    }

    public static final class ButtonDiffCallback extends DiffUtil.ItemCallback<NextPageModel> {
      ButtonDiffCallback() {
      }

      @Override
      public boolean areContentsTheSame(NextPageModel oldItem, NextPageModel newItem) {
        return isSameItem(oldItem, newItem);
      }

      @Override
      public boolean areItemsTheSame(NextPageModel oldItem, NextPageModel newItem) {
        // Identity here is full equality, so areItemsTheSame and areContentsTheSame give the same
        // answer. A changed label or flag makes DiffUtil treat the old and new models as different
        // items.
        return isSameContent(oldItem, newItem);
      }

      public boolean isSameItem(NextPageModel oldItem, NextPageModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
      }

      public boolean isSameContent(NextPageModel oldItem, NextPageModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
      }
    }
  }

  public static final class ButtonViewHolder extends RecyclerView.ViewHolder {
    private final ArticlePartNextPageBinding binding;

    public ButtonViewHolder(ArticlePartNextPageBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    public final void bind(NextPageModel model, Function0 onClick) {
      Intrinsics.checkNotNullParameter(model, "model");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      // The label and the hasNext flag reach the layout as separate values, taken from
      // getNextPageText and isEnabled.
      this.binding.setPageLabel(model.getNextPageText());
      this.binding.setHasNext(model.isEnabled());
      // The listener is attached whatever isEnabled returns, so this code does not gate taps on
      // that flag.
      this.binding.nextPageView.setOnClickListener(view -> {
        onButtonClick(onClick, view);
      });
      // Applies the new label and flag at once rather than on the next frame.
      this.binding.executePendingBindings();
    }

    private static final void onButtonClick(Function0 onClick, View it) {
      Intrinsics.checkNotNullParameter(onClick, "$onClick");
      onClick.invoke();
    }
  }
}
