/*
 * Shows vote results in a RecyclerView with rows inflated through data binding. setItems loads the
 * items and a selected index together by replacing the contents of the adapter's own list. Each
 * bound row receives its own item plus that one shared selected index. setItems does not notify
 * the adapter, so the caller must trigger a refresh after calling it.
 */
package app.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CircleAvatarBinding
import app.question.AllVoteResultModel
import io.hrms.ixnodor.R
import java.util.ArrayList

class AllVotesAdapter() : RecyclerView.Adapter<AllVotesAdapter.AllVotesViewHolder>() {

    /**
     * Stays -1 until setItems is first called. Every row gets this same value as its position
     * variable, not its own adapter position.
     */
    var selectedIndex: Int = -1
        private set
    private var items: ArrayList<AllVoteResultModel> = ArrayList()

    override fun onBindViewHolder(holder: AllVotesViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllVotesViewHolder {
        val binding =
            DataBindingUtil.inflate<CircleAvatarBinding>(LayoutInflater.from(parent.context), R.layout.lsv_all_vote, parent, false)
        return AllVotesViewHolder(binding)
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to arrayList are not seen
     * here.
     */
    fun setItems(arrayList: ArrayList<AllVoteResultModel>, selectedIndex: Int) {
        this.items.clear()
        this.items.addAll(arrayList)
        this.selectedIndex = selectedIndex
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class AllVotesViewHolder(private val allVotesDataBinding: CircleAvatarBinding) :
        RecyclerView.ViewHolder(allVotesDataBinding.root) {

        fun bind(item: AllVoteResultModel) {
            allVotesDataBinding.viewModel = item
            allVotesDataBinding.position = selectedIndex
            allVotesDataBinding.executePendingBindings()
        }
    }
}
