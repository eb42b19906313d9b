package app.support

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.squareup.picasso.Picasso
import jp.welvalin.tokyocalendarandroid.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HtmlImageGetter(private val target: TextView) : Html.ImageGetter {

    /**
     * Returns the empty placeholder at once; the image fills it when its load ends. A failed load
     * is logged and leaves the placeholder empty.
     */
    override fun getDrawable(source: String): Drawable {

        val urlDrawable = DelegatingDrawable(target.resources, source)

        // getDrawable() は UI スレッドで呼ばれる。Picasso() によるイメージ取得は
        // バックグランドスレッドで行なう。
        CoroutineScope(Dispatchers.IO).launch {

            val drawable = try {
                Picasso.get().load(source).get()
            } catch (e: Exception) {
                Logger.logException(e)
                return@launch
            }

            withContext(Dispatchers.Main) {

                val bitmap = BitmapDrawable(target.resources, drawable)
                val myApp = target.context.applicationContext as MyApplication
                val screenWidth = myApp.getWidthExcluding(20)
                // Wider images are scaled down to screenWidth, keeping their aspect ratio. For
                // example, 2000x1000 with a screenWidth of 1000 becomes 1000x500. Narrower images
                // keep their own size.
                if (bitmap.intrinsicWidth > screenWidth) {
                    bitmap.setBounds(
                        0,
                        0,
                        screenWidth.toInt(),
                        (bitmap.intrinsicHeight * screenWidth / bitmap.intrinsicWidth).toInt()
                    )
                    urlDrawable.setDrawable(bitmap)
                    // The outer bounds must match the inner ones, because the text span sizes the
                    // image from the returned drawable's bounds.
                    urlDrawable.setBounds(
                        0,
                        0,
                        screenWidth.toInt(),
                        (bitmap.intrinsicHeight * screenWidth / bitmap.intrinsicWidth).toInt()
                    )
                } else {
                    bitmap.setBounds(0, 0, bitmap.intrinsicWidth, bitmap.intrinsicHeight)
                    urlDrawable.setDrawable(bitmap)
                    urlDrawable.setBounds(0, 0, bitmap.intrinsicWidth, bitmap.intrinsicHeight)
                }
                target.refreshDrawableState()
                // Laid out again, so the image's line makes room for its new bounds.
                target.text = target.text
            }
        }

        return urlDrawable
    }

    // 遅延ロードが終わるまで一旦ダミーの Drawable を表示する Drawable クラス
    // きちんと動作させるためには setDrawable() で drawable と bounds を設定した後、
    // 対象の TextView について refreshDrawableState() を呼ばないといけない
    inner class DelegatingDrawable(res: Resources, source: String) : BitmapDrawable(res, source) {
        /**
         * This stays null until setDrawable is called, and until then draw paints nothing.
         */
        private var drawable: BitmapDrawable? = null
        fun setDrawable(value: BitmapDrawable) {
            drawable = value
        }

        override fun draw(canvas: Canvas) {
            if (drawable != null) {
                drawable!!.draw(canvas)
            }
        }
    }
}
