package adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOptionInfo
import jp.welvalin.tokyocalendarandroid.models.search.Situation

/**
 * Situations (pickups, recommended themes) of the restaurant search as cards. The cards are the
 * situation archive's (SituationArchiveAdapter); a tap hands the situation and the tag to the
 * listener. isPremier is whether the viewer is a premium member, which hides the premium badges.
 */
class ThemeAdapter(
    context: Context?,
    situations: List<Situation>,
    listener: Listener,
    isHorizontal: Boolean,
    tag: SearchRestaurantOptionInfo.Tag,
    isPremier: Boolean = false
) : RecyclerView.Adapter<SituationArchiveAdapter.ViewHolder>() {

    interface Listener {
        fun onSituationSelected(situation: Situation?, tag: SearchRestaurantOptionInfo.Tag?)
    }

    private val cards = SituationArchiveAdapter(requireNotNull(context), object : SituationArchiveAdapter.OnSituationClickListener {
        override fun onSituationClick(situation: Situation?, tag: SearchRestaurantOptionInfo.Tag?) =
            listener.onSituationSelected(situation, tag)
    }, isHorizontal, tag).apply { setItems(situations, isPremier) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SituationArchiveAdapter.ViewHolder =
        cards.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: SituationArchiveAdapter.ViewHolder, position: Int) =
        cards.onBindViewHolder(holder, position)

    override fun getItemCount(): Int = cards.itemCount
}
