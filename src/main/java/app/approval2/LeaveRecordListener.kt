/*
 * Receives a loaded list of DriveItem entries, or an error message.
 */
package app.approval2

import model.DriveItem

interface LeaveRecordListener {
    fun onLoaded(imageItems: ArrayList<DriveItem>)
    fun onError(message: String)
}
