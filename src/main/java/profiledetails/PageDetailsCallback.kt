/*
 * Receives either the loaded profile page labels or an error message.
 */
package profiledetails

import app.profile2.ProfilePageDetailsModel

interface PageDetailsCallback {
    fun onDetailsLoaded(details: ProfilePageDetailsModel)
    fun onError(message: String)
}
