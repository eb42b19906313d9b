package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import jp.welvalin.tokyocalendarandroid.R

/**
 * A row of a restaurant's photos and movies (HLS .m3u8 URLs). Photos show as thumbnails; a movie
 * shows a play mark, as it has no still image. A tap hands the URL to the listener.
 */
class PhotoUrlAdapter(
    private val urls: Array<String?>,
    private val listener: OnPhotoClickListener
) : RecyclerView.Adapter<PhotoUrlAdapter.ViewHolder>() {

    interface OnPhotoClickListener {
        fun onFileClicked(url: String?)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = ViewCompat.requireViewById(view, R.id.photoImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_photo_url, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = urls[position]
        when {
            url.isNullOrEmpty() -> holder.image.setImageResource(R.drawable.no_image)
            url.contains(".m3u8") -> holder.image.setImageResource(R.drawable.ic_video_play)
            else -> Picasso.get().load(url).placeholder(R.drawable.no_image).into(holder.image)
        }
        holder.itemView.setOnClickListener { listener.onFileClicked(url) }
    }

    override fun getItemCount(): Int = urls.size
}
