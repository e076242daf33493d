/*
 * For each ExpenseDetail whose requestStatusId is not 4, shows the subcategory name, a nested
 * FieldAdapter list of its fields and a strip of Picasso-loaded thumbnails for its attachment
 * names. It also shows a checkbox when type is 1 and FormState.category is "8" or "9". Rows with
 * status 4 hide the name, list and thumbnail sections. Checkbox changes flip the item's isSelected
 * and move one selectedCount shared by all rows, which is reported through AttachmentListener.
 * Thumbnail taps report the attachment name.
 */
package app.workflow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import com.squareup.picasso.Picasso
import app.binding.CheckBoxListBinding
import expense.claim.ExpenseDetail
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import session.FormState

class AttachmentAdapter(
    val context: Context,
    private var data: ArrayList<ExpenseDetail>,
    val type: Int
) : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    /**
     * Both are overwritten on every bind of a row whose status is not 4, so they hold only the
     * latest bind's pool and adapter. Each nested list gets its own pool.
     */
    private lateinit var viewPool: RecycledViewPool
    private lateinit var fieldAdapter: FieldAdapter
    /**
     * Changed only by the checkbox handler below and never recomputed from the items. Example:
     * checking two rows gives 1 and then 2, and unchecking one gives 1.
     */
    var selectedCount = 0

    interface AttachmentListener {

        fun onSelectionChanged(data: ExpenseDetail, size: Int)
        fun onAttachmentClicked(url: String)
    }

    var listener: AttachmentListener? = null

    fun setOnItemClickListener(onItemClickListener: AttachmentListener) {
        listener = onItemClickListener
    }

    inner class AttachmentViewHolder(val binding: CheckBoxListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ExpenseDetail) = with(binding) {
            if (data.requestStatusId != 4) {
                layoutBottom.visibility = View.VISIBLE
                recyclerList.visibility = View.VISIBLE
                textEmpty.text = data.subcategoryName
                recyclerList.apply {

                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

                    viewPool = RecycledViewPool()

                    // data.fields!! throws NullPointerException when fields is null, so every row
                    // whose status is not 4 needs a field list.
                    fieldAdapter = FieldAdapter(this@AttachmentAdapter.context, data.fields!!)

                    recyclerList.adapter = fieldAdapter
                    recyclerList.setRecycledViewPool(viewPool)
                }

                if (data.attachment != null && data.attachment.isNotEmpty()) {
                    layoutTop.visibility = View.VISIBLE

                    // Adds one thumbnail per attachment name. Its URL is AppConfig.authKey
                    // followed by the name. Each is 180 x 180 px (15 * 12) with a 16 px left
                    // margin.
                    layoutTop.removeAllViews()
                    // The removeAllViews call above stops a recycled holder from adding these
                    // thumbnails after those of its previous row.
                    for (attachment in data.attachment) {
                        // Create a new ImageView
                        val imageView = ImageView(context)
                        imageView.setBackgroundResource(R.drawable.box_bg)
                        imageView.setPadding(4, 4, 4, 4)

                        // Set layout parameters for the ImageView
                        val params = LinearLayout.LayoutParams(15 * 12, 15 * 12)
                        params.setMargins(16, 0, 0, 0)

                        Picasso.get().load(AppConfig.authKey + attachment).into(imageView)

                        // Add the ImageView to the layout
                        layoutTop.addView(imageView, params)

                        imageView.setOnClickListener {
                            listener?.onAttachmentClicked(attachment)
                        }



                    }
                } else {
                    layoutTop.visibility = View.GONE
                }

                // FormState.category is read only at bind time, so a later change reaches a row
                // only when that row is bound again.
                if (type == 1) {
                    if (FormState.category == "9" || FormState.category == "8") {
                        checkBox.visibility = View.VISIBLE
                    } else {
                        checkBox.visibility = View.GONE
                    }
                } else {
                    checkBox.visibility = View.GONE
                }
            } else {
                layoutBottom.visibility = View.GONE
                recyclerList.visibility = View.GONE
                layoutTop.visibility = View.GONE
            }

            // Removing the old handler first keeps the isChecked assignment below from firing it.
            // Otherwise that assignment would change selectedCount and the previous row's
            // isSelected.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = data.isSelected
            // The listener is called before data.isSelected is updated, so inside
            // onSelectionChanged the item still holds its old flag while size is already the new
            // count.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (checkBox.isChecked) {
                    selectedCount++
                    listener?.onSelectionChanged(data, selectedCount)
                    data.isSelected = true
                } else {
                    selectedCount--
                    listener?.onSelectionChanged(data, selectedCount)
                    data.isSelected = false
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttachmentViewHolder {
        return AttachmentViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(
                    parent.context
                ), R.layout.lsv_expense_claim_request, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: AttachmentAdapter.AttachmentViewHolder, position: Int) {
        val data = this.data[position]
        holder.bind(data)
    }
}
