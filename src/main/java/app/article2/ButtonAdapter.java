package app.article2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ArticlePartNextPageBinding;

import ng.a_2;

import collections.o_2;

/**
 * Shows the next-page button. One callback is shared by every row.
 */
public final class ButtonAdapter extends ListAdapter<NextPageModel, ButtonAdapter.ButtonViewHolder> {
  private final a_2 onClick;
  public static final Companion companion = new Companion();

  public ButtonAdapter(a_2 onClick) {
    super(companion.getDiffCallback());
    o_2.f(onClick, "onClick");
    this.onClick = onClick;
  }

  @Override
  public void onBindViewHolder(ButtonViewHolder holder, int position) {
    o_2.f(holder, "holder");
    Object item = getItem(position);
    o_2.e(item, "getItem(...)");
    holder.bind((NextPageModel) item, onClick);
  }

  @Override
  public ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    o_2.f(parent, "parent");
    ArticlePartNextPageBinding binding = ArticlePartNextPageBinding.inflate(
        LayoutInflater.from(parent.getContext()),
        parent,
        false
    );
    o_2.e(binding, "inflate(...)");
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
      public boolean a(NextPageModel oldItem, NextPageModel newItem) {
        return isSameItem(oldItem, newItem);
      }

      @Override
      public boolean b(NextPageModel oldItem, NextPageModel newItem) {
        return isSameContent(oldItem, newItem);
      }

      /**
       * Both checks use full model equality. Any change therefore makes old and new different
       * items, handled as a removal plus an insertion rather than an in-place update.
       */
      public boolean isSameItem(NextPageModel oldItem, NextPageModel newItem) {
        o_2.f(oldItem, "oldItem");
        o_2.f(newItem, "newItem");
        return o_2.a(oldItem, newItem);
      }

      public boolean isSameContent(NextPageModel oldItem, NextPageModel newItem) {
        o_2.f(oldItem, "oldItem");
        o_2.f(newItem, "newItem");
        return o_2.a(oldItem, newItem);
      }
    }
  }

  public static final class ButtonViewHolder extends RecyclerView.ViewHolder {
    private final ArticlePartNextPageBinding binding;

    public ButtonViewHolder(ArticlePartNextPageBinding binding) {
      super(binding.b());
      o_2.f(binding, "binding");
      this.binding = binding;
    }

    /**
     * Label and enabled state come from the model on every bind, and the listener is replaced each
     * time.
     */
    public final void bind(NextPageModel model, a_2 onClick) {
      o_2.f(model, "model");
      o_2.f(onClick, "onClick");
      this.binding.setPageLabel(model.getNextPageText());
      this.binding.setHasNext(model.isEnabled());
      this.binding.nextPageView.setOnClickListener(view -> {
        onButtonClick(onClick, view);
      });
      this.binding.p();
    }

    /**
     * The clicked view is ignored, so every click calls the same callback.
     */
    private static final void onButtonClick(a_2 onClick, View it) {
      o_2.f(onClick, "$onClick");
      onClick.c();
    }
  }
}
