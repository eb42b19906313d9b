package plangroup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlanBinding
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.api.response.PlanGroup

/**
 * The plan group's header row (image, name, price, count, date). The list holds the group once,
 * or nothing while it loads.
 */
class PlanGroupHeaderAdapter : ListAdapter<PlanGroup, PlanGroupHeaderAdapter.ViewHolder>(PlanGroupDiff) {

    class ViewHolder(val binding: PlanBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: PlanBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_plan_group_area,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val group = getItem(position)
        holder.binding.setPlanName(group.name)
        holder.binding.setPlanGroup(group)
        holder.binding.executePendingBindings()
    }
}

/** Groups are the same item when their ids match; any change of content redraws the row. */
internal object PlanGroupDiff : DiffUtil.ItemCallback<PlanGroup>() {
    override fun areItemsTheSame(oldItem: PlanGroup, newItem: PlanGroup) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: PlanGroup, newItem: PlanGroup) = oldItem == newItem
}
