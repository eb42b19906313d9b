/*
 * Shows rows of photo strips. Each outer row is bound from an ArticlePhotosModel and holds an
 * inner RecyclerView whose adapter lists that model's ArticlePhoto items. A tap on a photo goes
 * from the inner holder to the click callback given to the outer adapter, which receives the
 * photo's image path as a string. Only photos with an aspect ratio of at least 0.2 report taps.
 * Each inner list gets one ArticlePhotoItemDecoration when its holder is created, which sets
 * outside margins at both ends of the strip and inside margins between photos. Rows are matched by
 * article id and photos by image path.
 */
package app.article2;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ArticlePhotoBinding;
import app.binding.PhotoListBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.ArticlePhoto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ArticlePhotoListAdapter
        extends ListAdapter<ArticlePhotosModel, ArticlePhotoListAdapter.ArticlePhotosViewHolder> {
    /**
     * Passed to every inner photo adapter; it receives the tapped photo's image path, or an empty
     * string when the path is null.
     */
    private final Function1 clickPhoto;
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public static final DiffUtil.ItemCallback<ArticlePhotosModel> getDiffCallback(Companion companion) {
            return companion.createDiffCallback();
        }

        private final DiffUtil.ItemCallback<ArticlePhotosModel> createDiffCallback() {
            return new ArticlePhotosDiffCallback();
        }

        /**
         * [ArticlePhotosModel] DiffUtil.ItemCallback インスタンス
         */
        public static final class ArticlePhotosDiffCallback extends DiffUtil.ItemCallback<ArticlePhotosModel> {
            /**
             * Rows are matched by article id, then compared in full by ArticlePhotosModel equality
             * to decide whether to rebind.
             */
            @Override
            public boolean areItemsTheSame(ArticlePhotosModel oldItem, ArticlePhotosModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return this.sameId(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(ArticlePhotosModel oldItem, ArticlePhotosModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return this.contentsEqual(oldItem, newItem);
            }

            public boolean sameId(ArticlePhotosModel oldItem, ArticlePhotosModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.getArticleId() == newItem.getArticleId();
            }

            public boolean contentsEqual(ArticlePhotosModel oldItem, ArticlePhotosModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
        }
    }

    public ArticlePhotoListAdapter(Function1 clickPhoto) {
        super(Companion.getDiffCallback(ArticlePhotoListAdapter.companion));
        Intrinsics.checkNotNullParameter(clickPhoto, "clickPhoto");
        this.clickPhoto = clickPhoto;
    }

    /**
     * Fetches the row model for the position and passes it the shared click callback;
     * onBindViewHolder delegates here.
     */
    public void bindItem(ArticlePhotosViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((ArticlePhotosModel) item, this.clickPhoto);
    }

    @Override
    public ArticlePhotosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        PhotoListBinding photoListBinding = PhotoListBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(photoListBinding, "inflate(...)");
        // Added once per created holder so that recycling a row does not stack more margins on its
        // inner list.
        photoListBinding.photoList.addItemDecoration(new ArticlePhotoItemDecoration());
        return new ArticlePhotosViewHolder(photoListBinding);
    }

    @Override
    public void onBindViewHolder(ArticlePhotosViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public static final class ArticlePhotosViewHolder extends RecyclerView.ViewHolder {
        private final PhotoListBinding binding;

        public ArticlePhotosViewHolder(PhotoListBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(ArticlePhotosModel articlePhotos, Function1 clickPhoto) {
            Intrinsics.checkNotNullParameter(articlePhotos, "articlePhotos");
            Intrinsics.checkNotNullParameter(clickPhoto, "clickPhoto");

            RecyclerView photoList = this.binding.photoList;
            // A new inner adapter is made on every bind, so its photos are taken without diffing
            // against the recycled row's earlier photos.
            ArticlePhotoAdapter adapter = new ArticlePhotoAdapter(clickPhoto);
            adapter.submitList(articlePhotos.getPhotos());
            photoList.setAdapter(adapter);

            this.binding.executePendingBindings();
        }
    }

    /**
     * Inner adapter for one row's photos, holding the same click callback as the outer adapter.
     */
    static final class ArticlePhotoAdapter
            extends ListAdapter<ArticlePhoto, ArticlePhotoAdapter.ArticlePhotoViewHolder> {
        private final Function1 clickPhoto;
        public static final Companion companion = new Companion(null);

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private Companion() {
            }

            public static final DiffUtil.ItemCallback<ArticlePhoto> getDiffCallback(Companion obj) {
                return obj.createDiffCallback();
            }

            private final DiffUtil.ItemCallback<ArticlePhoto> createDiffCallback() {
                return new ArticlePhotoDiffCallback();
            }

            /**
             * [ArticlePhoto] DiffUtil.ItemCallback インスタンス
             */
            public static final class ArticlePhotoDiffCallback extends DiffUtil.ItemCallback<ArticlePhoto> {

                /**
                 * Photos are matched by image path; two photos whose paths are equal, including
                 * both null, count as the same item.
                 */
                @Override
                public boolean areItemsTheSame(ArticlePhoto oldItem, ArticlePhoto newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return this.sameImagePath(oldItem, newItem);
                }

                @Override
                public boolean areContentsTheSame(ArticlePhoto oldItem, ArticlePhoto newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return this.contentsEqual(oldItem, newItem);
                }

                public boolean sameImagePath(ArticlePhoto oldItem, ArticlePhoto newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem.getImagePath(), newItem.getImagePath());
                }

                public boolean contentsEqual(ArticlePhoto oldItem, ArticlePhoto newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem, newItem);
                }
            }
        }

        public ArticlePhotoAdapter(Function1 clickPhoto) {
            super(Companion.getDiffCallback(ArticlePhotoAdapter.companion));
            Intrinsics.checkNotNullParameter(clickPhoto, "clickPhoto");
            this.clickPhoto = clickPhoto;
        }

        /**
         * Fetches the photo at the position and binds it with the callback.
         */
        public void bindItem(ArticlePhotoViewHolder articlePhotoViewHolder, int i2) {
            Intrinsics.checkNotNullParameter(articlePhotoViewHolder, "holder");
            ArticlePhoto articlePhoto = (ArticlePhoto) getItem(i2);
            Intrinsics.checkNotNullExpressionValue(articlePhoto, "getItem(...)");
            articlePhotoViewHolder.bind(articlePhoto, clickPhoto);
        }

        @Override
        public ArticlePhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Context context = viewGroup.getContext();
            LayoutInflater layoutInflaterFrom = LayoutInflater.from(context);
            ArticlePhotoBinding articlePhotoBindingInflate = ArticlePhotoBinding.inflate(layoutInflaterFrom, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(articlePhotoBindingInflate, "inflate(...)");
            return new ArticlePhotoViewHolder(articlePhotoBindingInflate);
        }

        @Override
        public void onBindViewHolder(ArticlePhotoViewHolder holder, int i1) {
            this.bindItem(holder, i1);
        }

        public static final class ArticlePhotoViewHolder extends RecyclerView.ViewHolder {
            private final ArticlePhotoBinding binding;

            public ArticlePhotoViewHolder(ArticlePhotoBinding articlePhotoBinding) {
                super(articlePhotoBinding.getRoot());

                Intrinsics.checkNotNullParameter(articlePhotoBinding, "binding");
                this.binding = articlePhotoBinding;
            }

            private static final void clickPhoto(ArticlePhoto articlePhoto, Function1 clickPhoto, View view) {
                Intrinsics.checkNotNullParameter(articlePhoto, "$photo");
                Intrinsics.checkNotNullParameter(clickPhoto, "$clickPhoto");
                // アスペクト比が 0.2 未満の写真はタップしても開かない
                if ((articlePhoto.getImageAspectRatio() >= 0.2f)) {
                    String imagePath = articlePhoto.getImagePath();
                    // A null path is sent as an empty string, so the callback always receives a
                    // non-null value.
                    clickPhoto.invoke(imagePath == null ? "" : imagePath);
                }
            }

            public final void bind(ArticlePhoto photo, Function1 clickPhoto) {
                Intrinsics.checkNotNullParameter(photo, "photo");
                Intrinsics.checkNotNullParameter(clickPhoto, "clickPhoto");
                // The path is bound as it is, so a null path reaches setPhotoUrl as null, unlike
                // on the click path.
                binding.setPhotoUrl(photo.getImagePath());

                // The listener is replaced on each bind and captures this bind's photo, so a
                // recycled holder reports the photo it now shows.
                binding.getRoot().setOnClickListener(view -> ArticlePhotoViewHolder.clickPhoto(photo, clickPhoto, view));

                binding.executePendingBindings();
            }
        }
    }

    /**
     * Sets horizontal margins for each photo from its position in the strip; it changes only the
     * left and right of the rect.
     */
    public static final class ArticlePhotoItemDecoration
            extends RecyclerView.ItemDecoration {
        ArticlePhotoItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");

            // Both margins are read from resources on each call and converted to whole pixels by
            // getDimensionPixelOffset.
            int outsideMargin = parent.getResources()
                    .getDimensionPixelOffset(R.dimen.article_photo_list_view_margin_outside);
            int insideMargin = parent.getResources()
                    .getDimensionPixelOffset(R.dimen.article_photo_list_view_margin_inside);
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = parent.getAdapter();
            // With no adapter there is no count to find the last position, so the rect is left
            // unchanged.
            if (adapter == null) {
                return;
            }
            // For an empty adapter this is -1; a lone item gives 0, which the first branch below
            // handles.
            int last = adapter.getItemCount() - 1;

            // When last is 2, positions 0, 1 and 2 get (left, right) = (outside, inside), (inside,
            // inside) and (inside, outside). Adjacent photos are therefore 2 × insideMargin apart.
            // With a single photo, position 0 takes this first branch and, being also the last,
            // its right edge gets the outside margin.
            if (position == 0) {
                outRect.left = outsideMargin;
                outRect.right = position == last ? outsideMargin : insideMargin;
            } else if (position == last) {
                outRect.right = outsideMargin;
                outRect.left = insideMargin;
            } else {
                outRect.left = insideMargin;
                outRect.right = insideMargin;
            }
        }
    }
}
