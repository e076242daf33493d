/*
 * Receives a punch fetch's outcome: either the parsed list, or an error message and its number.
 */
package app.network.punch

import punch.AllPunchModel
import java.util.ArrayList

interface PunchCallback {
    fun onPunchesLoaded(punches: ArrayList<AllPunchModel>)
    fun onError(message: String, number: String)
}
