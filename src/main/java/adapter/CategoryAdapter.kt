package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearIconItemBinding
import app.category.model.DisplayClaimRequestModel
import io.hrms.ixnodor.R
import java.util.ArrayList

class CategoryAdapter(private val context: Context,
                      private var items: ArrayList<DisplayClaimRequestModel>) : RecyclerView.Adapter<CategoryAdapter.ItemHolder>() {


    private var itemClickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemAction(view: View, position: Int, actionType:Int)

    }


    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ItemHolder {
        val view = DataBindingUtil.inflate<LinearIconItemBinding>(LayoutInflater.from(viewGroup.context), R.layout.lsv_claim_request, viewGroup, false)
        return ItemHolder(view)
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItemClickListener(): ItemClickListener? {
        return itemClickListener
    }

    inner class ItemHolder(private val binding: LinearIconItemBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(data: DisplayClaimRequestModel, position: Int) {
            // A container tap is action 1 and a leftIcon tap is action 2. Both report the holder's
            // itemView, not the tapped child view. bindingAdapterPosition is read at tap time, so it is
            // the row's current index even after a row above it is removed.
            binding.container.setOnClickListener { v ->  onFirstClick(this@CategoryAdapter, this,bindingAdapterPosition,v)  }
            binding.leftIcon.setOnClickListener {v ->  onSecondClick(this@CategoryAdapter,this,bindingAdapterPosition,v) }

            // amount must be a non-null number string. A null value or empty text throws here.
            // Only a positive amount gets the rupee prefix, so "250" with "Taxi" shows
            // "₹ 250 Taxi", and "0" shows "Taxi".
            if(data.amount!!.toDouble()>0){
                binding.primaryText.text = "\u20b9 " + data.amount + " " + data.subcategoryname
            }else{
                binding.primaryText.text = data.subcategoryname
            }
            binding.secondaryText.text = data.merchantname
            // subCategoryIcon is used as a drawable resource id.
            binding.rightIcon.setImageResource(data.subCategoryIcon)

        }

        private fun onFirstClick(adapter: CategoryAdapter, holder: ItemHolder, position: Int, v: View) {
            // A listener must be set before any tap, or the !! throws.
            adapter.getItemClickListener()!!.onItemAction(holder.itemView,position,1)
        }
        private fun onSecondClick(adapter: CategoryAdapter, holder: ItemHolder,position: Int, v: View) {
            adapter.getItemClickListener()!!.onItemAction(holder.itemView,position,2)
        }

    }

}
