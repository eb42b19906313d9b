/*
 * Supplies the pages for a ViewPager2 on a video detail screen. The constructor stores the article
 * values, and a lazily built tab list decides how many pages exist: the info tab always, and the
 * comment tab only when the comment count is non-zero. getItemCount reads that list's size.
 * createFragment maps each position to its tab type, building a VideoInfoFragment from all the
 * stored values or a VideoCommentFragment from only the id and comment count.
 */
package app.binding2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import androidx.fragment.app.Fragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.VideoCommentFragment;
import app.home.VideoInfoFragment;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Lambda;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * 動画詳細画面で使用するタブ構成を保持し、各タブに対応したフラグメントを生成するアダプター。
 * タブ種別はタブ表示順に基づいて構成される。
 */
public final class ArticleTabAdapter extends FragmentStateAdapter {

    private final int articleId;
    private final int commentCount;
    private final String updateDate;
    private final String categoryName;
    private final String articleTitle;
    private final String imagePath;
    private final List articleTags;
    private final int articleCode;
    private final int storyCount;
    private final String leadText;
    private final String shareText;
    private final int movieCount;
    private final int bookCount;
    private final boolean isFavorite;
    private final boolean isPurchased;
    private final boolean isFree;
    private final boolean isSubscribed;

    /**
     * Built on the first getTabs call, not in the constructor; since commentCount is final, the
     * list never changes afterwards, so the page count is fixed for the adapter's life.
     */
    private final Lazy tabs$delegate;

    public ArticleTabAdapter(    // 動画詳細のViewPager2用アダプタの実装
                                 Fragment fragment,
                                 int articleId,
                                 int commentCount,
                                 int storyCount,
                                 int articleCode,
                                 String updateDate,
                                 String categoryName,
                                 String articleTitle,
                                 String imagePath,
                                 List articleTags,
                                 String leadText,
                                 String shareText,
                                 int movieCount,
                                 int bookCount,
                                 boolean isFavorite,
                                 boolean isPurchased,
                                 boolean isFree,
                                 boolean isSubscribed) {
        super(fragment);
        this.articleId = articleId;
        this.commentCount = commentCount;
        this.updateDate = updateDate;
        this.categoryName = categoryName;
        this.articleTitle = articleTitle;
        this.imagePath = imagePath;
        this.articleTags = articleTags;
        this.articleCode = articleCode;
        this.storyCount = storyCount;
        this.leadText = leadText;
        this.shareText = shareText;
        this.movieCount = movieCount;
        this.bookCount = bookCount;
        this.isFavorite = isFavorite;
        this.isPurchased = isPurchased;
        this.isFree = isFree;
        this.isSubscribed = isSubscribed;

        tabs$delegate = LazyKt.lazy(new TabsInitializer());
    }

    @Override
    public Fragment createFragment(int position) {
        // Position indexes the tab list: with a comment count of 0 only position 0 exists; with 5
        // comments, 0 is the info tab and 1 the comment tab.
        TabType tabType = (TabType) getTabs().get(position);
        switch (tabType) {
            case MOVIE_INFO: {
                VideoInfoFragment.Companion companion = VideoInfoFragment.Companion;
                // Several arguments share a type (the strings and the int counts), so a reordering
                // here still compiles; note that categoryName comes before updateDate in this
                // call, the reverse of the constructor's order.
                return companion.newInstance(articleId, categoryName, updateDate, articleTitle, imagePath, articleTags, articleCode, commentCount, storyCount, leadText, shareText, movieCount, bookCount, isFavorite, isPurchased, isFree, isSubscribed);
            }
            case COMMENT: {
                VideoCommentFragment.Companion companion = VideoCommentFragment.Companion;
                // The comment tab needs only the article id and the count captured at
                // construction.
                return companion.newInstance(articleId, commentCount);
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
    public final int getCommentCount() {
        return commentCount;
    }

    public final List getTabs() {
        return (List) tabs$delegate.getValue();
    }

    @Override
    public int getItemCount() {
        // Returns 1 or 2, since the tab list holds the info tab plus at most the comment tab.
        return getTabs().size();
    }

    /**
     * Function0 handed to LazyKt.lazy; its invoke runs once, on the first access to the tabs.
     */
    private final class TabsInitializer extends Lambda implements Function0 {  // 動画詳細のタブ構成を生成する
        public TabsInitializer() {
            super(0);
        }

        @Override
        public final List invoke() {
            // Insertion order is page order, info first and comments second, and build returns a
            // read-only list, so no tab can be added later.
            List list = CollectionsKt.createListBuilder();
            list.add(TabType.MOVIE_INFO);
            // Reads the adapter's final count: 0 gives a one-tab list, and any other value, even a
            // negative one, adds the comment tab.
            if (getCommentCount() != 0) {
                list.add(TabType.COMMENT);
            }
            return CollectionsKt.build(list);
        }
    }

    /**
     * 動画詳細画面で利用するタブの種類。
     */
    public enum TabType {
        MOVIE_INFO("動画情報"),
        COMMENT("コメント"),
        ;

        private final String label;

        TabType(String label) {
            this.label = label;
        }

        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

        public final String getLabel() {
            return this.label;
        }
    }
}
