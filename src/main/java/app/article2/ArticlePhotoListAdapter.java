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

import ng.l_2;

import collections.h_2;
import collections.o_2;

/**
 * Outer list of per-article photo strips. Each row holds a nested photo list whose taps report an
 * image path to clickPhoto.
 */
public final class ArticlePhotoListAdapter
        extends ListAdapter<ArticlePhotosModel, ArticlePhotoListAdapter.ArticlePhotosViewHolder> {
    private final l_2 clickPhoto;
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(h_2 marker) {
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
            @Override
            public boolean areItemsTheSame(ArticlePhotosModel oldItem, ArticlePhotosModel newItem) {
                o_2.f(oldItem, "oldItem");
                o_2.f(newItem, "newItem");
                return this.sameId(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(ArticlePhotosModel oldItem, ArticlePhotosModel newItem) {
                o_2.f(oldItem, "oldItem");
                o_2.f(newItem, "newItem");
                return this.contentsEqual(oldItem, newItem);
            }

            public boolean sameId(ArticlePhotosModel oldItem, ArticlePhotosModel newItem) {
                o_2.f(oldItem, "oldItem");
                o_2.f(newItem, "newItem");
                // Rows are identified by article id using ==. Contents are checked on the whole
                // model.
                return oldItem.getArticleId() == newItem.getArticleId();
            }

            public boolean contentsEqual(ArticlePhotosModel oldItem, ArticlePhotosModel newItem) {
                o_2.f(oldItem, "oldItem");
                o_2.f(newItem, "newItem");
                return o_2.a(oldItem, newItem);
            }
        }
    }

    public ArticlePhotoListAdapter(l_2 clickPhoto) {
        super(Companion.getDiffCallback(ArticlePhotoListAdapter.companion));
        o_2.f(clickPhoto, "clickPhoto");
        this.clickPhoto = clickPhoto;
    }

    public void bindItem(ArticlePhotosViewHolder holder, int position) {
        o_2.f(holder, "holder");
        Object item = F(position);
        o_2.e(item, "getItem(...)");
        holder.bind((ArticlePhotosModel) item, this.clickPhoto);
    }

    @Override
    public ArticlePhotosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        o_2.f(parent, "parent");
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        PhotoListBinding photoListBinding = PhotoListBinding.inflate(inflater, parent, false);
        o_2.e(photoListBinding, "inflate(...)");
        // Added once at inflation. Adding it on each bind would stack the margins again for every
        // rebind of a recycled row.
        photoListBinding.photoList.j(new ArticlePhotoItemDecoration());
        return new ArticlePhotosViewHolder(photoListBinding);
    }

    @Override
    public void onBindViewHolder(ArticlePhotosViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public static final class ArticlePhotosViewHolder extends RecyclerView.ViewHolder {
        private final PhotoListBinding binding;

        public ArticlePhotosViewHolder(PhotoListBinding binding) {
            super(binding.b());
            o_2.f(binding, "binding");
            this.binding = binding;
        }

        public final void bind(ArticlePhotosModel articlePhotos, l_2 clickPhoto) {
            o_2.f(articlePhotos, "articlePhotos");
            o_2.f(clickPhoto, "clickPhoto");

            RecyclerView photoList = this.binding.photoList;
            // A fresh inner adapter is built per bind, so photos from the article previously bound
            // to this holder never linger. The list is submitted before the adapter is attached.
            ArticlePhotoAdapter adapter = new ArticlePhotoAdapter(clickPhoto);
            adapter.submitList(articlePhotos.getPhotos());
            photoList.setAdapter(adapter);

            this.binding.p();
        }
    }

    /**
     * Inner adapter for the photos of one article.
     */
    static final class ArticlePhotoAdapter
            extends ListAdapter<ArticlePhoto, ArticlePhotoAdapter.ArticlePhotoViewHolder> {
        private final l_2 clickPhoto;
        public static final Companion companion = new Companion(null);

        public static final class Companion {
            public Companion(h_2 marker) {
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

                @Override
                public boolean areItemsTheSame(ArticlePhoto oldItem, ArticlePhoto newItem) {
                    o_2.f(oldItem, "oldItem");
                    o_2.f(newItem, "newItem");
                    return this.sameImagePath(oldItem, newItem);
                }

                @Override
                public boolean areContentsTheSame(ArticlePhoto oldItem, ArticlePhoto newItem) {
                    o_2.f(oldItem, "oldItem");
                    o_2.f(newItem, "newItem");
                    return this.contentsEqual(oldItem, newItem);
                }

                /**
                 * Photos are identified by image path. Two photos with the same path count as one
                 * DiffUtil item.
                 */
                public boolean sameImagePath(ArticlePhoto oldItem, ArticlePhoto newItem) {
                    o_2.f(oldItem, "oldItem");
                    o_2.f(newItem, "newItem");
                    return o_2.a(oldItem.getImagePath(), newItem.getImagePath());
                }

                public boolean contentsEqual(ArticlePhoto oldItem, ArticlePhoto newItem) {
                    o_2.f(oldItem, "oldItem");
                    o_2.f(newItem, "newItem");
                    return o_2.a(oldItem, newItem);
                }
            }
        }

        public ArticlePhotoAdapter(l_2 clickPhoto) {
            super(Companion.getDiffCallback(ArticlePhotoAdapter.companion));
            o_2.f(clickPhoto, "clickPhoto");
            this.clickPhoto = clickPhoto;
        }

        public void bindItem(ArticlePhotoViewHolder articlePhotoViewHolder, int i2) {
            o_2.f(articlePhotoViewHolder, "holder");
            ArticlePhoto articlePhoto = (ArticlePhoto) F(i2);
            o_2.e(articlePhoto, "getItem(...)");
            articlePhotoViewHolder.bind(articlePhoto, clickPhoto);
        }

        @Override
        public ArticlePhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
            o_2.f(viewGroup, "parent");
            Context context = viewGroup.getContext();
            LayoutInflater layoutInflaterFrom = LayoutInflater.from(context);
            ArticlePhotoBinding articlePhotoBindingInflate = ArticlePhotoBinding.inflate(layoutInflaterFrom, viewGroup, false);
            o_2.e(articlePhotoBindingInflate, "inflate(...)");
            return new ArticlePhotoViewHolder(articlePhotoBindingInflate);
        }

        @Override
        public void onBindViewHolder(ArticlePhotoViewHolder holder, int i1) {
            this.bindItem(holder, i1);
        }

        public static final class ArticlePhotoViewHolder extends RecyclerView.ViewHolder {
            private final ArticlePhotoBinding binding;

            public ArticlePhotoViewHolder(ArticlePhotoBinding articlePhotoBinding) {
                super(articlePhotoBinding.b());

                o_2.f(articlePhotoBinding, "binding");
                this.binding = articlePhotoBinding;
            }

            /**
             * Runs when the photo's root view is tapped. A ratio of exactly 0.2 still opens, and a
             * NaN ratio fails the comparison and does nothing.
             */
            private static final void clickPhoto(ArticlePhoto articlePhoto, l_2 clickPhoto, View view) {
                o_2.f(articlePhoto, "$photo");
                o_2.f(clickPhoto, "$clickPhoto");
                // アスペクト比が 0.2 未満の写真はタップしても開かない
                if ((articlePhoto.getImageAspectRatio() >= 0.2f)) {
                    String imagePath = articlePhoto.getImagePath();
                    // A null path is sent as an empty string, so the receiver is never given null.
                    clickPhoto.invoke(imagePath == null ? "" : imagePath);
                }
            }

            public final void bind(ArticlePhoto photo, l_2 clickPhoto) {
                o_2.f(photo, "photo");
                o_2.f(clickPhoto, "clickPhoto");
                // The raw path, possibly null, goes to the binding, while the tap handler
                // substitutes an empty string.
                binding.setPhotoUrl(photo.getImagePath());

                binding.b().setOnClickListener(view -> ArticlePhotoViewHolder.clickPhoto(photo, clickPhoto, view));

                binding.p();
            }
        }
    }

    /**
     * Horizontal spacing for a photo strip: the outside margin on the strip's outer edges, the
     * inside margin between photos.
     */
    public static final class ArticlePhotoItemDecoration
            extends RecyclerView.ItemDecoration {
        ArticlePhotoItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            o_2.f(outRect, "outRect");
            o_2.f(view, "view");
            o_2.f(parent, "parent");
            o_2.f(state, "state");

            // Margins are read from resources on every call, so they follow the current
            // configuration.
            int outsideMargin = parent.getResources()
                    .getDimensionPixelOffset(R.dimen.article_photo_list_view_margin_outside);
            int insideMargin = parent.getResources()
                    .getDimensionPixelOffset(R.dimen.article_photo_list_view_margin_inside);
            int position = parent.k0(view);
            RecyclerView.Adapter adapter = parent.getAdapter();
            // With no adapter attached, the method returns and leaves outRect as it was passed in.
            if (adapter == null) {
                return;
            }
            int last = adapter.g() - 1;

            // When last is 2, positions 0, 1 and 2 get (left, right) = (outside, inside), (inside,
            // inside) and (inside, outside). Adjacent photos are therefore 2 × insideMargin apart.
            // With a single photo, position 0 takes this first branch, so its right edge gets the
            // inside margin.
            if (position == 0) {
                outRect.left = outsideMargin;
                outRect.right = insideMargin;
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
