/*
 * Callbacks for loading notification center items: start, finish, keyed messages and the loaded
 * results.
 */
package app.callbacks3

import app.notification.NotificationCenterModel

interface ResultsListener {

    fun onLoadStarted()

    fun onFinish()

    fun onMessage(key: String, message: String)

    fun onItemsLoaded(items: ArrayList<NotificationCenterModel>)

}
