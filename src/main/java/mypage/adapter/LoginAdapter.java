/*
 * Shows the login-status row. LoginViewHolder binds a LoginStatus into MylistUserStatusBinding and
 * wires its follow button to the login-and-sign-in callback given to the constructor. ListAdapter
 * diffs submitted lists with the LoginStatusDiffCallback that the enum factory supplies. That
 * callback is the adapter's one own field.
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

import app.binding.MylistUserStatusBinding;

import kotlin.jvm.functions.Function0;

public final class LoginAdapter extends ListAdapter<LoginAdapter.LoginStatus, LoginAdapter.LoginViewHolder> {

    /**
     * No-argument callback run on each button tap, whatever login state the row shows.
     */
    private final Function0 clickLoginAndSignIn;

    public LoginAdapter(@NonNull final Function0 clickLoginAndSignIn) {
        // The enum singleton supplies the diff callback, because arguments to super cannot refer
        // to this.
        super(DiffCallbackFactory.INSTANCE.getDiffCallback());
        this.clickLoginAndSignIn = clickLoginAndSignIn;
    }

    @Override
    public void onBindViewHolder(@NonNull final LoginViewHolder holder, final int position) {
        holder.bind(getItem(position), this.clickLoginAndSignIn);
    }

    @NonNull
    @Override
    public LoginViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // attachToRoot is false, so RecyclerView adds the row itself.
        final MylistUserStatusBinding binding =
            MylistUserStatusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LoginViewHolder(binding);
    }

    /**
     * ビューホルダー
     */
    public final class LoginViewHolder extends RecyclerView.ViewHolder {
        private final MylistUserStatusBinding binding;

        public LoginViewHolder(final MylistUserStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The View is ignored; it lets the method match the listener lambda.
         */
        private static void onLoginClick(
            @NonNull final Function0 clickLoginAndSignIn,
            @Nullable final View view
        ) {
            clickLoginAndSignIn.invoke();
        }

        public final void bind(
            @NonNull final LoginStatus adapterItem,
            @NonNull final Function0 clickLoginAndSignIn
        ) {
            // isLogin sets the binding's following state, and userName sets its status text.
            this.binding.setFollowing(adapterItem.isLogin());
            this.binding.setStatus(adapterItem.getUserName());

            // Replaced on each bind, so a recycled holder does not keep an old listener.
            this.binding.followButton.setOnClickListener(v -> onLoginClick(clickLoginAndSignIn, v));
            // Applies the bound values immediately, so the row is up to date before it is drawn.
            this.binding.executePendingBindings();
        }
    }

    /**
     * DiffCallback のファクトリ
     */
    private enum DiffCallbackFactory {
        INSTANCE;

        @NonNull
        public final DiffUtil.ItemCallback<LoginStatus> getDiffCallback() {
            return new LoginStatusDiffCallback();
        }
    }

    /**
     * このアダプターで採用するアイテム
     *
     * @param isLogin ログイン済フラグ
     * @param userName ユーザー名
     */
    public static final class LoginStatus {
        private final boolean isLogin;
        @NonNull
        private final String userName;

        public LoginStatus(final boolean isLogin, @NonNull final String userName) {
            this.isLogin = isLogin;
            this.userName = userName;
        }

        @NonNull
        public final String getUserName() {
            return this.userName;
        }

        public final boolean isLogin() {
            return this.isLogin;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoginStatus)) {
                return false;
            }
            final LoginStatus that = (LoginStatus) other;
            if (this.isLogin != that.isLogin) {
                return false;
            }
            // userName is declared non-null, so equals is called on it with no null guard.
            if (!this.userName.equals(that.userName)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For example, isLogin false gives 1237 * 31 = 38347, and the userName hash is added
            // to that. The hash uses the same two fields as equals.
            return Boolean.hashCode(this.isLogin) * 31 + this.userName.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "AdapterItem(isLogin=" + this.isLogin + ", userName=" + this.userName + ")";
        }
    }
}
