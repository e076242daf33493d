/*
 * Binds a list of medical history entries to rows that show the condition and a month-year date
 * range, plus an options image that opens an edit/delete popup. The view holder fills each row and
 * wires that image to showPopupMenu. showPopupMenu reports the chosen menu entry to the registered
 * HistoryItemClickListener with the row position and an action code. A listener must be set
 * through setListener before menu choices reach anyone, because with none set the choices are
 * ignored.
 */
package app.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.TwoImageBinding
import app.medical.model.MedicalModel
import app.text.AppUtils

class HistoryAdapter(val context: Context, private var items: ArrayList<MedicalModel>) :
    RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {
    var listener: HistoryItemClickListener? = null
        private set

    inner class HistoryViewHolder(private val binding: TwoImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The position is captured into the click handler at bind time and passed unchanged to the
         * listener.
         */
        fun bind(data: MedicalModel, position: Int) {
            binding.imageFirst.setOnClickListener {
                showPopupMenu(it, position, this@HistoryViewHolder, binding.imageFirst)
            }
            binding.textFirst.text = data.condition
            // A start date of "-" leaves the start empty. A null, empty or "-" end date shows
            // Present, so a start of "-" with a null end gives the text " to Present".
            var startDate: String = ""
            if (data.conditionstartdate != "-") {
                startDate = AppUtils.formatMonthYear(data.conditionstartdate!!) + ""
            }
            var endDate = "Present"
            if (!data.conditionenddate.isNullOrEmpty() && data.conditionenddate != "-") {
                endDate = AppUtils.formatMonthYear(data.conditionenddate) + ""
            }
            binding.textSecond.text = "$startDate to $endDate"

            // Rows whose isViewOnly text contains 1 hide the options image, so no edit or delete
            // can be started from them.
            if (data.isViewOnly!!.contains("1")) {
                binding.imageFirst.visibility = View.GONE
            } else {
                binding.imageFirst.visibility = View.VISIBLE
            }
        }

    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    private fun showPopupMenu(it: View, position: Int, holder: HistoryViewHolder, anchor: View) {
        val popupMenu = PopupMenu(context, anchor)
        popupMenu.inflate(R.menu.popup_menu_list)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_edit -> {
                    // Edit is reported with action code 2 and delete below with code 1, together
                    // with the row's view and bound position.
                    listener?.onItemAction(
                        holder.itemView,
                        position,
                        2
                    )
                }

                R.id.menu_delete -> {
                    listener?.onItemAction(
                        holder.itemView,
                        position,
                        1
                    )
                }
            }
            // Returning false reports the menu click as not consumed by this handler.
            false
        }
        popupMenu.show()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = DataBindingUtil.inflate<TwoImageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.lsv_medical,
            parent,
            false
        )
        return HistoryViewHolder(binding)

    }

    fun setListener(itemClickListener: HistoryItemClickListener) {
        listener = itemClickListener
    }

    interface HistoryItemClickListener {
        fun onItemAction(view: View, position: Int, actionType: Int)

    }


    override fun getItemCount(): Int {
        return items.size
    }
}
