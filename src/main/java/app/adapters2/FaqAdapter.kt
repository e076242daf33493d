/*
 * Shows FAQ entries as rows that expand to reveal their content. Opening a row closes the row
 * opened before it, using a record of the last expanded row that all holders share. Each bind
 * resets the row to collapsed with the down arrow and installs a header click handler. Expanding
 * collapses the remembered row, records the new one and, if an Amplitude instance is set, tracks a
 * "faq-expanded" event with the question.
 */
package app.adapters2

import io.hrms.ixnodor.R
import com.amplitude.android.Amplitude
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExpandableItemBinding2
import helpdata.FaqItem
import net.cachapa.expandablelayout.ExpandableLayout

class FaqAdapter(private val context: Context,
                 private val data: ArrayList<FaqItem>) :
    RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    /**
     * Layout and arrow of the row most recently expanded. They live in the adapter rather than a
     * holder so collapseOthers can reach a row other than the clicked one. Both are null until the
     * first expand.
     */
    private var expandableLayout: ExpandableLayout? = null
    private var indicatorImage: ImageView? = null

    /**
     * Optional analytics client; while it is null, expanding a row tracks nothing.
     */
    var callback: Amplitude? = null

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = DataBindingUtil.inflate<ExpandableItemBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.lsv_jupiter_faq,
            parent,
            false
        )
        return FaqViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    inner class FaqViewHolder(private val lsvJupiterFaqBinding: ExpandableItemBinding2) :
        RecyclerView.ViewHolder(lsvJupiterFaqBinding.root) {

        fun bind(item: FaqItem) {
            lsvJupiterFaqBinding.setItem(item)
            // Holders are reused for other positions, so the expanded state and arrow are reset
            // here. Passing false for animation makes the reset instant.
            lsvJupiterFaqBinding.expandableLayout.setExpanded(false, false)
            lsvJupiterFaqBinding.arrowIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down))
            lsvJupiterFaqBinding.headerLayout.setOnClickListener {

                if (lsvJupiterFaqBinding.expandableLayout.isExpanded) {
                    lsvJupiterFaqBinding.expandableLayout.collapse()
                    lsvJupiterFaqBinding.arrowIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down))

                } else {
                    // Closes the previously expanded row before this one opens and becomes the
                    // remembered row.
                    collapseOthers()
                    lsvJupiterFaqBinding.expandableLayout.expand()
                    lsvJupiterFaqBinding.arrowIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_up))
                    expandableLayout = lsvJupiterFaqBinding.expandableLayout
                    indicatorImage = lsvJupiterFaqBinding.arrowIcon
                    callback?.let {
                        it.track("faq-expanded", mapOf("question" to item.question))
                    }
                }

            }
        }

        private fun collapseOthers() {
            expandableLayout?.collapse()
            indicatorImage?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down))
        }

    }
}
