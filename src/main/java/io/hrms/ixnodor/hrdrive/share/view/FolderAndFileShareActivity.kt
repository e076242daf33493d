/*
 * Lets the user choose who a drive folder or file, identified by the explorerid and explorertypeid
 * intent extras, is shared with: either specific employees, or business units, departments and
 * locations with optional excluded employees. onCreate sends four list requests to
 * FilterPresenter, and each list callback fills its backing list and counts down a shared counter;
 * the last one triggers loading the existing shares, which showFields turns into removable chips.
 * Picker dialogs and chip close buttons keep the selected* id lists in step with the chips in the
 * flexboxes. The submit button validates those lists through the presenter, buildShareRequest
 * turns them into JSON, and onSubmitSuccess returns a result and finishes.
 */
package io.hrms.ixnodor.hrdrive.share.view

import android.widget.Toast
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.beacon2.BeaconViewModel
import app.database.DatabaseHelper
import app.hr.model.DepartmentModel
import app.model6.AccessPermissionModel
import app.share.FilterPresenter
import app.text.AppUtils
import app.ui.SearchableSpinnerAdapter
import app.ui.filter.FilterableListAdapter
import app.view3.CustomDataView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.snackbar.Snackbar
import app.binding.ListItemBinding5
import department.DepartmentFragment
import sheet.EmployeeShareSheet
import foldershare.FolderAndFileShareModel
import io.hrms.ixnodor.CustomSpinner
import io.hrms.ixnodor.R
import kotlin.jvm.internal.Ref
import com.afollestad.materialdialogs.MaterialDialog
import model.SelectItemModel
import model2.RecipientModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import session.FormState
import pelnono.PelnoNoAdapter
import spinner.SpinnerModel
import ui.picker.SearchListDialog

class FolderAndFileShareActivity : AppCompatActivity(), CustomDataView {
    /**
     * Created by hideLoading and dismissed by showLoading; it is lateinit, so showLoading needs
     * hideLoading to have run first.
     */
    private lateinit var materialDialog: MaterialDialog
    private lateinit var employeeList: ArrayList<RecipientModel>
    private var bankNameDialog: SearchListDialog? = null
    private lateinit var arrayListShareData: ArrayList<FolderAndFileShareModel>
    private lateinit var permissionHelper: DatabaseHelper
    private lateinit var textViewList: java.util.ArrayList<TextView>
    /**
     * The position fields below are passed to the picker dialogs' newInstance calls as their
     * starting position.
     */
    internal var selectedText = ""
    internal var businessUnitPosition = -1
    internal var locationPosition = -1
    internal var excludeEmployeePosition = -1
    internal var employeePosition = -1
    internal var departmentPosition = -1
    /**
     * Both stay -1 unless the launching intent carries the matching extra; they go into the
     * loadShares call and into the "sharedata" entry of the share request.
     */
    private var explorerId = -1
    private var explorerTypeId = -1
    /**
     * Counts down once per list response (employees, business units, departments, locations); see
     * loadSharesWhenListsLoaded.
     */
    private var listsToLoad = 4
    private var employeeDialog: EmployeeShareSheet? = null
    private lateinit var adapterDepartment: FilterableListAdapter
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var adapterBuisnessUnit: SearchableSpinnerAdapter
    private lateinit var adapterLocation: SearchableSpinnerAdapter
    private lateinit var adapterEmployeeName: PelnoNoAdapter
    private var departmentDialog: DepartmentFragment? = null
    private lateinit var arrayListBuisnessUnit: ArrayList<SpinnerModel>
    internal var selectedCategory = ""
    /**
     * The selected* lists hold id strings in the same order as the chips in their flexbox;
     * buildShareRequest parses every entry with Integer.parseInt, so each must be numeric.
     */
    internal lateinit var selectedExcludeEmpList: java.util.ArrayList<String>
    internal lateinit var selectedSpecificEmployeeList: java.util.ArrayList<String>
    /**
     * True when the spinner is on position 0 (specific employees); it picks the branch in
     * buildShareRequest and decides whether emptying the specific list also drops exclusions.
     */
    private var isSpecific = false
    /**
     * False whenever the specific-employee list contains "0" (or has just been emptied); passed to
     * the specific-employee sheet as its third argument.
     */
    private var hasSelectableEmployees = false
    /**
     * Set only by showFields for exclusions restored while in group mode; switching the spinner to
     * position 1 then keeps those exclusions instead of clearing them.
     */
    private var hasExcludedEmployees = false
    internal lateinit var selectedBuisnessUnitList: java.util.ArrayList<String>
    internal lateinit var selectedDepartmentList: java.util.ArrayList<String>
    internal lateinit var selectedLocationList: java.util.ArrayList<String>
    internal var selectedSearchValue = ""
    private val viewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }

    /**
     * Employee entries whose displayValue is the id matched against share ids and stored in the
     * specific and excluded lists.
     */
    private lateinit var arrayList: ArrayList<SelectItemModel>
    private var isShareSuccess: Boolean = false
    private lateinit var arrayListLocation: ArrayList<SpinnerModel>
    /**
     * Each map carries a "label" shown on the chip and a "value" used as the department id.
     */
    private lateinit var arrayListDepartment: ArrayList<HashMap<String, String>>
    internal var selectedKey = ""
    internal var selectedFilterValue: String = ""
    internal lateinit var binding: ListItemBinding5
    private lateinit var presenter: FilterPresenter

    override fun showLoading() {
        materialDialog.dismiss()
    }

    override fun showFields(shareList: ArrayList<FolderAndFileShareModel>) {
        // Rebuilds the screen's selections from the saved shares; it runs only after all four
        // lists have loaded, since ids are looked up in them.
        arrayListShareData.clear()
        arrayListShareData.addAll(shareList)
        val incomingSharedForIds = java.util.ArrayList<String>()
        val incomingIds = java.util.ArrayList<String>()
        val incomingLocationIds = java.util.ArrayList<String>()
        val incomingEmployeeNames = java.util.ArrayList<String>()
        // Mode and spinner position are set inside the loop, so with several records the last
        // record's sharedfortypeid decides the final mode.
        for (i in arrayListShareData.indices) {
            val sharedForTypeId = arrayListShareData[i].sharedfortypeid
            val sharedForIds = java.util.ArrayList<String>()
            incomingEmployeeNames.clear()
            sharedForIds.addAll(arrayListShareData[i].sharedforids)
            // Location ids from every record are collected here and deduplicated after the loop.
            incomingSharedForIds.addAll(arrayListShareData[i].locationids)
            incomingEmployeeNames.addAll(arrayListShareData[i].excludeempids)
            // Types 0 and 1 select specific-employee mode (spinner position 0); any other type
            // selects group mode (position 1). Example: sharedfortypeid 3 gives
            // setSpecificMode(false) and position 1.
            if (sharedForTypeId == 0 || sharedForTypeId == 1) {
                isSpecific = true
                setSpecificMode(true)
                binding.spinner.setSelection(0)
            } else {
                isSpecific = false
                setSpecificMode(false)
                binding.spinner.setSelection(1)
            }
            if (sharedForTypeId == 0) {
                // Each shared id is matched by displayValue; the break stops after the first
                // match, so one id yields at most one chip even if the employee list repeats it.
                for (data in sharedForIds) {
                    for (data1 in arrayList) {
                        if (data == data1.displayValue) {
                            addSelectedItemView(
                                data1.displayName!!,
                                data1.displayValue!!,
                                selectedSpecificEmployeeList,
                                binding.fifthFlexbox,
                                2
                            )
                            break
                        }
                    }
                }
                // setSpecificMode(true) above already hid the checkbox; type 1 below shows it
                // again instead.
                binding.checkBox.visibility = View.GONE
            }
            // Type 1 always shows the first entry of the employee list, which has loaded before
            // the shares are requested.
            if (sharedForTypeId == 1) {
                addSelectedItemView(
                    arrayList[0].displayName!!,
                    arrayList[0].displayValue!!,
                    selectedSpecificEmployeeList,
                    binding.fifthFlexbox,
                    2
                )
                binding.checkBox.visibility = View.VISIBLE
            }
            // Business unit ids become chips in fourthFlexbox with type 3, which clears the
            // business unit hint.
            if (sharedForTypeId == 2) {
                for (data in sharedForIds) {
                    for (data1 in arrayListBuisnessUnit) {
                        if (data == data1.displayValue) {
                            addSelectedItemView(
                                data1.displayName!!,
                                data1.displayValue!!,
                                selectedBuisnessUnitList,
                                binding.fourthFlexbox,
                                3
                            )
                            break
                        }
                    }
                }
            }
            // Department ids are matched against each map's "value" key and shown with its
            // "label".
            if (sharedForTypeId == 3) {
                for (data in sharedForIds) {
                    for (j in 0 until arrayListDepartment.size) {
                        if (data == arrayListDepartment[j]["value"]) {
                            addSelectedItemView(
                                arrayListDepartment[j]["label"]!!,
                                arrayListDepartment[j]["value"]!!,
                                selectedDepartmentList,
                                binding.firstFlexbox,
                                5
                            )
                        }
                    }
                }
            }
        }
        // distinct keeps one chip per location; example: records with location ids [5, 7] and [7]
        // give chips for 5 and 7.
        incomingLocationIds.addAll(incomingSharedForIds.distinct())
        for (data in incomingLocationIds) {
            for (data1 in arrayListLocation) {
                if (data == data1.displayValue) {
                    addSelectedItemView(
                        data1.displayName!!,
                        data1.displayValue!!,
                        selectedLocationList,
                        binding.thirdFlexbox,
                        4
                    )
                    break
                }
            }
        }
        // Excluded ids become chips of type 1, which also checks the checkbox and shows rowFour.
        incomingIds.addAll(incomingEmployeeNames.distinct())
        for (data in incomingIds) {
            for (data1 in arrayList) {
                if (data == data1.displayValue) {
                    if (isSpecific.not()) {
                        hasExcludedEmployees = true
                    }
                    addSelectedItemView(
                        data1.displayName!!,
                        data1.displayValue!!,
                        selectedExcludeEmpList,
                        binding.secondFlexbox,
                        1
                    )
                    break
                }
            }
        }
    }

    /**
     * Request body for loadLocations, keyed by the subscription code from FormState.
     */
    fun buildSubscriptionRequest() = JsonObject().apply {
        addProperty("featureky", "")
        addProperty("reportRobo", "")
        addProperty("subscriptionid", FormState.code)
    }

    /**
     * Request body for loadBusinessUnits. Reading index 0 throws IndexOutOfBoundsException if
     * getAccessPermissions(225) returned no rows, so this and the other build*Request methods need
     * that list loaded first.
     */
    fun buildFeatureRequest() = JsonObject().apply {
        addProperty("featureid", arrayListPermission[0].featureid)
        addProperty("actionid", arrayListPermission[0].actionid)
        addProperty("profilemenuactionid", arrayListPermission[0].profilemenuactionid)
    }

    /**
     * Department list callback; like the other three list callbacks it counts toward loading the
     * saved shares.
     */
    override fun showDetails(model: DepartmentModel) {
        arrayListDepartment.clear()
        arrayListDepartment.addAll(model.result)
        adapterDepartment.notifyDataSetChanged()
        loadSharesWhenListsLoaded()
    }

    /**
     * true shows only the specific-employee row and its chips; false shows the business unit,
     * department and location rows and the exclusion checkbox. rowFour is hidden in specific mode
     * but left as is otherwise, since the checkbox and exclusion chips drive it.
     */
    fun setSpecificMode(currentItem: Boolean) {
        if (currentItem) {
            binding.rowThree.visibility = View.VISIBLE
            binding.fifthFlexbox.visibility = View.VISIBLE
            binding.textOne.visibility = View.GONE
            binding.rowOne.visibility = View.GONE
            binding.textTwo.visibility = View.GONE
            binding.rowTwo.visibility = View.GONE
            binding.textThree.visibility = View.GONE
            binding.rowFive.visibility = View.GONE
            binding.checkBox.visibility = View.GONE
            binding.rowFour.visibility = View.GONE
        } else {
            binding.rowThree.visibility = View.GONE
            binding.fifthFlexbox.visibility = View.GONE
            binding.textOne.visibility = View.VISIBLE
            binding.rowOne.visibility = View.VISIBLE
            binding.textTwo.visibility = View.VISIBLE
            binding.rowTwo.visibility = View.VISIBLE
            binding.textThree.visibility = View.VISIBLE
            binding.rowFive.visibility = View.VISIBLE
            binding.checkBox.visibility = View.VISIBLE
        }
    }

    /**
     * Makes the toolbar up arrow act like back; returning true marks the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Request body for loadEmployees, built from FormState and the first permission row, asking
     * for active entries.
     */
    fun buildAccountRequest() = JsonObject().apply {
        addProperty("accountid", FormState.approver)
        addProperty("subscriptionid", FormState.code)
        addProperty("isactive", "1")
        addProperty("profilemenuactionid", arrayListPermission[0].profilemenuactionid)
        addProperty("featureid", arrayListPermission[0].featureid)
        addProperty("actionid", arrayListPermission[0].actionid)
    }


    /**
     * Lists and adapters are created before any presenter call because the list callbacks write
     * into them, and the permission rows are read before the build*Request methods, which index
     * into them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListItemBinding5.inflate(layoutInflater)
        setContentView(binding.root)
        // The current -1 values serve as defaults when the extras are absent.
        explorerId = intent.getIntExtra("explorerid", explorerId)
        explorerTypeId = intent.getIntExtra("explorertypeid", explorerTypeId)
        presenter = FilterPresenter(this)

        employeeList = ArrayList()
        arrayListShareData = ArrayList()
        arrayListBuisnessUnit = ArrayList()
        arrayListLocation = ArrayList()
        textViewList = java.util.ArrayList<TextView>()
        arrayListDepartment = ArrayList()
        arrayListPermission = ArrayList<AccessPermissionModel>()
        selectedBuisnessUnitList = java.util.ArrayList<String>()
        selectedDepartmentList = java.util.ArrayList<String>()
        selectedLocationList = java.util.ArrayList<String>()
        selectedExcludeEmpList = java.util.ArrayList<String>()
        selectedSpecificEmployeeList = java.util.ArrayList<String>()
        arrayList = ArrayList()
        adapterDepartment = FilterableListAdapter(this)
        adapterBuisnessUnit = SearchableSpinnerAdapter(this)
        adapterLocation = SearchableSpinnerAdapter(this)
        adapterEmployeeName = PelnoNoAdapter(this)
        permissionHelper = DatabaseHelper(this)
        // Replaces the empty list created above with the stored permission rows for 225.
        arrayListPermission = permissionHelper.getAccessPermissions(225)

        // supportActionBar!! throws if the activity's theme provides no action bar.
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The four loads are independent and may complete in any order. The existing shares are
        // loaded once all four have arrived.
        presenter.loadEmployees(buildAccountRequest())

        presenter.loadBusinessUnits(buildFeatureRequest())
        presenter.loadDepartments(buildDepartmentRequest())
        presenter.loadLocations(buildSubscriptionRequest())
        // Listeners are attached after the requests are sent; they react only to user interaction.
        setupListeners()
    }

    /**
     * Business unit list callback; refreshes the adapter and counts toward loading the saved
     * shares.
     */
    override fun showDataList(buisnessUnitList: ArrayList<SpinnerModel>) {
        arrayListBuisnessUnit.clear()
        arrayListBuisnessUnit.addAll(buisnessUnitList)
        adapterBuisnessUnit.notifyDataSetChanged()
        loadSharesWhenListsLoaded()
    }

    /**
     * Request body for loadDepartments; adding a null JsonArray through Gson's JsonObject.add
     * stores JSON null, so "businessunitid" is sent as null.
     */
    fun buildDepartmentRequest() = JsonObject().apply {
        add("businessunitid", null as JsonArray?)
        addProperty("profilemenuactionid", arrayListPermission[0].profilemenuactionid)
        addProperty("featureid", arrayListPermission[0].featureid)
        addProperty("actionid", arrayListPermission[0].actionid)
        Log.d("req-department", this.toString())

    }

    /**
     * Employee list callback; refreshes the adapter and counts toward loading the saved shares.
     */
    override fun showItems(list: List<SelectItemModel>) {
        arrayList.clear()
        arrayList.addAll(list)
        adapterEmployeeName.notifyDataSetChanged()
        loadSharesWhenListsLoaded()
    }

    fun setupListeners() {
        // Submits only when the presenter accepts the five selection lists; otherwise nothing is
        // sent from here.
        binding.button.setOnClickListener {
            if (presenter.validateSelection(
                    selectedSpecificEmployeeList,
                    selectedExcludeEmpList,
                    selectedLocationList,
                    selectedBuisnessUnitList,
                    selectedDepartmentList
                )
            )
                presenter.submitRequest(buildShareRequest())
        }
        // Only changes reported with fromUser true clear selections; other changes leave the
        // current chips in place.
        binding.spinner.setOnItemSelectedListener(object : CustomSpinner.CustomSpinnerListener {
            override fun onItemChosen(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long,
                fromUser: Boolean
            ) {
                if (fromUser) {
                    when (position) {
                        // Specific mode: every group selection and exclusion is cleared, its chips
                        // removed and its hint text restored, so no group data leaks into the
                        // request.
                        0 -> {
                            hasExcludedEmployees = false
                            isSpecific = true
                            setSpecificMode(isSpecific)
                            selectedBuisnessUnitList.clear()
                            binding.fourthFlexbox.removeAllViews()
                            binding.textFour.text = "Select Buisness Unit"
                            selectedDepartmentList.clear()
                            binding.firstFlexbox.removeAllViews()
                            binding.textFive.text = "Select Department"
                            selectedLocationList.clear()
                            binding.thirdFlexbox.removeAllViews()
                            binding.textEight.text = "Select Location"
                            selectedExcludeEmpList.clear()
                            binding.secondFlexbox.removeAllViews()
                            binding.textSeven.text = "No employees excluded"
                            binding.checkBox.isChecked = false
                        }

                        // Group mode: specific employees are cleared; exclusions survive only when
                        // they were restored from a saved share.
                        1 -> {
                            isSpecific = false
                            setSpecificMode(isSpecific)
                            selectedSpecificEmployeeList.clear()
                            binding.fifthFlexbox.removeAllViews()
                            binding.textSix.text = "Select Employee"
                            if (!hasExcludedEmployees) {
                                selectedExcludeEmpList.clear()
                                binding.secondFlexbox.removeAllViews()
                                binding.textSeven.text = "No employees excluded"
                                binding.checkBox.isChecked = false
                                binding.rowFour.visibility = View.GONE
                            }
                            // Re-enables rowThree, which addSelectedItemView disables after an
                            // employee with value "0" is chosen.
                            binding.rowThree.isEnabled = true
                            binding.rowThree.setClickable(true)
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        })

        // Opens the employee sheet for exclusions; a fresh Ref.BooleanRef is handed to the
        // callback for each opening of the sheet.
        binding.rowFour.setOnClickListener {
            val dataHolder = Ref.BooleanRef()
            employeeDialog = EmployeeShareSheet.newInstance(arrayList, employeePosition, true).apply {
                setSelectionListener(ExcludeEmpSelectCallback(this@FolderAndFileShareActivity, dataHolder))
            }
            employeeDialog!!.show(supportFragmentManager, "EmployeeList")
        }
        // Opens the employee sheet for specific employees; hasSelectableEmployees is false when
        // "0" is already selected.
        binding.rowThree.setOnClickListener {
            val dataHolder = Ref.BooleanRef()
            EmployeeShareSheet.newInstance(arrayList, excludeEmployeePosition, hasSelectableEmployees)
                .apply {
                    setSelectionListener(
                        SpecificEmployeeSelectCallback(
                            this@FolderAndFileShareActivity,
                            dataHolder
                        )
                    )
                }.show(supportFragmentManager, "EmployeeList")
        }
        // Location picker; it is stored in bankNameDialog, the same field the business unit picker
        // uses.
        binding.rowFive.setOnClickListener {
            val dataHolder = Ref.BooleanRef()
            bankNameDialog = SearchListDialog.newInstance(arrayListLocation, locationPosition).apply {
                setSelectionListener(LocationSelectCallback(this@FolderAndFileShareActivity, dataHolder))
            }
            bankNameDialog!!.show(supportFragmentManager, "BankNameList")
        }
        binding.rowOne.setOnClickListener {
            val dataHolder = Ref.BooleanRef()
            bankNameDialog = SearchListDialog.newInstance(arrayListBuisnessUnit, businessUnitPosition).apply {
                setSelectionListener(BusinessUnitSelectCallback(this@FolderAndFileShareActivity, dataHolder))
            }
            bankNameDialog!!.show(supportFragmentManager, "BankNameList")
        }

        // Department picker over arrayListDepartment, reporting through DepartmentSelectCallback.
        binding.rowTwo.setOnClickListener {
            val dataHolder = Ref.BooleanRef()
            departmentDialog = DepartmentFragment.newInstance(arrayListDepartment, departmentPosition).apply {
                setSelectedListener(DepartmentSelectCallback(this@FolderAndFileShareActivity, dataHolder))
            }
            departmentDialog!!.show(supportFragmentManager, "departmentList")
        }
        // Checking reveals the exclusion row; unchecking drops every exclusion and its chips, so
        // exclusions are kept only while the box is checked.
        binding.checkBox.setOnClickListener(View.OnClickListener { view: View ->
            if ((view as CompoundButton).isChecked) {
                binding.rowFour.visibility = View.VISIBLE
                binding.textSeven.setText("No employees excluded")
                binding.secondFlexbox.visibility = View.VISIBLE
            } else {
                binding.rowFour.visibility = View.GONE
                selectedExcludeEmpList.clear()
                binding.secondFlexbox.removeAllViews()
                binding.secondFlexbox.visibility = View.GONE
            }
        })

        // Shows the employees the current selection covers by passing all five id lists and the
        // mode to AllSharedEmployeeActivity, after the same validation as the submit button.
        binding.textNine.setOnClickListener {
            if (presenter.validateSelection(
                    selectedSpecificEmployeeList,
                    selectedExcludeEmpList,
                    selectedLocationList,
                    selectedBuisnessUnitList,
                    selectedDepartmentList
                )
            ) {
                val intent =
                    Intent(this@FolderAndFileShareActivity, AllSharedEmployeeActivity::class.java)
                intent.putExtra("isViewSelectedEmp", true)
                intent.putExtra("isSpecificEmp", isSpecific)
                intent.putExtra("selectedExcludeEmpList", selectedExcludeEmpList)
                intent.putExtra("selectedSpecificEmployeeList", selectedSpecificEmployeeList)
                intent.putExtra("selectedbuisnessUnitList", selectedBuisnessUnitList)
                intent.putExtra("selectedLocationList", selectedLocationList)
                intent.putExtra("selecteddepartmentList", selectedDepartmentList)
                startActivity(intent)
            }
        }
    }

    /**
     * Location list callback; refreshes the adapter and counts toward loading the saved shares.
     */
    override fun showSections(locationList: ArrayList<SpinnerModel>) {
        arrayListLocation.clear()
        arrayListLocation.addAll(locationList)
        adapterLocation.notifyDataSetChanged()
        loadSharesWhenListsLoaded()
    }

    // Existing shares are requested only once employees, business units, departments and
    // locations have all arrived, because showFields matches the share's ids against all four
    // lists. parseInt throws if FormState.employeeName is not numeric.
    private fun loadSharesWhenListsLoaded() {
        // Prefix decrement: with a start of 4 the counts run 3, 2, 1, 0, so only the fourth
        // response loads shares; any later call goes below zero and does not reload.
        if (--listsToLoad == 0)
            presenter.loadShares(explorerId, explorerTypeId, Integer.parseInt(FormState.employeeName))
    }

    /**
     * Builds one chip (text plus close icon), appends selectedValue to selectedList and adds the
     * chip to flexboxLayout. selectedTypeId picks the follow-up: 1 exclusion, 2 specific employee,
     * 3 business unit, 4 location, 5 department. Duplicates are not checked, so adding a value
     * twice gives two chips and two list entries.
     */
    fun addSelectedItemView(
        selectedText: String,
        selectedValue: String,
        selectedList: java.util.ArrayList<String>,
        flexboxLayout: com.google.android.flexbox.FlexboxLayout,
        selectedTypeId: Int
    ) {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // setMargins and setPadding take pixel values, not dp.
        layoutParams.setMargins(0, 0, 12, 12)
        val textParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textParams.setMargins(8, 8, 8, 8)
        textParams.gravity = Gravity.CENTER
        val itemLayout = LinearLayout(this)
        itemLayout.id = View.generateViewId()
        itemLayout.setBackgroundResource(R.drawable.decor_share)
        itemLayout.setPadding(12, 8, 12, 8)
        itemLayout.layoutParams = layoutParams
        val textView = TextView(this)
        textView.setPadding(4, 4, 4, 4)
        val imageView = ImageView(this)
        imageView.setImageResource(R.drawable.ic_close)
        imageView.setPadding(4, 4, 4, 4)
        imageView.id = View.generateViewId()
        textView.text = selectedText
        textView.gravity = Gravity.CENTER
        textView.textSize = 14f
        textView.setTextColor(ContextCompat.getColor(this, R.color.material_grey100))
        // Every chip's TextView is tracked here and removed again when its chip is closed.
        textViewList.add(textView)
        selectedList.add(selectedValue)
        itemLayout.addView(textView, textParams)
        itemLayout.addView(imageView, textParams)
        flexboxLayout.addView(itemLayout)
        when (selectedTypeId) {
            // An exclusion chip makes sure the exclusion row is visible and the checkbox checked.
            1 -> {
                binding.textSeven.text = ""
                binding.rowFour.visibility = View.VISIBLE
                binding.checkBox.isChecked = true
            }

            2 -> {
                binding.textSix.text = ""
                // toInt throws NumberFormatException for a non-numeric value. Example: value "0"
                // disables rowThree so no further employees can be picked; any other value enables
                // it.
                if (selectedValue.toInt() == 0) {
                    binding.rowThree.isEnabled = false
                    binding.rowThree.isClickable = false
                } else {
                    binding.rowThree.isEnabled = true
                    binding.rowThree.isClickable = true
                }

                // Computed over the whole list, so one "0" anywhere makes this false.
                hasSelectableEmployees = !selectedList.contains("0")
            }

            3 -> {
                binding.textFour.text = ""

            }

            4 -> {
                binding.textEight.text = ""
            }

            5 -> {
                binding.textFive.text = ""
            }
        }

        // Closing a chip removes the view and one occurrence of its value, then restores the hint
        // of every list that is now empty, whichever list the chip belonged to.
        imageView.setOnClickListener {
            flexboxLayout.removeView(itemLayout)
            selectedList.remove(selectedValue)
            textViewList.remove(textView)
            if (selectedDepartmentList.isEmpty()) {
                binding.textFive.text = "Select Department"
            }
            if (selectedBuisnessUnitList.isEmpty()) {
                binding.textFour.text = "Select Buisness Unit"
            }
            if (selectedLocationList.isEmpty()) {
                binding.textEight.text = "Select Location"
            }

            // An empty specific list makes rowThree pickable again; in specific mode it also drops
            // all exclusions and hides the checkbox, as exclusions there depend on a chosen
            // employee.
            if (selectedSpecificEmployeeList.isEmpty()) {
                binding.textSix.text = "Select Employee"
                binding.rowThree.isEnabled = true
                binding.rowThree.isClickable = true
                hasSelectableEmployees = false
                if (isSpecific) {
                    binding.checkBox.visibility = View.GONE
                    binding.rowFour.visibility = View.GONE
                    selectedExcludeEmpList.clear()
                    binding.secondFlexbox.removeAllViews()
                    binding.checkBox.isChecked = false
                }

            }

            // With no exclusions left the checkbox is unchecked, though rowFour stays as it is.
            if (selectedExcludeEmpList.isEmpty()) {
                binding.textSeven.text = "No employees excluded"
                binding.checkBox.isChecked = false
                binding.secondFlexbox.removeAllViews()
            }
        }
    }

    /**
     * Builds a non-cancelable indeterminate progress dialog and keeps it so showLoading can
     * dismiss it.
     */
    override fun hideLoading() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.app_loader)
            .content(R.string.app_name)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * Builds {"sharedata": [ids], "empshareby": ..., "share": [...]}, where each "share" entry has
     * sharedfortypeid, sharedforids, locationids and excludeempids; every selected id string is
     * parsed to an int.
     */
    fun buildShareRequest(): JsonObject {
        val requestParams = JsonObject()

        val shareArray = JsonArray()
        val shareData = JsonObject()
        shareData.addProperty("explorerid", explorerId)
        shareData.addProperty("explorertypeid", explorerTypeId)
        shareArray.add(shareData)
        requestParams.add("sharedata", shareArray)
        requestParams.addProperty("empshareby", FormState.employeeName)
        val shareDetailsArray = JsonArray()
        if (isSpecific) {
            if (selectedSpecificEmployeeList.isNotEmpty()) {
                val shareForRequestBody = JsonObject()
                val sharedForIds = JsonArray()
                // Each element overwrites sharedfortypeid, so the last element decides it: "0"
                // sets type 1 without adding an id, any other id sets type 0 and is added.
                // Example: ["12","0"] gives type 1 with [12]; ["0","12"] gives type 0 with [12].
                for (i in 0 until selectedSpecificEmployeeList.size) {
                    if (Integer.parseInt(selectedSpecificEmployeeList[i]) == 0) {
                        shareForRequestBody.addProperty("sharedfortypeid", 1)

                    } else {
                        shareForRequestBody.addProperty("sharedfortypeid", 0)
                        sharedForIds.add(Integer.parseInt(selectedSpecificEmployeeList[i]))
                    }
                }

                shareForRequestBody.add("sharedforids", sharedForIds)
                // Specific-employee entries never carry locations.
                shareForRequestBody.add("locationids", JsonArray())
                val excludeEmpIds2 = JsonArray()
                for (i in 0 until selectedExcludeEmpList.size) {
                    excludeEmpIds2.add(Integer.parseInt(selectedExcludeEmpList[i]))
                }
                shareForRequestBody.add("excludeempids", excludeEmpIds2)
                shareDetailsArray.add(shareForRequestBody)

            }


        } else {


            // Group mode adds one entry for business units and one for departments when each list
            // is non-empty, and both carry the same location and exclusion ids.
            if (selectedBuisnessUnitList.isNotEmpty()) {
                val shareForRequestBody = JsonObject()
                shareForRequestBody.addProperty("sharedfortypeid", 2)
                val sharedForIds = JsonArray()
                for (i in 0 until selectedBuisnessUnitList.size) {
                    sharedForIds.add(Integer.parseInt(selectedBuisnessUnitList[i]))
                }
                shareForRequestBody.add("sharedforids", sharedForIds)

                val locationIds = JsonArray()
                for (i in 0 until selectedLocationList.size) {
                    locationIds.add(Integer.parseInt(selectedLocationList[i]))
                }
                shareForRequestBody.add("locationids", locationIds)

                val excludeEmpIds2 = JsonArray()
                for (i in 0 until selectedExcludeEmpList.size) {
                    excludeEmpIds2.add(Integer.parseInt(selectedExcludeEmpList[i]))
                }
                shareForRequestBody.add("excludeempids", excludeEmpIds2)
                shareDetailsArray.add(shareForRequestBody)

            }

            if (selectedDepartmentList.isNotEmpty()) {
                val shareForRequestBody = JsonObject()
                shareForRequestBody.addProperty("sharedfortypeid", 3)
                val sharedForIds = JsonArray()
                for (i in 0 until selectedDepartmentList.size) {
                    sharedForIds.add(Integer.parseInt(selectedDepartmentList[i]))
                }
                shareForRequestBody.add("sharedforids", sharedForIds)
                val locationIds = JsonArray()
                for (i in 0 until selectedLocationList.size) {
                    locationIds.add(Integer.parseInt(selectedLocationList[i]))
                }
                shareForRequestBody.add("locationids", locationIds)
                val excludeEmpIds2 = JsonArray()
                for (i in 0 until selectedExcludeEmpList.size) {
                    excludeEmpIds2.add(Integer.parseInt(selectedExcludeEmpList[i]))
                }
                shareForRequestBody.add("excludeempids", excludeEmpIds2)
                shareDetailsArray.add(shareForRequestBody)

            }


            // With no specific employees, business units or departments selected, a single type 4
            // entry with empty sharedforids is sent. Example: only location "3" gives [{type 4,
            // [], [3], []}].
            if (selectedSpecificEmployeeList.isEmpty()) {


                if (selectedBuisnessUnitList.isEmpty()) {


                    if (selectedDepartmentList.isEmpty()) {
                        val shareForRequestBody = JsonObject()


                        shareForRequestBody.addProperty("sharedfortypeid", 4)
                        shareForRequestBody.add("sharedforids", JsonArray())
                        val locationIds = JsonArray()
                        for (i in 0 until selectedLocationList.size) {
                            locationIds.add(Integer.parseInt(selectedLocationList[i]))
                        }
                        shareForRequestBody.add("locationids", locationIds)
                        val excludeEmpIds2 = JsonArray()

                        for (i in 0 until selectedExcludeEmpList.size) {
                            excludeEmpIds2.add(Integer.parseInt(selectedExcludeEmpList[i]))
                        }
                        shareForRequestBody.add("excludeempids", excludeEmpIds2)
                        shareDetailsArray.add(shareForRequestBody)
                    }
                }
            }
        }
        // "share" is always present, and is an empty array when specific mode has no employees
        // selected.
        requestParams.add("share", shareDetailsArray)
        Log.d("req-share", requestParams.toString())

        return requestParams
    }

    /**
     * Always returns RESULT_OK; the caller tells success apart through the isShareSuccess extra.
     */
    fun finishWithResult() {
        val data = Intent()

        data.putExtra("isShareSuccess", isShareSuccess)

        setResult(RESULT_OK, data)

        finish()
    }

    /**
     * The flag is set before finishWithResult so the returned extra is true.
     */
    override fun onSubmitSuccess() {
        viewModel.beacon("store", "hrdrive-share-file")
        AppUtils.showToast(this, "Shared Successfully", Toast.LENGTH_LONG)
        isShareSuccess = true
        finishWithResult()
    }

    /**
     * Shows presenter messages as a long red snackbar anchored to rowSeven.
     */
    override fun showMessage(message: String) {
        AppUtils.showSnackbar(
            binding.rowSeven,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this@FolderAndFileShareActivity, R.color.red)
        )
    }
}
