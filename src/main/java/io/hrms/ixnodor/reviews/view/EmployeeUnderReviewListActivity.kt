/*
 * Shows the employees the user reviews in the current performance cycle and opens one on tap.
 * onCreate wires the list and starts observeReviewForm, whose success copies the first cycle's
 * performCycleDurationID into reviewFormId and only then calls observeParticipants. The
 * participants request therefore carries that id, or -1 when no cycle came back. Both observers
 * share showLoading, hideLoading and showError. The participant result is copied into dataList2,
 * the list given to the adapter, before notifyDataSetChanged redraws it, and a tapped row arrives
 * through onEmployeeSelected.
 */
package io.hrms.ixnodor.reviews.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import app.adapter3.EmpUnderReviewAdapter
import payroll2.ApiError
import app.beacon2.BeaconViewModel
import app.binding.EmployeeUnderReviewListBinding
import app.enums.RequestStatus
import io.hrms.ixnodor.R
import app.question.EmpUnderReviewListResultModel
import app.question.EmployeeUnderReviewListModel
import app.question.PerformCycleModel
import app.review.EmployeeUnderReviewListRequest
import app.approval2.SessionManager
import app.text.AppUtils
import app.reviews.viewmodel.EmployeeReviewViewModel

/** Lists the employees under review in the current performance cycle. */
class EmployeeUnderReviewListActivity : AppCompatActivity(),
    EmpUnderReviewAdapter.OnEmployeeSelectedListener {

    private lateinit var binding: EmployeeUnderReviewListBinding
    private lateinit var adapter: EmpUnderReviewAdapter
    /**
     * Holds the cycle id sent with the participants request; it stays -1 when the cycle response
     * has no body or an empty list.
     */
    private var reviewFormId : Int = -1
    private var loadingDialog:MaterialDialog?=null
    private lateinit var doLogout: SessionManager

    /**
     * Created on first use; ViewModelProvider scopes it to this activity, so it outlives
     * configuration changes.
     */
    private val reviewViewModel by lazy {
        ViewModelProvider(this).get(EmployeeReviewViewModel::class.java)
    }
    private val overviewViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }


    /**
     * Handed to the adapter in onCreate and refilled in place on each participant success rather
     * than replaced.
     */
    private var dataList2=ArrayList<EmpUnderReviewListResultModel>()

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmployeeUnderReviewListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Throws if the activity's theme supplies no action bar.
        val actionbar = supportActionBar!!
        actionbar.setDisplayHomeAsUpEnabled(true)

        doLogout = SessionManager(this)

        // The activity itself is passed as the OnEmployeeSelectedListener, so row taps land in
        // onEmployeeSelected.
        adapter = EmpUnderReviewAdapter(dataList2, this)
        val mLayoutManager2 = LinearLayoutManager(this)
        binding.recyclerView.setLayoutManager(mLayoutManager2)
        binding.recyclerView.adapter = adapter

        // Starts the two-step load: the cycle first, the participants only after the cycle
        // succeeds.
        observeReviewForm()

        overviewViewModel.beacon("perform","review-360-participants")

    }

    private fun observeParticipants() {
        // The request is built when this runs, so it uses whatever reviewFormId the cycle response
        // has set by then.
        reviewViewModel.getEmpUnderReviewList(buildParticipantsRequest()).observe(this, Observer {
            when(it.status){
                RequestStatus.LOADING->{
                    showLoading()
                }
                RequestStatus.SUCCESS->{
                    hideLoading()
                    // Clearing before either branch keeps an empty response from leaving the
                    // previous rows on screen.
                    dataList2.clear()
                    // Throws if a success arrives without a body.
                    val result=(it.data!! as EmployeeUnderReviewListModel).data
                    // A null or empty list shows the empty state; otherwise the rows are shown.
                    if(result.isNullOrEmpty()){
                        showEmptyState()
                    } else {
                        dataList2.addAll(result)
                        showList()
                    }
                    adapter.notifyDataSetChanged()
                }
                RequestStatus.ERROR->{
                    hideLoading()
                    // The error branch expects both the response body and its error object; a null
                    // in either throws.
                    val model=it.data!! as EmployeeUnderReviewListModel
                    val error=model.error
                    showError(error!!)
                }
                else->{}
            }
        })
    }

    private fun buildParticipantsRequest(): EmployeeUnderReviewListRequest {
        return EmployeeUnderReviewListRequest(reviewFormId, null)
    }

    private fun observeReviewForm() {
        reviewViewModel.getSubPerformCycle().observe(this, Observer {
            when(it.status){
                RequestStatus.LOADING->{
                    showLoading()
                }
                RequestStatus.SUCCESS->{
                    hideLoading()
                    // A null body skips the id update but still falls through to the participants
                    // load below.
                    it.data?.let { data ->
                        val result=(data as PerformCycleModel)
                        val performList=result.data
                        if(!performList.isNullOrEmpty())
                        {
                            // Only the first cycle is used; for example, cycles with ids 7 and 9
                            // give reviewFormId 7.
                            reviewFormId=performList[0].performCycleDurationID
                        }
                    }

                    observeParticipants()
                }
                RequestStatus.ERROR->{
                    hideLoading()
                    val model=it.data!! as PerformCycleModel
                    val error=model.error
                    showError(error!!)
                }
                else->{}
            }
        })
    }

    private fun showError(error: ApiError) {
        // The message must be non-null; the snackbar shows in dark red on the list container.
        AppUtils.showSnackbar(binding.empListContainer, error.message!!, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.dark_red))
        // the server answers with code 15 when the user must be logged out
        if (error.number == "15") {
            doLogout.logout()
        }
    }

    private fun showList() {
        binding.recyclerView.visibility=View.VISIBLE
        binding.emptyView.emptyLayout.visibility=View.GONE
    }

    private fun showEmptyState() {
        binding.recyclerView.visibility= View.GONE
        binding.emptyView.emptyLayout.visibility= View.VISIBLE
        val emptyBinding=binding.emptyView
        emptyBinding.emptyImage.setImageDrawable(ContextCompat.getDrawable(this,
            R.drawable.ic_hierarchy))
        emptyBinding.emptyTitle.text="There are no reviews!"
        emptyBinding.emptyMessage.text="Reviews will appear once you have been assigned a review form."
    }

    private fun showLoading() {
        // Builds a non-cancelable indeterminate dialog; the field keeps the most recent one, which
        // hideLoading dismisses.
        loadingDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name_title)
            .content(R.string.progress_title_loading)
            .cancelable(false)
            .progress(true,0)
            .show()
    }

    private fun hideLoading(){
        // Does nothing when no dialog has been shown yet.
        loadingDialog?.dismiss()
    }

    override fun onEmployeeSelected(data: EmpUnderReviewListResultModel) {
        // The self-review list receives only isResult set to false and the selected employee's id.
        val intent = Intent(this, EmployeeSelfReviewListActivity::class.java)
        intent.putExtra("isResult",false)
        intent.putExtra("employeeID",data.employeeId)
        startActivity(intent)
    }
}
