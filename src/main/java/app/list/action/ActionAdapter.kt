/*
 * Binds a list of InterestEditModel rows into dual_image_right_left_body items, each with a title,
 * a subtitle and two tappable images, and reports taps to one ActionClickListener.
 * onCreateViewHolder inflates the binding, and onBindViewHolder looks up the row by position and
 * calls bind. bind sets the texts and attaches handlers that send code 1 for the right image and 2
 * for the left.
 */
package app.list.action

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.DualImageBinding
import app.interest.InterestEditModel
import java.util.ArrayList

class ActionAdapter(private val context: Context, private var data: ArrayList<InterestEditModel>) : RecyclerView.Adapter<ActionAdapter.ActionViewHolder>() {

    /**
     * Null until setItemClickListener is called; both click handlers check it first, so taps
     * before then are ignored.
     */
    private var itemClickListener: ActionClickListener? = null

    fun setItemClickListener(itemClickListener: ActionClickListener) {
        this.itemClickListener = itemClickListener
    }

    interface ActionClickListener {
        fun onItemAction(view: View, position: Int, action: Int)
    }

    inner class ActionViewHolder(private val binding: DualImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: InterestEditModel, position: Int) {

            // The lambda captures the position given to bind, so the listener receives the index
            // from this holder's last bind, not a fresh lookup at tap time.
            binding.rightImage.setOnClickListener { view ->
                onFirstActionClick(this@ActionAdapter, this@ActionViewHolder, position, view)
            }

            binding.leftImage.setOnClickListener { view ->
                onSecondActionClick(this@ActionAdapter, this@ActionViewHolder, position, view)
            }

            binding.subtitleText.text = data.interest
            binding.titleText.text = data.interesttypename
        }

        private fun onFirstActionClick(view: ActionAdapter, holder: ActionViewHolder, position: Int, it: View) {
            if (null != view.itemClickListener) {
                // The holder's root view is passed rather than the tapped image, so receivers tell
                // the two images apart only by the action code.
                view.itemClickListener!!.onItemAction(holder.itemView, position, 1)
            }
        }

        private fun onSecondActionClick(view: ActionAdapter, holder: ActionViewHolder, position: Int, it: View) {
            if (null != view.itemClickListener) {
                view.itemClickListener!!.onItemAction(holder.itemView, position, 2)
            }
        }
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val data: InterestEditModel = data.get(position)
        holder.bind(data, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.dual_image_right_left_body,
                parent,
                false) as DualImageBinding

        return ActionViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
