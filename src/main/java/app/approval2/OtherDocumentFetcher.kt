/*
 * Fetches an employee's uploaded files, maps each JSON entry to an OtherDocumentModel and delivers
 * the list to an OtherDocumentListener. setListener must be called first, because the enqueued
 * request reports only through that listener. Parsing is all-or-nothing: a missing key or wrong
 * type in any entry throws, and onError gets the exception text with code "-1" instead of a
 * partial list. Network failures report code "2", and server error bodies pass along their own
 * number.
 */
package app.approval2

import android.util.Log
import app.document.OtherDocumentModel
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

class OtherDocumentFetcher {

    /**
     * If this was never set, the first callback throws instead of reporting.
     */
    private lateinit var onResultOfGetOtherDocumentData: OtherDocumentListener

    /**
     * isViewOnly is copied into every model built from the reply; it is not read from the server.
     */
    fun fetchOtherDocumentData(request_param: JsonObject, isViewOnly: String) {

        val service = ApiClient.createService(HrmsApiService::class.java)
        val call = service.getEmployeeFile(AppConfig.contentTypeJson, FormState.source, request_param)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                onResultOfGetOtherDocumentData.onError("No internet connection", "2")
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

                try {
                    if (response!!.isSuccessful) {
                        val res = JSONObject(response.body()!!.string())
                        Log.d("res-document", res.toString())

                        val arrResult = res.getJSONArray("result")
                        // An empty "result" array delivers an empty list through onLoaded.
                        if (arrResult.length() > 0) {
                            val documentModels = ArrayList<OtherDocumentModel>()

                            val arrResultSize = arrResult.length()-1
                            if(arrResultSize>=0) {
                                // One model is added per result entry, in server order, so list
                                // index i matches result index i.
                                for (i in 0..arrResultSize) {
                                    val singleObjects = arrResult.getJSONObject(i)

                                    val employeefileid = singleObjects.getInt("employeefileid")
                                    val employeeid = singleObjects.getInt("employeeid")
                                    val fullname = singleObjects.getString("fullname")
                                    val filename = singleObjects.getString("filename")
                                    val originalfilename =
                                        singleObjects.getString("originalfilename")
                                    val fileextension =
                                        singleObjects.getString("fileextension")
                                    // A non-numeric filesize throws here and fails the whole list.
                                    val filesize = singleObjects.getInt("filesize")
                                    val filepath = singleObjects.getString("filepath")
                                    val filetagname = singleObjects.getString("filetagname")
                                    // filetagtypeid is an Int here, but documentid below is kept
                                    // as text via getString.
                                    val filetagtypeid = singleObjects.getInt("filetagtypeid")
                                    val documentid = singleObjects.getString("documentid")

                                    documentModels.add(
                                        OtherDocumentModel(
                                            isViewOnly = isViewOnly,
                                            employeeFileId = employeefileid,
                                            employeeId = employeeid,
                                            fullName = fullname,
                                            fileName = filename,
                                            originalFileName = originalfilename,
                                            fileExtension = fileextension,
                                            fileSize = filesize,
                                            filePath = filepath,
                                            fileTagName = filetagname,
                                            fileTagTypeId = filetagtypeid,
                                            documentId = documentid
                                        )
                                    )
                                }
                            }

                            onResultOfGetOtherDocumentData.onLoaded(documentModels)
                        } else {
                            onResultOfGetOtherDocumentData.onLoaded(ArrayList<OtherDocumentModel>())
                        }

                    }
                    else{
                        // The error body must parse as JSON holding error.message and
                        // error.number; any other shape reaches the exception branch and is
                        // reported with "-1".
                        val obj = JSONObject(response.errorBody()!!.string())
                        val error = obj.getJSONObject("error")
                        val message = error.get("message").toString()
                        val number = error.getString("number")

                        onResultOfGetOtherDocumentData.onError(message, number)
                    }
                }
                catch (e:Exception){
                    // A null exception message is passed on as the text "null".
                    onResultOfGetOtherDocumentData.onError(e.message.toString(), "-1")
                }
            }
        })

    }

    /**
     * The field is read only when the reply arrives, so whichever listener is set at that moment
     * receives the result.
     */
    fun setListener(onResultOfGetOtherDocumentData: OtherDocumentListener) {
        this.onResultOfGetOtherDocumentData = onResultOfGetOtherDocumentData
    }
}
