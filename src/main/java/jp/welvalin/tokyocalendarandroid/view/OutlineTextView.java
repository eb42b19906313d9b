/*
 * Text view that paints its text twice on top of the normal drawing: first as a white stroke, then
 * filled in the current text color, which gives the text a white outline. One Paint and one Rect
 * are kept as fields and reconfigured on each draw instead of being allocated per frame.
 */
package jp.welvalin.tokyocalendarandroid.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OutlineTextView extends AppCompatTextView {
   private Paint textPaint;
   private Rect textBounds;

   public OutlineTextView(Context context, AttributeSet attrs) {
      // Passes mask 4, so attrs is kept and defStyleAttr is forced to 0.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   public OutlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      this.textPaint = new Paint();
      this.textBounds = new Rect();
   }

   // Default-argument constructor: mask bit 2 drops attrs, bit 4 resets defStyleAttr to 0.
   public OutlineTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   protected void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      canvas.drawColor(0);
      String text = this.getText().toString();
      int textColor = this.getCurrentTextColor();
      float textSize = this.getTextSize();
      this.textPaint.setAntiAlias(true);
      this.textPaint.setTextSize(textSize);
      this.textPaint.setTextAlign(Paint.Align.LEFT);
      // The stroke straddles the glyph edges, so about 4 px of white shows around the filled
      // letters.
      this.textPaint.setStrokeWidth(8.0F);
      this.textPaint.setStrokeJoin(Paint.Join.ROUND);
      this.textPaint.setStrokeCap(Paint.Cap.ROUND);
      this.textPaint.setColor(-1);
      this.textPaint.setStyle(Paint.Style.STROKE);
      this.textPaint.getTextBounds(text, 0, text.length(), this.textBounds);
      // Centres the glyph box vertically. With a height of 100, a bounds height of 40 and a bounds
      // bottom of 8, the baseline is 50 + 20 - 8 = 62.
      float baseline = (float)this.getHeight() / 2.0F + (float)this.textBounds.height() / 2.0F - (float)this.textBounds.bottom;
      canvas.drawText(text, 0.0F, baseline, this.textPaint);
      // The fill pass uses the same x and baseline, so the colored text covers the inner half of
      // the white stroke.
      this.textPaint.setStrokeWidth(0.0F);
      this.textPaint.setColor(textColor);
      this.textPaint.setStyle(Paint.Style.FILL);
      canvas.drawText(text, 0.0F, baseline, this.textPaint);
   }
}
