/*
 * Shows a list of comments in a RecyclerView and routes taps on each row to six callbacks supplied
 * by the owner. The list is diffed by comment id. When only the user's own good flag changes, the
 * diff yields a TRUE payload and the row is refreshed through updateGoodState instead of a full
 * rebind. A full bind attaches one click listener per view, each closing over that row's comment,
 * and sets the highlight from the own good flag.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.binding.ArticleCommentItemBinding2;

import jp.welvalin.tokyocalendarandroid.models.OgpData;
import jp.welvalin.tokyocalendarandroid.models.RefactorComment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * コメント一覧を表示するアダプター。
 */
public final class CommentAdapter extends ListAdapter {

    /**
     * Created when the class loads, so the constructor can already pass its diff callback to
     * ListAdapter.
     */
    public static final CommentCompanion companion = new CommentCompanion(null);

    /**
     * The six callbacks are stored as given and handed to every full bind; a null one fails at
     * bind's not-null checks on the first row.
     */
    private final Function1 onReplyClick;
    private final Function2 onGoodClick;
    private final Function1 onImageClick;
    private final Function1 onOgpClick;
    private final Function1 onDeleteClick;
    private final Function1 onReportClick;

    public CommentAdapter(
            Function1 clickReply,
            Function2 clickGood,
            Function1 clickImage,
            Function1 clickOgp,
            Function1 clickDelete,
            Function1 clickCommentReport) {
        super(companion.getDiffCallback());
        this.onReplyClick = clickReply;
        this.onGoodClick = clickGood;
        this.onImageClick = clickImage;
        this.onOgpClick = clickOgp;
        this.onDeleteClick = clickDelete;
        this.onReportClick = clickCommentReport;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ArticleCommentItemBinding2 binding = ArticleCommentItemBinding2.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new CommentViewHolder(binding);
    }

    public void bindItem(CommentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads the list last submitted to the ListAdapter, so position must lie within
        // that list.
        @SuppressWarnings("unchecked") RefactorComment comment = (RefactorComment) getItem(position);
        holder.bind(comment, onReplyClick, onGoodClick, onImageClick, onOgpClick, onDeleteClick, onReportClick);
    }

    public void bindWithPayloads(CommentViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full rebind; the superclass forwards it to the
        // two-argument onBindViewHolder, which reaches bindItem.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (Intrinsics.areEqual(payloads.get(0), Boolean.TRUE)) {
            @SuppressWarnings("unchecked") RefactorComment comment = (RefactorComment) getItem(position);
            holder.updateGoodState(comment);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CommentViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindWithPayloads((CommentViewHolder) holder, position, payloads);
    }

    public static final class CommentViewHolder extends RecyclerView.ViewHolder {

        private final ArticleCommentItemBinding2 binding;

        public CommentViewHolder(ArticleCommentItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(
                RefactorComment comment,
                Function1 clickReply,
                Function2 clickGood,
                Function1 clickImage,
                Function1 clickOgp,
                Function1 clickDelete,
                Function1 clickCommentReport) {
            Intrinsics.checkNotNullParameter(comment, "comment");
            Intrinsics.checkNotNullParameter(clickReply, "clickReply");
            Intrinsics.checkNotNullParameter(clickGood, "clickGood");
            Intrinsics.checkNotNullParameter(clickImage, "clickImage");
            Intrinsics.checkNotNullParameter(clickOgp, "clickOgp");
            Intrinsics.checkNotNullParameter(clickDelete, "clickDelete");
            Intrinsics.checkNotNullParameter(clickCommentReport, "clickCommentReport");

            binding.setComment(comment);
            // A flag of 10 counts as highlighted; any other value, including 0, does not.
            binding.setHighlighted(comment.getOwnGoodFlag() == 10);
            binding.setPosition(comment.getGoodCount());

            binding.menuText.setOnClickListener(view -> clickReply.invoke(comment));
            // The highlight is read at tap time, not at bind time, so the value sent toggles the
            // current state: an unhighlighted row sends 10 and a highlighted row sends 0.
            binding.bodyText.setOnClickListener(view ->
                    clickGood.invoke(comment.getCommentId(), !binding.isHighlighted() ? 10 : 0));
            binding.avatar.setOnClickListener(view -> {
                String commentImagePath = comment.getCommentImagePath();
                // A comment without an image path passes an empty string to the callback instead
                // of null.
                clickImage.invoke(commentImagePath == null ? "" : commentImagePath);
            });
            binding.container.setOnClickListener(view -> {
                OgpData ogp = comment.getOgp();
                // Missing OGP data and a missing URL both reach the callback as an empty string.
                String url = ogp != null ? ogp.getUrl() : null;
                clickOgp.invoke(url == null ? "" : url);
            });
            binding.dateText.setOnClickListener(view -> clickDelete.invoke(comment.getCommentId()));
            binding.timeText.setOnClickListener(view -> clickCommentReport.invoke(comment.getCommentId()));

            // Applies the bound values now instead of on the next frame, so a recycled row does
            // not briefly show the previous comment.
            binding.executePendingBindings();
        }

        /**
         * Partial refresh for the TRUE payload: only the highlight and the good count are rebound,
         * while listeners and other fields keep what the last full bind set.
         */
        public final void updateGoodState(RefactorComment comment) {
            Intrinsics.checkNotNullParameter(comment, "comment");
            binding.setHighlighted(comment.getOwnGoodFlag() == 10);
            binding.setPosition(comment.getGoodCount());
            binding.executePendingBindings();
        }
    }

    /**
     * Holds the diff callback factory; each getDiffCallback call returns a new
     * CommentDiffCallback.
     */
    public static final class CommentCompanion { // companion object を DiffUtil 生成用に保持
        public CommentCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private CommentCompanion() {
        }

        public final DiffUtil.ItemCallback getDiffCallback() {
            return this.createDiffCallback();
        }

        private final DiffUtil.ItemCallback createDiffCallback() {
            return (DiffUtil.ItemCallback) (new CommentAdapter.CommentCompanion.CommentDiffCallback());
        }

        public static final class CommentDiffCallback extends DiffUtil.ItemCallback {

            public boolean isSameId(RefactorComment oldItem, RefactorComment newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Identity is the comment id alone, so a reloaded comment with the same id stays
                // the same row and is animated as a change.
                return oldItem.getCommentId() == newItem.getCommentId();
            }

            public boolean isSameContent(RefactorComment oldItem, RefactorComment newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Uses the comment's equals; only when it returns false does DiffUtil ask
                // getChangePayload for a payload.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(Object o, Object n) {
                return this.isSameId((RefactorComment) o, (RefactorComment) n);
            }

            @Override
            public boolean areContentsTheSame(Object o, Object n) {
                return this.isSameContent((RefactorComment) o, (RefactorComment) n);
            }

            @Override
            public Object getChangePayload(Object o, Object n) {
                return this.hasGoodFlagChanged((RefactorComment) o, (RefactorComment) n);
            }

            public Object hasGoodFlagChanged(RefactorComment oldItem, RefactorComment newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // TRUE only when the own good flag differs; the null result, for example when only
                // the good count or the text changed, sends the row down the full bind path.
                return oldItem.getOwnGoodFlag() != newItem.getOwnGoodFlag() ? Boolean.TRUE : null;
            }
        }
    }
}
