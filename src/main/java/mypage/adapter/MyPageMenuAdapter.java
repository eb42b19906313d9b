/*
 * Shows the menu entries inside one group's nested RecyclerView. Each MyPageMenu is bound as a
 * whole into MylistOtherMenuItemBinding, and a tap on the row calls the one-argument callback with
 * that menu's type. MenuGroupAdapter creates a new instance for each group it binds and supplies
 * the callback. Lists are diffed with MyPageMenuDiffCallback.
 */
package mypage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MylistOtherMenuItemBinding;

import kotlin.jvm.functions.Function1;

import jp.welvalin.tokyocalendarandroid.models.MyPageMenu;

public final class MyPageMenuAdapter extends ListAdapter<MyPageMenu, MyPageMenuAdapter.MyPageMenuViewHolder> {
    private final Function1 clickOtherMenu;

    public MyPageMenuAdapter(@NonNull final Function1 clickOtherMenu) {
        // The static enum singleton supplies the diff callback, since arguments to super cannot
        // use this.
        super(DiffCallbackFactory.INSTANCE.getDiffCallback());
        this.clickOtherMenu = clickOtherMenu;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyPageMenuViewHolder holder, final int position) {
        holder.bind(getItem(position), this.clickOtherMenu);
    }

    @NonNull
    @Override
    public MyPageMenuViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final MylistOtherMenuItemBinding binding =
            MylistOtherMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyPageMenuViewHolder(binding);
    }

    /**
     * ビューホルダー
     */
    public final class MyPageMenuViewHolder extends RecyclerView.ViewHolder {
        private final MylistOtherMenuItemBinding binding;

        public MyPageMenuViewHolder(final MylistOtherMenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private static void onMenuClick(
            @NonNull final Function1 clickOtherMenu,
            @NonNull final MyPageMenu item,
            @Nullable final View view
        ) {
            // The callback receives only the menu's type, not the menu object.
            clickOtherMenu.invoke(item.getType());
        }

        public final void bind(
            @NonNull final MyPageMenu item,
            @NonNull final Function1 clickOtherMenu
        ) {
            this.binding.setMenu(item);
            // The listener is set on the row's root and captures this bind's item, so a recycled
            // holder reports the menu it currently shows.
            this.binding.getRoot().setOnClickListener(v -> onMenuClick(clickOtherMenu, item, v));
            // Applies the bound menu immediately, so the row is correct before it is drawn.
            this.binding.executePendingBindings();
        }
    }

    /**
     * DiffCallback のファクトリ
     */
    private enum DiffCallbackFactory {
        INSTANCE;

        @NonNull
        public final DiffUtil.ItemCallback<MyPageMenu> getDiffCallback() {
            return new MyPageMenuDiffCallback();
        }
    }
}
