/*
 * Shows a list of AssetItem entries in a RecyclerView. Each row is inflated from
 * lsv_jupiter_assets through data binding, and binding a position hands that entry to the layout's
 * binding, whose expressions fill the views.
 */
package app.adapters2

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import helpdata.AssetItem

/**
 * The list is kept by reference, so a caller that changes it must call the adapter's notify
 * methods.
 */
class AssetsAdapter(private val data: ArrayList<AssetItem>) :
    RecyclerView.Adapter<AssetsAdapter.AssetViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetViewHolder {
        // Inflated with attachToRoot false because the RecyclerView attaches row views itself.
        val binding = DataBindingUtil.inflate<ItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.lsv_jupiter_assets,
            parent,
            false
        )
        return AssetViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: AssetViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    inner class AssetViewHolder(private val lsvAssetsBinding: ItemBinding) :
        RecyclerView.ViewHolder(lsvAssetsBinding.root){

        fun bind(item: AssetItem) {
            lsvAssetsBinding.setItem(item)
        }
    }
}
