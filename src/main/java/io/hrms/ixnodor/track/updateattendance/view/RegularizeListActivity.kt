/*
 * Keeps an in-memory list of attendance corrections, shows it in a RecyclerView, and submits the
 * whole list as one JSON request through AttendanceListPresenter. The list starts from the
 * launching intent. Child activities started for result then add or edit entries, and
 * onActivityResult writes what they return back into the list. Submitting first asks the presenter
 * whether the entries are unique, then loads approvers from the local database and builds the
 * payload. Outcomes come back through the AttendanceListView callbacks showLoading, hideLoading,
 * showSuccess and showError.
 */
package io.hrms.ixnodor.track.updateattendance.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.UpdateAttendanceAdapter
import app.approval2.SessionManager
import app.attendance5.AttendanceListPresenter
import app.binding.ScrollListBinding
import app.database.DatabaseHelper
import app.text.AppUtils
import attendanceview.AttendanceListView
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import attendancemodel.AttendanceRecord
import attendancemodel.UpdateAttendanceModel
import model2.ApprovesModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import session.FormState

class RegularizeListActivity : AppCompatActivity(), AttendanceListView {

    companion object {
        /**
         * Result code a child returns after editing an existing entry; RESULT_OK (-1) instead
         * means a new entry to append.
         */
        val RESULT_UPDATED = 1
    }

    /**
     * One request code serves both the edit launch and the add launch, so onActivityResult tells
     * them apart only by result code.
     */
    private val REQUEST_CODE_UPDATE = 1

    /**
     * The list passed to the adapter; every change to it in this file is followed by a notify call
     * on the adapter.
     */
    private lateinit var arrayListAttendance: ArrayList<UpdateAttendanceModel>
    /**
     * Set only when the launching intent carries "details"; the edit action forwards it, so it
     * must be initialised before any entry is opened for editing.
     */
    private lateinit var shiftDetails: AttendanceRecord

    private lateinit var updateAttendaceadapter: UpdateAttendanceAdapter

    private lateinit var materialDialog: MaterialDialog
    private lateinit var presenter: AttendanceListPresenter
    /**
     * Filled from the database at submit time, not at start, and read by buildRequestJson.
     */
    private lateinit var arrayListApprover: ArrayList<ApprovesModel>
    private lateinit var doLogout: SessionManager
    private lateinit var dbHelper: DatabaseHelper
    private lateinit var binding: ScrollListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScrollListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // initViews must run before setupListeners, because setupListeners attaches the item
        // listener to the adapter that initViews creates.
        initViews()

        setupListeners()
    }


    fun initViews() {

        arrayListAttendance = ArrayList()
        presenter = AttendanceListPresenter(this)
        doLogout = SessionManager(this)
        arrayListApprover = ArrayList()
        dbHelper = DatabaseHelper(this)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)

        binding.recyclerView.layoutManager = layoutManager
        // The adapter is created before loadDetailsFromIntent so that call can notify it.
        updateAttendaceadapter = UpdateAttendanceAdapter(this, arrayListAttendance)
        binding.recyclerView.adapter = updateAttendaceadapter

        loadDetailsFromIntent()

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {


        // An edit result replaces the entry at its returned position; an add result (RESULT_OK)
        // appends.
        if (requestCode == REQUEST_CODE_UPDATE && resultCode == RESULT_UPDATED) {

            // The position comes back because the edit launch put it in the intent; with the -1
            // default, the assignment below would throw IndexOutOfBoundsException if the extra
            // were absent.
            val position = data!!.getIntExtra("position", -1)

            // On Android 13 (TIRAMISU) and later the typed getParcelableExtra overload is used;
            // older releases use the untyped one.
            val details =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getParcelableExtra(
                    "details",
                    UpdateAttendanceModel::class.java
                )
                else data.getParcelableExtra<UpdateAttendanceModel>("details")

            arrayListAttendance[position] = details!!
            updateAttendaceadapter.notifyItemChanged(position)
        } else if (requestCode == REQUEST_CODE_UPDATE && resultCode == RESULT_OK) {

            val details =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data!!.getParcelableExtra(
                    "details",
                    UpdateAttendanceModel::class.java
                )
                else data!!.getParcelableExtra<UpdateAttendanceModel>("details")

            arrayListAttendance.add(details!!)
            // Only the new last row is notified; for example, a list of 2 becomes 3 and row index
            // 2 is inserted.
            updateAttendaceadapter.notifyItemInserted(arrayListAttendance.size - 1)
        }

        // Runs after every result, including cancelled ones, so the panels appear once the first
        // entry exists.
        updateVisibility()

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only reveals the list views and hides the bottom bar; nothing here hides them again, and
     * deleting the last entry finishes the activity in onDeleteConfirm instead.
     */
    fun updateVisibility() {
        if (arrayListAttendance.size != 0) {
            binding.let {
                it.scrollView.visibility = View.VISIBLE
                it.actionButton.visibility = View.VISIBLE
                it.infoPanel.visibility = View.VISIBLE
                it.bottomBar.visibility = View.GONE
            }

        }
    }

    fun setupListeners() {

        binding.infoPanel.setOnClickListener {
            openRegularize(
                this,
                it
            )
        }

        binding.actionButton.setOnClickListener {
            onSubmitClick(
                this,
                it
            )
        }

        updateAttendaceadapter.setOnItemActionListener(object : UpdateAttendanceAdapter.OnItemActionListener {
            override fun onItemAction(view: View, position: Int, ACTION: Int) {
                // 1 opens the entry for editing, 2 asks to delete it
                when (ACTION) {
                    1 -> {
                        // Sends the entry, its position and the shift record, so the edit screen
                        // can hand the entry and position back with RESULT_UPDATED.
                        val intent =
                            Intent(this@RegularizeListActivity, UpdateAttendaceActivity::class.java)
                        intent.putExtra(
                            "attendanceactiondata",
                            arrayListAttendance[position]
                        )
                        intent.putExtra("position", position)
                        intent.putExtra("shiftdetails", shiftDetails)
                        startActivityForResult(intent, REQUEST_CODE_UPDATE)
                        overridePendingTransition(R.anim.enter, R.anim.exit)
                    }

                    2 -> {
                        showDeleteDialog(position)
                    }

                    else ->
                        AppUtils.showToast(
                            this@RegularizeListActivity,
                            "Wrong Action",
                            Toast.LENGTH_SHORT
                        )

                }
            }
        })

    }

    /**
     * Builds the submission payload: top-level employee and fixed type ids, an attendancerequest
     * array with one object per list entry, and a recipient array with one object per approver
     * loaded in onSubmitClick. For example, 2 entries and 3 approvers give arrays of 2 and 3
     * objects.
     */
    fun buildRequestJson(): JsonObject {

        val params = JsonObject()

        // The employee id property is filled from FormState.employeeName as it stands.
        params.addProperty("employeeid", FormState.employeeName)
        params.addProperty("requesttypeid", "3")
        params.addProperty("sendersourceid", "2")

        val attendanceArray = JsonArray()

        for (list in arrayListAttendance) {
            val j = JsonObject()
            j.addProperty("shiftdate", list.shiftDate)
            j.addProperty("intime", list.clockInTime)
            j.addProperty("indate", list.clockInDate)
            j.addProperty("outtime", list.clockOutTime)
            j.addProperty("outdate", list.clockOutDate)
            j.addProperty("workrequesttypeid", list.workTypeId)
            j.addProperty("comment", list.reason)
            j.addProperty("shifttimingid", list.recordId)

            attendanceArray.add(j)
        }

        val recipientsArray = JsonArray()

        for (approver in arrayListApprover) {
            val recipient = JsonObject()
            recipient.addProperty("approveremployeeid", approver.employeeId)

            recipient.addProperty("levelid", approver.levelId)
            recipientsArray.add(recipient)
        }

        params.add("attendancerequest", attendanceArray)
        params.add("recipient", recipientsArray)

        Log.d("jsonresult", params.toString())

        return params
    }


    /**
     * Starts the add screen with foractivityresult set, under the same request code as editing, so
     * its RESULT_OK reply is appended in onActivityResult.
     */
    private fun openRegularize(activity: RegularizeListActivity, view: View) {
        val intent = Intent(activity, RegularizeAttendanceActivity::class.java)
        intent.putExtra("foractivityresult", true)
        activity.startActivityForResult(intent, activity.REQUEST_CODE_UPDATE)
    }


    /**
     * The submit button is disabled for the whole attempt and re-enabled on each early exit; once
     * a request is sent, hideLoading re-enables it.
     */
    private fun onSubmitClick(activity: RegularizeListActivity, view: View) {

        binding.actionButton.isEnabled = false

        if (!presenter.areAttendanceUnique(arrayListAttendance)) {

            AppUtils.showToast(
                activity,
                "Duplicate shift not allowed at same time",
                Toast.LENGTH_LONG
            )

            binding.actionButton.isEnabled = true

        } else {
            // Approvers are re-read with argument 2 on every submit, replacing any earlier list.
            arrayListApprover = dbHelper.getApprovers(2)

            if (arrayListApprover.isNotEmpty()) {
                presenter.loadAttendance(buildRequestJson())
            } else {
                AppUtils.showToast(
                    activity,
                    "No approvers found, please try again",
                    Toast.LENGTH_LONG
                )
                binding.actionButton.isEnabled = true
            }
        }

    }

    /**
     * Error number "15" also logs the user out through SessionManager; any other code only shows
     * the message.
     */
    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        if (errorNumber == "15") doLogout.logoutAndRedirect()
    }


    /**
     * Builds a new non-cancelable, indeterminate progress dialog on each call and keeps it in
     * materialDialog for hideLoading to dismiss.
     */
    override fun showLoading() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.loading_msg)
            .content(R.string.wait_msg)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }


    /**
     * Dismisses the dialog from the last showLoading, so it must follow one, and re-enables the
     * submit button.
     */
    override fun hideLoading() {
        materialDialog.dismiss()
        binding.actionButton.isEnabled = true

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Closes the screen after the toast, which drops the local list.
     */
    override fun showSuccess() {
        AppUtils.showToast(this, "Your request is submitted", Toast.LENGTH_SHORT)
        finish()
    }

    /**
     * Both extras are needed together: when "details" is present but "shiftdetails" is not, the !!
     * throws NullPointerException.
     */
    fun loadDetailsFromIntent() {

        if (intent.hasExtra("details")) {

            arrayListAttendance.add(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                    "details",
                    UpdateAttendanceModel::class.java
                )!!
                else intent.getParcelableExtra<UpdateAttendanceModel>("details")!!
            )

            shiftDetails =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                    "shiftdetails",
                    AttendanceRecord::class.java
                )!!
                else intent.getParcelableExtra<AttendanceRecord>("shiftdetails")!!

            updateAttendaceadapter.notifyDataSetChanged()

            updateVisibility()
        }

    }

    /**
     * "Yes" removes the entry at the given position; "No" only closes the dialog. Button colours
     * are set in the show listener because the dialog's buttons exist only once it is shown.
     */
    fun showDeleteDialog(position: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to Delete?")
            .setPositiveButton("Yes") { dialog, which -> onDeleteConfirm(this, position, dialog, which) }.setNegativeButton("No", { dialog, which ->
                ignoreDialogClick(dialog, which)
            })

        val alertDialog = builder.create()

        alertDialog.setOnShowListener {  dialog ->
            tintDialogButtons(alertDialog, this, dialog)
        }

        alertDialog.show()

    }

    private fun ignoreDialogClick(dialog: DialogInterface, which: Int) {

    }

    private fun onDeleteConfirm(
        activity: RegularizeListActivity,
        position: Int,
        dialog: DialogInterface,
        which: Int
    ) {
        // Removing an entry shifts later positions down, so the whole list is redrawn rather than
        // one row, and removing the last entry closes the activity.
        arrayListAttendance.removeAt(position)
        updateAttendaceadapter.notifyDataSetChanged()
        if (arrayListAttendance.size == 0) activity.finish()
    }

    private fun tintDialogButtons(
        alertDialog: AlertDialog,
        activity: RegularizeListActivity,
        dialog: DialogInterface?
    ) {
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
            setTextColor(ContextCompat.getColor(activity, R.color.colorOnTertiary))
        }

        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).apply {
            setTextColor(ContextCompat.getColor(activity, R.color.colorOnTertiary))
        }
    }

}
