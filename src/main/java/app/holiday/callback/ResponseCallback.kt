package app.holiday.callback

import employee.exit.EmployeeExitRequestModel
import org.json.JSONException

interface ResponseCallback {
    fun onStart()
    fun onFinish()

    @Throws(JSONException::class)
    fun onResultParsed(result: EmployeeExitRequestModel)
    fun onError(error: String?, message: String?)
    fun onEmpty()
    fun onMessage(message: String?)
}
