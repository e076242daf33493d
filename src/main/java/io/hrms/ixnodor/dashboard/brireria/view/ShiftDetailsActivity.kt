/*
 * Shows the current employee's shift details for today and lets the user download the attendance
 * policy PDF. onCreate sets the binding flags to false, attaches the list adapter, subscribes to
 * the policy and shift LiveData, then starts the shift load. A successful shift result refills the
 * shared shiftList and the bound header fields. The policy download starts only from
 * requestPolicy, after the storage permission check passes.
 */
package io.hrms.ixnodor.dashboard.brireria.view

import android.app.DownloadManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.attendance.viewmodel.AttShiftDetailsViewModel
import app.attendance.viewmodel.AttendanceViewModel
import app.enums.RequestStatus
import app.norririx.ActualNorriRixBaseModel
import app.norririx.ActualNorriRixModel
import app.text.AppUtils
import app.text.Resource
import adapter3.ShiftAdapter
import attendance3.ActualNorriRixRequest
import app.binding.ShiftDetailsBinding
import policy.AttendancePolicyRequest
import io.hrms.ixnodor.AppConfig
import belritor.BelriTorViewModel
import session.FormState

class ShiftDetailsActivity : AppCompatActivity() {
    private lateinit var binding: ShiftDetailsBinding
    /**
     * The three view models are created on first use and scoped to this activity, so they survive
     * configuration changes.
     */
    private val detailsViewModel by lazy {
        ViewModelProvider(this)[AttendanceViewModel::class.java]
    }
    private val shiftViewModel by lazy {
        ViewModelProvider(this)[AttShiftDetailsViewModel::class.java]
    }
    private val attendancePolicyViewModel by lazy {
        ViewModelProvider(this)[BelriTorViewModel::class.java]
    }

    /**
     * The adapter holds this same list, so it is only cleared and refilled, never reassigned.
     */
    private val shiftList: ArrayList<ActualNorriRixModel> = ArrayList()
    private val shiftListAdapter = ShiftAdapter(shiftList)

    private fun createShiftRequest() =
            ActualNorriRixRequest(
                    FormState.employeeName,
                    AppUtils.getCurrentDate(),
                    null,
                    null
            )

    private fun createPolicyRequest() =
            AttendancePolicyRequest(
                    FormState.employeeName,
                    AppUtils.getCurrentDate(),
                    "attpolicy",
                    258
            )

    private fun observePolicy() {
        // A result already held when observing started was handled by an earlier instance.
        val handled = attendancePolicyViewModel.documentResult.value
        // The check uses identity, not equality, so a new result whose content matches the old one
        // still triggers a download.
        attendancePolicyViewModel.documentResult.observe(this) {
            if (it !== handled) onPolicyResult(it)
        }
    }

    /**
     * Only SUCCESS with a non-null String path starts a download; other statuses and null data are
     * ignored.
     */
    private fun onPolicyResult(result: Resource<*>) {
        when (result.status) {
            RequestStatus.SUCCESS ->
                (result.data as String?)?.let {
                    downloadPolicyFile(it, "AcmeAttendancePolicy.pdf")
                }
            else -> {
            }
        }
    }

    private fun observeShifts() {
        shiftViewModel.shiftDetails.observe(this) { onShiftsResult(it) }
    }

    /**
     * Every shift writes to the same binding fields, so the header ends up showing the last shift
     * in the list. An empty result clears the list and leaves the header unchanged.
     */
    private fun onShiftsResult(result: Resource<*>) {
        when (result.status) {
            RequestStatus.SUCCESS -> {
                (result.data as ActualNorriRixBaseModel?)?.let { response->
                    response.result?.let {
                        shiftList.clear()
                        shiftList.addAll(it)
                        shiftListAdapter.notifyDataSetChanged()
                        for(shift in it){
                            binding.setIsLate(shift.isBiometricDevice)
                            binding.setIsOvertime(shift.isWebDevice)
                            binding.setIsEarly(shift.isMobileDevice)
                            binding.setIsOff(false)
                            binding.setIsHoliday(false)

                            binding.setShiftName(shift.shiftName)

                            binding.setStartTime(shift.clockInMode)
                            binding.setEndTime(shift.actualShiftStartDate)
                            binding.setLocation(shift.actualShiftEndDate)
                        }

                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The policy request is sent only when AppUtils.requestStoragePermission returns true for
     * request code 12.
     */
    fun requestPolicy() {
        if (AppUtils.requestStoragePermission(12, this))
            attendancePolicyViewModel.getHRMSPolicyDocument(createPolicyRequest())
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ShiftDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setActivity(this)
        binding.setIsLate(false)
        binding.setIsOvertime(false)
        binding.setIsEarly(false)
        binding.setIsOff(false)
        binding.setIsHoliday(false)
        binding.list.adapter = shiftListAdapter

        observePolicy()

        observeShifts()
        shiftViewModel.loadActualNorriRix(createShiftRequest())
    }

    /**
     * The URL is AppConfig.authKey followed directly by documentPath, with no separator added. The
     * file is saved to the public Downloads folder under fileName, over Wi-Fi or mobile data, and
     * its notification stays after completion. enqueue returns at once.
     */
    fun downloadPolicyFile(documentPath: String, fileName: String) {

        val policyLink = "${AppConfig.authKey}$documentPath"
        val request = DownloadManager.Request(Uri.parse(policyLink))
        request.apply {
            setTitle("Acme Download Manager")
            setDescription("Attendance policy file is downloading...")
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            allowScanningByMediaScanner()
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            setMimeType(AppUtils.getMimeType("pdf"))
        }
        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)

    }
    companion object {
        const val SPAN_COUNT = 8
    }
}
