/*
 * Receives either the mapped current-employment rows or an error message with its code.
 */
package app.experience

import app.experience.model.EmploymentEditModel

    internal interface CurrentExperienceCallback {
        fun onCurrentExperienceLoaded(experiences: ArrayList<EmploymentEditModel>)
        fun onError(message: String, code: String)
    }
