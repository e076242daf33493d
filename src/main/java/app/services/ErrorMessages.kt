/*
 * Turns geofencing failures into user-facing text from string resources. Known GeofenceStatusCodes
 * map to their own strings, and everything else gets the default error message.
 */
package app.services

import io.hrms.ixnodor.R
import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.GeofenceStatusCodes

class ErrorMessages {

    companion object {

        /**
         * For example, GEOFENCE_TOO_MANY_GEOFENCES gives R.string.geofence_too_many_geofences. Any
         * code not listed, including success codes, falls to defaultErrorMessage.
         */
        fun getErrorMessage(context: Context, errorCode: Int): String {

            val resources = context.resources

            return when (errorCode) {
                GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> {
                    resources.getString(R.string.geofence_not_available)
                }
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> {
                    resources.getString(R.string.geofence_too_many_geofences)
                }
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> {
                    resources.getString(R.string.geofence_too_many_pending_intents)
                }
                else -> {
                    resources.getString(R.string.defaultErrorMessage)
                }
            }
        }

        /**
         * Only an ApiException carries a status code. Any other exception type yields the default
         * message without being inspected.
         */
        fun getErrorMessageFor(context: Context, exception: Exception): String {
            return if (exception is ApiException) {
                val errorCode: Int = exception.statusCode
                getErrorMessage(context, errorCode)
            } else {
                context.resources.getString(R.string.defaultErrorMessage)
            }
        }

    }

}
