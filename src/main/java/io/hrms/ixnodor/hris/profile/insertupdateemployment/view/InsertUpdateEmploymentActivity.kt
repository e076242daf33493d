/*
 * Shows a form for adding or editing one past employment record and sends it through the
 * AddDaltaTro presenter. onCreate reads the intent extras, prefills the fields in edit mode, and
 * then starts a chain of presenter callbacks: roles, then countries, then states, then cities,
 * each filling its own list. In edit mode each callback requests the next level from the stored
 * record's ids. A picker choice sets dataChanged, and after that the later callbacks clear the
 * dependent selections. Dates live in the tags of thirdInput and fourthInput as year-month-01 with
 * a 1-based month, and the visible text is only for display. On submit the values are validated
 * and sent as a JsonObject.
 */
package io.hrms.ixnodor.hris.profile.insertupdateemployment.view

import android.widget.Toast
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.beacon2.BeaconViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.whiteelephant.monthpicker.MonthPickerDialog
import app.binding.FormLayoutBinding2
import app.experience.model.EmploymentEditModel
import daltatro.AddDaltaTro
import app.workprofile.view.WorkProfileView
import io.hrms.ixnodor.R
import app.approval2.SessionManager
import ui.picker.OnItemSelectedListener
import ui.picker.SearchListDialog
import com.google.gson.JsonObject
import session.FormState
import spinner.SpinnerModel
import app.ui.SearchableSpinnerAdapter
import app.text.AppUtils
import sydeza.ui.SydeZaFragment
import sydeza.ui.SydeZaListener
import sydeza.adapter.RoleAdapter
import java.util.Calendar

/**
 * Add or edit form for one past employment. It fills role, country, state and city lists from
 * presenter callbacks and saves through AddDaltaTro.
 */
class InsertUpdateEmploymentActivity : AppCompatActivity(), WorkProfileView {

    /**
     * Built lazily on first use, which is the beacon call in onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this)[BeaconViewModel::class.java] }

    /**
     * Set by any country, state or city pick. While it stays false on an edit form, the state and
     * city callbacks keep the prefilled ids and chain the next lookup instead of clearing the
     * selection.
     */
    private var dataChanged = false
    /**
     * Called with the state list for a country. The city list is emptied because it belongs to the
     * previous state. On a new form, or after a user pick, the state and city ids return to -1. On
     * an untouched edit form it loads the cities for the record's stored state, which continues
     * the prefill chain into showWorkList.
     */
    override fun showAddressList(stateList: ArrayList<SpinnerModel>) {

        this.arrayListState.clear()
        this.arrayListState.addAll(stateList)
        adapterState.notifyDataSetChanged()
        arrayListCity.clear()

        if (isNew || dataChanged) {
            this.stateId = -1
            this.cityId = -1
            binding.sixthLabel.text = "Select State"
            binding.fourthLabel.text = "No Option"
        } else {
            presenter.getCities(employeeactiondata.stateid!!, false)
        }

    }
    /**
     * Opens the month picker at the date stored in the view's tag,
     * or at the current month when no date is stored yet
     */
    fun openDatePicker(textView: TextView) {


        /*to get selected date from textview*/
        val tagText = textView.tag.toString().trim()


        // to display default date
        if (tagText.isEmpty()) {
            showMonthPicker(textView, currentYear, currentMonth)
        } else {
            // Tags hold a 1-based month, so "2021-4-01" opens the picker at 2021 and month 3, the
            // 0-based value that MonthPickerDialog and Calendar use.
            val timeArray = tagText.split("-")
            showMonthPicker(textView, Integer.parseInt(timeArray[0]), Integer.parseInt(timeArray[1]) - 1)
        }
    }

    private lateinit var binding: FormLayoutBinding2

    private lateinit var materialDialog: MaterialDialog
    /**
     * onCreate overwrites this from the intent extra "isNew", and that extra defaults to false
     * when absent.
     */
    private var isNew = true
    /**
     * Stays -1 until a role is chosen from the list. A free-text role changes only sydeZaName,
     * which is the value sent.
     */
    private var sydeZaId = -1
    private var sydeZaName = ""
    /*
    prefilled value
    * */
    private var countryId = -1
    private var countryName = ""
    private var stateId = -1
    private var stateName = ""
    private var cityId = -1
    private var cityName = ""

    private lateinit var adapterrole: RoleAdapter
    private lateinit var adapterCountry: SearchableSpinnerAdapter
    private lateinit var adapterState: SearchableSpinnerAdapter
    private lateinit var adapterCity: SearchableSpinnerAdapter
    private lateinit var arrayListRole: ArrayList<SpinnerModel>
    private lateinit var arrayListCountry: ArrayList<SpinnerModel>
    private lateinit var arrayListState: ArrayList<SpinnerModel>
    private lateinit var arrayListCity: ArrayList<SpinnerModel>

    private lateinit var employeeactiondata: EmploymentEditModel

    private lateinit var presenter: AddDaltaTro
    private lateinit var roleDialog: SydeZaFragment
    private lateinit var pickerDialog: SearchListDialog
    private lateinit var doLogout: SessionManager


    /*Date Management*/
    private var currentYear = -1
    private var currentMonth = -1
    private var currentDay = -1
    private var dateOfJoining: String = ""
    private lateinit var calendar: Calendar
    /**
     * startYear is the lowest year the from-date picker offers. onCreate computes it from
     * FormState.status.
     */
    private var startMonth = 0
    private var startYear = 0
    /**
     * Parsed again from the from-date tag each time the to-date picker opens or returns, so they
     * are not reliable between calls.
     */
    private var fromYear = 0
    private var fromMonth = 0
    /**
     * -1 when the intent carries no "employeeid" extra. buildRequestParams then falls back to
     * FormState.employeeName.
     */
    private var employeeId = 0


    /**
     * Builds the save payload. Both dates come from the view tags (year-month-01), not from the
     * displayed text, so a date cleared by the picker logic is sent as an empty string. The
     * location ids and the role name come from the fields that the picker listeners update.
     */
    fun buildRequestParams(): JsonObject {

        val requestParams = JsonObject()
        requestParams.addProperty(
            "companydoj",
            binding.thirdInput.tag.toString().trim()
        )
        requestParams.addProperty(
            "separationdate",
            binding.fourthInput.tag.toString().trim()
        )
        requestParams.addProperty("companyname", binding.secondInput.text.toString().trim())
        requestParams.addProperty("companyaddress", binding.firstInput.text.toString().trim())
        requestParams.addProperty("workrolename", sydeZaName)
        requestParams.addProperty("countryid", countryId)
        requestParams.addProperty("stateid", stateId)
        requestParams.addProperty("cityid", cityId)
        // Only edit mode sends the existing record id. A new form omits the key.
        if (!isNew) {
            requestParams.addProperty("employeeexperienceid", employeeactiondata.employeeexperienceid)

        }
        // An intent id takes precedence. Without one, the value stored in FormState is sent under
        // the same key.
        if (employeeId != -1) {
            requestParams.addProperty("employeeid", employeeId)
        } else {
            requestParams.addProperty("employeeid", FormState.employeeName)
        }

        return requestParams
    }


    /**
     * Receives the cities for the selected state. On a new form or after a user pick, it clears
     * cityId and prompts for a city. On an untouched edit form it keeps the prefilled city and
     * ends the lookup chain.
     */
    override fun showWorkList(cityList: ArrayList<SpinnerModel>) {
        arrayListCity.clear()
        arrayListCity.addAll(cityList)
        adapterCity.notifyDataSetChanged()

        if (isNew || dataChanged) {
            cityId = -1
            binding.fourthLabel.text = "Select City"
        }

    }



    /**
     * Wires every row, input and button. Each picker row builds a fresh dialog from the current
     * list and id on every tap, and its listener writes straight into the fields that validation
     * and buildRequestParams read.
     */
    fun setClickListeners() {


        binding.fourthRow.setOnClickListener {

            val instance = SydeZaFragment.newInstance(arrayListRole, sydeZaId)

            roleDialog = instance
            instance.setListener(object : SydeZaListener {
                override fun onSydeZaSelected(displayname: String, id: Int) {
                    sydeZaName = displayname
                    sydeZaId = id
                    binding.seventhLabel.text = sydeZaName
                }

                // Free text is accepted as the role name, and sydeZaId keeps its previous value.
                override fun onQuerySubmitted(sydeza: String) {
                    sydeZaName = sydeza
                    binding.seventhLabel.text = sydeZaName
                }


            })
            instance.show(
                supportFragmentManager,
                "workrolelist"
            )

        }
        binding.secondRow.setOnClickListener {
            val instance = SearchListDialog.newInstance(arrayListCountry, countryId)
            pickerDialog = instance
            instance.setSelectionListener(object : OnItemSelectedListener {
                override fun onItemSelected(displayname: String, id: Int) {
                    countryName = displayname
                    countryId = id
                    dataChanged = true
                    binding.fifthLabel.text = countryName
                    // The new country's states arrive in showAddressList. Because dataChanged is
                    // now true, that callback resets the state and city so they cannot belong to
                    // the old country.
                    presenter.getStates(countryId.toString(), true)
                }
            })
            instance.show(
                supportFragmentManager,
                "CountryList"
            )
        }

        binding.thirdRow.setOnClickListener {
            // arrayListState is filled only by showAddressList, so it stays empty until states for
            // some country have arrived.
            if (arrayListState.isEmpty()) {
                AppUtils.showToast(this, "Please select country first", Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            val instance = SearchListDialog.newInstance(arrayListState, stateId)
            pickerDialog = instance
            instance.setSelectionListener(object : OnItemSelectedListener {
                override fun onItemSelected(displayname: String, id: Int) {
                    stateName = displayname
                    stateId = id
                    dataChanged = true
                    binding.sixthLabel.text = stateName
                    // The cities arrive in showWorkList, which clears cityId because dataChanged
                    // is true.
                    presenter.getCities(stateId.toString(), true)
                }
            })
            instance.show(
                supportFragmentManager,
                "StateList"
            )
        }

        binding.firstRow.setOnClickListener {

            // arrayListCity is emptied whenever a new state list arrives and refilled only by
            // showWorkList, so this also blocks city picks while a state lookup is pending.
            if (arrayListCity.isEmpty()) {
                AppUtils.showToast(this, "Please select State first", Toast.LENGTH_SHORT)
                return@setOnClickListener
            }

            val instance = SearchListDialog.newInstance(arrayListCity, cityId)
            pickerDialog = instance
            instance.setSelectionListener(object : OnItemSelectedListener {
                override fun onItemSelected(displayname: String, id: Int) {
                    cityName = displayname
                    cityId = id
                    dataChanged = true
                    binding.fourthLabel.text = cityName
                }
            })
            instance.show(
                supportFragmentManager,
                "CityList"
            )


        }

        binding.actionButton.setOnClickListener {
            hideKeyboardFromContainer()


            var fromDateBuf = binding.thirdInput.text.toString().trim()
            var toDateBuf = binding.fourthInput.text.toString().trim()
            var companyNameBuf = binding.secondInput.text.toString().trim()
            var addressBuf = binding.firstInput.text.toString().trim()
            // Validation receives the trimmed display text for the dates but the raw ids, so an
            // unselected location reaches it as -1.
            val isValidate = presenter.validateExperience(
                fromDateBuf,
                toDateBuf,
                companyNameBuf,
                addressBuf,
                sydeZaName,
                countryId,
                stateId,
                cityId
            )
            // The request is built and sent only after validation passes. A failed check sends
            // nothing.
            if (isValidate) {


                presenter.saveExperience(buildRequestParams())
            }
        }
        binding.contentLayout.setOnClickListener { hideKeyboardFromContainer() }
        // The from date has no precondition. Picking it may clear an existing to date that now
        // falls before it.
        binding.thirdInput.setOnClickListener {
            openDatePicker(binding.thirdInput)

        }
        binding.fourthInput.setOnClickListener {
            /*from date is not selected yet*/
            if (binding.thirdInput.tag.toString().isEmpty()) {
                AppUtils.showToast(
                    this,
                    "Please select from year first",
                    0
                )
                return@setOnClickListener
            }
            openDatePicker(binding.fourthInput)
        }


    }

    fun hideKeyboardFromContainer() {
        hideKeyboard(binding.contentLayout)
    }

    /**
     * Receives the country list, which showRequestLogList requested. A new form stops here. An
     * edit form continues by loading the states for the record's stored country, which leads on to
     * showAddressList.
     */
    override fun showRequestList(countryList: ArrayList<SpinnerModel>) {
        this.arrayListCountry.clear()
        this.arrayListCountry.addAll(countryList)
        adapterCountry.notifyDataSetChanged()

        if (isNew) {
            return
        }
        presenter.getStates(employeeactiondata.countryid!!, false)
    }

    /**
     * First link of the list chain. It stores the roles and then requests countries, so countries
     * always load after roles.
     */
    override fun showRequestLogList(sydeZaList: ArrayList<SpinnerModel>) {
        this.arrayListRole.clear()
        this.arrayListRole.addAll(sydeZaList)
        adapterrole.notifyDataSetChanged()
        presenter.getCountries(false)
    }

    /**
     * Opens a month-and-year picker for either date input and limits its year range. The callback
     * first rejects months after the current month of the current year. It then handles the to
     * date by checking it against the from tag. It handles the from date by storing it and
     * clearing a to date that now comes before it.
     */
    fun showMonthPicker(textView: TextView, selectedYear: Int, selectedMonth: Int) {

        val builder = MonthPickerDialog.Builder(
            this,
            dateSet@{ month: Int, year: Int ->

                //current month + year
                if (year == calendar[Calendar.YEAR]) {

                    /**user selects calendar
                     * from current year and
                     * after current month
                     */
                    if (month > calendar[Calendar.MONTH]) {

                        AppUtils.showToast(
                            this,
                            "Please select valid month",
                            0
                        )
                        // Returning here leaves the text and tag unchanged. For example, if the
                        // current month is June (5), picking August (7) of the current year is
                        // rejected.
                        return@dateSet
                    }
                }
                // In the to-date branch, the month is compared with the from tag converted to
                // 0-based. With the from tag "2021-4-01", fromMonth is 3, so picking March (2) of
                // 2021 clears the field, while April (3) or any later year is accepted.
                if (textView == binding.fourthInput) {
                    val timeArray = binding.thirdInput.tag.toString().split("-")
                    fromYear = timeArray[0].toInt()
                    fromMonth = timeArray[1].toInt() - 1

                    if (year == fromYear && month < fromMonth) {
                        AppUtils.showToast(
                            this,
                            "Please Select valid date",
                            0
                        )
                        textView.text = ""
                        textView.tag = ""
                    } else {
                        // The tag keeps the 1-based month with a fixed day of 01, for example year
                        // 2021 and month 3 give "2021-4-01". The visible text is produced from
                        // that same string by AppUtils.formatDateForDisplay.
                        val requestData = year.toString() + "-" + (month + 1) + "-01"
                        textView.text = AppUtils.formatDateForDisplay(requestData)
                        textView.tag = requestData
                    }
                } else {

                    // The from date is displayed as a short month name and the year, indexed by
                    // the 0-based month, while the tag gets the same year-month-01 form as the to
                    // date.
                    val monthNames: Array<String> = AppUtils.shortMonthNamesList()
                    textView.text = monthNames[month] + " " + year
                    textView.tag = year.toString() + "-" + (month + 1) + "-01"

                    /*to modify to date if the date between from date and to date*/
                    if (binding.fourthInput.tag.toString().isNotEmpty()) {

                        val toDate =
                            binding.fourthInput.tag.toString().split("-")
                        val fromDate =
                            binding.thirdInput.tag.toString().split("-")

                        /*clear the to date when it now falls before the from date
                        * */
                        if (toDate[0].toInt() < fromDate[0].toInt()) {
                            binding.fourthInput.setText("")
                            binding.fourthInput.tag = ""
                        } else if (
                            toDate[0].toInt() == fromDate[0].toInt() &&
                            toDate[1].toInt() < fromDate[1].toInt()
                        ) {
                            binding.fourthInput.setText("")
                            binding.fourthInput.tag = ""
                        }
                    }
                }
            },
            selectedYear,
            selectedMonth
        )

        val builder1: MonthPickerDialog.Builder
        // The to-date picker cannot go below the from date's year, and neither picker goes past
        // the current year. Earlier months inside the minimum year are rejected in the callback,
        // not by the picker.
        if (textView == binding.fourthInput) {
            val timeArray = binding.thirdInput.tag.toString().split("-")
            fromYear = timeArray[0].toInt()
            fromMonth = timeArray[1].toInt()
            builder1 = builder.setMinYear(fromYear)
            builder1
                .setMaxYear(calendar[Calendar.YEAR])
                .build()
                .show()

        } else {
            // The from-date picker starts at startYear from onCreate, for example 80 years before
            // now when FormState.status is empty.
            builder1 = builder.setMinYear(startYear)
            builder1
                .setMaxYear(calendar[Calendar.YEAR])
                .build()
                .show()
        }
    }


    override fun hideLoading() {
        materialDialog.dismiss()
    }

    /**
     * Each call replaces materialDialog with a new, non-cancelable progress dialog, and
     * hideLoading dismisses the one stored most recently.
     */
    override fun showLoading() {

        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.loading_heading)
            .content(R.string.please_wait_generic_string)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * The message is always shown. When the error code is "15", the session is also ended through
     * SessionManager.logoutAndRedirect.
     */
    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    override fun showMessage(message: String) {
        AppUtils.showSnackbar(
            binding.contentLayout,
            message,
            Snackbar.LENGTH_SHORT,
            ContextCompat.getColor(this, R.color.green)
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The keyboard is hidden using the window token of the given view, which here is always
     * contentLayout.
     */
    fun hideKeyboard(layout: View) {
        val inputMethodManager =
            baseContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(layout.windowToken, 0)
    }

    /**
     * Reports a save as successful. It returns result code 1 with an empty Intent to the caller
     * and closes the form.
     */
    override fun showEmptyState() {
        AppUtils.showToast(this, "Successfully saved!", Toast.LENGTH_LONG)
        setResult(1, Intent())
        finish()
    }

    /**
     * Setup order matters. Dates and the mode are read first, the edit fields are prefilled, the
     * lists and adapters are created, and only then does getSummary start the callbacks that fill
     * those lists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FormLayoutBinding2.inflate(layoutInflater)

        setContentView(binding.rootView)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        viewModel.beacon("hris", "profile-past-employment-edit")
        
        presenter = AddDaltaTro(this)
        doLogout = SessionManager(this)
        calendar = Calendar.getInstance()
        currentYear = calendar[Calendar.YEAR]
        currentMonth = calendar[Calendar.MONTH]
        currentDay = calendar[Calendar.DAY_OF_MONTH]
        val formState = FormState
        // With no usable FormState.status, the from-date picker reaches back 80 years from the
        // current year.
        if (formState.status.isEmpty() || formState.status == "null") {
            startMonth = 0
            startYear = currentYear - 80
        } else {
            dateOfJoining = formState.status
            val timeArray =
                dateOfJoining.split("-")
            // Only the year part of FormState.status is used. A status of "1990-05-12" gives
            // startYear 2000.
            startYear = Integer.parseInt(timeArray[0]) + 10
            startMonth = 0
        }

        // Without an "employeeid" extra, employeeId is -1 and buildRequestParams sends
        // FormState.employeeName instead.
        isNew = intent.getBooleanExtra("isNew", false)
        employeeId = intent.getIntExtra("employeeid", -1)

        if (!isNew) {
            // An edit form needs the record extra. If it is missing or of another type, the !!
            // throws a NullPointerException during creation.
            employeeactiondata =
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        intent.getParcelableExtra(
                            "employeeactiondata",
                            EmploymentEditModel::class.java
                        )!!
                    }else{
                        @Suppress("DEPRECATION")
                        (intent.getParcelableExtra<Parcelable>(
                            "employeeactiondata"
                        ) as? EmploymentEditModel)!!
                    }
            // The date tags take the record's fromdate and todate values, while the visible text
            // uses companydoj and separationdate.
            binding.thirdInput.tag = employeeactiondata.fromdate

            // A separation date containing "null" is treated as no end date, so both the tag here
            // and the text below are left empty.
            if(!employeeactiondata.separationdate!!.contains("null")){
                binding.fourthInput.tag = employeeactiondata.todate
            }else{
                binding.fourthInput.tag =  ""
            }

            binding.thirdInput.setText(employeeactiondata.companydoj)
            binding.secondInput.setText(employeeactiondata.companyname)
            binding.firstInput.setText(employeeactiondata.companyaddress)
            binding.fifthLabel.text = employeeactiondata.countryname
            binding.sixthLabel.text = employeeactiondata.statename
            binding.fourthLabel.text = employeeactiondata.cityname
            binding.seventhLabel.text = employeeactiondata.workrolename
            // The stored role name, country id, state id and city id are copied into the working
            // fields, so an unchanged edit form sends the original values back. sydeZaId stays -1.
            sydeZaName = employeeactiondata.workrolename!!
            countryId = employeeactiondata.countryid!!.toInt()
            stateId = employeeactiondata.stateid!!.toInt()
            cityId = employeeactiondata.cityid!!.toInt()

            if(!employeeactiondata.separationdate!!.contains("null")){
                binding.fourthInput.setText(employeeactiondata.separationdate)
            }else{
                binding.fourthInput.setText("")
            }



        }

        // The lists are created after the prefill and before getSummary, because the presenter
        // callbacks clear and fill them.
        arrayListRole = ArrayList()
        arrayListCountry = ArrayList()
        arrayListState = ArrayList()
        arrayListCity = ArrayList()

        adapterCountry = SearchableSpinnerAdapter(this)
        adapterState = SearchableSpinnerAdapter(this)
        adapterCity = SearchableSpinnerAdapter(this)
        adapterrole = RoleAdapter(this)

        // Starts the data load. The role, country, state and city callbacks follow from the calls
        // made in showRequestLogList and later callbacks.
        presenter.getSummary()
        setClickListeners()
        if (isNew) {
            supportActionBar!!.setTitle("Add New Employment")
            binding.actionButton.text = "ADD"
        } else {
            supportActionBar!!.setTitle("Update Employment")
            binding.actionButton.text = "SAVE"
        }


    }


}
