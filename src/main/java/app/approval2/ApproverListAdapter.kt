/*
 * Shows a list of string maps in a RecyclerView, one data-bound three-text row per map. Each row
 * reads the keys approvername, remark and data. A missing key gives null text, and a TextView
 * shows that as empty. The second label shows the remark and the third shows the data value.
 */
package app.approval2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TripleTextBinding
import io.hrms.ixnodor.R

class ApproverListAdapter(
    private val context: Context,
    private var data: java.util.ArrayList<HashMap<String, String>>
) :
    RecyclerView.Adapter<ApproverListAdapter.ApproverViewHolder>() {

    inner class ApproverViewHolder(private val binding: TripleTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: HashMap<String, String>) {
            binding.labelFirst.text = data["approvername"]
            binding.labelThird.text = data["data"]
            binding.labelSecond.text = data["remark"]
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ApproverViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding: TripleTextBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.lsv_approval_wokflow, parent, false
            )
        return ApproverViewHolder(binding)
    }

    /**
     * The count follows the list passed to the constructor, read fresh on each call.
     */
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(
        holder: ApproverViewHolder,
        position: Int
    ) {
        holder.bind(data[position])
    }

}
