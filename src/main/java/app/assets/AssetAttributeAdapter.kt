/*
 * Shows a list of AssetsAttributesModel entries in a RecyclerView, one row per entry, each
 * inflated from lsv_assets and filled through data binding. onCreateViewHolder builds a row and
 * wraps its binding, and onBindViewHolder passes the entry at that position to the holder.
 */
package app.assets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding2 as LsvAssetsBinding
import io.hrms.ixnodor.R

class AssetAttributeAdapter(private val data: List<AssetsAttributesModel>) : RecyclerView.Adapter<AssetAttributeAdapter.AssetAttributeViewHolder>() {


    override fun onBindViewHolder(holder: AssetAttributeViewHolder, position: Int) {

        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetAttributeViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<LsvAssetsBinding>(LayoutInflater.from(parent.context), R.layout.lsv_assets, parent, false)

        return AssetAttributeViewHolder(binding)

    }

    override fun getItemCount() = data.size

    inner class AssetAttributeViewHolder(private val lsvAssetsBinding: LsvAssetsBinding) : RecyclerView.ViewHolder(lsvAssetsBinding.root) {

        fun bind(item: AssetsAttributesModel) {

            lsvAssetsBinding.item = item
            // Applies the item at once rather than on the next frame, so a recycled row never
            // shows the previous entry.
            lsvAssetsBinding.executePendingBindings()
        }
    }
}
