/*
 * Shows one employee's card in a bottom sheet, binds its details into a layout, and lets the user
 * call or email that employee. The employee id goes into the arguments in newInstance and is read
 * back in onCreate. onCreateView inflates the binding and starts observing the view model's
 * result. The LOADING, SUCCESS and ERROR states open and close a progress dialog and bind the
 * card. The stored card supplies the phone number and address used by callEmployee and
 * emailEmployee. When a call first needs CALL_PHONE, it is finished in onRequestPermissionsResult
 * using the saved intent.
 */
package app.attendance4

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.enums.RequestStatus
import app.brireria.BrireRiaViewModel
import app.text.AppUtils
import app.text.Resource
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.ImagePairBinding
import employee.dashboard.EmployeeCardInfoBaseModel
import employee.dashboard.EmployeeCardInfoModel
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog

class EmployeeCardSheet : BottomSheetDialogFragment() {
    /**
     * Set from the arguments in onCreate, then passed to getEmpCardInfo in onCreateView.
     */
    private var employeeId: String = ""
    private lateinit var fragmentEmpCardInfoBSBinding: ImagePairBinding
    /**
     * The owner is this fragment, not the activity, so the view model is tied to this sheet.
     */
    private val viewModel: BrireRiaViewModel by lazy {
        ViewModelProvider(this)[BrireRiaViewModel::class.java]
    }
    /**
     * Saved in onAttach and dereferenced with !! by showLoading, callEmployee, emailEmployee and
     * the permission callback, so those must run after onAttach.
     */
    private var attachedContext: Context? = null

    companion object {
        /**
         * Matches the CALL_PHONE request with its answer in onRequestPermissionsResult.
         */
        private const val callPermissionRequestCode = 1

        fun newInstance(employeeId: String): EmployeeCardSheet {
            val bottomSheetView = EmployeeCardSheet()
            val employeeIdBundle = Bundle()
            // This key must match the one read in onCreate.
            employeeIdBundle.putString("employeeID", employeeId)
            bottomSheetView.arguments = employeeIdBundle
            return bottomSheetView
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    /**
     * Kept so the permission callback can start the same call once access is granted.
     */
    private var callIntent: Intent? = null
    private var loadingDialog: MaterialDialog? = null
    /**
     * Stays null until a SUCCESS result carries card info; callEmployee and emailEmployee read it
     * through safe calls.
     */
    private var employeeCard: EmployeeCardInfoModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to "-1" when no id argument was supplied.
        employeeId = requireArguments().getString("employeeID", "-1")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before observeEmployeeCard runs, because handleCardState
        // writes into it.
        fragmentEmpCardInfoBSBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_emp_card_info_b_s, container, false)
        fragmentEmpCardInfoBSBinding.setStateModel(this)
        observeEmployeeCard()
        return fragmentEmpCardInfoBSBinding.root
    }

    private fun observeEmployeeCard() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed and a new
        // observation starts each time the view is recreated.
        viewModel.getEmpCardInfo(employeeId).observe(viewLifecycleOwner) {
            handleCardState(it)
        }
    }

    /**
     * A SUCCESS with card info binds it. A SUCCESS without card info shows the error's message as
     * a toast. An ERROR only closes the dialog, and any other status is ignored.
     */
    private fun handleCardState(resource: Resource<EmployeeCardInfoBaseModel>) {
        when (resource.status) {
            RequestStatus.LOADING -> showLoading()
            RequestStatus.SUCCESS -> {
                resource.data?.let {
                    if (it.employeeCardInfoModel != null) {
                        employeeCard = it.employeeCardInfoModel
                        fragmentEmpCardInfoBSBinding.setDetailModel(it.employeeCardInfoModel)
                    } else {
                        it.error?.let { it1 -> showToast(it1.message!!) }
                    }
                }
                // Runs for every SUCCESS, including one whose data is null.
                dismissLoading()
            }
            RequestStatus.ERROR -> dismissLoading()
            else -> {}
        }
    }

    fun dismissLoading() {
        // Does nothing until showLoading has created a dialog.
        if (loadingDialog != null) loadingDialog!!.dismiss()
    }

    /**
     * Builds a progress dialog that the user cannot cancel. Each call replaces the reference, so
     * dismissLoading only reaches the most recent dialog.
     */
    fun showLoading() {
        loadingDialog = MaterialDialog.Builder(attachedContext!!)
            .title(R.string.loading_title)
            .content(R.string.loading)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * Dials the card's primary mobile. Without CALL_PHONE it asks for the permission and leaves
     * the call to onRequestPermissionsResult; otherwise the call starts at once.
     */
    fun callEmployee() {
        callIntent = Intent(Intent.ACTION_CALL)
        callIntent!!.data = Uri.parse("tel:" + employeeCard?.primaryMobile)
        if (ContextCompat.checkSelfPermission(
                attachedContext!!,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) requestPermissions(
            arrayOf(Manifest.permission.CALL_PHONE),
            callPermissionRequestCode
        )
        else startActivity(callIntent)
    }

    /**
     * Addresses the message to the card's emailID with placeholder subject and body, and opens it
     * through a chooser. Any exception thrown while starting it becomes a short toast of its
     * message.
     */
    fun emailEmployee() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.data = Uri.parse("mailto:")
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(employeeCard?.emailID)
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, "Your subject")
        intent.putExtra(Intent.EXTRA_TEXT, "Type your email here.")
        try {
            startActivity(
                Intent.createChooser(
                    intent,
                    "Send mail..."
                )
            )
        } catch (exception: Exception) {
            Toast.makeText(attachedContext!!, "" + exception.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reacts only to the call request code. The permission is checked again before the saved
     * intent starts. Empty results, as when the request is interrupted, fall to "Permission
     * Denied".
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == callPermissionRequestCode) {
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if ((ContextCompat.checkSelfPermission(
                        attachedContext!!,
                        Manifest.permission.CALL_PHONE
                    ) == PackageManager.PERMISSION_GRANTED)
                ) {
                    if (callIntent != null) startActivity(callIntent)
                }
            } else {
                Toast.makeText(attachedContext!!, "Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Skips the toast when no context has been attached.
     */
    private fun showToast(message: String) {
        if (attachedContext != null) AppUtils.showToast(attachedContext!!, message, Toast.LENGTH_LONG)
    }
}
