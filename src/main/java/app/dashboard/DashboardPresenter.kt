/*
 * Fetches a commodity list and a dashboard summary from HrmsApiService through Retrofit, parses
 * the response bodies with org.json, and reports results and state changes to a RecipientListener.
 * loadCommodities keeps only the active entries and hands them to onRecipientsLoaded. loadSummary
 * enqueues DashboardCallback, which uses that commodity list to choose which dashboard sections
 * are parsed and which get placeholder models. parseSection and parseSectionFiltered turn a named
 * section's "Data" array into DataItem lists and also return the section object, so callers can
 * read its displayname, count and displayvalue. Network failures, non-2xx responses and parse
 * exceptions each end in onError followed by onComplete.
 */
package app.dashboard

import android.util.Log
import app.assets.model.Assets
import app.assets.model.Attendance
import app.assets.model.AutoRequest
import app.assets.model.CommodityModel
import app.assets.model.DataItem
import app.assets.model.Employees
import app.assets.model.Expense
import app.assets.model.Leaves
import app.assets.model.Payroll
import app.assets.model.RequestCenterModel
import app.assets.model.Result
import io.hrms.ixnodor.AppConfig
import listener2.RecipientListener
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

@Suppress("IMPLICIT_CAST_TO_ANY")
class DashboardPresenter(val view: RecipientListener) {

    /**
     * Requests one page of commodities of the given type; typeId, offset and limit are forwarded
     * unchanged to getCommodityByTypeId, and the result arrives asynchronously.
     */
    fun loadCommodities(typeId: Int, offset: Int, limit: Int) {
        // These view calls run synchronously before the request is enqueued, so whatever state
        // they set is in place before either callback can fire.
        view.onCancel()
        view.onRefresh()
        view.onRetry()
        val call = ApiClient.createService(HrmsApiService::class.java).getCommodityByTypeId(

            AppConfig.contentTypeJson, FormState.source, typeId, offset, limit
        )
        // enqueue returns at once; on Android, Retrofit runs these callbacks on the main thread by
        // default, so view calls made from them are on the UI thread.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.onSuccess()
                view.onLoadStarted()
                // "-1" marks an error produced on the device, as opposed to the server's own error
                // "number" used below.
                view.onError("No internet connection", "-1")
                view.onComplete()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // string() consumes the body, so it can be read only once; a null body
                        // throws here and is reported by the catch below.
                        val resultJSON = response.body()!!.string()
                        val resultJSONObject = JSONObject(resultJSON)
                        Log.d("success", resultJSONObject.toString())
                        val key = "result"
                        // "result" must be an array here; if it is missing or has another type,
                        // JSONException goes to the catch and becomes onError.
                        val resultJsonArray = resultJSONObject.getJSONArray(key)
                        // An empty array is not an error: the view gets the completion calls and
                        // never receives onRecipientsLoaded.
                        if (resultJsonArray.length() > 0) {
                            val list = ArrayList<CommodityModel>()
                            for (i in 0 until resultJsonArray.length()) {
                                val jsonObject = resultJsonArray.getJSONObject(i)
                                // Only entries with active equal to 1 are kept. For example,
                                // entries with active 1, 0, 1 give a list of two. If every entry
                                // is inactive, an empty list is still passed on.
                                if (jsonObject.getInt("active") == 1) {
                                    val commodityId = jsonObject.getInt("commodityid")
                                    val commodityName = jsonObject.getString("commodityname")
                                    val description = jsonObject.getString("description")
                                    val actualPrice = jsonObject.getDouble("actualprice")
                                    val discountedPrice = jsonObject.getDouble("discountedprice")
                                    val active = jsonObject.getInt("active")

                                    list.add(
                                        CommodityModel(
                                            commodityId,
                                            commodityName,
                                            description,
                                            actualPrice,
                                            discountedPrice,
                                            active
                                        )
                                    )
                                }
                            }
                            // Unlike the other branches, this path calls only onRecipientsLoaded
                            // and none of the completion callbacks.
                            view.onRecipientsLoaded(list)

                        } else {
                            view.onSuccess()
                            view.onLoadStarted()
                            view.onComplete()

                        }

                    } else {
                        // Expects an error body shaped like
                        // {"error":{"message":...,"number":...}}; any other shape, or a null error
                        // body, throws and is handled by the catch.
                        val errorString = response.errorBody()!!.string()
                        val jsonObject = JSONObject(errorString)
                        val errorJsonObject = jsonObject.getJSONObject("error")
                        view.onSuccess()
                        view.onLoadStarted()
                        view.onError(errorJsonObject.get("message").toString(), errorJsonObject.getString("number"))
                        view.onComplete()

                    }

                } catch (e: Exception) {
                    view.onSuccess()
                    view.onLoadStarted()
                    // e.message can be null, in which case the view receives the text "null".
                    view.onError(e.message.toString(), "-1")
                    view.onComplete()
                }

            }
        })
    }


    /**
     * Sends request_paramter as the request body. listCommodity is handed to the callback, where
     * it decides which sections of the response are parsed.
     */
    fun loadSummary(statusid: String, request_paramter: JsonObject, listCommodity: ArrayList<CommodityModel>) {
        val call = ApiClient.createService(HrmsApiService::class.java).getRequestDashboard(
            AppConfig.contentTypeJson, FormState.source, request_paramter
        )
        call.enqueue(DashboardCallback(listCommodity, this))
    }


     /**
      * A nested class rather than an inner class, so it keeps an explicit presenter reference to
      * reach the view and the parse helpers.
      */
     class  DashboardCallback(private var listCommodity: ArrayList<CommodityModel>,val presenter:DashboardPresenter):Callback<ResponseBody>
     {
         override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
             presenter.view.onSuccess()
             presenter.view.onLoadStarted()
             presenter.view.onError("No internet connection", "-1")
             presenter.view.onComplete()
             Log.d("onFailurer", "onFailure4")

         }

         override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
             try {

                 if (response.isSuccessful) {
                     val resultJSON = response.body()!!.string()
                     val resultJSONObject = JSONObject(resultJSON)
                     Log.d("success", resultJSONObject.toString())
                     val key = "result"
                     // Unlike loadCommodities, "result" here is an object keyed by section name,
                     // such as "Attendance" or "Expense".
                     val resultJsonobject = resultJSONObject.getJSONObject(key)
                     // Each flag records that a section has been parsed, so later loop items don't
                     // overwrite it with a placeholder. Leaves shares attendanceData, and Payroll
                     // shares expenseDataData.
                     lateinit var attendance: Attendance
                     var attendanceData = false

                     lateinit var leave: Leaves

                     lateinit var employees: Employees
                     var employeesData = false

                     lateinit var expense: Expense
                     var expenseDataData = false

                     lateinit var payroll: Payroll

                     lateinit var assetsModel: Assets
                     var assetsModelData = false

                     // Any non-empty list assigns all seven lateinit models on its first pass.
                     // With an empty list the loop never runs, and the reads at the Result
                     // constructor throw, which the catch reports through onError.
                     for (item in listCommodity) {
                         // Placeholders use an empty name, a count of -1, no items and a
                         // displayvalue of -1; they are reassigned on every pass until the
                         // matching flag is set.
                         if (expenseDataData == false) {
                             expense = Expense("", -1, arrayListOf(), -1)
                             payroll = Payroll("", -1, arrayListOf(), -1)
                         }
                         if (employeesData == false) {
                             employees = Employees("", -1, arrayListOf(), -1)
                         }
                         if (assetsModelData == false) {
                             assetsModel = Assets("", -1, arrayListOf(), -1)
                         }
                         // Commodity id 1 turns on Attendance and Leaves, id 2 turns on Expense
                         // and Payroll, and id 13 turns on Employees and Asset. For example, with
                         // items [1, 13], the first pass parses Attendance and Leaves, and the
                         // second parses Employees and Asset, while Expense and Payroll stay
                         // placeholders.
                         if (item.commodityId == 1) {
                             val atd = presenter.parseSection("Attendance", resultJsonobject)
                             // The "as Int" casts need integral JSON numbers; a string or null
                             // value throws ClassCastException, which the outer catch reports.
                             attendance =
                                 Attendance(
                                     atd.second.get("displayname") as String,
                                     atd.second.get("count") as Int, atd.first, atd.second.get("displayvalue") as Int
                                 )

                             val lev = presenter.parseSection("Leaves", resultJsonobject)
                             leave =
                                 Leaves(
                                     lev.second.get("displayname") as String, lev.second.get("count") as Int, lev.first, lev.second.get("displayvalue") as Int
                                 )
                             attendanceData = true
                         } else {
                             // Reached for any id other than 1, so the attendance and leave
                             // placeholders exist even when no id-1 item appears.
                             if (attendanceData == false) {
                                 attendance = Attendance("", -1, arrayListOf(), -1)
                                 leave = Leaves("", -1, arrayListOf(), -1)
                             }

                             if (item.commodityId == 2) {
                                 val exp = presenter.parseSection("Expense", resultJsonobject)
                                 expense =
                                     Expense(
                                         exp.second.get("displayname") as String,
                                         exp.second.get("count") as Int, exp.first, exp.second.get("displayvalue") as Int
                                     )

                                 val payroll1 = presenter.parseSection("Payroll", resultJsonobject)
                                 payroll =
                                     Payroll(
                                         payroll1.second.get("displayname") as String,
                                         payroll1.second.get("count") as Int, payroll1.first, payroll1.second.get("displayvalue") as Int
                                     )
                                 expenseDataData = true
                             } else {
                                 if (expenseDataData == false) {
                                     expense = Expense("", -1, arrayListOf(), -1)

                                     payroll = Payroll("", -1, arrayListOf(), -1)
                                 }

                                 if (item.commodityId == 13) {
                                     val employeesT = presenter.parseSection("Employees", resultJsonobject)
                                     employees =
                                         Employees(
                                             employeesT.second.get("displayname") as String,
                                             employeesT.second.get("count") as Int, employeesT.first, employeesT.second.get("displayvalue") as Int
                                         )
                                     employeesData = true
                                 } else {
                                     if (employeesData == false) {
                                         employees = Employees("", -1, arrayListOf(), -1)

                                     }
                                 }

                                 // Uses the same id 13 test as the Employees block, so both
                                 // sections are filled from one item.
                                 if (item.commodityId == 13) {
                                     val assetOne = presenter.parseSection("Asset", resultJsonobject)
                                     assetsModel =
                                         Assets(
                                             assetOne.second.get("displayname") as String,
                                             assetOne.second.get("count") as Int, assetOne.first, assetOne.second.get("displayvalue") as Int
                                         )
                                     assetsModelData = true
                                 } else {
                                     if (assetsModelData == false) {
                                         assetsModel = Assets("", -1, arrayListOf(), -1)

                                     }
                                 }
                             }
                         }


                     }

                     // Auto Request items with displayvalue 1 or 2 are kept only when Attendance
                     // was parsed, and all other items only when Employees was parsed.
                     val otherRequestData = presenter.parseSectionFiltered(
                         "Auto Request", resultJsonobject, attendanceData,
                         employeesData
                     )
                     val autoRequest = AutoRequest(
                         otherRequestData.second.get("displayname") as String,
                         otherRequestData.second.get("count") as Int, otherRequestData.first,
                         otherRequestData.second.get("displayvalue") as Int
                     )


                     val result = Result(attendance, leave, employees, autoRequest, expense, payroll, assetsModel)
                     // This is the literal text "null", not a Kotlin null.
                     val underResult = "null"
                     val requestCenterModel = RequestCenterModel(result, underResult)

                     // The success path ends with onDismiss, while the error paths end with
                     // onComplete.
                     presenter.view.onDetailsLoaded(requestCenterModel)

                     presenter.view.onSuccess()
                     presenter.view.onLoadStarted()
                     presenter.view.onDismiss()
                 } else {
                     // The error handling mirrors loadCommodities, and a malformed error body
                     // falls through to the catch.
                     val errorString = response.errorBody()!!.string()
                     val jsonObject = JSONObject(errorString)
                     val errorJsonObject = jsonObject.getJSONObject("error")
                     presenter.view.onSuccess()
                     presenter.view.onLoadStarted()
                     presenter.view.onError(errorJsonObject.get("message").toString(), errorJsonObject.getString("number"))
                     presenter.view.onComplete()

                 }
             } catch (e: Exception) {
                 presenter.view.onSuccess()
                 presenter.view.onLoadStarted()
                 presenter.view.onError(e.message.toString(), "-1")
                 presenter.view.onComplete()
                 Log.d("onFailure", "onFailure3")
             }

         }

     }

    /**
     * Reads section sectionName from the summary object and converts each element of its "Data"
     * array into a DataItem. The pair is the item list plus the section object itself, from which
     * callers take the section's own displayname, count and displayvalue.
     */
    fun parseSection(
        sectionName: String,
        resultJsonObj: JSONObject
    ): Pair<ArrayList<DataItem>, JSONObject> {
        // Throws JSONException if the section or its "Data" array is missing; this method does not
        // catch it, so it reaches the callback's catch.
        val jsonObject = resultJsonObj.getJSONObject(sectionName)
        val dataJsonArray = jsonObject.getJSONArray("Data")
        val itemList = arrayListOf<DataItem>()

        if (dataJsonArray.length() > 0) {
            val size = dataJsonArray.length() - 1
            if (size >= 0) {
                for (i in 0..size) {
                    val jsonObject = dataJsonArray.getJSONObject(i)
                    // getString returns the text form of a number, and "null" for JSON null. So
                    // "count": "12" gives 12, and "count": null gives 0. Non-numeric text throws
                    // NumberFormatException.
                    val count = if (jsonObject.getString("count") == "null") 0 else jsonObject.getString("count").toInt()
                    itemList.add(
                        DataItem(
                            jsonObject.get("displayname") as String,
                            count, jsonObject.get("displayvalue") as Int
                        )
                    )
                }
            }
        }
        // The loop's jsonObject shadows the outer one only inside the loop, so this returns the
        // section object, not the last Data element.
        return Pair(itemList, jsonObject)
    }

    /**
     * Works like parseSection, except that each item is kept or dropped by its displayvalue and
     * the two flags. The returned section object is still unfiltered.
     */
    fun parseSectionFiltered(
        sectionName: String,
        jsonObj: JSONObject,
        includeStatus: Boolean,
        includeOther: Boolean
    ): Pair<ArrayList<DataItem>, JSONObject> {
        val jsonObject = jsonObj.getJSONObject(sectionName)
        val dataJsonArray = jsonObject.getJSONArray("Data")
        val itemList = arrayListOf<DataItem>()

        if (dataJsonArray.length() > 0) {
            val lastIndex = dataJsonArray.length() - 1

            if (lastIndex >= 0) {
                for (i in 0..lastIndex) {
                    val jsonObject = dataJsonArray.getJSONObject(i)
                    val count =
                        if (jsonObject.getString("count") == "null") 0 else jsonObject.getString("count")
                            .toInt()
                    // Example: Data items with displayvalue 1, 2 and 5, called with includeStatus
                    // true and includeOther false, give a list of the first two. With the flags
                    // swapped, only the item with displayvalue 5 is kept.
                    if (jsonObject.getInt("displayvalue") == 1 || jsonObject.getInt("displayvalue") == 2) {
                        if (includeStatus) {
                            itemList.add(
                                DataItem(
                                    jsonObject.get("displayname") as String,
                                    count,
                                    jsonObject.get("displayvalue") as Int
                                )
                            )
                        }
                    } else if (includeOther) {
                        itemList.add(
                            DataItem(
                                jsonObject.get("displayname") as String,
                                count,
                                jsonObject.get("displayvalue") as Int
                            )
                        )

                    }

                }
            }
        }
        // When both flags are false the list is empty, but the section object is still returned
        // for the summary fields.
        return Pair(itemList, jsonObject)
    }

}
