/*
 * Lists FieldItem entries in a RecyclerView as label and value pairs, with each row inflated from
 * lsv_view_custom_data and cast to TextPairBinding. The holder writes fieldName into secondText
 * and a display form of fieldValue into firstText.
 */
package adapter4

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextPairBinding
import app.text.AppUtils
import io.hrms.ixnodor.R
import model5.FieldItem

class DetailRecyclerAdapter(private val context: Context, private var data: ArrayList<FieldItem>) :
    RecyclerView.Adapter<DetailRecyclerAdapter.DetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val binding1 = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.lsv_view_custom_data,
            parent,
            false
        )
        // The cast throws ClassCastException if the layout's generated binding is not a
        // TextPairBinding.
        val binding = binding1 as TextPairBinding
        return DetailViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        data[position].let { holder.bind(it) }
    }

    inner class DetailViewHolder(private val binding: TextPairBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: FieldItem) {
            binding.secondText.text = data.fieldName
            // A null value, an empty value or the literal text "null" shows "-". When
            // inputValueTypeId is 3, the value goes through AppUtils.formatDateForDisplay; any
            // other type shows the raw string. Every branch sets firstText, so a recycled row
            // never keeps an earlier item's value.
            if (data.fieldValue != null && !data.fieldValue.equals("null") && !data.fieldValue.equals(
                    ""
                )
            ) if (data.inputValueTypeId == 3) binding.firstText.text =
                AppUtils.formatDateForDisplay(data.fieldValue!!) else binding.firstText.text =
                data.fieldValue else binding.firstText.text = "-"
        }
    }
}
