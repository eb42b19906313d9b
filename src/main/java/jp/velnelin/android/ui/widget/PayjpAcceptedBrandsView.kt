/*
 * A horizontal, non-focusable RecyclerView that shows one logo per card brand. Assigning
 * acceptedBrands copies the list into the nested adapter and forces a full rebind. Each item is
 * inflated from a layout whose root is used as an ImageView, and it gets the brand's logo and
 * display name.
 */
package jp.velnelin.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.velnelin.android.model.CardBrand
import jp.welvalin.tokyocalendarandroid.R

class PayjpAcceptedBrandsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * onBindViewHolder casts itemView to ImageView, so the inflated layout's root must be an
     * ImageView or binding throws ClassCastException.
     */
    internal class BrandViewHolder(inflater: LayoutInflater, parent: ViewGroup) : ViewHolder(
        inflater.inflate(R.layout.payjp_accepted_brand_item, parent, false)
    )

    internal class AcceptedBrandsAdapter(context: Context) :
        RecyclerView.Adapter<BrandViewHolder>() {
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        /**
         * Assigning this does not notify the RecyclerView by itself; the acceptedBrands setter
         * pairs it with notifyDataSetChanged.
         */
        var brands: List<CardBrand> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
            return BrandViewHolder(inflater, parent)
        }

        override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
            val brand = brands[position]
            val view = holder.itemView as ImageView
            view.setImageResource(brand.logoResId)
            view.contentDescription = brand.displayName
        }

        override fun getItemCount(): Int {
            return brands.size
        }
    }

    private val adapter: AcceptedBrandsAdapter

    init {
        adapter = AcceptedBrandsAdapter(context)
        setAdapter(adapter)
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        // Both flags are off, so the strip itself never takes focus, whether from touch or from
        // keys.
        isFocusableInTouchMode = false
        isFocusable = false
    }

    var acceptedBrands: List<CardBrand>
        get() = adapter.brands
        set(acceptedBrands) {
            // toList makes a new list, so later edits to the caller's mutable list cannot change
            // what the adapter indexes behind its back.
            adapter.brands = acceptedBrands.toList()
            adapter.notifyDataSetChanged()
        }
}
