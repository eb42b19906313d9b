/*
 * Lists SettingMenu rows inflated as ItemSettingItemBinding and diffed by ListAdapter with
 * SettingMenuDiffCallback. Each bind sets the label from the menu type's title and the enabled
 * flag, and marks the first row through checked and the last row through visible, both worked out
 * from the adapter position. A tap passes the menu's type, not the SettingMenu, to the callback
 * given to the constructor.
 */
package app.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.ItemSettingItemBinding;

import jp.welvalin.tokyocalendarandroid.models.SettingMenu;

import kotlin.jvm.functions.Function1;

public final class SettingMenuAdapter extends ListAdapter {
    public final class SettingMenuViewHolder extends RecyclerView.ViewHolder {
        private final ItemSettingItemBinding binding;
        public SettingMenuViewHolder(ItemSettingItemBinding itemSettingItemBinding) {
            super(itemSettingItemBinding.getRoot());
            this.binding = itemSettingItemBinding;
        }

        private static final void onClick(
                Function1 clickItem, SettingMenu menu, View view
        ) {
            // Only the type reaches the callback; the view is not used.
            clickItem.invoke(menu.getType());
        }

        public final void bind(
                SettingMenu settingMenu, int position,
                Function1 clickItem
        ) {
            this.binding.setLabel(settingMenu.getType().getTitle());
            this.binding.setEnabled(settingMenu.isEnable());
            // For four menus, position 0 gets checked true and position 3 (itemCount 4 minus 1)
            // gets visible true, while positions 1 and 2 get both false; a single menu gets both
            // true.
            this.binding.setChecked(position == 0);
            // The holder is an inner class and reads getItemCount from its enclosing adapter; the
            // count is taken when the row is bound.
            this.binding.setVisible(position == SettingMenuAdapter.this.getItemCount() - 1);
            this.binding.getRoot()
                    .setOnClickListener(view -> onClick(clickItem, settingMenu, view));
            this.binding.executePendingBindings();
        }
    }

    /**
     * Here areItemsTheSame needs the whole SettingMenu to be equal, while areContentsTheSame
     * compares only the types with ==, a reference comparison.
     */
    public static final class SettingMenuDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameItem((SettingMenu) oldItem, (SettingMenu) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameContent((SettingMenu) oldItem, (SettingMenu) newItem);
        }

        public boolean isSameItem(SettingMenu settingMenu, SettingMenu settingMenu2) {
            return Objects.equals(settingMenu, settingMenu2);
        }

        public boolean isSameContent(
                SettingMenu settingMenu, SettingMenu settingMenu2
        ) {
            return settingMenu.getType() == settingMenu2.getType();
        }
    }

    public static final class Companion {
        public static final DiffUtil.ItemCallback diffCallback(Companion companion) {
            return companion.buildDiffCallback();
        }

        private Companion() {
        }

        private DiffUtil.ItemCallback buildDiffCallback() {
            return new SettingMenuDiffCallback();
        }
    }

    public static final Companion Companion = new Companion();

    private final Function1 clickItem;

    public SettingMenuAdapter(Function1 clickListener) {
        super(Companion.diffCallback(Companion));
        this.clickItem = clickListener;
    }

    public void bindItem(SettingMenuViewHolder settingMenuViewHolder, int position) {
        SettingMenu currentItem = (SettingMenu) getItem(position);
        // Position goes to bind along with the item, since the checked and visible flags are
        // worked out from it.
        settingMenuViewHolder.bind(currentItem, position, this.clickItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((SettingMenuViewHolder) holder, position);
    }

    @Override
    public SettingMenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        ItemSettingItemBinding inflate = ItemSettingItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new SettingMenuViewHolder(inflate);
    }
}
