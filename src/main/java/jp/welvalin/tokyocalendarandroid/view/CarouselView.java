/*
 * Shows a paged carousel of images. URLs given to setImageUrlList are appended to one list, and
 * the inner adapter reads that list both for its page count and for the URL bound to each page.
 * The pager gets the adapter first, and then the circle indicator is attached to the pager and
 * registered as the adapter's data observer, so the dots follow data changes. A timer
 * subscription, when present, is held in autoScrollDisposable and disposed when the view leaves
 * the window.
 */
package jp.welvalin.tokyocalendarandroid.view;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CarouselBinding;
import app.binding.ItemCarouselViewBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import me.relex.circleindicator.CircleIndicator3;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Consumer;

public final class CarouselView extends ConstraintLayout {
   private CarouselBinding binding;
   /**
    * The single source of pages, shared by the view and the adapter. It only grows, because
    * setImageUrlList appends and no code here removes entries.
    */
   private final List imageUrls;
   private Disposable autoScrollDisposable;
   private boolean autoScroll;

   public CarouselView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      // Created before initView because the adapter installed there reads this list for its count.
      this.imageUrls = (List)(new ArrayList());
      this.initView(context, attrs, 0);
   }

   public static final List imageUrlsOf(CarouselView view) {
      return view.imageUrls;
   }

   public static final void onAutoScrollTick(CarouselView view, long tick) {
      view.scrollToNextPage(tick);
   }

   private final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
      // Inflates with attachToParent set to true, so the carousel layout becomes this view's
      // child. The binding is then reused for every later pager and indicator lookup.
      this.binding = CarouselBinding.inflate(LayoutInflater.from(context), (ViewGroup)this, true);
      CarouselBinding currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      currentBinding.pager.setAdapter((RecyclerView.Adapter)(new CarouselView.CarouselAdapter()));
      if (this.autoScroll) {
         currentBinding = this.binding;
         Intrinsics.checkNotNull(currentBinding);
         currentBinding.pager.setPageTransformer((page, position) -> applyPageTransform(page, position));
      }

      currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      CircleIndicator3 indicator = currentBinding.indicator;
      CarouselBinding pagerBinding = this.binding;
      Intrinsics.checkNotNull(pagerBinding);
      indicator.setViewPager(pagerBinding.pager);
      pagerBinding = this.binding;
      Intrinsics.checkNotNull(pagerBinding);
      RecyclerView.Adapter adapter = pagerBinding.pager.getAdapter();
      Intrinsics.checkNotNull(adapter);
      currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      // Registering the indicator's observer on the adapter lets the dots be redrawn when
      // setImageUrlList notifies the adapter of new pages.
      adapter.registerAdapterDataObserver(currentBinding.indicator.getAdapterDataObserver());
      if (this.autoScroll) {
         this.startAutoScroll();
      }

   }

   // Keeps pages stacked in place and cross-fades them by their offset.
   private static final void applyPageTransform(View page, float position) {
      Intrinsics.checkNotNullParameter(page, "view");
      page.setTranslationX((float)page.getWidth() * -position);
      float alpha;
      if (position <= -1.0F) {
         alpha = 0.0F;
      } else {
         if (!(position >= 1.0F)) {
            if (position == 0.0F) {
               alpha = 1.0F;
            } else {
               alpha = 1.0F - Math.abs(position);
            }

            page.setAlpha(alpha);
            return;
         }

         alpha = 0.0F;
      }

      page.setAlpha(alpha);
   }

   // Advances one page, wrapping to the first after the last.
   private final void scrollToNextPage(long tick) {
      CarouselBinding currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      long nextItem = (long)(currentBinding.pager.getCurrentItem() + 1);
      currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      RecyclerView.Adapter adapter = currentBinding.pager.getAdapter();
      Intrinsics.checkNotNull(adapter);
      int targetItem = (int)(nextItem > (long)(adapter.getItemCount() - 1) ? 0L : nextItem);
      currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      currentBinding.pager.setCurrentItem(targetItem, true);
   }

   private final void startAutoScroll() {
      this.autoScrollDisposable = Observable.interval(3000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext((Consumer)(new Consumer() {
         public final void onTick(long tick) {
            CarouselView.onAutoScrollTick(CarouselView.this, tick);
         }

         public void accept(Object value) {
            this.onTick(((Number)value).longValue());
         }
      })).subscribe();
   }

   private final void stopAutoScroll() {
      // Null until startAutoScroll has run, so detaching a carousel whose timer never started does
      // nothing here.
      Disposable disposable = this.autoScrollDisposable;
      if (disposable != null) {
         Intrinsics.checkNotNull(disposable);
         disposable.dispose();
      }

   }

   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Disposing on detach ends the interval subscription, whose consumer holds a reference to
      // this view and would otherwise keep ticking on the main thread.
      this.stopAutoScroll();
   }

   /**
    * Appends rather than replaces: calling it with [a, b] and then with [c] gives three pages a,
    * b, c, and duplicates are kept. notifyDataSetChanged then makes the pager rebind every page.
    */
   public final void setImageUrlList(List<String> urlList) {
      Intrinsics.checkNotNullParameter(urlList, "urlList");
      this.imageUrls.addAll((Collection)urlList);
      CarouselBinding currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      RecyclerView.Adapter adapter = currentBinding.pager.getAdapter();
      Intrinsics.checkNotNull(adapter);
      adapter.notifyDataSetChanged();
   }

   /**
    * Pages are built from ItemCarouselViewBinding. Positions index straight into the outer view's
    * imageUrls, so the page count and the bound URLs agree with that list.
    */
   public final class CarouselAdapter extends RecyclerView.Adapter {
      public void bindItem(CarouselView.CarouselAdapter.CarouselViewHolder holder, int position) {
         Intrinsics.checkNotNullParameter(holder, "holder");
         // Position p shows imageUrls[p]. executePendingBindings applies the new URL at once
         // rather than on the next frame, so a recycled page does not briefly show its old image.
         holder.getBinding().setUrl((String)CarouselView.imageUrlsOf(CarouselView.this).get(position));
         holder.getBinding().executePendingBindings();
      }

      public CarouselView.CarouselAdapter.CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         // attachToParent is false because the RecyclerView adds the item view itself.
         ItemCarouselViewBinding itemBinding = ItemCarouselViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
         return new CarouselView.CarouselAdapter.CarouselViewHolder(itemBinding);
      }

      public int getItemCount() {
         return CarouselView.imageUrlsOf(CarouselView.this).size();
      }

      /**
       * Bridges the untyped RecyclerView.Adapter callback to bindItem. The cast holds because
       * onCreateViewHolder only creates CarouselViewHolder.
       */
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         this.bindItem((CarouselView.CarouselAdapter.CarouselViewHolder)holder, position);
      }

      /**
       * Keeps the item binding, so bindItem can set the URL without looking up views.
       */
      public final class CarouselViewHolder extends RecyclerView.ViewHolder {
         private ItemCarouselViewBinding binding;

         public CarouselViewHolder(ItemCarouselViewBinding mBinding) {
            super(mBinding.getRoot());
            Intrinsics.checkNotNullParameter(mBinding, "mBinding");
            this.binding = mBinding;
         }

         public final ItemCarouselViewBinding getBinding() {
            return this.binding;
         }
      }
   }
}
