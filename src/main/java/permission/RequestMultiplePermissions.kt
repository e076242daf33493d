/*
 * Implements an ActivityResultContract that requests several runtime permissions and returns a map
 * from each permission to whether it was granted. getSynchronousResult answers without launching
 * when every permission is already held. Otherwise createIntent builds the request intent from the
 * permission array, and parseResult turns the returned name and result arrays into the map.
 */
package permission

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat

class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return createRequestIntent(input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // all is true for an empty array, so the empty case is handled separately just below.
        val allGranted = input.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PERMISSION_GRANTED
        }
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }
        return if (allGranted) {
            // Sized for the default 0.75 load factor with a floor of 16: 3 permissions give
            // 3*4/3+1 = 5, raised to 16, while 15 give 21.
            val capacity = (input.size * 4 / 3 + 1).coerceAtLeast(16)
            SynchronousResult(LinkedHashMap<String, Boolean>(capacity).apply {
                input.forEach { put(it, true) }
            })
        } else {
            // Returning null makes the caller launch the intent from createIntent.
            null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A non-OK result code or a missing intent yields an empty map rather than a map of
        // denials.
        if (resultCode != RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSIONS"
        )
        val grantResults = intent.getIntArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
        )
        if (grantResults == null || permissions == null) return emptyMap()

        val grantResultsSize = grantResults.size
        val grantState = ArrayList<Boolean>(grantResultsSize)
        grantResults.forEach {
            val isPermissionGranted = it == PERMISSION_GRANTED

            grantState.add(isPermissionGranted)
        }
        // zip pairs names and results by position and stops at the shorter array; a repeated name
        // keeps its last result.
        return permissions.filterNotNull().zip(grantState).toMap()
    }

    companion object {
        fun createRequestIntent(input: Array<String>): Intent =
            Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }
}
