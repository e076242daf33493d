/*
 * Collects an advance amount, a comment and a currency choice, then submits them with the approver
 * chain as one JSON request through CurrencyPresenter. onCreate wires the adapters and asks the
 * presenter for currencies. showItems fills the spinner list and then calls loadApprovers, which
 * reads workflow-type-5 approvers from the local database or asks the presenter for them when none
 * are stored. updateApproverPreview copies at most three approvers into a list shared by both
 * approver adapters, and the spinner listener keeps the chosen currency's log id and rate in
 * fields that buildExpenseRequestParams reads at submit time.
 */
package io.hrms.ixnodor.expensemanager.advancereq.view

import com.google.android.material.snackbar.Snackbar
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.applyleave.adapters.ApproverAdapter
import app.beacon2.BeaconViewModel
import app.category.model.ExpenseCurrencyModel
import app.currency.CurrencyPresenter
import app.database.DatabaseHelper
import app.skills.view.SkillsView
import app.text.AppUtils
import app.ui.adapters2.ApproverListAdapter
import adapter.CurrencySpinnerAdapter
import app.binding.ListSectionBinding
import app.binding.SpinnerFormBinding
import io.hrms.ixnodor.CustomSpinner
import io.hrms.ixnodor.track.applyleave.view.ApproverListActivity
import com.afollestad.materialdialogs.MaterialDialog
import model2.ApprovesModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import session.FormState
import io.hrms.ixnodor.R

/**
 * Passed to CurrencyPresenter in onCreate as its view, so the presenter's results arrive through
 * the overridden SkillsView methods below.
 */
class ExpenseAdvanceAmountRequestActivity : AppCompatActivity(), SkillsView {
    private lateinit var binding: SpinnerFormBinding
    private lateinit var binding1: ListSectionBinding
    private lateinit var adapter: ApproverAdapter
    /**
     * Full approver list, sent as the recipient array and handed to ApproverListActivity;
     * loadApproversFromDb replaces this reference instead of refilling it.
     */
    private lateinit var arrayListApprover: ArrayList<ApprovesModel>
    /**
     * The same instance backs both approver adapters, so it is cleared and refilled in place and
     * never reassigned.
     */
    private lateinit var arrayListLimited: ArrayList<ApprovesModel>
    /**
     * Backs currencyAdapter and is indexed by spinner position in the selection listener.
     */
    private lateinit var arrayListCurrency: ArrayList<ExpenseCurrencyModel>
    /**
     * Assigned only in hideLoading.
     */
    private lateinit var materialDialog: MaterialDialog
    private lateinit var adapterImage: ApproverListAdapter
    private lateinit var dbHelper: DatabaseHelper
    private lateinit var currencyAdapter: CurrencySpinnerAdapter

    private lateinit var presenter: CurrencyPresenter

    private val viewModel: BeaconViewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }

    private val MAX_VISIBLE_APPROVERS = 3
    /**
     * Keeps its initial value until the user touches the spinner; "-1" or "null" are later sent as
     * JSON null.
     */
    private var currencyConversionLogId = ""
    /**
     * Sent unchanged as conversionrate when no currency was picked by touch.
     */
    private var conversionRate: Double = -1.0


    /**
     * Refills the adapter's own list so the spinner sees the change, and only then starts approver
     * loading, so approvers load only after currencies arrive.
     */
    override fun showItems(expenseCurrencyList: ArrayList<ExpenseCurrencyModel>) {
        arrayListCurrency.clear()
        arrayListCurrency.addAll(expenseCurrencyList)
        currencyAdapter.notifyDataSetChanged()
        loadApprovers()
    }

    /**
     * Dismisses only the most recent dialog from hideLoading, and throws if hideLoading has never
     * run.
     */
    override fun showLoading() {
        materialDialog.dismiss()
    }

    /**
     * Shows a non-cancelable indeterminate progress dialog and keeps it in materialDialog for
     * showLoading to dismiss.
     */
    override fun hideLoading() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }
    override fun showError(message: String) {
        AppUtils.showSnackbar(
            binding.container,
            message,
            Snackbar.LENGTH_SHORT,
            ContextCompat.getColor(this, R.color.colorOnFailure)
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    /**
     * Each listed field is force-unwrapped, so an approver with any null field throws partway
     * through the loop, after earlier approvers were already saved.
     */
    override fun showSkills(list: ArrayList<ApprovesModel>) {
        arrayListApprover.clear()
        arrayListApprover.addAll(list)
        updateApproverPreview(list)
        for (approver in list) {
            dbHelper.saveApprover(
                approver.employeeId!!,
                approver.employeeName!!,
                approver.employeeCode!!,
                approver.imagePath!!,
                approver.callingCode!!,
                approver.primaryMobile!!,
                approver.designationId!!,
                approver.designationName!!,
                approver.levelId!!,
                approver.approverWorkflowType!!
            )
        }

    }

    /**
     * Shows the confirmation toast and closes the screen.
     */
    override fun onSkillsChanged() {
        AppUtils.showToast(this,"Your Request is Submitted",1)
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SpinnerFormBinding.inflate(layoutInflater)
        binding1 = binding.panel
        setContentView(binding.root)
        // Throws if the activity's theme provides no support action bar.
        val ab = supportActionBar!!
        ab.setDisplayHomeAsUpEnabled(true)

        arrayListApprover = ArrayList()
        arrayListLimited = ArrayList()
        arrayListCurrency = ArrayList()
        dbHelper = DatabaseHelper(this)
        presenter = CurrencyPresenter(this)

        adapter = ApproverAdapter(this, arrayListLimited)
        val approverLayoutManager = LinearLayoutManager(this)
        binding1.recycler.setHasFixedSize(true)
        binding1.recycler.layoutManager = approverLayoutManager
        binding1.recycler.adapter = adapter

        // Shares arrayListLimited with the first adapter, so one refill updates both lists.
        adapterImage = ApproverListAdapter(this, arrayListLimited)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapterImage

        // showItems touches currencyAdapter, so the currency result must be delivered after
        // the adapter below has been assigned.
        presenter.getCurrencyList()
        currencyAdapter = CurrencySpinnerAdapter(this, R.layout.lsv_spinner_item, arrayListCurrency)
        binding.spinner.adapter = currencyAdapter
        // First access to viewModel, which the lazy delegate creates here.
        viewModel.beacon("pay", "expense-advance-request")


        setupListeners()
    }
    /**
     * Workflow type 5 matches the type read back by dbHelper.getApprovers(5) in loadApprovers.
     */
    fun buildApproverQueryParams() = JsonObject().apply {
        addProperty("workflowfortypeid", 5)
        addProperty("withadmin", true)
        addProperty("employeeid", FormState.employeeName)
    }
    /**
     * Reads the inputs at call time. totalamount is parsed as an Int, so text such as "12.5"
     * throws NumberFormatException; setupListeners calls this only after presenter.validateInput
     * returns true.
     */
    fun buildExpenseRequestParams(): JsonObject {
        val result = JsonObject().apply {
            addProperty("employeeid", FormState.employeeName)
            addProperty("expenserequesttypeid", 2)
            addProperty("sendersourceid", "2")
            addProperty("comment", binding.endDateInput.text.toString().trim())
            addProperty("totalamount", Integer.parseInt(binding.startDateInput.text.toString().trim()))
            // For example "-1" becomes an explicit JSON null, while "42" becomes the number 42.
            if (currencyConversionLogId.equals("-1") || currencyConversionLogId.equals("null")) {
                add("currencyconversionlogid", null)
            } else {
                addProperty("currencyconversionlogid", Integer.parseInt(currencyConversionLogId))
            }
            addProperty("conversionrate", conversionRate)

            val recipient = JsonArray()
            // One entry per approver in list order, for every approver rather than only the three
            // shown; five approvers give five entries.
            for (i in 0 until arrayListApprover.size) {
                val userObject = JsonObject().apply {
                    addProperty("approveremployeeid", arrayListApprover[i].employeeId)
                    addProperty("levelid", arrayListApprover[i].levelId)
                }
                recipient.add(userObject)
            }
            add("recipient", recipient)
            Log.d("result", this.toString())
        }

        return result
    }


    fun loadApprovers() {
        // Any stored approver of type 5 skips the presenter request entirely.
        if (dbHelper.getApprovers(5).size > 0) {
            loadApproversFromDb()
        } else {
            presenter.loadApprovers(buildApproverQueryParams())
        }
    }

    fun loadApproversFromDb() {
        // Points the field at a new list; the adapters still hold arrayListLimited, which the next
        // call refills.
        arrayListApprover = dbHelper.getApprovers(5)
        updateApproverPreview(arrayListApprover)
    }

    /**
     * The parameter shadows the field, so the full list used here is whichever list the caller
     * passes.
     */
    fun updateApproverPreview(arrayListApprover: ArrayList<ApprovesModel>) {
        arrayListLimited.clear()
        // For example, five approvers give a limit of 3 and the text "View 2 more approvers";
        // three or fewer leave the link views as the layout set them.
        val limit = if (arrayListApprover.size > MAX_VISIBLE_APPROVERS)
            MAX_VISIBLE_APPROVERS
        else
            arrayListApprover.size

        if (arrayListApprover.size > MAX_VISIBLE_APPROVERS) {
            val remaining = arrayListApprover.size - MAX_VISIBLE_APPROVERS
            binding1.emptyText.text = "View $remaining more approvers"
            binding1.emptyText.visibility = View.VISIBLE
            binding1.placeholder.visibility = View.VISIBLE
        }

        for (i in 0 until limit) {
            arrayListLimited.add(arrayListApprover[i])
        }
        // Both adapters read arrayListLimited, so both need notifying.
        adapter.notifyDataSetChanged()
        adapterImage.notifyDataSetChanged()
    }

    fun setupListeners() {
        binding.labelText.setOnClickListener {
            // The selected spinner position is what the presenter validates as the type.
            val type = binding.spinner.selectedItemPosition
            val amount = binding.startDateInput.text.toString().trim()
            val comment = binding.endDateInput.text.toString().trim()
            val isValid = presenter.validateInput(type, amount, comment)

            if (isValid) {
                presenter.submitRequest(buildExpenseRequestParams())
            }
        }

        binding1.emptyText.setOnClickListener {
            val intent = Intent(this, ApproverListActivity::class.java)
            // Sends the full list; ArrayList resolves to putExtra's Serializable overload.
            intent.putExtra("approverList", arrayListApprover)
            startActivity(intent)
            overridePendingTransition(2130772009, 2130772010)
        }
        binding.spinner.setOnItemSelectedListener(object : CustomSpinner.CustomSpinnerListener {
            override fun onItemChosen(parent: AdapterView<*>, view: View, position: Int, id: Long, isSpinnerTouched: Boolean) {
                // Only react to selections made by the user
                if (isSpinnerTouched) {
                    // Programmatic selections, such as the one made when the spinner first fills,
                    // leave both fields at their initial values.
                    currencyConversionLogId = arrayListCurrency[position].currencyconversionlogid
                    conversionRate = arrayListCurrency[position].conversionrate
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}


        })
    }
}
