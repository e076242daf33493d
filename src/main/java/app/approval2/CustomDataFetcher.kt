/*
 * Downloads an employee's custom data sections and turns the JSON into IdentityModel objects, each
 * carrying its attachments and its fields with their options, then hands the list to a
 * CustomDataListener. setListener must be called before the enqueued request completes, because
 * every outcome is delivered through that listener. The request body is passed through unchanged,
 * together with FormState.source. Parsing is all-or-nothing: a missing key or a wrong type
 * anywhere in the tree throws, so no partial list is sent and onError receives the exception text
 * with code "-1".
 */
package app.approval2

import android.util.Log
import io.hrms.ixnodor.AppConfig
import model5.AttachmentItem
import model5.FieldItem
import model5.IdentityModel
import model5.OptionItem
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

class CustomDataFetcher {

    /**
     * Receives the outcome of each fetchCustomData call. If it was never set, the first attempt to
     * reach it throws instead of reporting.
     */
    private lateinit var onResultOfGetCustomData: CustomDataListener

    /**
     * isViewOnly is not read from the response; it is copied unchanged into every IdentityModel
     * built from this call.
     */
    fun fetchCustomData(request_param: JsonObject, isViewOnly: String) {

        val service = ApiClient.createService(HrmsApiService::class.java)
        val call = service.getEmployeeCustomData(AppConfig.contentTypeJson, FormState.source, request_param)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                // Network failures ignore the throwable and report a fixed message with code "2",
                // while parse errors use "-1".
                onResultOfGetCustomData.onError("No internet connection", "2")
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

                try {
                    if (response!!.isSuccessful) {
                        val res = JSONObject(response.body()!!.string())
                        Log.d("res-identity", res.toString())

                        // A reply without a "result" array throws and is reported through onError.
                        val arrResult = res.getJSONArray("result")
                        // An empty "result" array reports an empty list with addbutton false.
                        if (arrResult.length() > 0) {
                            // addbutton ends as the value from the last entry read, and that final
                            // value is what onResult receives. For example, [full section with
                            // addbutton false, {addbutton: true}] gives one model whose addButton
                            // is false, then onResult(list, true).
                            var addbutton = false
                            val identityModels = ArrayList<IdentityModel>()
                            // Last valid index: for three entries this is 2, so the loop visits 0,
                            // 1 and 2.
                            val arrMainResultSize = arrResult.length()-1

                            for(i in 0..arrMainResultSize) {
                                val singleObjects = arrResult.getJSONObject(i)
                                Log.d("singleObjects", singleObjects.length().toString())


                                // an object with a single key only carries the addbutton flag
                                if(singleObjects.length()==1) {
                                    // If the single key is not addbutton, getBoolean throws and
                                    // the whole call ends in onError.
                                    addbutton = singleObjects.getBoolean("addbutton")
                                    continue
                                }

                                // New lists for each section, so attachments and fields never
                                // carry over from one section into the next.
                                val attachmentModels = ArrayList<AttachmentItem>()
                                val fieldModels = ArrayList<FieldItem>()

                                //getting attatchment array
                                val isAttatchNull = singleObjects.isNull("attachment")
                                // isNull is true both for a missing key and for JSON null, so
                                // either case leaves the section with no attachments.
                                if(!isAttatchNull){
                                    val arrAttachment = singleObjects.getJSONArray("attachment")

                                    val arrAttachSize = arrAttachment.length()-1
                                    // An empty array gives a size of -1, which skips the loop.
                                    if(arrAttachSize>=0) {
                                        for (j in 0..arrAttachSize) {
                                            val singleObjectAttachment = arrAttachment.getJSONObject(j)
                                            val ema_employeeattachmentid =
                                                singleObjectAttachment.getInt("employeeattachmentid")
                                            val ema_documentid =
                                                singleObjectAttachment.getInt("documentid")
                                            val ema_filetagtypeid =
                                                singleObjectAttachment.getInt("filetagtypeid")
                                            val ema_documentpath =
                                                singleObjectAttachment.getString("documentpath")

                                            attachmentModels.add(
                                                AttachmentItem(
                                                    employeeAttachmentId = ema_employeeattachmentid,
                                                    documentId = ema_documentid,
                                                    fileTagTypeId = ema_filetagtypeid,
                                                    documentPath = ema_documentpath
                                                )
                                            )
                                        }
                                    }
                                }


                                //getting field array
                                val isFieldNull = singleObjects.isNull("field")
                                if(!isFieldNull){
                                    val arrField = singleObjects.getJSONArray("field")

                                    val arrFieldSize = arrField.length()-1
                                    if(arrFieldSize>=0) {
                                        for (k in 0..arrFieldSize) {

                                            // A new option list for each field keeps each field's
                                            // options separate.
                                            val optionModels = ArrayList<OptionItem>()

                                            val singleObjectField = arrField.getJSONObject(k)
                                            val isOptionNull = singleObjectField.isNull("option")
                                            // A missing or null "option" key gives the field an
                                            // empty option list.
                                            if (!isOptionNull) {
                                                val arrOption = singleObjectField.getJSONArray("option")

                                                val arrOptionSize = arrOption.length() - 1
                                                if (arrOptionSize >= 0) {
                                                    for (l in 0..arrOptionSize) {
                                                        val objectOption = arrOption.getJSONObject(l)
                                                        val subcustomdatafieldoptionid =
                                                            objectOption.getInt("subcustomdatafieldoptionid")
                                                        val optionname =
                                                            objectOption.getString("optionname")
                                                        val isdefaultvalue =
                                                            objectOption.getBoolean("isdefaultvalue")

                                                        optionModels.add(
                                                            OptionItem(
                                                                subCustomDataFieldOptionId = subcustomdatafieldoptionid,
                                                                optionName = optionname,
                                                                isDefaultValue = isdefaultvalue
                                                            )
                                                        )
                                                    }
                                                }
                                            }


                                            // Each of these keys must be present with the right
                                            // type; one missing key in any field fails the whole
                                            // response.
                                            val employeecustomdatafieldid =
                                                singleObjectField.getInt("employeecustomdatafieldid")
                                            val employeecustomdataid =
                                                singleObjectField.getInt("employeecustomdataid")
                                            val subcustomdataid =
                                                singleObjectField.getInt("subcustomdataid")
                                            val subcustomdatafieldid =
                                                singleObjectField.getInt("subcustomdatafieldid")
                                            val fieldvalue =
                                                singleObjectField.getString("fieldvalue")
                                            // getString also accepts a numeric JSON value and
                                            // returns its text, so fieldoptionid is kept as a
                                            // string even if the server sends a number.
                                            val fieldoptionid =
                                                singleObjectField.getString("fieldoptionid")
                                            val fieldname =
                                                singleObjectField.getString("fieldname")
                                            val inputvaluetypeid =
                                                singleObjectField.getInt("inputvaluetypeid")
                                            val isrequired =
                                                singleObjectField.getBoolean("isrequired")
                                            val ismultiselect =
                                                singleObjectField.getBoolean("ismultiselect")
                                            val fieldsequence =
                                                singleObjectField.getInt("fieldsequence")

                                            fieldModels.add(
                                                FieldItem(
                                                    employeeCustomDataFieldId = employeecustomdatafieldid,
                                                    employeeCustomDataId = employeecustomdataid,
                                                    subCustomDataId = subcustomdataid,
                                                    subCustomDataFieldId = subcustomdatafieldid,
                                                    fieldValue = fieldvalue,
                                                    fieldOptionId = fieldoptionid,
                                                    fieldName = fieldname,
                                                    inputValueTypeId = inputvaluetypeid,
                                                    isRequired = isrequired,
                                                    isMultiSelect = ismultiselect,
                                                    fieldSequence = fieldsequence,
                                                    options = optionModels
                                                )
                                            )

                                        }
                                    }
                                }

                                // Each full section also carries addbutton. This value is stored
                                // in that section's model and replaces whatever earlier entries
                                // set.
                                addbutton = singleObjects.getBoolean("addbutton")

                                //main object
                                val employeecustomdataid = singleObjects.getInt("employeecustomdataid")
                                val subcustomdataid = singleObjects.getInt("subcustomdataid")
                                val isdefault = singleObjects.getBoolean("isdefault")
                                val sectionname = singleObjects.getString("sectionname")
                                val description = singleObjects.getString("description")
                                // filetagtypeid is read as text here, while attachments read their
                                // own filetagtypeid as an Int.
                                val filetagtypeid = singleObjects.getString("filetagtypeid")
                                val isidentity = singleObjects.getBoolean("isidentity")
                                val isexpirydate = singleObjects.getBoolean("isexpirydate")
                                val isnotification = singleObjects.getBoolean("isnotification")
                                val editrighttypeid = singleObjects.getInt("editrighttypeid")
                                val editbutton = singleObjects.getBoolean("editbutton")


                                // Sections are added in the order the server lists them, and
                                // fields keep their array order too. fieldsequence is only stored,
                                // not used for sorting.
                                identityModels.add(
                                    IdentityModel(
                                        isViewOnly = isViewOnly,
                                        employeeCustomDataId = employeecustomdataid,
                                        subCustomDataId = subcustomdataid,
                                        isDefault = isdefault,
                                        sectionName = sectionname,
                                        description = description,
                                        fileTagTypeId = filetagtypeid,
                                        isIdentity = isidentity,
                                        isExpiryDate = isexpirydate,
                                        isNotification = isnotification,
                                        editRightTypeId = editrighttypeid,
                                        editButton = editbutton,
                                        attachments = attachmentModels,
                                        fields = fieldModels,
                                        addButton = addbutton)
                                )

                            }

                            // Sent only after every entry has parsed. Single-key entries add no
                            // model, so the list can be shorter than the result array.
                            onResultOfGetCustomData.onResult(identityModels, addbutton)
                        } else {
                            onResultOfGetCustomData.onResult(ArrayList<IdentityModel>(), false)
                        }

                    }
                    else{
                        // A non-successful reply must carry JSON of the form {error: {message,
                        // number}}, and the server's number becomes the error code. A body of any
                        // other shape throws and is reported with "-1" instead.
                        val obj = JSONObject(response.errorBody()!!.string())
                        val error = obj.getJSONObject("error")
                        // get(...).toString() accepts any JSON type for message, not only strings.
                        val message = error.get("message").toString()
                        val number = error.getString("number")

                        onResultOfGetCustomData.onError(message, number)
                    }
                }
                catch (e:Exception){
                    // When the exception has no message, calling toString on null gives the text
                    // "null".
                    onResultOfGetCustomData.onError(e.message.toString(), "-1")
                }
            }
        })

    }

    /**
     * Replaces any earlier listener. The field is read only when a response arrives, so the
     * listener current at that moment is the one called.
     */
    fun setListener(onResultOfGetCustomData: CustomDataListener) {
        this.onResultOfGetCustomData = onResultOfGetCustomData
    }
}
