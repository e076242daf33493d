/*
 * Builds Crashlytics process details for the running app, either for one named process or for
 * every process the ActivityManager reports under the app's uid. getAppProcesses marks a process
 * as default when its name equals the application's process name. getCurrentProcess picks the
 * entry whose pid matches this process and otherwise falls back to a record built from the
 * platform-reported name.
 */
package app.crashlytics2

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

object ProcessInfoHelper {

    fun createProcessInfo(processName: String, pid: Int, importance: Int): CrashlyticsReport.Session.Event.Application.ProcessDetails =
        buildProcessInfo(processName, pid, importance)

    /**
     * The defaults leave pid and importance at 0 and the default flag false, which the
     * getCurrentProcess fallback relies on for importance and the flag.
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefault: Boolean = false
    ): CrashlyticsReport.Session.Event.Application.ProcessDetails =
        CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isDefault)
            .build()

    fun getAppProcesses(context: Context): List<CrashlyticsReport.Session.Event.Application.ProcessDetails> {
        val appUid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        // When the service is unavailable or the list is null this becomes empty, and the method
        // returns an empty list.
        val anyProcesses = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses.orEmpty()
        return anyProcesses
            .filterNotNull()
            .filter { it.uid == appUid }
            .map { processName ->
                buildProcessInfo(
                    processName = processName.processName,
                    pid = processName.pid,
                    importance = processName.importance,
                    isDefault = processName.processName == defaultProcessName
                )
            }
    }

    fun getCurrentProcess(context: Context): CrashlyticsReport.Session.Event.Application.ProcessDetails {
        val processId = android.os.Process.myPid()
        return getAppProcesses(context)
            .firstOrNull { it.pid == processId }
            ?: buildProcessInfo(
                processName = currentProcessName(),
                pid = processId
            )
    }

    /**
     * Uses Process.myProcessName on API 33 and up, Application.getProcessName on API 28 to 32, and
     * an empty name below that or when null is returned.
     */
    private fun currentProcessName(): String = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> android.os.Process.myProcessName()
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
        else -> ""
    }
}
