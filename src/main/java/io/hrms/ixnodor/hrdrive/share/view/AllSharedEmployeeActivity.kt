/*
 * Shows the list of employees that something is shared with. `onCreate` reads intent extras in one
 * of two modes: selection lists when `isViewSelectedEmp` is true, otherwise explorer ids. It then
 * attaches a RecyclerView adapter backed by `arrayListEmp` and passes the JSON from
 * `buildShareRequest` to `presenter.loadEmployees`. The presenter reports back through the
 * `OptionsView` callbacks, which manage the progress dialog, the list contents and the title, and
 * the error snackbar. The lists and the adapter must exist before loading starts, because
 * `showOptions` fills `arrayListEmp` in place and notifies the adapter.
 */
package io.hrms.ixnodor.hrdrive.share.view

import com.google.android.material.snackbar.Snackbar
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import approver.ApproverAdapter
import app.binding.ListLayoutBinding
import app.model.Shared
import app.share.EmployeeListPresenter
import app.text.AppUtils
import app.view3.OptionsView

import com.afollestad.materialdialogs.MaterialDialog

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.hrms.ixnodor.R

class AllSharedEmployeeActivity : AppCompatActivity(), OptionsView {
    /**
     * Assigned only in `showLoading`, so calling `hideLoading` before any `showLoading` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var materialDialog: MaterialDialog
    /**
     * This is the same list instance given to the adapter, so it is changed in place and never
     * reassigned after `onCreate`.
     */
    private lateinit var arrayListEmp: ArrayList<Shared>
    private lateinit var shareEmpAdapter: ApproverAdapter
    private lateinit var presenter: EmployeeListPresenter
    /**
     * These selection lists hold numeric ids as strings, and `buildShareRequest` parses them with
     * `Integer.parseInt`; any non-numeric entry throws `NumberFormatException`.
     */
    private lateinit var selectedbuisnessUnitList: ArrayList<String>
    private lateinit var selecteddepartmentList: ArrayList<String>
    private lateinit var selectedLocationList: ArrayList<String>
    private lateinit var selectedExcludeEmpList: ArrayList<String>
    private lateinit var selectedSpecificEmployeeList: ArrayList<String>
    /**
     * Chooses which of the two request shapes `buildShareRequest` produces.
     */
    private var viewSelected = false
    private var specificEmp = false
    private lateinit var binding: ListLayoutBinding
    /**
     * Stays -1 when the extra is missing, and is then sent to the server as -1.
     */
    private var explorerId = -1
    private var explorerTypeId = -1

    /**
     * Replaces the rows rather than appending them; for example, 3 results give the title "Shared
     * with 3 employee's".
     */
    override fun showOptions(list: ArrayList<Shared>) {
        arrayListEmp.clear()
        arrayListEmp.addAll(list)
        supportActionBar!!.title = "Shared with " + arrayListEmp.size + " employee's"
        shareEmpAdapter.notifyDataSetChanged()
    }

    override fun hideLoading() {
        materialDialog.dismiss()
    }

    override fun showLoading() {
        // Builds an indeterminate dialog the user cannot dismiss. Each call overwrites the field,
        // so `hideLoading` dismisses only the most recent dialog.
        materialDialog = MaterialDialog.Builder(this).title(R.string.app_name).content(R.string.please_wait).cancelable(false).progress(true, 0).show()
    }

    override fun showMessage(message: String) {
        // Always uses the failure colour, whatever the message says.
        AppUtils.showSnackbar(binding.container, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.colorOnFailure))
    }

    /**
     * Makes the toolbar up arrow behave like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * In selection mode, the explorer ids are null and paging is fixed at limit 200, offset 0. The
     * `sharedfor` array then holds 1 or 2 entries, each with `sharedfortypeid`, `sharedforids`,
     * `locationids` and `excludeempids`. In the other mode, `sharedfor` is null and only the
     * explorer ids are sent.
     */
    fun buildShareRequest(): JsonObject {
        val params = JsonObject()
        if (viewSelected) {
            params.add("explorerid", null)
            params.add("explorertypeid", null)
            params.addProperty("limit", 200)
            params.addProperty("offset", 0)
            val sharedFor = JsonArray()
            // A non-empty specific-employee list takes precedence. It yields exactly one entry,
            // and the business unit and department lists are then ignored.
            if (!selectedSpecificEmployeeList.isEmpty()) {
                val req = JsonObject()
                val sharedForIds = JsonArray()

                // `sharedfortypeid` is overwritten on each pass, so the last element decides it.
                // For example, ["5","0"] gives ids [5] with type 1, while ["0","5"] gives ids [5]
                // with type 0. A "0" is never added to the ids.
                for (i1 in 0..selectedSpecificEmployeeList.size - 1) {
                    if (Integer.parseInt(selectedSpecificEmployeeList[i1]) == 0) {
                        req.addProperty("sharedfortypeid", 1)
                    } else {
                        req.addProperty("sharedfortypeid", 0)
                        sharedForIds.add(Integer.parseInt(selectedSpecificEmployeeList[i1]))
                    }
                }

                req.add("sharedforids", sharedForIds)
                JsonArray()
                // In this branch `locationids` is null even when locations were selected.
                req.add("locationids", null)
                val locIds = JsonArray()
                // An empty exclusion list is sent as JSON null, not as an empty array. The other
                // entry types below do the same.
                if (selectedExcludeEmpList.isEmpty()) {
                    req.add("excludeempids", null)
                } else {
                    for (i in 0..selectedExcludeEmpList.size - 1) {
                        locIds.add(Integer.parseInt(selectedExcludeEmpList[i]))
                    }

                    req.add("excludeempids", locIds)
                }

                sharedFor.add(req)
            } else {
                // The business unit and department selections each add their own entry, with the
                // same location and exclusion arrays. For example, units ["2"] and departments
                // ["7","8"] give a type-2 entry with ids [2] and a type-3 entry with ids [7,8].
                if (!selectedbuisnessUnitList.isEmpty()) {
                    val req = JsonObject()
                    req.addProperty("sharedfortypeid", 2)
                    val sharedForIds = JsonArray()

                    for (i in 0..selectedbuisnessUnitList.size - 1) {
                        sharedForIds.add(Integer.parseInt(selectedbuisnessUnitList[i]))
                    }

                    req.add("sharedforids", sharedForIds)
                    if (selectedLocationList.isEmpty()) {
                        req.add("locationids", null)
                    } else {
                        val locIds = JsonArray()

                        for (i1 in 0..selectedLocationList.size - 1) {
                            locIds.add(Integer.parseInt(selectedLocationList[i1]))
                        }

                        req.add("locationids", locIds)
                    }

                    if (selectedExcludeEmpList.isEmpty()) {
                        req.add("excludeempids", null)
                    } else {
                        val exclude = JsonArray()

                        for (i1 in 0..selectedExcludeEmpList.size - 1) {
                            exclude.add(Integer.parseInt(selectedExcludeEmpList[i1]))
                        }

                        req.add("excludeempids", exclude)
                    }

                    sharedFor.add(req)
                }

                // Department entry, built the same way as the business unit entry but with type 3.
                if (!selecteddepartmentList.isEmpty()) {
                    val req = JsonObject()
                    req.addProperty("sharedfortypeid", 3)
                    val sharedForIds = JsonArray()

                    for (i1 in 0..selecteddepartmentList.size - 1) {
                        sharedForIds.add(Integer.parseInt(selecteddepartmentList[i1]))
                    }

                    req.add("sharedforids", sharedForIds)
                    if (selectedLocationList.isEmpty()) {
                        req.add("locationids", null)
                    } else {
                        val locIds = JsonArray()

                        for (i1 in 0..selectedLocationList.size - 1) {
                            locIds.add(Integer.parseInt(selectedLocationList[i1]))
                        }

                        req.add("locationids", locIds)
                    }

                    if (selectedExcludeEmpList.isEmpty()) {
                        req.add("excludeempids", null)
                    } else {
                        val exclude = JsonArray()

                        for (i1 in 0..selectedExcludeEmpList.size - 1) {
                            exclude.add(Integer.parseInt(selectedExcludeEmpList[i1]))
                        }

                        req.add("excludeempids", exclude)
                    }

                    sharedFor.add(req)
                }

                // Nothing specific selected: share entry of type 4 with only location and exclusion filters
                if (selectedSpecificEmployeeList.isEmpty() && selectedbuisnessUnitList.isEmpty() && selecteddepartmentList.isEmpty()) {
                    val req = JsonObject()
                    req.addProperty("sharedfortypeid", 4)
                    // Unlike the optional filters, `sharedforids` is sent as an empty array rather
                    // than null. This fallback means `sharedfor` never goes out empty in selection
                    // mode.
                    req.add("sharedforids", JsonArray())
                    if (selectedLocationList.isEmpty()) {
                        req.add("locationids", null)
                    } else {
                        val locIds = JsonArray()

                        for (i1 in 0..selectedLocationList.size - 1) {
                            locIds.add(Integer.parseInt(selectedLocationList[i1]))
                        }

                        req.add("locationids", locIds)
                    }

                    val exclude = JsonArray()
                    if (selectedExcludeEmpList.isEmpty()) {
                        req.add("excludeempids", null)
                    } else {
                        for (i1 in 0..selectedExcludeEmpList.size - 1) {
                            exclude.add(Integer.parseInt(selectedExcludeEmpList[i1]))
                        }

                        req.add("excludeempids", exclude)
                    }

                    sharedFor.add(req)
                }
            }

            params.add("sharedfor", sharedFor)
        } else {
            params.add("sharedfor", null)
            params.addProperty("explorerid", explorerId)
            params.addProperty("explorertypeid", explorerTypeId)
        }

        // Writes the full request body to Logcat under this tag.
        Log.d("req-shareemp", params.toString())
        return params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Defaults to false, so a missing extra selects the explorer-id mode.
        viewSelected = intent.getBooleanExtra("isViewSelectedEmp", viewSelected)
        arrayListEmp = ArrayList()
        // Every list starts empty so the lateinit fields are initialized in both modes, even
        // though the explorer-id mode never reads them.
        selectedbuisnessUnitList = ArrayList()
        selecteddepartmentList = ArrayList()
        selectedLocationList = ArrayList()
        selectedExcludeEmpList = ArrayList()
        selectedSpecificEmployeeList = ArrayList()
        if (viewSelected) {
            // Each cast throws if its extra is missing, so all five lists must be supplied
            // whenever `isViewSelectedEmp` is true.
            selectedbuisnessUnitList = intent.getStringArrayListExtra("selectedbuisnessUnitList") as ArrayList<String>
            selecteddepartmentList = intent.getStringArrayListExtra("selecteddepartmentList") as ArrayList<String>
            selectedLocationList = intent.getStringArrayListExtra("selectedLocationList") as ArrayList<String>
            selectedExcludeEmpList = intent.getStringArrayListExtra("selectedExcludeEmpList") as ArrayList<String>
            selectedSpecificEmployeeList = intent.getStringArrayListExtra("selectedSpecificEmployeeList") as ArrayList<String>
            specificEmp = intent.getBooleanExtra("isSpecificEmp", specificEmp)
        } else {
            // Both ids stay -1 if the caller omits them.
            explorerId = intent.getIntExtra("explorerid", explorerId)
            explorerTypeId = intent.getIntExtra("explorertypeid", explorerTypeId)
        }

        presenter = EmployeeListPresenter(this)
        shareEmpAdapter = ApproverAdapter(this, arrayListEmp)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerList.setHasFixedSize(true)
        binding.recyclerList.layoutManager = layoutManager
        binding.recyclerList.adapter = shareEmpAdapter
        // Called last, so the request sees the extras read above and any `showOptions` callback
        // finds the adapter already attached.
        presenter.loadEmployees(buildShareRequest())
    }
}
