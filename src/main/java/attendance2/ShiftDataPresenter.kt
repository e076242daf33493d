/*
 * Loads punch data for a shift through PunchRepository and forwards either the punch list or an
 * error to a ShiftDataView, hiding the loading state in both cases.
 */
package attendance2

import app.network.punch.PunchCallback
import app.network.punch.PunchRepository
import punch.AllPunchModel
import com.google.gson.JsonObject
import request.detail.ShiftDataView

class ShiftDataPresenter(val view: ShiftDataView) {

    fun loadShiftData(request_param: JsonObject) {
        view.showLoading()
        // Each call makes its own repository, so the callback of one load is never replaced by a
        // later one.
        val punchRepository = PunchRepository()
        punchRepository.setCallback(object : PunchCallback {
            override fun onPunchesLoaded(arrayList: ArrayList<AllPunchModel>) {
                view.showPunches(arrayList)
                view.hideLoading()
            }

            override fun onError(message: String, errorNumber: String) {
                view.showError(message, errorNumber)
                view.hideLoading()
            }

        })
        punchRepository.fetchPunches(request_param)

    }


}
