/*
 * Reports an education fetch's outcome: the parsed list, or a message with an error number.
 */
package app.education.data

import app.education.EducationEditModel
import java.util.ArrayList

public interface EducationCallback {
    public fun onEducationLoaded(educationList: ArrayList<EducationEditModel>)
    public fun onError(message: String, number: String)
}
