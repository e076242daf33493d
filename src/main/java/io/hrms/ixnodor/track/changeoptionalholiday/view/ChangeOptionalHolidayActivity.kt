/*
 * Shows the optional holidays for a plan and submits the user's changes to them. It is the
 * HolidayView passed to HolidayPresenter, so loading, progress, errors and success reach the
 * screen through the overridden callbacks here. The activity and HolidayAdapter share one list:
 * showHolidays refills it in place and notifies the adapter. On retry, buildRequestParams turns
 * each item's selection flags into add and delete id arrays. The date check in setupClickListeners
 * picks request type 1 or 2, stores it in requestType, and showSuccess later reads it to pick the
 * toast.
 */
package io.hrms.ixnodor.track.changeoptionalholiday.view

import android.widget.Toast
import app.holiday2.HolidayAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import model2.ApprovesModel
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import contract.HolidayView
import app.binding.ShimmerListBinding3
import io.hrms.ixnodor.R
import app.holiday.model2.HolidayListModel
import app.holiday.presenter.HolidayPresenter
import session.DetailState
import app.text.AppUtils

class ChangeOptionalHolidayActivity : AppCompatActivity(), HolidayView {

    private lateinit var presenter: HolidayPresenter
    private lateinit var adapter: HolidayAdapter
    /**
     * The adapter holds this same instance, so it must be filled in place and never reassigned.
     */
    private lateinit var arraylistOfHoliday: ArrayList<HolidayListModel>
    private lateinit var materialDialog: MaterialDialog
    private lateinit var doLogout: SessionManager
    private lateinit var holidayModels: ArrayList<ApprovesModel>
    /**
     * Appended to date-only strings so both sides of the expiry comparison parse as midnight of
     * their day.
     */
    private var timeSuffix: String = " 00:00:00"
    /**
     * Stays -1 until a submit; showSuccess reads it to pick the toast text.
     */
    private var requestType: Int = -1
    private lateinit var binding: ShimmerListBinding3
    private val viewModel: BeaconViewModel by lazy {
        androidx.lifecycle.ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    /**
     * Clearing and re-adding keeps the list object the adapter was built with; a new list would
     * leave the adapter showing stale rows.
     */
    override fun showHolidays(holidayList: ArrayList<HolidayListModel>) {
        arraylistOfHoliday.clear()
        arraylistOfHoliday.addAll(holidayList)

        if (arraylistOfHoliday.isEmpty()) {
            binding.titleView.visibility = View.GONE
        } else {
            binding.titleView.visibility = View.VISIBLE
        }
        adapter.notifyDataSetChanged()
    }

    override fun hideSubmitting() {
        materialDialog.dismiss()
    }
    /**
     * The dialog is created anew on each call; hideSubmitting before the first showSubmitting would
     * throw, since the field is lateinit.
     */
    override fun showSubmitting() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.resend)
            .content(R.string.please_wait)
            .progress(true, 0)
            .show()
    }
    /**
     * After the toast, error code "15" also logs the session out and redirects.
     */
    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        if (errorNumber == "15"){
            doLogout.logoutAndRedirect()
        }
    }

    override fun setInitData() {
        // The count in the title comes from DetailState.note; holidays are then requested with the
        // argument "2".
        binding.titleView.text = "You can select only ${DetailState.note} Optional Holiday"
        presenter.loadHolidays("2")
    }

    override fun showLoader() {
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun hideLoader() {
        binding.shimmerLayout.visibility = View.GONE
        binding.shimmerLayout.stopShimmer()
    }

    /**
     * Worked example: ids 5 (selected, by user), 7 (selected, not by user) and 9 (not selected, by
     * user) give addholidayids [5, 9] and deleteholidayids [7]. An item with neither flag is left
     * out. A null or non-numeric holidayId, category or recordKey throws while the params are
     * being built.
     */
    fun buildRequestParams(type: Int): JsonObject {
        val params = JsonObject().apply {
            addProperty("holidayyear", DetailState.category.toInt())
            addProperty("holidayplanid", DetailState.recordKey.toInt())
        }

        val addHolidayIds = JsonArray()
        val deleteHolidayIds = JsonArray()

        // Entries selected by the user are added; entries marked selected but not chosen by the user are removed
        arraylistOfHoliday.forEach { item ->
            if (item.isSelected) {
                if (item.isSelectedByUser) {
                    addHolidayIds.add(item.holidayId!!.toInt())
                } else {

                    deleteHolidayIds.add(item.holidayId!!.toInt())
                }
            } else {
                if (item.isSelectedByUser) {
                    addHolidayIds.add(item.holidayId!!.toInt())
                }
            }
        }

        params.add("addholidayids", addHolidayIds)
        params.add("deleteholidayids", deleteHolidayIds)
        // Only type 2 requests carry the sender, status and recipient fields. With Gson, adding
        // null stores a JSON null, so recipientjson is sent as an explicit null.
        if (type == 2) {
            params.addProperty("sendersourceid", "2".toInt())
            params.addProperty("requeststatusid", 1)
            params.add("recipientjson", null )
        }
        return params
    }

    /**
     * A retry with no selection (DetailState.count of 0) only shows a toast and sends nothing.
     */
    fun setupClickListeners() = with(binding) {
        retryButton.setOnClickListener {
            val selectedCount = DetailState.count
            if (selectedCount > 0) {
                val currentDate = AppUtils.getCurrentDate()
                // When position is positive and AppUtils.isSameMonth accepts description, the
                // deadline is description plus position days, for example description plus 3.
                // Otherwise the deadline is DetailState.reference as it stands.
                val expiryDateStr = if (DetailState.position > 0 && AppUtils.isSameMonth(
                        DetailState.description
                    )
                ) {
                    AppUtils.addDays(
                        DetailState.description,
                        DetailState.position
                    )
                } else {
                    DetailState.reference
                }
                val curMillis = AppUtils.parseDateToMillis(currentDate + timeSuffix)
                val expMillis = AppUtils.parseDateToMillis(expiryDateStr + timeSuffix)

                // Both values are midnight, so a submit made on the deadline day still counts as
                // on time. On time gives type 1; after the deadline gives type 2.
                if (curMillis <= expMillis) {
                    Log.d("expirydate", expiryDateStr)
                    requestType = 1
                    presenter.submitRequest(buildRequestParams(requestType), type = requestType)
                } else {
                    Log.d("eexpirydate", expiryDateStr)
                    requestType = 2
                    presenter.submitRequest(buildRequestParams(requestType), type = requestType)
                }
            } else {
                AppUtils.showToast(this@ChangeOptionalHolidayActivity, "Please select atleast 1 Optional holiday", Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * Every lateinit field used by showHolidays and setInitData is set before loadInitData runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShimmerListBinding3.inflate(layoutInflater)
        setContentView(binding.root)

        // The non-null assertion throws if the theme gives this activity no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        arraylistOfHoliday = ArrayList()
        holidayModels = ArrayList()
        presenter = HolidayPresenter(this)
        doLogout = SessionManager(this)

        // Setup RecyclerView
        adapter = HolidayAdapter(this, arraylistOfHoliday)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // Load initial data
        presenter.loadInitData()
        setupClickListeners()

       // The first use of viewModel creates it lazily through ViewModelProvider.
       viewModel.beacon("track", "optional-holiday-edit")
    }

    override fun showSuccess() {

        if (requestType == 1) {
            AppUtils.showToast(
                this,
                "Optional holiday save successfully",
                0
            )
        } else {
            AppUtils.showToast(
                this,
                "Optional holiday request sent successfully",
                0
            )
        }
        // The caller receives RESULT_OK with "isSave" set to true.
        val intent = Intent()
        intent.putExtra("isSave", true)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun showHolidayList() {
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Only hides the list; the holiday data in arraylistOfHoliday is kept.
     */
    override fun clearHolidays() {
        binding.recyclerView.visibility = View.GONE
    }

    override fun hideContent() {
        binding.contentTop.visibility = View.GONE
    }

    /**
     * Despite its name, this makes contentTop visible again, undoing hideContent.
     */
    override fun hideEmptyState() {
        binding.contentTop.visibility = View.VISIBLE
    }
}
