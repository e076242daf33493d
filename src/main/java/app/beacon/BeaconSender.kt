/*
 * Each call sends one analytics beacon through HrmsApiService. The beacon combines the shared
 * FormState's source and comments with the caller's event name and device id. Before the request
 * is sent, the category code is turned into a role label.
 */
package app.beacon

import network.ApiClient
import network.HrmsApiService
import session.FormState

class BeaconSender {
    private val api = ApiClient.createService(HrmsApiService::class.java)

    suspend fun sendBeacon(eventName: String, deviceId: String) {
        val formState = FormState
        // Category codes: "9" is an admin, "8" a manager, anything else an employee
        var empCategory = "employee";
        if(formState.category == "9") empCategory = "admin";
        else if(formState.category == "8") empCategory = "manager";
        api.sendAnalyticsBeacon(
            formState.source,
            "android",
            empCategory,
            "portal.example",
            deviceId,
            formState.comments,
            eventName,
            "beacon"
        )
    }
}
