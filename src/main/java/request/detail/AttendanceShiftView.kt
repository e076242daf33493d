package request.detail

import attendance.CurrentShiftPolicyModel

/**
 * The current-shift-policy screen as AttendanceShiftPresenter drives it: one showCurrentShift per
 * shift entry returned. errorNumber is the server's number, or "-1" when there is none.
 */
interface AttendanceShiftView {
    fun showLoading()

    fun hideLoading()

    fun showCurrentShift(shift: CurrentShiftPolicyModel)

    fun showError(message: String, errorNumber: String)
}
