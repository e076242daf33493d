/*
 * Lists ViewLogsResult2 entries. Each row gets the entry as logsResult and, as adapter, a nested
 * ReviewItemAdapter over that entry's log. Every nested adapter gets the same listener, with
 * showAmount set to false.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListBinding2
import payroll2.ViewLogsResult2

class FbpViewLogsAdapter(private val data: List<ViewLogsResult2>, private val listener: ReviewItemAdapter.ItemClickListener): RecyclerView.Adapter<FbpViewLogsAdapter.FbpViewLogsHolder>() {


    /**
     * A nested class, so the sub-adapter is passed into bind rather than read from the outer
     * adapter.
     */
    class FbpViewLogsHolder(private val fbpViewLogsDataBinding: ListBinding2): RecyclerView.ViewHolder(fbpViewLogsDataBinding.root) {
        fun bind(item: ViewLogsResult2, subFBPLogsAdapter: ReviewItemAdapter){
            fbpViewLogsDataBinding.logsResult = item
            fbpViewLogsDataBinding.adapter = subFBPLogsAdapter
            fbpViewLogsDataBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FbpViewLogsHolder {
        return FbpViewLogsHolder(DataBindingUtil.inflate<ListBinding2>(LayoutInflater.from(parent.context), R.layout.lsv_fbp_logs, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: FbpViewLogsHolder, position: Int) {
        // A null from getLog() yields an empty list. A fresh nested adapter is built on every
        // bind.
        val logList = data[position].getLog() ?: arrayListOf()
        holder.bind(data[position], subFBPLogsAdapter = ReviewItemAdapter(logList, listener, false))
    }
}
