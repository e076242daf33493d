/*
 * Shows directory entries in a RecyclerView and filters them by a typed query. fullList holds
 * every entry and filteredList holds what is on screen. addItems and clearItems change both lists
 * without notifying, so the caller triggers the redraw. The filter builds a fresh list from
 * fullList, and publishResults swaps it in and redraws every row. Taps on a row or its parts go to
 * the ItemClickListener with a view id saying which part was tapped.
 */
package directory.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.contact.model.DirectoryModel
import com.squareup.picasso.Picasso
import app.binding.CircleCardBinding
import java.util.Locale

class DirectoryAdapter(private val context: Context) :
    RecyclerView.Adapter<DirectoryAdapter.DirectoryViewHolder>(), Filterable {

    private var itemClickListener: ItemClickListener? = null
    /**
     * Source for every filter pass; it is only changed by addItems and clearItems.
     */
    private var fullList = ArrayList<DirectoryModel>()
    /**
     * Bound to the rows; setFilteredList replaces the reference rather than copying into it.
     */
    private var filteredList = ArrayList<DirectoryModel>()

    /**
     * Appended items appear at once, even when a filter is active and they would not match it; the
     * next filter pass sorts them out.
     */
    fun addItems(arrayList: ArrayList<DirectoryModel>) {
        filteredList.addAll(arrayList)
        fullList.addAll(arrayList)
    }

    fun clearItems() {
        fullList.clear()
        filteredList.clear()
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int = filteredList.size

    override fun onBindViewHolder(holder: DirectoryViewHolder, position: Int) {
        val item = filteredList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirectoryViewHolder {
        // Inflates through data binding and casts the result to the binding class for this row
        // layout.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.lsv_directory_item, parent, false)
        return DirectoryViewHolder(binding as CircleCardBinding)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                // Lowercased with the default locale, as each field is below, so matching ignores
                // case.
                val data = charSequence.toString().lowercase(Locale.getDefault())
                // A new list is filled here and returned as the result.
                val resultList = ArrayList<DirectoryModel>()

                // An empty query restores every entry from fullList.
                if (data.isEmpty()) {
                    resultList.addAll(getFullList())
                } else {
                    // Each entry is added at most once, because the else-if chain stops at the
                    // first field that matches. Name, department, designation, mobile and employee
                    // code match on a substring. For example, "ann" matches the name "Joanne".
                    for (directory in getFullList()) {
                        if (data.isNotEmpty() && directory.fullName.lowercase(Locale.getDefault()).contains(data)) {
                            resultList.add(directory)
                        } else if (data.isNotEmpty() && directory.departmentName.lowercase(Locale.getDefault()).contains(data)) {
                            resultList.add(directory)
                        } else if (data.isNotEmpty() && directory.designationName.lowercase(Locale.getDefault()).contains(data)) {
                            resultList.add(directory)
                        } else if (data.isNotEmpty() && directory.emailId.lowercase(Locale.getDefault()) == data) {
                            resultList.add(directory)
                        } else if (data.isNotEmpty() && directory.primaryMobile.lowercase(Locale.getDefault()).contains(data)) {
                            resultList.add(directory)
                        } else if (data.isNotEmpty() && directory.employeeCode.lowercase(Locale.getDefault()).contains(data)) {
                            resultList.add(directory)
                        }
                    }
                }
                val filterResults = Filter.FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                // Runs on the main thread, replaces the displayed list and redraws all rows.
                setFilteredList(filterResults.values as ArrayList<DirectoryModel>)
                notifyDataSetChanged()
            }
        }
    }

    fun getFullList(): ArrayList<DirectoryModel> = fullList

    fun getFilteredList(): ArrayList<DirectoryModel> = filteredList

    fun setFilteredList(filteredList: ArrayList<DirectoryModel>) {
        this.filteredList = filteredList
    }

    fun getContext(): Context = context

    fun getItemClickListener(): ItemClickListener? = itemClickListener

    inner class DirectoryViewHolder(binding: CircleCardBinding) : RecyclerView.ViewHolder(binding.root) {

        private val itemBinding: CircleCardBinding = binding

        fun bind(data: DirectoryModel) {

            // Listeners are set again on every bind, so a recycled holder reports its current
            // entry. Taps report 0 for the row, R.id.badge for the badge, R.id.add_icon for the
            // avatar and R.id.img_circle for the image.
            itemBinding.root.setOnClickListener(View.OnClickListener {
                getItemClickListener()?.onItemClick(data, 0)
            })

            itemBinding.badge.setOnClickListener(View.OnClickListener {
                getItemClickListener()?.onItemClick(data, R.id.badge)
            })

            itemBinding.avatar.setOnClickListener(View.OnClickListener {
                getItemClickListener()?.onItemClick(data, R.id.add_icon)
            })

            itemBinding.image.setOnClickListener(View.OnClickListener {
                getItemClickListener()?.onItemClick(data, R.id.img_circle)
            })

            // Only the literal text "null" falls back to the default avatar. Any other value,
            // including an empty string, is passed to Picasso; the default avatar shows until it loads.
            if (data.imagePath != "null") {
                Picasso.get().load(data.imagePath).placeholder(R.drawable.default_avatar).into(itemBinding.avatar)
            } else {
                // Cancelling any pending Picasso load on the recycled avatar keeps an earlier
                // entry's photo from arriving after the default is set.
                Picasso.get().cancelRequest(itemBinding.avatar)
                itemBinding.avatar.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.default_avatar))
            }

            // The name goes in the subtitle view, and the designation fills the title view.
            itemBinding.subtitleText.text = data.fullName
            itemBinding.titleText.text = data.designationName
            itemBinding.detailText.text = data.employeeCode
        }
    }

    /**
     * A viewId of 0 means the row itself was tapped rather than one of its parts.
     */
    interface ItemClickListener {
        fun onItemClick(directory: DirectoryModel, viewId: Int)
    }
}
