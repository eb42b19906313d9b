/*
 * Shows notices in a RecyclerView without DiffUtil. setNotices replaces the whole list and redraws
 * every row. Each row's layout receives the notice and a NoticeForwarder through data binding
 * variables. The forwarder relays actions to the NoticeListener given at construction, turning a
 * null action into "".
 */
package app.binding2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.home.NoticeListener;
import app.movie.NoticeActionListener;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.Notice;

public final class NoticeAdapter extends RecyclerView.Adapter<app.binding2.NoticeAdapter.NoticeViewHolder> {

    private final NoticeListener handler;

    private final Context context;

    /**
     * Both constructors go through the three-argument one, which always overwrites this initial
     * list.
     */
    private java.util.List<Notice> notices = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    public NoticeAdapter(final java.util.List<Notice> items, final NoticeListener handler, final Context context) {
        // The given list is stored as is; later changes to it show up after a notify call.
        this.notices = items;
        this.handler = handler;
        this.context = context;
    }

    public NoticeAdapter(final NoticeListener handler, final Context context) {
        // Starts with an empty list so that getItemCount is 0 until setNotices is called.
        this(new ArrayList(), handler, context);
    }

    @Override
    public void onBindViewHolder(app.binding2.NoticeAdapter.NoticeViewHolder holder, final int position) {
        // 117 and 60 are the layout's data binding variable ids for the notice and its listener.
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(117, this.notices.get(position));
        binding = holder.getBinding();
        binding.setVariable(60, new NoticeForwarder());
        // Applies the new notice right away, so a recycled row never shows stale content for a
        // frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public app.binding2.NoticeAdapter.NoticeViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notice, parent, false);
        return new NoticeViewHolder(view);
    }

    public void setNotices(final java.util.List<Notice> notices) {
        this.notices = notices;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.notices.size();
    }

    public final class NoticeViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        public NoticeViewHolder(final View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public final class NoticeForwarder implements NoticeActionListener {

        @Override
        public void onNoticeAction(final int type, final String action, final Notice notice) {
            NoticeListener listener = handler;
            if (listener != null) {
                // The listener never receives a null action, because null becomes "". The notice
                // itself is passed on unchanged.
                listener.onNoticeSelected(type, action == null ? "" : action, notice);
            }
        }
    }
}
