/*
 * Drives a dashboard screen that shows the user's clock card, four floor-desk lists of colleagues
 * grouped by punch state, upcoming holidays and celebrations, notices and an offer banner.
 * onViewCreated attaches adapters to the binding's lists, registers LiveData observers on several
 * view models, and starts the offer and notice loads. Most other loads start inside those
 * observers as chains; for example, updateClockButtons loads the current shift, whose result loads
 * shift details, whose result loads today's logs. The filter scope (1 direct reports, 2
 * department, 3 organization) is picked by observeFilterState or observeFilterPermissions and
 * applied through bindFilterModel and applyFilterMode. Clock actions are gated by lastClockTime,
 * and pending notices are stepped through one at a time in ViewNoticeBoardActivity under request
 * code 0x65.
 */
package brireria

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.adapters.NoticeBoardAdapter
import app.model3.NoticeBoardItem
import app.account.AccountType
import app.account.OfferModel
import app.account.OffersState
import app.approval2.SessionManager
import app.attendance.viewmodel.AttShiftDetailsViewModel
import app.attendance.viewmodel.AttendanceViewModel
import app.attendance4.AttendanceBottomSheet
import app.attendance4.EmployeeCardSheet
import app.attendance4.SolteNexSheet
import app.beacon2.BeaconViewModel
import app.enums.RequestStatus
import app.enums.TimeComparison
import app.brireria.BankViewModel
import app.brireria.BrireRiaViewModel
import app.question.CommonConfigResultModel
import app.norririx.ActualNorriRixModel
import app.text.AppUtils
import attendance3.ActualNorriRixRequest
import attendance3.MarkAttendanceRequest
import attendance3.TodaysLogsRequest
import adapter3.EmployeeStatAdapter
import adapter3.LimitedAdapter
import adapter3.UpcomingEventsAdapter
import adapter3.UpcomingHolidayAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.amplitude.android.Amplitude
import com.amplitude.android.events.Identify
import dashboard.viewmodel.NoticeBoardViewModel
import app.binding.ProfileBinding4
import employee.dashboard.EmployeeStat
import employee.dashboard.MyFloorDeskFilterModel
import employee.dashboard.MyFloorDeskModel
import employee.dashboard.UpcomingEventModel
import employee.dashboard.UpcomingHolidayModel
import soltenex.SolteNexRequest
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.brireria.view.BrireRiaFloorActivity
import io.hrms.ixnodor.dashboard.brireria.view.ShiftDetailsActivity
import io.hrms.ixnodor.dashboard.brireria.view.UpcomingCelebrationsActivity
import io.hrms.ixnodor.dashboard.view.ArchivedNoticeListActivity
import io.hrms.ixnodor.dashboard.view.ViewNoticeBoardActivity
import io.hrms.ixnodor.jupiter.promoteaccount.view.JupiterPromoteAccActivity
import io.hrms.ixnodor.track.attendancelogs.view.TodaysAttendanceLogActivity
import io.hrms.ixnodor.track.holidaylist.view.NewHolidayListActivity
import jupiter.viewmodel.JupiterViewModel
import noticeboard.request.GetNoticeBoardRequest
import noticeboard.request.NoticeBoardReactionRequest
import session.FormState
import session.ItemListState
import session.AppSettings

/**
 * Row clicks from LimitedAdapter and notice actions from NoticeBoardAdapter come back here through
 * the two interfaces. onCreateView also hands this fragment to the binding as userModel, so the
 * public methods below are reachable from the layout binding.
 */
class BrireRiaFragment : Fragment(), LimitedAdapter.OnItemClickListener, NoticeBoardAdapter.NoticeActionListener {


    companion object {

        const val pageSize = 8

    }


    /**
     * Epoch milliseconds before which clockIn and clockOut refuse to act. It stays 0 until today's
     * logs or a clock-state stamp arrive, so the first tap after opening always passes the time
     * check.
     */
    private var lastClockTime = 0L
    /**
     * Last offer stored by observeJupiterBanner. While it is null, a successful clock-out opens no
     * promote screen, and AttendanceBottomSheet receives null.
     */
    private var offerDetails: OfferModel? = null
    private var analtics: Amplitude? = null
    /**
     * Built in onCreate only when fragmentContext is already set.
     */
    private var helper: SessionManager? = null
    private lateinit var fragmentBrireRiaBinding: ProfileBinding4
    /**
     * Set in onAttach. Several launches below dereference it with !!, so they must run only while
     * the fragment is attached.
     */
    private var fragmentContext: Context? = null
    /**
     * Holds the dialog from the latest showProgress call. getFunction dismisses whichever dialog
     * this field references at that moment.
     */
    private var progressDialog: MaterialDialog? = null
    /**
     * Current floor-desk filter. It is written both by bindFilterModel and by the shared
     * BankViewModel details, and it must be non-null before showFilterSheet runs.
     */
    private var filterModel: MyFloorDeskFilterModel? = null
    /**
     * Common config from observeFilterPermissions. While it is null, applyFilterMode keeps timings
     * shown for every scope.
     */
    private var permissions: CommonConfigResultModel? = null
    private var mediaPlayer: MediaPlayer? = null

    /**
     * This view model and all the others below except filterViewModel are scoped to this fragment
     * and created on first access.
     */
    private val trackingViewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }
    private val brireRiaViewModel: BrireRiaViewModel by lazy {
        ViewModelProvider(this).get(BrireRiaViewModel::class.java)
    }
    /**
     * Scoped to the activity rather than to this fragment. Any other component of the same
     * activity that asks for BankViewModel gets this instance, along with its details and result
     * LiveData.
     */
    private val filterViewModel: BankViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BankViewModel::class.java)
    }
    private val clockViewModel: AttendanceViewModel by lazy {
        ViewModelProvider(this).get(AttendanceViewModel::class.java)
    }
    private val bannerViewModel: AttShiftDetailsViewModel by lazy {
        ViewModelProvider(this).get(AttShiftDetailsViewModel::class.java)
    }
    private val noticeViewModel: NoticeBoardViewModel by lazy {
        ViewModelProvider(this).get(NoticeBoardViewModel::class.java)
    }
    private val jupiterViewModel: JupiterViewModel by lazy {
        ViewModelProvider(this).get(JupiterViewModel::class.java)
    }

    /**
     * Set by clockIn or clockOut before the request is sent. observeClockResult reads it to tell
     * whether a success was a clock-out.
     */
    private var isClockIn = true
    /**
     * Current scope, starting at 2. observeClockState compares incoming filters against it to skip
     * reloads, and observeFilterPermissions falls back to it.
     */
    private var filterMode = 2

    /**
     * These backing lists are handed by reference to the adapters below. Observers clear and
     * refill them in place and then notify, so each adapter keeps the same list object for its
     * whole life.
     */
    private val noPunchList = ArrayList<MyFloorDeskModel>()
    private val punchInList = ArrayList<MyFloorDeskModel>()
    private val punchOutList = ArrayList<MyFloorDeskModel>()
    private val onLeaveList = ArrayList<MyFloorDeskModel>()
    private val bannerItems = ArrayList<EmployeeStat>()
    private val holidayList = ArrayList<UpcomingHolidayModel>()
    private val celebrationList = ArrayList<UpcomingEventModel>()
    private val shiftList = ArrayList<ActualNorriRixModel>()
    private val noticeList = ArrayList<NoticeBoardItem>()
    private val noticeBoardList = ArrayList<NoticeBoardItem>()

    /**
     * Field initialisers run when the fragment is constructed, before onViewCreated attaches these
     * adapters to their RecyclerViews. The second argument is passed to LimitedAdapter as given.
     */
    private val noPunchAdapter = LimitedAdapter(noPunchList, 6, this@BrireRiaFragment)
    private val punchOutAdapter = LimitedAdapter(punchOutList, 5, this@BrireRiaFragment)
    private val punchInAdapter = LimitedAdapter(punchInList, 5, this@BrireRiaFragment)
    private val onLeaveAdapter = LimitedAdapter(onLeaveList, 5, this@BrireRiaFragment)
    private val noticeAdapter = NoticeBoardAdapter(noticeList, this@BrireRiaFragment)
    private val bannerAdapter = EmployeeStatAdapter(bannerItems)
    private val holidayAdapter: UpcomingHolidayAdapter =
        UpcomingHolidayAdapter(holidayList, 5)
    private val celebrationAdapter: UpcomingEventsAdapter = UpcomingEventsAdapter(celebrationList, 3)


    /**
     * Acts only on SUCCESS. A non-null result replaces the celebration list; an empty one shows
     * the empty label and hides both the list and its view-all link. A null result with an error
     * shows a toast, and the error message must be non-null.
     */
    private fun observeUpcomingEvents() {
        brireRiaViewModel.getUpcomingEvent().observe(viewLifecycleOwner) { c ->
            if(c.status == RequestStatus.SUCCESS) {

                c.data?.let { it ->
                    val events = it.result
                    if (events != null) {
                        // The list is cleared before the empty check, so an empty response also
                        // empties what openCelebrations forwards.
                        celebrationList.clear()
                        if(events.isEmpty()) {
                            fragmentBrireRiaBinding.tvCelebrationsEmpty.visibility = View.VISIBLE
                            fragmentBrireRiaBinding.rvCelebrations.visibility = View.GONE
                            fragmentBrireRiaBinding.viewAllCelebrations.visibility = View.GONE
                        }else {
                            celebrationList.addAll(events)
                            celebrationAdapter.notifyDataSetChanged()
                            fragmentBrireRiaBinding.tvCelebrationsEmpty.visibility = View.GONE
                            fragmentBrireRiaBinding.rvCelebrations.visibility = View.VISIBLE
                            fragmentBrireRiaBinding.viewAllCelebrations.visibility = View.VISIBLE
                        }
                    } else {
                        it.error?.let { it1 ->
                            showToast(it1.message!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every scope is offered as selectable; only empFilterId reflects the chosen mode. This also
     * triggers the floor-desk load through applyFilterMode.
     */
    private fun bindFilterModel(mode: Int) {
        // All four status flags are set true whatever the mode, and only empFilterId follows it.
        // For example, mode 1 gives empFilterId 1, and the binding redraws from the new model.
        filterModel = MyFloorDeskFilterModel(
            isClockedIn = true,
            isClockedOut = true,
            isNotClockedIn = true,
            isOnLeave = true,
            empFilterId = mode
        )
        fragmentBrireRiaBinding.filterModel = filterModel
        applyFilterMode(mode)
    }

    /**
     * Chooses the first scope once the manager check succeeds. Category "9" picks direct reports
     * when confirmed and organization otherwise, without loading config. Any other category defers
     * to observeFilterPermissions, which loads the common config first. ERROR shows the data text
     * as a toast, or "-" when it is null.
     */
    private fun observeFilterState() {
        brireRiaViewModel.isEmployeeManager().observe(viewLifecycleOwner) { c ->
            when (c.status) {
                RequestStatus.ERROR -> showToast(c.data ?: "-")
                RequestStatus.SUCCESS -> {
                    // Default for category "9": an unconfirmed user keeps mode 3 (organization).
                    var mode = 3
                    // Dismisses any progress dialog that is still open before the scope is chosen.
                    getFunction()
                    if (FormState.category == "9") {
                        if (FormState.confirmed) {
                            fragmentBrireRiaBinding.setNameText("Filter: Direct reports")
                            mode = 1
                        } else {
                            fragmentBrireRiaBinding.setNameText("Filter: Organization")
                        }
                        // bindFilterModel goes on to applyFilterMode, which sets the same label
                        // again and requests the floor-desk lists.
                        filterMode = mode
                        bindFilterModel(filterMode)
                    } else {
                        observeFilterPermissions()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * On success, shows the offer banner tinted from the offer's hex colour and sends user
     * properties and a load event to analytics. A network error hides the banner and logs the
     * message. Other states leave the banner as it is.
     */
    private fun observeJupiterBanner() {
        jupiterViewModel.getOffers().observe(viewLifecycleOwner) { state ->
            if (state is OffersState.Success) {
                val offer = state.offer
                fragmentBrireRiaBinding.offerModel = offer
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException on anything else, so hexColor must be in one of those
                // forms.
                fragmentBrireRiaBinding.jupiterBanner.setBackgroundColor(Color.parseColor(offer.hexColor))
                // The icon is swapped only for the no-account case with subscription type 1.
                // Otherwise the layout's own icon stays.
                if (offer.accountType == AccountType.NO_ACCOUNT && offer.subscriptionTypeId == 1) {
                    fragmentBrireRiaBinding.jupiterBannerIcon.setImageDrawable(
                        ContextCompat.getDrawable(requireActivity(), R.drawable.ic_jupiter_no_account)
                    )
                }
                fragmentBrireRiaBinding.jupiterBanner.visibility = View.VISIBLE

                val identify = Identify()
                identify.set("employeeId", FormState.employeeName)
                identify.set("subscriptionId", FormState.code)
                identify.set("accountType", offer.accountType.name)
                identify.set("primaryMobileNumber", AppSettings.deviceId)
                identify.set("isMandatedCompany", offer.isMandate)
                // onViewCreated assigns analtics before any observer is registered, and the ?.
                // calls skip tracking while it is still null.
                analtics?.identify(identify)
                analtics?.track("brireria-jupiter-banner-loaded")
                // Kept for the clock-out success path and for the attendance sheets opened by
                // clockIn and clockOut.
                offerDetails = offer
            } else if (state is OffersState.NetworkError) {
                fragmentBrireRiaBinding.jupiterBanner.visibility = View.GONE
                Log.d("BrireRiaFragment", state.error.message ?: "UNKNOWN")
            }
        }
    }

    /**
     * Listens to the activity-scoped BankViewModel. details carries a filter model chosen outside
     * this fragment, and result carries a clock stamp. A new observer on LiveData receives the
     * latest stored value straight away, so a filter or stamp set earlier in the activity is
     * applied on registration.
     */
    private fun observeClockState() {
        filterViewModel.getDetails().observe(viewLifecycleOwner) { data ->
            this.filterModel = data
            fragmentBrireRiaBinding.filterModel = data

            // The floor desk is reloaded only when the scope really changes, so a redelivered
            // value with the same empFilterId makes no second request.
            if (filterMode != data.empFilterId) {
                filterMode = data.empFilterId
                applyFilterMode(filterMode)
            }
        }
        // Each stamp is a Triple of date-time text, a flag that is true when the last punch was a
        // clock-in, and the time before which the next punch is refused.
        filterViewModel.getResult().observe(viewLifecycleOwner) { stamp ->
                updateClockState(stamp)
        }
    }

    /**
     * deskGroupA feeds the no-punch list. On ERROR the message is read through !!, so the error
     * payload must carry data, an error and a message.
     */
    private fun observeNoPunchList() {
        brireRiaViewModel.deskGroupA.observe(viewLifecycleOwner) { c ->
            if (c.status == RequestStatus.ERROR) {
                AppUtils.showToast(requireActivity(), c.data!!.error!!.message!!, Toast.LENGTH_SHORT)
            } else if (c.status == RequestStatus.SUCCESS) {
                c.data?.result?.let { it ->
                    noPunchList.clear()
                    // An empty result shows the empty label and hides the list. Otherwise the list
                    // is refilled and shown.
                    if (it.isEmpty()) {
                        fragmentBrireRiaBinding.tvNoPunchEmpty.visibility = View.VISIBLE
                        fragmentBrireRiaBinding.rvNoPunch.visibility = View.GONE
                    } else {
                        noPunchList.addAll(it)
                        noPunchAdapter.notifyDataSetChanged()
                        fragmentBrireRiaBinding.tvNoPunchEmpty.visibility = View.GONE
                        fragmentBrireRiaBinding.rvNoPunch.visibility = View.VISIBLE
                    }


                }
            }

        }
    }

    /**
     * Updates the clock card from a stamp pushed through the shared BankViewModel, and also moves
     * lastClockTime straight to the stamp's third value.
     */
    private fun updateClockState(stamp: Triple<String, Boolean, Long>) {
        this.lastClockTime = stamp.third

        // The text is split at "T" into a date part and a time part. It must contain at least one
        // "T", or parts[1] throws IndexOutOfBoundsException.
        val parts = stamp.first.split("T")
        val datePart = AppUtils.formatDayMonthOrdinal(parts[0])
        val timePart = AppUtils.toTwelveHourTime(parts[1])
        // Follows the same rule as observeClockHistory: verified is true after a clock-out and
        // false after a clock-in. For example, a stamp whose flag is false shows "Last clock-out"
        // with verified true.
        fragmentBrireRiaBinding.verified = !stamp.second
        fragmentBrireRiaBinding.emailText = if (!stamp.second)
            "Last clock-out: $timePart | $datePart"
        else
            "Last clock-in: $timePart | $datePart"

    }

    /**
     * Copies the pending notices into noticeBoardList. When any exist, it opens the first one in
     * ViewNoticeBoardActivity under request code 0x65, and onActivityResult walks through the rest
     * using the same list.
     */
    private fun observeNoticeList() {
        noticeViewModel.getNoticeBoardItems().observe(viewLifecycleOwner) { response ->
            noticeBoardList.clear()
            noticeBoardList.addAll(response)
            if (response.isNotEmpty()) {

                val statement: String
                // For example, 3 notices give "3 notice(s) pending to be acknowledged • 1 of 3". A
                // single notice gets an empty statement instead.
                val size = noticeBoardList.size
                if (size > 1) {
                    statement = "$size notice(s) pending to be acknowledged • 1 of $size"
                } else {
                    statement = ""
                }
                startActivityForResult(
                    Intent(fragmentContext!!, ViewNoticeBoardActivity::class.java)
                        .putExtra("noticeboard", response.get(0))
                        .putExtra("position", 0).putExtra("statement", statement),
                    0x65
                )
            }

        }
    }

    /**
     * Does nothing while mediaPlayer is null. Otherwise it sets the volume on both channels and
     * starts playback.
     */
    private fun playSound() {
        mediaPlayer?.apply {
            setVolume(50f, 50f)
            start()
        }
    }

    /**
     * Fills the notice section from the notice-board result. An empty result hides both the list
     * and its whole section; on ERROR the payload must carry data and an error.
     */
    private fun observeNoticeAck() {
        noticeViewModel.getNoticeBoardResult().observe(viewLifecycleOwner) { c ->
            if (c.status == RequestStatus.ERROR) {
                val message = c.data!!.error!!.message
                showToast(message ?: "-")

            } else if (c.status == RequestStatus.SUCCESS) {
                c.data?.result?.let { it1 ->
                    noticeList.clear()
                    noticeList.addAll(it1)
                    noticeAdapter.notifyDataSetChanged()
                    val visibility = if (it1.isNotEmpty()) View.VISIBLE else View.GONE
                    fragmentBrireRiaBinding.rvNotices.visibility = visibility
                    fragmentBrireRiaBinding.noticeSection.visibility = visibility
                }
            }
        }
    }

    /**
     * Handles the reaction sent by onNoticeClick. LOADING shows a dialog, and both ERROR and
     * SUCCESS dismiss it. SUCCESS with data then reloads the notice board with the same paging
     * request, so the section is refreshed after the reaction.
     */
    private fun observeAcknowledgeResult() {
        noticeViewModel.getReactionResult().observe(viewLifecycleOwner) { c ->
            when (c.status) {
                RequestStatus.LOADING -> showProgress()
                RequestStatus.ERROR -> {
                    getFunction()

                    showToast(c.data!!.error!!.message ?: "-")
                }
                RequestStatus.SUCCESS -> {
                    getFunction()
                    if (c.data != null) {
                        noticeViewModel.getNoticeBoard(buildPagingRequest())
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * deskGroupD feeds the on-leave list, using the same error, empty and filled handling as the
     * no-punch list.
     */
    private fun observeOnLeaveList() {
        brireRiaViewModel.deskGroupD.observe(viewLifecycleOwner) { c ->
            if (c.status == RequestStatus.ERROR) {
                AppUtils.showToast(requireActivity(), c.data!!.error!!.message!!, Toast.LENGTH_SHORT)
            } else if (c.status == RequestStatus.SUCCESS) {
                c.data?.result?.let { data ->
                    onLeaveList.clear()

                    if (data.isEmpty()){
                        fragmentBrireRiaBinding.tvOnLeaveEmpty.visibility = View.VISIBLE
                        fragmentBrireRiaBinding.rvOnLeave.visibility = View.GONE
                    }
                    else {
                        onLeaveList.addAll(data)
                        onLeaveAdapter.notifyDataSetChanged()
                        fragmentBrireRiaBinding.tvOnLeaveEmpty.visibility = View.GONE
                        fragmentBrireRiaBinding.rvOnLeave.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * deskGroupB feeds the punch-in list, using the same handling as the no-punch list.
     */
    private fun observePunchInList() {
        brireRiaViewModel.deskGroupB.observe(viewLifecycleOwner) { c ->
            if (c.status == RequestStatus.ERROR) {
                AppUtils.showToast(requireActivity(), c.data!!.error!!.message!!, Toast.LENGTH_SHORT)
            } else if (c.status == RequestStatus.SUCCESS) {
                c.data?.result?.let { data ->
                    punchInList.clear()

                    if (data.isEmpty()){
                        fragmentBrireRiaBinding.tvPunchInEmpty.visibility = View.VISIBLE
                        fragmentBrireRiaBinding.rvPunchIn.visibility = View.GONE
                    }
                    else {
                        punchInList.addAll(data)
                        punchInAdapter.notifyDataSetChanged()
                        fragmentBrireRiaBinding.tvPunchInEmpty.visibility = View.GONE
                        fragmentBrireRiaBinding.rvPunchIn.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Shows a non-cancelable, indeterminate dialog that stays until getFunction dismisses it. Each
     * LOADING path therefore depends on a later ERROR or SUCCESS that calls getFunction; a clock
     * SUCCESS, for example, leaves it open until observeClockHistory handles today's logs.
     */
    fun showProgress() {

        progressDialog = MaterialDialog.Builder(fragmentContext!!)
            .title(R.string.dialog_wait)
            .content(R.string.dialog_loading)
            .cancelable(false)
            .progress(true, 0)
            .show()


    }

    /**
     * Dismisses the dialog held in progressDialog. It does nothing when no dialog has been shown
     * yet.
     */
    fun getFunction() {
        progressDialog?.dismiss()
    }

    /**
     * Silently drops the message while fragmentContext is null.
     */
    private fun showToast(s: String) {
        fragmentContext?.let { AppUtils.showToast(it, s, Toast.LENGTH_LONG) }
    }

    /**
     * On success, asks for today's logs, whose observer updates the card and dismisses the dialog,
     * then plays the sound. After a clock-out with a known offer it also tracks an event and opens
     * the promote screen. ERROR dismisses the dialog and shows the data text, or "-" when it is
     * null.
     */
    private fun observeClockResult() {
        clockViewModel.markResult.observe(viewLifecycleOwner) { c ->
            when (c.status) {
                RequestStatus.LOADING -> showProgress()
                RequestStatus.ERROR -> {
                    getFunction()

                    showToast(c.data ?: "-")
                }
                RequestStatus.SUCCESS -> {
                    clockViewModel.getTodaysLogs(
                        TodaysLogsRequest(
                            FormState.reference, FormState.badgeCount
                        )
                    )

                    playSound()

                    if (!isClockIn)
                        offerDetails?.let {
                            analtics?.track("attendance-clocked-out")
                            openPromoteAccount(it)
                        }
                }
                else -> {}
            }
        }
    }

    /**
     * The offer travels as a Parcelable under "offerDetails".
     */
    private fun openPromoteAccount(data: OfferModel) {
        val extras = Bundle().apply {
            putParcelable("offerDetails", data)
        }
        startActivity(
            Intent(
                requireActivity(),
                JupiterPromoteAccActivity::class.java
            ).putExtras(extras)
        )
    }

    /**
     * deskGroupC feeds the punch-out list, using the same handling as the no-punch list.
     */
    private fun observePunchOutList() {
        brireRiaViewModel.deskGroupC.observe(viewLifecycleOwner) { c ->
            if (c.status == RequestStatus.ERROR) {
                AppUtils.showToast(requireActivity(), c.data!!.error!!.message!!, Toast.LENGTH_SHORT)
            } else if (c.status == RequestStatus.SUCCESS) {
                c.data?.result?.let { data ->
                    punchOutList.clear()

                    if (data.isEmpty()){
                        fragmentBrireRiaBinding.tvPunchOutEmpty.visibility = View.VISIBLE
                        fragmentBrireRiaBinding.rvPunchOut.visibility = View.GONE
                    }
                    else {
                        punchOutList.addAll(data)
                        punchOutAdapter.notifyDataSetChanged()
                        fragmentBrireRiaBinding.tvPunchOutEmpty.visibility = View.GONE
                        fragmentBrireRiaBinding.rvPunchOut.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Sets the label for the scope and asks the view model for the floor-desk lists. Direct
     * reports always show timings; department and organization follow their permission flags once
     * permissions is loaded. For example, mode 3 with isOrgShowTime false sends showTimings false.
     * A mode outside 1 to 3 sets no label and still loads with timings shown.
     */
    private fun applyFilterMode(mode: Int) {
        // whether to show timings depends on the permission for the chosen scope
        var showTimings = true
        when (mode) {
            1 -> fragmentBrireRiaBinding.setNameText("Filter: Direct reports")
            2 -> {
                fragmentBrireRiaBinding.setNameText("Filter: My department")
                permissions?.let { showTimings = it.isDeptShowTime }
            }
            3 -> {
                fragmentBrireRiaBinding.setNameText("Filter: Organization")
                permissions?.let { showTimings = it.isOrgShowTime }
            }
        }

        brireRiaViewModel.loadSolteNex(buildFilterRequest(mode), showTimings)
    }

    /**
     * The request carries only the scope number.
     */
    private fun buildFilterRequest(mode: Int): SolteNexRequest {
        return SolteNexRequest(mode)
    }

    /**
     * Stores the shift rows that observeClockHistory uses for its start and end messages, then
     * loads today's logs. The load runs on any success, even when the result is null; in that case
     * shiftList keeps its earlier rows.
     */
    private fun observeBannerOffers() {
        bannerViewModel.shiftDetails.observe(viewLifecycleOwner) { c ->
            if (c.status == RequestStatus.ERROR) {
                showToast(c.data!!.error!!.message ?: "-")
            } else if (c.status == RequestStatus.SUCCESS) {
                c.data?.result?.let { data ->
                    shiftList.clear()
                    shiftList.addAll(data)
                }
                clockViewModel.getTodaysLogs(
                    TodaysLogsRequest(
                        FormState.reference, FormState.badgeCount
                    )
                )
            }
        }
    }

    /**
     * Follows the same rules as observeUpcomingEvents. Only SUCCESS is handled, an empty result
     * shows the empty label, and a null result with an error shows a toast whose message must be
     * non-null.
     */
    private fun observeHolidays() {
        brireRiaViewModel.getUpcomingHoliday().observe(viewLifecycleOwner) { c ->
            if (c.status == RequestStatus.SUCCESS) {
                c.data?.let { it ->
                    val holidays = it.result
                    if (holidays != null) {
                        holidayList.clear()
                        if(holidays.isEmpty()) {

                            fragmentBrireRiaBinding.tvHolidaysEmpty.visibility = View.VISIBLE
                            fragmentBrireRiaBinding.rvHolidays.visibility = View.GONE
                        }else {
                            holidayList.addAll(holidays)
                            holidayAdapter.notifyDataSetChanged()

                            fragmentBrireRiaBinding.tvHolidaysEmpty.visibility = View.GONE
                            fragmentBrireRiaBinding.rvHolidays.visibility = View.VISIBLE
                        }
                    } else {
                        it.error?.let { it1 ->
                            showToast(it1.message!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the current shift reference into FormState, where buildShiftRequest and both logs
     * requests read it. A null reference stores "" and hides the clock card and its info row. A
     * non-null one loads the shift details, which in turn triggers the logs load.
     */
    private fun observeBannerConfig() {
        bannerViewModel.currentShift.observe(viewLifecycleOwner) { c ->
            if (c.status == RequestStatus.SUCCESS) {
                FormState.reference = c.data ?: ""
                if (c.data != null) {
                    bannerViewModel.loadActualNorriRix(buildShiftRequest())
                } else {
                    fragmentBrireRiaBinding.clockCard.visibility = View.GONE
                    fragmentBrireRiaBinding.clockInfo.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds the clock card from today's punches. Punches are read as alternating in and out, so
     * an even count means the last one was a clock-out and an odd count a clock-in; for example, 3
     * logs show "Last clock-in". It then walks shiftList to choose a shift-time line, and on every
     * SUCCESS it dismisses the progress dialog.
     */
    private fun observeClockHistory() {
        clockViewModel.todaysLogs.observe(viewLifecycleOwner) { c ->
            if (c.status == RequestStatus.SUCCESS) {
                c.data?.let { result ->
                    val list = result.logs
                    if (list != null) {
                        if (list.isNotEmpty()) {

                            // Takes the last log as the latest punch, so the list is read as being
                            // in time order.
                            val stamp = list[list.size - 1]
                            val count = list.size
                            // another punch is allowed only after one minute
                            lastClockTime = AppUtils.parseDateToMillis(stamp.transactionDateTime) + 60001L

                            if (count % 2 == 0) {
                                fragmentBrireRiaBinding.emailText = "Last clock-out: ${stamp.time} | ${stamp.date}"
                                fragmentBrireRiaBinding.verified = true

                            } else {

                                fragmentBrireRiaBinding.emailText = "Last clock-in: ${stamp.time} | ${stamp.date}"
                                fragmentBrireRiaBinding.verified = false

                            }

                            val punchModel = this@BrireRiaFragment.fragmentBrireRiaBinding
                            // Set to a blank before the loop, so it stays blank when no shift
                            // matches.
                            punchModel.phoneText = " "

                            // For each shift in order: if compareTimes gives START_TIME_GREATER
                            // for the cut-off start against now, it shows the start time and
                            // stops. If it gives END_TIME_GREATER and the cut-off end against now
                            // gives START_TIME_GREATER, it shows the end time and stops. Every
                            // other outcome moves on to the next shift.
                            for (x in 0 until shiftList.size) {
                                when (AppUtils.compareTimes(shiftList.get(x).cutOffShiftStartDateTime, AppUtils.getCurrentDateTime())) {
                                    TimeComparison.START_TIME_GREATER -> {
                                        fragmentBrireRiaBinding.phoneText = "Your shift starts at ${shiftList.get(x).actualShiftStartTime}"
                                        break
                                    }

                                    TimeComparison.END_TIME_GREATER -> when (AppUtils.compareTimes(shiftList.get(x).cutOffShiftEndDateTime, AppUtils.getCurrentDateTime())) {
                                        TimeComparison.START_TIME_GREATER -> {
                                            fragmentBrireRiaBinding.phoneText = "Your shift ends at ${shiftList.get(x).actualShiftEndTime}"
                                            break
                                        }

                                        else -> continue
                                    }

                                    else -> Unit
                                }
                            }
                        } else {
                            // With no punches today, the last-punch text is blanked and verified
                            // is set true, the same card state as after a clock-out. phoneText is
                            // not reset to blank in this branch before the loop.
                            val punchModel2 = this@BrireRiaFragment.fragmentBrireRiaBinding
                            punchModel2.emailText = " "
                            punchModel2.verified = true


                            // This loop differs from the one above once the cut-off start has
                            // passed. If the cut-off end gives START_TIME_GREATER, the start time
                            // is shown, not the end time; if it gives END_TIME_GREATER, the line
                            // is blanked. Either outcome stops the loop, and only other results
                            // move on to the next shift.
                            for (x2 in 0 until this@BrireRiaFragment.shiftList.size) {
                                when (AppUtils.compareTimes(shiftList.get(x2).cutOffShiftStartDateTime, AppUtils.getCurrentDateTime())) {
                                    TimeComparison.START_TIME_GREATER -> {
                                        fragmentBrireRiaBinding.phoneText = "Your shift starts at ${shiftList.get(x2).actualShiftStartTime}"
                                        break
                                    }

                                    TimeComparison.END_TIME_GREATER -> {
                                        when (AppUtils.compareTimes(shiftList.get(x2).cutOffShiftEndDateTime, AppUtils.getCurrentDateTime())) {
                                            TimeComparison.START_TIME_GREATER -> {
                                                fragmentBrireRiaBinding.phoneText = "Your shift starts at ${this@BrireRiaFragment.shiftList[x2].actualShiftStartTime}"
                                            }

                                            TimeComparison.END_TIME_GREATER -> {
                                                fragmentBrireRiaBinding.phoneText = ""
                                            }

                                            else -> continue
                                        }
                                        break
                                    }

                                    else -> Unit
                                }
                            }

                        }
                    } else {
                        // A null log list with an error source shows that error's message, which
                        // must be non-null.
                        result.source?.let { err ->
                            showToast(err.message!!)
                        }
                    }
                }
                // Runs on every SUCCESS, which closes the dialog opened when a clock request went
                // to LOADING.
                this.getFunction()
            }
        }
    }

    /**
     * Reads the first ItemListState entry. If it is enabled, the card is styled white with
     * pinkicon when GPS is on, or black with blackicon and no background when GPS is off; then the
     * card is shown and the current shift is loaded. A disabled entry, an empty list or an
     * unloaded state hides the card. onViewCreated calls it once.
     */
    private fun updateClockButtons() {

        // The inner else pairs with the isEnabled check, and the outer else pairs with this loaded
        // and non-empty check.
        if (ItemListState.loaded && ItemListState.items.isNotEmpty())
            if (ItemListState.items[0].isEnabled) {
                if (ItemListState.items[0].isGpsEnabled) {
                    fragmentBrireRiaBinding.shiftTitle.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            android.R.color.white
                        )
                    )
                    fragmentBrireRiaBinding.shiftSubtitle.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            android.R.color.white
                        )
                    )
                    fragmentBrireRiaBinding.clockIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireActivity(), R.drawable.pinkicon
                        )
                    )


                } else {
                    fragmentBrireRiaBinding.shiftTitle.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black
                        )
                    )
                    fragmentBrireRiaBinding.shiftSubtitle.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black
                        )
                    )

                    fragmentBrireRiaBinding.clockBackground.setBackgroundResource(0)
                    fragmentBrireRiaBinding.clockIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireActivity(), R.drawable.blackicon
                        )
                    )
                }
                fragmentBrireRiaBinding.clockCard.visibility = View.VISIBLE
                // Starts the chain from current shift to shift details to today's logs.
                // observeBannerConfig, observeBannerOffers and observeClockHistory are registered
                // before this call in onViewCreated.
                bannerViewModel.loadCurrentShift()
            } else fragmentBrireRiaBinding.clockCard.visibility = View.GONE
        else fragmentBrireRiaBinding.clockCard.visibility = View.GONE

    }

    /**
     * Needs a non-empty ItemListState.items. It sends the device id and the first entry's GPS
     * flag, with the other three fields null. clockIn and clockOut call it only when GPS is off,
     * so the flag they send is false.
     */
    private fun buildClockRequest(): MarkAttendanceRequest {
        val id = AppUtils.getDeviceId(requireContext())
        val flag = ItemListState.items[0].isGpsEnabled
        return MarkAttendanceRequest( id, null, null, null, flag )
    }

    /**
     * Reads the employee name and the shift reference that observeBannerConfig stored, so it must
     * run after that observer has set FormState.reference.
     */
    private fun buildShiftRequest(): ActualNorriRixRequest {
        return ActualNorriRixRequest(FormState.employeeName, FormState.reference, null, null)
    }

    /**
     * Loads common config to pick a scope for users outside category "9". A confirmed user gets
     * direct reports. Category "7" gets department or organization according to membership, or has
     * the filter hidden when it has neither, in which case no floor-desk load is made. All other
     * users, and a null config, load with the current filterMode. For example, category "7", not
     * confirmed, isInDepartment false and isInOrganization true gives mode 3.
     */
    private fun observeFilterPermissions() {
        brireRiaViewModel.getCommonConfig().observe(viewLifecycleOwner) { c ->
            when (c.status) {
                RequestStatus.LOADING -> showProgress()
                RequestStatus.ERROR -> {
                    getFunction()

                    showToast(c.data!!.error!!.message ?: "-")
                }
                RequestStatus.SUCCESS -> {
                    getFunction()
                    // A SUCCESS with no data payload throws here, because c.data is dereferenced
                    // with !!.
                    if (c.data!!.data != null) {
                        permissions = c.data!!.data
                        if (FormState.confirmed) {
                            filterMode = 1
                            fragmentBrireRiaBinding.setNameText("Filter: Direct reports")
                            bindFilterModel(filterMode)
                        } else if (FormState.category == "7") {
                            if (c.data!!.data!!.isInDepartment) {
                                filterMode = 2
                                fragmentBrireRiaBinding.setNameText("Filter: My department")
                                bindFilterModel(filterMode)
                            } else if (c.data!!.data!!.isInOrganization) {
                                filterMode = 3
                                fragmentBrireRiaBinding.setNameText("Filter: Organization")
                                bindFilterModel(filterMode)
                            } else {
                                fragmentBrireRiaBinding.filterLayout.visibility = View.GONE
                            }
                        } else {
                            bindFilterModel(filterMode)
                        }
                    } else {
                        bindFilterModel(filterMode)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Asks for active notices only: the first 100 from offset 0, with isAckRequired false.
     */
    private fun buildPagingRequest(): GetNoticeBoardRequest {
        return GetNoticeBoardRequest( isArchive = false, limit = 100, isAckRequired = false,  offset = 0 )
    }

    override fun onFooterClick() {
        startActivity(Intent(fragmentContext!!, ArchivedNoticeListActivity::class.java))
    }

    /**
     * Continues the walk through notices that need acknowledging. The viewer returns nextPosition;
     * a valid index opens that notice with a slide animation, and -1, a missing extra or an index
     * past the end reloads the notice board. Results with other request codes or without RESULT_OK
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int,  resultCode: Int, data: Intent?) {
        if(resultCode == Activity.RESULT_OK && requestCode == 0x65) {
            val position = data?.getIntExtra("nextPosition", -1) ?: -1
            val size = noticeBoardList.size
            if(position > -1 && position <= size - 1) {
                // For example, 4 notices and nextPosition 1 give "3 notice(s) pending to be
                // acknowledged • 2 of 4".
                val statement = (size - position).toString() + " notice(s) pending to be acknowledged • " + (position + 1) + " of " + size
                startActivityForResult(
                    Intent(fragmentContext!!, ViewNoticeBoardActivity::class.java)
                        .putExtra("noticeboard", noticeBoardList.get(position))
                        .putExtra("position", position)
                        .putExtra("statement", statement), 0x65
                )
                requireActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out)
            } else {
                noticeViewModel.getNoticeBoard(buildPagingRequest())
            }
        }
    }

    /**
     * Sends reaction code 99 for this notice. observeAcknowledgeResult handles the dialog and the
     * reload that follow.
     */
    override fun onNoticeClick(model: NoticeBoardItem) {
        noticeViewModel.noticeBoardReaction(NoticeBoardReactionRequest(model.noticeBoardId, 99))
    }

    /**
     * The context is captured here, before onCreate and before the view exists, so launches and
     * toasts can use it until the fragment is detached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentContext = context
    }

    /**
     * Sends a screen beacon each time the fragment is created. The fragment lifecycle calls
     * onAttach before onCreate, so fragmentContext is normally already set when helper is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingViewModel.beacon("hris", "my-desk-main")
        fragmentContext?.let { helper = SessionManager(it) }
    }

    /**
     * Tracks the banner click and then opens the same promote screen that a clock-out success
     * opens.
     */
    fun onOfferClicked(offerModel: OfferModel) {
        analtics?.track("brireria-banner-clicked")
        openPromoteAccount(offerModel)
    }

    /**
     * Inflates fragment_my_desk through data binding and passes this fragment in as userModel. The
     * binding field is lateinit, so nothing that touches it may run before this method.
     */
    override fun onCreateView(inflater: LayoutInflater,  container: ViewGroup?,  savedInstanceState: Bundle?): View {
        fragmentBrireRiaBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_desk, container, false)
        fragmentBrireRiaBinding.userModel = this
        return fragmentBrireRiaBinding.root
    }

    /**
     * Passes all four floor-desk lists as Parcelable array extras, under the same keys that
     * openFloorMap uses.
     */
    override fun onMoreClick() {
        val intent = Intent(context, BrireRiaFloorActivity::class.java)
        intent.putParcelableArrayListExtra("noPunchArrayList", noPunchList)
        intent.putParcelableArrayListExtra("punchInArrayList", punchInList)
        intent.putParcelableArrayListExtra("punchOutArrayList", punchOutList)
        intent.putParcelableArrayListExtra("onLeaveArrayList", onLeaveList)
        startActivity(intent)
    }

    /**
     * Needs filterModel to be set by bindFilterModel or the shared details first, or the !!
     * throws. permissions may be null. The sheet is shown on the activity's fragment manager.
     */
    fun showFilterSheet() {
        SolteNexSheet.newInstance(filterModel!!, permissions).show(requireActivity().supportFragmentManager,"")
    }

    /**
     * Opens the same screen with the same extras as onMoreClick.
     */
    fun openFloorMap() {
        val intent = Intent(context, BrireRiaFloorActivity::class.java)
        intent.putParcelableArrayListExtra("noPunchArrayList", noPunchList)
        intent.putParcelableArrayListExtra("punchInArrayList", punchInList)
        intent.putParcelableArrayListExtra("punchOutArrayList", punchOutList)
        intent.putParcelableArrayListExtra("onLeaveArrayList", onLeaveList)
        startActivity(intent)
    }

    /**
     * Silently does nothing while detached.
     */
    fun openShiftDetails() {
        fragmentContext?.let { startActivity(Intent(it, ShiftDetailsActivity::class.java)) }
    }

    /**
     * Needs the fragment to be attached, since fragmentContext is dereferenced with !!.
     */
    fun openAttendanceLog() {
        startActivity(
            Intent(
                fragmentContext!!,
                TodaysAttendanceLogActivity::class.java
            )
        )
    }

    /**
     * Refuses inside the one-minute window. Otherwise it marks attendance directly only when the
     * first ItemListState entry is enabled with GPS off; every other case opens
     * AttendanceBottomSheet for a clock-in with the offer and the lock time. For example, with
     * lastClockTime at T + 60001, a tap at T + 30000 only shows the toast.
     */
    fun clockIn() {
        isClockIn = true
        if (System.currentTimeMillis() > lastClockTime) {
            // The inner else belongs to the enabled and GPS check, and the outer else to the
            // loaded and non-empty check; both open the sheet.
            if (ItemListState.loaded && ItemListState.items.isNotEmpty())
                if (ItemListState.items[0].isEnabled && !ItemListState.items[0].isGpsEnabled)
                    clockViewModel.markAttendance(buildClockRequest())
                else
                    AttendanceBottomSheet.newInstance(
                        true, offerDetails, lastClockTime
                    ).show(requireActivity().supportFragmentManager, "clockin")
            else
                AttendanceBottomSheet.newInstance(
                    true, offerDetails, lastClockTime
                ).show(requireActivity().supportFragmentManager, "clockin")
        } else
            AppUtils.showToast(requireActivity(), "You cannot mark attendance twice within one minute", Toast.LENGTH_LONG)
    }

    /**
     * Uses the same gating as clockIn, but passes false and the "clockout" tag. Setting isClockIn
     * to false makes a successful direct mark open the promote screen when an offer is known.
     */
    fun clockOut() {
        isClockIn = false
        if (System.currentTimeMillis() > lastClockTime) {
            if (ItemListState.loaded && ItemListState.items.isNotEmpty())
                if (ItemListState.items[0].isEnabled && !ItemListState.items[0].isGpsEnabled)
                    clockViewModel.markAttendance(buildClockRequest())
                else
                    AttendanceBottomSheet.newInstance(
                        false, offerDetails, lastClockTime
                    ).show(requireActivity().supportFragmentManager, "clockout")
            else
                AttendanceBottomSheet.newInstance(
                    false, offerDetails, lastClockTime
                ).show(requireActivity().supportFragmentManager, "clockout")
        } else
            AppUtils.showToast(requireActivity(), "You cannot mark attendance twice within one minute", Toast.LENGTH_LONG)
    }

    /**
     * Forwards the celebration list as it currently stands. After an empty response that list is
     * empty.
     */
    fun openCelebrations() {
        fragmentContext?.let {
            val intent = Intent(it, UpcomingCelebrationsActivity::class.java)
            intent.putParcelableArrayListExtra("data", celebrationList)
            startActivity(intent)
        }
    }

    /**
     * Opens the full holiday list with the same slide animation used for stepping between notices.
     */
    fun openHolidayList() {
        fragmentContext?.let {
            startActivity(Intent(it, NewHolidayListActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out)
        }
    }

    /**
     * Opens the viewer without a position extra, under the same request code 0x65. A RESULT_OK
     * return therefore goes through onActivityResult's walk over noticeBoardList.
     */
    override fun onNoticeShare(model: NoticeBoardItem) {
        startActivityForResult(Intent(fragmentContext!!, ViewNoticeBoardActivity::class.java)
            .putExtra("noticeboard", model), 0x65)
    }

    /**
     * Opens the employee card for the tapped row, passing its employee id as text.
     */
    override fun onItemClick(model: MyFloorDeskModel) {
        EmployeeCardSheet.newInstance(model.employeeId.toString())
            .show(requireActivity().supportFragmentManager,"")
    }

    /**
     * analtics is fetched before any observer is registered, so the banner observer can use it.
     * Each observer is registered before the load it reacts to: offers load after
     * observeJupiterBanner, updateClockButtons runs after observeClockHistory, observeBannerConfig
     * and observeBannerOffers, and the notice board load comes last, after the observers for its
     * results and reactions.
     */
    override fun onViewCreated(view: View,  savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireActivity().applicationContext
        analtics = AppUtils.getFetchInstance(context)
        fragmentBrireRiaBinding.rvNoPunch.adapter = noPunchAdapter
        fragmentBrireRiaBinding.rvPunchOut.adapter = punchOutAdapter
        fragmentBrireRiaBinding.rvPunchIn.adapter = punchInAdapter
        fragmentBrireRiaBinding.rvOnLeave.adapter = onLeaveAdapter
        fragmentBrireRiaBinding.rvHolidays.adapter = holidayAdapter

        fragmentBrireRiaBinding.rvCelebrations.adapter = celebrationAdapter
        fragmentBrireRiaBinding.rvNotices.adapter = noticeAdapter

        observeClockHistory()
        observeBannerConfig()
        observeFilterState()
        observeJupiterBanner()
        jupiterViewModel.loadOffers()
        observeBannerOffers()
        observeNoPunchList()
        observePunchInList()
        observePunchOutList()
        observeOnLeaveList()
        observeHolidays()
        observeUpcomingEvents()
        observeClockState()
        updateClockButtons()
        observeClockResult()
        observeNoticeAck()
        observeNoticeList()
        observeAcknowledgeResult()
        noticeViewModel.getNoticeBoard(buildPagingRequest())

    }
}
