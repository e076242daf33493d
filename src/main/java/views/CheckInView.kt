package views

/**
 * What CheckInPresenter shows on the mark-attendance screen: progress, the addresses found for a
 * fix, the current shift date, the day's check-in/check-out times and the punch result.
 */
interface CheckInView {
    fun showProgress()

    fun hideProgress()

    fun showAddress(addresses: ArrayList<String>)

    fun showAddressError(message: String, errorNumber: String)

    fun showCurrentShift(shiftDate: String)

    fun showCheckInTimes(checkInTime: String, checkOutTime: String?)

    fun showNoPunches()

    fun showCheckInSuccess(transactionDateTime: String)

    fun showError(message: String, errorNumber: String)
}
