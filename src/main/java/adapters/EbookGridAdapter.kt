/*
 * Shows an optional banner cell ahead of the ebook cells in one adapter and sends taps to the
 * Listener. bannerCount, which is 1 while a banner is set and 0 otherwise, is the offset between
 * adapter positions and ebook indices. getItemCount, getItemViewType and onBindViewHolder all use
 * it, so the banner is only ever at position 0.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BindingAdapters
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.AdBanner
import jp.welvalin.tokyocalendarandroid.models.Ebook

/**
 * The ebook list grid: the banner first (view type 1, a whole row) once one is set, then one cell
 * per ebook. It shows the caller's list as it stands; the caller notifies after changing it.
 */
class EbookGridAdapter(
    private val ebooks: List<Ebook>,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onBannerClick()
        fun onEbookClick(ebook: Ebook?)
    }

    private var banner: AdBanner? = null

    /**
     * Only stores the banner and does not notify. Setting or clearing it shifts every position,
     * and the rows change only once the caller notifies.
     */
    fun setBanner(banner: AdBanner?) {
        this.banner = banner
    }

    private val bannerCount get() = if (banner != null) 1 else 0

    /**
     * With a banner and 3 ebooks this is 4.
     */
    override fun getItemCount() = bannerCount + ebooks.size

    override fun getItemViewType(position: Int) = if (position < bannerCount) TYPE_BANNER else TYPE_EBOOK

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_BANNER) {
            BannerViewHolder(inflater.inflate(R.layout.item_ebook_grid_banner, parent, false))
        } else {
            EbookViewHolder(inflater.inflate(R.layout.item_ebook_grid, parent, false))
        }
    }

    /**
     * banner!! holds because a BannerViewHolder is bound only at position 0 while bannerCount is
     * 1. Ebook cells subtract that offset, so position 2 with a banner shows ebooks[1].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> holder.bind(banner!!, listener)
            is EbookViewHolder -> holder.bind(ebooks[position - bannerCount], listener)
        }
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = ViewCompat.requireViewById(view, R.id.bannerImage)

        fun bind(banner: AdBanner, listener: Listener) {
            BindingAdapters.setImageFromUrl(image, banner.imagePath)
            image.contentDescription = banner.imageAlt
            itemView.setOnClickListener { listener.onBannerClick() }
        }
    }

    class EbookViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val thumbnail: ImageView = ViewCompat.requireViewById(view, R.id.ebookThumbnail)
        private val name: TextView = ViewCompat.requireViewById(view, R.id.ebookName)

        fun bind(ebook: Ebook, listener: Listener) {
            BindingAdapters.setImageFromUrl(thumbnail, ebook.thumbnailImagePath)
            // The display name wins; ebookName is used only when dispEbookName is null.
            name.text = ebook.dispEbookName ?: ebook.ebookName
            itemView.setOnClickListener { listener.onEbookClick(ebook) }
        }
    }

    companion object {
        /**
         * The banner type must differ from the ebook type, because onCreateViewHolder picks the
         * layout by comparing against TYPE_BANNER.
         */
        const val TYPE_EBOOK = 0
        const val TYPE_BANNER = 1
    }
}
