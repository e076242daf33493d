/*
 * Shows an editable form of declared amounts per tax group head, with a special HRA head, and
 * submits only what changed. start() puts three lists into TaxGroupStore and starts the screen;
 * onCreate takes those lists into local copies and binds them to two adapters. Tapping a master
 * group in the horizontal list scrolls the vertical head list to that group's first head. HRA
 * entries are fetched from hraViewModel and edited on separate screens, whose result replaces the
 * HRA head's declared value. On submit, heads are compared with their clones and HRA edits with
 * the fetched entries, a JSON request is built, and its LiveData result drives a dialog, a
 * message, and closing the screen.
 */
package io.hrms.ixnodor.payroll.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter5.PayrollCycleAdapter
import app.adapter5.TaxGroupAdapter
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.enums.RequestStatus
import app.leave.model.CityType
import app.leave.model.DateRangeModel
import app.payroll.viewmodel.HraDetailsViewModel
import app.text.AppUtils
import com.google.android.material.snackbar.Snackbar
import app.binding.ITDeclarationFormBinding
import inpututil.containsSameItems
import io.hrms.ixnodor.R
import io.hrms.ixnodor.payroll.view.hradetails.HRADetailsActivity
import io.hrms.ixnodor.payroll.view.hradetails.view.HRADetailListActivity
import java.time.LocalDate
import java.time.Period
import com.afollestad.materialdialogs.MaterialDialog
import payroll.viewmodel.ITDeclarationViewModel
import payroll2.ApiError
import payroll2.ResultEmployeeITDeclaration
import payroll2.TaxGroupHead
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import session.FormState

class ITDeclarationFormActivity : AppCompatActivity(), PayrollCycleAdapter.PayrollCycleListener,
    TaxGroupAdapter.TaxGroupListener {

    /**
     * Used only for the single beacon call made at the end of onCreate.
     */
    private val employeeInfoViewModel: BeaconViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }

    private val declarationViewModel by lazy {
        ViewModelProvider(this)[ITDeclarationViewModel::class.java]
    }
    private val hraViewModel by lazy { ViewModelProvider(this)[HraDetailsViewModel::class.java] }

    private lateinit var binding: ITDeclarationFormBinding
    private lateinit var groupNameAdapter: PayrollCycleAdapter
    private lateinit var taxGroupHeadAdapter: TaxGroupAdapter
    private lateinit var doLogout: SessionManager

    private var loadingDialog: MaterialDialog? = null
    private lateinit var submissionArray: JsonArray

    /**
     * Stays -1 when the "itDetails" bundle is absent or lacks the ID; the value goes into the HRA
     * load and every request body.
     */
    private var payrollCycleDurationId = -1
    private var isDeclarationApproval = false
    private var isExpired = false
    /**
     * Null until an HRA screen returns RESULT_OK with data, then at least an empty string;
     * prepareHraSubmission uses null to mean HRA was never edited.
     */
    private var removedIds: String? = null

    /**
     * Master groups for the horizontal list; each entry's isSelected flag drives the highlight.
     */
    private val masterTaxGroup = ArrayList<ResultEmployeeITDeclaration>()
    /**
     * Heads shown in the vertical list; updateHraDetails writes into declaredValue here, and
     * prepareSubmission reads it.
     */
    private val taxGroupHead = ArrayList<TaxGroupHead>()
    /**
     * Baseline copies; a head is sent only if its clone, matched by employeeDeclarationID, holds a
     * different declaredValue.
     */
    private val taxGroupHeadClone = ArrayList<TaxGroupHead>()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * HRA entries fetched from the server; entries are only appended, never cleared.
     */
    private val selectedHraList = ArrayList<DateRangeModel>()
    /**
     * HRA entries returned by the HRA screens; it replaces the previous edit each time.
     */
    private val editedHraList = ArrayList<DateRangeModel>()

    private val hraResultLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let { intent ->
                val stringExtra: ArrayList<DateRangeModel>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableArrayListExtra("hraDetails", DateRangeModel::class.java)
                } else {
                    intent.getParcelableArrayListExtra("hraDetails")
                }
                // Defaults to an empty string so a returned result is still marked as edited even
                // without removed IDs.
                removedIds = intent.getStringExtra("removedIds") ?: ""

                stringExtra?.let {
                    updateHraDetails(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ITDeclarationFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.activity = this
        doLogout = SessionManager(this)

        // Adapters must exist before loadDeclarationData runs, because it notifies both of them.
        taxGroupHeadAdapter = TaxGroupAdapter(taxGroupHead, this)
        binding.itemList.apply {
            layoutManager = LinearLayoutManager(this@ITDeclarationFormActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = taxGroupHeadAdapter
        }

        groupNameAdapter = PayrollCycleAdapter(masterTaxGroup, this)
        binding.sectionList.apply {
            layoutManager = LinearLayoutManager(this@ITDeclarationFormActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = groupNameAdapter
        }

        // Sets payrollCycleDurationId and isExpired, so it must run before the two lines that read
        // them.
        loadDeclarationData()
        binding.setSubmitted(isExpired)
        observeHraList()
        // toInt throws NumberFormatException if employeeName is not numeric text.
        hraViewModel.loadEmpHraDetail(FormState.employeeName.toInt(), payrollCycleDurationId)
        employeeInfoViewModel.beacon("pay", "payroll-declaration-edit")
    }

    private fun loadDeclarationData() {
        val intent = intent.getBundleExtra("itDetails")
        // Each taken list is stored back, so a recreated screen loads the same lists again.
        if (TaxGroupStore.hasMasterTaxGroup()) {
            TaxGroupStore.takeMasterTaxGroup()?.let { masterTaxGroup.addAll(it); TaxGroupStore.setMasterTaxGroupValue(it) }
        }
        if (TaxGroupStore.hasTaxGroupHead()) {
            TaxGroupStore.takeTaxGroupHead()?.let { taxGroupHead.addAll(it); TaxGroupStore.setTaxGroupHeadValue(it) }
        }
        if (TaxGroupStore.hasTaxGroupHeadClone()) {
            TaxGroupStore.takeTaxGroupHeadClone()?.let { taxGroupHeadClone.addAll(it); TaxGroupStore.setTaxGroupHeadCloneValue(it) }
        }

        intent?.let {
            payrollCycleDurationId = it.getInt("payrollCycleDurationID", -1)
            isDeclarationApproval = it.getBoolean("isDeclarationApproval", false)
            isExpired = it.getBoolean("isExpired", false)
        }

        groupNameAdapter.notifyDataSetChanged()
        taxGroupHeadAdapter.notifyDataSetChanged()
        // The scroll runs on the main looper 800 ms later. Without a "masterTaxGroupID" in the
        // bundle it looks for "0", which scrolls only if some head carries that ID.
        handler.postDelayed({ selectMasterTaxGroup(intent) }, 800)
    }

    private fun selectMasterTaxGroup(intent: Bundle?) {
        val masterTaxGroupID = intent?.getString("masterTaxGroupID") ?: "0"
        scrollToTaxGroup(masterTaxGroupID)
    }

    /**
     * Clears every selection before marking the tapped one, so at most one group is highlighted;
     * the !! throws if the group has no ID.
     */
    override fun onCycleSelected(resultEmployeeITDeclaration: ResultEmployeeITDeclaration) {
        clearMasterSelection()
        resultEmployeeITDeclaration.isSelected = true
        groupNameAdapter.notifyDataSetChanged()
        scrollToTaxGroup(resultEmployeeITDeclaration.masterTaxGroupID!!)
    }

    // Scrolls to the first tax group head belonging to the given master group.
    private fun scrollToTaxGroup(masterTaxGroupID: String) {
        for (index in taxGroupHead.indices) {
            if (masterTaxGroupID == taxGroupHead[index].masterTaxGroupID) {
                binding.itemList.scrollToPosition(index)
                break
            }
        }
    }

    fun closeScreen() = finish()

    /**
     * An unchanged form never reaches the network; it only shows a toast.
     */
    fun submitDeclaration() {
        val isValid = prepareSubmission()
        if (isValid) {
            observeSubmission()
        } else {
            AppUtils.showToast(this, "No data are changed to submit", Toast.LENGTH_SHORT)
        }
    }

    /**
     * Rebuilds submissionArray on each call, so repeated submits never carry old entries. For
     * example, a head showing "5000" whose clone holds "4000" is added, while a head without any
     * matching clone is never sent.
     */
    private fun prepareSubmission(): Boolean {
        submissionArray = JsonArray()
        var isValid = false
        taxGroupHead.forEachIndexed { _, item ->
            if (item.taxGroupHeadID == "1") {
                // The HRA head is not compared with its clone; its change is judged from the HRA
                // lists instead.
                if (prepareHraSubmission()) {
                    isValid = true
                }
            } else {
                val clone = taxGroupHeadClone.find { it.employeeDeclarationID == item.employeeDeclarationID }
                if (clone != null && clone.declaredValue != item.declaredValue) {
                    submissionArray.add(buildDeclarationParams(item))
                    isValid = true
                }
            }
        }
        return isValid
    }

    /**
     * Adds one object for the first HRA head, with its HRA details nested in it. The return value
     * counts as a change whenever HRA was edited and differs from the fetched entries.
     */
    private fun prepareHraSubmission(): Boolean {
        val hraData = taxGroupHead.filter { it.taxGroupHeadID == "1" }
        if (hraData.isNotEmpty()) {
            // If the HRA screens never returned, or the edited entries match the fetched ones,
            // nothing is added for HRA and the HRA head does not count as a change.
            if (removedIds == null || selectedHraList.containsSameItems(editedHraList)) {
                return false
            }
            // Only the first HRA head carries the nested details.
            val mainHra = buildDeclarationParams(hraData[0])
            val hraObject = JsonObject().apply {
                // An empty removal string is sent as JSON null rather than "".
                addProperty("removeids", if (removedIds.isNullOrEmpty()) null else removedIds)
                val hraArray = JsonArray()
                editedHraList.forEach { editedHra ->
                    // Only new entries and entries that differ from the fetched ones are sent.
                    val originalHra = selectedHraList.filter { it.id == editedHra.id }
                    if (originalHra.isNotEmpty()) {
                        // Entries count as changed when their toString forms differ, ignoring
                        // case.
                        if (!originalHra[0].toString().equals(editedHra.toString(), ignoreCase = true)) {
                            hraArray.add(buildHraRequest(editedHra))
                        }
                    } else {
                        hraArray.add(buildHraRequest(editedHra))
                    }
                }
                add("hra", hraArray)
            }
            mainHra.add("hradetails", hraObject)
            submissionArray.add(mainHra)
        }
        return true
    }

    /**
     * Approval mode sends the same array under "submission" instead of "employeedeclarations"; the
     * viewmodel also receives the flag.
     */
    private fun buildSubmitRequest() = JsonObject().apply {
        val key = if (isDeclarationApproval) "submission" else "employeedeclarations"
        add(key, submissionArray)
        addProperty("payrollcycledurationid", payrollCycleDurationId)
        addProperty("declarationtypeid", 1)
        addProperty("sendersourceid", "2")
        addProperty("employeeid", FormState.employeeName)
    }

    /**
     * Maps DateRangeModel fields onto HRA keys: stateCode is the monthly amount, countryName the
     * landlord PAN, stateName the landlord name. An id of -1 becomes null, marking the entry as
     * new.
     */
    private fun buildHraRequest(item: DateRangeModel) = JsonObject().apply {
        addProperty("emphradetailid", if (item.id == -1) null else item.id)
        addProperty("monthamount", item.stateCode)
        addProperty("startdate", item.startDate)
        addProperty("enddate", item.endDate)
        addProperty("landlordpan", item.countryName)
        addProperty("landlordname", item.stateName)
        addProperty("cityid", item.cityCode)
        // Metro cities get tag 1; every other city type gets 2.
        addProperty("payrolltagid", if (item.cityType == CityType.METRO) 1 else 2)
    }

    /**
     * Builds one declaration entry. A missing ID, whether Kotlin null or the literal text "null",
     * is written as JSON null, not as a string.
     */
    private fun buildDeclarationParams(item: TaxGroupHead): JsonObject {
        return JsonObject().apply {
            addProperty("employeeid", FormState.employeeName)
            addProperty("payrollcycledurationid", payrollCycleDurationId)
            if (item.employeeDeclarationID == null || item.employeeDeclarationID == "null") {
                add("employeedeclarationid", null)
            } else {
                addProperty("employeedeclarationid", item.employeeDeclarationID)
            }
            addProperty("taxgroupheadid", item.taxGroupHeadID)
            if (item.salaryComponentID == null || item.salaryComponentID == "null") {
                add("salarycomponentid", null)
            } else {
                addProperty("salarycomponentid", item.salaryComponentID)
            }
            addProperty("declaredvalue", item.declaredValue)
        }
    }

    private fun clearMasterSelection() {
        masterTaxGroup.forEach { it.isSelected = false }
    }

    /**
     * Sums each entry's amount over its inclusive month count and writes the total into every HRA
     * head. For example, a range whose Period is 2 months and some days counts 3 months, so a
     * monthly amount of 10000 adds 30000.
     */
    private fun updateHraDetails(list: ArrayList<DateRangeModel>) {
        editedHraList.clear()
        editedHraList.addAll(list)

        var totalHraAmount = 0
        list.forEach { item ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // LocalDate.parse needs ISO dates and throws on anything else.
                val months = Period.between(
                    LocalDate.parse(item.startDate),
                    LocalDate.parse(item.endDate)
                ).months + 1
                totalHraAmount += months * item.stateCode
            } else {
                // Below API 26, without java.time, each entry adds its monthly amount only once.
                totalHraAmount += item.stateCode
            }
        }

        val hraGroups = taxGroupHead.filter { it.taxGroupHeadID.equals("1", ignoreCase = true) }
        hraGroups.forEach {
            it.declaredValue = totalHraAmount.toString()
        }
        // Refreshes every row, since the HRA heads can sit anywhere in the list.
        taxGroupHeadAdapter.notifyItemRangeChanged(0, taxGroupHead.size)
    }

    /**
     * Opens the list screen with the latest edits if there are any, or else with the fetched
     * entries. With neither, it opens the entry screen marked isFirst; every path returns through
     * hraResultLauncher.
     */
    override fun onGroupHeaderTapped() {
        val intent = when {
            editedHraList.isNotEmpty() -> {
                Intent(this, HRADetailListActivity::class.java).apply {
                    putParcelableArrayListExtra("hraDetails", editedHraList)
                }
            }
            selectedHraList.isNotEmpty() -> {
                Intent(this, HRADetailListActivity::class.java).apply {
                    putParcelableArrayListExtra("hraDetails", selectedHraList)
                }
            }
            else -> {
                Intent(this, HRADetailsActivity::class.java).apply {
                    putExtra("isFirst", true)
                }
            }
        }
        hraResultLauncher.launch(intent)
        overridePendingTransition(R.anim.slide_up_bottom, R.anim.fade_out)
    }

    /**
     * Each call starts a new request and a new observer. SUCCESS shows a toast and closes the
     * screen; ERROR keeps the form open and shows the API message.
     */
    private fun observeSubmission() {
        declarationViewModel.submitItDeclaration(buildSubmitRequest(), isDeclarationApproval)
            .observe(this@ITDeclarationFormActivity) {
                when (it.status) {
                    RequestStatus.LOADING -> showLoadingDialog()
                    RequestStatus.SUCCESS -> {
                        dismissLoadingDialog()
                        AppUtils.showToast(this, "Submitted", Toast.LENGTH_SHORT)
                        finish()
                    }
                    RequestStatus.ERROR -> {
                        dismissLoadingDialog()
                        // The !! throws if an error result carries no data.
                        showErrorMessage(it.data!!.error)
                    }
                    else -> {}
                }
            }
    }

    /**
     * Fetched HRA entries are appended to selectedHraList and become the baseline for the change
     * checks at submit time.
     */
    private fun observeHraList() {
        hraViewModel.hraDetailResultLiveData.observe(this) {
            when (it.status) {
                RequestStatus.LOADING -> showLoadingDialog()
                RequestStatus.ERROR -> {
                    dismissLoadingDialog()
                    // Every !! in this chain throws if the error lacks data, an error object or a
                    // message.
                    AppUtils.showToast(this, it.data!!.error!!.message!!, Toast.LENGTH_SHORT)
                }
                RequestStatus.SUCCESS -> {
                    selectedHraList.addAll(it.data!!.result!!)
                    dismissLoadingDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * Always shows the message in a snackbar; error number "15" then also ends the session through
     * SessionManager.
     */
    private fun showErrorMessage(apiError: ApiError) {
        AppUtils.showSnackbar(
            binding.headerLayout,
            apiError.message!!,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.z_intent_red)
        )
        if (apiError.number == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    /**
     * Builds a non-cancelable dialog with an indeterminate progress bar; a new LOADING status
     * replaces the stored reference with a new dialog.
     */
    private fun showLoadingDialog() {
        loadingDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name)
            .content(R.string.verifying_alertt)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * Dismisses only the most recently created dialog; it does nothing if none was shown.
     */
    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    // Holds the lists handed over by start() until the activity takes them once.
    private object TaxGroupStore {
        /**
         * Each list is null when nothing is stored, which is what each has-method checks.
         */
        private var masterTaxGroup: List<ResultEmployeeITDeclaration>? = null
        private var taxGroupHead: List<TaxGroupHead>? = null
        private var taxGroupHeadClone: List<TaxGroupHead>? = null

        fun hasMasterTaxGroup(): Boolean = masterTaxGroup != null
        fun setMasterTaxGroupValue(value: List<ResultEmployeeITDeclaration>?) {
            masterTaxGroup = value
        }

        /**
         * Returns the stored list and clears the slot, so a second take returns null until the
         * list is set again.
         */
        fun takeMasterTaxGroup(): List<ResultEmployeeITDeclaration>? {
            val current = masterTaxGroup
            masterTaxGroup = null
            return current
        }

        fun hasTaxGroupHead(): Boolean = taxGroupHead != null
        fun setTaxGroupHeadValue(value: List<TaxGroupHead>?) {
            taxGroupHead = value
        }

        fun takeTaxGroupHead(): List<TaxGroupHead>? {
            val current = taxGroupHead
            taxGroupHead = null
            return current
        }

        fun hasTaxGroupHeadClone(): Boolean = taxGroupHeadClone != null
        fun setTaxGroupHeadCloneValue(value: List<TaxGroupHead>?) {
            taxGroupHeadClone = value
        }

        fun takeTaxGroupHeadClone(): List<TaxGroupHead>? {
            val current = taxGroupHeadClone
            taxGroupHeadClone = null
            return current
        }

    }

    companion object {
        /**
         * Puts the three lists into TaxGroupStore rather than into the intent; only the bundle
         * travels as an extra, under "itDetails". The store must be filled before the activity's
         * onCreate reads it.
         */
        fun start(
            context: Context,
            bundle: Bundle?,
            masterTaxGroup: ArrayList<ResultEmployeeITDeclaration>,
            taxGroupHead: ArrayList<TaxGroupHead>,
            taxGroupHeadClone: ArrayList<TaxGroupHead>
        ) {
            val intent = Intent(context, ITDeclarationFormActivity::class.java)
            intent.putExtra("itDetails", bundle)
            TaxGroupStore.setMasterTaxGroupValue(masterTaxGroup)
            TaxGroupStore.setTaxGroupHeadValue(taxGroupHead)
            TaxGroupStore.setTaxGroupHeadCloneValue(taxGroupHeadClone)
            context.startActivity(intent)
        }
    }
}
