/*
 * Shows groups of menu entries. Each MenuGroup row inflates MylistOtherMenuBinding, and that
 * layout's nested RecyclerView gets its own MyPageMenuAdapter filled with the group's menus. The
 * one-argument callback from the constructor is handed down to every nested adapter, so a tap on
 * an entry in any group reaches it. The outer list is diffed with MenuGroupDiffCallback.
 */
package mypage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MylistOtherMenuBinding;

import kotlin.jvm.functions.Function1;

import java.util.List;

import jp.welvalin.tokyocalendarandroid.models.MyPageMenu;

public final class MenuGroupAdapter extends ListAdapter<MenuGroupAdapter.MenuGroup, MenuGroupAdapter.MenuGroupViewHolder> {
    /**
     * One-argument callback. The nested adapter calls it with the tapped menu's type.
     */
    private final Function1 clickOtherMenu;

    public MenuGroupAdapter(@NonNull final Function1 clickOtherMenu) {
        super(DiffCallbackFactory.INSTANCE.getDiffCallback());
        this.clickOtherMenu = clickOtherMenu;
    }

    @Override
    public void onBindViewHolder(@NonNull final MenuGroupViewHolder holder, final int position) {
        holder.bind(getItem(position), this.clickOtherMenu);
    }

    @NonNull
    @Override
    public MenuGroupViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final MylistOtherMenuBinding binding =
            MylistOtherMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MenuGroupViewHolder(binding);
    }

    /**
     * ビューホルダー
     */
    public final class MenuGroupViewHolder extends RecyclerView.ViewHolder {
        private final MylistOtherMenuBinding binding;

        public MenuGroupViewHolder(final MylistOtherMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(
            @NonNull final MenuGroup item,
            @NonNull final Function1 clickOtherMenu
        ) {
            final RecyclerView recyclerView = this.binding.recyclerView;
            // A new nested adapter is built on every bind. Its list starts empty, so it is not
            // diffed against what the recycled row showed before.
            final MyPageMenuAdapter adapter = new MyPageMenuAdapter(clickOtherMenu);

            // Submitting to an adapter with no previous list applies the list at once, so it is in
            // place before setAdapter attaches it.
            adapter.submitList(item.getMenus());

            // Replaces any adapter left on this holder's RecyclerView from an earlier bind.
            recyclerView.setAdapter(adapter);

            this.binding.executePendingBindings();
        }
    }

    /**
     * DiffCallback のファクトリ
     */
    private enum DiffCallbackFactory {
        INSTANCE;

        @NonNull
        public final DiffUtil.ItemCallback<MenuGroup> getDiffCallback() {
            return new MenuGroupDiffCallback();
        }
    }

    /**
     * このアダプターで採用するアイテム
     *
     * @param menus メニュー一覧
     * @param noticeCount お知らせ件数
     */
    public static final class MenuGroup {
        @NonNull
        private final List<MyPageMenu> menus;
        /**
         * The diff callback uses this count alone to decide whether two groups are the same row.
         */
        private final int noticeCount;

        public MenuGroup(@NonNull final List<MyPageMenu> menus, final int noticeCount) {
            this.menus = menus;
            this.noticeCount = noticeCount;
        }

        @NonNull
        public final List<MyPageMenu> getMenus() {
            return this.menus;
        }

        public final int getNoticeCount() {
            return this.noticeCount;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MenuGroup)) {
                return false;
            }
            final MenuGroup that = (MenuGroup) other;
            // List.equals compares element by element in order, so the same menus in a different
            // order make the groups unequal.
            if (!this.menus.equals(that.menus)) {
                return false;
            }
            return this.noticeCount == that.noticeCount;
        }

        @Override
        public int hashCode() {
            // For example, a menus hash of 7 and a noticeCount of 3 give 7 * 31 + 3 = 220.
            return this.menus.hashCode() * 31 + Integer.hashCode(this.noticeCount);
        }

        @NonNull
        @Override
        public String toString() {
            return "AdapterItem(menus=" + this.menus + ", noticeCount=" + this.noticeCount + ")";
        }
    }
}
