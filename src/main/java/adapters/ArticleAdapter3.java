/*
 * Shows a list of TcService entries, one row per entry, through a data-bound row layout. The
 * constructor gives ListAdapter a diff callback from the static Companion, so submitted lists are
 * diffed and only changed rows are rebound. onCreateViewHolder inflates the row, and
 * onBindViewHolder passes the current item and the click callback to ArticleViewHolder.bind. bind
 * copies the entry's image path, caption, PR flag and main category name into the binding.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.HomeTopServiceItemBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.TcService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArticleAdapter3 extends ListAdapter<TcService, ArticleAdapter3.ArticleViewHolder> {
    public static final Companion Companion = new Companion();
    /**
     * Called with the tapped entry; every row shares it, and it is passed into each bind call.
     */
    private final Function1<? super TcService, Unit> clickItem;

    public final class ArticleViewHolder extends RecyclerView.ViewHolder {
        private final HomeTopServiceItemBinding binding;

        public ArticleViewHolder(HomeTopServiceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(TcService service, Function1<? super TcService, Unit> clickItem) {
            this.binding.setIconUrl(service.getImagePath());
            this.binding.setTitle(service.getCaption());
            this.binding.setSelected(service.getArticle().isPrFlag());
            this.binding.setSubtitle(service.getArticle().getOption().getMainCategoryName());
            // The listener is replaced on each bind, so a recycled row reports the entry it shows
            // now, not one it showed before.
            this.binding.getRoot().setOnClickListener(view -> clickItem.invoke(service));
            // Applies the new values at once instead of on the next scheduled binding pass, so the
            // row has its content before RecyclerView measures it.
            this.binding.executePendingBindings();
        }
    }

    public ArticleAdapter3(Function1<? super TcService, Unit> clickItem) {
        super(Companion.buildDiffCallback());
        this.clickItem = clickItem;
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        TcService item = getItem(position);
        holder.bind(item, this.clickItem);
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeTopServiceItemBinding inflate = HomeTopServiceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ArticleViewHolder(inflate);
    }

    public static final class Companion {
        private Companion() {
        }

        private final DiffUtil.ItemCallback<TcService> buildDiffCallback() {
            return new ArticleDiffCallback();
        }

        public static final class ArticleDiffCallback extends DiffUtil.ItemCallback<TcService> {
            ArticleDiffCallback() {
            }

            @Override
            public boolean areItemsTheSame(TcService oldItem, TcService newItem) {
                return isSameItem(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(TcService oldItem, TcService newItem) {
                return isSameContent(oldItem, newItem);
            }

            /**
             * Rows count as the same entry when their article IDs match by ==, even if other
             * fields differ; those other changes then reach isSameContent and rebind the row in
             * place.
             */
            public boolean isSameItem(TcService oldItem, TcService newItem) {
                return oldItem.getArticleId() == newItem.getArticleId();
            }

            public boolean isSameContent(TcService oldItem, TcService newItem) {
                return Objects.equals(oldItem, newItem);
            }
        }
    }
}
