/*
 * Tells DiffUtil how to compare service-area rows. A row keeps its identity only while its title,
 * subtitle and service list all stay equal, and its contents count as unchanged while its subtitle
 * matches.
 */
package jp.welvalin.tokyocalendarandroid.view.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

final class ServiceAreaDiffCallback extends DiffUtil.ItemCallback<ServiceAreaAdapter.AdapterItem> {

    ServiceAreaDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(ServiceAreaAdapter.AdapterItem oldItem, ServiceAreaAdapter.AdapterItem newItem) {
        return isSameItem(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(ServiceAreaAdapter.AdapterItem oldItem, ServiceAreaAdapter.AdapterItem newItem) {
        return isSameContent(oldItem, newItem);
    }

    /**
     * 同じアイテムか判定する
     *
     * @param oldItem 比較元のアイテム
     * @param newItem 比較先のアイテム
     * @return 同じアイテムの場合trueを返す
     */
    public boolean isSameItem(@NonNull ServiceAreaAdapter.AdapterItem oldItem, @NonNull ServiceAreaAdapter.AdapterItem newItem) {
        return oldItem.equals(newItem);
    }

    /**
     * サブタイトルが一致しているか判定する
     *
     * @param oldItem 比較元のアイテム
     * @param newItem 比較先のアイテム
     * @return 同じアイテムの場合trueを返す
     */
    public boolean isSameContent(@NonNull ServiceAreaAdapter.AdapterItem oldItem, @NonNull ServiceAreaAdapter.AdapterItem newItem) {
        // DiffUtil calls this only for pairs that isSameItem accepted, and those already have
        // equal subtitles, so such pairs return true here.
        return Objects.equals(oldItem.getSubTitle(), newItem.getSubTitle());
    }
}
