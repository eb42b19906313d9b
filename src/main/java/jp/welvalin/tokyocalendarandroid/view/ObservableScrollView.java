/*
 * Scroll view that reports every change of its scroll offset to at most one listener, passing
 * itself along with the new and previous left and top offsets. A new listener replaces the
 * previous one, and null stops the callbacks.
 */
package jp.welvalin.tokyocalendarandroid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class ObservableScrollView extends ScrollView {
   private OnScrollViewListener scrollListener;

   public ObservableScrollView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
      super.onScrollChanged(left, top, oldLeft, oldTop);
      // Nothing is reported until setOnScrollViewListener has been called with a listener.
      if (this.scrollListener != null) {
         OnScrollViewListener listener = this.scrollListener;
         Intrinsics.checkNotNull(listener);
         listener.onScrolled((ObservableScrollView)this, left, top, oldLeft, oldTop);
      }

   }

   public final void setOnScrollViewListener(OnScrollViewListener listener) {
      this.scrollListener = listener;
   }

   public interface OnScrollViewListener {
      void onScrolled(ObservableScrollView view, int left, int top, int oldLeft, int oldTop);
   }
}
