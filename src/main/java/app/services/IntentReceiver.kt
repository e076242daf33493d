/*
 * Forwards every received broadcast to WorkerJobService's work queue. A null context or intent
 * throws through the assertions.
 */
package app.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class IntentReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        WorkerJobService.enqueueWork(context!!, intent!!)
    }

}
