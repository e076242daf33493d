/*
 * Shows a list of AssetsDetailsModel entries, each row inflated from lsv_assets_main and bound
 * through data binding. Each row holds a nested RecyclerView, and bind fills it with an
 * AssetAttributeAdapter over that asset's attributes, so this adapter drives one inner adapter per
 * bound position.
 */
package app.assets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AssetInfoBinding as LsvAssetsMainBinding
import io.hrms.ixnodor.R

class AssetsListAdapter(private val context: Context,
                        private val data: ArrayList<AssetsDetailsModel>) : RecyclerView.Adapter<AssetsListAdapter.AssetsListViewHolder>() {



    override fun onBindViewHolder(holder: AssetsListViewHolder, position: Int) {

        holder.bind(data[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetsListViewHolder {


        val binding = DataBindingUtil.inflate<LsvAssetsMainBinding>(LayoutInflater.from(parent.context), R.layout.lsv_assets_main, parent, false)

        return AssetsListViewHolder(binding)
    }

    override fun getItemCount() = data.size

    inner class AssetsListViewHolder(private val lsvAssetsMainBinding: LsvAssetsMainBinding) : RecyclerView.ViewHolder(lsvAssetsMainBinding.root) {

        fun bind(item: AssetsDetailsModel) {

            // A new adapter and layout manager are made on every bind, so a recycled row shows
            // only the new asset's attributes.
            val adapter = AssetAttributeAdapter(item.assetsAttributes)
            lsvAssetsMainBinding.recyclerView.adapter = adapter
            // Uses the context given to this adapter, not the parent view's.
            val manager = LinearLayoutManager(context)
            lsvAssetsMainBinding.recyclerView.layoutManager = manager
            lsvAssetsMainBinding.item = item
            // Flushes the binding now so the row is correct before it is drawn.
            lsvAssetsMainBinding.executePendingBindings()
        }
    }
}
