/*
 * Runs an AboutMeFetcher for a request and forwards its outcome to the view. A loaded result and
 * an empty result both go to updateAboutMe, with the flag false or true, and an error shows a
 * snackbar, then the error state.
 */
package app.presenter.employee

import app.aboutme.AboutMeFetcher
import app.aboutme.AboutMeCallback as AboutMeListener
import app.aboutme2.AboutMeCallback
import aboutme.AboutMeModel
import com.google.gson.JsonObject

class EmployeeSubmitPresenter(val view: AboutMeCallback) {

    fun submitEmployee(request: JsonObject) {
        val loader = AboutMeFetcher()
        // AboutMeListener is the aboutme package's callback, distinct from the aboutme2 one that
        // the view implements.
        loader.setCallback(object : AboutMeListener {
            override fun onError(message: String, errorNumber: String) {
                view?.showSnackbar(message)
                view?.showErrorState()
            }

            override fun onAboutMeLoaded(aboutMeModel: AboutMeModel) {
                view?.updateAboutMe(aboutMeModel,false)
            }

            override fun onEmptyResult(employeeDocument: AboutMeModel) {
                view?.updateAboutMe(employeeDocument, true)
            }
        })
        loader.fetchAboutMe(request)
    }
}
