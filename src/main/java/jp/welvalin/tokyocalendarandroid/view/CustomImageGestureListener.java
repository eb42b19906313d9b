/*
 * Pans the image of a CustomImageView on drag by translating its shared matrix. It uses the
 * image's scaled size together with the matrix translation entries 2 and 5 as the current left and
 * top edges. When the image fits inside the view on both axes, the drag is ignored and false is
 * returned.
 */
package jp.welvalin.tokyocalendarandroid.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class CustomImageGestureListener extends GestureDetector.SimpleOnGestureListener {
   final CustomImageView view;

   CustomImageGestureListener(CustomImageView view) {
      this.view = view;
   }

   // Pans the image while keeping its edges from leaving the view.
   public boolean onScroll(MotionEvent startEvent, MotionEvent event2, float distanceX, float distanceY) {
      Intrinsics.checkNotNullParameter(event2, "event2");
      float viewWidth = (float)this.view.getWidth();
      float viewHeight = (float)this.view.getHeight();
      float imageWidth = CustomImageView.imageWidthOf(this.view);
      float imageHeight = CustomImageView.imageHeightOf(this.view);
      float left = CustomImageView.matrixValueOf(this.view, 2);
      float right = left + imageWidth;
      float top = CustomImageView.matrixValueOf(this.view, 5);
      float bottom = top + imageHeight;
      if (viewWidth >= imageWidth && viewHeight >= imageHeight) {
         return false;
      } else {
         // GestureDetector reports distance as the previous position minus the current one, so it
         // is negated to get the finger's movement.
         float dx = -distanceX;
         float dy = -distanceY;
         if (viewWidth > imageWidth) {
            dx = 0.0F;
         } else if (left > 0.0F && dx > 0.0F) {
            dx = -left;
         } else if (right < viewWidth && dx < 0.0F) {
            dx = viewWidth - right;
         }

         if (viewHeight > imageHeight) {
            dy = 0.0F;
         } else if (top > 0.0F && dy > 0.0F) {
            dy = -top;
         } else if (bottom < viewHeight && dy < 0.0F) {
            dy = viewHeight - bottom;
         }

         CustomImageView.imageMatrixOf(this.view).postTranslate(dx, dy);
         this.view.invalidate();
         return super.onScroll(startEvent, event2, distanceX, distanceY);
      }
   }
}
