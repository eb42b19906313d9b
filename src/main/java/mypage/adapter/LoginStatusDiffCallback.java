/*
 * Diffs LoginStatus lists. The identity check compares the login flag and the user name, the same
 * fields that equals compares. So a change to either one is handled as a removal plus an insertion
 * rather than as a content update.
 */
package mypage.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

final class LoginStatusDiffCallback extends DiffUtil.ItemCallback<LoginAdapter.LoginStatus> {
    LoginStatusDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(
        @NonNull final LoginAdapter.LoginStatus oldItem,
        @NonNull final LoginAdapter.LoginStatus newItem
    ) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(
        @NonNull final LoginAdapter.LoginStatus oldItem,
        @NonNull final LoginAdapter.LoginStatus newItem
    ) {
        return (oldItem.isLogin() == newItem.isLogin())
            && oldItem.getUserName().equals(newItem.getUserName());
    }
}
