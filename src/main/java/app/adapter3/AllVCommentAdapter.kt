/*
 * Shows a fixed list of comment results in a RecyclerView, one data-bound row per item.
 * onCreateViewHolder inflates the row layout through data binding, onBindViewHolder hands the item
 * at that position to its holder, and the holder sets it as the binding's item variable. The list
 * is taken at construction and never replaced, so getItemCount always equals its size.
 */
package app.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import app.binding.AvatarItemBinding2
import app.question.AllCommentResultModel
import io.hrms.ixnodor.R

class AllVCommentAdapter(private val data: List<AllCommentResultModel>) :
    Adapter<AllVCommentAdapter.AllVCommentViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllVCommentViewHolder {
        val binding =
            DataBindingUtil.inflate<AvatarItemBinding2>(LayoutInflater.from(parent.context), R.layout.lsv_textual_res_and_comment, parent, false)
        return AllVCommentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: AllVCommentViewHolder, position: Int) {
        holder.bind(data[position])
    }



    inner class AllVCommentViewHolder(private val allVCommentDataBinding: AvatarItemBinding2) :
        RecyclerView.ViewHolder(allVCommentDataBinding.root) {

        fun bind(item: AllCommentResultModel) {
            allVCommentDataBinding.item = item
            // Applies the new item at once instead of on the next frame, so a recycled row does
            // not briefly show the values of the item it held before.
            allVCommentDataBinding.executePendingBindings()
        }
    }


}
