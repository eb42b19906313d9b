/*
 * Shows each page of a PDF file as a bitmap scaled to the screen width. The constructor opens the
 * file read-only, builds a PdfRenderer and keeps its page count. If opening fails, the count stays
 * 0 and the list is empty. Each bind renders its page synchronously into a new bitmap and wires a
 * click callback through data binding, and close() releases the renderer and the descriptor.
 */
package app.binding2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.support.Logger
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R

class PdfPageAdapter(private val pdfPath: String, context: Context, private val listener: PageClickListener) : RecyclerView.Adapter<PdfPageAdapter.PdfPageViewHolder>() {

    /**
     * Screen width is read from the application and truncated to whole pixels; every page bitmap
     * is this wide.
     */
    private val viewWidth = (context.applicationContext as MyApplication).screenWidth.toInt()
    /**
     * Readable from outside but set only here: once at construction and to null in close().
     */
    var renderer: PdfRenderer? = null
        private set
    private var fileDescriptor: ParcelFileDescriptor? = null
    /**
     * Stays 0 if the renderer could not be built, which makes getItemCount 0.
     */
    private var pageCount: Int = 0

    init {
        try {
            fileDescriptor = ParcelFileDescriptor.open(File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY)
            // The renderer's page count is copied into the adapter's field.
            renderer = PdfRenderer(fileDescriptor!!).apply {
                this@PdfPageAdapter.pageCount = this.pageCount
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // If the renderer could not be created, the descriptor is closed here.
            if (renderer == null) {
                try {
                    fileDescriptor?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                fileDescriptor = null
            }
        }
    }

    /**
     * The renderer is closed before the descriptor it reads from, and each close failure is caught
     * separately so the second close still runs.
     */
    fun close() {
        try {
            renderer?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        renderer = null
        try {
            fileDescriptor?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        fileDescriptor = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfPageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pdf, parent, false)
        return PdfPageViewHolder(view)
    }

    override fun getItemCount(): Int = pageCount

    /**
     * The page index is set as a binding variable, the page is rendered into the image, and clicks
     * are forwarded to the adapter's listener.
     */
    override fun onBindViewHolder(holder: PdfPageViewHolder, position: Int) {
        // 121 and 60 are data binding variable ids
        holder.binding!!.apply {
            setVariable(121, position)
            holder.renderPage(position)
            setVariable(60, object : PageClickListener {
                override fun onPageClick(position: Int) {
                    listener.onPageClick(position)
                }
            })
            executePendingBindings()
        }
    }

    inner class PdfPageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * DataBindingUtil.bind returns null for a layout without data binding, and
         * onBindViewHolder asserts that it is not null.
         */
        val binding: ViewDataBinding? = DataBindingUtil.bind(view)

        private val image: ImageView = itemView.findViewById<ImageView>(R.id.pdf_image)!!

        fun renderPage(index: Int) {
            var page: PdfRenderer.Page? = null
            try {
                page = renderer!!.openPage(index)
                val pdfWidth = page.width.toFloat()
                val pdfHeight = page.height.toFloat()

                // Keeps the page's aspect ratio. For example, a 612 by 792 page at width 1080
                // gives 1080 × 792 / 612 = 1397.6, truncated to 1397.
                val viewHeight = (viewWidth * pdfHeight / pdfWidth).toInt()
                Logger.error("pdf", "viewWidth=$viewWidth, viewHeight=$viewHeight, pdfWidth=$pdfWidth, pdfHeight=$pdfHeight")

                val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
                // The destination rectangle covers the whole bitmap and no transform is passed, so
                // the page is scaled to fill it.
                page.render(bitmap, Rect(0, 0, viewWidth, viewHeight), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                image.setImageBitmap(bitmap)

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    // PdfRenderer allows only one open page at a time, so the page is closed even
                    // when rendering fails.
                    page?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    interface PageClickListener {
        fun onPageClick(position: Int)
    }
}
