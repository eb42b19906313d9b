/*
 * Shows a row of service icons where each ServiceType has its own layout. getItemViewType turns an
 * item's type into an int, and onCreateViewHolder turns that int back into the type with
 * ServiceType.Companion.valueOrdinal and inflates the matching binding. onBindViewHolder hands the
 * item to the shared bind in BaseServiceViewHolder. The holder subclasses differ only in the
 * binding type they accept: the icon's look comes from its layout, and bind only wires the click.
 * The diff keys icons by type, so two icons of the same type in one list count as the same item.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.binding.HomeTopServiceIconDateItemBinding;
import app.binding.ItemHomeTopServiceIconEbookBinding;
import app.binding.ServiceIconBinding;
import app.binding.HomeTopServiceIconInstaBinding;
import app.binding.HomeTopServiceIconSelBinding;
import app.binding.HomeTopServiceIconBinding2;

import jp.welvalin.tokyocalendarandroid.models.ServiceIcon;
import jp.welvalin.tokyocalendarandroid.models.ServiceType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceIconAdapter extends ListAdapter<ServiceIcon, ServiceIconAdapter.BaseServiceViewHolder> {
    public static final Companion Companion = new Companion();
    /**
     * Called with the tapped icon's ServiceType; ServiceGroupAdapter passes its own callback in
     * here.
     */
    private final Function1<? super ServiceType, Unit> clickItem;

    // The view type is the ordinal of the item's service type.
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType().ordinal();
    }

    public ServiceIconAdapter(Function1<? super ServiceType, Unit> clickItem) {
        super(Companion.buildDiffCallback());
        this.clickItem = clickItem;
    }

    public abstract class BaseServiceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Held as the general ViewDataBinding so that one bind method serves all six layouts.
         */
        private final ViewDataBinding binding;

        public BaseServiceViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Nothing from the ServiceIcon except its type reaches the view. A recycled holder gets a
         * new click listener, so it reports the type of the icon it now shows.
         */
        public final void bind(ServiceIcon service, Function1<? super ServiceType, Unit> clickItem) {
            View root = this.binding.getRoot();
            root.setOnClickListener(view -> clickItem.invoke(service.getType()));
            // Runs the pending binding now, so the row is up to date before it is measured.
            this.binding.executePendingBindings();
        }
    }

    public final class SelectViewHolder extends BaseServiceViewHolder {
        public SelectViewHolder(HomeTopServiceIconSelBinding binding) {
            super(binding);
        }
    }

    public final class GcrViewHolder extends BaseServiceViewHolder {
        public GcrViewHolder(ServiceIconBinding binding) {
            super(binding);
        }
    }

    public final class EbookViewHolder extends BaseServiceViewHolder {
        public EbookViewHolder(ItemHomeTopServiceIconEbookBinding binding) {
            super(binding);
        }
    }

    public final class DateViewHolder extends BaseServiceViewHolder {
        public DateViewHolder(HomeTopServiceIconDateItemBinding binding) {
            super(binding);
        }
    }

    public final class InstagramViewHolder extends BaseServiceViewHolder {
        public InstagramViewHolder(HomeTopServiceIconInstaBinding binding) {
            super(binding);
        }
    }

    public final class XViewHolder extends BaseServiceViewHolder {
        public XViewHolder(HomeTopServiceIconBinding2 binding) {
            super(binding);
        }
    }

    @Override
    public void onBindViewHolder(BaseServiceViewHolder holder, int position) {
        ServiceIcon item = getItem(position);
        holder.bind(item, this.clickItem);
    }

    @Override
    public BaseServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // valueOrdinal must map back the same ordinal that getItemViewType produced. For example,
        // an icon of type GCR gives GCR.ordinal() as its view type and lands in the GCR case here.
        switch (ServiceType.Companion.valueOrdinal(viewType)) {
            case SELECT:
                HomeTopServiceIconSelBinding inflate = HomeTopServiceIconSelBinding.inflate(inflater, parent, false);
                return new SelectViewHolder(inflate);
            case GCR:
                ServiceIconBinding inflate2 = ServiceIconBinding.inflate(inflater, parent, false);
                return new GcrViewHolder(inflate2);
            case EBOOK:
                ItemHomeTopServiceIconEbookBinding inflate3 = ItemHomeTopServiceIconEbookBinding.inflate(inflater, parent, false);
                return new EbookViewHolder(inflate3);
            case X:
                HomeTopServiceIconBinding2 inflate4 = HomeTopServiceIconBinding2.inflate(inflater, parent, false);
                return new XViewHolder(inflate4);
            case INSTAGRAM:
                HomeTopServiceIconInstaBinding inflate5 = HomeTopServiceIconInstaBinding.inflate(inflater, parent, false);
                return new InstagramViewHolder(inflate5);
            case DATE:
                HomeTopServiceIconDateItemBinding inflate6 = HomeTopServiceIconDateItemBinding.inflate(inflater, parent, false);
                return new DateViewHolder(inflate6);
            // Reached by any type returned by valueOrdinal that has no case above, so a new
            // ServiceType needs its own layout branch here or creating its row throws.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        private final DiffUtil.ItemCallback<ServiceIcon> buildDiffCallback() {
            return new ServiceIconDiffCallback();
        }

        public static final class ServiceIconDiffCallback extends DiffUtil.ItemCallback<ServiceIcon> {
            ServiceIconDiffCallback() {
            }

            @Override
            public boolean areItemsTheSame(ServiceIcon oldItem, ServiceIcon newItem) {
                return isSameItem(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(ServiceIcon oldItem, ServiceIcon newItem) {
                return isSameContent(oldItem, newItem);
            }

            /**
             * Icons match by type alone. Going from [SELECT, GCR] to [GCR, DATE] keeps the GCR
             * row, removes SELECT and inserts DATE. A matched icon whose other fields changed is
             * rebound through isSameContent.
             */
            public boolean isSameItem(ServiceIcon oldItem, ServiceIcon newItem) {
                return oldItem.getType() == newItem.getType();
            }

            public boolean isSameContent(ServiceIcon oldItem, ServiceIcon newItem) {
                return Objects.equals(oldItem, newItem);
            }
        }
    }
}
