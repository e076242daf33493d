/*
 * Shows recipients as a checkbox list that a text search can narrow, and keeps each recipient's
 * ticked state on the model itself. allRecipients holds the full set and filteredRecipients holds
 * the rows on screen. Both lists are filled with the same objects, so a tick made during a search
 * is still there after the filter changes. getFilter builds a new filtered list and swaps it in,
 * and the list is then redrawn.
 */
package app.applyleave.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.CheckBoxBinding
import model2.RecipientModel
import java.util.Locale

class RecipientAdapter(private var context: Context)
    : RecyclerView.Adapter<RecipientAdapter.RecipientViewHolder>(), Filterable {

    /**
     * This is a var because publishResults replaces it with a new list instead of editing it.
     */
    var filteredRecipients = ArrayList<RecipientModel>()
    val allRecipients = ArrayList<RecipientModel>()

    //INTERFACE
    interface OnItemSelectedListener

    private var listener: OnItemSelectedListener? = null

    //FUNCTIONS
    fun setRecipients(arrayList: ArrayList<RecipientModel>) {
        // Both lists are cleared and refilled with the same model objects. No change notification
        // is sent here, so the rows update only on the next notify call.
        allRecipients.clear()
        filteredRecipients.clear()
        filteredRecipients.addAll(arrayList)
        allRecipients.addAll(arrayList)
    }

    fun setOnItemSelectedListener(onItemSelectedListener: OnItemSelectedListener) {
        listener = onItemSelectedListener
    }

    //VIEW HOLDER

    inner class RecipientViewHolder(private val binding: CheckBoxBinding) :
            RecyclerView.ViewHolder(binding.root) {

        ///FUNCTIONS
        fun bind(data: RecipientModel) {
            binding.checkBox.text = data.displayName
            binding.checkBox.isChecked = data.isSelected
            // The model's flag, not the checkbox, decides the new state. Writing the state back to
            // the model lets a recycled row show the right tick when it is bound again.
            binding.checkBox.setOnClickListener { _: View ->
                if (data.isSelected) {
                    binding.checkBox.isChecked = false
                    data.isSelected = false
                } else {
                    binding.checkBox.isChecked = true
                    data.isSelected = true
                }
                this@RecipientAdapter.notifyDataSetChanged()
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder {
        val binding: CheckBoxBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.lsv_recipient_item, parent, false)
        return RecipientViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecipientAdapter.RecipientViewHolder, position: Int) {
        holder.bind(filteredRecipients[position])
    }

    override fun getItemCount(): Int {
        return filteredRecipients.size
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            // Matching is a case-insensitive substring test in the default locale. For example,
            // the query "An" becomes "an", which keeps "Anita" and "Dan" and drops "Bob".
            val searchQuery = charSequence.toString().lowercase(Locale.getDefault())
            val results = ArrayList<RecipientModel>()
            if (searchQuery.isEmpty()) {
                // An empty query gives back every recipient.
                results.addAll(allRecipients)
            } else {
                for (searchItem in allRecipients) {
                    if (searchQuery.isNotEmpty()) {
                        // A recipient with a null displayName throws here once the query is not
                        // empty.
                        if (searchItem.displayName!!.lowercase(Locale.getDefault())
                                        .contains(searchQuery)) {
                            results.add(searchItem)
                        }
                    }
                }
            }
            val filterResults = FilterResults()
            filterResults.values = results
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // values is the new list performFiltering built, so filteredRecipients is swapped
            // here on the UI thread.
            filteredRecipients = filterResults.values as ArrayList<RecipientModel>
            this@RecipientAdapter.notifyDataSetChanged()
        }
    }

}
