/*
 * Shows articles in a RecyclerView in one of three layouts, chosen by position. Position 0 gets a
 * movie player when its article has a video and a large card when it does not; every later
 * position gets a small card. getItemViewType picks an integer code, onCreateViewHolder turns that
 * code back into a holder through ArticleType, and onBindViewHolder hands the item and the shared
 * click callback to the holder's bind. Attach and detach events keep a set of live holders in
 * insertion order. The save and restore methods use it to pause and resume movies, remembering
 * each article's playback position by id.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeTopLargeArticleBinding;
import app.binding.SmallArticleItemBinding;
import app.movie.MovieModel;
import app.movie.MoviePlayerView;

import kotlin.jvm.internal.Lambda;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

public final class ArticleAdapter2 extends ListAdapter{

    /**
     * Shared factory whose only use here is building the item callback handed to the ListAdapter
     * constructor.
     */
    public static final ArticleDiffFactory diffFactory = new ArticleDiffFactory();

    /**
     * Holders keyed by the holder itself, kept in insertion order, so "first movie holder" means the
     * earliest entry still present. Putting an existing key keeps its old place but replaces the
     * holder.
     */
    private final Map boundHolders;

    /**
     * Last known playback position per article id, written when a playing movie is paused and read
     * when the first movie is started again. Nothing in this adapter removes entries, so they last
     * as long as the adapter.
     */
    private final Map videoPositions;

    /**
     * Handed unchanged to each movie view when it is bound; the card holders do not use it.
     */
    private final int displayMode;

    /**
     * Given to every holder on bind and invoked with the tapped article.
     */
    private final Function1 clickListener;

    public ArticleAdapter2(int displayMode, Function1<? super ResArticle, kotlin.Unit> clickArticle) {
        // The diff callback has to be ready for the super constructor, which runs before any field
        // here is set, so it comes from the static factory.
        super(ArticleAdapter2.ArticleDiffFactory.createDiffCallback((ArticleDiffFactory)diffFactory));
        this.displayMode = displayMode;
        this.clickListener = clickArticle;
        // LinkedHashMap order matters: the "first" movie holder in the save and restore methods is
        // the earliest attached one still present.
        this.boundHolders = (Map)(new LinkedHashMap());
        this.videoPositions = (Map)(new LinkedHashMap());
    }

    /**
     * getItem is cast to ResArticle, so the submitted list must contain only articles or binding
     * throws ClassCastException.
     */
    public void bindArticle(ArticleViewHolder holder, int position) {
        holder.bind((ResArticle) this.getItem(position), this.clickListener);
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // viewType is a code from getItemViewType, and fromCode maps any unknown code to NORMAL,
        // so the default branch is not reached for any int input.
        ArticleType articleType = ArticleType.Companion.fromCode(viewType);
        ArticleViewHolder result;
        switch(articleType) {
            case NORMAL:
                SmallArticleItemBinding  binding = SmallArticleItemBinding.inflate(inflater, viewGroup, false);
                result = (ArticleViewHolder)(new NormalArticleViewHolder(binding));
                break;
            case LARGE:
                HomeTopLargeArticleBinding  binding2 = HomeTopLargeArticleBinding.inflate(inflater, viewGroup, false);
                result = (ArticleViewHolder)(new LargeArticleViewHolder(binding2));
                break;
            case MOVIE:
                // The movie view is built in code rather than inflated, so it gets no layout
                // parameters from the parent here.
                Context context = viewGroup.getContext();
                MoviePlayerView moviePlayerView = new MoviePlayerView(context);
                result = (ArticleViewHolder)(new MovieViewHolder(moviePlayerView));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }


    public void onHolderAttached(ArticleViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The holder is its own key, so a later change of its layout position does not affect removal.
        this.boundHolders.put(holder, holder);
    }

    public void onHolderDetached(ArticleViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Saving runs before removal, so the detaching holder is still a candidate. For example, a
        // single playing movie at position 0 that scrolls off is paused and its position stored
        // under its article id.
        if (holder instanceof ArticleAdapter2.MovieViewHolder) {
            this.saveFirstMoviePosition();
        }

        this.boundHolders.remove(holder);
    }

    // Pauses the first tracked movie, if playing, and remembers its position per article.
    public final boolean saveFirstMoviePosition() {
        // Works on a snapshot copy of the map's values, so later changes to the map do not affect
        // this loop.
        Collection holders = MapsKt.toMap(this.boundHolders).values();
        Iterable holderIterable = (Iterable)holders;
        Collection movieHolders = (Collection)(new ArrayList());

        for (Object element : holderIterable) {
            if (element instanceof ArticleAdapter2.MovieViewHolder) {
                movieHolders.add(element);
            }
        }

        // Only the first movie holder is considered; any later ones are left as they are.
        ArticleAdapter2.MovieViewHolder movieViewHolder = (ArticleAdapter2.MovieViewHolder) CollectionsKt.firstOrNull((List)movieHolders);
        boolean found = false;
        if (movieViewHolder != null) {
            if (movieViewHolder.getMovieView().isPlaying()) {
                Integer pausedPosition = movieViewHolder.getMovieView().pauseMovie();
                // A null pause result is stored as 0, so that article later restarts from the
                // beginning.
                int currentposition = pausedPosition != null ? pausedPosition : 0;
                String articleId = movieViewHolder.getMovieView().getArticleId();
                // Without an article id the position is not stored, but the method still reports
                // that a holder was found.
                if (articleId != null) {
                    Integer boxedPosition = currentposition;
                    this.videoPositions.put(articleId, boxedPosition);
                }
            }

            // True whenever a movie holder is attached, whether or not it was playing.
            found = true;
        }

        return found;
    }

    // Plays the first tracked movie from its saved position and pauses the others, saving their positions.
    public final boolean restoreVideoPositions() {
        Collection holders = MapsKt.toMap(this.boundHolders).values();
        Iterable holderIterable = (Iterable)holders;
        Collection movieHolders = (Collection)(new ArrayList());

        for (Object element : holderIterable) {
            if (element instanceof ArticleAdapter2.MovieViewHolder) {
                movieHolders.add(element);
            }
        }


        boolean playedFirst = false;

        // withIndex numbers the movie holders in insertion order; index 0 is the one to play.
        Iterable indexedHolders = (Iterable)CollectionsKt.withIndex((Collection)movieHolders);
        Iterator iterator = indexedHolders.iterator();

        while(iterator.hasNext()) {
            IndexedValue indexedItem = (IndexedValue)iterator.next();
            int index = indexedItem.getIndex();
            ArticleAdapter2.MovieViewHolder movieHolder = (ArticleAdapter2.MovieViewHolder)indexedItem.getValue();
            if (index == 0) {
                // A first movie that is already playing is left alone, so its current position is
                // not reset.
                if (!movieHolder.getMovieView().isPlaying()) {
                    int position = 0;
                    String articleId = movieHolder.getMovieView().getArticleId();
                    Integer savedPosition;
                    // Falls back to 0 when there is no id or no saved entry. For example, a saved
                    // value of 12000 for this id makes playback start at 12000.
                    if (articleId != null && (savedPosition = (Integer)this.videoPositions.get(articleId)) != null) {
                        position = savedPosition;
                    }

                    movieHolder.getMovieView().playMovie(position);
                }

                playedFirst = true;
            } else if (movieHolder.getMovieView().isPlaying()) {
                Integer pausedPosition = movieHolder.getMovieView().pauseMovie();
                int position = pausedPosition != null ? pausedPosition : 0;

                String articleId = movieHolder.getMovieView().getArticleId();
                if (articleId != null) {
                    Integer boxedPosition = position;
                    this.videoPositions.put(articleId, boxedPosition);
                }
            }
        }

        // False when no movie holder is currently tracked.
        return playedFirst;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Only the first item can be a movie or large card. For example, with three articles where
        // the first has a video, the types are 3, 1, 1.
        if (position == 0) {
            viewType = ((ResArticle)this.getItem(position)).getHasVideo() ? ArticleType.MOVIE.getCode() : ArticleType.LARGE.getCode();
        }
        else {
            viewType = ArticleType.NORMAL.getCode();
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindArticle((ArticleAdapter2.ArticleViewHolder)holder, position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        this.onHolderAttached((ArticleAdapter2.ArticleViewHolder)holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        this.onHolderDetached((ArticleAdapter2.ArticleViewHolder)holder);
    }

    /**
     * The codes 1 to 3 are the integers passed between getItemViewType and onCreateViewHolder.
     */
    private static enum ArticleType {
        NORMAL(1),
        LARGE(2),
        MOVIE(3);

        private final int code;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
        public static final ArticleAdapter2.ArticleType.ArticleTypeLookup Companion = new ArticleAdapter2.ArticleType.ArticleTypeLookup();

        private ArticleType(int code) {
            this.code = code;
        }

        public static EnumEntries getEntries() {
            return entries;
        }

        public final int getCode() {
            return this.code;
        }

        public static final class ArticleTypeLookup {
            private ArticleTypeLookup() {
            }

            // Unknown codes fall back to NORMAL.
            public final ArticleType fromCode(int code) {
                // Linear search over the three entries that returns the first one whose code
                // matches.
                Iterator iterator = ArticleType.getEntries().iterator();

                Object element;
                while (true) {
                    if (iterator.hasNext()) {
                        element = iterator.next();
                        if (((ArticleType)element).getCode() != code) {
                            continue;
                        }
                        break;
                    }

                    element = null;
                    break;
                }

                ArticleType articleType = (ArticleType)element;
                return articleType == null ? ArticleType.NORMAL : articleType;
            }

        }
    }
    /**
     * Small card used for every position after the first.
     */
    public final class NormalArticleViewHolder extends ArticleViewHolder {
        private final SmallArticleItemBinding binding;

        public NormalArticleViewHolder(SmallArticleItemBinding binding) {
            super((View)binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(ResArticle article, Function1 clickArticle) {
            this.binding.setArticle(article);
            // The lambda captures this bind's article, so rebinding a recycled holder replaces the
            // listener and later taps report the new article.
            this.binding.getRoot().setOnClickListener((view) -> onItemClick(clickArticle,article, view));
            // Applies the binding immediately so a recycled holder shows the new article before it
            // is drawn.
            this.binding.executePendingBindings();
        }


        private static final void onItemClick(Function1 clickArticle, ResArticle article, View view){
            clickArticle.invoke(article);
        }
    }




    public final class MovieViewHolder extends ArticleViewHolder {
        private final MoviePlayerView movieView;

        public MovieViewHolder(MoviePlayerView view) {
            super((View)view);
            this.movieView = view;
        }

        @Override
        public void bind(final ResArticle article, final Function1 clickArticle) {
            // Forwards a click on the movie view to the article click handler.
            final class ArticleClickAction extends Lambda implements Function0{
                final Function1 clickArticle;
                final ResArticle article;

                ArticleClickAction(final Function1 clickArticle, final ResArticle article){
                    super(0);
                    this.clickArticle =clickArticle;
                    this.article = article;
                }

                public final void invokeClick(){
                    clickArticle.invoke(article);
                }

                @Override
                public Object invoke() {
                    invokeClick();
                    return Unit.INSTANCE;
                }
            }

            // The movie view gets a model built from the article, the premium and purchase flags,
            // and the adapter's display mode.
            MovieModel movieModel = new MovieModel(article);
            boolean isPremiumMember = article.isPremiumMember();
            boolean isPurchased = article.isPurchased();
            // The holder is an inner, non-static class so it can read the adapter's displayMode.
            int mode = ArticleAdapter2.this.displayMode;
            this.movieView.bind(movieModel, isPremiumMember, isPurchased, mode,  (Function0)(new ArticleClickAction(clickArticle,article)));
        }



        public final MoviePlayerView getMovieView() {
            return this.movieView;
        }
    }



    /**
     * Card for the first article when it has no video.
     */
    public final class LargeArticleViewHolder extends ArticleViewHolder {
        private final HomeTopLargeArticleBinding binding;

        public LargeArticleViewHolder(HomeTopLargeArticleBinding  binding) {
            super((View)binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(ResArticle article, Function1 clickArticle) {
            this.binding.setArticle(article);
            this.binding.getRoot().setOnClickListener((view) -> onItemClick(clickArticle,article, view));
            this.binding.executePendingBindings();
        }


        private static final void onItemClick(Function1 clickArticle, ResArticle article,View view){
            clickArticle.invoke(article);
        }
    }


    public static final class ArticleDiffCallback extends DiffUtil.ItemCallback {
        /**
         * areContentsTheSame compares whole articles with equals; areItemsTheSame compares ids only.
         */
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return hasSameContent((ResArticle) oldItem, (ResArticle) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameArticle((ResArticle) oldItem, (ResArticle) newItem);
        }

        public boolean hasSameContent(ResArticle oldItem, ResArticle newItem) {
            return Objects.equals(oldItem, newItem);
        }

        public boolean isSameArticle(ResArticle oldItem, ResArticle newItem) {
            // Only ids are compared. Items with equal ids but changed fields then go to
            // areContentsTheSame and are rebound.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }


    }


    /**
     * The private constructor leaves the static diffFactory field as the only instance.
     */
    public static final class ArticleDiffFactory {

        private ArticleDiffFactory() {
        }

        public static DiffUtil.ItemCallback createDiffCallback(ArticleDiffFactory factory) {
            return factory.buildDiffCallback();
        }

        private final DiffUtil.ItemCallback buildDiffCallback() {
            return (DiffUtil.ItemCallback)(new ArticleDiffCallback());
        }

    }


    /**
     * Common base that lets onCreateViewHolder return any of the three holders and lets
     * bindArticle call bind without knowing the concrete type.
     */
    public abstract class ArticleViewHolder extends RecyclerView.ViewHolder {
        public ArticleViewHolder( View view) {
            super(view);
        }

        /**
         * Each subclass here wires clickArticle so that tapping the item calls it with the bound
         * article.
         */
        public abstract void bind(ResArticle article, Function1 clickArticle);
    }

}
