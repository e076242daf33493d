package app.crashlytics2

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import m6.f0_2

object ProcessInfoHelper {

    fun createProcessInfo(processName: String, pid: Int, importance: Int): f0_2.e_2.d_2.a_2.c_2 =
        buildProcessInfo(processName, pid, importance)

    /**
     * Defaults let callers leave out pid, importance and the default flag. Each is then 0 or
     * false.
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefault: Boolean = false
    ): f0_2.e_2.d_2.a_2.c_2 =
        f0_2.e_2.d_2.a_2.c_2.a()
            .e(processName)
            .d(pid)
            .c(importance)
            .b(isDefault)
            .a()

    fun getAppProcesses(context: Context): List<f0_2.e_2.d_2.a_2.c_2> {
        val appUid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        // A missing service or null process list becomes empty. Null entries are dropped next.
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

    fun getCurrentProcess(context: Context): f0_2.e_2.d_2.a_2.c_2 {
        val processId = android.os.Process.myPid()
        return getAppProcesses(context)
            .firstOrNull { it.c() == processId }
            ?: buildProcessInfo(
                processName = currentProcessName(),
                pid = processId
            )
    }

    /**
     * Returns "" below API 28, or when getProcessName returns null.
     */
    private fun currentProcessName(): String = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> android.os.Process.myProcessName()
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
        else -> ""
    }
}
