/*
 * Opens the detail activity for a request, choosing the target from the method called and, in most
 * methods, from a type ID on the RequestCodeModel. Each method builds an Intent, copies the
 * model's IDs and display name into extras, adds the isNotificationClicked flag given at
 * construction, and starts the activity with the stored context. Extra key names and their casing
 * differ from method to method, so each receiving activity must read the exact key used here.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import requestcode.RequestCodeModel
import io.hrms.ixnodor.hris.requestcenter.assets.view.AssetsRequestActivity
import io.hrms.ixnodor.hris.requestcenter.attendance.clockin.view.AttendanceClockInRequestActivity
import io.hrms.ixnodor.hris.requestcenter.attendance.dorranix.view.AttendancePunchLogsActivity
import io.hrms.ixnodor.hris.requestcenter.attendance.regularize.view.AttendanceRegularizeActivity
import io.hrms.ixnodor.hris.requestcenter.attendance.workrequest.view.AttendanceWorkRequestActivity
import io.hrms.ixnodor.hris.requestcenter.autorequest.view.AutoRequestAttendanceActivity
import io.hrms.ixnodor.hris.requestcenter.employees.addemployees.view.AddEmployeeActivity
import io.hrms.ixnodor.hris.requestcenter.employees.bankdetails.view.BankDetailsActivity
import io.hrms.ixnodor.hris.requestcenter.employees.exitrequest.view.EmployeeExitRequestActivity
import io.hrms.ixnodor.hris.requestcenter.employees.probationconfirmation.view.ProbationConfirmationActivity
import io.hrms.ixnodor.hris.requestcenter.expense.advance.view.ExpenseAdvanceRequestActivity
import io.hrms.ixnodor.hris.requestcenter.expense.claim.view.LanteRixRequestActivity
import io.hrms.ixnodor.hris.requestcenter.leave.giftrequest.view.GiftRequestLeaveActivity
import io.hrms.ixnodor.hris.requestcenter.leave.leaverequest.view.LeaveRequestActivity
import io.hrms.ixnodor.hris.requestcenter.leave.optionalholiday.view.OptionHolidayLeaveActivity
import io.hrms.ixnodor.hris.requestcenter.payroll.view.FBPDetailsActivity
import io.hrms.ixnodor.hris.requestcenter.payroll.view.ITDeclarationRequestActivity
import io.hrms.ixnodor.hris.requestcenter.payroll.view.ITSubmissionRequestActivity
import session.FormState

/**
 * isNotificationClicked is fixed for the instance and added as an extra by every opening method in
 * every branch.
 */
class RequestNavigator(private val context: Context, private val isNotificationClicked: Boolean) {

    /**
     * Always opens AssetsRequestActivity; the status key here is requeststatusId with a capital I,
     * while the attendance methods use requeststatusid.
     */
    fun openAssetsRequest(model: RequestCodeModel) {
        val intent = Intent(context, AssetsRequestActivity::class.java).apply {
            putExtra("requeststatusId", model.requestStatusId)
            putExtra("requestId", model.requestId)
            putExtra("requesttypeid", model.requestTypeId)
            putExtra("displayName", model.requestTypeName)
            putExtra("requestmoduleid", model.requestModuleId)
            putExtra("isNotificationClicked", isNotificationClicked)
        }
        context.startActivity(intent)
    }

    fun openAttendanceRequest(model: RequestCodeModel) {
        // The type ID is compared as a string, so a requestTypeId of 2 becomes "2" and opens
        // AttendanceClockInRequestActivity; any ID outside 1 to 4 falls back to
        // AttendanceRegularizeActivity, the same as 3. The apply block then fills whichever intent
        // was chosen.
        val intent = when (model.requestTypeId.toString()) {
            "1" -> Intent(context, AttendancePunchLogsActivity::class.java)
            "2" -> Intent(context, AttendanceClockInRequestActivity::class.java)
            "3" -> Intent(context, AttendanceRegularizeActivity::class.java)
            "4" -> Intent(context, AttendanceWorkRequestActivity::class.java)
            else -> Intent(context, AttendanceRegularizeActivity::class.java)
        }.apply {
            putExtra("requestId", model.requestId)
            putExtra("requeststatusid", model.requestStatusId)
            putExtra("requesttypeid", model.requestTypeId)
            // shiftDate is forwarded only by this method.
            putExtra("shiftdate", model.shiftDate)
            putExtra("displayName", model.requestTypeName)
            // requestTypeId is sent twice, under requesttypeid and employeerequesttypeid, so a
            // receiver reading either key gets the same value.
            putExtra("employeerequesttypeid", model.requestTypeId)
            putExtra("requestmoduleid", model.requestModuleId)
            putExtra("isNotificationClicked", isNotificationClicked)
        }
        context.startActivity(intent)
    }

    /**
     * Always opens AutoRequestAttendanceActivity, and is the only method that forwards
     * subRequestTypeId.
     */
    fun openAutoRequestAttendance(model: RequestCodeModel) {
        val intent = Intent(context, AutoRequestAttendanceActivity::class.java).apply {
            putExtra("requeststatusid", model.requestStatusId)
            putExtra("requestId", model.requestId)
            putExtra("requesttypeid", model.requestTypeId)
            putExtra("subrequesttypeid", model.subRequestTypeId)
            putExtra("displayName", model.requestTypeName)
            putExtra("employeerequesttypeid", model.requestTypeId)
            putExtra("requestmoduleid", model.requestModuleId)
            putExtra("isNotificationClicked", isNotificationClicked)
        }
        context.startActivity(intent)
    }

    fun openEmployeeRequest(model: RequestCodeModel) {
        // Only type IDs 1 to 4 open a screen; the when has no else branch, so any other value
        // starts nothing and the call returns without notice.
        when (model.requestTypeId) {
            1 -> { // Employee
                val intent = Intent(context, AddEmployeeActivity::class.java).apply {
                    putExtra("requestId", model.requestId)
                    // employeeId is sent for types 1 and 3 but not for the bank request under type
                    // 2.
                    putExtra("employeeId", model.employeeId)
                    putExtra("requeststatusId", model.requestStatusId)
                    putExtra("employeerequesttypeId", model.requestTypeId)
                    putExtra("displayName", model.requestTypeName)
                    putExtra("requestmoduleid", model.requestModuleId)
                    putExtra("isNotificationClicked", isNotificationClicked)
                }

                context.startActivity(intent)
            }
            2 -> { // Bank
                val intent = Intent(context, BankDetailsActivity::class.java).apply {
                    putExtra("requestId", model.requestId)
                    putExtra("requeststatusId", model.requestStatusId)
                    putExtra("employeerequesttypeId", model.requestTypeId)
                    putExtra("displayName", model.requestTypeName)
                    putExtra("requestmoduleid", model.requestModuleId)
                    putExtra("isNotificationClicked", isNotificationClicked)
                }
                context.startActivity(intent)
            }
            3 -> { // Probation Confirmation
                val intent = Intent(context, ProbationConfirmationActivity::class.java).apply {
                    putExtra("requestId", model.requestId)
                    putExtra("employeeId", model.employeeId)
                    putExtra("requeststatusId", model.requestStatusId)
                    putExtra("employeerequesttypeId", model.requestTypeId)
                    putExtra("displayName", model.requestTypeName)
                    putExtra("requestmoduleid", model.requestModuleId)
                    putExtra("isNotificationClicked", isNotificationClicked)
                }
                context.startActivity(intent)
            }
            4 -> { // Exit request
                val intent = Intent(context, EmployeeExitRequestActivity::class.java).apply {
                    putExtra("requeststatusid", model.requestStatusId)
                    // The exit screen gets the request ID under exitrequestid rather than
                    // requestId.
                    putExtra("exitrequestid", model.requestId)
                    // ismyrequest is true only when the employee ID's string form equals
                    // FormState.employeeName; an ID of 42 matches only a stored value of "42".
                    putExtra("ismyrequest", model.employeeId.toString() == FormState.employeeName)
                    putExtra("displayName", model.requestTypeName)
                    putExtra("employeerequesttypeid", model.requestTypeId)
                    putExtra("requestmoduleid", model.requestModuleId)
                    putExtra("isNotificationClicked", isNotificationClicked)
                }
                context.startActivity(intent)
            }
        }
    }

    fun openExpenseRequest(model: RequestCodeModel) {
        // Type 1 opens LanteRixRequestActivity and type 2 ExpenseAdvanceRequestActivity; any other
        // ID starts nothing.
        when (model.requestTypeId) {
            1 -> { // Expense Claim Request
                val intent = Intent(context, LanteRixRequestActivity::class.java).apply {
                    putExtra("expenseRequestId", model.expenseRequestId)
                    // The key is spelled expensRequestTypeId exactly as written; the receiver must
                    // read that spelling.
                    putExtra("expensRequestTypeId", model.expenseRequestTypeId)
                    putExtra("employeerequesttypeid", model.requestTypeId)
                    putExtra("requeststatusid", model.requestStatusId)
                    putExtra("displayName", model.requestTypeName)
                    putExtra("requestmoduleid", model.requestModuleId)
                    putExtra("isNotificationClicked", isNotificationClicked)
                }
                context.startActivity(intent)
            }
            2 -> { // Expense Advance Request
                val intent = Intent(context, ExpenseAdvanceRequestActivity::class.java).apply {
                    // Only the advance branch sends totalAmount, under compensateamount, and
                    // unlike the claim branch it sends no employeerequesttypeid.
                    putExtra("compensateamount", model.totalAmount)
                    putExtra("expenseRequestId", model.expenseRequestId)
                    putExtra("expensRequestTypeId", model.expenseRequestTypeId)
                    putExtra("requeststatusid", model.requestStatusId)
                    putExtra("displayName", model.requestTypeName)
                    putExtra("requestmoduleid", model.requestModuleId)
                    putExtra("isNotificationClicked", isNotificationClicked)
                }
                context.startActivity(intent)
            }
        }
    }

    fun openLeaveRequest(model: RequestCodeModel) {
        // Unlike the attendance method, the type ID is compared as a number; IDs other than 1 to 3
        // fall back to LeaveRequestActivity, the same as 1.
        val intent = when (model.requestTypeId) {
            1 -> Intent(context, LeaveRequestActivity::class.java)
            2 -> Intent(context, OptionHolidayLeaveActivity::class.java)
            3 -> Intent(context, GiftRequestLeaveActivity::class.java)
            else -> Intent(context, LeaveRequestActivity::class.java)
        }.apply {
            putExtra("requestId", model.requestId)
            putExtra("employeeId", model.employeeId)
            putExtra("requeststatusId", model.requestStatusId)
            // The type ID goes out under both leaverequesttypeid and employeerequesttypeid.
            putExtra("leaverequesttypeid", model.requestTypeId)
            putExtra("leavetypeid", model.leaveTypeId)
            putExtra("leavecategoryid", model.leaveCategoryId)
            putExtra("leaveid", model.leaveId)
            putExtra("displayName", model.requestTypeName)
            putExtra("requestmoduleid", model.requestModuleId)
            putExtra("employeerequesttypeid", model.requestTypeId)
            putExtra("isNotificationClicked", isNotificationClicked)
        }
        context.startActivity(intent)
    }

    fun openItRequest(model: RequestCodeModel) {
        // The screen is chosen by declarationTypeId, not requestTypeId; values other than 1 to 3
        // open ITSubmissionRequestActivity, the same as 2.
        val intent = when (model.declarationTypeId) {
            1 -> Intent(context, ITDeclarationRequestActivity::class.java)
            2 -> Intent(context, ITSubmissionRequestActivity::class.java)
            3 -> Intent(context, FBPDetailsActivity::class.java)
            else -> Intent(context, ITSubmissionRequestActivity::class.java)
        }.apply {
            // Same ownership test as the exit request, but sent as isMyRequest; the request and
            // declaration keys here also use the casing requestID and declarationTypeID.
            putExtra("isMyRequest", model.employeeId.toString() == FormState.employeeName)
            putExtra("requestID", model.requestId)
            putExtra("declarationTypeID", model.declarationTypeId)
            putExtra("requeststatusid", model.requestStatusId)
            putExtra("displayName", model.requestTypeName)
            putExtra("employeerequesttypeid", model.requestTypeId)
            putExtra("requestmoduleid", model.requestModuleId)
            putExtra("isNotificationClicked", isNotificationClicked)
        }
        context.startActivity(intent)
    }
}
