/*
 * Screen for adding a new dependent or editing an existing one. onCreate reads the intent extras
 * to choose between add and edit mode, fills the fields from a DependentModel when editing, and
 * attaches the relation spinner to relationTypeList, which stays empty until onAssetsLoaded
 * refills it. The date of birth lives in nameInput's tag as an unpadded year-month-day string,
 * while the text shows a formatted version. On submit the presenter validates the fields and saves
 * a JsonObject built by buildRequestParams. The AssetsCallback methods run the progress dialog,
 * show errors, and finish the screen with result code 1.
 */
package io.hrms.ixnodor.hris.personal.dependents.view

import com.google.android.material.snackbar.Snackbar
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.beacon2.BeaconViewModel
import app.assets.callback.AssetsCallback
import com.afollestad.materialdialogs.MaterialDialog
import app.binding.DependentEditBinding
import dependent.DependentModel
import io.hrms.ixnodor.R
import app.contact.model2.Result
import app.presenter.dependent.RelationPresenter
import com.google.gson.JsonObject
import session.FormState
import app.hrms.spinner.CustomSpinnerAdapter
import app.text.AppUtils
import java.util.ArrayList
import java.util.Calendar

class DependentEditActivity : AppCompatActivity(), AssetsCallback {
    private var isProfileNotSet = false
    private val viewModel: BeaconViewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }
    private lateinit var presenter: RelationPresenter
    private lateinit var relationTypeList: ArrayList<Result>
    private lateinit var relationTypeAdapter: CustomSpinnerAdapter
    private lateinit var binding: DependentEditBinding
    private lateinit var materialDialog: MaterialDialog
    /**
     * Today's date as year-month-day, used as the upper bound of the date picker.
     */
    private var currentDate: String=""
    /**
     * onCreate overwrites this from the "isNew" extra, whose default is false, so a missing extra
     * means edit mode.
     */
    private var isNew=true
    /**
     * Stays -1 when the "employeeid" extra is absent, and buildRequestParams then falls back to
     * FormState.employeeName.
     */
    private var employeeId = 0
    /**
     * Appended to currentDate so the string carries a midnight time before it is parsed to
     * milliseconds.
     */
    private var timeSuffix= " 00:00:00"
    /**
     * Assigned only in edit mode, and read only on paths guarded by isNew being false.
     */
    private lateinit var dependentsData: DependentModel
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DependentEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val ab = supportActionBar
        ab!!.setDisplayHomeAsUpEnabled(true)
        viewModel.beacon("hris","profile-dependents-edit")

        relationTypeList=ArrayList()
        presenter = RelationPresenter(this)
        val calendar: Calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        // Calendar.MONTH is zero based and nothing is padded, so a MONTH of 2 and a day of 5 give
        // the parts 3 and 5.
        currentDate="$year-${month+1}-$day"
        isProfileNotSet = intent.getBooleanExtra("isProfileNotSet", false)
        isNew = intent.getBooleanExtra("isNew", false)
        employeeId = intent.getIntExtra("employeeid", -1)
        if(!isNew){
            // API 33 and later use the typed lookup, and older levels cast the untyped result.
            // Both yield null when the extra is missing, and the !! below then throws.
            val jsondata: DependentModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("dependentsdata", DependentModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("dependentsdata") as? DependentModel
            }
            dependentsData= jsondata!!

            binding.phoneInput.setText(dependentsData.firstname)
            binding.emailInput.setText(dependentsData.lastname)
            binding.otpInput.setText(dependentsData.contactnumber)
            // The tag holds the raw yyyy-M-d date, the text shows it formatted
            if(dependentsData.dob == "-"){
                binding.nameInput.tag =""
                binding.nameInput.setText("")
            }else{
                binding.nameInput.tag =dependentsData.dob
                binding.nameInput.setText(AppUtils.formatDateForDisplay(dependentsData.dob!!))
            }
        }

        // The adapter keeps the same list instance, so onAssetsLoaded can change its contents and
        // notify the adapter instead of replacing it.
        relationTypeAdapter = CustomSpinnerAdapter(this, R.layout.spinner_selected_item, relationTypeList)
        binding.stateSpinner.adapter = relationTypeAdapter
        presenter.loadRelationTypes()


        setupListeners()
        if(isNew){
            ab!!.title = "Add New Dependents"
            binding.submitButton.text="ADD"
        }else{
            ab!!.title = "Update Dependents"
            binding.submitButton.text="SAVE"
        }
    }
    /**
     * Tapping either layout hides the keyboard, and tapping nameInput opens the date picker
     * instead of editing text.
     */
    fun setupListeners() {
        binding.submitButton.setOnClickListener {

            saveDependent(this,binding,it)
        }

        binding.emailLayout.setOnClickListener {
            onContainerClick(this,it)
        }

        binding.phoneLayout.setOnClickListener {

            onDismissClick(this,it)
        }

        binding.nameInput.setOnClickListener {
            showDatePicker(binding,this,it)
        }


    }
    /**
     * The spinner position, three trimmed texts and the raw tag date go to validation. Only a true
     * result builds and sends the save request.
     */
    private fun saveDependent(activity: DependentEditActivity, binding: DependentEditBinding,view: View) {
        val phoneValidated: Boolean = activity.presenter.validateDependent(
            binding.stateSpinner.selectedItemPosition,
            binding.phoneInput.text.toString().trim(),
            binding.emailInput.text.toString().trim(),
            binding.otpInput.text.toString().trim(),
            binding.nameInput.tag.toString().trim())
        if (phoneValidated) {
            activity.presenter.saveDependent(activity.buildRequestParams())
        }
    }
    @SuppressLint("RestrictedApi")
    fun buildRequestParams(): JsonObject {
        val params= JsonObject()
        params.addProperty("firstname", binding.phoneInput.text.toString().trim())
        params.addProperty("lastname", binding.emailInput.text.toString().trim())
        params.addProperty("contactnumber", binding.otpInput.text.toString().trim())
        params.addProperty("dob", binding.nameInput.tag.toString().trim())
        // Indexes relationTypeList by the spinner position, so the relation types must already be
        // loaded and an item selected.
        params.addProperty("relationshipid", relationTypeList[binding.stateSpinner.selectedItemPosition].displayValue)
        params.addProperty("isemergency", true)
        if(!isNew){
            params.addProperty("employeedependentid",dependentsData.employeedependentid)
        }
        // An explicit employee id from the intent wins over the session value.
        if(employeeId !=-1){
            params.addProperty("employeeid",employeeId!!)
        }else{
            params.addProperty("employeeid",FormState.employeeName)
        }

        return params
    }
    private fun onContainerClick(activity: DependentEditActivity,view: View) {
        activity.hideKeyboardOnContainer()
    }

    private fun onDismissClick(activity: DependentEditActivity,view: View) {
        activity.hideKeyboardOnContainer()
    }
    /**
     * When the tag holds a date, it is split on "-" and its middle part is lowered by one for
     * DatePicker. For example, a part of 7 opens on month index 6.
     */
    private fun showDatePicker(binding: DependentEditBinding, activity: DependentEditActivity,view:View) {
        val c: Calendar
        var mYear: Int
        var mMonth: Int
        var mDay: Int
        // The "null" check covers a tag set from a null dob, which stringifies to "null".
        if (binding.nameInput.tag.toString().trim().isNotEmpty() && binding.nameInput.tag.toString() != "null") {
            val dobSet=binding.nameInput.tag.toString().trim().split("-")
            mYear = dobSet[0].toInt()
            mMonth = dobSet[1].toInt()-1
            mDay = dobSet[2].toInt()
        }else{
            c = Calendar.getInstance()
            mYear = c[Calendar.YEAR]
            mMonth = c[Calendar.MONTH]
            mDay = c[Calendar.DAY_OF_MONTH]
        }
        val datePickerDialog: DatePickerDialog = DatePickerDialog(
            activity,
            { view, year, monthOfYear, dayOfMonth -> onDateSet(binding, view, year, monthOfYear, dayOfMonth) }, mYear, mMonth, mDay
        )
        // No date after today can be picked
        datePickerDialog.datePicker.maxDate= AppUtils.parseDateToMillis("$currentDate$timeSuffix")
        datePickerDialog.show()
    }
    /**
     * Receives the picker's zero-based month.
     */
    private fun onDateSet(
        binding: DependentEditBinding,
        view: DatePicker?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // The month is shifted back by one, so the tag is stored in the same form showDatePicker
        // parses.
        binding.nameInput.setText(AppUtils.formatDateForDisplay("$year-${monthOfYear+1}-$dayOfMonth"))

        binding.nameInput.tag="$year-${monthOfYear+1}-$dayOfMonth"
    }

    /**
     * Copies the loaded types into the shared list. In edit mode it then scans for the first item
     * whose displayValue equals the dependent's relationshipid and selects it. The lastIndex check
     * skips the scan for an empty list, and when nothing matches, the selection is left unchanged.
     */
    override fun onAssetsLoaded(relationTypeList: ArrayList<Result>) {
        this.relationTypeList.clear()
        this.relationTypeList.addAll(relationTypeList)
        relationTypeAdapter.notifyDataSetChanged()
        if(!isNew){
            var ctr=0
            val lastIndex=this.relationTypeList.size-1
            if(lastIndex>=0){
                while (true) {
                    if(this.relationTypeList[ctr].displayValue == dependentsData.relationshipid){
                        binding.stateSpinner.setSelection(ctr)
                        break
                    }
                    if(ctr==lastIndex){
                        break
                    }
                    ctr++
                }
            }
        }
    }

    /**
     * Closes the dialog that showLoading opened.
     */
    override fun onComplete() {
        materialDialog.dismiss()
    }

    override fun showLoading() {
        // materialDialog is only assigned here, so onComplete must run after this call or the
        // lateinit access throws.
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.progressDialogTitle) // Set title
            .content(R.string.please_wait) // Define a message
            .cancelable(false) // Disable cancellation via the back button
            .progress(true, 0) // Show indeterminate progress
            .show()
    }

    /**
     * The message appears as a long snackbar in the error colour, anchored to emailLayout.
     */
    override fun onError(message: String) {
        AppUtils.showSnackbar(binding.emailLayout, message,Snackbar.LENGTH_LONG,ContextCompat.getColor(this, R.color.colorError))
    }


    /**
     * Makes the action bar's up arrow behave like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    /**
     * Any view attached to the window works here, since only its window token is used.
     */
    fun hideKeyboard(view: View) {
        val imm =
            baseContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboardOnContainer() {
        hideKeyboard(binding.emailLayout)
    }

    /**
     * Called after a successful save. It shows a toast, returns result code 1 with an empty
     * intent, and closes the screen, so the caller can check for code 1.
     */
    override fun onHide() {
        AppUtils.showToast(this,"Successfully saved!",1)
        val resultIntent =Intent()
        setResult(1, resultIntent)
        finish()
    }
}
