/*
 * Shows a filterable list of documents and folders whose rows can be opened or selected. setItems
 * fills allItems, the search source, and filteredItems, the rows on screen; getFilter rebuilds
 * filteredItems from allItems by name. In normal mode a long press starts selecting, after which
 * taps toggle items instead of opening them. toggleSelection keeps selectedCount and each item's
 * isSelected in step and reports both to the listener. isSingleChoice disables selection, and
 * isMultiSelect makes taps open items in select mode.
 */
package app.ui.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearIconCardBinding
import com.squareup.picasso.Picasso
import model.DriveItem
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import java.util.Locale

class SelectableDocumentAdapter(val context: Context) : RecyclerView.Adapter<SelectableDocumentAdapter.DocumentViewHolder>(), Filterable {

    /**
     * This is the unfiltered source, and performFiltering reads only this list. The setter is
     * private, but setItems fills the list in place.
     */
    var allItems: ArrayList<DriveItem> = ArrayList<DriveItem>()
        private set
    var filteredItems: ArrayList<DriveItem> = ArrayList<DriveItem>()
    var isSingleChoice = false
        private set
    var isReadOnly = false
        private set

    private var selectedCount = 0
    /**
     * The first toggleSelection turns this on, and no code in this adapter turns it off, so a
     * caller must reset it before taps open items again.
     */
    var isSelecting = false
    var isMultiSelect = false

    //set Items
    fun setItems(data: ArrayList<DriveItem>, isSingleChoice: Boolean, readOnly: Boolean) {
        // Both lists are cleared and refilled rather than replaced, so later edits to the caller's
        // list do not reach the adapter. Both share the same DriveItem objects and therefore the
        // same isSelected. No notify call is made here.
        allItems.clear()
        filteredItems.clear()
        filteredItems.addAll(data)
        allItems.addAll(data)
        this.isSingleChoice = isSingleChoice
        isReadOnly = readOnly
    }

    fun setSelectedCount(count: Int) {
        selectedCount = count
    }

    inner class DocumentViewHolder(private val binding: LinearIconCardBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(data: DriveItem, position: Int) {
            binding.centerIcon.setOnClickListener {listener?.onItemOpened(data, false)
            }

            binding.detailsText.setText(data.name ?: "")

            // Center icon visibility is settled in three steps, each overriding the last:
            // isCheckHidden, then isLocked in single choice, then isSelected below. For example, a
            // hidden-check, unlocked item in single choice ends up visible.
            if (data.isCheckHidden) {
                binding.centerIcon.setVisibility(View.INVISIBLE)
            } else {
                binding.centerIcon.setVisibility(View.VISIBLE)
            }
            //gone unselctable
            if (isSingleChoice) {
                if (data.isLocked) {
                    binding.centerIcon.setVisibility(View.INVISIBLE)
                } else {
                    binding.centerIcon.setVisibility(View.VISIBLE)
                }
            }
            // Folders use lockedIconRes and lockedBadgeRes. A badge value of -1 means no
            // badge for both documents and folders.
            if (!data.isFolder) {
                // Type 1 documents load an image through Picasso from AppConfig.authKey followed
                // by path. Other types show their defaultIconRes.
                if (data.type == 1) {
                    Picasso.get().load(AppConfig.authKey + data.path).into(binding.leftIcon)
                } else {
                    binding.leftIcon.setImageDrawable(ContextCompat.getDrawable(context, data.defaultIconRes))
                }

                if (isSingleChoice && isReadOnly) {
                    binding.rightIcon.setVisibility(View.GONE)
                } else {
                    if (data.badgeIconRes != -1) {
                        binding.rightIcon.setVisibility(View.VISIBLE)
                        binding.rightIcon.setImageDrawable(ContextCompat.getDrawable(context, data.badgeIconRes))
                    } else binding.rightIcon.setVisibility(View.GONE)
                }
            } else {
                binding.leftIcon.setImageDrawable(ContextCompat.getDrawable(context, data.lockedIconRes))
                if (isSingleChoice && isReadOnly) {
                    binding.rightIcon.setVisibility(View.GONE)
                } else {
                    if (data.lockedBadgeRes != -1) {
                        binding.rightIcon.setVisibility(View.VISIBLE)
                        binding.rightIcon.setImageDrawable(ContextCompat.getDrawable(context, data.lockedBadgeRes))
                    } else binding.rightIcon.setVisibility(View.GONE)
                }
            }

            if (isMultiSelect) {
                binding.detailsLayout.setOnClickListener { v ->listener!!.onItemOpened(data, true) }
            } else {
                // Returning true consumes the press even when it is ignored, so no click follows
                // it. Hidden-check items and single-choice lists never start selecting.
                binding.detailsLayout.setOnLongClickListener { v ->
                    if (data.isCheckHidden || isSingleChoice) return@setOnLongClickListener true
                    toggleSelection(data, position)
                    true
                }
                binding.detailsLayout.setOnClickListener(View.OnClickListener
                {
                    // Once selecting has started, taps toggle instead of opening, and items that
                    // cannot be selected ignore taps altogether.
                    if (isSelecting) {
                        if (data.isCheckHidden || isSingleChoice) return@OnClickListener
                        toggleSelection(data, position)
                    } else {
                        listener!!.onItemOpened(data, true)
                    }
                })
            }

            // This runs last, so a selected row hides the center icon whatever the earlier steps
            // chose. The else branch resets only the background.
            if (data.isSelected) {
                binding.container.setBackgroundResource(R.drawable.item_background_selected)
                binding.centerIcon.setVisibility(View.INVISIBLE)
            } else {
                binding.container.setBackgroundResource(R.drawable.item_background)
            }
        }
    }

    /**
     * The count changes before the callback, so the listener gets the new total: a count of 2
     * becomes 3 in onItemSelected or 1 in onItemDeselected. notifyItemChanged rebinds the row at
     * the position captured at bind time.
     */
    fun toggleSelection(data: DriveItem, position: Int) {
        isSelecting = true
        if (data.isSelected) {
            selectedCount--
            data.isSelected = false
            listener?.onItemDeselected(selectedCount, data)
        } else {
            selectedCount++
            data.isSelected = true
            listener?.onItemSelected(selectedCount, data)
        }
        notifyItemChanged(position)
    }

    // Listener & Callback
    interface OnDocumentActionListener {
        fun onItemSelected(count: Int, item: DriveItem)

        fun onItemDeselected(count: Int, item: DriveItem)

        fun onItemOpened(item: DriveItem, selectMode: Boolean)
    }

    /**
     * This is set only through setOnDocumentActionListener. The detailsLayout taps dereference it
     * with !!, so it must be set before those rows are tapped. The center icon reaches it with ?.
     */
    var listener: OnDocumentActionListener? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): DocumentViewHolder {
        val binding = LinearIconCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val data = filteredItems.get(position)
        holder.bind(data, position)
    }

    fun setOnDocumentActionListener(listener: OnDocumentActionListener) {
        this.listener = listener
    }

    //Filter
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Lowercases the query and each name with the default locale and keeps the names that
             * contain it, so "rep" matches "Q1 Report.pdf". An empty query returns every item; any
             * other query needs every name to be non-null because of the !!.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString: String = charSequence.toString()
                val query = charString.lowercase(Locale.getDefault())

                val results = ArrayList<DriveItem>()

                if (query.isEmpty()) {
                    results.addAll(allItems)
                } else {
                    for (item in allItems) {
                        if (query.isNotEmpty()) {
                            if (item.name!!.lowercase(Locale.getDefault()).contains(query)) {
                                results.add(item)
                            }
                        }
                    }
                }

                val filterResults = FilterResults()
                filterResults.values = results
                return filterResults
            }
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The results hold the new list that performFiltering built, so this swaps it
                // into filteredItems before refreshing.
                filteredItems = filterResults.values as ArrayList<DriveItem>
                // Redraws every row, since filtering can change both the count and which item sits
                // at each position.
                notifyDataSetChanged()
            }
        }
    }
}
