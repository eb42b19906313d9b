/*
 * Inflates the movie row layout into a given player view when it is invoked. MoviePlayerView wraps
 * it in a Kotlin lazy, so the first binding access does the inflation and later accesses reuse
 * that binding.
 */
package app.movie;

import android.content.Context;
import android.view.LayoutInflater;

import app.binding.RowRsMovieViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BindingInitializer extends Lambda<RowRsMovieViewBinding> implements Function0<RowRsMovieViewBinding> {
    final Context context;
    final MoviePlayerView playerView;

    BindingInitializer(final Context context, final MoviePlayerView playerView) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.context = context;
        this.playerView = playerView;
    }

    @Override
    public final RowRsMovieViewBinding invoke() {
        // Passing true attaches the inflated layout to playerView as its child.
        final RowRsMovieViewBinding inflate = RowRsMovieViewBinding.inflate(LayoutInflater.from(this.context), this.playerView, true);
        return inflate;
    }
}
