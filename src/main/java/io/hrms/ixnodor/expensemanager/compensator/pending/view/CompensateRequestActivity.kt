/*
 * Shows a form for settling one pending expense compensation, which arrives as an
 * ExpenseCompensatorModel in the "pendingdata" extra, and submits it through
 * ExpenseRequestPresenter. onCreate reads the model, sets the date fields to today, and binds the
 * spinner to a list that showHolidays fills in place. The save button sends the field values to
 * presenter.validateInput and submits only when that returns true. On submit, buildRequestParams
 * builds the JSON from the model and the inputs and records the request id. finishWithResult
 * returns that id to the caller.
 */
package io.hrms.ixnodor.expensemanager.compensator.pending.view

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import io.hrms.ixnodor.R
import app.text.AppUtils
import app.worktype.WorkTypeRequestModel
import databinding.ActivityCompensateRequestBinding
import ui.HolidayDataView
import adapter.WorkTypeAdapter
import com.afollestad.materialdialogs.MaterialDialog
import model.expense.ExpenseCompensatorModel
import expense2.ExpenseRequestPresenter
import com.google.gson.JsonObject
import java.util.Calendar

class CompensateRequestActivity : AppCompatActivity(), HolidayDataView {
    /**
     * Each of these is -1 until onCreate sets it from today's date. Month is zero-based, as
     * Calendar and DatePickerDialog use it. A pick updates all three, so the dialog reopens on the
     * last chosen day.
     */
    private var year:Int = -1
    private var month:Int = -1
    private var dayOfMonth:Int = -1
    private lateinit var model: ExpenseCompensatorModel
    private lateinit var materialDialog: MaterialDialog
    private lateinit var presenter: ExpenseRequestPresenter
    /**
     * Stays -1 until buildRequestParams copies the model's id, so leaving before a submit returns
     * "-1" to the caller.
     */
    private var expenseRequestId:Int = -1
    private lateinit var adapterWorkTypeRequest: WorkTypeAdapter
    /**
     * The adapter holds this same list instance, so showHolidays changes it in place instead of
     * assigning a new list.
     */
    private lateinit var arrayListTransactionType:ArrayList<WorkTypeRequestModel>
    private lateinit var calendar: Calendar
    private lateinit var binding: ActivityCompensateRequestBinding

    private fun showDatePicker() {
        // The tag keeps the raw year-month-day string that is sent to the server, while the text
        // shows the AppUtils display form. The month is shifted to one-based and nothing is
        // zero-padded: a selectedMonth of 2 and a selectedDay of 5 give "...-3-5".
        val datePickerDialog = DatePickerDialog(this, { _, selectedYear, selectedMonth, selectedDay ->
            binding.nameInput.tag = "$selectedYear-${selectedMonth + 1}-$selectedDay"
            year = selectedYear
            month = selectedMonth
            dayOfMonth = selectedDay
            binding.nameInput.setText(AppUtils.formatDateForDisplay("$selectedYear-${selectedMonth + 1}-$selectedDay"))
        }, year, month, dayOfMonth)

        datePickerDialog.show()
    }
    override fun showLoading() {
        materialDialog.dismiss()
    }

    override fun hideLoading() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.progressDialogTitle)
            .content(R.string.progressDialogText)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun showMessage(message: String) {
        AppUtils.showSnackbar(
            binding.containerCompesateReq,
            message,
            Snackbar.LENGTH_SHORT, ContextCompat.getColor(this, R.color.white)
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    /**
     * Passes the id back as a string under "expenserequestid" with RESULT_OK, then closes the
     * screen with the slide-out animation.
     */
    fun finishWithResult() {
        val returnIntent = Intent().apply {
            putExtra("expenserequestid", expenseRequestId.toString())
        }
        setResult(RESULT_OK, returnIntent)
        finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }
    fun buildRequestParams(): JsonObject {
        return JsonObject().apply {
            // Inside apply this assigns the activity's field, because JsonObject has no such
            // property. It is a side effect that finishWithResult reads later. The !! throws if
            // the model carries no id.
            expenseRequestId = model.expenseRequestId!!.toInt()
            addProperty("expenserequestid", model.expenseRequestId)
            addProperty("actionid", 2)
            addProperty("expenserequesttypeid", model.expenseRequestTypeId)
            addProperty("transactionamount", model.transactionAmount)
            // The spinner position indexes the shared list, so showHolidays must already have
            // filled it. With an empty list the position is -1 and the lookup throws.
            addProperty("transactionmodeid", arrayListTransactionType[binding.spinner.selectedItemPosition].displayvalue)
            addProperty("transactionreference", binding.emailInput.text.toString())
            addProperty("comment", binding.passwordInput.text.toString().trim())
            // Sends the picker's tag, not the displayed text, so the server receives the
            // unformatted date.
            addProperty("transactiondate", binding.nameInput.tag.toString())
        }
    }

    override fun onBackPressed() {
        finishWithResult()
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompensateRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if the activity's theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)


        arrayListTransactionType = ArrayList()
        presenter = ExpenseRequestPresenter(this)
        // On API 33 and above this uses the typed getParcelableExtra. Older versions use the
        // untyped call with a safe cast. Either way the !! crashes onCreate if the extra is
        // missing or has another type.
        model = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("pendingdata", ExpenseCompensatorModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("pendingdata") as? ExpenseCompensatorModel
        })!!
        // Sets the date fields to today so the first picker opens on the current date.
        calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        adapterWorkTypeRequest = WorkTypeAdapter(this, R.layout.item_transaction, arrayListTransactionType)
        binding.spinner.adapter = adapterWorkTypeRequest

        // The spinner stays empty until showHolidays supplies the transaction modes.
        presenter.loadTransactionModes()
        setClickListeners()
    }

    fun setClickListeners() {
        binding.nameInput.setOnClickListener{
            showDatePicker()
        }
        binding.saveButton.setOnClickListener {

            val getselectedType = binding.spinner.selectedItemPosition
            val editTextRef = binding.emailInput.text.toString().trim()
            val dateText = binding.nameInput.text.toString().trim()
            val passwordEditText = binding.passwordInput.text.toString().trim()

            // buildRequestParams runs only after validation passes, so expenseRequestId is set
            // only by a save that is actually submitted.
            if (presenter.validateInput(getselectedType, editTextRef, dateText, passwordEditText)) {
                presenter.submitRequest(
                    request_param = buildRequestParams()
                )
            }
        }
    }

    /**
     * Replaces the contents rather than appending, so a repeated delivery does not duplicate
     * entries, and then tells the adapter to redraw.
     */
    override fun showHolidays(arrayListTransactionType: ArrayList<WorkTypeRequestModel>) {
        this.arrayListTransactionType.clear()
        this.arrayListTransactionType.addAll(arrayListTransactionType)
        adapterWorkTypeRequest.notifyDataSetChanged()
    }

    override fun onError() {
        AppUtils.showToast(this, "Request Compensated",Toast.LENGTH_LONG)
        binding.errorText.isVisible=true
        finishWithResult()
    }


}
