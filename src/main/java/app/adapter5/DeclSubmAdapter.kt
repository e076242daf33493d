/*
 * Lists ViewLogsResult entries, each row showing its entry with a nested ReviewItemAdapter built
 * from that entry's log. The listener and showAmount flag pass unchanged to every nested adapter.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerPanelBinding
import payroll2.ViewLogsResult

class DeclSubmAdapter(private val data: List<ViewLogsResult>, private val listener: ReviewItemAdapter.ItemClickListener, private val showAmount: Boolean): RecyclerView.Adapter<DeclSubmAdapter.DeclSubmHolder>() {

    /**
     * Nested, not inner, so it holds no reference to the outer adapter; the sub-adapter arrives
     * through bind instead.
     */
    class DeclSubmHolder(private val itDeclSubmViewLogsDataBinding: RecyclerPanelBinding): RecyclerView.ViewHolder(itDeclSubmViewLogsDataBinding.root) {
        fun bind(item: ViewLogsResult, subFBPLogsAdapter: ReviewItemAdapter){
            itDeclSubmViewLogsDataBinding.item = item
            itDeclSubmViewLogsDataBinding.model = subFBPLogsAdapter
            // Applies the variables now rather than on the next frame, so a recycled row doesn't
            // keep showing the prior entry.
            itDeclSubmViewLogsDataBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeclSubmHolder {
        return DeclSubmHolder(DataBindingUtil.inflate<RecyclerPanelBinding>(LayoutInflater.from(parent.context), R.layout.lsv_it_decl_sub_view_logs, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: DeclSubmHolder, position: Int) {
        // A null log becomes an empty list. Each bind, rebinds of the same position included,
        // builds a fresh ReviewItemAdapter.
        val logList = data[position].log ?: arrayListOf()
        holder.bind(data[position], subFBPLogsAdapter = ReviewItemAdapter(logList, listener, showAmount))
    }
}
