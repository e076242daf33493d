/*
 * Receives the outcome of a location request: either the loaded list or an error message with a
 * code.
 */
package location

import app.worktype.WorkTypeRequestModel
import java.util.ArrayList

interface LocationCallback {
    fun onLocationsLoaded(listLocations: ArrayList<WorkTypeRequestModel>)
    fun onError(message: String, code: String)
}
