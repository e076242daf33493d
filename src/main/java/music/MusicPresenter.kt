/*
 * Fetches and deletes music entries through the HRMS Retrofit service and reports to an
 * AttendanceView. Each call shows progress, sends an asynchronous request with the JSON content
 * type and FormState.source, then parses the raw body with org.json in the callback. A successful
 * response has its result array read. An unsuccessful one shows the error body's error.message.
 * Network failures and any parse exception show the exception's message, and progress is hidden on
 * every path.
 */
package music

import app.attendance.view.AttendanceView
import app.music.MusicEditModel
import io.hrms.ixnodor.AppConfig
import java.util.ArrayList
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState
import com.google.gson.JsonObject

/**
 * The presenter keeps only the view. Each call builds its own service and callback, so no request
 * state is shared between calls.
 */
class MusicPresenter (val view: AttendanceView) {

    fun loadMusicList() {
        view.showProgress()
        // An empty JSON object is sent as the request body.
        val requestBody = JsonObject()
        ApiClient.createService(HrmsApiService::class.java).getEmployeeAllMusic(AppConfig.contentTypeJson, FormState.source,requestBody).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideProgress()
                view.showError(t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {

                        val data = response.body()!!.string()
                        val jsonObject = JSONObject(data)
                        val responseData = jsonObject.getJSONArray("result")
                        val attendList = ArrayList<MusicEditModel>()
                        // An empty result array makes the range 0..-1, so the loop never runs and
                        // an empty list is shown. With three items, indices 0, 1 and 2 are read. A
                        // missing key makes getString throw, and the catch below reports it.
                        for (index in 0..responseData.length() - 1) {
                            val responseItem = responseData.getJSONObject(index)
                            val empMusicId = responseItem.getString("employeemusicid")
                            val musicName = responseItem.getString("music")
                            val musicGenreId = responseItem.getString("musicgenreid")
                            val musicGenreName = responseItem.getString("musicgenrename")
                            attendList.add(MusicEditModel(empMusicId, musicName, musicGenreId, musicGenreName))
                        }
                        // The list goes to the view before progress is hidden.
                        view.showAttendanceList(attendList)
                        view.hideProgress()
                    } else {
                        // This branch expects a body shaped like {"error":{"message":...}}. A
                        // non-JSON body or missing keys throws, and the catch shows that
                        // exception's message instead.
                        val errorBody = response.errorBody()!!.string()
                        val errorJson = JSONObject(errorBody)
                        val errorJsonArray = errorJson.getJSONObject("error")
                        view.hideProgress()
                        view.showError(errorJsonArray.get("message").toString())
                    }
                } catch (e: Exception) {
                    view.hideProgress()
                    view.showError(e.message.toString())
                }
            }
        })

    }

    /**
     * The position is not used in the request itself; it is handed back to the view on success.
     */
    fun deleteMusic(empmusicid: String, position: Int) {

        view.showProgress()
        ApiClient.createService(HrmsApiService::class.java).deleteEmployeeMusic(AppConfig.contentTypeJson, FormState.source, empmusicid).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideProgress()
                view.showError(t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {

                        val data = response.body()!!.string()
                        val jsonObject = JSONObject(data)
                        // Only the first element of result is read, and an empty array throws into
                        // the catch.
                        val responseData = jsonObject.getJSONArray("result").getJSONObject(0)

                        // The isexecuted flag decides the outcome. When it is false, the server's
                        // errormsg is shown and no status message is sent.
                        if (responseData.getBoolean("isexecuted")) {
                            // Passes back the same id and position the caller gave, together with
                            // the text Deleted.
                            view.showStatusMessage(empmusicid, position, "Deleted")
                        } else {
                            view.showError(responseData.get("errormsg").toString())
                        }
                        view.hideProgress()
                    } else {
                        val errorBody = response.errorBody()!!.string()
                        val errorJson = JSONObject(errorBody)
                        val errorJsonArray = errorJson.getJSONObject("error")
                        view.hideProgress()
                        view.showError(errorJsonArray.get("message").toString())
                    }
                } catch (e: Exception) {
                    view.hideProgress()
                    view.showError(e.message.toString())
                }
            }
        })
    }

}
