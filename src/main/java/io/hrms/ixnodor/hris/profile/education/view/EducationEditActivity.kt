/*
 * Lists an employee's education records and lets the user add, edit or delete them. onCreate
 * builds a request JSON that carries "employeeid" only when the intent supplied one, then binds
 * the adapter to arrayListEducation, which is the single list every callback edits. Each onStart
 * clears that list and calls presenter.saveEducation with the JSON. Results come back through the
 * RequestLogView overrides: showRequestList refills the list, showRequestResult removes a deleted
 * row, and showProgress/hideProgress bracket the work with a modal dialog. Add and edit are
 * handled by InsertUpdateEducationActivity, and its changes show up through the reload on the next
 * onStart.
 */
package io.hrms.ixnodor.hris.profile.education.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.beacon2.BeaconViewModel
import com.afollestad.materialdialogs.MaterialDialog
import databinding.EducationEditBinding
import app.requests.adapter.DetailListAdapter
import app.education.EducationEditModel
import app.education2.EducationPresenter
import attendance.view.request.RequestLogView
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.profile.insertupdateeducation.view.InsertUpdateEducationActivity
import com.google.gson.JsonObject
import app.approval2.SessionManager
import app.text.AppUtils

class EducationEditActivity : AppCompatActivity(), RequestLogView {


    private lateinit var binding: EducationEditBinding
    private lateinit var materialDialog: MaterialDialog
    private lateinit var arrayListEducation: ArrayList<EducationEditModel>
    private lateinit var educationAdapter: DetailListAdapter
    private lateinit var presenter: EducationPresenter
    private lateinit var doLogout: SessionManager
    private lateinit var jsonObject: JsonObject
    /**
     * -1 means the intent carried no employee id; in that case the request JSON has no
     * "employeeid" and the edit screen is also passed -1.
     */
    private var employeeId = -1

    /**
     * Created lazily, so the ViewModelProvider lookup happens at first use, which is the beacon
     * call in onCreate.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }

    /**
     * Runs after onCreate and again on every return from the insert/update screen, so the list is
     * always refetched. Clearing and notifying first means the adapter never shows rows from
     * before the reload.
     */
    override fun onStart() {
        super.onStart()
        arrayListEducation.clear()
        educationAdapter.notifyDataSetChanged()
        presenter.saveEducation(jsonObject)
    }


    /**
     * The add button stays visible in the empty state so that a first record can still be created.
     */
    fun showEmptyState() {
        binding.emptyLayout.visibility = View.VISIBLE
        binding.headerLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.fab.show()
    }

    fun showListState() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        binding.headerLayout.visibility = View.GONE
        binding.fab.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EducationEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if the activity's theme provides no action bar.
        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        viewModel.beacon("hris", "profile-education-view")
        this.supportActionBar!!.title = "Education"
        employeeId = intent.getIntExtra("employeeid", -1)
        jsonObject = JsonObject()
        if (employeeId != -1) {
            jsonObject.addProperty("employeeid", employeeId)
        }
        arrayListEducation = ArrayList()
        presenter = EducationPresenter(this)
        doLogout = SessionManager(this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        educationAdapter = DetailListAdapter(this, arrayListEducation)
        binding.recyclerView.adapter = educationAdapter
        setUpListeners()
    }

    fun setUpListeners() {
        // Action 1 opens the edit screen with the tapped record. Any other action value is treated
        // as a delete request.
        educationAdapter.setOnItemClickListener(object : DetailListAdapter.OnItemClickListener {
            override fun onItemAction(view: View, position: Int, action: Int) {
                if (action == 1) {
                    val intent = Intent(
                        this@EducationEditActivity,
                        InsertUpdateEducationActivity::class.java
                    )
                    intent.putExtra("isNew", false)
                    intent.putExtra("employeeid", employeeId)
                    intent.putExtra("employeeactiondata", arrayListEducation[position])
                    startActivity(intent)
                } else {
                    confirmDelete(position)
                }
            }

        })

        binding.fab.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@EducationEditActivity, InsertUpdateEducationActivity::class.java)
            intent.putExtra("isNew", true)
            intent.putExtra("employeeid", employeeId)
            startActivity(intent)
        })
    }

    /**
     * Must only follow showProgress, because materialDialog is lateinit and stays unset until
     * showProgress runs.
     */
    override fun hideProgress() {
        materialDialog.dismiss()
    }

    /**
     * Each call builds and shows a new non-cancelable, indeterminate dialog and overwrites the
     * field, so hideProgress dismisses only the latest one.
     */
    override fun showProgress() {
        materialDialog =
            MaterialDialog.Builder(this).title(R.string.processing)
                .content(R.string.please_wait).cancelable(false).progress(true, 0)
                .show()
    }


    /**
     * After the toast, error code "15" also logs the user out through SessionManager.
     */
    override fun showError(message: String, errorNumber: String) {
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
     * The argument is the list position. The record's employeeEducationId must be non-null or the
     * !! throws. The position is passed on so that showRequestResult can remove the same row.
     */
    fun confirmDelete(inetger: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to delete?")
        builder.setPositiveButton("Yes") { dialog, which ->
            presenter.deleteEducation(arrayListEducation[inetger].employeeEducationId!!, inetger)
        }
        builder.setNegativeButton("No") { dialog, which ->
            //Do Nothing
        }

        //Creating dialog box
        val dialog = builder.create()
        // The colors are set in the show listener because getButton returns the dialog buttons
        // only once the dialog is shown.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this@EducationEditActivity, R.color.primary_dark))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this@EducationEditActivity, R.color.primary_dark))
        }
        dialog.show()
    }

    /**
     * Removes the row at the position the delete was issued with. For example, deleting the only
     * record at position 0 leaves a size of 0, so the empty state is shown.
     */
    override fun showRequestResult(employeeeducationid: String, position: Int, message: String) {
        AppUtils.showSnackbar(
            binding.educationEditContainer,
            message,
            Toast.LENGTH_SHORT,
            ContextCompat.getColor(this, R.color.white)
        )
        arrayListEducation.removeAt(position)
        educationAdapter.notifyDataSetChanged()
        if (arrayListEducation.size <= 0) {
            showEmptyState()
        }
    }

    /**
     * Clears the list first, so that a repeated response never duplicates rows. On an empty
     * response there is no notify here, but the empty state hides the recycler view.
     */
    override fun showRequestList(arrayListEducation: ArrayList<EducationEditModel>) {
        this.arrayListEducation.clear()
        if (arrayListEducation.size > 0) {
            this.arrayListEducation.addAll(arrayListEducation)
            educationAdapter.notifyDataSetChanged()
            showListState()
        } else {
            showEmptyState()
        }
    }
}
