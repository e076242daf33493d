package network

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The HR-AI language service that AiClient builds. parse answers with the message's "intent", its
 * "intent_ranking" and its "entities", the shapes of model3's IntentModel, IntentRankingModel and
 * EntitiesModel.
 */
interface AiApiService {
    @POST("parse")
    fun parse(@Body requestParams: JsonObject): Call<ResponseBody>
}
