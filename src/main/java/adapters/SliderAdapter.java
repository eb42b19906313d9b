/*
 * Shows Slider items as pages of a horizontal RecyclerView and moves through them on a timer.
 * submitList pads any list of two or more with a copy of the last item in front and a copy of the
 * first at the end, so the list ListAdapter diffs with SliderDiffCallback holds two more entries
 * than were given. Binding maps Slider fields and the plan group's price flag onto
 * SliderImageBinding and sends taps to the Slider callback. The timer runs on the main thread;
 * resume starts it, while pause and detaching stop it, and it only moves the list this adapter is
 * attached to.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.binding.SliderImageBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.PlanGroup;
import jp.welvalin.tokyocalendarandroid.models.api.response.Slider;
import jp.welvalin.tokyocalendarandroid.models.api.response.SliderContent;

import kotlin.jvm.functions.Function1;

public final class SliderAdapter extends ListAdapter {
    public final class SliderViewHolder extends RecyclerView.ViewHolder {
        private final SliderImageBinding binding;
        public SliderViewHolder(SliderImageBinding sliderImageBinding) {
            super(sliderImageBinding.getRoot());
            this.binding = sliderImageBinding;
        }

        private static final void onClick(
                Function1 clickSlider, Slider model, View view
        ) {
            clickSlider.invoke(model);
        }

        public final void bind(Slider slider, Function1 clickSlider) {
            // Values go into the binding's variables as written: image URL as caption, lead text
            // as title, the new flag as clickable.
            this.binding.setCaption(slider.getImageUrl());
            this.binding.setTitle(slider.getLeadText());
            this.binding.setClickable(slider.getNewFlag());
            SliderImageBinding sliderImageBinding = this.binding;
            Boolean hasPrice;
            SliderContent content = slider.getContent();
            PlanGroup planGroup;
            // The price flag falls back to false when the slider has no content or the content has
            // no plan group; the assignment inside the condition calls getPlanGroup only once.
            if (content == null || (planGroup = content.getPlanGroup()) == null) {
                hasPrice = false;
            } else {
                hasPrice = planGroup.getHasPrice();
            }
            sliderImageBinding.setEnabled(hasPrice);
            this.binding.setZoomable(slider.isPremiumMember());
            this.binding.setSelected(slider.isPurchased());
            this.binding.getRoot().setOnClickListener(view -> onClick(clickSlider, slider, view));
            this.binding.executePendingBindings();
        }
    }

    public static final class SliderDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameItem((Slider) oldItem, (Slider) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameContent((Slider) oldItem, (Slider) newItem);
        }

        public boolean isSameItem(Slider slider, Slider slider2) {
            return Objects.equals(slider, slider2);
        }

        public boolean isSameContent(Slider slider, Slider slider2) {
            return slider.getId() == slider2.getId();
        }
    }

    public static final class Companion {
        public static final DiffUtil.ItemCallback diffCallback(Companion companion) {
            return companion.buildDiffCallback();
        }

        private Companion() {
        }

        private DiffUtil.ItemCallback buildDiffCallback() {
            return new SliderDiffCallback();
        }
    }

    public static final Companion Companion = new Companion();

    private final Function1 clickSlider;

    public SliderAdapter(Function1<? super Slider, kotlin.Unit> clickListener) {
        super(Companion.diffCallback(Companion));
        this.clickSlider = clickListener;
    }

    @Override
    public void submitList(List sliders) {
        // Wrap the list: a copy of the last item goes in front, a copy of the first item at the end.
        if (sliders != null && !sliders.isEmpty() && sliders.size() != 1) {
            Slider firstItem = (Slider) sliders.get(0);
            Slider lastItem = (Slider) sliders.get(sliders.size() - 1);
            // The inserts go into a copy, so the caller's own list stays as it was and the list
            // ListAdapter holds is never padded again in place.
            sliders = new ArrayList(sliders);
            // Trace for [A, B, C]: inserting the last item at 0 gives [C, A, B, C], then appending
            // the first gives [C, A, B, C, A].
            sliders.add(0, lastItem);
            sliders.add(firstItem);
        }
        // Null, empty and one-item lists arrive here unpadded, so the timer later sees a count of
        // 0 or 1 and leaves them still.
        super.submitList(sliders);
    }

    public void bindItem(SliderViewHolder sliderViewHolder, int position) {
        Slider currentItem = (Slider) getItem(position);
        sliderViewHolder.bind(currentItem, this.clickSlider);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((SliderViewHolder) holder, position);
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        SliderImageBinding inflate = SliderImageBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new SliderViewHolder(inflate);
    }

    /** Time each slide stays before the slider moves on by itself. */
    private static final long AUTO_SCROLL_INTERVAL_MS = 4000L;

    /**
     * Bound to the main looper, so autoScroll runs on the UI thread, where the RecyclerView may be
     * touched.
     */
    private final android.os.Handler autoScrollHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * Set on attach and cleared on detach; autoScroll reads it on each run and does nothing while
     * it is null.
     */
    private RecyclerView attachedList;

    /**
     * Moves a horizontal slider list on by one slide; past the last slide it starts again at the
     * first real one (index 1, after the padding copy). A list that is not horizontal is left
     * alone.
     */
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            // An early return below does not post again, so the cycle stops until resume is
            // called.
            RecyclerView list = attachedList;
            if (list == null || !(list.getLayoutManager() instanceof androidx.recyclerview.widget.LinearLayoutManager)) {
                return;
            }
            androidx.recyclerview.widget.LinearLayoutManager manager = (androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager();
            if (manager.getOrientation() != RecyclerView.HORIZONTAL || getItemCount() <= 1) {
                return;
            }
            // With three sliders padded to five entries: first visible 2 gives next 3, a smooth
            // scroll; first visible 4 gives next 5, past the end, so the list jumps without
            // animation to 1, the first real slide.
            int next = manager.findFirstVisibleItemPosition() + 1;
            if (next >= getItemCount()) {
                // Index 1 skips the front copy only when there are more than two entries;
                // otherwise the list goes back to 0.
                list.scrollToPosition(getItemCount() > 2 ? 1 : 0);
            } else {
                list.smoothScrollToPosition(next);
            }
            // Posting again from inside run keeps the cycle going every AUTO_SCROLL_INTERVAL_MS
            // while the list stays attached and horizontal.
            autoScrollHandler.postDelayed(this, AUTO_SCROLL_INTERVAL_MS);
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attachedList = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Removes the pending run before the list reference is dropped, so nothing stays queued
        // for a detached adapter.
        pause();
        attachedList = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /** Stops the automatic slide change (the screen is paused). */
    public void pause() {
        autoScrollHandler.removeCallbacks(autoScroll);
    }

    /** Starts the automatic slide change again (the screen is resumed). */
    public void resume() {
        // Clearing first means repeated resume calls leave one pending run, not several timers
        // each scrolling the list.
        pause();
        autoScrollHandler.postDelayed(autoScroll, AUTO_SCROLL_INTERVAL_MS);
    }
}
