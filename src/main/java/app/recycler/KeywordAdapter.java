/*
 * Shows a search input row for each Unit item, prefilled with a keyword and optionally focused. It
 * hands the entered text to a callback when the editor action with id 3 fires. The keyword, the
 * focus flag and the callback are fixed for each adapter. The keyword is written when the view is
 * created, while focus and the listener are applied on each bind. Items carry no data, and the
 * diff callback treats every pair of items as identical.
 */
package app.recycler;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import app.binding.SearchInputLayoutBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class KeywordAdapter extends ListAdapter<Unit, KeywordAdapter.KeywordViewHolder> {

    @NotNull
    private final String keyword;
    private final boolean requestFocus;
    @NotNull
    private final Function2 editorAction;

    public KeywordAdapter(@NotNull String keyword, boolean requestFocus, @NotNull Function2 editorAction) {
        // Companion is a static field declared further down, but static initialisation finishes
        // before any constructor runs, so it is already set here.
        super(KeywordAdapterCompanion.createCallback(Companion));
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(editorAction, "clickEditorAction");
        this.keyword = keyword;
        this.requestFocus = requestFocus;
        this.editorAction = editorAction;
    }

    @Override
    public void onBindViewHolder(@NotNull KeywordViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position is ignored. Each bind re-applies the focus request and the listener from
        // the adapter's fixed fields.
        holder.bind(requestFocus, editorAction);
    }

    @NotNull
    @Override
    public KeywordViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SearchInputLayoutBinding binding = SearchInputLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // The text is set only when the view is created, not in bind, so binding the same holder
        // again keeps whatever the user has typed since.
        binding.input.setText(keyword);
        return new KeywordViewHolder(binding);
    }

    public static final class KeywordAdapterCompanion {

        private KeywordAdapterCompanion() {
        }

        @NotNull
        public static final DiffUtil.ItemCallback<Unit> createCallback(KeywordAdapterCompanion companion) {
            return companion.buildCallback();
        }

        @NotNull
        private final DiffUtil.ItemCallback<Unit> buildCallback() {
            return new KeywordDiffCallback();
        }
    }

    public static final KeywordAdapterCompanion Companion = new KeywordAdapterCompanion();

    public final class KeywordViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final SearchInputLayoutBinding binding;

        public KeywordViewHolder(@NotNull SearchInputLayoutBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        private static final boolean onEditorAction(Function2 editorAction, TextView it, int actionId, KeyEvent e) {
            boolean handled;
            Intrinsics.checkNotNullParameter(editorAction, "$clickEditorAction");
            // Only action id 3 is consumed; any other id returns false so the framework does its
            // default handling.
            if (actionId == 3) {
                Intrinsics.checkNotNull(it);
                // Passes the TextView and its text as a String, read at the moment the action
                // fires.
                editorAction.invoke(it, it.getText().toString());
                handled = true;
            } else {
                handled = false;
            }
            return handled;
        }

        public final void bind(boolean requestFocus, @NotNull Function2 editorAction) {
            Intrinsics.checkNotNullParameter(editorAction, "clickEditorAction");
            if (requestFocus) {
                // Runs on every bind while the flag is true, so a new bind can move focus back to
                // this field.
                binding.input.requestFocus();
            }
            // Replaces any listener from an earlier bind, so only the latest callback receives the
            // action.
            binding.input.setOnEditorActionListener((textView, actionId, keyEvent) -> onEditorAction(editorAction, textView, actionId, keyEvent));
        }
    }
}
