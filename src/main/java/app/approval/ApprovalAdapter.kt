/*
 * Binds each DataAssetsRequestListModel in a fixed list to a data-binding row, handing the binding
 * the row model and the shared ActionListener. The adapter then decides on its own which of the
 * two row icons to show, by scanning the JSON array in the row's button field for action ids. This
 * adapter only reads the list and never changes it.
 */
package app.approval

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.assets.request.DataAssetsRequestListModel
import app.binding.CommentCardBinding
import io.hrms.ixnodor.R
import org.json.JSONArray

class ApprovalAdapter(
    private val data: ArrayList<DataAssetsRequestListModel>,
    private val listener: ActionListener
                      ) : RecyclerView.Adapter<ApprovalAdapter.ApprovalViewHolder>() {

    /**
     * This adapter never calls these methods itself. It only passes the listener into the row
     * binding through setComment.
     */
    interface ActionListener {
        fun onItemSelected(data: DataAssetsRequestListModel)
        fun onItemAction(data: DataAssetsRequestListModel, status: Int)
    }

    inner class ApprovalViewHolder(private val lsvEmpAssetsRequestBinding: CommentCardBinding): RecyclerView.ViewHolder(lsvEmpAssetsRequestBinding.root) {

        /**
         * Runs on every bind, including for recycled holders, so each step must fully overwrite
         * whatever the previous row left on the views.
         */
        fun bind(data: DataAssetsRequestListModel) = with(lsvEmpAssetsRequestBinding) {
            setAuthor(data)
            setComment(listener)

            setActionVisibility(data.button, lsvEmpAssetsRequestBinding.icon, lsvEmpAssetsRequestBinding.badge)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ApprovalViewHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.lsv_emp_assets_request,
            parent,
            false
        )
    )

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ApprovalViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * Each array element must be a JSON object with an integer "actionid", or getJSONObject or
     * getInt throws JSONException and the bind fails. Example: [{"actionid":2},{"actionid":7}]
     * shows the approve icon, leaves the reject icon hidden and ignores 7.
     */
    private fun setActionVisibility(actions: JSONArray, iconApprove: ImageView,
                                    iconReject: ImageView) {
        if(actions.length() == 0) {
            iconApprove.visibility = View.GONE
            iconReject.visibility = View.GONE
        } else {
            // Both icons are hidden first so that a recycled row never keeps an icon from a row it
            // showed before. The loop then only turns icons on.
            iconApprove.visibility = View.GONE
            iconReject.visibility = View.GONE
            for(i in 0 until actions.length()) {
                val actionId = actions.getJSONObject(i).getInt("actionid")
                when(actionId){
                    2 -> iconApprove.visibility = View.VISIBLE
                    4 -> iconReject.visibility = View.VISIBLE
                 /*Approve - 2 , Reject - 4*/
                }
            }
        }
    }
}
