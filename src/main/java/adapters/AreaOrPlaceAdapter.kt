/*
 * Shows a fixed list of areas or places as name rows and reports which one was tapped. The list is
 * read as given, so the rows change only when the caller changes it and notifies.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.search.AreaOrPlace

/** The rows of the restaurant search's area picker: one name per area, station or landmark. */
class AreaOrPlaceAdapter(
    context: Context,
    private val areaOrPlaces: List<AreaOrPlace>,
    private val listener: OnAreaOrPlaceSelectedListener
) : RecyclerView.Adapter<AreaOrPlaceAdapter.ViewHolder>() {

    /**
     * Receives the tapped item, which is always the item bound to that row.
     */
    interface OnAreaOrPlaceSelectedListener {
        fun onAreaSelected(areaOrPlace: AreaOrPlace?)
    }

    private val inflater = LayoutInflater.from(context)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = ViewCompat.requireViewById(view, R.id.areaName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.item_area_or_place, parent, false))

    /**
     * Each bind replaces the click listener, so a recycled row reports its current item, not the
     * one it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val areaOrPlace = areaOrPlaces[position]
        holder.name.text = areaOrPlace.name
        holder.itemView.setOnClickListener { listener.onAreaSelected(areaOrPlace) }
    }

    override fun getItemCount(): Int = areaOrPlaces.size
}
