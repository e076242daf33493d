/*
 * Shows self-review entries, each with a data-bound row and a rating widget built in code.
 * setItems loads the entries, the listener and an editable flag together. Binding passes all three
 * into the layout, then fills the row's layoutProgress container with a RatingWidget built from
 * the entry's participants. The listener and the flag live on the adapter, so a change applies to
 * every row on its next bind. setItems does not notify the adapter.
 */
package app.adapter3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressItemBinding
import app.question.EmployeeReviewData
import io.hrms.ixnodor.R
import rating.RatingOption
import rating.RatingWidget
import java.util.ArrayList

class SelfReviewAdapter(private val context : Context) : RecyclerView.Adapter<SelfReviewAdapter.SelfReviewViewHolder>() {

    private var items: ArrayList<EmployeeReviewData> = ArrayList()
    /**
     * Null until setItems is first called, so rows bound before then get a null listener.
     */
    var selfReviewListener : OnSelfReviewActionListener? = null
        private set
    var editable = false
        private set

    override fun onBindViewHolder(holder: SelfReviewViewHolder, position: Int) {
        holder.bind(items[position], context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelfReviewViewHolder {
        val binding =
            DataBindingUtil.inflate<ProgressItemBinding>(LayoutInflater.from(parent.context), R.layout.lsv_self_review, parent, false)
        return SelfReviewViewHolder(binding)
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to arrayList are not seen
     * here.
     */
    fun setItems(arrayList : ArrayList<EmployeeReviewData>, listener: OnSelfReviewActionListener, editable: Boolean) {
        this.items.clear()
        this.items.addAll(arrayList)
        this.selfReviewListener = listener
        this.editable = editable
    }


    override fun getItemCount(): Int {
        return items.size
    }

    inner class SelfReviewViewHolder(private val selfReviewDataBinding: ProgressItemBinding) :
        RecyclerView.ViewHolder(selfReviewDataBinding.root) {

        /**
         * The context is the one given to the adapter's constructor, not the parent view's.
         */
        fun bind(item: EmployeeReviewData, context: Context) {
            selfReviewDataBinding.item = item
            selfReviewDataBinding.viewModel = selfReviewListener
            selfReviewDataBinding.selected = editable
            selfReviewDataBinding.executePendingBindings()

            // The widget gets the full count of the last participant
            var count = 0
            val ratingItems = ArrayList<RatingOption>().apply {
                item.participant?.forEach {
                    // Overwritten on each pass: fullCount "3" then "5" leaves 5, a null fullCount
                    // counts as "0", and an empty or null participant list leaves 0. A non-numeric
                    // value makes toInt throw NumberFormatException, which nothing in this method
                    // catches.
                    count = (it.fullCount ?: "0").toInt()
                    add(
                        RatingOption(
                            it.imagePath ?: "",
                            it.employeeID.toString()
                        )
                    )
                }
            }
            // Clears whatever an earlier bind of this recycled row left in the container before a
            // new widget renders into it.
            selfReviewDataBinding.layoutProgress.removeAllViews()
            val widget = RatingWidget(context, ratingItems, selfReviewDataBinding.layoutProgress, count)
            widget.render()
        }
    }


}
