/*
 * Blurs a bitmap on the device with RenderScript's built-in Gaussian blur and writes the result
 * back into the same bitmap. One call creates a RenderScript context, an input allocation wrapping
 * the bitmap, an output allocation of the same type and the blur script, runs the script once,
 * copies the output back and then destroys all four objects.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public abstract class RenderScriptBlur {
    // Blurs the bitmap in place; on failure the created RenderScript objects are released before rethrowing.
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        RenderScript rs = null;
        Allocation inputAllocation = null;
        Allocation outputAllocation = null;
        ScriptIntrinsicBlur blurScript = null;
        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            inputAllocation = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            // The output takes the input's type, so its size and pixel format match and copyTo can
            // write straight back into the source bitmap.
            outputAllocation = Allocation.createTyped(rs, inputAllocation.getType());
            // U8_4 is four unsigned bytes per pixel; the script is only given bitmaps whose
            // allocation has that layout.
            blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blurScript.setInput(inputAllocation);
            // A radius outside the range the intrinsic accepts makes this call throw, which takes
            // the catch path.
            blurScript.setRadius(radius);
            blurScript.forEach(outputAllocation);
            outputAllocation.copyTo(bitmap);
        } catch (Throwable th) {
            if (rs != null) {
                rs.destroy();
            }
            if (inputAllocation != null) {
                inputAllocation.destroy();
            }
            if (outputAllocation != null) {
                outputAllocation.destroy();
            }
            if (blurScript != null) {
                blurScript.destroy();
            }
            throw th;
        }
        rs.destroy();
        inputAllocation.destroy();
        outputAllocation.destroy();
        blurScript.destroy();
        // The returned object is the caller's own bitmap, now holding blurred pixels.
        return bitmap;
    }
}
