/*
 * Shows features in a RecyclerView, each row with a name and an icon loaded from the drawable
 * resource id held in FeatureModel. A tap reports the adapter position to the listener set through
 * setOnItemClickListener. The receiver therefore has to index the same list to know which feature
 * was chosen.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconRowBinding2
import app.model3.FeatureModel
import io.hrms.ixnodor.R

class FeatureAdapter(val context: Context, private val featureList:ArrayList<FeatureModel>) : RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder>() {
    var itemClickListener: OnItemClickListener?=null
        private set
    inner class FeatureViewHolder(private val binding:IconRowBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(featureModel: FeatureModel,position: Int){
            binding.containerLayout.setOnClickListener{
                // The position is fixed when the row is bound; with no listener set, the tap is
                // ignored.
                itemClickListener?.onItemClick(position)
            }
            binding.labelText.text = featureModel.featureName
            // featureImage is resolved as a resource id against the adapter's context; an id that
            // names no drawable makes getDrawable throw Resources.NotFoundException.
            binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context,featureModel.featureImage ))
        }
    }

    interface OnItemClickListener{
        fun onItemClick(position: Int)
    }
    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.bind(featureList[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val  binding  = DataBindingUtil.inflate<IconRowBinding2>(LayoutInflater.from(parent.context), R.layout.lsv_feature,parent,false)
        return FeatureViewHolder(binding)
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        return featureList.size
    }

}
