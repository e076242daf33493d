package app.transactions

import app.upload.UploadView
import io.hrms.ixnodor.AppConfig
import model3.EntitiesModel
import model3.IntentModel
import model3.IntentRankingModel
import network.AiApiService
import network.AiClient
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

/**
 * Presenter of the HR-AI chat (ChatActivity). loadIntentEntities asks the AI service what the
 * message means; loadTransactionLogs loads the punch transactions of a shift date and hands them
 * to the view as text (through showError, which the chat uses to show logs).
 */
class TransactionPresenter(private val view: UploadView) {

    fun loadIntentEntities(requestParams: JsonObject) {
        // Clears the previous reply before asking.
        view.hideProgress()
        AiClient.createService(AiApiService::class.java).parse(requestParams).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val json = JSONObject(response.body()!!.string())
                        val entities = ArrayList<EntitiesModel>()
                        val entityArray = json.optJSONArray("entities")
                        for (i in 0 until (entityArray?.length() ?: 0)) {
                            val e = entityArray!!.getJSONObject(i)
                            entities.add(EntitiesModel(e.optString("extractor"), e.optString("confidence"), e.optString("end"),
                                e.optString("value"), e.optString("entity"), e.optString("start")))
                        }
                        val intent = json.optJSONObject("intent")?.let { IntentModel(it.optString("confidence"), it.optString("name")) }
                        // The first entry of the ranking is the best-ranked intent.
                        val ranking = json.optJSONArray("intent_ranking")?.optJSONObject(0)
                            ?.let { IntentRankingModel(it.optString("confidence"), it.optString("name")) }
                        view.showFileList(entities, intent, ranking)
                    } else {
                        view.showMessage(response.errorBody()!!.string())
                    }
                } catch (e: Exception) {
                    view.showMessage(e.message.toString())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showMessage("No internet connection")
            }
        })
    }

    fun loadTransactionLogs(requestParams: JsonObject) {
        ApiClient.createService(HrmsApiService::class.java)
            .fetchAllDorraNixByEmpId(AppConfig.contentTypeJson, FormState.source, requestParams)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.isSuccessful) {
                            val result = JSONObject(response.body()!!.string()).getJSONArray("result")
                            // One line per punch: its time and where it was made.
                            val logs = StringBuilder()
                            for (i in 0 until result.length()) {
                                val punch = result.getJSONObject(i)
                                logs.append(punch.getString("transactiondatetime")).append("  ")
                                    .append(punch.getString("transactionlocation")).append('\n')
                            }
                            view.showError(if (logs.isEmpty()) "No logs" else logs.toString().trim())
                        } else {
                            val error = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                            view.showMessage(error["message"].toString())
                        }
                    } catch (e: Exception) {
                        view.showMessage(e.message.toString())
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.showMessage("No internet connection")
                }
            })
    }
}
