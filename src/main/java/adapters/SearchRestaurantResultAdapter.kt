/*
 * Puts up to two card rows ahead of the restaurant rows in one adapter: a header card when a
 * situation or character is present, then a banner card when a banner is set. headerCount counts
 * those cards and is the offset between adapter positions and the caller's restaurants list.
 * getItemViewType, onBindViewHolder and onBookmarkUpdated all use that offset. Bookmark taps
 * become listener calls, and a row's bookmarks change only when onBookmarkUpdated puts the
 * server's answer on the restaurant; onBookmarkUpdateFailed just redraws.
 */
package adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.AdBanner
import jp.welvalin.tokyocalendarandroid.models.UpdateRestaurantBookmark
import jp.welvalin.tokyocalendarandroid.models.search.Restaurant
import jp.welvalin.tokyocalendarandroid.models.search.RestaurantCharacter
import jp.welvalin.tokyocalendarandroid.models.search.Situation

/**
 * The restaurant search results: a header for the situation or magazine searched (when there is
 * one), the ad banner (when set; shown instead of the list for premium-only situations), then the
 * restaurants. Each restaurant row shows its photo, name, area and genre, the bookmark memo, and
 * toggles for "wish to visit" and "visited". The list is the caller's own: the caller appends to it
 * and notifies. Positions handed to the listener are adapter positions.
 */
class SearchRestaurantResultAdapter(
    context: Context,
    private val restaurants: MutableList<Restaurant>,
    private var adBanner: AdBanner?,
    private val listener: Listener,
    private var situation: Situation?,
    private val character: RestaurantCharacter?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        /** The wish-to-visit toggle: a positive bookmarkId means remove that bookmark, else add one. */
        fun onBookmarkButtonClick(position: Int, restaurantId: Int, visitedFlag: Int, bookmarkId: Int)
        /** A wish-to-visit bookmark becomes "visited", keeping its memo. */
        fun onUpdateVisitBookmark(position: Int, restaurantId: Int, bookmarkId: Int, memo: String)
        /**
         * Called with old kind 0 and the visited kind to create a visited bookmark with a memo. It
         * is also called with the same kind twice, from the memo, to edit the memo of an existing
         * bookmark.
         */
        fun onShowBookmarkEditDialog(oldVisitedFlag: Int, newVisitedFlag: Int, resId: Int, bookmarkId: Int, memo: String?)
        /**
         * bookmarkId is the visited bookmark's id, else the wish bookmark's, else 0.
         */
        fun onRestaurantTapped(resId: Int, bookmarkId: Int, restaurantName: String?)
    }

    /** Stops the image loads of rows that leave the screen. */
    class ViewRecycledListener : RecyclerView.RecyclerListener {
        /**
         * Without this, a late load could land in a holder that now shows another row; other
         * holder types have no load to cancel. It only runs once the caller registers it on the
         * RecyclerView.
         */
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            when (holder) {
                is RestaurantHolder -> Picasso.get().cancelRequest(holder.image)
                is CardHolder -> Picasso.get().cancelRequest(holder.image)
            }
        }
    }

    private val inflater = LayoutInflater.from(context)
    /**
     * The bookmark kind codes come from integer resources and are matched against
     * bookmarkReataurantKindCode.
     */
    private val wishToVisit = context.resources.getInteger(R.integer.wish_to_visit)
    private val visited = context.resources.getInteger(R.integer.visited)

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = ViewCompat.requireViewById(view, R.id.cardImage)
        val title: TextView = ViewCompat.requireViewById(view, R.id.cardTitle)
    }

    class RestaurantHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = ViewCompat.requireViewById(view, R.id.restaurantImage)
        val name: TextView = ViewCompat.requireViewById(view, R.id.restaurantName)
        val info: TextView = ViewCompat.requireViewById(view, R.id.restaurantInfo)
        val memo: TextView = ViewCompat.requireViewById(view, R.id.restaurantMemo)
        val wishButton: ToggleButton = ViewCompat.requireViewById(view, R.id.wishButton)
        val visitedButton: ToggleButton = ViewCompat.requireViewById(view, R.id.visitedButton)
    }

    fun setSituation(situation: Situation?) {
        this.situation = situation
        // Every row is redrawn because the header card may appear or disappear, which shifts all
        // restaurant positions.
        notifyDataSetChanged()
    }

    fun setAdBanner(adBanner: AdBanner?) {
        // Unlike setSituation this does not notify, so the banner card appears, disappears or
        // changes only once the caller notifies.
        this.adBanner = adBanner
    }

    private val hasHeader get() = situation != null || character != null
    /**
     * With both a situation and a banner this is 2: position 0 is the header, 1 the banner and 2
     * the first restaurant. With only a banner it is 1 and the banner sits at 0.
     */
    private val headerCount get() = (if (hasHeader) 1 else 0) + (if (adBanner != null) 1 else 0)

    override fun getItemViewType(position: Int): Int = when {
        hasHeader && position == 0 -> TYPE_HEADER
        // The banner is always the last card, at headerCount - 1.
        adBanner != null && position == headerCount - 1 -> TYPE_BANNER
        else -> TYPE_RESTAURANT
    }

    override fun getItemCount(): Int = headerCount + restaurants.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_RESTAURANT) {
            RestaurantHolder(inflater.inflate(R.layout.item_search_restaurant_result, parent, false))
        } else {
            CardHolder(inflater.inflate(R.layout.item_search_restaurant_image_card, parent, false).apply {
                // Card rows get full-width layout params in place of those from inflation.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> bindHeader(holder as CardHolder)
            TYPE_BANNER -> bindBanner(holder as CardHolder)
            else -> bindRestaurant(holder as RestaurantHolder, restaurants[position - headerCount])
        }
    }

    private fun bindHeader(holder: CardHolder) {
        val situation = situation
        if (situation != null) {
            holder.title.text = listOfNotNull(situation.caption, situation.leadText).joinToString("\n")
            loadImage(holder.image, situation.thumbnailImagePath)
        } else if (character != null) {
            holder.title.text = listOfNotNull(character.title, character.leadText).joinToString("\n")
            loadImage(holder.image, character.thumbnailImagePath)
        }
    }

    private fun bindBanner(holder: CardHolder) {
        holder.title.setText(R.string.rsearch_premium_only)
        loadImage(holder.image, adBanner?.imagePath)
    }

    private fun bindRestaurant(holder: RestaurantHolder, restaurant: Restaurant) {
        holder.name.text = restaurant.restaurantName
        // An empty area or genre is dropped, so one of them alone shows without a separator.
        holder.info.text = listOf(restaurant.area, restaurant.genre).filter { it.isNotEmpty() }.joinToString(" / ")
        loadImage(holder.image, restaurant.imageUrlStrings?.firstOrNull())
        val wish = bookmarkOf(restaurant, wishToVisit)
        val done = bookmarkOf(restaurant, visited)
        // bookmarkOf takes the first bookmark of a kind that has a positive id. When both kinds
        // exist, the memo shown is the visited bookmark's.
        val memo = (done ?: wish)?.memo
        holder.memo.text = memo
        holder.memo.visibility = if (TextUtils.isEmpty(memo)) View.GONE else View.VISIBLE
        // The toggles mirror the data at bind time. A tap flips a ToggleButton by itself, and the
        // redraw from onBookmarkUpdated or onBookmarkUpdateFailed sets it back to what the
        // bookmarks say.
        holder.wishButton.isChecked = wish != null
        holder.visitedButton.isChecked = done != null
        holder.itemView.setOnClickListener {
            listener.onRestaurantTapped(restaurant.restaurantId, (done ?: wish)?.bookmarkId ?: 0, restaurant.restaurantName)
        }
        holder.wishButton.setOnClickListener {
            // bindingAdapterPosition is read at tap time, so it stays right even if rows moved
            // after the bind. A bookmarkId of 0 asks to add a wish bookmark, and a positive id
            // asks to remove it.
            listener.onBookmarkButtonClick(holder.bindingAdapterPosition, restaurant.restaurantId, wishToVisit, wish?.bookmarkId ?: 0)
        }
        holder.visitedButton.setOnClickListener {
            // There are three cases. An existing visited bookmark is removed. A wish bookmark
            // becomes visited and keeps its memo. With neither, the edit dialog opens to create a
            // visited bookmark.
            when {
                done != null -> listener.onBookmarkButtonClick(holder.bindingAdapterPosition, restaurant.restaurantId, visited, done.bookmarkId)
                wish != null -> listener.onUpdateVisitBookmark(holder.bindingAdapterPosition, restaurant.restaurantId, wish.bookmarkId, wish.memo.orEmpty())
                else -> listener.onShowBookmarkEditDialog(0, visited, restaurant.restaurantId, 0, "")
            }
        }
        holder.memo.setOnClickListener {
            // Without a bookmark the memo tap does nothing. Otherwise the dialog gets the same
            // kind as old and new, so only the memo is edited.
            val bookmark = done ?: wish ?: return@setOnClickListener
            val kind = bookmark.bookmarkReataurantKindCode
            listener.onShowBookmarkEditDialog(kind, kind, restaurant.restaurantId, bookmark.bookmarkId, bookmark.memo.orEmpty())
        }
    }

    private fun bookmarkOf(restaurant: Restaurant, kind: Int) =
        restaurant.bookmarkInfos?.firstOrNull { it.bookmarkReataurantKindCode == kind && it.bookmarkId > 0 }

    /**
     * Puts the bookmarks the server answered on the restaurant. The row is found by the position
     * when it holds that restaurant, else by the restaurant id (a dialog knows no position).
     */
    fun onBookmarkUpdated(position: Int, update: UpdateRestaurantBookmark, visitedFlag: Int) {
        // Example: position 5 with headerCount 2 gives index 3. If restaurants[3] is not the
        // updated restaurant, because rows moved or the position came from a dialog, the row is
        // looked up by id instead. An id not in the list ends the call without a redraw.
        var index = position - headerCount
        if (index !in restaurants.indices || restaurants[index].restaurantId != update.restaurantId) {
            index = restaurants.indexOfFirst { it.restaurantId == update.restaurantId }
        }
        if (index < 0) return
        restaurants[index].setBookmarkInfos(update.bookmarkInfo)
        notifyItemChanged(index + headerCount)
    }

    /** Redraws the row so its toggles show the bookmarks as they still are. */
    fun onBookmarkUpdateFailed(position: Int) {
        // A position out of range, such as -1 when the row had no adapter position at tap time,
        // redraws every row so the toggle is reset wherever it is.
        if (position in 0 until itemCount) notifyItemChanged(position) else notifyDataSetChanged()
    }

    private fun loadImage(view: ImageView, path: String?) {
        if (path.isNullOrEmpty()) {
            // Setting no_image for an empty path also replaces any image a recycled view still
            // shows.
            view.setImageResource(R.drawable.no_image)
        } else {
            Picasso.get().load(path).placeholder(R.drawable.no_image).into(view)
        }
    }

    private companion object {
        /**
         * Header and banner share CardHolder. Only the restaurant type gets its own holder, and
         * onCreateViewHolder checks for it first.
         */
        const val TYPE_HEADER = 0
        const val TYPE_BANNER = 1
        const val TYPE_RESTAURANT = 2
    }
}
