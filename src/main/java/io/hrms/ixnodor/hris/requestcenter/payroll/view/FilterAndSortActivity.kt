/*
 * Collects a payroll request filter and hands it back to the caller as a FilterDataModel. The
 * filter is a from/to date range plus any number of employees, departments and locations, each
 * shown as a removable chip. onCreate reads access permissions, restores any earlier filter from
 * the "filter" extra, and starts three FilterViewModel requests whose LiveData results fill the
 * picker lists and re-create the restored chips. Each category keeps a list of id strings and a
 * parallel list of "name::id" strings, and the chosen dates live in the date TextViews' tags as
 * "year-month-day". applyFilter validates the selection, builds the model and finishes with
 * RESULT_OK.
 */
package io.hrms.ixnodor.hris.requestcenter.payroll.view

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.snackbar.Snackbar
import app.submission.EmployeeListModel
import app.submission.FilterDataModel
import app.submission.GradeItem
import callback.EmployeeSelectCallback
import io.hrms.ixnodor.R
import java.util.ArrayList
import java.util.Calendar
import com.afollestad.materialdialogs.MaterialDialog
import app.approval2.SessionManager
import app.model6.AccessPermissionModel
import com.google.gson.JsonObject
import payroll2.ApiError
import app.database.DatabaseHelper
import app.binding.FilterAndSortBindingBase
import session.FormState
import app.enums.DateComparison
import app.enums.RequestStatus
import app.text.AppUtils
import app.text.Resource
import hris.payroll.filter.FilterViewModel

class FilterAndSortActivity : AppCompatActivity() {

    private lateinit var binding: FilterAndSortBindingBase
    private var loadingDialog: MaterialDialog? = null
    /**
     * Set from the "filter" extra before the lists load, so the result handlers can rebuild its
     * chips; buildFilterModel replaces it and returnResult sends it back.
     */
    private var filterDataModel : FilterDataModel? = null
    private lateinit var logoutHelper: SessionManager
    /**
     * Only the first entry is read, by buildRequestParams, so the list loaded in onCreate must not
     * be empty when any fetch runs.
     */
    private lateinit var permissionList: ArrayList<AccessPermissionModel>
    private lateinit var dbHelper: DatabaseHelper
    private lateinit var calendar: Calendar
    /**
     * Created on first access by the fetches in onCreate and scoped to this activity through
     * ViewModelProvider, so it outlives configuration changes.
     */
    private val viewModel: FilterViewModel by lazy {
        ViewModelProvider(this)[FilterViewModel::class.java]
    }

    /**
     * Last picked id and name per category; -1 means nothing has been picked yet, and the id is
     * passed to the picker fragment as its current selection.
     */
    private var employeeId = -1
    private var employeeName = ""

    private var departmentName = ""
    private var departmentId = -1

    private var locationName = ""
    private var locationId = -1

    /**
     * Chosen entries as "name::id" strings, the same form a restored FilterDataModel carries and
     * the form the chip removal listener deletes by.
     */
    private val employeeNames = ArrayList<String>()
    private val departmentNames = ArrayList<String>()
    private val locationNames = ArrayList<String>()

    /**
     * Chosen ids as strings, parallel to the name lists; "0" marks the "All" choice for
     * departments and locations.
     */
    private val employeeValues = ArrayList<String>()
    private val departmentValues = ArrayList<String>()
    private val locationValues = ArrayList<String>()

    /**
     * Options shown by the pickers; the department and location lists start with a
     * GradeItem(0,"All") entry that buildFilterModel expects at index 0.
     */
    private var employeeItems = ArrayList<GradeItem>()
    private var departmentItems = ArrayList<GradeItem>()
    private var locationItems = ArrayList<GradeItem>()

    /**
     * Text views of every chip across all three categories; the "All" path clears the whole list,
     * not only its own category.
     */
    private val textViews = ArrayList<TextView>()

    /**
     * Default date for a picker whose field has no date yet; month is zero-based as Calendar and
     * DatePickerDialog use it, and onDatePicked overwrites all three with the last pick.
     */
    private var year = -1
    private var month = -1
    private var day = -1

    /**
     * Seeds the picker default with today's date from the device calendar.
     */
    private fun initCalendar(){
        // Calendar setup
        calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Every request carries the three ids of the first permission entry. The when takes only the
     * first true flag: employees send statusid 1, locations send subscriptionid from
     * FormState.code, and departments, with both of those flags false, send the permission ids
     * alone.
     */
    private fun buildRequestParams(statusFilter: Boolean, employeeFilter: Boolean, subscriberFilter: Boolean) : JsonObject{
        val jsonObject = JsonObject().apply {
            addProperty("actionid", permissionList[0].actionid)
            addProperty("featureid", permissionList[0].featureid)
            addProperty("profilemenuactionid",  permissionList[0].profilemenuactionid)
            when {
                statusFilter -> addProperty("statusid", 1)
                subscriberFilter -> addProperty("subscriptionid", FormState.code)
            }
        }
        Log.d("jsonObjectGetEmployee", jsonObject.toString())
        return jsonObject
    }

    /**
     * The three fetches start together from onCreate and are observed for the activity's
     * lifecycle, so their LOADING, SUCCESS and ERROR results can arrive in any order.
     */
    private fun fetchEmployees() {
        viewModel.getEmpList(buildRequestParams(statusFilter = true, employeeFilter =  false, subscriberFilter =  false)).observe(this) {
                handleEmployeeResult(it)
            }
    }

    private fun fetchDepartments() {
        viewModel.getDepList(buildRequestParams(statusFilter = false, subscriberFilter =  false, employeeFilter = true)).observe(this) {
            handleDepartmentResult(it)
        }
    }

    private fun fetchLocations() {
        viewModel.getLocationList(buildRequestParams(statusFilter = false, subscriberFilter =  true, employeeFilter =  false)).observe(this) {
            handleLocationResult(it)
        }
    }


    /**
     * On SUCCESS the picker options are replaced by the server list; the employee list gets no
     * "All" entry, unlike departments and locations.
     */
    private fun handleEmployeeResult(result: Resource<EmployeeListModel>) {
        when (result.status) {
            RequestStatus.LOADING -> showLoading()
            RequestStatus.SUCCESS -> {
                dismissLoading()
                employeeItems.clear()
                employeeItems.addAll(result.data!!.result)
                // Clearing first matters because addFilterChip appends to these same lists;
                // without it the restored entries would be counted twice. Each saved entry must
                // contain "::" or the index 1 access fails, e.g. "Name::42" gives chip text "Name"
                // and id "42".
                if (filterDataModel != null){
                    employeeValues.clear()
                    employeeNames.clear()
                    val employeeList = filterDataModel!!.employeeNames!!
                    for (employee in employeeList){
                        val employeeDetail = employee.split("::")
                        addFilterChip(employeeDetail[0], employeeDetail[1], employeeValues, employeeNames, binding.flexyLayouytEmpData, 1)
                    }
                }
            }

            // The error details are read from result.data, so an ERROR result must still carry
            // data.
            RequestStatus.ERROR -> {
                dismissLoading()
                showError(result.data!!.error)
            }

            else -> {}
        }
    }

    private fun handleDepartmentResult(result: Resource<EmployeeListModel>) {
        when (result.status) {
            RequestStatus.LOADING -> showLoading()
            RequestStatus.SUCCESS -> {
                departmentItems.clear()
                // "All" is inserted before the server items so it stays at index 0, where
                // buildFilterModel removes it.
                departmentItems.add(GradeItem(0,"All"))
                departmentItems.addAll(result.data!!.result)
                dismissLoading()
                if (filterDataModel != null){
                    departmentValues.clear()
                    departmentNames.clear()
                    val departmentList = filterDataModel!!.departmentNames!!
                    for (department in departmentList){
                        val departmentDetail = department.split("::")
                        addFilterChip(departmentDetail[0], departmentDetail[1], departmentValues, departmentNames, binding.flexyLayoutDepartment, 2)
                    }
                }
            }

            RequestStatus.ERROR -> {
                dismissLoading()
                showError(result.data!!.error)
            }
            else -> {}
        }
    }

    private fun handleLocationResult(result: Resource<EmployeeListModel>) {
        when (result.status) {
            RequestStatus.LOADING -> showLoading()
            RequestStatus.SUCCESS -> {
                dismissLoading()
                locationItems.clear()
                locationItems.add(GradeItem(0,"All"))
                locationItems.addAll(result.data!!.result)
                if (filterDataModel != null){
                    locationValues.clear()
                    locationNames.clear()
                    val locationList = filterDataModel!!.locationNames!!
                    for (location in locationList){
                        val locationDetail = location.split("::")
                        addFilterChip(locationDetail[0], locationDetail[1], locationValues, locationNames, binding.flexyLayoutLocation, 3)
                    }
                }
            }

            RequestStatus.ERROR -> {
                dismissLoading()
                showError(result.data!!.error)
            }
            else -> {}
        }
    }

    /**
     * Shows the server message in a long snackbar; an error whose number is "15" also logs the
     * user out through SessionManager.logoutAndRedirect.
     */
    private fun showError(error: ApiError){
        AppUtils.showSnackbar(binding.containerFilter,error.message!!,Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.black))
        if (error.number == "15"){
            logoutHelper.logoutAndRedirect()
        }
    }

    private fun dismissLoading(){
        loadingDialog?.dismiss()
    }

    /**
     * One dialog field is shared by all three requests: a LOADING result reuses the dialog while
     * it is showing and builds a new non-cancelable spinner only otherwise, and any SUCCESS or
     * ERROR dismisses it.
     */
    private fun showLoading() {
        loadingDialog?.takeIf { it.isShowing } ?: run {
            loadingDialog = MaterialDialog.Builder(this)
                .title(R.string.please_wait)
                .content(R.string.please_wait_while_we_validate)
                .cancelable(false)
                .progress(true, 0)
                .show()
        }
    }

    /**
     * Runs before the fetches so the result handlers find the restored model. From Android 13 the
     * typed getParcelableExtra is used; older releases use the deprecated form with a safe cast,
     * which leaves the model null if the extra has another type.
     */
    private fun restoreFilterFromIntent() {
        if (!intent.hasExtra("filter")) return

        filterDataModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("filter", FilterDataModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("filter") as? FilterDataModel
        }

        filterDataModel?.let { model ->
            if (model.fromDate!!.isNotEmpty()) {
                binding.tvFromDate.tag = model.fromDate
                val date = model.fromDate!!.split("-")
                binding.tvFromDate.text = AppUtils.formatDateForDisplay(date[0] + "-" + date[1] + "-" + date[2])
            }

            if (model.toDate!!.isNotEmpty()) {
                binding.tvToDate.tag = model.toDate
                val date = model.toDate!!.split("-")
                binding.tvToDate.text = AppUtils.formatDateForDisplay(date[0] + "-" + date[1] + "-" + date[2])
            }
        }
    }

    /**
     * Builds one chip, a LinearLayout holding the name and a cross icon, appends it to the given
     * FlexboxLayout, and records value and "name::value" in the given lists. flag picks the
     * category (1 employee, 2 department, 3 location), which decides the placeholder that is
     * blanked and whether the "All" rules apply. For flags 2 and 3 the value must parse as an Int.
     */
    private fun addFilterChip(name: String, value: String, listOfValue:  ArrayList<String>, listOfName: ArrayList<String>, flexboxLayout: FlexboxLayout, flag: Int) {
        // Layout for the chip container
        val flexLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Margins and paddings in this method are raw pixels, as LayoutParams and setPadding
            // take them, not dp.
            setMargins(0, 0, 12, 12) // Margin for spacing between chips
        }

        val margins = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(8, 8, 8, 8) // Margin around the chip's text and icon
            gravity = Gravity.CENTER
        }

        // Chip container
        val frameLayout = LinearLayout(this).apply {
            id = View.generateViewId()
            setBackgroundResource(R.drawable.bg_color_of_purple_3) // Background resource
            setPadding(12, 8, 12, 8)
            layoutParams = flexLayoutParams
        }

        val mTextView = TextView(this).apply {
            setPadding(4, 4, 4, 4)
        }

        // Cross icon for removing the chip
        val iconImageView = ImageView(this).apply {
            setImageResource(R.drawable.ic_cross_sign) // Icon resource ID
            setPadding(4, 4, 4, 4)
            id = View.generateViewId()
        }

        // Text view setup
        mTextView.gravity = Gravity.CENTER
        mTextView.textSize = 14f // TextView size
        mTextView.setTextColor(ContextCompat.getColor(this,R.color.purple_1)) // TextView color
        mTextView.text = name
        // Registered in the shared list so the "All" path and the remove listener can drop it.
        textViews.add(mTextView)

        // Add chip data to lists
        listOfValue.add(value)
        listOfName.add("$name::$value")

        // Add TextView and ImageView to the chip container
        frameLayout.addView(mTextView, margins)
        frameLayout.addView(iconImageView, margins)

        // Add the chip container to the FlexboxLayout
        flexboxLayout.addView(frameLayout)

        when (flag) {
            1 -> {
                // Blanks the employee placeholder once a chip exists; the remove listener restores
                // "Select Employee" when the list empties.
                binding.tvEmployee.text = ""
            }
            2 -> {

                binding.tvDepartment.text = ""

                // Picking "All" (value 0) disables the department picker so nothing more can be
                // added; any other value re-enables it.
                if (value.toInt() == 0){
                    binding.layoutDepartment.isEnabled = false
                    binding.layoutDepartment.isClickable = false
                }
                else{
                    binding.layoutDepartment.isEnabled = true
                    binding.layoutDepartment.isClickable = true
                }

                // Once "0" is among the values, every department chip is dropped and this chip is
                // reused as a single "ALL" chip with name "ALL::0"; e.g. after picking id 12 and
                // then "All", only the "ALL" chip remains on screen.
                if (listOfValue.contains("0")){
                    frameLayout.removeAllViews()
                    flexboxLayout.removeAllViews()
                    listOfValue.clear()
                    listOfName.clear()
                    textViews.clear()
                    departmentValues.clear()
                    departmentValues.add("0")
                    mTextView.text = "ALL"
                    textViews.add(mTextView)
                    listOfValue.add("0")
                    listOfName.add("ALL::0")
                    frameLayout.addView(mTextView, margins)
                    frameLayout.addView(iconImageView, margins)
                    flexboxLayout.addView(frameLayout)
                }
            }
            3 -> {

                binding.tvLocation.text = ""

                // Same rule for locations: "All" locks the location picker until its chip is
                // removed.
                if (value.toInt() == 0){
                    binding.layoutLocation.isEnabled = false
                    binding.layoutLocation.isClickable = false
                }
                else{
                    binding.layoutLocation.isEnabled = true
                    binding.layoutLocation.isClickable = true
                }

                if (listOfValue.contains("0")){
                    frameLayout.removeAllViews()
                    flexboxLayout.removeAllViews()
                    listOfValue.clear()
                    listOfName.clear()
                    textViews.clear()
                    locationValues.clear()
                    locationValues.add("0")
                    mTextView.text = "ALL"
                    textViews.add(mTextView)
                    listOfValue.add("0")
                    listOfName.add("ALL::0")
                    frameLayout.addView(mTextView, margins)
                    frameLayout.addView(iconImageView, margins)
                    flexboxLayout.addView(frameLayout)
                }
            }
        }

        // The name is removed by the chip's current text, so a chip renamed to "ALL" is matched as
        // "ALL::0". Afterwards each category whose value list is empty gets its placeholder back
        // and, for departments and locations, its picker re-enabled; all three are checked
        // whatever the chip's flag.
        iconImageView.setOnClickListener {
            flexboxLayout.removeView(frameLayout)
            listOfValue.remove(value) // Remove the value
            listOfName.remove("${mTextView.text}::$value") // Remove the combined name and value
            textViews.remove(mTextView) // Remove TextView from textViews list

            // If a "0" remains after the removal, the whole department or location value list is
            // cleared, so the checks below restore that category's placeholder.
            if (listOfValue.contains("0")){
                when (flag) {
                    2 -> {
                        departmentValues.clear()
                    }
                    3 -> {
                        locationValues.clear()
                    }
                }
            }

            if (departmentValues.isEmpty()){
                binding.tvDepartment.text = "Select Department"
                binding.layoutDepartment.isEnabled = true
                binding.layoutDepartment.isClickable = true
            }

            if (locationValues.isEmpty()){
                binding.tvLocation.text = "Select Location"
                binding.layoutLocation.isEnabled = true
                binding.layoutLocation.isClickable = true
            }

            if (employeeValues.isEmpty()){
                binding.tvEmployee.text = "Select Employee"
            }
        }
    }

    /**
     * Opens the list fragment over the department options with the last picked id preselected. The
     * callback stores the pick and adds a chip only when the id is not already in
     * departmentValues, so picking one department twice still shows one chip.
     */
    fun showDepartmentPicker() {
        var flag2 = false
        val departmentFragment = EmployeeListFragment.newInstance(departmentItems, departmentId)
        departmentFragment.setSelectedEmployeeCallback(object : EmployeeSelectCallback {
            override fun onDataEntered(displayname: String, id: Int) {

                departmentName = displayname
                departmentId = id

                // An empty list needs no scan; otherwise the loop sets flag2 when the id string
                // equals an existing value.
                var finalFlag2 = departmentValues.isEmpty()

                if (!finalFlag2) {
                    val lastIndex2 = departmentValues.size - 1
                    for (i in 0..lastIndex2) {
                        if (departmentValues[i] == departmentId.toString()) {
                            flag2 = true
                            break
                        } else if (i == lastIndex2) break
                    }
                    finalFlag2 = !flag2
                }

                if (finalFlag2) {
                    addFilterChip(departmentName,departmentId.toString(), departmentValues, departmentNames, binding.flexyLayoutDepartment,2)
                }
            }
        })
        departmentFragment.show(supportFragmentManager, "EmployeeList")
    }

    /**
     * Same flow as showDepartmentPicker for employees; addFilterChip gets flag 1, so no "All"
     * handling applies.
     */
    fun showEmployeePicker() {
        var flag1 = false
        val employeeFragment = EmployeeListFragment.newInstance(employeeItems, employeeId)
        employeeFragment.setSelectedEmployeeCallback(object : EmployeeSelectCallback {
            override fun onDataEntered(displayname: String, id: Int) {
                employeeName = displayname
                employeeId = id

                var finalFlag1 = employeeValues.isEmpty()

                if (!finalFlag1) {
                    val lastIndex1 = employeeValues.size - 1
                    for (i in 0..lastIndex1) {
                        if (employeeValues[i] == employeeId.toString()) {
                            flag1 = true
                            break
                        } else if (i == lastIndex1) break
                    }
                    finalFlag1 = !flag1
                }

                if (finalFlag1) {
                    addFilterChip(employeeName,employeeId.toString(),employeeValues,employeeNames, binding.flexyLayouytEmpData, 1)
                }
            }
        })
        employeeFragment.show(supportFragmentManager, "EmployeeList")
    }

    /**
     * Same flow for locations; picking the "All" entry passes id 0, which makes addFilterChip show
     * the single "ALL" chip.
     */
    fun showLocationPicker(){
        var flag3 = false
        val locationFragment = EmployeeListFragment.newInstance(locationItems, locationId)
        locationFragment.setSelectedEmployeeCallback(object : EmployeeSelectCallback {
            override fun onDataEntered(displayname: String, id: Int) {

                locationName = displayname
                locationId = id

                var finalFlag3 = locationValues.isEmpty()

                if (!finalFlag3) {
                    val lastIndex3 = locationValues.size - 1
                    for (i in 0..lastIndex3) {
                        if (locationValues[i] == locationId.toString()) {
                            flag3 = true
                            break
                        } else if (i == lastIndex3) break
                    }
                    finalFlag3 = !flag3
                }

                if (finalFlag3) {
                    addFilterChip(locationName,locationId.toString(),locationValues,locationNames, binding.flexyLayoutLocation, 3)
                }
            }
        })
        locationFragment.show(supportFragmentManager, "EmployeeList")
    }

    /**
     * Turns an "All" choice into explicit values: the sentinel at index 0 of the item list is
     * removed and the displayValue of every remaining item is copied into the value list. The name
     * lists keep "ALL::0", so a model passed back in as the "filter" extra restores the "ALL"
     * chip. Dates come from the tags, which hold the "year-month-day" form, not the display text.
     */
    private fun buildFilterModel() {

        if (locationValues.contains("0")){
            locationValues.clear()
            locationItems.removeAt(0)
            for (location in locationItems){
                locationValues.add(location.displayValue.toString())
            }
        }

        if (departmentValues.contains("0")){
            departmentValues.clear()
            departmentItems.removeAt(0)
            for (department in departmentItems){
                departmentValues.add(department.displayValue.toString())
            }
        }


        val fromDateTag = binding.tvFromDate.tag.toString().trim()
        val toDateTag = binding.tvToDate.tag.toString().trim()

        filterDataModel = FilterDataModel(
            fromDate = fromDateTag,
            toDate = toDateTag,
            employeeIds =  employeeValues,
            employeeNames = employeeNames,
            locationIds =  locationValues,
            locationNames = locationNames,
            departmentIds =  departmentValues,
            departmentNames = departmentNames,
        )
    }

    /**
     * The picker opens at the given date with a zero-based month. For the to-date field the
     * minimum is midnight of the date AppUtils.addDays returns for the from-date tag and 1, which
     * keeps the to-date after the from-date.
     */
    fun showDatePicker(dateTextView: TextView, year: Int, month: Int, day: Int) {
        val datePickerDialog = DatePickerDialog(
            this,
            { _, selectedYear, selectedMonth, selectedDay ->
                onDatePicked(dateTextView , selectedYear, selectedMonth, selectedDay)
            },
            year,
            month,
            day
        )

        if (dateTextView == binding.tvToDate){
            val startDate = binding.tvFromDate.tag.toString()
            val newDate = AppUtils.addDays(startDate, 1)
            datePickerDialog.datePicker.minDate = AppUtils.parseDateToMillis("$newDate 00:00:00")
        }
        datePickerDialog.show()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * A field passed here opens only when the from-date tag is non-empty; otherwise the user gets
     * a snackbar.
     */
    fun onDateFieldClicked(dateTextView: TextView) {
        val fromDate = binding.tvFromDate.tag.toString()
        if (fromDate.isEmpty()) {
            AppUtils.showSnackbar(
                binding.containerFilter,
                "From date not selected",
                Snackbar.LENGTH_LONG,
                ContextCompat.getColor(this, R.color.black)
            )
            return
        }
        openDatePickerFor(dateTextView)
    }

    /**
     * DatePickerDialog reports a zero-based month, so the tag stores month + 1 without zero
     * padding; e.g. month index 2 and day 5 end in "-3-5". The raw pick also becomes the default
     * for the next empty field.
     */
    private fun onDatePicked(dateTextView: TextView, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
        val realMonth = selectedMonth + 1
        dateTextView.tag = "$selectedYear-$realMonth-$selectedDay"
        year = selectedYear
        month = selectedMonth
        day = selectedDay
        dateTextView.text = AppUtils.formatDateForDisplay("$selectedYear-$realMonth-$selectedDay")

        val fromDate = binding.tvFromDate.tag.toString()
        val toDate = binding.tvToDate.tag.toString()

        // A to-date equal to or before the from-date is cleared from both text and tag, so
        // changing the from-date later can't leave a backwards range.
        if (fromDate.isNotEmpty() && toDate.isNotEmpty()){
            val comparisonResult = AppUtils.compareDates(fromDate,toDate)
            if (comparisonResult == DateComparison.START_DATE_GREATER || comparisonResult == DateComparison.DATE_EQUAL) {
                binding.tvToDate.text = ""
                binding.tvToDate.tag = ""
            }
        }
    }

    /**
     * An empty tag opens the picker at the stored default; otherwise the tag is split on "-" and
     * its one-based month is turned back into the zero-based index, e.g. a tag ending "-3-5" opens
     * at month index 2, day 5.
     */
    fun openDatePickerFor(dateTextView: TextView) {
        val date = dateTextView.tag.toString().trim()
        if (date.isEmpty()) showDatePicker(dateTextView, year, month, day)
        else {
            val dateSplit = date.split("-")
            showDatePicker(
                dateTextView,
                dateSplit[0].toInt(),
                dateSplit[1].toInt() - 1,
                dateSplit[2].toInt()
            )
        }
    }


    /**
     * binding.setActivity lets the layout call the public picker and apply methods. Permissions
     * must load before the fetches because buildRequestParams reads them, and the intent filter is
     * restored before the fetches so their handlers rebuild its chips.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FilterAndSortBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setActivity(this)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        dbHelper  = DatabaseHelper(this)
        logoutHelper = SessionManager(this)
        permissionList = ArrayList()
        permissionList = dbHelper.getAccessPermissions(119)
        restoreFilterFromIntent()
        initCalendar()
        fetchEmployees()
        fetchDepartments()
        fetchLocations()
    }


    /**
     * Requires at least one chosen field, then allows either no dates or both; a single date fails
     * with a snackbar naming the missing one. It checks the display text, not the tag.
     */
    private fun validateFilter(): Boolean {
        val noSelection = employeeValues.isEmpty() &&
                binding.tvFromDate.text.isBlank() &&
                binding.tvToDate.text.isBlank() &&
                departmentValues.isEmpty()&&
                locationValues.isEmpty()
        if (noSelection) {
            AppUtils.showSnackbar(
                binding.containerFilter,
                "Please select at least one field for filter",
                Snackbar.LENGTH_LONG,
                ContextCompat.getColor(this, R.color.black)
            )
            return false
        }

        if (binding.tvFromDate.text.isEmpty() && binding.tvToDate.text.isEmpty()) return true

        if (binding.tvFromDate.text.isEmpty()) {
            AppUtils.showSnackbar(
                binding.containerFilter,
                "From date is mandatory",
                Snackbar.LENGTH_LONG,
                ContextCompat.getColor(this, R.color.black)
            )
            return false
        }

        if (binding.tvToDate.text.isEmpty()) {
            AppUtils.showSnackbar(
                binding.containerFilter,
                "To date is mandatory",
                Snackbar.LENGTH_LONG,
                ContextCompat.getColor(this, R.color.black)
            )
            return false
        }

        return true
    }

    /**
     * Sends "isFilter" and the current filterDataModel back with RESULT_OK, then finishes with a
     * slide animation.
     */
    private fun returnResult(isFilter: Boolean) {
        val intent = Intent().apply {
            putExtra("isFilter", isFilter)
            putExtra("filterDataModel", filterDataModel)
        }
        setResult(RESULT_OK, intent)
        finish()
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    /**
     * Only a valid selection is built and returned; on failure the activity stays open with the
     * snackbar from validateFilter.
     */
    fun applyFilter(isFilter: Boolean) {
        if (validateFilter()) {
            buildFilterModel()
            returnResult(isFilter)
        }
    }

    /**
     * Returns without validating or rebuilding, so the caller gets the model restored from the
     * intent, one built earlier, or null.
     */
    fun finishWithResult(isFilter: Boolean) = returnResult(isFilter)
}
