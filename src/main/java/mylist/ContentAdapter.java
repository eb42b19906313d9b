/*
 * Shows a mixed list of articles, stories, ebooks and plan groups in a RecyclerView, with each
 * entry wrapped in an AdapterItem. getItemViewType picks a code from the item's first non-null
 * field. onCreateViewHolder maps that code through ItemType.fromCode to one of four holder
 * classes, each inflated from its own data-binding layout. onBindViewHolder passes the holder to
 * bindItem, which reads the field matching the holder's class and binds it with the matching click
 * listener. The four listeners are fixed in the constructor and shared by every row, and list
 * changes are diffed by ItemDiffCallback through ListAdapter.
 */
package mylist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.NoSuchElementException;

import app.binding.ItemMyListEbookBinding;
import app.binding.MyListArticleBinding;
import app.binding.MyListStoryItemBinding;
import app.binding.PlanGroupItemBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook;
import jp.welvalin.tokyocalendarandroid.models.api.response.PlanGroup;
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;
import jp.welvalin.tokyocalendarandroid.models.api.response.Story;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContentAdapter extends ListAdapter {
    /**
     * Each listener receives the content object of the clicked row; clickPlanGroup alone may be
     * null.
     */
    private final Function1 clickArticle;
    private final Function1 clickEbook;
    private final Function1 clickPlanGroup;
    private final Function1 clickStory;

    /**
     * The companion exists to supply the DiffUtil callback that the constructor passes to
     * ListAdapter.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * A common supertype lets onCreateViewHolder return any of the four holders and lets bindItem
     * pick the right branch with instanceof.
     */
    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new ItemDiffCallback on each call; the adapter constructor calls it once per
         * adapter.
         */
        public static final DiffUtil.ItemCallback getItemCallback(Companion companion) {
            return companion.createItemCallback();
        }

        private final DiffUtil.ItemCallback createItemCallback() {
            return new ItemDiffCallback();
        }
    }

    /**
     * Meant to hold one content kind. If several fields are set, getItemViewType and bindItem both use the first
     * non-null one (article, story, ebook, planGroup), and the rest are never shown.
     */
    public static final class AdapterItem {
        private final ResArticle article;
        private final Ebook ebook;
        private final PlanGroup planGroup;
        private final Story story;

        public AdapterItem(ResArticle article, Story story, Ebook ebook, PlanGroup planGroup) {
            this.article = article;
            this.story = story;
            this.ebook = ebook;
            this.planGroup = planGroup;
        }

        // Bits set in mask select the parameters that fall back to null.
        public /* synthetic */ AdapterItem(ResArticle resArticle, Story story, Ebook ebook, PlanGroup planGroup, int mask, DefaultConstructorMarker marker) {
            // Example: a mask of 12 (4 | 8) keeps the article and story arguments and replaces
            // ebook and planGroup with null.
            this((mask & 1) != 0 ? null : resArticle, (mask & 2) != 0 ? null : story, (mask & 4) != 0 ? null : ebook, (mask & 8) != 0 ? null : planGroup);
        }

        /** An item without a plan group, for the lists that hold none (history, favourites). */
        public AdapterItem(ResArticle article, Story story, Ebook ebook) {
            this(article, story, ebook, null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdapterItem)) {
                return false;
            }
            AdapterItem adapterItem = (AdapterItem) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // field, so two distinct AdapterItem objects with equal contents compare equal;
            // ItemDiffCallback depends on this.
            return Intrinsics.areEqual(this.article, adapterItem.article) && Intrinsics.areEqual(this.story, adapterItem.story) && Intrinsics.areEqual(this.ebook, adapterItem.ebook) && Intrinsics.areEqual(this.planGroup, adapterItem.planGroup);
        }

        public final ResArticle getArticle() {
            return this.article;
        }

        public final Ebook getEbook() {
            return this.ebook;
        }

        public final PlanGroup getPlanGroup() {
            return this.planGroup;
        }

        public final Story getStory() {
            return this.story;
        }

        @Override
        public int hashCode() {
            ResArticle resArticle = this.article;
            // The fields are combined in the order equals compares them, multiplying by 31 and
            // counting null as 0. Example: with only the article set and its hash h, the result is
            // h * 31 * 31 * 31 = h * 29791.
            int hashCode = (resArticle == null ? 0 : resArticle.hashCode()) * 31;
            Story story = this.story;
            int hashCode2 = (hashCode + (story == null ? 0 : story.hashCode())) * 31;
            Ebook ebook = this.ebook;
            int hashCode3 = (hashCode2 + (ebook == null ? 0 : ebook.hashCode())) * 31;
            PlanGroup planGroup = this.planGroup;
            return hashCode3 + (planGroup != null ? planGroup.hashCode() : 0);
        }

        @Override
        public String toString() {
            ResArticle resArticle = this.article;
            Story story = this.story;
            Ebook ebook = this.ebook;
            PlanGroup planGroup = this.planGroup;
            return "AdapterItem(article=" + resArticle + ", story=" + story + ", ebook=" + ebook + ", planGroup=" + planGroup + ")";
        }
    }

    public static final class ArticleViewHolder extends BaseViewHolder {
        private final MyListArticleBinding binding;

        public ArticleViewHolder(MyListArticleBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * This is the target of the row click lambda; the check messages name the variables the
         * lambda captured.
         */
        private static final void onClick(Function1 clickListener, ResArticle resArticle, View view) {
            Intrinsics.checkNotNullParameter(clickListener, "$clickArticle");
            Intrinsics.checkNotNullParameter(resArticle, "$article");
            clickListener.invoke(resArticle);
        }

        public final void bind(ResArticle resArticle, Function1 clickListener) {
            Intrinsics.checkNotNullParameter(resArticle, "article");
            Intrinsics.checkNotNullParameter(clickListener, "clickArticle");
            this.binding.setArticle(resArticle);
            // The listener must be replaced on every bind because holders are recycled; the lambda
            // captures this row's article, so keeping an old listener would report the earlier
            // item.
            this.binding.getRoot().setOnClickListener(view -> onClick(clickListener, resArticle, view));
            // Applies the new binding variable immediately instead of on the next frame, so the
            // row is measured and drawn with its new content.
            this.binding.executePendingBindings();
        }
    }

    public static final class EbookViewHolder extends BaseViewHolder {
        private final ItemMyListEbookBinding binding;

        public EbookViewHolder(ItemMyListEbookBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * This works the same way as the article holder's click target, but for the ebook this row
         * captured.
         */
        private static final void onClick(Function1 clickListener, Ebook ebook, View view) {
            Intrinsics.checkNotNullParameter(clickListener, "$clickEbook");
            Intrinsics.checkNotNullParameter(ebook, "$ebook");
            clickListener.invoke(ebook);
        }

        public final void bind(Ebook ebook, Function1 clickListener) {
            Intrinsics.checkNotNullParameter(ebook, "ebook");
            Intrinsics.checkNotNullParameter(clickListener, "clickEbook");
            this.binding.setEbook(ebook);
            // The listener is set again on each bind for the same recycling reason as in
            // ArticleViewHolder.
            this.binding.getRoot().setOnClickListener(view -> onClick(clickListener, ebook, view));
            this.binding.executePendingBindings();
        }
    }

    public static final class PlanGroupViewHolder extends BaseViewHolder {
        private final PlanGroupItemBinding binding;

        public PlanGroupViewHolder(PlanGroupItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        private static final void onClick(Function1 clickListener, PlanGroup planGroup, View view) {
            Intrinsics.checkNotNullParameter(planGroup, "$planGroup");
            // Unlike the other holders, this one allows a null listener, and a click then does
            // nothing. Adapters built without a plan-group listener rely on this.
            if (clickListener != null) {
                clickListener.invoke(planGroup);
            }
        }

        public final void bind(PlanGroup planGroup, Function1 clickListener) {
            Intrinsics.checkNotNullParameter(planGroup, "planGroup");
            this.binding.setPlanGroup(planGroup);
            // The listener is not checked here and may be null; onClick handles that case.
            this.binding.getRoot().setOnClickListener(view -> onClick(clickListener, planGroup, view));
            this.binding.executePendingBindings();
        }
    }

    public static final class StoryViewHolder extends BaseViewHolder {
        private final MyListStoryItemBinding binding;

        public StoryViewHolder(MyListStoryItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * This works the same way as the other click targets, but for the story this row captured.
         */
        private static final void onClick(Function1 clickListener, Story story, View view) {
            Intrinsics.checkNotNullParameter(clickListener, "$clickStory");
            Intrinsics.checkNotNullParameter(story, "$story");
            clickListener.invoke(story);
        }

        public final void bind(Story story, Function1 clickListener) {
            Intrinsics.checkNotNullParameter(story, "story");
            Intrinsics.checkNotNullParameter(clickListener, "clickStory");
            this.binding.setStory(story);
            this.binding.getRoot().setOnClickListener(view -> onClick(clickListener, story, view));
            this.binding.executePendingBindings();
        }
    }

    public enum ItemType {
        /**
         * These codes are what getItemViewType returns and onCreateViewHolder receives. It maps them back with fromCode and then
         * branches on ordinal, so codes must stay unique.
         */
        ARTICLE(0),
        STORY(1),
        EBOOK(2),
        PLAN_GROUP(3);

        /**
         * The entries list is built once, and fromCode walks it on every lookup.
         */
        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
        public static final Companion Companion = new Companion(null);
        /**
         * The code is kept apart from the ordinal; onCreateViewHolder uses both, so the two must
         * stay in step (0 to 3 in declaration order).
         */
        private final int code;

        public static final class Companion {
            private Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Linear search over all entries. An unknown code throws NoSuchElementException
             * instead of returning null, so onCreateViewHolder never gets a null type.
             */
            public final ItemType fromCode(int code) {
                for (ItemType itemType : (Iterable<ItemType>) ItemType.getEntries()) {
                    if (itemType.getCode() == code) {
                        return itemType;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }

        /**
         * The codes are the values RecyclerView stores as view types.
         */
        ItemType(int code) {
            this.code = code;
        }

        public static kotlin.enums.EnumEntries getEntries() {
            return $ENTRIES;
        }

        public final int getCode() {
            return this.code;
        }
    }

    // Bit 8 in mask makes the plan group click listener default to null.
    public ContentAdapter(Function1 clickListener, Function1 clickListener2, Function1 clickListener3, Function1 clickListener4, int mask, DefaultConstructorMarker marker) {
        // Only bit 8 is tested, so the first three listeners are always passed on unchanged.
        this(clickListener, clickListener2, clickListener3, (mask & 8) != 0 ? null : clickListener4);
    }

    /**
     * Only the first three listeners pass through checkNotNullParameter; clickPlanGroup is stored as given and may
     * be null.
     */
    public ContentAdapter(Function1 clickListener, Function1 clickListener2, Function1 clickListener3, Function1 clickListener4) {
        // ListAdapter needs its diff callback at construction, before any list is submitted.
        super(Companion.getItemCallback(Companion));
        Intrinsics.checkNotNullParameter(clickListener, "clickArticle");
        Intrinsics.checkNotNullParameter(clickListener2, "clickStory");
        Intrinsics.checkNotNullParameter(clickListener3, "clickEbook");
        this.clickArticle = clickListener;
        this.clickStory = clickListener2;
        this.clickEbook = clickListener3;
        // clickPlanGroup may be null; PlanGroupViewHolder tolerates that.
        this.clickPlanGroup = clickListener4;
    }

    public void bindItem(BaseViewHolder baseViewHolder, int position) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // The cast assumes every element submitted to this adapter is an AdapterItem; any other
        // element throws ClassCastException.
        AdapterItem adapterItem = (AdapterItem) getItem(position);
        // The branch follows the holder's class, not the item's fields. The two agree because
        // getItemViewType chose the holder from the same first non-null field. If that field is
        // null, the holder is left unchanged.
        if (baseViewHolder instanceof ArticleViewHolder) {
            ResArticle article = adapterItem.getArticle();
            if (article != null) {
                ((ArticleViewHolder) baseViewHolder).bind(article, this.clickArticle);
                return;
            }
            return;
        }
        if (baseViewHolder instanceof StoryViewHolder) {
            Story story = adapterItem.getStory();
            if (story != null) {
                ((StoryViewHolder) baseViewHolder).bind(story, this.clickStory);
                return;
            }
            return;
        }
        if (baseViewHolder instanceof EbookViewHolder) {
            Ebook ebook = adapterItem.getEbook();
            if (ebook != null) {
                ((EbookViewHolder) baseViewHolder).bind(ebook, this.clickEbook);
                return;
            }
            return;
        }
        if (baseViewHolder instanceof PlanGroupViewHolder) {
            PlanGroup planGroup = adapterItem.getPlanGroup();
            if (planGroup != null) {
                ((PlanGroupViewHolder) baseViewHolder).bind(planGroup, this.clickPlanGroup);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // fromCode throws for an unknown code. The branches below compare ordinals against 0 to 3,
        // so reordering the ItemType entries would send each code to a different layout.
        int iOrdinal = ItemType.Companion.fromCode(viewType).ordinal();
        if (iOrdinal == 0) {
            // The parent is passed so the row root's layout params are resolved, and false is
            // passed because RecyclerView attaches the view itself.
            MyListArticleBinding myListArticleBindingInflate = MyListArticleBinding.inflate(from, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(myListArticleBindingInflate, "inflate(...)");
            return new ArticleViewHolder(myListArticleBindingInflate);
        }
        if (iOrdinal == 1) {
            MyListStoryItemBinding myListStoryItemBindingInflate = MyListStoryItemBinding.inflate(from, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(myListStoryItemBindingInflate, "inflate(...)");
            return new StoryViewHolder(myListStoryItemBindingInflate);
        }
        if (iOrdinal == 2) {
            ItemMyListEbookBinding itemMyListEbookBindingInflate = ItemMyListEbookBinding.inflate(from, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(itemMyListEbookBindingInflate, "inflate(...)");
            return new EbookViewHolder(itemMyListEbookBindingInflate);
        }
        if (iOrdinal == 3) {
            PlanGroupItemBinding planGroupItemBindingInflate = PlanGroupItemBinding.inflate(from, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(planGroupItemBindingInflate, "inflate(...)");
            return new PlanGroupViewHolder(planGroupItemBindingInflate);
        }
        // This is reached only if ItemType gains an entry without a branch here.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override
    public int getItemViewType(int position) {
        AdapterItem adapterItem = (AdapterItem) getItem(position);
        // This priority order must match the field bindItem reads for each holder type. An item
        // with all four fields null falls back to super.getItemViewType(position); unless that value is one of
        // the codes above, onCreateViewHolder throws.
        return adapterItem.getArticle() != null ? ItemType.ARTICLE.getCode() : adapterItem.getStory() != null ? ItemType.STORY.getCode() : adapterItem.getEbook() != null ? ItemType.EBOOK.getCode() : adapterItem.getPlanGroup() != null ? ItemType.PLAN_GROUP.getCode() : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates BaseViewHolder subclasses.
        bindItem((BaseViewHolder) holder, position);
    }

    /** Without a plan-group listener, for the lists that show no plan groups (history, favourites). */
    public ContentAdapter(Function1 clickListener, Function1 clickListener2, Function1 clickListener3) {
        this(clickListener, clickListener2, clickListener3, null);
    }
}
