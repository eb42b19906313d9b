/*
 * Image view that supports pinch zoom and drag panning by keeping its own Matrix, which the scale
 * and scroll listeners change through the static accessors. Each touch event first hands that
 * matrix to the ImageView and then feeds the event to both gesture detectors. The listeners
 * invalidate the view after changing the matrix.
 */
package jp.welvalin.tokyocalendarandroid.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class CustomImageView extends AppCompatImageView {
   private Matrix imageMatrix;
   private ScaleGestureDetector scaleDetector;
   private GestureDetector gestureDetector;
   private final ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener;
   private final GestureDetector.SimpleOnGestureListener scrollListener;

   public CustomImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      // The matrix and listeners are created before initGestures because the detectors are built
      // around these listeners and the listeners read this matrix.
      this.imageMatrix = new Matrix();
      this.scaleListener = (ScaleGestureDetector.SimpleOnScaleGestureListener)(new CustomImageScaleListener(this));
      this.scrollListener = (GestureDetector.SimpleOnGestureListener)(new CustomImageGestureListener(this));
      this.initGestures(context);
   }

   public static final float imageHeightOf(CustomImageView view) {
      return view.getImageHeight();
   }

   public static final float imageWidthOf(CustomImageView view) {
      return view.getImageWidth();
   }

   public static final float matrixValueOf(CustomImageView view, int index) {
      return view.matrixValueAt(index);
   }

   public static final Matrix imageMatrixOf(CustomImageView view) {
      return view.imageMatrix;
   }

   // Reads one of the nine entries of the image matrix (0/4 scale, 2/5 translation).
   private final float matrixValueAt(int index) {
      float[] values = new float[9];
      this.imageMatrix.getValues(values);
      return values[index];
   }

   private final float getImageHeight() {
      // Displayed height is the intrinsic height times the Y scale entry; for example, an 800 px
      // drawable at scale 1.5 spans 1200 px. A drawable has to be set before this is read.
      return (float)this.getDrawable().getIntrinsicHeight() * this.matrixValueAt(4);
   }

   private final float getImageWidth() {
      return (float)this.getDrawable().getIntrinsicWidth() * this.matrixValueAt(0);
   }

   private final void initGestures(Context context) {
      // The MATRIX scale type makes the image draw through the matrix set in onTouchEvent instead
      // of being fitted by the view.
      this.setScaleType(ImageView.ScaleType.MATRIX);
      this.scaleDetector = new ScaleGestureDetector(context, (ScaleGestureDetector.OnScaleGestureListener)this.scaleListener);
      this.gestureDetector = new GestureDetector(context, (GestureDetector.OnGestureListener)this.scrollListener);
   }

   public boolean onTouchEvent(MotionEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      this.setImageMatrix(this.imageMatrix);
      GestureDetector detector = this.gestureDetector;
      Intrinsics.checkNotNull(detector);
      detector.onTouchEvent(event);
      ScaleGestureDetector scaleGestureDetector = this.scaleDetector;
      Intrinsics.checkNotNull(scaleGestureDetector);
      scaleGestureDetector.onTouchEvent(event);
      // Returns true regardless of the detectors, so the view keeps receiving the rest of the
      // gesture after ACTION_DOWN.
      return true;
   }
}
