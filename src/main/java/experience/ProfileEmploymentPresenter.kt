/*
 * Loads current and past employment for a NewEmploymentEditView, passing lists to
 * showCurrentEmployment or showPastEmployment and failures to showError.
 */
package experience

import app.experience.CurrentExperienceCallback
import app.experience.CurrentExperienceLoader
import app.experience.PastExperienceCallback
import app.experience.PastExperienceLoader
import app.experience.model.EmploymentEditModel
import io.hrms.ixnodor.hris.profile.employment.view.NewEmploymentEditView
import com.google.gson.JsonObject

/**
 * Uses the same loaders as DaltaTro and reports to NewEmploymentEditView, with
 * showDialog and hideDialog around the work.
 */
class ProfileEmploymentPresenter(val view: NewEmploymentEditView) {
    fun loadCurrentExperience(jsonObject: JsonObject) {

        // Opened here and closed in both callback outcomes; on success the list is shown before
        // hideDialog, while on error the dialog closes first.
        view.showDialog()

        val empexperienceModel = CurrentExperienceLoader()
        empexperienceModel.callback = object : CurrentExperienceCallback {
            override fun onError(message: String, errorNumber: String) {
                view.hideDialog()

                view.showError(message, errorNumber)
            }

            override fun onCurrentExperienceLoaded(
                arrayListofEmpCurrentExperience: ArrayList<EmploymentEditModel>
            ) {

                view.showCurrentEmployment(arrayListofEmpCurrentExperience)


                view.hideDialog()
            }
        }

        empexperienceModel.loadCurrentExperience(jsonObject)

    }

    /**
     * No showDialog call is made here, yet both outcomes call hideDialog; the callback is set
     * before the request starts.
     */
    fun loadPastExperience(jsonObject: JsonObject) {

        val empdependentModel = PastExperienceLoader()
        empdependentModel.callback = object : PastExperienceCallback {
            override fun onError(message: String, errorNumber: String) {
                view.hideDialog()
                // The error number is forwarded unchanged from the loader.
                view.showError(message, errorNumber)
            }

            override fun onPastExperienceLoaded(arrayListofPastExperience: ArrayList<EmploymentEditModel>) {

                view.showPastEmployment(arrayListofPastExperience)
                view.hideDialog()
            }
        }

        empdependentModel.loadPastExperience(jsonObject)
    }


}
