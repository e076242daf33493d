/*
 * Shows a fixed list of preference entries in a RecyclerView, one data-bound row each.
 * onCreateViewHolder inflates the row layout, onBindViewHolder passes the item at that position to
 * the holder, and the holder sets it as the binding's user variable and applies it at once. The
 * adapter keeps no listener or selection state.
 */
package app.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.AvatarBinding2
import app.question.PreferenceModel
import io.hrms.ixnodor.R

class PreferencesAdapter(private val data : List<PreferenceModel>) : Adapter<PreferencesAdapter.PreferencesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferencesViewHolder {
        val binding =
            DataBindingUtil.inflate<AvatarBinding2>(LayoutInflater.from(parent.context), R.layout.lsv_preferences, parent, false)
        return PreferencesViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PreferencesViewHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class PreferencesViewHolder(private val preferencesDataBinding: AvatarBinding2) : ViewHolder(preferencesDataBinding.root) {

        fun bind(item: PreferenceModel) {
            preferencesDataBinding.user = item
            preferencesDataBinding.executePendingBindings()
        }
    }

}
