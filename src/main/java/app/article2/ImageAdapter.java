/*
 * Displays a list of image paths as thumbnails, one string per row. Paths are compared by string
 * equality for both item identity and contents, so a changed path counts as one item removed and
 * another inserted, while unchanged paths keep their rows. bind hands each path to the layout
 * binding.
 */
package app.article2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemArticlePartThumbnailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ImageAdapter extends ListAdapter<String, ImageAdapter.ImageViewHolder> {
  public static final Companion companion = new Companion();

  public ImageAdapter() {
    super(companion.getDiffCallback());
  }

  @Override
  public void onBindViewHolder(ImageViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Object item = getItem(position);
    // A null entry in the submitted list fails this check, so the list must hold only non-null
    // paths.
    Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
    holder.bind((String) item);
  }

  @Override
  public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    ItemArticlePartThumbnailBinding binding = ItemArticlePartThumbnailBinding.inflate(
        LayoutInflater.from(parent.getContext()),
        parent,
        false
    );
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    return new ImageViewHolder(binding);
  }

  public static final class Companion {
    private Companion() {
    }

    private final DiffUtil.ItemCallback<String> getDiffCallback() {
      return new StringDiffCallback();
    }

    public static final class StringDiffCallback extends DiffUtil.ItemCallback<String> {
      StringDiffCallback() {
      }

      @Override
      public boolean areContentsTheSame(String oldItem, String newItem) {
        return isSameItem(oldItem, newItem);
      }

      @Override
      public boolean areItemsTheSame(String oldItem, String newItem) {
        // Identity and contents use the same test. Two equal paths in one list count as the same
        // item, so DiffUtil cannot tell them apart when matching rows.
        return isSameContent(oldItem, newItem);
      }

      public boolean isSameItem(String oldItem, String newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
      }

      public boolean isSameContent(String oldItem, String newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
      }
    }
  }

  public final class ImageViewHolder extends RecyclerView.ViewHolder {
    private final ItemArticlePartThumbnailBinding binding;

    public ImageViewHolder(ItemArticlePartThumbnailBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    public final void bind(String imagePath) {
      Intrinsics.checkNotNullParameter(imagePath, "imagePath");
      this.binding.setThumbnailUrl(imagePath);
      // Applies the path at once, so a recycled row picks up the new thumbnail before it is drawn.
      this.binding.executePendingBindings();
    }
  }
}
