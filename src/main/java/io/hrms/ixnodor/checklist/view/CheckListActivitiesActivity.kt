/*
 * Lists the activities of one employee checklist, chosen by the intent extras, and opens a detail
 * screen for a tapped activity. onCreate builds the adapter over arrayListActivities and triggers
 * the first load through presenter.updateEffectiveDate, and showAllChecklists refills that same
 * list in place. A tap opens ShareCheklistDetailsActivity or MyCheckListActivitiesDetailsActivity
 * depending on isShareCheckList. When the detail screen returns RESULT_OK with isSuccess true, the
 * same presenter call runs again to refresh the list.
 */
package io.hrms.ixnodor.checklist.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearRecyclerBinding
import app.checklist2.ActivitiesList
import checklist2.AllChecklistsView
import app.ui.adapters.DayTaskAdapter
import checklist.ActivityPresenter
import com.google.android.material.snackbar.Snackbar
import io.hrms.ixnodor.R
import io.hrms.ixnodor.checklist.mychecklist.view.MyCheckListActivitiesDetailsActivity
import io.hrms.ixnodor.checklist.sharechecklist.view.ShareCheklistDetailsActivity
import app.text.AppUtils
import com.afollestad.materialdialogs.MaterialDialog

class CheckListActivitiesActivity : AppCompatActivity(), AllChecklistsView {

    /**
     * Shared by both detail screens, so onActivityResult does not tell them apart; either success
     * triggers the same reload.
     */
    private var activityRequestCode: Int = 2

    private lateinit var binding: LinearRecyclerBinding

    private lateinit var presenter: ActivityPresenter
    /**
     * The adapter holds this instance, so showAllChecklists clears and refills it instead of
     * replacing it.
     */
    private lateinit var arrayListActivities: ArrayList<ActivitiesList>
    private lateinit var adapter: DayTaskAdapter

    /**
     * Stays -1 when the launching intent omits "empchecklistid", and is passed to the presenter
     * unchanged.
     */
    private var empChecklistId: Int = -1
    private var isShareCheckList: Boolean = false
    private var effectiveFrom: String = ""
    private var ownerName: String = ""
    private var ownerProfile: String = ""

    private lateinit var materialDialog: MaterialDialog

    override fun showAllChecklists(checklistactivity: ArrayList<ActivitiesList>) {
        arrayListActivities.clear()
        arrayListActivities.addAll(checklistactivity)
        adapter.notifyDataSetChanged()
    }

    override fun hideProgress() {
        materialDialog.dismiss()
    }

    override fun showProgress() {
        // Creates a fresh dialog each time; hideProgress dismisses only the most recent one and
        // throws if none was ever created.
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.please_wait)
            .content(R.string.load_timesheet)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * errorNumber is ignored; only the message is shown, in a red long snackbar.
     */
    override fun showError(message: String, errorNumber: String) {
        AppUtils.showSnackbar(
            binding.contentLayout,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.colorRed)
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other codes, or canceled results such as a back press, cause no reload.
        if (resultCode == RESULT_OK && requestCode == activityRequestCode) {
            // Assumes an OK result always carries an intent, as returnSuccessResult in the shared
            // details screen supplies.
            val isSuccess = data!!.getBooleanExtra("isSuccess", false)
            Log.d("isSucess", isSuccess.toString())
            if (isSuccess) {
                presenter.updateEffectiveDate(
                    isShareCheckList,
                    empChecklistId,
                    effectiveFrom
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LinearRecyclerBinding.inflate(layoutInflater)

        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        arrayListActivities = ArrayList()
        presenter = ActivityPresenter(this)

        empChecklistId = intent.getIntExtra("empchecklistid", empChecklistId)
        isShareCheckList = intent.getBooleanExtra("isShareCheckList", isShareCheckList)
        effectiveFrom = intent.getStringExtra("effectivefrom") ?: ""
        ownerName = intent.getStringExtra("ownername") ?: ""
        ownerProfile = intent.getStringExtra("ownerProfile") ?: ""


        // The adapter receives the shared flag as well as the list.
        adapter = DayTaskAdapter(this, arrayListActivities, isShareCheckList)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        // Initial load, using the same arguments as the reload after a successful detail screen.
        presenter.updateEffectiveDate(isShareCheckList, empChecklistId, effectiveFrom)

        setItemClickListener()

    }

    fun setItemClickListener() {
        adapter.setOnItemClickListener(object : DayTaskAdapter.OnItemClickListener {
            override fun onItemClick(data: ActivitiesList) {
                // The shared route also forwards the owner's name and profile for the details
                // header; the own-checklist route sends only the activity and effectiveFrom.
                if (isShareCheckList) {
                    val intent = Intent(
                        this@CheckListActivitiesActivity,
                        ShareCheklistDetailsActivity::class.java
                    )
                    intent.putExtra("activitysDetails", data)
                    intent.putExtra("effectivefrom", effectiveFrom)
                    intent.putExtra("ownername", ownerName)
                    intent.putExtra("ownerProfile", ownerProfile)
                    // Launched for a result so that a successful update brings control back to
                    // onActivityResult.
                    startActivityForResult(intent, activityRequestCode)
                } else {
                    val intent = Intent(
                        this@CheckListActivitiesActivity,
                        MyCheckListActivitiesDetailsActivity::class.java
                    )
                    intent.putExtra("activitysDetails", data)
                    intent.putExtra("effectivefrom", effectiveFrom)
                    startActivityForResult(intent, activityRequestCode)
                }
            }
        })
    }
}
