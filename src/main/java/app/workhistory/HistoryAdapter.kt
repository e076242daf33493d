/*
 * Binds education entries to list rows. The adapter keeps the list passed to its constructor and
 * creates a binding-backed holder for each row. The holder fills the text, icon, year range and
 * divider from one EducationEditModel. Clicks on a row go to the single optional
 * OnItemClickListener registered through setClickListener, and the listener receives neither the
 * item nor its position.
 */
package app.workhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHeaderBinding
import app.education.EducationEditModel
import io.hrms.ixnodor.R

/**
 * Adapter for RecyclerView rows built from EducationEditModel; each row uses the lsv_education
 * layout.
 */
class HistoryAdapter(  val context: Context,
                       items: List<EducationEditModel>) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {


    interface OnItemClickListener {
        fun onItemClick();
    }


    private var items: List<EducationEditModel> = items
    private var clickListener: OnItemClickListener? = null

    fun getClickListener(): OnItemClickListener? = clickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // The cast only succeeds when lsv_education is a data-binding layout that generates
        // ItemHeaderBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.lsv_education,
            parent,
            false
        ) as ItemHeaderBinding
        return HistoryViewHolder(binding)
    }

    override fun onBindViewHolder(binding: HistoryViewHolder, position: Int) {
        // The second argument is true only for the last row, and that flag is what hides the row's
        // divider.
        binding.bind(items.get(position),(position==items.size-1))
    }

    fun setClickListener(onItemClickListener: OnItemClickListener) {
        this.clickListener = onItemClickListener;
    }


    override fun getItemCount(): Int = items.size

    inner class HistoryViewHolder(private val binding: ItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: EducationEditModel,flag : Boolean) {
            // The handler is attached again on every bind, so a recycled holder reuses the same
            // behaviour. It reads clickListener at click time, so a listener set after binding
            // still fires.
            binding.rootLayout.setOnClickListener { v -> notifyClick(v) }

            binding.subtitleText.setText(data.educationGradeName);
            binding.detailText.setText(data.institutionName);
            // Keeps only the text before the first "-" in the part before "T", so a value such as
            // "2015-06-01T00:00:00" shows as "2015". A null fromDate throws here.
            var fromDate:String= data.fromDate!!.split("T")[0].split("-")[0]
            binding.iconImage.setImageDrawable(
                ContextCompat.getDrawable(
                context,
                    data.educationGradeImage
                )
            )
            // A toDate holding the text "null" counts as no end date and shows "to Present";
            // otherwise start 2015 and end 2019 produce "2015 to 2019".
            if(!data.toDate.equals("null")){
                var toDate:String= data.toDate!!.split("T")[0].split("-")[0]
            binding.titleText.setText(fromDate+" to "+ toDate)
            } else {
                binding.titleText.setText(fromDate + " to Present");
            }
            if(flag){
                binding.dividerView.setVisibility(View.GONE)
            } else {
                binding.dividerView.setVisibility(View.VISIBLE)
            }
        }

        /**
         * Clicks that arrive while no listener is set are dropped without effect.
         */
        private fun notifyClick(v: View) {
            if (clickListener != null) {
                clickListener!!.onItemClick()
            }
        }
    }
}
