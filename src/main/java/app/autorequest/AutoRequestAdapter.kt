/*
 * Shows auto-request cards in a RecyclerView and forwards taps on each card to an
 * ItemActionListener. setAllItems must be called first. It fills allItems, which is the unfiltered
 * source, and items, which is the list the adapter actually displays. The Filter rebuilds items
 * from allItems by matching employee names, so allItems is never touched by a search. Each model's
 * isSelected flag holds its selection, and selectedCount tracks how many models are selected and
 * is reported to the listener whenever an avatar tap changes it.
 */
package app.autorequest

import io.hrms.ixnodor.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileCardBinding
import app.model.request.AutoRequestListModel
import app.text.AppUtils
import com.squareup.picasso.Picasso
import org.json.JSONArray
import session.FormState
import java.util.Locale

class AutoRequestAdapter(val context: Context)
    :
    RecyclerView.Adapter<AutoRequestAdapter.AutoRequestHolder>(), Filterable {

    /**
     * Number of models with isSelected true. setAllItems seeds it, and only avatar taps change it
     * afterwards.
     */
    private var selectedCount = 0
    /**
     * Displayed rows. Publishing a filter result replaces this with a new list object, so an
     * outside reference to it goes stale.
     */
    var items = ArrayList<AutoRequestListModel>()
    var listener: ItemActionListener? = null
    /**
     * Unfiltered copy that every filter pass starts from. Only setAllItems changes its contents.
     */
    val allItems: ArrayList<AutoRequestListModel> = ArrayList()

    override fun onBindViewHolder(holder: AutoRequestHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoRequestHolder {
        val inflater = DataBindingUtil.inflate<ProfileCardBinding>(
            LayoutInflater.from(parent.context), R.layout.lsv_auto_request_list, parent, false
        )
        return AutoRequestHolder(inflater)
    }

    /**
     * Replaces both lists with the same models and recounts selections. For example, three models
     * with two already selected give selectedCount 2. No notify call is made here.
     */
    fun setAllItems(arrayList: ArrayList<AutoRequestListModel>) {
        allItems.clear()
        items.clear()
        items.addAll(arrayList)
        allItems.addAll(arrayList)
        selectedCount = arrayList.count { it.isSelected }
    }

    inner class AutoRequestHolder(private val binding: ProfileCardBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every listener is set again on each bind because holders are recycled, and each lambda
         * captures this row's model.
         */
        fun bind(data: AutoRequestListModel) {

            binding.layoutTop.setOnClickListener {
                listener?.onDetailsClicked(data)
            }

            binding.imageArrow.setOnClickListener {
                listener?.onActionClicked(data, 2)
            }

            binding.imageBadge.setOnClickListener {
                listener?.onActionClicked(data, 3)
            }

            binding.imageIcon.setOnClickListener {
                listener?.onActionClicked(data, 4)
            }

            binding.textCount.text = "Requested on ${data.reqAddedDate}"
            binding.textLabel.text = data.subRequestTypeName
            // Only the part of shiftdate before the first space is formatted, so a date followed
            // by a time keeps just the date.
            binding.textDate.text = AppUtils.formatDateForDisplay(data.requestedData.shiftdate.split(" ")[0])


            // requestTypeId 1 shows in and out times in the footer, and 2 shows the leave name in
            // the header. Any other value changes none of these views.
            if (data.requestTypeId.toInt() == 1) {
                binding.textPrice.text = "Attendance update auto request for ${data.employeeName}"
                binding.layoutHeader.visibility = View.GONE
                binding.layoutFooter.visibility = View.VISIBLE
                binding.layoutActions.visibility = View.VISIBLE
                binding.textTitle.text = data.requestedData.intime
                binding.textSubtitle.text = data.requestedData.outtime

            } else if (data.requestTypeId.toInt() == 2) {
                binding.textPrice.text = "Leave deduction update Auto Request for ${data.employeeName}"
                binding.layoutFooter.visibility = View.GONE
                binding.layoutActions.visibility = View.GONE
                binding.layoutHeader.visibility = View.VISIBLE
                // A leavename holding the text "null" is shown as a dash.
                if (data.requestedData.leavename!="null") {
                    binding.textStatus.text = data.requestedData.leavename
                }else{
                    binding.textStatus.text = "-"
                }
            }

            bindButtons(data.button,binding.imageArrow,binding.imageIcon)

            // An imagePath equal to the text "null" uses the bundled drawable instead of loading
            // through Picasso.
            if (data.imagePath != "null")
                Picasso.get().load(data.imagePath).into(binding.avatar)
            else
                binding.avatar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avi))

            // Selecting by tapping the avatar is only enabled for status 1 and categories 8 or 9
            if (data.requestStatusId.toInt() == 1 && (FormState.category == "9"||FormState.category =="8")) {

                // Toggles this model's selection, swaps the card colour and the avatar between the
                // selected and plain looks, and reports the new count. For example, selecting a
                // third row sends onCountIncreased(3). notifyDataSetChanged then rebinds every
                // row, so the icons follow the new state.
                binding.avatar.setOnClickListener {
                        if (data.isSelected) {
                            selectedCount--
                            data.isSelected = !data.isSelected
                            binding.card.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))

                            if (data.imagePath != "null")
                                Picasso.get().load(data.imagePath).into(binding.avatar)
                            else
                                binding.avatar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avi))
                            listener?.onCountDecreased(selectedCount)
                        } else {
                            selectedCount++
                            data.isSelected = !data.isSelected
                            binding.card.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))

                            binding.avatar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.verify))
                            listener?.onCountIncreased(selectedCount)
                        }
                        notifyDataSetChanged()
                }
            } else {
                // Clears a listener that a recycled holder may still carry from a selectable row.
                binding.avatar.setOnClickListener(null)
            }

            // This runs after the code above, so the selection look wins. Selected rows hide both
            // action icons whatever their buttons say, and unselected rows get their icons and
            // avatar restored.
            if (data.isSelected) {
                binding.card.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                binding.avatar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.verify))
                binding.imageArrow.visibility =View.GONE
                binding.imageIcon.visibility =View.GONE
            } else {
                binding.card.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
                bindButtons(data.button,binding.imageArrow,binding.imageIcon)
                if (data.imagePath != "null")
                    Picasso.get().load(data.imagePath).into(binding.avatar)
                else
                    binding.avatar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avi))
            }
        }
    }

    // Action id 2 shows the generate-and-approve button, action id 4 the discard button
    fun bindButtons(buttonJSONArray: JSONArray, imageViewGenerateAndApprove:ImageView, imageViewDiscard:ImageView){
        if (buttonJSONArray.length() == 0) {
            imageViewGenerateAndApprove.visibility = View.GONE
            imageViewDiscard.visibility = View.GONE
        }else{
            // Both icons start hidden, and each button object whose actionid is 2 or 4 turns its
            // icon on. Other ids change nothing, so [{actionid:3}] leaves both hidden.
            imageViewGenerateAndApprove.visibility = View.GONE
            imageViewDiscard.visibility = View.GONE
            for (i in 0..buttonJSONArray.length()-1){
                val jsonObject = buttonJSONArray.getJSONObject(i)

                if (jsonObject.getInt("actionid") == 2) {
                    imageViewGenerateAndApprove.visibility = View.VISIBLE
                }else if (jsonObject.getInt("actionid") == 4) {
                    imageViewDiscard.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                // Both sides are lowercased with the default locale, so matching ignores case. For
                // example, the query "AN" matches any name containing "an".
                val query = charSequence.toString().lowercase(Locale.getDefault())
                val filtered = ArrayList<AutoRequestListModel>()
                // An empty query restores every item from allItems.
                if (query.isEmpty())
                    filtered.addAll(allItems)
                else {
                    for (item in allItems) {
                        if (query.length != 0 && item.employeeName.lowercase(Locale.getDefault()).contains(query)) {
                            filtered.add(item)
                        }
                    }
                }
                val filterResults = Filter.FilterResults()
                // The results hold a new list, which publishing assigns to items.
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                // Swaps in the new list, so items and allItems are separate objects after any
                // filter.
                items = filterResults.values as ArrayList<AutoRequestListModel>
                notifyDataSetChanged()
            }
        }

    }

    /**
     * Implemented by the host screen. The action code tells which icon was tapped: 2 for the
     * arrow, 3 for the badge and 4 for the icon.
     */
    interface ItemActionListener {
        fun onCountIncreased(count: Int)
        fun onCountDecreased(count: Int)
        fun onActionClicked(item: AutoRequestListModel, action: Int)
        fun onDetailsClicked(item: AutoRequestListModel)
    }

}
