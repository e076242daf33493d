/*
 * Fetches one checklist's activities over Retrofit and turns the JSON reply into a flat list for
 * AllChecklistsView, grouped under day headers. updateEffectiveDate shows progress and enqueues
 * the request. ActivitiesCallback holds the effective-from date and the presenter, parses the
 * reply when it arrives, and reaches the view only through getView. Every path through the
 * callback (success, server error, exception or network failure) hides progress before it shows a
 * list or an error. Each activity row gets an icon from its type id and a status text plus emoji,
 * taken either from its completion date or from its due date counted from the effective-from date.
 */
package checklist

import android.util.Log
import app.checklist2.ActivitiesList
import app.checklist2.DataPath
import app.enums.DateComparison
import app.text.AppUtils
import checklist2.AllChecklistsView
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

/**
 * Holds the view it was built with. The callback reads it back through getView, so all output goes
 * to this one view.
 */
class ActivityPresenter(private val view: AllChecklistsView) {

    /**
     * Starts the load asynchronously and returns at once. refresh and activityid go straight to
     * getChecklistById, together with the JSON content type and FormState.source. effectivefrom is
     * kept only by the callback, for due-date text, and an empty value makes every unfinished
     * activity read No Due Date.
     */
    fun updateEffectiveDate(refresh:Boolean,activityid:Int,effectivefrom: String) {
        // Progress is shown before the request is enqueued, and every callback path hides it
        // again.
        getView().showProgress()
        ApiClient.createService(HrmsApiService::class.java)
            .getChecklistById(
                AppConfig.contentTypeJson,
                FormState.source, refresh, activityid)
            .enqueue(ActivitiesCallback(effectivefrom, this))
    }

    fun getView(): AllChecklistsView {
        return this.view
    }

    /**
     * Receives the raw response body and parses the JSON by hand. Any missing key or wrong type
     * throws and is handled by the catch at the end of onResponse.
     */
    class ActivitiesCallback(
        private val effectivfrom: String,
        private val presenter:ActivityPresenter): Callback<ResponseBody> {

        /**
         * A transport failure carries no server message, so a fixed text with number -1 is shown
         * and t is not inspected.
         */
        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            this.presenter.getView().hideProgress()
            presenter.getView().showError("No internet connection","-1")

        }

        override fun onResponse(
            call: Call<ResponseBody?>,
            response: Response<ResponseBody?>
        ) {
            try {
                if (response.isSuccessful) {
                    // body()!! throws if a successful response has no body, and that exception is
                    // reported by the catch below. string() consumes the body, so it is read only
                    // this once.
                    val jsonResult: String = response.body()!!.string()
                    val result = JSONObject(jsonResult)
                    Log.d("checklistactivities",result.toString())
                    // Only the first element of result is used. The expected shape is
                    // result[0].checklistactivity.checklistactivity, an array of activity objects,
                    // and any other shape throws JSONException.
                    val activitiesJsonArray = result.getJSONArray("result")
                        .getJSONObject(0)
                        .getJSONObject("checklistactivity")
                        .getJSONArray("checklistactivity")
                        // Holds header rows and activity rows in reading order. Headers are the
                        // rows built with isDayDisplay set to true.
                        val activitiesList = arrayListOf<ActivitiesList>()

                        val activitiesJSONArraySize =
                            activitiesJsonArray.length() //getting the activities size
                        // An empty array is reported as the error No Activities instead of being
                        // shown as an empty list.
                        if (activitiesJSONArraySize > 0) {
                            // Starting at -1 gives the first activity a header unless its duedays
                            // is -1. Headers come from changes between neighbours, so the server's
                            // order decides the grouping. For example, duedays 1,1,3,1 gives
                            // headers for 1, 3 and then 1 again.
                            var previousDueDays=-1
                            for (i in 0..activitiesJsonArray.length() - 1) {
                                //getting activity object from the array
                                val activityObject = activitiesJsonArray.getJSONObject(i)

                                //getting important activity info
                                val dataPath = arrayListOf<DataPath>()
                                val dueDays = activityObject.getInt("duedays")
                                // A header row carries only dueDays and isDayDisplay=true, with
                                // empty strings, false and icon -1 in its other fields.
                                if (previousDueDays!=dueDays) {
                                    //add header
                                    activitiesList.add(
                                            ActivitiesList(
                                                empchecklistId = "",
                                                empchecklistActivityId = "",
                                                parentEmpchecklistActivityId = "",
                                                parentEmpchecklistId = "",
                                                isDone = false,
                                                isDoneBy = "",
                                                doneOn = "",
                                                activityTypeId = "",
                                                checklistActivityId = "",
                                                title = "",
                                                message = "",
                                                dueDays = dueDays,
                                                fullName = "",
                                                dataPath = dataPath,
                                                icon = -1,
                                                emoji = "",
                                                status = "",
                                                isDayDisplay = true))
                                }
                                // datapath is optional. If it is absent or an empty array, the
                                // activity keeps an empty dataPath list.
                                if (activityObject.has("datapath")) {
                                    val dataPathJSONArray = activityObject.getJSONArray("datapath")
                                    if (dataPathJSONArray.length() > 0) {
                                        for (l in 0..dataPathJSONArray.length() - 1) {
                                            val CommentObject = dataPathJSONArray.getJSONObject(l)
                                            // A missing upload id becomes the string -1.
                                            val empchecklistuploaddataid =
                                                if (CommentObject.has("empchecklistuploaddataid")) {
                                                    CommentObject.getString("empchecklistuploaddataid")
                                                } else {
                                                    "-1"
                                                }
                                            // The file name falls back to the entry's datapath
                                            // when datafilename reads as the text null, and
                                            // becomes the string null when the key is absent. For
                                            // example, an entry with datafilename null and
                                            // datapath x yields x.
                                            val dataFileName = if (CommentObject.has("datafilename")) {
                                                if (CommentObject.getString("datafilename") == "null") {
                                                    CommentObject.getString("datapath")
                                                } else {
                                                    CommentObject.getString("datafilename")
                                                }
                                            } else {
                                                "null"
                                            }
                                            // datatypeid, datapath and isdatastored must be
                                            // present in every entry. A missing one throws and
                                            // aborts the whole list, not just this entry.
                                            val clItem = DataPath(
                                                empchecklistuploaddataid,
                                                CommentObject.getString("datatypeid"),
                                                CommentObject.getString("datapath"),
                                                CommentObject.getBoolean("isdatastored"),
                                                dataFileName
                                            )
                                            dataPath.add(clItem)
                                        }
                                    }
                                }
                                // The type id picks the icon. Ids 1 to 6 each map to a drawable,
                                // and any other id gives -1, the same value used for header rows.
                                var response = activityObject.getInt("activitytypeid")
                                val activityTypeDrawable = when (response) {
                                    1 -> {
                                        R.drawable.ic_paragraph
                                    }
                                    2 -> {
                                        R.drawable.ic_office
                                    }
                                    3 -> {
                                        R.drawable.ic_command
                                    }
                                    4 -> {
                                        R.drawable.ic_acknowledgment
                                    }
                                    5 -> {
                                        R.drawable.ic_multiple_images
                                    }
                                    6 -> {
                                        R.drawable.ic_work_in_progress
                                    }
                                    else -> {
                                        -1
                                    }
                                }
                                // Remembered so that the next activity gets a header only when its
                                // duedays differs from this one.
                                previousDueDays = activityObject.getInt("duedays")
                                var statusText = ""
                                var emoji = ""
                                // A finished activity shows its completion date, and type 6 also
                                // puts the completer's fullname in front.
                                if (activityObject.getBoolean("isdone")) {
                                    statusText = if (response == 6) {
                                        val fullName = activityObject.getString("fullname")
                                        val date = activityObject.getString("doneon")
                                        // Only the text before the first T of doneon is formatted,
                                        // so the time part of a timestamp is dropped.
                                        val formattedCompletionDate = AppUtils.formatDateForDisplay(date.split("T").get(0))
                                        "$fullName completed this on $formattedCompletionDate"
                                    } else {
                                        val date = activityObject.getString("doneon")
                                        val formattedCompletionDate = AppUtils.formatDateForDisplay(date.split("T").get(0))
                                        "Completed on $formattedCompletionDate"
                                    }
                                    emoji = "\ud83d\udc4d\ud83c\udffd"
                                } else {
                                    //remaining days logic here
                                    if(effectivfrom.isNotEmpty()) {
                                        // The due date is effective-from plus duedays, and it is
                                        // compared with today. When the result is
                                        // START_DATE_GREATER, diff is daysBetween(today, due). A
                                        // diff of 1 reads Due in a day, and a diff of 3 reads Due
                                        // in 3 days.
                                        val dueInDaysFromStartDate = AppUtils.addDays(effectivfrom, dueDays)
                                        Log.d("addeddate",""+dueInDaysFromStartDate)
                                        val result = AppUtils.compareDates(dueInDaysFromStartDate, AppUtils.getCurrentDate())
                                        // Any comparison result not listed here leaves statusText
                                        // and emoji empty.
                                        when (result) {
                                            // Equal dates and a one-day difference produce the
                                            // same text and emoji.
                                            DateComparison.DATE_EQUAL -> {
                                                statusText = "Due in a day"
                                                emoji = "\ud83d\udca3"
                                            }
                                            DateComparison.START_DATE_GREATER -> {
                                                val diff = AppUtils.daysBetween(AppUtils.getCurrentDate(), dueInDaysFromStartDate)
                                                Log.d("datedifferene",""+diff)
                                                if (diff.toInt() == 1) {
                                                    statusText = "Due in a day"
                                                    emoji = "\ud83d\udca3"
                                                } else {
                                                    statusText = "Due in $diff days"
                                                    emoji = "\u23f3"
                                                }
                                            }
                                            DateComparison.END_DATE_GREATER -> {
                                                statusText = "Overdue"
                                                emoji = "\ud83d\udca5"
                                            }
                                            else -> {}
                                        }
                                    }else{
                                        // Without an effective-from date no due date can be worked
                                        // out, so a fixed text is used.
                                        statusText = "No Due Date"
                                        emoji = "\u26c4"
                                    }
                                }
                                //adding activity item to collection
                                activitiesList.add(ActivitiesList(
                                        activityObject.getString("empchecklistid"),
                                        activityObject.getString("empchecklistactivityid"),
                                        activityObject.getString("parentempchecklistactivityid"),
                                        activityObject.getString("parentempchecklistid"),
                                        activityObject.getBoolean("isdone"),
                                        activityObject.getString("isdoneby"),
                                        activityObject.getString("doneon"),
                                        activityObject.getString("activitytypeid"),
                                        activityObject.getString("checklistactivityid"),
                                        activityObject.getString("title"),
                                        activityObject.getString("message"),
                                        dueDays,
                                        activityObject.getString("fullname"),
                                        dataPath,
                                        activityTypeDrawable,
                                        emoji,
                                        statusText,
                                    false)
                            )}
                            // The list is handed over once, after every activity has been parsed
                            // and progress has been hidden.
                            this.presenter.getView().hideProgress()
                            //send data to view
                            this.presenter.getView().showAllChecklists(activitiesList)
                        } else {
                            this.presenter.getView().hideProgress()
                            presenter.getView().showError("No Activities","-1")
                        }
                } else {
                    // Error replies are read as an error object holding message and number. A
                    // missing error body or key throws, and the catch then shows the exception
                    // text instead.
                    val error = JSONObject(response.errorBody()!!.string())
                        .getJSONObject("error")
                    this.presenter.getView().hideProgress()
                    presenter.getView().showError(error.get("message").toString(), error.getString("number"))
                }
            } catch (e: Exception) {
                // Any parse or null failure above ends here. The view gets the exception message
                // with number -1 and no partial list.
                this.presenter.getView().hideProgress()
                presenter.getView().showError(e.message.toString(),"-1")
                }
        }

    }
}
