/*
 * Lists employee bank accounts as cards showing bank name, holder name and account number, with a
 * footer for the default account and a menu icon. onCreateViewHolder inflates each card,
 * onBindViewHolder passes the item and its position to the holder's bind, and bind attaches a
 * popup menu to the icon. Picking edit or delete in that menu reports the card view, the position
 * and an action id to the listener registered through setOnItemClickListener.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import app.binding.CardTextBinding
import employee.bank.EmpBankDetailsModel
import io.hrms.ixnodor.R

class BankAccountAdapter(
    val context: Context,
    private var items: ArrayList<EmpBankDetailsModel>
) : RecyclerView.Adapter<BankAccountAdapter.BankAccountViewHolder>() {

    /**
     * Null until setOnItemClickListener is called; menu choices made before then are dropped by
     * the safe calls in showPopupMenu.
     */
    var itemClickListener: OnItemClickListener? = null
        private set

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemAction(view: View, position: Int, actionId: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankAccountViewHolder {
        // The cast requires lsv_bank to generate CardTextBinding; any other binding class makes
        // the cast throw.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.lsv_bank,
            parent,
            false
        ) as CardTextBinding
        return BankAccountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BankAccountViewHolder, position: Int) {
        val item: EmpBankDetailsModel = items[position]
        holder.bind(item, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // ViewHolder
    inner class BankAccountViewHolder(private val binding: CardTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: EmpBankDetailsModel, position: Int) {

            // The click listener is replaced on every bind, so a recycled holder reports the
            // position it was most recently bound to.
            binding.iconImage.setOnClickListener { view -> showPopupMenu(itemView, position) }

            binding.detailText.text = "Bank Name: " + item.bankname
            binding.titleText.text = "Account Holder Name: " + item.accountholdername
            binding.subtitleText.text = "Account Number: " + item.accountnumber

            // Only the exact string "1" hides the menu icon; "0", "true" or any other value leaves
            // it visible.
            if (item.isViewOnly.equals("1")) {
                binding.iconImage.visibility = View.GONE
            } else {
                binding.iconImage.visibility = View.VISIBLE
            }

            // Only the exact string "true" shows the default footer; "1" or "True" keeps it
            // hidden.
            if (item.isdefault.equals("true")) {
                binding.footerText.visibility = View.VISIBLE
            } else {
                binding.footerText.visibility = View.GONE
            }
        }

        private fun showPopupMenu(view: View, position: Int) {
            val popupMenu = PopupMenu(context, binding.iconImage)
            popupMenu.inflate(R.menu.popup_menu)

            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // Action id 1 means edit and 2 means delete; the listener tells the two apart
                    // only by this number.
                    R.id.edit -> {
                        itemClickListener?.onItemAction(itemView, position, 1)
                    }
                    R.id.delete -> {
                        itemClickListener?.onItemAction(itemView, position, 2)
                    }
                }
                false
            }
            popupMenu.show()
        }

    }
}
