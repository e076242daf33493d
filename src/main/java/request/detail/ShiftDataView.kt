package request.detail

import punch.AllPunchModel

/**
 * The today's-punches screen as ShiftDataPresenter drives it. errorNumber is the server's number,
 * or "-1" when there is none.
 */
interface ShiftDataView {
    fun showLoading()

    fun hideLoading()

    fun showPunches(punches: ArrayList<AllPunchModel>)

    fun showError(message: String, errorNumber: String)
}
