/*
 * Lists an employee's employment records, built from two requests in sequence. onStart clears the
 * list and calls loadCurrentExperience. showRelations replaces the list with that result and then
 * calls loadPastExperience with the same JSON. showDependents appends the second result, and only
 * then is the adapter refreshed and the list or empty state chosen. Note that showLoading
 * dismisses the progress dialog and hideLoading creates it, so the DependentView caller decides
 * the order. Editing, adding, deleting and the code-"15" logout work the same way as on the
 * education screen.
 */
package io.hrms.ixnodor.hris.profile.employment.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import app.binding.FragmentListBinding
import dependentview.DependentView
import leave.ui.SkillListAdapter
import app.experience.model.EmploymentEditModel
import experience.DaltaTro
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.profile.insertupdateemployment.view.InsertUpdateEmploymentActivity
import com.google.gson.JsonObject
import app.approval2.SessionManager
import app.text.AppUtils

class EmploymentEditActivity : AppCompatActivity(), DependentView {

    private lateinit var binding: FragmentListBinding
    private lateinit var materialDialog: MaterialDialog
    private lateinit var arrayListEmployment: ArrayList<EmploymentEditModel>
    private lateinit var employmentEditAdapter: SkillListAdapter
    private lateinit var presenter: DaltaTro
    private lateinit var doLogout: SessionManager
    private lateinit var jsonObject: JsonObject
    /**
     * -1 means no employee id was passed; then "employeeid" is left out of the request JSON.
     */
    private var employeeId = -1

    /**
     * Starts the two-step load again each time the screen becomes visible, including on return
     * from the insert/update screen.
     */
    override fun onStart() {
        super.onStart()
        arrayListEmployment.clear()
        employmentEditAdapter.notifyDataSetChanged()
        presenter.loadCurrentExperience(jsonObject)
    }


    /**
     * In this layout the no-records view is footerLayout; emptyLayout and the header are hidden.
     * recyclerView visibility is never changed in this file.
     */
    fun showEmptyState() {
        binding.footerLayout.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        binding.headerLayout.visibility = View.GONE
        binding.fab.show()
    }

    /**
     * Shows the header above the rows and hides both the footer and emptyLayout.
     */
    fun showListState() {
        binding.headerLayout.visibility = View.VISIBLE
        binding.footerLayout.visibility = View.GONE
        binding.emptyLayout.visibility = View.GONE
        binding.fab.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar!!.title = "Update Your Employment"
        employeeId = intent.getIntExtra("employeeid", -1)
        jsonObject = JsonObject()
        if (employeeId != -1) {
            jsonObject.addProperty("employeeid", employeeId)
        }
        arrayListEmployment = ArrayList()
        presenter = DaltaTro(this)
        doLogout = SessionManager(this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        // The !! throws if the divider drawable cannot be loaded.
        val itemDecoration1 =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecoration1.setDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.horizontal_divider
            )!!
        )
        binding.recyclerView.addItemDecoration(itemDecoration1)
        employmentEditAdapter = SkillListAdapter(this, arrayListEmployment)
        binding.recyclerView.adapter = employmentEditAdapter
        setUpListeners()
    }

    fun setUpListeners() {
        employmentEditAdapter.setOnItemClickListener(object : SkillListAdapter.SkillItemClickListener {
            // Action 1 opens the edit screen with the tapped record. Any other action value asks
            // to confirm a delete.
            override fun onItemClick(view: View, position: Int, action: Int) {
                if (action == 1) {
                    val intent = Intent(
                        this@EmploymentEditActivity,
                        InsertUpdateEmploymentActivity::class.java
                    )
                    intent.putExtra("isNew", false)
                    intent.putExtra("employeeactiondata", arrayListEmployment[position])
                    intent.putExtra("employeeid", employeeId)
                    startActivity(intent)
                } else {
                    confirmDelete(position)
                }
            }

        })

        binding.fab.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@EmploymentEditActivity, InsertUpdateEmploymentActivity::class.java)
            intent.putExtra("isNew", true)
            intent.putExtra("employeeid", employeeId)
            startActivity(intent)
        })
    }

    /**
     * Dismisses the dialog that hideLoading created. It must only run after hideLoading has set
     * the lateinit field.
     */
    override fun showLoading() {
        materialDialog.dismiss()
    }

    /**
     * Builds and shows a new non-cancelable progress dialog, replacing any earlier reference.
     */
    override fun hideLoading() {
        materialDialog =
            MaterialDialog.Builder(this).title(R.string.processing)
                .content(R.string.please_wait).cancelable(false).progress(true, 0)
                .show()
    }


    /**
     * After the toast, error code "15" also logs the user out.
     */
    override fun showDialog(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Stores the first batch without notifying the adapter, then requests the second batch. For
     * example, 2 current and 3 past records produce 5 rows, and the adapter is notified once, in
     * showDependents.
     */
    override fun showRelations(arrayListEmployment: ArrayList<EmploymentEditModel>) {
        this.arrayListEmployment.clear()
        this.arrayListEmployment.addAll(arrayListEmployment)
        presenter.loadPastExperience(jsonObject)
    }

    /**
     * Appends to whatever showRelations stored, so the two calls must arrive in that order. With 0
     * current and 0 past records the size is 0, and the empty state is shown.
     */
    override fun showDependents(arrayListEmployment: ArrayList<EmploymentEditModel>) {
        this.arrayListEmployment.addAll(arrayListEmployment)
        if (this.arrayListEmployment.size > 0) {
            employmentEditAdapter.notifyDataSetChanged()
            showListState()
        } else {
            employmentEditAdapter.notifyDataSetChanged()
            showEmptyState()
        }
    }

    /**
     * employeeexperienceid must be non-null or the !! throws. The position is passed on for the
     * later removal in showStatus.
     */
    fun confirmDelete(inetger: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to delete?")
        builder.setPositiveButton("Yes") { dialog, which ->
            presenter.deleteExperience(arrayListEmployment[inetger].employeeexperienceid!!, inetger)
        }
        builder.setNegativeButton("No") { dialog, which ->
            //Do Nothing
        }

        //Creating dialog box
        val dialog = builder.create()
        // The button colors can only be set once the dialog is shown, because getButton returns
        // the buttons only then.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this@EmploymentEditActivity, R.color.primary_red))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this@EmploymentEditActivity, R.color.primary_red))
        }
        dialog.show()
    }

    /**
     * Drops the row at the delete's position. Removing the last remaining row, for example at
     * position 0 of 1, switches to the empty state.
     */
    override fun showStatus(message: String, position: Int) {
        AppUtils.showSnackbar(binding.contentLayout, message, Snackbar.LENGTH_SHORT, ContextCompat.getColor(this, R.color.white))
        arrayListEmployment.removeAt(position)
        employmentEditAdapter.notifyDataSetChanged()
        if (arrayListEmployment.size <= 0) {
            showEmptyState()
        }
    }
}
