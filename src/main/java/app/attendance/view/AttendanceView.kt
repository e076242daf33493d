/*
 * Declares the callbacks a screen implements to receive attendance lists, progress changes, errors
 * and status messages.
 */
package app.attendance.view

import app.music.MusicEditModel

interface AttendanceView {
    fun showAttendanceList(lst: java.util.ArrayList<MusicEditModel>)

    fun showError(msgResponse: String)

    fun showProgress()

    fun hideProgress()


    fun showStatusMessage(msgResponse: String, responseCode: Int, errorNumber: String)
}
