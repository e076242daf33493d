/*
 * Drives the policy assignment screen in three steps: loading the option lists, checking the
 * user's choices, and submitting the assignment, with every outcome reported to a
 * RequestActionView. loadPolicies reads ten named arrays from the "result" object of the init call
 * and turns each entry into a SpinnerModel. It packs the ten lists into a ResultData in a fixed
 * order and delivers them through showStatus. validateSelection runs locally with no network call,
 * treating "-1" as "nothing chosen". submitPolicy sends the assembled request and checks the first
 * result entry's "isexecuted" flag. Both network calls show progress first and hide it on every
 * success, error and exception path.
 */
package app.employee.add

import android.util.Log
import app.hr.model.ResultData
import app.hr.model.ResultDataResponse
import app.clockin.view.RequestActionView
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState
import spinner.SpinnerModel

/**
 * MVP presenter for policy assignment flows.
 */
class PolicyPresenter(private val view: RequestActionView) {

    /**
     * Loads the policy options for the assignment screen.
     */
    fun loadPolicies() {
        // Progress is shown before the call is queued. Each callback path below hides it.
        view.showProgress()
        val service = ApiClient.createService(HrmsApiService::class.java)
        service.initPolicyAssignment(
            AppConfig.contentTypeJson,
            FormState.source
        ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideProgress()
                // The throwable's message is shown with code -1. If the message is null, the text
                // shown is "null".
                view.showActionMessage(t.message.toString(), -1)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // A null body makes !! throw. The catch below reports it with -1.
                        val jsonObject = JSONObject(response.body()!!.string())
                        Log.d("Policyinit_success", jsonObject.toString())
                        // Here "result" must be an object of named arrays. submitPolicy instead
                        // reads it as an array.
                        val resultObject = jsonObject.getJSONObject("result")

                        // Every getJSONArray below throws if its key is missing, and any entry
                        // missing "displayvalue" or "displayname" also throws. Either failure
                        // aborts the whole load, so none of the lists reach the view.
                        val shiftArray = resultObject.getJSONArray("Shift")
                        val shiftList = ArrayList<SpinnerModel>()
                        // An empty array leaves the list empty, and the empty list is still passed
                        // to ResultData.
                        if (shiftArray.length() > 0) {
                            for (i in 0 until shiftArray.length()) {
                                val shiftCatObj1 = shiftArray.getJSONObject(i)
                                // displayvalue is passed first and displayname second, with false
                                // as the third argument for every entry. The other nine loops
                                // build their lists the same way.
                                shiftList.add(
                                    SpinnerModel(
                                        shiftCatObj1.getString("displayvalue"),
                                        shiftCatObj1.getString("displayname"),
                                        false
                                    )
                                )
                            }
                        }

                        // The "DevicePolicy" array fills clockinList, which later sits in the
                        // device-policy slot of ResultData.
                        val clockinArray = resultObject.getJSONArray("DevicePolicy")
                        val clockinList = ArrayList<SpinnerModel>()
                        if (clockinArray.length() > 0) {
                            for (i in 0 until clockinArray.length()) {
                                val clockinCatobj1 = clockinArray.getJSONObject(i)
                                clockinList.add(
                                    SpinnerModel(
                                        clockinCatobj1.getString("displayvalue"),
                                        clockinCatobj1.getString("displayname"),
                                        false
                                    )
                                )
                            }
                        }

                        val attendanceArray = resultObject.getJSONArray("AttendancePolicy")
                        val attendanceList = ArrayList<SpinnerModel>()
                        if (attendanceArray.length() > 0) {
                            for (i in 0 until attendanceArray.length()) {
                                val attendanceCatobj1 = attendanceArray.getJSONObject(i)
                                attendanceList.add(
                                    SpinnerModel(
                                        attendanceCatobj1.getString("displayvalue"),
                                        attendanceCatobj1.getString("displayname"),
                                        false
                                    )
                                )
                            }
                        }

                        // org.json keys are case-sensitive, and this key starts with a lower-case
                        // "w", unlike the other nine.
                        val weeklyoffArray = resultObject.getJSONArray("weeklyOffPolicy")
                        val weeklyoffList = ArrayList<SpinnerModel>()
                        if (weeklyoffArray.length() > 0) {
                            for (i in 0 until weeklyoffArray.length()) {
                                val weeklyCatobj1 = weeklyoffArray.getJSONObject(i)
                                weeklyoffList.add(
                                    SpinnerModel(
                                        weeklyCatobj1.getString("displayvalue"),
                                        weeklyCatobj1.getString("displayname"),
                                        false
                                    )
                                )
                            }
                        }

                        val leavepolicyArray = resultObject.getJSONArray("LeavePolicy")
                        val leavepolicyList = ArrayList<SpinnerModel>()
                        if (leavepolicyArray.length() > 0) {
                            for (i in 0 until leavepolicyArray.length()) {
                                val leaveCatobj1 = leavepolicyArray.getJSONObject(i)
                                leavepolicyList.add(
                                    SpinnerModel(
                                        leaveCatobj1.getString("displayvalue"),
                                        leaveCatobj1.getString("displayname"),
                                        false
                                    )
                                )
                            }
                        }

                        val holidayplanArray = resultObject.getJSONArray("HolidayPlan")
                        val holidayplanList = ArrayList<SpinnerModel>()
                        if (holidayplanArray.length() > 0) {
                            for (i in 0 until holidayplanArray.length()) {
                                val holCatobj1 = holidayplanArray.getJSONObject(i)
                                holidayplanList.add(
                                    SpinnerModel(
                                        holCatobj1.getString("displayvalue"),
                                        holCatobj1.getString("displayname"),
                                        false
                                    )
                                )
                            }
                        }

                        val teamArray = resultObject.getJSONArray("Team")
                        val teamList = ArrayList<SpinnerModel>()
                        if (teamArray.length() > 0) {
                            for (i in 0 until teamArray.length()) {
                                val teamCatobj1 = teamArray.getJSONObject(i)
                                teamList.add(
                                    SpinnerModel(
                                        teamCatobj1.getString("displayvalue"),
                                        teamCatobj1.getString("displayname"),
                                        false
                                    )
                                )
                            }
                        }

                        val gradeArray = resultObject.getJSONArray("Grade")
                        val gradeList = ArrayList<SpinnerModel>()
                        if (gradeArray.length() > 0) {
                            for (i in 0 until gradeArray.length()) {
                                val gradeCatobj1 = gradeArray.getJSONObject(i)
                                gradeList.add(
                                    SpinnerModel(
                                        gradeCatobj1.getString("displayvalue"),
                                        gradeCatobj1.getString("displayname"),
                                        false
                                    )
                                )
                            }
                        }

                        // The approval-workflow list is built here but sits ninth in ResultData,
                        // while validateSelection takes it as its first parameter.
                        val approveworkflowpolicyArray = resultObject.getJSONArray("ApprovalWorkFlowPolicy")
                        val approveworkflowpolicyList = ArrayList<SpinnerModel>()
                        if (approveworkflowpolicyArray.length() > 0) {
                            for (i in 0 until approveworkflowpolicyArray.length()) {
                                val apowfCatobj1 = approveworkflowpolicyArray.getJSONObject(i)
                                approveworkflowpolicyList.add(
                                    SpinnerModel(
                                        apowfCatobj1.getString("displayvalue"),
                                        apowfCatobj1.getString("displayname"),
                                        false
                                    )
                                )
                            }
                        }

                        val extratimepolicyArray = resultObject.getJSONArray("ExtraTimePolicy")
                        val extratimepolicyList = ArrayList<SpinnerModel>()
                        if (extratimepolicyArray.length() > 0) {
                            for (i in 0 until extratimepolicyArray.length()) {
                                val extratimeCatobj1 = extratimepolicyArray.getJSONObject(i)
                                extratimepolicyList.add(
                                    SpinnerModel(
                                        extratimeCatobj1.getString("displayvalue"),
                                        extratimeCatobj1.getString("displayname"),
                                        false
                                    )
                                )
                            }
                        }

                        // The arguments are positional, so the order shift, device, attendance,
                        // weekly off, leave, holiday, team, grade, approval workflow, extra time
                        // must match the ResultData constructor.
                        val resultData = ResultData(
                            shiftList,
                            clockinList,
                            attendanceList,
                            weeklyoffList,
                            leavepolicyList,
                            holidayplanList,
                            teamList,
                            gradeList,
                            approveworkflowpolicyList,
                            extratimepolicyList
                        )
                        val detailResponse = ResultDataResponse(resultData, "null")
                        // Progress is hidden before the lists are delivered.
                        view.hideProgress()
                        view.showStatus(detailResponse)
                    } else {
                        // The error number is read with getInt, which throws if it is not numeric.
                        // That failure falls to the catch and is reported with -1.
                        val error = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                        view.hideProgress()
                        view.showActionMessage(error["message"].toString(), error.getInt("number"))
                    }
                } catch (e: Exception) {
                    view.hideProgress()
                    // Any parse failure hides progress and reports the exception message with -1.
                    view.showActionMessage(e.message.toString(), -1)
                }
            }
        })
    }

    /**
     * Submits the policy assignment request.
     */
    fun submitPolicy(requestparam: JsonObject) {
        // Progress is shown before the submission is queued. Every callback path hides it.
        view.showProgress()
        val service = ApiClient.createService(HrmsApiService::class.java)
        service.createPolicyAssignment(
            AppConfig.contentTypeJson,
            FormState.source,
            requestparam
        ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideProgress()
                view.showActionMessage(t.message.toString(), -1)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val jsonObject = JSONObject(response.body()!!.string())
                        Log.d("success", jsonObject.toString())
                        // Only the first entry of "result" is read. An empty array makes
                        // getJSONObject(0) throw, and the catch reports it.
                        val array = jsonObject.getJSONArray("result")
                        val obj1 = array.getJSONObject(0)
                        // org.json getBoolean accepts a JSON boolean or the strings "true" and
                        // "false". Any other value throws and is reported by the catch.
                        if (obj1.getBoolean("isexecuted")) {
                            // On this path the view is told the action is done before progress is
                            // hidden, the reverse of the other branches.
                            view.onActionDone()
                        } else {
                            view.showActionMessage("Not executed", -1)
                        }
                        view.hideProgress()
                    } else {
                        val error = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                        view.hideProgress()
                        // The server's message and numeric code are passed to the view. A body
                        // without an "error" object or a numeric "number" throws into the catch.
                        view.showActionMessage(error["message"].toString(), error.getInt("number"))
                    }
                } catch (e: Exception) {
                    view.hideProgress()
                    // Any exception in parsing ends here, with progress hidden and code -1.
                    view.showActionMessage(e.message.toString(), -1)
                }
            }
        })
    }

    /**
     * Validates selection rules for policy assignment.
     */
    fun validateSelection(
        approvalworkflowpolicyDisplayValue: String,
        shiftId: String,
        devicepolicyid: String,
        attendancepolicyid: String,
        weekoffpolicyid: String,
        leavepolicyDisplayValue: String,
        holidayplanDisplayValue: String,
        extratimepolicyDisplayValue: String,
        teamDisplayValue: String,
        gradeDisplayValue: String
    ): Boolean {
        // "-1" means nothing chosen. Shift, device, attendance and weekly-off must be chosen
        // together or not at all, and each block returns on its first missing partner. For
        // example, shift "3" with device "-1" gives "Please select clockin device".
        if (shiftId != "-1") {
            if (devicepolicyid == "-1") {
                view.showActionMessage("Please select clockin device", -1)
                return false
            } else if (attendancepolicyid == "-1") {
                view.showActionMessage("Please select attendance policy", -1)
                return false
            } else if (weekoffpolicyid == "-1") {
                view.showActionMessage("Please select weeklyoff policy", -1)
                return false
            }
        }

        // With device chosen, the partners are checked in the order shift, attendance, weekly-off.
        // For example, device "2" with shift "-1" gives "Please select shift", even though
        // attendance may also be missing.
        if (devicepolicyid != "-1") {
            if (shiftId == "-1") {
                view.showActionMessage("Please select shift", -1)
                return false
            } else if (attendancepolicyid == "-1") {
                view.showActionMessage("Please select attendance policy", -1)
                return false
            } else if (weekoffpolicyid == "-1") {
                view.showActionMessage("Please select weeklyoff policy", -1)
                return false
            }
        }

        // This block is reached with attendance set only if shift and device were both "-1". So
        // attendance alone, for example "2" with the other three at "-1", always gives "Please
        // select shift" here.
        if (attendancepolicyid != "-1") {
            if (shiftId == "-1") {
                view.showActionMessage("Please select shift", -1)
                return false
            } else if (devicepolicyid == "-1") {
                view.showActionMessage("Please select clockin device", -1)
                return false
            } else if (weekoffpolicyid == "-1") {
                view.showActionMessage("Please select weeklyoff policy", -1)
                return false
            }
        }

        // Weekly-off alone fails the same way, with "Please select shift" first. When all four
        // core ids are set, none of these four blocks rejects.
        if (weekoffpolicyid != "-1") {
            if (shiftId == "-1") {
                view.showActionMessage("Please select shift", -1)
                return false
            } else if (devicepolicyid == "-1") {
                view.showActionMessage("Please select clockin device", -1)
                return false
            } else if (attendancepolicyid == "-1") {
                view.showActionMessage("Please select attendance policy", -1)
                return false
            }
        }

        // This can only fire when all four core ids are "-1", because a partial core set already
        // returned above. The other six policies are optional individually, but at least one of
        // the ten must be chosen.
        if (approvalworkflowpolicyDisplayValue == "-1" &&
            devicepolicyid == "-1" &&
            shiftId == "-1" &&
            attendancepolicyid == "-1" &&
            weekoffpolicyid == "-1" &&
            leavepolicyDisplayValue == "-1" &&
            holidayplanDisplayValue == "-1" &&
            extratimepolicyDisplayValue == "-1" &&
            teamDisplayValue == "-1" &&
            gradeDisplayValue == "-1") {
            view.showActionMessage("Please select at least one policy", -1)
            return false
        }

        // A valid selection returns true without sending any message to the view.
        return true
    }

    /**
     * Returns the view reference.
     */
    fun getView(): RequestActionView = view
}
