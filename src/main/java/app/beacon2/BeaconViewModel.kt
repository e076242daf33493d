/*
 * Forwards each beacon call to its own BeaconSender, running sendBeacon in viewModelScope, which
 * cancels it once the ViewModel is cleared.
 */
package app.beacon2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.beacon.BeaconSender
import kotlinx.coroutines.launch

class BeaconViewModel  : ViewModel() {
    private val repository =BeaconSender()

    fun beacon(app:String,source:String) {
        viewModelScope.launch {
            repository.sendBeacon(app,source)
        }
    }
}
