/*
 * Shows groups of service icons, one row per GroupItem, where each row contains a nested
 * RecyclerView of icons. bind builds a new ServiceIconAdapter for the row, fills it with the
 * group's ServiceIcon list and attaches it, handing down this adapter's click callback. A tap on
 * any icon in any group therefore reaches the ServiceType callback given to this adapter. Groups
 * are diffed by GroupItem value equality, which compares the icon lists element by element.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import app.binding.HomeTopServiceIconBinding;

import jp.welvalin.tokyocalendarandroid.models.ServiceIcon;
import jp.welvalin.tokyocalendarandroid.models.ServiceType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceGroupAdapter extends ListAdapter<ServiceGroupAdapter.GroupItem, ServiceGroupAdapter.GroupViewHolder> {
    public static final Companion Companion = new Companion();
    /**
     * Not used by this adapter's own rows; it is only forwarded to each nested ServiceIconAdapter,
     * which calls it with the tapped icon's type.
     */
    private final Function1<? super ServiceType, Unit> clickItem;

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        private final HomeTopServiceIconBinding binding;

        public GroupViewHolder(HomeTopServiceIconBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(GroupItem adapter, Function1<? super ServiceType, Unit> clickItem) {
            RecyclerView iconList = this.binding.iconList;
            // Because each bind creates a fresh inner adapter, a recycled row never keeps icons
            // from the group it showed before; the nested list is rebuilt rather than diffed.
            ListAdapter<ServiceIcon, ?> serviceAdapter = new ServiceIconAdapter(clickItem);
            // The list is submitted before the adapter is attached. A new adapter has no earlier
            // list to diff against, so the list is applied at once and the icons are present when
            // setAdapter runs.
            serviceAdapter.submitList(adapter.getServices());
            iconList.setAdapter(serviceAdapter);
            this.binding.executePendingBindings();
        }
    }

    public ServiceGroupAdapter(Function1<? super ServiceType, Unit> clickItem) {
        super(Companion.buildDiffCallback());
        this.clickItem = clickItem;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        GroupItem item = getItem(position);
        holder.bind(item, this.clickItem);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeTopServiceIconBinding inflate = HomeTopServiceIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GroupViewHolder(inflate);
    }

    public static final class Companion {
        private Companion() {
        }

        private final DiffUtil.ItemCallback<GroupItem> buildDiffCallback() {
            return new GroupDiffCallback();
        }

        public static final class GroupDiffCallback extends DiffUtil.ItemCallback<GroupItem> {
            GroupDiffCallback() {
            }

            @Override
            public boolean areItemsTheSame(GroupItem oldItem, GroupItem newItem) {
                return isSameItem(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(GroupItem oldItem, GroupItem newItem) {
                return isSameContent(oldItem, newItem);
            }

            /**
             * Identity and content both use equals, so a group whose icon list changed is not
             * matched to its old row; the diff reports a removal and an insertion instead of a
             * change.
             */
            public boolean isSameItem(GroupItem oldItem, GroupItem newItem) {
                return Objects.equals(oldItem, newItem);
            }

            public boolean isSameContent(GroupItem oldItem, GroupItem newItem) {
                return Objects.equals(oldItem, newItem);
            }
        }
    }

    public static final class GroupItem {
        private final List<ServiceIcon> services;

        public GroupItem(List<ServiceIcon> services) {
            this.services = services;
        }

        public final List<ServiceIcon> getServices() {
            return this.services;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GroupItem)) {
                return false;
            }
            GroupItem groupItem = (GroupItem) other;
            // List equality is element-wise and order-sensitive, so a group holding [A, B] differs
            // from one holding [B, A].
            if (!Objects.equals(this.services, groupItem.services)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.services.hashCode();
        }

        @Override
        public String toString() {
            return "AdapterItem(services=" + this.services + ")";
        }
    }
}
