/*
 * Displays comment groups in a RecyclerView: each row shows a header with post and show-more
 * buttons and a nested list of comments driven by its own ListAdapter. The outer adapter keeps
 * five click callbacks and passes them to each row holder. On every bind, the holder builds a
 * fresh ReplyAdapter from the row's comment code and those callbacks, and the ReplyAdapter hands
 * them on to every comment holder. DiffUtil matches rows by article id. When only some comment's
 * good flag changes, the diff returns a payload and the row rebuilds just its nested list instead
 * of rebinding the header and buttons.
 */
package app.article2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ArticleCommentItemBinding;
import app.binding.ArticlePartCommentListBinding;

import kotlin.collections.IndexedValue;
import kotlin.collections.CollectionsKt;

import jp.welvalin.tokyocalendarandroid.models.ArticleCommentModel;
import jp.welvalin.tokyocalendarandroid.models.ArticleCommentModelKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Raw ListAdapter whose items must be CommentListModel, because bindItem and bindItemWithPayloads
 * cast whatever getItem returns to that type.
 */
public final class CommentAdapter extends ListAdapter {

    /**
     * Both bind paths replace the nested list's adapter rather than updating it, so each bind
     * shows the comments as a fresh list with no diff against the previous one.
     */
    public static final class CommentViewHolder extends RecyclerView.ViewHolder {
        private final ArticlePartCommentListBinding binding;

        /**
         * Full bind: sets header text, expanded state and label from the model. It wires the
         * primary button to clickPost and the secondary button to clickShowMore, both with the
         * comment code, then rebuilds the nested list.
         */
        public final void bind(CommentListModel model, Function1 clickPost, Function1 clickShowMore, Function2 clickReply, Function2 clickGood, Function1 clickCommentReport) {
            binding.setActionText(model.getTitle());
            binding.setExpanded(model.getShowMoreComment());
            binding.setLabel(model.getShowMoreCommentText());
            binding.primaryButton.setOnClickListener(view -> {
                clickPost.invoke(model.getCommentCode());
            });
            binding.secondaryButton.setOnClickListener(view -> {
                clickShowMore.invoke(model.getCommentCode());
            });
            final RecyclerView commentList = binding.commentList;
            // The comment code becomes the nested adapter's parentPosition, so clickReply and
            // clickShowMore fired from any comment in this row receive that code rather than an
            // adapter index.
            final ListAdapter adapter = new ReplyAdapter(model.getCommentCode(), clickReply, clickShowMore, clickGood, clickCommentReport);
            adapter.submitList(model.getComments());
            commentList.setAdapter(adapter);
            // Applies the binding variables immediately instead of on the next frame, so the row's
            // views are current before RecyclerView measures it.
            binding.executePendingBindings();
        }

        /**
         * Payload path: header text, labels and the post and show-more button listeners from the
         * earlier full bind stay as they are; only the nested comment list is rebuilt, which picks
         * up changed good flags.
         */
        public final void bindReplies(CommentListModel model, Function1 clickShowMore, Function2 clickReply, Function2 clickGood, Function1 clickCommentReport) {
            final RecyclerView commentList = binding.commentList;
            final ListAdapter adapter = new ReplyAdapter(model.getCommentCode(), clickReply, clickShowMore, clickGood, clickCommentReport);
            adapter.submitList(model.getComments());
            commentList.setAdapter(adapter);
            binding.executePendingBindings();
        }

        public CommentViewHolder(ArticlePartCommentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Nested adapter for one row's comments; parentPosition and the callbacks are fixed at
     * construction, which is why both CommentViewHolder bind methods create a new one.
     */
    static final class ReplyAdapter extends ListAdapter {

        public static final class ReplyViewHolder extends RecyclerView.ViewHolder {
            private final ArticleCommentItemBinding binding;

            /**
             * The time text calls clickReply with parentPosition and the comment converted by
             * convertToComment. The reply-count and title texts both call clickShowMore with
             * parentPosition. The body and menu texts call clickGood and clickCommentReport with
             * the comment id.
             */
            public final void bind(ArticleCommentModel comment, int parentPosition, Function2 clickReply, Function1 clickShowMore, Function2 clickGood, Function1 clickCommentReport) {
                binding.setComment(comment);
                // showReplies is true only when the comment's own good flag equals 10; the
                // body-text click later reads this value back from the binding.
                binding.setShowReplies(comment.getOwnGoodFlag() == 10);
                binding.timeText.setOnClickListener(view -> {
                    clickReply.invoke(parentPosition, ArticleCommentModelKt.convertToComment(comment));
                });
                binding.replyCountText.setOnClickListener(view -> {
                    clickShowMore.invoke(parentPosition);
                });
                binding.titleText.setOnClickListener(view -> {
                    clickShowMore.invoke(parentPosition);
                });
                // Captured so the body-text listener reads showReplies from the binding at click
                // time, which reflects the latest bind of this holder.
                final ReplyViewHolder viewHolder = this;
                binding.bodyText.setOnClickListener(view -> {
                    final int commentId = comment.getCommentId();
                    clickGood.invoke(commentId, viewHolder.binding.getShowReplies());
                });
                binding.menuText.setOnClickListener(view -> {
                    final int commentId = comment.getCommentId();
                    clickCommentReport.invoke(commentId);
                });
                binding.executePendingBindings();
            }

            public ReplyViewHolder(ArticleCommentItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        public static final class Companion {

            /**
             * Comments are the same item when their ids match and unchanged only when equals holds
             * for the two models; a matched comment that is not equal is rebound.
             */
            public static final class ReplyDiffCallback extends DiffUtil.ItemCallback<ArticleCommentModel> {
                @Override
                public boolean areContentsTheSame(ArticleCommentModel oldItem, ArticleCommentModel newItem) {
                    return Intrinsics.areEqual(oldItem, newItem);
                }

                @Override
                public boolean areItemsTheSame(ArticleCommentModel oldItem, ArticleCommentModel newItem) {
                    return oldItem.getCommentId() == newItem.getCommentId();
                }

                public ReplyDiffCallback() {
                }
            }

            /**
             * Returns a new callback on each call, so every ReplyAdapter gets its own instance.
             */
            private final DiffUtil.ItemCallback createDiffCallback() {
                return new ReplyDiffCallback();
            }

            private Companion() {
            }
        }

        public static final Companion Companion = new Companion();
        private final int parentPosition;
        private final Function2 clickReply;
        private final Function1 clickShowMore;
        private final Function2 clickGood;
        private final Function1 clickCommentReport;

        /**
         * Casts the item at position to ArticleCommentModel and hands the holder this adapter's
         * stored parentPosition and callbacks.
         */
        public void bindItem(ReplyViewHolder holder, int position) {
            Object item = getItem(position);
            holder.bind((ArticleCommentModel) item, parentPosition, clickReply, clickShowMore, clickGood, clickCommentReport);
        }

        @Override
        public ReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToParent is false because RecyclerView adds the item view itself; the parent
            // is passed so the layout's parameters are resolved against it.
            final ArticleCommentItemBinding inflate = ArticleCommentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ReplyViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ReplyViewHolder) holder, position);
        }

        public ReplyAdapter(int parentPosition, Function2 clickReply, Function1 clickShowMore, Function2 clickGood, Function1 clickCommentReport) {
            super(Companion.createDiffCallback());
            this.parentPosition = parentPosition;
            this.clickReply = clickReply;
            this.clickShowMore = clickShowMore;
            this.clickGood = clickGood;
            this.clickCommentReport = clickCommentReport;
        }
    }

    public static final class Companion {

        /**
         * Rows are the same item when their article ids match; when two matched rows are not
         * equal, getChangePayload decides between a payload and a full bind.
         */
        public static final class CommentDiffCallback extends DiffUtil.ItemCallback<CommentListModel> {

            // Returns a payload when only the "good" state of some comment changed, so the holder rebinds just its replies.
            @Override
            public Object getChangePayload(CommentListModel oldItem, CommentListModel newItem) {
                // Comments are matched by index; a new list shorter than the old one, or a change
                // to any header field, gets a full bind. Comments beyond the old size are not inspected.
                if (oldItem.getComments().size() > newItem.getComments().size()
                        || !Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle())
                        || !Intrinsics.areEqual(oldItem.getShowMoreComment(), newItem.getShowMoreComment())
                        || !Intrinsics.areEqual(oldItem.getShowMoreCommentText(), newItem.getShowMoreCommentText())
                        || !Intrinsics.areEqual(oldItem.getCommentCode(), newItem.getCommentCode())) {
                    // With a null payload the bind arrives with an empty payload list, which
                    // bindItemWithPayloads forwards to the full bind.
                    return null;
                }
                // Index-matched walk. Example: old flags [0, 10] and new flags [0, 0, 10] differ
                // at index 1, giving TRUE; the third new comment is never compared.
                for (IndexedValue indexed : (Iterable<IndexedValue>) CollectionsKt.withIndex((Iterable) oldItem.getComments())) {
                    if (((ArticleCommentModel) indexed.getValue()).getOwnGoodFlag() != ((ArticleCommentModel) newItem.getComments().get(indexed.getIndex())).getOwnGoodFlag()) {
                        return Boolean.TRUE;
                    }
                }
                // Header and good flags unchanged at every old index: any other content change in
                // the comments still gets a full bind.
                return null;
            }

            @Override
            public boolean areContentsTheSame(CommentListModel oldItem, CommentListModel newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(CommentListModel oldItem, CommentListModel newItem) {
                return oldItem.getArticleId() == newItem.getArticleId();
            }

            public CommentDiffCallback() {
            }
        }

        private final DiffUtil.ItemCallback createDiffCallback() {
            return new CommentDiffCallback();
        }

        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();
    /**
     * Callbacks held for the adapter's lifetime and passed to the holder on every bind.
     */
    private final Function1 clickPost;
    private final Function1 clickShowMore;
    private final Function2 clickReply;
    private final Function2 clickGood;
    private final Function1 clickCommentReport;

    public void bindItem(CommentViewHolder holder, int position) {
        Object item = getItem(position);
        holder.bind((CommentListModel) item, clickPost, clickShowMore, clickReply, clickGood, clickCommentReport);
    }

    /**
     * Any non-empty payload list, whatever it contains, takes the replies-only path. An empty list
     * goes to super, which ends in the payload-free onBindViewHolder and so in bindItem.
     */
    public void bindItemWithPayloads(CommentViewHolder holder, int position, List payloads) {
        if (!payloads.isEmpty()) {
            Object item = getItem(position);
            holder.bindReplies((CommentListModel) item, clickShowMore, clickReply, clickGood, clickCommentReport);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ArticlePartCommentListBinding inflate = ArticlePartCommentListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommentViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CommentViewHolder) holder, position);
    }

    /**
     * This overload is what lets DiffUtil payloads reach bindItemWithPayloads; the two-argument
     * overload always does a full bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemWithPayloads((CommentViewHolder) holder, position, payloads);
    }

    public CommentAdapter(Function1 clickPost, Function1 clickShowMore, Function2 clickReply, Function2 clickGood, Function1 clickCommentReport) {
        // The diff callback comes from the static Companion because it must be passed to super
        // before any field of this adapter is assigned.
        super(Companion.createDiffCallback());
        this.clickPost = clickPost;
        this.clickShowMore = clickShowMore;
        this.clickReply = clickReply;
        this.clickGood = clickGood;
        this.clickCommentReport = clickCommentReport;
    }
}
