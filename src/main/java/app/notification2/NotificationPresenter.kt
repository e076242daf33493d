/*
 * Fetches one page of notifications for an employee and turns it into a flat list of date header
 * rows and notification rows for a ResultsListener. loadNotifications builds the request from the
 * given offset, limit and employee id and enqueues it, so results arrive later through the
 * callback. A successful response is parsed from raw JSON: each record becomes a row with a day
 * label and an icon chosen by its entity id, and a header row is inserted whenever the day
 * changes. Network, HTTP error and parsing failures all end with onMessage followed by
 * onLoadStarted on the view.
 */
package app.notification2

import android.util.Log
import app.callbacks3.ResultsListener
import app.notification.NotificationCenterModel
import app.notification.NotificationMessage
import app.text.AppUtils
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState
import io.hrms.ixnodor.R

class NotificationPresenter(val view: ResultsListener) {

    /**
     * offset and limit go into the request as strings unchanged; the method returns at once and
     * reports only through view.
     */
    fun loadNotifications(offset: String, limit: String, employeeid: String) {
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call = apiService.getNotificationList(
            AppConfig.contentTypeJson,
            FormState.source,
            offset,
            limit,
            employeeid
        )

        call.enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, e: Throwable) {
                view.onMessage("No internet connection", "-1")
                view.onLoadStarted()
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    if (response.isSuccessful) {
                        // body() is forced non-null; a null body raises an exception that the
                        // catch below reports as a message.
                        val jsonResponse = response.body()!!.string()
                        val jsonObject = JSONObject(jsonResponse)
                        Log.d("notificationList", jsonObject.toString())
                        // Handle successful response
                        val resultArray = jsonObject.getJSONArray("result")
                        // Formatted date of the previous record; a header is added only when the
                        // current date differs, so records of one day that are not adjacent each
                        // get their own header.
                        var datenotification = ""
                        val list = ArrayList<NotificationCenterModel>()
                        if (resultArray.length() > 0) {
                            for (i in 0..resultArray.length() - 1) {
                                val jobj = resultArray.getJSONObject(i)
                                // Only the text before the first space of notifiedon is formatted,
                                // so the time part does not affect grouping.
                                val dateRow = AppUtils.formatDateWithPattern(
                                    jobj.getString("notifiedon").split(" ")[0])
                                // A JSON null message yields an empty body; otherwise the body
                                // string is read from the nested message object.
                                var message = if (jobj.isNull("message")) {
                                    NotificationMessage("")
                                } else {
                                        NotificationMessage(jobj.getJSONObject("message").getString("body"))
                                    }
                                // Row label: Today when the formatted date equals today's,
                                // Yesterday when it equals today minus one day, otherwise the
                                // formatted date itself.
                                val predti =
                                    if (dateRow == AppUtils.formatDateForDisplay(AppUtils.getCurrentDate())) {
                                        "Today"
                                    } else if (dateRow == AppUtils.formatDateForDisplay(
                                            AppUtils.addDays(
                                                AppUtils.getCurrentDate(),
                                                -1
                                            )
                                        )
                                    ) {
                                        "Yesterday"
                                    } else {
                                        dateRow
                                    }

                                // Date header row before the first notification of each day
                                if (datenotification != dateRow) {
                                    // The header row has empty ids, icon -1 and an empty request
                                    // code, but carries the message of the day's first record
                                    // along with dateRow and its label.
                                    list.add(
                                        NotificationCenterModel(
                                            "", "",
                                            "", "", message, dateRow,
                                            "", false, true, predti, -1,""
                                        )
                                    )
                                }
                                datenotification =
                                    AppUtils.formatDateWithPattern(
                                        jobj.getString("notifiedon").split(" ")[0])

                                // Icon drawable by entity type
                                val entityid = jobj.getInt("entityid")
                                // Entity ids 1 to 6 map to their own icons; any other id, for
                                // example 7, falls back to ic_notification_info.
                                val drawble: Int = when (entityid) {
                                    1 -> {
                                        R.drawable.ic_notification_request_center
                                    }
                                    2 -> {
                                        R.drawable.ic_person_24dp
                                    }
                                    3 -> {
                                        R.drawable.ic_policies
                                    }
                                    4 -> {
                                        R.drawable.ic_daily_activities
                                    }
                                    5 -> {
                                        R.drawable.ic_configuration_changes
                                    }
                                    6 -> {
                                        R.drawable.ic_admin_updates
                                    }
                                    else -> {
                                        R.drawable.ic_notification_info
                                    }
                                }
                                // getString throws when a key is absent, which aborts the whole
                                // page through the catch below, so no partial list is delivered.
                                list.add(
                                    NotificationCenterModel(
                                        jobj.getString("fullcount"),
                                        jobj.getString("notificationid"),
                                        jobj.getString("entityid"),
                                        jobj.getString("subentityid"),
                                        message,
                                        jobj.getString("notifiedon"),
                                        jobj.getString("addeddate"), false, false, predti, drawble,
                                        if (jobj.isNull("requestcode")) {
                                            // A JSON null requestcode becomes a Kotlin null
                                            // instead of a string.
                                            null
                                        } else
                                        {
                                            jobj.getString("requestcode")
                                        }
                                    )
                                )
                            }
                            // The list goes to the view once, after every record is parsed.
                            view.onItemsLoaded(list)
                        } else {
                            // An empty result array calls onFinish instead of onItemsLoaded.
                            view.onFinish()
                        }
                    } else {
                        // Handle error
                        val errorResponse = response.errorBody()!!.string()
                        // The error body is expected as an object whose error member holds message
                        // and number; any other shape throws and reaches the catch.
                        val jsonObject = JSONObject(errorResponse)
                        val property = jsonObject.getJSONObject("error")
                        val errText = property.get("message").toString()
                        val errCode = property.getString("number")
                        view.onMessage(errText, errCode)
                        view.onLoadStarted()
                    }
                } catch (ex: Exception) {
                    // ex.message.toString() yields the text null when the exception carries no
                    // message.
                    view.onMessage(ex.message.toString(), "-1")
                    view.onLoadStarted()
                }
            }
        })
    }
}
