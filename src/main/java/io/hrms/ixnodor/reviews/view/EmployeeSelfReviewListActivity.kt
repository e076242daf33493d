package io.hrms.ixnodor.reviews.view

import com.google.android.material.snackbar.Snackbar
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter3.OnSelfReviewActionListener
import app.adapter3.SelfReviewAdapter
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog
import app.enums.DateComparison
import app.enums.RequestStatus
import app.question.EmployeeReviewData
import app.question.EmployeeReviewModel
import app.question.PerformCycleData
import app.question.PerformCycleModel
import app.question.RatingScaleModel
import app.question.RatingScaleResultCopyModel
import app.question.RatingScaleResultModel
import app.question.ReviewStatusModel
import app.question.ReviewStatusModelData
import app.review.GetEmployeeReviewRequest
import app.review.dialog.CycleSelectionListener
import app.review.dialog.PerformCycleBottomSheet
import app.review.dialog.ReviewStatusBottomSheet
import app.review.dialog.ValueSelectionListener
import app.reviews.viewmodel.EmployeeReviewViewModel
import app.text.AppUtils
import app.text.Resource
import app.binding.EmployeeSelfReviewListBinding as ActivityEmployeeSelfReviewListBinding
import io.hrms.ixnodor.R
import payroll2.ApiError
import session.FormState

class EmployeeSelfReviewListActivity : AppCompatActivity(), OnSelfReviewActionListener {

    private lateinit var adapter: SelfReviewAdapter
    private var progressDialog: LoadingDialog? = null
    private lateinit var doLogout: SessionManager
    private lateinit var binding: ActivityEmployeeSelfReviewListBinding
    private lateinit var arrayListOfSelfReview: ArrayList<EmployeeReviewData>
    private lateinit var filterDialog: ReviewStatusBottomSheet
    private lateinit var performCycleDialog: PerformCycleBottomSheet
    private var currentIndex: Int = 0
    private var filterMenuItem: MenuItem? = null
    private var isResult: Boolean = false
    private val selfReviewViewModel: EmployeeReviewViewModel by lazy {
        ViewModelProvider(this).get(EmployeeReviewViewModel::class.java)
    }
    private val commonViewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    private var statusList: ArrayList<ReviewStatusModelData> = ArrayList()
    private var reviewList: ArrayList<PerformCycleData> = ArrayList()
    private var ratingScaleList: ArrayList<RatingScaleResultModel> = ArrayList()
    private var ratingScaleList1: ArrayList<RatingScaleResultCopyModel> = ArrayList()
    private var pageIndex: Int = 1
    private var cycleId: Int = -1
    private var statusName: String = ""
    private var cycleName: String = ""
    private var lastIndex: Int = -1
    private var employeeId: Int = -1
    private var formStatus: String = ""

    /**
     * Displays the populated review list.
     */
    private fun showContent() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.emptyState.container.visibility = View.GONE
    }

    /**
     * Requests the review list for the selected cycle from the view model.
     *
     * @param showLoader Whether the loading dialog should be displayed.
     */
    private fun loadReviews(showLoader: Boolean) {
        selfReviewViewModel.getEmployeeReview(buildRequest(), formStatus)
            .observe(this) { resource ->
                handleReviewsState(showLoader, resource)
            }
    }

    /**
     * Handles loading, success, and error states for the review list.
     */
    private fun handleReviewsState(showLoader: Boolean, resource: Resource<*>) {
        when (resource.status) {
            // Only user-triggered reloads show the dialog; the initial load relies on the dialog
            // from the cycle request.
            RequestStatus.LOADING -> if (showLoader) showProgress()
            RequestStatus.SUCCESS -> {
                dismissProgress()
                // The list is cleared before refilling, so a null data field leaves the adapter
                // with an empty list. A null or empty list shows the empty state.
                arrayListOfSelfReview.clear()
                // SUCCESS is assumed to always carry an EmployeeReviewModel; a null payload throws
                // here.
                val data = resource.data!! as EmployeeReviewModel

                data.data?.takeIf { it.isNotEmpty() }?.let {
                    arrayListOfSelfReview.addAll(it)
                    showContent()
                } ?: showEmptyState()

                adapter.setItems(arrayListOfSelfReview, this, isResult)
                adapter.notifyDataSetChanged()
            }
            RequestStatus.ERROR -> {
                dismissProgress()
                // Error states are expected to carry the model with a non-null error; otherwise
                // the !! throws.
                val data = resource.data!! as EmployeeReviewModel
                showError(data.error!!)
            }
            else -> {
            }
        }
    }

    /**
     * Observes the currently available review cycles and initiates the initial review fetch.
     */
    private fun observeReviews() {
        selfReviewViewModel.getSubPerformCycle().observe(this) { resource ->
            handleCycleState(resource)
        }
    }

    /**
     * Handles review-cycle API states.
     *
     * A successful response stores all cycles and loads the first cycle of type ID 2.
     */
    private fun handleCycleState(resource: Resource<*>) {
        when (resource.status) {
            RequestStatus.LOADING -> showProgress()
            RequestStatus.SUCCESS -> {
                val data = resource.data as PerformCycleModel? ?: return
                val cycles = data.data ?: return

                // Cycles are appended, so a second successful emission would add duplicates to the
                // list used by navigation and the cycle picker.
                reviewList.addAll(cycles)

                val pendingReviewCycles =
                    reviewList.filter { cycle -> cycle.performCycleTypeID == 2 }

                // Without any cycle of performCycleTypeId 2 there is nothing to load, so the empty
                // state is shown. currentIndex points at the chosen cycle in the full list.
                if (pendingReviewCycles.isEmpty()) {
                    dismissProgress()
                    showEmptyState()
                    return
                }
                currentIndex = reviewList.indexOf(pendingReviewCycles[0])
                cycleName = pendingReviewCycles[0].displayName
                cycleId = pendingReviewCycles[0].performCycleDurationID
                formStatus = pendingReviewCycles[0].year
                binding.setCycleName(cycleName)
                // Upper bound for showFirstReview; forward navigation stops once currentIndex
                // reaches it.
                lastIndex = reviewList.size - 1

                // No loader is requested here because the dialog shown while cycles load stays up
                // until the review response dismisses it.
                loadReviews(false)
            }

            RequestStatus.ERROR -> {
                dismissProgress()
                val data = resource.data!! as PerformCycleModel
                showError(data.error!!)
            }
            else -> {
            }
        }
    }

    /**
     * Observes rating-scale configurations used by the details screen.
     */
    private fun observeCycles() {
        selfReviewViewModel.getRatingScale().observe(this) { resource ->
            handleRatingScaleState(resource)
        }
    }

    /**
     * Caches both rating-scale lists passed on to the detail screens.
     */
    private fun handleRatingScaleState(resource: Resource<*>) {
        when (resource.status) {
            RequestStatus.LOADING -> showProgress()
            RequestStatus.SUCCESS -> {
                val data = resource.data as RatingScaleModel? ?: return

                data.data?.let { ratingScaleList.addAll(it) }
                data.data1?.let { ratingScaleList1.addAll(it) }
            }

            RequestStatus.ERROR -> {
                val data = resource.data!! as RatingScaleModel
                showError(data.error!!)
            }
            else -> {
            }
        }

    }

    /**
     * Observes status values used by the filter bottom sheet.
     */
    private fun observeRatingScales() {
        selfReviewViewModel.getReviewFromStatus().observe(this) { resource ->
            handleStatusState(resource)
        }
    }

    /**
     * Handles status API states and stores filter options.
     */
    private fun handleStatusState(resource: Resource<*>) {
        when (resource.status) {
            RequestStatus.LOADING -> showProgress()
            RequestStatus.SUCCESS -> {
                val data = resource.data as ReviewStatusModel? ?: return

                data.data?.let { statusList.addAll(it) }
            }

            RequestStatus.ERROR -> {
                val data = resource.data!! as ReviewStatusModel
                showError(data.error!!)
            }
            else -> {
            }
        }

    }

    /**
     * Shows the error message and logs out when the error number is "15".
     */
    private fun showError(error: ApiError) {
        AppUtils.showSnackbar(
            binding.linearLayoutSelfReviewListContainer,
            error.message!!,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.red_700)
        )
        // The message is shown first, then error number "15" ends the session through
        // SessionManager.
        if (error.number == "15") {
            doLogout.logout()
        }
    }

    /**
     * Opens the selected review details screen.
     */
    private fun openReviewDetail(data: EmployeeReviewData) {
        val intent = Intent(this, ReviewDetailActivity::class.java)
        intent.putExtra("empReviewDetailID", data.empReviewDetailID)
        // The lists are passed as they are at click time; if the rating-scale response has not
        // arrived yet they are empty.
        intent.putExtra("ratingScaleData", ratingScaleList)
        intent.putExtra("ratingScaleData1", ratingScaleList1)
        intent.putExtra("isManager", false)
        intent.putExtra("employeeID", employeeId)
        startActivity(intent)
    }

    /**
     * Dismisses the loading indicator.
     */
    private fun dismissProgress() {
        progressDialog?.dismiss()
    }

    /**
     * Shows the loading indicator.
     */
    private fun showProgress() {
        // Not cancelable, so the user cannot dismiss it while a request is running.
        if (progressDialog?.isShowing == true) return
        progressDialog = LoadingDialog.Builder(this)
            .title(R.string.emp_review_lbl_review_form)
            .content(R.string.lbl_please_wait_c)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * Selects and loads the previous available review cycle.
     */
    fun showPreviousReview() {
        // Stops at index 0; the same fields as in showFirstReview are updated before reloading.
        if (reviewList.isNotEmpty() && currentIndex != 0) {
            --currentIndex
            cycleName = reviewList[currentIndex].displayName
            cycleId = reviewList[currentIndex].performCycleDurationID
            formStatus = reviewList[currentIndex].year
            binding.setCycleName(cycleName)
            loadReviews(true)
        }
    }

    /**
     * Selects and loads the next review cycle.
     */
    fun showFirstReview() {
        if (reviewList.isNotEmpty() && currentIndex != lastIndex) {
            // Advances to the next cycle in list order, up to lastIndex.
            currentIndex += 1
            cycleName = reviewList[currentIndex].displayName
            cycleId = reviewList[currentIndex].performCycleDurationID
            formStatus = reviewList[currentIndex].year
            binding.setCycleName(cycleName)
            loadReviews(true)
        }
    }

    /**
     * Displays fallback content when no reviews are available.
     */
    private fun showEmptyState() {
        binding.recyclerView.visibility = View.GONE
        binding.emptyState.apply {
            container.visibility = View.VISIBLE
            image.setImageDrawable(
                ContextCompat.getDrawable(
                    this@EmployeeSelfReviewListActivity,
                    R.drawable.ic_result_found
                )
            )
            title.text = "There are no reviews!"
            message.text = "Reviews will appear once you have been assigned a review form."
        }
    }

    /**
     * Builds the review-list API request; an employee-specific request is built when an
     * employee ID was passed in.
     */
    private fun buildRequest(): GetEmployeeReviewRequest {
        // In result mode pageIndex is always forced to 2, overriding any value set by the status
        // filter. The filter menu is hidden in that mode for this reason.
        if (isResult)
            pageIndex = 2

        // -1 means no employee ID was passed in, so the request goes out with a null employee.
        // Otherwise the first argument is 2 only when the form category is "8".
        return if (employeeId == -1)
            GetEmployeeReviewRequest(
                1,
                1,
                cycleId,
                pageIndex,
                0,
                50,
                null,
                true,
                true
            )
        else
            GetEmployeeReviewRequest(
                if (FormState.category == "8") 2 else 1,
                2,
                cycleId,
                pageIndex,
                0,
                50,
                employeeId,
                true,
                true
            )
    }

    /**
     * Handles item clicks from either the main or result list.
     *
     * Result entries open the response-detail screen. Otherwise the review detail screen opens
     * when the form status is 3 or 4, or when neither status is 3 or 4 and the close date is
     * today or later.
     */
    override fun onAnswerChanged(data: EmployeeReviewData, showResponse: Boolean) {
        if (showResponse) {
            val intent = Intent(this@EmployeeSelfReviewListActivity, ResponseDetailsActivity::class.java)
            intent.putExtra("empReviewDetailID", data.empReviewDetailID)
            intent.putExtra("reviewFormID", data.reviewFormID)
            intent.putExtra("empReviewFormID", data.empReviewFormID)
            intent.putExtra("formTitle", data.formTitle)
            intent.putExtra("ratingScaleData", ratingScaleList)
            intent.putExtra("ratingScaleData1", ratingScaleList1)
            startActivity(intent)
            overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_left)

        } else {
            // Only the part before the first space is compared, so a time portion in closeDate is
            // ignored.
            val closeDate = data.closeDate.split(" ")[0]
            val dates = AppUtils.compareDates(AppUtils.getCurrentDate(), closeDate)

            // A form status of 3 or 4 opens the detail whatever the close date. Otherwise a review
            // status of 3 or 4 blocks opening. Any other review status opens only while today is
            // on or before the close date; past that, the click does nothing.
            if (data.formStatusID == 3 || data.formStatusID == 4)
                openReviewDetail(data)

            else if (data.statusID != 3 && data.statusID != 4) {

                if (dates == DateComparison.END_DATE_GREATER || dates == DateComparison.DATE_EQUAL) {
                    openReviewDetail(data)
                }
            }
        }
    }

    /**
     * Opens the participant list for a selected review entry.
     */
    override fun onReviewClicked(data: EmployeeReviewData) {
        val intent = Intent(this@EmployeeSelfReviewListActivity, FormParticipantsActivity::class.java)
        intent.putExtra("reviewStructureID", data.reviewStructureID)
        intent.putExtra("employeeID", employeeId)
        intent.putExtra("empReviewFormID", data.empReviewFormID)
        startActivity(intent)
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_left)
    }

    /**
     * Treats the toolbar up navigation as a back press.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Sets up the toolbar, the analytics beacon and the review list, then starts observing
     * rating scales, statuses and review cycles.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmployeeSelfReviewListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.setListener(this@EmployeeSelfReviewListActivity)

        // Assumes the activity theme provides an action bar; otherwise this throws.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The field defaults are used when the extras are absent, so -1 keeps the self-review
        // mode.
        isResult = intent.getBooleanExtra("isResult", isResult)
        employeeId = intent.getIntExtra("employeeID", employeeId)

        if (isResult) {
            supportActionBar!!.title = "Result"
            commonViewModel.beacon("perform", "review-result-main")
        } else {
            supportActionBar!!.title = "Reviews"
            if (employeeId == -1)
                commonViewModel.beacon("perform", "review-self-main")
            else
                commonViewModel.beacon("perform", "review-360-main")
        }

        doLogout = SessionManager(this)
        arrayListOfSelfReview = ArrayList()

        // The adapter and backing list must exist before any observer is registered, since
        // handleReviewsState uses both as lateinit fields.
        adapter = SelfReviewAdapter(this)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@EmployeeSelfReviewListActivity)
            adapter = this@EmployeeSelfReviewListActivity.adapter
        }

        // Rating scales and statuses are requested before cycles. Only the cycle response triggers
        // the review fetch, which reads isResult and employeeId set above.
        observeCycles()
        observeRatingScales()
        observeReviews()
    }

    /**
     * Inflates the menu and hides the filter when showing results.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_employee_self_review, menu)
        filterMenuItem = menu!!.findItem(R.id.menu_self_review_filter)
        // The filter is hidden in result mode because buildRequest overrides the status value
        // there.
        filterMenuItem!!.isVisible = !isResult
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Handles toolbar actions.
     *
     * Filter opens the status chooser. Status selection stores the selected status and its
     * name, and reloads the list.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.menu_self_review_filter -> {
                // pageIndex is passed so the sheet can mark the currently applied status.
                filterDialog = ReviewStatusBottomSheet.newInstance(statusList, pageIndex)

                filterDialog.setSelectionListener(object : ValueSelectionListener {
                    override fun onValueSelected(displayname: String, statusId: Int) {
                        // The chosen status ID is stored in pageIndex and sent as that request
                        // argument. It is also handed back to the next filter sheet as the current
                        // selection.
                        pageIndex = statusId
                        statusName = displayname
                        loadReviews(true)
                    }
                })
                filterDialog.show(supportFragmentManager, "Status List")

            }
        }
        return true
    }

    /**
     * Refreshes the review list when the activity is shown again.
     */
    override fun onRestart() {
        super.onRestart()
        // Reloads with the current cycle and filter so changes made on the detail screens show on
        // return.
        loadReviews(true)
    }

    /**
     * Shows the cycle selector and reloads reviews for the selected cycle.
     */
    fun showCycleFilterDialog() {
        performCycleDialog = PerformCycleBottomSheet.newInstance(reviewList, cycleId, currentIndex)

        performCycleDialog.setSelectionListener(object : CycleSelectionListener {
            override fun onCycleSelected(displayname: String, cycleDurationId: Int, position: Int) {
                cycleId = cycleDurationId
                // The picked position becomes currentIndex so previous/next navigation continues
                // from it.
                currentIndex = position
                formStatus = reviewList[position].year
                cycleName = displayname
                binding.setCycleName(cycleName)
                loadReviews(true)
            }
        })
        performCycleDialog.show(supportFragmentManager, "Perform Cycle")
    }
}
