/*
 * Shows one auto request and lets the user act on it. onCreate reads the ids from the intent,
 * wires the three action buttons and asks RequestDetailPresenter for the details. showLoginResult
 * then fills the header, the log list and the buttons the server lists. An action passes through a
 * confirmation dialog, then a progress dialog, then presenter.submitRequest. The presenter answers
 * through the LoginCallbacks overrides: showError receives the outcome text and showMessage
 * receives a title plus an error number.
 */
package io.hrms.ixnodor.hris.requestcenter.autorequest.view

import android.widget.Toast
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.approval2.ApproverListAdapter
import app.approval2.SessionManager
import app.autorequest2.RequestDetailPresenter
import app.login.callback.LoginCallbacks
import app.model.request.AutoRequestAttendanceModel
import app.model.request.RequestLogs
import app.text.AppUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import org.json.JSONArray

/**
 * One auto request (attendance update or leave deduction) opened from the auto request list or a
 * notification: who it is for, the requested data, its log and the actions the server allows
 * (2 generate and approve, 3 generate, 4 discard), sent as the list screen sends them.
 */
class AutoRequestAttendanceActivity : AppCompatActivity(), LoginCallbacks {

    /**
     * Created with this screen as its LoginCallbacks, so every presenter result arrives in the
     * overrides of this class.
     */
    private val presenter = RequestDetailPresenter(this)
    private lateinit var materialDialog: MaterialDialog
    private lateinit var doLogout: SessionManager
    /**
     * The adapter is given this same list. showRequestLogs refills it in place and then notifies
     * the adapter, which is why the list must never be replaced by a new object.
     */
    private val requestLogsData = ArrayList<HashMap<String, String>>()
    private lateinit var approverWorkFlowAdapter: ApproverListAdapter

    /**
     * -1 is left when the intent lacks an extra. requestId, requestTypeId and subRequestTypeId go
     * unchanged into both the detail request and every action request.
     */
    private var requestStatusId = -1
    private var requestId = -1
    private var requestTypeId = -1
    private var subRequestTypeId = -1
    private var displayName = ""
    /**
     * Decides where showError sends the user once an action has been handled.
     */
    private var isNotificationClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_request_attendance)
        doLogout = SessionManager(this)

        requestStatusId = intent.getIntExtra("requeststatusid", -1)
        requestId = intent.getIntExtra("requestId", -1)
        requestTypeId = intent.getIntExtra("requesttypeid", -1)
        subRequestTypeId = intent.getIntExtra("subrequesttypeid", -1)
        displayName = intent.getStringExtra("displayName").orEmpty()
        isNotificationClicked = intent.getBooleanExtra("isNotificationClicked", false)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = displayName

        approverWorkFlowAdapter = ApproverListAdapter(this, requestLogsData)
        findViewById<RecyclerView>(R.id.autoRequestLogs).apply {
            layoutManager = LinearLayoutManager(this@AutoRequestAttendanceActivity)
            addItemDecoration(DividerItemDecoration(this@AutoRequestAttendanceActivity, DividerItemDecoration.VERTICAL))
            adapter = approverWorkFlowAdapter
        }
        // The ids 2, 3 and 4 passed here match the actionid values that showActionButtons maps to
        // these same buttons.
        findViewById<Button>(R.id.autoRequestGenerateApprove).setOnClickListener { confirmAction(2) }
        findViewById<Button>(R.id.autoRequestGenerate).setOnClickListener { confirmAction(3) }
        findViewById<Button>(R.id.autoRequestDiscard).setOnClickListener { confirmAction(4) }

        presenter.loadRequestDetails(JsonObject().apply {
            addProperty("requestid", requestId)
            addProperty("requesttypeid", requestTypeId)
            addProperty("subrequesttypeid", subRequestTypeId)
        })
    }

    override fun showLoginResult(result: AutoRequestAttendanceModel) {
        val request = result.result
        val avatar = findViewById<ImageView>(R.id.autoRequestAvatar)
        // A path equal to the text "null" shows the bundled avatar instead of a Picasso load.
        if (request.imagePath != "null") {
            Picasso.get().load(request.imagePath).into(avatar)
        } else {
            avatar.setImageResource(R.drawable.avatar)
        }
        findViewById<TextView>(R.id.autoRequestName).text = request.employeeName
        findViewById<TextView>(R.id.autoRequestSummary).text = request.subRequestTypeName
        val data = request.requestedData
        // Only the part of shiftDate before the first space is formatted; a value with no space is
        // formatted whole.
        findViewById<TextView>(R.id.autoRequestDate).text = AppUtils.formatDateForDisplay(data.shiftDate.split(" ")[0])
        // Request type 1 updates the attendance of the day, type 2 deducts a leave for it.
        findViewById<TextView>(R.id.autoRequestDetail).text =
            if (request.requestTypeId == "1") "${data.inTime} - ${data.outTime}" else data.leaveName
        findViewById<TextView>(R.id.autoRequestComment).text = request.comment
        showRequestLogs(request.requestLogs)
        showActionButtons(request.button)
    }

    private fun showRequestLogs(requestLogs: List<RequestLogs>) {
        requestLogsData.clear()
        for (log in requestLogs) {
            val row = HashMap<String, String>()
            row["approvername"] = "${log.autoRequestStatusTypeName} by ${log.actionerName}"
            // With a time part after the space, the row reads as the date, " at ", then the
            // 12-hour time. With no space, only the date is shown.
            val parts = log.reqLogAddedDate.split(" ")
            row["data"] = AppUtils.formatDateForDisplay(parts[0]) +
                    if (parts.size > 1) " at " + AppUtils.toTwelveHourTime(parts[1]) else ""
            // Both an empty message and the text "null" leave the remark blank.
            row["remark"] = if (log.actionerMessage.isNotEmpty() && log.actionerMessage != "null") "Remark: ${log.actionerMessage}" else ""
            requestLogsData.add(row)
        }
        approverWorkFlowAdapter.notifyDataSetChanged()
    }

    private fun showActionButtons(buttons: JSONArray) {
        val actions = findViewById<LinearLayout>(R.id.autoRequestActions)
        // An empty array hides the whole action row. Otherwise each listed button is shown with
        // the server's label, and an actionid other than 2, 3 or 4 is skipped. getInt and
        // getString throw JSONException when a key is missing.
        actions.visibility = if (buttons.length() > 0) View.VISIBLE else View.GONE
        for (i in 0 until buttons.length()) {
            val button = buttons.getJSONObject(i)
            val view = when (button.getInt("actionid")) {
                2 -> findViewById<Button>(R.id.autoRequestGenerateApprove)
                3 -> findViewById<Button>(R.id.autoRequestGenerate)
                4 -> findViewById<Button>(R.id.autoRequestDiscard)
                else -> null
            }
            view?.visibility = View.VISIBLE
            view?.text = button.getString("actionname")
        }
    }

    private fun confirmAction(actionId: Int) {
        // Only 2, 3 and 4 arrive here from the buttons. Any id other than 2 or 3 gets the discard
        // question.
        val message = when (actionId) {
            2 -> "Do you want to Generate and Approve?"
            3 -> "Do you want to Generate?"
            else -> "Do you want to Discard?"
        }
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("Yes") { _, _ ->
                showProgress()
                presenter.submitRequest(buildActionParams(actionId), actionId)
            }
            .setNegativeButton("No") { _, _ -> }
            .show()
    }

    fun buildActionParams(actionId: Int) = JsonObject().apply {
        // autorequestids is an array holding just this request's id.
        add("autorequestids", JsonArray().apply { add(requestId) })
        addProperty("actionid", actionId)
        addProperty("requesttypeid", requestTypeId)
        addProperty("subrequesttypeid", subRequestTypeId)
        // Gson stores a null added this way as JsonNull, so comment is sent as an explicit null
        // rather than left out.
        add("comment", null)
    }

    override fun showProgress() {
        // Each call replaces materialDialog. hideProgress dismisses only the latest dialog.
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun hideProgress() {
        // The isInitialized check lets hideProgress run before any progress dialog was shown,
        // without an uninitialized-property exception.
        if (::materialDialog.isInitialized) materialDialog.dismiss()
    }

    /**
     * The presenter passes the success text of an action here. Opened from a notification, the
     * dashboard follows; otherwise the list gets the handled request id back.
     */
    override fun showError(message: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        if (isNotificationClicked) {
            startActivity(Intent(this, NewDashboardActivity::class.java))
            finish()
        } else {
            val data = Intent()
            data.putExtra("requestid", requestId)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun showMessage(title: String, message: String) {
        AppUtils.showToast(this, title, Toast.LENGTH_LONG)
        // The second value is the server's error number; "15" ends the session.
        if (message == "15") doLogout.logoutAndRedirect()
    }

    /** A request that cannot be loaded closes the screen. */
    override fun navigateNext() {
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves like Back. No result is set on this path, so the caller receives
        // RESULT_CANCELED.
        onBackPressed()
        return true
    }
}
