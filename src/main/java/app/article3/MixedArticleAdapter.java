/*
 * Lists articles, showing each one either as a large article card or as an inline movie player,
 * chosen from the article's movie code. It keeps movie playback positions across holder detaches.
 * The attach and detach callbacks keep the holders map in step with the holders on screen. When a
 * playing movie detaches, it is paused and its position is stored in moviePositions under its
 * article id. saveMoviePositions and restoreMoviePositions work on a snapshot of the attached
 * holders in attach order: save pauses the first movie if it is playing, and restore plays the
 * first movie from its stored position and pauses the others. Taps on either kind of row go to the
 * same click function.
 */
package app.article3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeTopLargeArticleBinding;

import app.movie.MovieModel;
import app.movie.MoviePlayerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MixedArticleAdapter extends ListAdapter {
    public static final class MixedLargeViewHolder extends RecyclerView.ViewHolder {
        private final HomeTopLargeArticleBinding binding;

        public MixedLargeViewHolder(HomeTopLargeArticleBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public void bind(ResArticle article, Function1 itemClick) {
            Intrinsics.checkNotNullParameter(article, "article");
            Intrinsics.checkNotNullParameter(itemClick, "itemClick");
            binding.setArticle(article);
            binding.getRoot().setOnClickListener(view -> dispatchClick(itemClick, article, view));
            binding.executePendingBindings();
        }

        private static void dispatchClick(Function1 itemClick, ResArticle article, View view) {
            Intrinsics.checkNotNullParameter(itemClick, "$itemClick");
            Intrinsics.checkNotNullParameter(article, "$article");
            itemClick.invoke(article);
        }
    }

    /**
     * Holds a MoviePlayerView built in code rather than inflated; the adapter reaches the player
     * through getMovieView to pause it, resume it and read its position.
     */
    public static final class MovieViewHolder extends RecyclerView.ViewHolder {
        private final MoviePlayerView movieView;

        public MovieViewHolder(MoviePlayerView view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.movieView = view;
        }

        public final MoviePlayerView getMovieView() {
            return movieView;
        }

        public final void bindMovie(ResArticle article, int mode, Function1 movieClick) {
            Intrinsics.checkNotNullParameter(article, "article");
            Intrinsics.checkNotNullParameter(movieClick, "movieClick");
            MovieModel model = new MovieModel(article);
            // The player receives the premium and purchased flags read from the article, plus the
            // adapter's display mode. The callback it gets passes the article to movieClick when
            // the player invokes it, and returns Unit as a Kotlin function must.
            movieView.bind(model, article.isPremiumMember(), article.isPurchased(), mode,
                    () -> {
                        movieClick.invoke(article);
                        return Unit.INSTANCE;
                    });
            // Each bind sets the same fixed category string on the player.
            movieView.setCategoryForAnalytics("124");
        }
    }

    public static final Companion COMPANION = new Companion();
    private final Function1 onArticleClick;
    /**
     * Passed unchanged to every movie bind; card rows do not use it.
     */
    private final int displayMode;
    /**
     * Keyed by each holder itself; LinkedHashMap keeps insertion order, so the "first" movie
     * holder below is the earliest inserted one still present.
     */
    private final Map holders;
    /**
     * Maps an article id to the position returned by pauseMovie. Entries are added or overwritten
     * but not removed here, so a position outlives the holder that produced it and is read back by
     * restoreMoviePositions.
     */
    private final Map moviePositions;

    public MixedArticleAdapter(int mode, Function1 articleClick) {
        super(Companion.getDiffCallback(COMPANION));
        Intrinsics.checkNotNullParameter(articleClick, "articleClick");
        displayMode = mode;
        onArticleClick = articleClick;
        holders = new LinkedHashMap();
        moviePositions = new LinkedHashMap();
    }

    @Override
    public int getItemViewType(int position) {
        String movieCode = ((ResArticle) getItem(position)).getMovieCode();
        // Any movie code other than "0", null included, selects the movie type: "0" gives 0, and a
        // null code gives 1 because areEqual(null, "0") is false.
        return (!Intrinsics.areEqual(movieCode, "0"))
                ? 1 // MOVIE
                : 0; // NORMAL
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Type 1 builds the player view directly with the parent's context, so the inflater is
        // only used in the card branch.
        if (viewType == 1) {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            MoviePlayerView view = new MoviePlayerView(context);
            holder = new MovieViewHolder(view);
        } else {
            HomeTopLargeArticleBinding binding = HomeTopLargeArticleBinding.inflate(layoutInflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            holder = new MixedLargeViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ResArticle model = (ResArticle) getItem(position);
        // Dispatch goes by the holder's class, which onCreateViewHolder chose from the view type
        // at this position.
        if (holder instanceof MixedLargeViewHolder) {
            MixedLargeViewHolder mixedHolder = (MixedLargeViewHolder) holder;
            Intrinsics.checkNotNull(model);
            mixedHolder.bind(model, onArticleClick);
        } else if (holder instanceof MovieViewHolder) {
            MovieViewHolder movieHolder = (MovieViewHolder) holder;
            Intrinsics.checkNotNull(model);
            // Movie rows reuse the article click function as the player's tap callback.
            movieHolder.bindMovie(model, displayMode, onArticleClick);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // Each holder is its own key, so list updates do not change which entry it occupies.
        holders.put(holder, holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);

        // The detaching movie is paused and its position saved before the removal below.
        if (holder instanceof MovieViewHolder) {
            MoviePlayerView player = ((MovieViewHolder) holder).getMovieView();
            if (player.isPlaying()) {
                // pauseMovie may return null; null is stored as 0, so a later restore starts that
                // movie from the beginning.
                Integer position = player.pauseMovie();
                if (position == null) position = 0;
                String articleId = player.getArticleId();
                // With no article id there is no key, so the paused position is dropped.
                if (articleId != null) {
                    moviePositions.put(articleId, position);
                }
            }
        }

        holders.remove(holder);
    }

    // Stores the position of a tracked movie holder that is playing, keyed by article id
    public final void saveMoviePositions() {
        // toMap copies the map, so the loop below iterates a snapshot that keeps the
        // LinkedHashMap's attach order.
        Collection values = MapsKt.toMap(holders).values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        Iterable iterable = (Iterable) values;
        Collection destination = new ArrayList();

        for (Object element : iterable) {
            if (element instanceof MovieViewHolder) {
                destination.add(element);
            }
        }

        // Only the first movie holder in attach order is checked. With no movie attached nothing
        // happens, and other movie holders keep their current state.
        MovieViewHolder holder = (MovieViewHolder) CollectionsKt.firstOrNull((List) destination);
        if (holder != null) {
            MoviePlayerView player = holder.getMovieView();
            if (player.isPlaying()) {
                Integer position = player.pauseMovie();
                if (position == null) position = 0;
                String articleId = player.getArticleId();
                if (articleId != null) {
                    moviePositions.put(articleId, position);
                }
            }
        }
    }

    // Starts the first tracked movie from its stored position and stores the positions of the others that are playing
    public final void restoreMoviePositions() {
        Collection values = MapsKt.toMap(holders).values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        Iterable iterable = (Iterable) values;
        Collection destination = new ArrayList();

        for (Object element : iterable) {
            if (element instanceof MovieViewHolder) {
                destination.add(element);
            }
        }

        // withIndex pairs each movie holder with its place in the filtered list, so index 0 is the
        // earliest attached movie, not adapter position 0.
        iterable = CollectionsKt.withIndex(destination);
        for (Object o : iterable) {
            int index = ((IndexedValue) o).getIndex();
            MovieViewHolder holder = (MovieViewHolder) ((IndexedValue) o).getValue();

            // Example: attached holders A (movie, not playing, 5000 stored under its id), B (card)
            // and C (movie, playing) filter to [A, C]. A is index 0 and plays from 5000; C is
            // index 1, so it is paused and its position is stored under its id.
            if (index == 0) {
                // A first movie that is already playing is left alone and keeps its current
                // position.
                if (!holder.getMovieView().isPlaying()) {
                    String articleId = holder.getMovieView().getArticleId();
                    int position = 0;
                    if (articleId != null) {
                        // A missing id, or an id with no stored entry, starts playback at 0.
                        Integer saved = (Integer) moviePositions.get(articleId);
                        if (saved != null) {
                            position = saved;
                        }
                    }
                    holder.getMovieView().playMovie(position);
                }
            } else if (holder.getMovieView().isPlaying()) {
                Integer position = holder.getMovieView().pauseMovie();
                if (position == null) {
                    position = 0;
                }
                String articleId = holder.getMovieView().getArticleId();
                if (articleId != null) {
                    moviePositions.put(articleId, position);
                }
            }
        }
    }


    public static final class Companion {
        private Companion() {}

        public static final DiffUtil.ItemCallback getDiffCallback(Companion companion) {
            return companion.createDiffCallback();
        }

        private final DiffUtil.ItemCallback createDiffCallback() {
            return new MixedDiffCallback();
        }

        public static final class MixedDiffCallback extends DiffUtil.ItemCallback {
            MixedDiffCallback() {}

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return isSameObject((ResArticle) oldItem, (ResArticle) newItem);
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                // Rows match by id alone, so an article whose other fields changed counts as the
                // same row, and areContentsTheSame then compares the whole objects.
                return hasSameId((ResArticle) oldItem, (ResArticle) newItem);
            }

            public boolean isSameObject(ResArticle oldItem, ResArticle newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean hasSameId(ResArticle oldItem, ResArticle newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
            }
        }
    }
}
