/*
 * Shows a searchable RecyclerView of sub-categories mixed with category section headers.
 * replaceItems fills both the visible list items and the full pool allItems; the Filter then
 * narrows allItems by subcategoryname and swaps the result into items before a full refresh. Each
 * row picks a header or an item layout from isCategorydisplay, and a tap on an item hands its
 * model to the ItemSelectListener, which must be set before any tap.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconLabelBinding
import app.binding.RecyclerTextBinding
import app.category.model.NewSubCategoryModel
import io.hrms.ixnodor.R
import java.util.ArrayList
import java.util.Locale

class FilterableSubCategoryAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * The two view type codes returned by getItemViewType and compared in onCreateViewHolder.
     */
    private val viewTypeSection : Int = 1
    private val viewTypeItem : Int  = 2
    /**
     * The rows shown now. publishResults replaces this reference, so after a search it points to
     * the filtered list, not the list filled by replaceItems.
     */
    var items = ArrayList<NewSubCategoryModel>()

    override fun getFilter(): Filter {
        return object : Filter(){
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString().lowercase(Locale.getDefault())
                val filtered = ArrayList<NewSubCategoryModel>()
                // An empty query copies all of allItems back, headers included. Otherwise any row,
                // header or item, is kept only if its subcategoryname contains the query, so "tax"
                // keeps "Taxi".
                if (query.isEmpty()) {
                    filtered.addAll(allItems)
                } else {
                    for (pst in allItems) {
                        // Both sides are lowercased with the default locale before matching.
                        // Section headers are tested like items and need a non-null
                        // subcategoryname, or the !! throws.
                        if (!query.isEmpty() && pst.subcategoryname!!.lowercase(Locale.getDefault()).contains(query)) {
                            filtered.add(pst)
                        }

                    }
                }
                val filterResults = FilterResults()
                // values is a new list object, so publishResults replaces items with it on the
                // UI thread.
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The cast holds because performFiltering always stores an ArrayList of
                // NewSubCategoryModel in values.
                items = filterResults.values as ArrayList<NewSubCategoryModel>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The full unfiltered rows that every filter pass searches.
     */
    val allItems = ArrayList<NewSubCategoryModel>()

    interface ItemSelectListener {
        fun onItemSelected(item:NewSubCategoryModel)
    }

   /**
    * Being lateinit, a tap before setOnItemSelectListener throws
    * UninitializedPropertyAccessException.
    */
   private lateinit var onItemSelectListener:ItemSelectListener

    /**
     * items and allItems are both replaced, so the search pool holds only the latest rows.
     */
    fun replaceItems(newItems: ArrayList<NewSubCategoryModel>){
        items.clear()
        items.addAll(newItems)
        allItems.clear()
        allItems.addAll(newItems)
    }

    fun setOnItemSelectListener(onItemSelectListener: ItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Rows with isCategorydisplay true are headers (type 1), all others are items (type 2).
     */
    override fun getItemViewType(position: Int): Int {
        return if(items[position].isCategorydisplay){
            viewTypeSection
        }else{
            viewTypeItem
        }
    }

    /**
     * The holder cast uses the same isCategorydisplay test as getItemViewType, so the holder type
     * matches the one created for this row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(items[position].isCategorydisplay){
            val sectionHolder = holder as SectionHolder
            val item = items[position]
            sectionHolder.bindSection(item)
        }else{
            val itemHolder = holder as SubCategoryItemHolder
            val item = items[position]
            itemHolder.bindItem(item)
        }

    }

    /**
     * The second parameter carries the view type from getItemViewType; 1 builds a header from
     * recycler_text, any other value an icon item from lsv_subcategory_item.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return if(position==viewTypeSection){
            val view = DataBindingUtil.inflate<RecyclerTextBinding>(LayoutInflater.from(viewGroup.context), R.layout.recycler_text, viewGroup, false)
            SectionHolder(view)
        }else{
            val view = DataBindingUtil.inflate<IconLabelBinding>(LayoutInflater.from(viewGroup.context), R.layout.lsv_subcategory_item, viewGroup, false)
            SubCategoryItemHolder(view)
        }
    }



    inner class SectionHolder(private val binding: RecyclerTextBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bindSection(data: NewSubCategoryModel) {
            binding.tvMessage.setText(data.categoryname)
        }
    }

    inner class SubCategoryItemHolder(private val binding: IconLabelBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: NewSubCategoryModel) {
            // The listener captures the model bound now, so a tap reports the row's latest bound
            // model.
            binding.container.setOnClickListener{
                v -> onItemClick(this@FilterableSubCategoryAdapter,data,v)
            }
            binding.label.setText(data.subcategoryname)
            binding.icon.setImageResource(data.subCategoryIcon)
        }

        private fun onItemClick(adapter: FilterableSubCategoryAdapter, data: NewSubCategoryModel, view: View) {
            adapter.onItemSelectListener.onItemSelected(data)
        }
    }


}
