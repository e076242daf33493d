/*
 * Runs a form for filing an exit request, either for the user whose id is in
 * FormState.employeeName or for the employee whose id arrives as the "employeeid" extra. Startup
 * asks the presenter for exit policies, and onSkillSelected stores the policy, sets the notice
 * period, the latest allowed date and the revision checkbox, then requests active exit reasons.
 * onExperienceLoaded keeps those reasons and filters them by the spinner's reason type before the
 * user opens the reason sheet. The user can tick revision and pick a date between today and the
 * end of the notice period. Submit validates the inputs and builds a JSON body that reads the
 * stored policy, so the policy callback must come first.
 */
package io.hrms.ixnodor.hris.exit.view

import app.exitreason.adapter.ExitReasonAdapter as ReasonTypeAdapter
import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import app.binding.FormScreenBinding
import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog
import app.privatia.PrivaTiaModel
import app.privatia.ExitReasonTypeModel
import app.exitreason.ExitReasonSheet
import app.exitreason.SelectionListener
import io.hrms.ixnodor.CustomSpinner
import java.util.ArrayList
import java.util.Calendar
import app.listeners2.ProfileListener
import com.google.gson.JsonObject
import app.velnora.PrivaTiaPresenter
import session.FormState
import app.text.AppUtils
import io.hrms.ixnodor.R

class ApplyExitRequestActivity : AppCompatActivity(), ProfileListener {
    
    /**
     * Built with this activity as its listener, so results come back through the ProfileListener
     * overrides below.
     */
    private lateinit var presenter: PrivaTiaPresenter
    /**
     * Holds every reason delivered by onExperienceLoaded, while filteredReasonTypes keeps only
     * those whose reasontypeid equals reasonTypeId. That filtered list is passed to each new
     * reason sheet.
     */
    private lateinit var exitReasonTypes: ArrayList<ExitReasonTypeModel>
    private lateinit var filteredReasonTypes: ArrayList<ExitReasonTypeModel>
    private lateinit var privaTia: PrivaTiaModel
    private lateinit var reasonTypeAdapter: ReasonTypeAdapter
    private lateinit var reasonTypeDialog: ExitReasonSheet
    
    /**
     * Month is zero-based, as Calendar and DatePicker use it. These start at today and are updated
     * by onDateSet, and they are the picker's default when the label has no tag.
     */
    private var pickedYear: Int = -1
    private var pickedMonth: Int = -1
    private var pickedDay: Int = -1
    
    /**
     * -1 means no reason chosen yet; it is passed to the sheet as the current selection and to
     * validation.
     */
    private var exitReasonId: Int = -1
    private var reasonTypeName: String = ""
    
    private lateinit var calendar: Calendar
    
    /**
     * Dates are year-month-day strings with a one-based month and no zero padding. timeSuffix is
     * appended before they are parsed to milliseconds.
     */
    private var minDate: String = ""
    private var maxDate: String = ""
    private var timeSuffix: String = " 00:00:00"
    
    /**
     * Follows the checkbox and decides whether submit sends a revise date or JSON null.
     */
    private var revisionRequested: Boolean = false
    private var employeeId: Int = -1
    
    /**
     * 1 or 2, set from spinner positions 0 and 1; it is sent as reasontypeid and used to filter
     * reasons.
     */
    private var reasonTypeId = 1
    
    private lateinit var binding: FormScreenBinding
    
    /**
     * Created in onFinish, and hideLoading dismisses this instance, so hideLoading assumes
     * onFinish ran first.
     */
    private lateinit var materialDialog: LoadingDialog
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = FormScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // The !! throws if the theme supplies no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        
        presenter = PrivaTiaPresenter(this)
        
        exitReasonTypes = ArrayList()
        filteredReasonTypes = ArrayList()
        reasonTypeAdapter = ReasonTypeAdapter(this)
        
        // Stays -1 when the extra is absent, which hides the second section and sends FormState's
        // id instead.
        employeeId = intent.getIntExtra("employeeid", -1)
        
        calendar = Calendar.getInstance()
        pickedYear = calendar.get(Calendar.YEAR)
        pickedMonth = calendar.get(Calendar.MONTH)
        pickedDay = calendar.get(Calendar.DAY_OF_MONTH)
        
        // Today's date, with +1 because Calendar.MONTH is zero-based; it becomes the picker's
        // minimum and the base for maxDate.
        minDate = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}"
        
        // Starts the policy, then reasons chain; listeners are attached after the request is
        // issued.
        presenter.loadExitPolicies(buildEmployeeQuery())
        
        setupListeners()
        
        if (employeeId != -1) {
            binding.labelFour.visibility = View.VISIBLE
            binding.secondSection.visibility = View.VISIBLE
        } else {
            binding.labelFour.visibility = View.GONE
            binding.secondSection.visibility = View.GONE
        }
    }
    
    // Helper method to show reason type dialog
    private fun showReasonTypeList(view: View) {
        // A new sheet is made on every open, so it reflects the current filtered list and
        // selection.
        reasonTypeDialog = ExitReasonSheet.newInstance(filteredReasonTypes, exitReasonId)
        reasonTypeDialog.setSelectedExitReason(object : SelectionListener {
            override fun onReasonSelected(displayname: String, reasonId: Int) {
                exitReasonId = reasonId
                reasonTypeName = displayname
                binding.labelSix.text = reasonTypeName
            }
        })
        reasonTypeDialog.show(supportFragmentManager, "ReasontypeList")
    }
    
    // Helper method to handle revision checkbox
    private fun onRevisionToggled(view: View) {
        // The cast holds because this handler is attached only to agreeCheckBox.
        val isChecked = (view as CompoundButton).isChecked
        if (isChecked) {
            binding.bodyLayout.visibility = View.VISIBLE
            binding.labelTwo.visibility = View.VISIBLE
            revisionRequested = true
        } else {
            binding.bodyLayout.visibility = View.GONE
            binding.labelTwo.visibility = View.GONE
            revisionRequested = false
        }
    }
    
    // Helper method to handle date selection
    private fun onSelectDateClicked(view: View) {
        showDatePickerFor(binding.labelOne)
    }
    
    // Helper method to handle submit button
    private fun onSubmitClicked(view: View) {
        // Validation gets the trimmed note, the revision flag and the displayed date text, and
        // submit runs only if it returns true.
        if (presenter.validateExitRequest(exitReasonId, binding.noteInput.text.toString().trim(), revisionRequested, binding.labelOne.text.toString().trim())) {
            presenter.submitExitRequest(buildSubmitRequest())
        }
    }
    
    /**
     * Returns an empty object when no employee id was passed.
     */
    fun buildEmployeeQuery(): JsonObject {
        val requestParams = JsonObject()
        if (employeeId != -1) {
            requestParams.addProperty("employeeid", employeeId.toString())
        }
        Log.d("Req-exit", requestParams.toString())
        return requestParams
    }
    
    fun buildActiveFilter(): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("isactive", true)
        Log.d("Req-exit", requestParams.toString())
        return requestParams
    }
    
    fun buildSubmitRequest(): JsonObject {
        val requestParams = JsonObject()
        // FormState.employeeName must hold a numeric string here, or toInt throws.
        requestParams.addProperty("senderid", FormState.employeeName.toInt())
        requestParams.addProperty("sendersourceid", "2".toInt())
        requestParams.addProperty("subscriptionexitreasonid", exitReasonId)
        requestParams.addProperty("reasontypeid", reasonTypeId)
        requestParams.addProperty("comment", binding.noteInput.text.toString().trim())
        requestParams.addProperty("requestrevisetype", revisionRequested)
        if (revisionRequested) {
            // The tag holds the unpadded year-month-day string written by onDateSet.
            requestParams.addProperty("requestrevisedate", binding.labelOne.tag.toString())
        } else {
            requestParams.add("requestrevisedate", null)
        }
        requestParams.addProperty("workflowfortypeid", 4)
        // privaTia is lateinit and set only in onSkillSelected, so submitting before the policy
        // arrives throws.
        requestParams.addProperty("days", privaTia.noticeperioddays)
        requestParams.addProperty("exitpolicyid", privaTia.exitpolicyid)
        if (employeeId != -1) {
            // Sent as a string, either the passed id or FormState's value.
            requestParams.addProperty("employeeid", employeeId.toString())
        } else {
            requestParams.addProperty("employeeid", FormState.employeeName)
        }
        Log.d("Req-exit", requestParams.toString())
        return requestParams
    }
    
    /**
     * Success path: it confirms with a toast and closes the form.
     */
    override fun onRefresh() {
        AppUtils.showToast(this, "applied successfully", Toast.LENGTH_LONG)
        finish()
    }
    
    fun setupListeners() {
        binding.firstSection.setOnClickListener { view -> showReasonTypeList(view) }
        binding.agreeCheckBox.setOnClickListener { view -> onRevisionToggled(view) }
        binding.bodyLayout.setOnClickListener { view -> onSelectDateClicked(view) }
        
        binding.spinner.setOnItemSelectedListener(object : CustomSpinner.CustomSpinnerListener {
            override fun onItemChosen(parent: AdapterView<*>, view: View, position: Int, id: Long, isUser: Boolean) {
                // Only user-made selections refilter; positions other than 0 and 1 change nothing.
                if (isUser) {
                    when (position) {
                        0 -> {
                            reasonTypeId = 1
                            filteredReasonTypes.clear()
                            // Rebuilds the filtered list in place, for example types [1, 2, 1]
                            // with reasonTypeId 1 keep the first and third.
                            for (t in exitReasonTypes) {
                                if (t.reasontypeid == reasonTypeId) {
                                    filteredReasonTypes.add(t)
                                }
                            }
                            reasonTypeAdapter.notifyDataSetChanged()
                        }
                        1 -> {
                            reasonTypeId = 2
                            filteredReasonTypes.clear()
                            for (t in exitReasonTypes) {
                                if (t.reasontypeid == reasonTypeId) {
                                    filteredReasonTypes.add(t)
                                }
                            }
                            reasonTypeAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            
            override fun onNothingSelected(parent: AdapterView<*>) {
                TODO("not implemented")
            }
        })
        
        binding.submitButton.setOnClickListener { view -> onSubmitClicked(view) }
    }
    
    override fun onExperienceLoaded(reasonTypeModels: ArrayList<ExitReasonTypeModel>) {
        // Replaces the full list and then refilters with the spinner's current reasonTypeId.
        exitReasonTypes.clear()
        exitReasonTypes.addAll(reasonTypeModels)
        
        filteredReasonTypes.clear()
        for (t in exitReasonTypes) {
            if (t.reasontypeid == reasonTypeId) {
                filteredReasonTypes.add(t)
            }
        }
        reasonTypeAdapter.notifyDataSetChanged()
    }
    
    fun showDatePickerDialog(textView: TextView, year: Int, month: Int, day: Int) {
        val datePickerDialog = DatePickerDialog(this, { datePicker, y, m, d -> onDateSet(textView, datePicker, y, m, d) }, year, month, day)
        
        // Both bounds parse to midnight, so any day from today through the end of the notice
        // period can be picked.
        datePickerDialog.getDatePicker().setMinDate(AppUtils.parseDateToMillis(minDate + timeSuffix))
        datePickerDialog.getDatePicker().setMaxDate(AppUtils.parseDateToMillis(maxDate + timeSuffix))
        
        datePickerDialog.show()
    }
    
    override fun hideLoading() {
        materialDialog.dismiss()
    }
    
    override fun onFinish() {
        // Shows an indeterminate progress dialog and keeps it so hideLoading can dismiss it.
        materialDialog = LoadingDialog.Builder(this)
            .title(R.string.app_name)
            .content(R.string.please_wait)
            .progress(true, 0)
            .show()
    }
    
    override fun onMessage(message: String) {
        // Shows the message in a snackbar coloured with colorOnFailure.
        AppUtils.showSnackbar(binding.root, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.colorOnFailure))
    }
    
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    
    override fun onSkillSelected(privaTiaModel: PrivaTiaModel) {
        privaTia = privaTiaModel
        
        binding.labelThree.text = "${privaTia.noticeperioddays} days"
        // The latest allowed date is today plus the notice days, so a 30-day notice makes maxDate
        // 30 days after minDate.
        maxDate = AppUtils.addDays(minDate, privaTia.noticeperioddays)
        binding.labelFive.text = AppUtils.formatDateForDisplay(maxDate)
        
        // Revision is offered only when the policy allows a change to the notice period.
        if (privaTia.isnoticechangeallowed) {
            binding.agreeCheckBox.visibility = View.VISIBLE
        } else {
            binding.agreeCheckBox.visibility = View.GONE
        }
        
        // Reasons are requested only after the policy arrives, so privaTia is set before any
        // reason can be chosen.
        presenter.loadExitReasons(buildActiveFilter())
    }
    
    fun showDatePickerFor(textView: TextView) {
        // The tag holds the previously picked date as year-month-day
        val dateTag: String = textView.tag.toString().trim()
        // An empty tag means no date has been picked, so the stored picked fields open the dialog.
        if (dateTag.isEmpty()) {
            showDatePickerDialog(textView, pickedYear, pickedMonth, pickedDay)
        } else {
            val parts = dateTag.split("-")
            val y = parts[0].toInt()
            // Converts the tag's one-based month back to zero-based, so a tag ending "-3-5" opens
            // with m = 2 and d = 5.
            val m = parts[1].toInt() - 1
            val d = parts[2].toInt()
            showDatePickerDialog(textView, y, m, d)
        }
    }
    
    private fun onDateSet(textView: TextView, datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The tag keeps a one-based month for showDatePickerFor and the submit body, while the
        // picked fields stay zero-based.
        textView.tag = "$year-${monthOfYear + 1}-$dayOfMonth"
        pickedYear = year
        pickedMonth = monthOfYear
        pickedDay = dayOfMonth
        textView.text = AppUtils.formatDateForDisplay("$year-${monthOfYear + 1}-$dayOfMonth")
    }
}
