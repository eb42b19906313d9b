/*
 * Shows TcService items as RecyclerView rows built from HomeTopServiceItemBinding. After each
 * submitted list, ListAdapter compares it with the previous one through ServiceDiffCallback and
 * updates only the changed rows. onCreateViewHolder inflates a row, and onBindViewHolder hands the
 * current item and the shared listener to ServiceItemViewHolder.bind.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.HomeTopServiceItemBinding;
import jp.welvalin.tokyocalendarandroid.models.api.response.TcService;
import listeners.ClickListener;

/**
 * The services of the home feed's service area (one row of ServiceAreaAdapter): each shows its
 * image and caption, and a tap hands the service to the click listener.
 */
public final class ServiceItemAdapter extends ListAdapter<TcService, ServiceItemAdapter.ServiceItemViewHolder> {

    /**
     * One listener serves every row; it is fixed at construction.
     */
    private final ClickListener<TcService> clickListener;

    public ServiceItemAdapter(@NonNull ClickListener<TcService> clickItem) {
        super(new ServiceDiffCallback());
        this.clickListener = clickItem;
    }

    @NonNull
    @Override
    public ServiceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself; parent is passed so
        // the root's layout params resolve against it.
        HomeTopServiceItemBinding binding = HomeTopServiceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ServiceItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceItemViewHolder holder, int position) {
        holder.bind(getItem(position), clickListener);
    }

    public static final class ServiceItemViewHolder extends RecyclerView.ViewHolder {
        private final HomeTopServiceItemBinding binding;

        public ServiceItemViewHolder(@NonNull HomeTopServiceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(@NonNull TcService service, @NonNull ClickListener<TcService> clickItem) {
            binding.setTitle(service.getCaption());
            binding.setIconUrl(service.getImageThumbPath());
            // The listener is set again on each bind, so a recycled row reports the service it now
            // shows, not an earlier one.
            binding.getRoot().setOnClickListener(view -> clickItem.invoke(service));
            // Applies title and icon now rather than on the next frame, so a recycled row never
            // briefly shows the previous service.
            binding.executePendingBindings();
        }
    }

    /** A service is identified by its article; any other change rebinds it. */
    static final class ServiceDiffCallback extends DiffUtil.ItemCallback<TcService> {
        @Override
        public boolean areItemsTheSame(@NonNull TcService oldItem, @NonNull TcService newItem) {
            // Equal article ids make DiffUtil keep the row and move or rebind it instead of
            // removing and inserting it.
            return oldItem.getArticleId() == newItem.getArticleId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull TcService oldItem, @NonNull TcService newItem) {
            // A false result makes DiffUtil call onBindViewHolder again for that row.
            return Objects.equals(oldItem, newItem);
        }
    }
}
