package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOption
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOptionInfo

/**
 * The options of one category of the restaurant search as checkable captions. One option at most is
 * chosen: a tap flips the tapped option's isSelected, clears the others, and then tells the listener
 * the option and the adapter's tag.
 */
class SearchOptionAdapter(
    private val options: List<SearchRestaurantOption>,
    private val listener: Listener,
    private val tag: SearchRestaurantOptionInfo.Tag
) : RecyclerView.Adapter<SearchOptionAdapter.ViewHolder>() {

    interface Listener {
        fun onOptionToggled(option: SearchRestaurantOption?, tag: SearchRestaurantOptionInfo.Tag?)
    }

    class ViewHolder(val caption: CheckedTextView) : RecyclerView.ViewHolder(caption)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_restaurant_option, parent, false) as CheckedTextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        holder.caption.text = option.caption
        holder.caption.isChecked = option.isSelected
        holder.caption.setOnClickListener {
            val selected = !option.isSelected
            options.forEach { it.isSelected = false }
            option.isSelected = selected
            notifyDataSetChanged()
            listener.onOptionToggled(option, tag)
        }
    }

    override fun getItemCount(): Int = options.size
}
