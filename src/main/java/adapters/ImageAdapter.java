/*
 * Lists ImageObject pictures in rows inflated as ItemHomeTopSnsPictureBinding, binding each image
 * path as the row's picture URL. ListAdapter diffs the list with ImageDiffCallback, where two
 * pictures are the same item when their paths match. A tap sends the row's adapter position, the
 * image id and its path, all as strings, to the three-string callback given to the constructor.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.ItemHomeTopSnsPictureBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.ImageObject;

import kotlin.jvm.functions.Function3;

public final class ImageAdapter extends ListAdapter {
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeTopSnsPictureBinding binding;
        public ImageViewHolder(ItemHomeTopSnsPictureBinding itemHomeTopSnsPictureBinding) {
            super(itemHomeTopSnsPictureBinding.getRoot());
            this.binding = itemHomeTopSnsPictureBinding;
        }

        private static final void onClick(
                Function3 clickPicture, ImageViewHolder holder, ImageObject imageObject,
                View view
        ) {
            // Read when the tap happens, not at bind time, so a row that moved after binding
            // reports where it is now; a holder no longer tied to the adapter gives
            // RecyclerView.NO_POSITION, sent as "-1".
            String positionId = String.valueOf(holder.getBindingAdapterPosition());
            String id = String.valueOf(imageObject.getId());
            String imagePath = imageObject.getPath();
            // A null path reaches the callback as an empty string, so its third argument is never
            // null.
            clickPicture.invoke(positionId, id, imagePath == null ? "" : imagePath);
        }

        public final void bind(
                ImageObject imageObject, Function3 clickPicture
        ) {
            // The path is bound as it is, null included; only the click payload swaps null for "".
            this.binding.setPictureUrl(imageObject.getPath());
            this.binding.getRoot()
                    .setOnClickListener(view -> onClick(clickPicture, this, imageObject, view));
            this.binding.executePendingBindings();
        }
    }

    /**
     * Identity here is the path, not an id: two ImageObjects with equal paths, or both null, count
     * as one item, and their contents match only when equals holds for the whole objects.
     */
    public static final class ImageDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameItem((ImageObject) oldItem, (ImageObject) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameContent((ImageObject) oldItem, (ImageObject) newItem);
        }

        public boolean isSameItem(
                ImageObject imageObject, ImageObject imageObject2
        ) {
            return Objects.equals(imageObject, imageObject2);
        }

        public boolean isSameContent(ImageObject imageObject, ImageObject imageObject2) {
            return Objects.equals(imageObject.getPath(), imageObject2.getPath());
        }
    }

    public static final class Companion {
        public static final DiffUtil.ItemCallback diffCallback(Companion companion) {
            return companion.buildDiffCallback();
        }

        private Companion() {
        }

        private DiffUtil.ItemCallback buildDiffCallback() {
            return new ImageDiffCallback();
        }
    }

    public static final Companion Companion = new Companion();

    private final Function3 clickPicture;

    public ImageAdapter(Function3<? super String, ? super String, ? super String, kotlin.Unit> clickListener) {
        super(Companion.diffCallback(Companion));
        this.clickPicture = clickListener;
    }

    /**
     * position indexes the list ListAdapter last applied; getItem throws for a position outside
     * it.
     */
    public void bindItem(ImageViewHolder imageViewHolder, int position) {
        ImageObject currentItem = (ImageObject) getItem(position);
        imageViewHolder.bind(currentItem, this.clickPicture);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((ImageViewHolder) holder, position);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        ItemHomeTopSnsPictureBinding inflate = ItemHomeTopSnsPictureBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new ImageViewHolder(inflate);
    }
}
