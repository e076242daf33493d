/*
 * Edits a list of HRA date ranges (DateRangeModel) and returns it along with the ids of removed
 * entries. loadExtras seeds the list from the intent. openNewDetails and the popup's edit action
 * both go through openDetails, which starts HRADetailsActivity. That result comes back to
 * detailLauncher, which appends, or to editLauncher, which replaces at a position. Removing an
 * entry records its id in removedIds unless the id is -1. returnLockedResult sends the list and
 * those ids back with RESULT_OK.
 */
package io.hrms.ixnodor.payroll.view.hradetails.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.HraDetailListBinding
import app.hrms.adapter.HraDetailsAdapter
import app.leave.model.DateRangeModel
import app.leave.model.HRAMonthsModel
import io.hrms.ixnodor.R
import io.hrms.ixnodor.payroll.view.hradetails.HRADetailsActivity
import app.text.AppUtils

class HRADetailListActivity : AppCompatActivity(), HraDetailsAdapter.HraItemClickListener {

    /**
     * This is the list the adapter shows and returnLockedResult sends back. Every position
     * argument indexes into it.
     */
    private val hraDetails: ArrayList<DateRangeModel> = ArrayList()
    /**
     * Rebuilt on each openDetails call. It holds the start and end dates of every entry except the
     * one being edited.
     */
    private val selectedMonths = ArrayList<HRAMonthsModel>()

    private val adapter = HraDetailsAdapter(hraDetails, this)

    /**
     * Holds comma-separated ids. For example, removing ids 7 and then 12 gives "7,12". It stays
     * empty when only entries with id -1 are removed.
     */
    private val removedIds = StringBuilder()

    private lateinit var binding: HraDetailListBinding

    /**
     * Receives the outcome of adding a new entry. Both launchers are registered as field
     * initialisers because the Activity Result API needs registration before the activity starts.
     * A non-OK result or a missing model leaves the list untouched.
     */
    private val detailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val model: DateRangeModel? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                            data.getParcelableExtra(
                                "HRADetailsModel",
                                DateRangeModel::class.java
                            )
                        } else {
                            data.getParcelableExtra<Parcelable>("HRADetailsModel") as? DateRangeModel
                        }
                    if (model != null) {
                        hraDetails.add(model)
                        // The model was appended, so its index is the last one.
                        adapter.notifyItemInserted(hraDetails.size - 1)
                    }
                }
            }
        }

    /**
     * Receives the outcome of editing an existing entry. The entry is replaced at the position
     * that openDetails sent out.
     */
    private val editLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // If the result carries no "position", this defaults to 0.
                    val position = data.getIntExtra("position", 0)
                    val model: DateRangeModel? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getParcelableExtra(
                                "HRADetailsModel",
                                DateRangeModel::class.java
                            )
                        } else {
                            data.getParcelableExtra<Parcelable>("HRADetailsModel") as? DateRangeModel
                        }
                    if (model != null) {
                        hraDetails[position] = model
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Reads a single model under "HRADetailsModel" and/or a list under "hraDetails". When both are
     * present, the single model goes first. The !! throws if a present extra cannot be read as the
     * expected type.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadExtras() {

        if (intent.hasExtra("HRADetailsModel")) {
            val model: DateRangeModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "HRADetailsModel",
                    DateRangeModel::class.java
                )
            } else {
                intent.getParcelableExtra<Parcelable>("HRADetailsModel") as? DateRangeModel
            }

            hraDetails.add(model!!)
            adapter.notifyItemInserted(hraDetails.size - 1)
        }
        if (intent.hasExtra("hraDetails")) {
            val models: ArrayList<DateRangeModel>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra("hraDetails", DateRangeModel::class.java)
            } else {
                intent.getParcelableArrayListExtra("hraDetails")
            }
            hraDetails.addAll(models!!)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * A null model means adding, and position is then -1. For example, with 3 entries and position
     * 1, selectedMonths gets entries 0 and 2. With position -1 no index matches, so all 3 are
     * included.
     */
    private fun openDetails(model: DateRangeModel?, position: Int) {
        selectedMonths.clear()
        var index = 0
        for (m in hraDetails) {
            if (index != position) {
                selectedMonths.add(HRAMonthsModel(m.startDate, m.endDate))
            }
            ++index
        }
        val intent = Intent(this@HRADetailListActivity, HRADetailsActivity::class.java)

        // The months list is omitted when nothing remains, for instance when editing the only
        // entry or adding to an empty list.
        if (selectedMonths.isNotEmpty()) {
            intent.putParcelableArrayListExtra("listHRAMonths", selectedMonths)
        }

        if (model != null) {
            intent.putExtra("HRADetailsModel", model)
            intent.putExtra("position", position)
        }

        // Edits and additions use separate launchers so their results are applied by replacing or
        // by appending.
        if (model != null) {
            editLauncher.launch(intent)
        } else {
            detailLauncher.launch(intent)
        }
    }

    /**
     * Applies the popup choice for one row. It always returns false.
     */
    private fun handleMenuItemClick(
        model: DateRangeModel,
        position: Int,
        item: MenuItem
    ): Boolean {
        when (item.itemId) {
            R.id.action_remove -> {
                // Entries whose id is -1 are removed from the list but not recorded in removedIds.
                if (model.id != -1) {
                    if (removedIds.isEmpty()) {
                        removedIds.append(model.id)
                    } else {
                        removedIds.append("," + model.id)
                    }
                }
                hraDetails.removeAt(position)
                adapter.notifyItemRemoved(position)
                // This rebinds the rows that moved up, counted as size minus position. For
                // example, removing position 1 of 4 leaves size 3, so rows 1 and 2 are rebound.
                adapter.notifyItemRangeChanged(position, hraDetails.size - position)
            }
            R.id.action_edit -> openDetails(model, position)
        }
        return false
    }

    /**
     * Starts adding an entry. Position -1 excludes no existing entry from the months sent to the
     * detail screen.
     */
    fun openNewDetails() {
        openDetails(null, -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_hradetail_list)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "HRA Details List"

        binding.model = adapter
        binding.activity = this
        binding.activity = this

        // This runs after binding.model has been set, so the adapter notifications reach an
        // adapter already handed to the layout.
        loadExtras()
    }

    /**
     * Shows a toast, then returns the full current list and the removed ids with RESULT_OK, and
     * closes the screen.
     */
    fun returnLockedResult() {

        AppUtils.showToast(
            this,
            "\uD83C\uDF32 HRA details are locked successfully. Please submit for review",
            0
        )

        val intent = Intent()
        intent.putParcelableArrayListExtra("hraDetails", hraDetails)
        // Sends null rather than an empty string when no stored entry was removed.
        intent.putExtra("removedIds", if (removedIds.isEmpty()) null else removedIds.toString())

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Opens a popup anchored to the tapped row. Its choice is applied with the model and position
     * captured at tap time.
     */
    override fun onHraItemClick(
        view: View,
        model: DateRangeModel,
        position: Int
    ) {
        val popup = PopupMenu(this, view)
        popup.inflate(R.menu.hra_item_click_menu)
        popup.setOnMenuItemClickListener { item: MenuItem ->
            handleMenuItemClick(
                model,
                position,
                item
            )
        }
        popup.show()
    }

}
