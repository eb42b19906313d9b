package plangroup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlanGroupContentsHeaderBinding
import jp.welvalin.tokyocalendarandroid.models.api.response.PlanGroup

/**
 * The title row above the group's contents, telling how many contents the group holds
 * (PlanGroup.getContentTotalCountText). The list holds the group once, or nothing while it loads.
 */
class PlanGroupInfoAdapter : ListAdapter<PlanGroup, PlanGroupInfoAdapter.ViewHolder>(PlanGroupDiff) {

    class ViewHolder(val binding: PlanGroupContentsHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(PlanGroupContentsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setHeaderTitle(getItem(position).getContentTotalCountText())
        holder.binding.executePendingBindings()
    }
}
