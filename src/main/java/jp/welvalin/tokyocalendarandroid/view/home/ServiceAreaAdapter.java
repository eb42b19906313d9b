/*
 * Shows a list of service sections, each with a title, a subtitle and its own horizontal
 * RecyclerView of services. The outer ListAdapter compares AdapterItem rows with
 * ServiceAreaDiffCallback. onCreateViewHolder inflates each row and gives its inner list a spacing
 * decoration and a layout manager, once per holder. bind then fills the labels and hands the row's
 * services to a new ServiceItemAdapter. The one click listener passed to the constructor goes
 * unchanged to every inner adapter.
 */
package jp.welvalin.tokyocalendarandroid.view.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import app.binding.ViewHolderHomeTopServiceBinding;

import adapters.ServiceItemAdapter;

import jp.welvalin.tokyocalendarandroid.R;

import listeners.ClickListener;
import jp.welvalin.tokyocalendarandroid.models.api.response.TcService;

/**
 * サービス一覧のアダプター
 */
public final class ServiceAreaAdapter extends ListAdapter<ServiceAreaAdapter.AdapterItem, ServiceAreaAdapter.ServiceAreaViewHolder> {

    /**
     * Shared by every row: this same listener instance reaches each inner ServiceItemAdapter built
     * in bind.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final ClickListener clickListener;

    public ServiceAreaAdapter(@NonNull ClickListener<TcService> clickItem) {
        // The diff callback decides which rows submitList rebinds, moves or replaces; its equality
        // rules are in ServiceAreaDiffCallback.
        super(ServiceAreaAdapter.provideDiffCallback());
        clickListener = clickItem;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindViewHolder(@NonNull ServiceAreaViewHolder holder, int position) {
        var item = getItem(position);
        holder.bind(item, clickListener);
    }

    @NonNull
    @Override
    public ServiceAreaAdapter.ServiceAreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var binding = ViewHolderHomeTopServiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // 余白のピクセル設定
        int edgeMargin = parent.getResources().getDimensionPixelOffset(R.dimen.margin_16);
        int innerMargin = parent.getResources().getDimensionPixelOffset(R.dimen.margin_4);
        // Decoration and layout manager are attached here, once per created holder, because
        // addItemDecoration appends, and doing it in bind would stack another decoration on each
        // rebind.
        var decoration = new ServiceAreaSpacingDecoration(edgeMargin, innerMargin);
        binding.recyclerView.addItemDecoration(decoration);
        // レイアウト設定
        binding.recyclerView.setLayoutManager(new ServiceAreaLayoutManager(parent, parent.getContext()));
        return new ServiceAreaViewHolder(binding);
    }

    public final class ServiceAreaViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        private final ViewHolderHomeTopServiceBinding binding;

        public ServiceAreaViewHolder(@NonNull ViewHolderHomeTopServiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Each call builds a new ServiceItemAdapter for this row's services and swaps it in, so
         * nothing from the inner adapter of a previously bound row is reused.
         */
        public void bind(@NonNull AdapterItem adapterItem, @NonNull ClickListener clickItem) {
            binding.setServiceUrl(adapterItem.title);
            binding.setServiceName(adapterItem.subTitle);
            RecyclerView recyclerView = binding.recyclerView;
            var adapter = new ServiceItemAdapter(clickItem);
            adapter.submitList(adapterItem.services);
            recyclerView.setAdapter(adapter);
            // Applies the pending title and subtitle bindings now rather than on the next frame.
            binding.executePendingBindings();
        }
    }

    /**
     * サービスエリアのアダプターItem
     *
     * @param title           表示タイトル
     * @param subTitle        表示タイトルのサブタイトル
     * @param services        サービス一覧のリスト
     */
    public static final class AdapterItem {
        /**
         * All three fields feed equals and hashCode, so a change to any of them makes DiffUtil
         * treat the row as a different item.
         */
        @NonNull
        private final String title;
        @NonNull
        private final String subTitle;
        @NonNull
        private final List services;

        public AdapterItem(@NonNull String title, @NonNull String subTitle, @NonNull List services) {
            this.title = title;
            this.subTitle = subTitle;
            this.services = services;
        }

        public List getServices() {
            return services;
        }

        @NonNull
        public String getSubTitle() {
            return subTitle;
        }

        @NonNull
        public String getTitle() {
            return title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AdapterItem)) {
                return false;
            }
            AdapterItem other = (AdapterItem) o;
            return Objects.equals(title, other.title)
                    && Objects.equals(subTitle, other.subTitle)
                    && Objects.equals(services, other.services);
        }

        @Override
        public int hashCode() {
            // Combines the same three fields that equals compares, using multiplier 31. Unlike
            // equals, it calls hashCode on each field directly, so all three must be non-null.
            return (title.hashCode() * 31 + subTitle.hashCode()) * 31 + services.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "AdapterItem(title=" + title + ", subTitle=" + subTitle + ", services=" + services + ")";
        }
    }

    private static DiffUtil.ItemCallback<AdapterItem> provideDiffCallback() {
        return createDiffCallback();
    }

    private static DiffUtil.ItemCallback<AdapterItem> createDiffCallback() {
        return new ServiceAreaDiffCallback();
    }
}
