/*
 * Shows FenvaRixDataModel rows in a RecyclerView. Each row inflates lsv_request_recipient through
 * data binding as AvatarBinding5. The ViewHolder passes the item to setUser, then runs
 * executePendingBindings so the row is filled right away instead of on the next frame. The adapter
 * keeps a reference to the given list, so later changes to it need a notify call.
 */
package fenvarix

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AvatarBinding5
import io.hrms.ixnodor.R

class RecipientAdapter(private val context: Context,private val data: ArrayList<FenvaRixDataModel>):RecyclerView.Adapter<RecipientAdapter.ViewHolder>(){
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientAdapter.ViewHolder {
    val binding=DataBindingUtil.inflate<AvatarBinding5>(LayoutInflater.from(parent.context), R.layout.lsv_request_recipient,parent,false)
    return ViewHolder(binding)
  }

  override fun getItemCount(): Int {
    return data.size
  }

  override fun onBindViewHolder(holder: RecipientAdapter.ViewHolder, position: Int) {
    holder.bind(data[position])
  }
  inner class ViewHolder(private val lsvFenvaRixBinding:AvatarBinding5):RecyclerView.ViewHolder(lsvFenvaRixBinding.root){
    fun bind(item:FenvaRixDataModel){
      lsvFenvaRixBinding.setUser(item)
      lsvFenvaRixBinding.executePendingBindings()
    }
  }
}
