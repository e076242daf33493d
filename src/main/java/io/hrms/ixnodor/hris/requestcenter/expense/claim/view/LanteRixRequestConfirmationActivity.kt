/*
 * Shows the expense claim lines passed in through the launching intent and, when the button is
 * pressed, sends a JSON request that gives each line status 2 or 4 and totals the amounts of the
 * status-2 lines. onCreate reads the intent extras into fields, buildRequestBody turns those
 * fields into JSON, and the presenter sends it. The activity then reacts through the
 * NetworkListener callbacks. onFailure opens a non-cancelable progress dialog that onSuccess
 * dismisses, and the dialog field is only assigned once onFailure has run. onComplete shows a
 * toast and returns RESULT_OK with the request id to the caller.
 */
package io.hrms.ixnodor.hris.requestcenter.expense.claim.view

import android.widget.Toast
import app.workflow.RecordAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import callback2.NetworkListener
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import databinding.RecyclerButtonBinding
import expense.claim.ExpenseDetail
import lanterix.presenter.RequestPresenter
import app.approval2.SessionManager
import app.text.AppUtils
import io.hrms.ixnodor.R

class LanteRixRequestConfirmationActivity : AppCompatActivity(), NetworkListener {

    private lateinit var binding: RecyclerButtonBinding
    private lateinit var adapter: RecordAdapter
    private lateinit var details: ArrayList<ExpenseDetail>

    /**
     * Defaults to -1 when the extra is absent; that value never equals 2, so the unselected lines
     * are the ones that count.
     */
    private var actionId: Int = -1
    private var expensRequestTypeId: Int = -1
    private var expenseRequestId = -1
    private var comment = ""
    private lateinit var presenter: RequestPresenter
    private lateinit var materialDialog: MaterialDialog
    private lateinit var logoutHandler: SessionManager

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onComplete() {
        AppUtils.showToast(this, "Request Confirm", Toast.LENGTH_LONG)
        // The toast is shown before finishing, and the result it sets is what the calling activity
        // receives.
        finishWithResult()
    }

    override fun onSuccess() {
        materialDialog.dismiss()
    }

    override fun onError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        if (errorNumber == "15") {
            logoutHandler.logoutAndRedirect()
        }
    }

    override fun onFailure() {
        materialDialog = MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .content(R.string.please_wait)
                .cancelable(false)
                .progress(true, 0)
                .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        logoutHandler = SessionManager(this)
        details = ArrayList()
        presenter = RequestPresenter(this)
        // The cast is non-null, so the launching intent must carry a "details" list or onCreate
        // throws.
        details = intent.getParcelableArrayListExtra<ExpenseDetail>("details") as ArrayList<ExpenseDetail>
        actionId = intent.getIntExtra("actionId", -1)
        // The current field value of -1 is used as the fallback, so the field stays -1 if the
        // extra is missing.
        expenseRequestId = intent.getIntExtra("expenseRequestId", expenseRequestId)
        expensRequestTypeId = intent.getIntExtra("expensRequestTypeId", expensRequestTypeId)
        comment = intent.getStringExtra("comment") ?: ""
        // The adapter gets the same list instance that buildRequestBody later reads, so isSelected
        // values held on these items appear in the body.
        adapter = RecordAdapter(this, details)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        setupClickListeners()
    }

    fun buildRequestBody(): JsonObject {
        val body = JsonObject()
        body.addProperty("expenserequesttypeid", expensRequestTypeId)
        body.addProperty("expenserequestid", expenseRequestId)
        body.addProperty("actionid", 2)
        body.addProperty("comment", comment)
        val data = JsonArray()
        var compensateAmount = 0.0
        // Example: amounts 100.5 (selected) and 50 (unselected) with actionId 2 give statuses 2
        // and 4 and a total of 100.5. With actionId -1 they give statuses 4 and 2 and a total of
        // 50.
        for (i in details.indices) {
            val postObject = JsonObject()
            // With action 2 the selected items get status 2 and count toward the amount; otherwise the unselected ones do
            if ((actionId == 2) == details[i].isSelected) {
                // Each amount is added as it is, paise included.
                compensateAmount += details[i].compensateAmount
                postObject.addProperty("expenserequestdetailid", details[i].expenseRequestDetailId)
                postObject.addProperty("requeststatusid", 2)
            } else {
                postObject.addProperty("expenserequestdetailid", details[i].expenseRequestDetailId)
                postObject.addProperty("requeststatusid", 4)
            }
            // The bill date is sent for every line, whichever status it gets.
            postObject.addProperty("billdate", details[i].billDate)
            data.add(postObject)
        }
        body.addProperty("compensatamount", compensateAmount)
        body.add("requestdetail", data)

        Log.d("req-claim", body.toString())
        return body
    }

    fun setupClickListeners() {
        binding.button.setOnClickListener {
            // A new body is built on each click, so it reflects the selection state at the moment
            // of pressing.
            presenter.sendRequest(buildRequestBody())
        }
    }

    fun finishWithResult() {
        val returnIntent = Intent()
        // The caller gets the id under the key "requestid", which differs from the incoming key
        // "expenseRequestId".
        returnIntent.putExtra("requestid", expenseRequestId)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
}
