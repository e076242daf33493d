/*
 * Receives either the mapped past-employment rows or an error message with its code.
 */
package app.experience

import app.experience.model.EmploymentEditModel

    internal interface PastExperienceCallback {
        fun onPastExperienceLoaded(experiences: ArrayList<EmploymentEditModel>)
        fun onError(message: String, code: String)
    }
