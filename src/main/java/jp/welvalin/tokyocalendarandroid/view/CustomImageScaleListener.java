/*
 * Zooms the image of a CustomImageView about the point where the pinch began, stored by
 * onScaleBegin, by scaling the shared matrix. Each step's change is damped, and a step is rejected
 * if it would take the scale outside 1x to 3x.
 */
package jp.welvalin.tokyocalendarandroid.view;

import android.view.ScaleGestureDetector;

import kotlin.jvm.internal.Intrinsics;

public final class CustomImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
   private float focusX;
   private float focusY;
   final CustomImageView view;

   CustomImageScaleListener(CustomImageView view) {
      this.view = view;
   }

   // Dampens the pinch by the current zoom and keeps the total scale between 1x and 3x.
   public boolean onScale(ScaleGestureDetector detector) {
      Intrinsics.checkNotNullParameter(detector, "detector");
      float currentScale = CustomImageView.matrixValueOf(this.view, 4);
      float factor;
      if (detector.getScaleFactor() >= 1.0F) {
         // Example: at scale 1, a raw factor of 1.2 becomes 1.02; at scale 2 it becomes only 1.01.
         // Zooming therefore slows as the image grows.
         factor = 1.0F + (detector.getScaleFactor() - 1.0F) / (10.0F * currentScale);
      } else {
         factor = 1.0F - (1.0F - detector.getScaleFactor()) / (10.0F * currentScale);
      }

      currentScale *= factor;
      if (currentScale < 1.0F) {
         // Returning false leaves the step unhandled, so the detector keeps accumulating the pinch
         // instead of restarting from this point.
         return false;
      } else if (currentScale > 3.0F) {
         return false;
      } else {
         CustomImageView.imageMatrixOf(this.view).postScale(factor, factor, this.focusX, this.focusY);
         this.view.invalidate();
         return super.onScale(detector);
      }
   }

   public boolean onScaleBegin(ScaleGestureDetector detector) {
      Intrinsics.checkNotNullParameter(detector, "detector");
      this.focusX = detector.getFocusX();
      this.focusY = detector.getFocusY();
      return super.onScaleBegin(detector);
   }

   public void onScaleEnd(ScaleGestureDetector detector) {
      Intrinsics.checkNotNullParameter(detector, "detector");
      super.onScaleEnd(detector);
   }
}
