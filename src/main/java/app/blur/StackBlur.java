/*
 * Blurs a bitmap in software with a stack blur: each output pixel is a triangle-weighted average
 * of the pixels within radius of it, first along its row and then along its column. The pixels are
 * read once into an int array. The horizontal pass writes averaged red, green and blue into three
 * arrays, and the vertical pass reads those arrays and writes the final values into the pixel
 * array, keeping each pixel's original alpha. Sums are updated as the window slides, so the work
 * per pixel does not grow with the radius.
 */
package app.blur;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public abstract class StackBlur {
    // Stack blur: a horizontal pass fills per-channel buffers, a vertical pass writes the result back into the pixels.
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        // With canReuseInBitmap false the pixels are written into a mutable copy and the caller's
        // bitmap is left unchanged; a radius below 1 returns null instead of a bitmap.
        Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(sentBitmap.getConfig(), true);
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[(w * h)];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int wm = w - 1;
        int hm = h - 1;
        int wh = w * h;
        // The weight for offset i is radius+1-|i|, and the weights add up to divsum squared. For
        // radius 2: div 5, divsum 3, weights 1,2,3,2,1 with sum 9. dv then has 9*256 entries, and
        // dv[s] = s/9 turns a weighted sum of at most 255*9 into an average by table lookup.
        int div = (radius + radius) + 1;
        int[] red = new int[wh];
        int[] green = new int[wh];
        int[] blue = new int[wh];
        int divsum = (div + 2) >> 1;
        int[] dv = new int[(divsum * divsum * 256)];
        int k = dv.length;
        for (int i = 0; i < k; i++) {
            dv[i] = i / (divsum * divsum);
        }
        // Holds, per column or row, the clamped index of the pixel that enters the window. It is
        // filled on the first row, refilled as row offsets on the first column, and reused for the
        // rest.
        int[] vmin = new int[Math.max(w, h)];
        // Ring buffer of div RGB entries holding the current window; both passes reuse it.
        int[][] stack = (int[][]) Array.newInstance(int.class, new int[]{div, 3});
        int radiusPlusOne = radius + 1;
        int yi = 0;
        int yw = 0;
        for (int y = 0; y < h; y++) {
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            // Offsets beyond either end of the row clamp to pixel 0 or wm, so border pixels are
            // repeated. The out sums hold the left half including the centre, and the in sums hold
            // the right half.
            for (int i = -radius; i <= radius; i++) {
                int pixel = pix[yi + Math.min(wm, Math.max(i, 0))];
                int[] sir = stack[i + radius];
                sir[0] = (pixel & 0xff0000) >> 16;
                sir[1] = (pixel & 0xff00) >> 8;
                sir[2] = pixel & 0xff;
                int rbs = radiusPlusOne - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }
            int stackpointer = radius;
            for (int x = 0; x < w; x++) {
                red[yi] = dv[rsum];
                green[yi] = dv[gsum];
                blue[yi] = dv[bsum];
                // Sliding by one with radius 1: sum p0+2p1+p2 minus outsum (p0+p1) gives p1+p2.
                // Adding the new insum (p2+p3) gives p1+2p2+p3. The new centre p2 then moves from
                // the in sums to the out sums.
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                // Adding div before the modulo keeps the index of the oldest entry non-negative.
                int[] sir = stack[((stackpointer - radius) + div) % div];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                int pixel = pix[yw + vmin[x]];
                sir[0] = (pixel & 0xff0000) >> 16;
                sir[1] = (pixel & 0xff00) >> 8;
                sir[2] = pixel & 0xff;
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer % div];
                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];
                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];
                yi++;
            }
            yw += w;
        }
        for (int x = 0; x < w; x++) {
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            // yp starts radius rows above the top, and max(0, yp) clamps those rows to row 0.
            int yp = -radius * w;
            for (int i = -radius; i <= radius; i++) {
                int index = Math.max(0, yp) + x;
                int[] sir = stack[i + radius];
                sir[0] = red[index];
                sir[1] = green[index];
                sir[2] = blue[index];
                int rbs = radiusPlusOne - Math.abs(i);
                rsum += red[index] * rbs;
                gsum += green[index] * rbs;
                bsum += blue[index] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
                // yp stops advancing once i reaches hm, so on short images the lower offsets stay
                // on the last row reached instead of running past the arrays.
                if (i < hm) {
                    yp += w;
                }
            }
            int pixelIndex = x;
            int stackpointer = radius;
            for (int y = 0; y < h; y++) {
                // Keeps the alpha of the original pixel and replaces only the colour channels.
                pix[pixelIndex] = (pix[pixelIndex] & 0xff000000) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                int[] sir = stack[((stackpointer - radius) + div) % div];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                if (x == 0) {
                    // Stored as a row offset (the row below the window, clamped to hm, times w),
                    // so adding x gives the array index directly.
                    vmin[y] = Math.min(y + radiusPlusOne, hm) * w;
                }
                int p = vmin[y] + x;
                sir[0] = red[p];
                sir[1] = green[p];
                sir[2] = blue[p];
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer];
                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];
                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];
                pixelIndex += w;
            }
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
