/*
 * Drives the bank-details view through Retrofit calls to HrmsApiService, each sent with
 * AppConfig.contentTypeJson and FormState.source. Response bodies are read as raw ResponseBody and
 * parsed with org.json. Identity types become a dropdown list, custom data sections become nested
 * section, field and option models, and submissions are checked through an isexecuted flag. Every
 * path ends with showEmpty and/or showError. Non-2xx bodies are read as error.message and
 * error.number, while transport failures and parse exceptions are reported with number "-1".
 * validateFields checks required fields and the attachment count locally, using the two-slot
 * inputValue lists that loadDataTypes creates.
 */
package app.customdata

import android.util.Log
import app.model4.CustomDataListModel
import app.model4.CustomDataTypeModel
import app.model4.FieldDataList
import app.model4.OptionModel
import app.presenter4.BankDetailsView
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState
import org.apache.commons.lang3.StringUtils

class CustomDataPresenter(val view: BankDetailsView) {

    /**
     * request_param is forwarded unchanged. The resulting list always starts with a placeholder,
     * so a result array of 2 entries yields 3 items.
     */
    fun loadIdentityTypes(request_param: JsonObject) {
        view.hideProgress()
        val apiClient = ApiClient.createService(HrmsApiService::class.java)
        val call = apiClient.getCustomDataList(AppConfig.contentTypeJson, FormState.source, request_param)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // t.message may be null, and Kotlin's toString on a null String gives the text
                // "null".
                view.showEmpty()
                view.showError(t.message.toString(), "-1")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // A null body makes the !! throw, and the catch below reports that as an
                        // error with "-1".
                        val jsonObject = JSONObject(response.body()!!.string())
                        Log.d("res-identityli", jsonObject.toString())
                        // A missing or non-array "result" throws JSONException, so no list is
                        // shown and only the error path runs.
                        val jsonArray = jsonObject.getJSONArray("result")
                        val arrayList = ArrayList<CustomDataListModel>()
                        // The placeholder id -1 sits at index 0, so the first dropdown slot stands
                        // for no choice.
                        arrayList.add(CustomDataListModel(-1, "Select Identity Type"))
                        for (i in 0 until jsonArray.length()) {
                            val object1 = jsonArray.getJSONObject(i)
                            // getInt and getString throw on a missing key, so one malformed entry
                            // drops the whole list.
                            val identityTypeId = object1.getInt("subcustomdataid")
                            val identityName = object1.getString("sectionname")
                            arrayList.add(CustomDataListModel(identityTypeId, identityName))
                        }
                        view.showEmpty()
                        view.showBankSummaries(arrayList)
                    } else {
                        // The error body must have the shape {"error":{"message":..,"number":..}}.
                        // Otherwise the exception's own message is shown instead.
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        val jsonObject1 = jsonObject.getJSONObject("error")
                        view.showEmpty()
                        view.showError(jsonObject1["message"].toString(), jsonObject1.getString("number"))
                    }
                } catch (e: Exception) {
                    view.showEmpty()
                    view.showError(e.message.toString(), "-1")
                }
            }
        })
    }

    /**
     * isShowLoader only gates the opening hideProgress. Every completion path below calls
     * showEmpty whatever its value.
     */
    fun loadDataTypes(subCustomDataId: Int, isShowLoader: Boolean) {
        if (isShowLoader) {
            view.hideProgress()
        }
        val apiClient = ApiClient.createService(HrmsApiService::class.java)
        val call = apiClient.getCustomDataById(AppConfig.contentTypeJson, FormState.source, subCustomDataId)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A fixed message is shown whatever the cause. Here showError comes before
                // showEmpty, the reverse of loadIdentityTypes.
                view.showError("No internet connection", "-1")
                view.showEmpty()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val jsonObject = JSONObject(response.body()!!.string())
                        Log.d("res-datatype", jsonObject.toString())
                        val jsonArray = jsonObject.getJSONArray("result")
                        // An empty result array skips showBankList entirely, so the view only gets
                        // showEmpty.
                        if (jsonArray.length() > 0) {
                            val typeDataListingArrayList = ArrayList<CustomDataTypeModel>()
                            for (i in 0 until jsonArray.length()) {
                                val singleObjects = jsonArray.getJSONObject(i)
                                Log.d("singleObjects", singleObjects.length().toString())
                                val arrayList = ArrayList<FieldDataList>()
                                // isNull is true for both a missing key and a JSON null, so such
                                // sections get an empty field list.
                                if (!singleObjects.isNull("field")) {
                                    val jsonArray1 = singleObjects.getJSONArray("field")
                                    for (j in 0 until jsonArray1.length()) {
                                        val optionArrayList = ArrayList<OptionModel>()
                                        val singleObject = jsonArray1.getJSONObject(j)
                                        // the field name is the placeholder first option
                                        optionArrayList.add(OptionModel(-1, singleObject.getString("fieldname"), false))
                                        // A field without options keeps only the fieldname
                                        // placeholder with id -1.
                                        if (!singleObject.isNull("option")) {
                                            val jsonArrayOption = singleObject.getJSONArray("option")
                                            for (l in 0 until jsonArrayOption.length()) {
                                                val singleOption = jsonArrayOption.getJSONObject(l)
                                                optionArrayList.add(OptionModel(singleOption.getInt("subcustomdatafieldoptionid"), singleOption.getString("optionname"), singleOption.getBoolean("isdefaultvalue")))
                                            }
                                        }
                                        // Slot 0 holds the typed text and slot 1 the chosen option
                                        // id. validateFields reads exactly these two indices.
                                        val inputValue = java.util.ArrayList<String>()
                                        inputValue.add("")
                                        inputValue.add("0")
                                        arrayList.add(
                                            FieldDataList(
                                                singleObject.getString("fieldname"), singleObject.getInt("fieldsequence"),
                                                singleObject.getString("description"), singleObject.getInt("inputvaluetypeid"), singleObject.getBoolean("isrequired"), singleObject.getBoolean("ismultiselect"), singleObject.getInt("subcustomdatafieldid"), optionArrayList, inputValue
                                            )
                                        )
                                    }
                                }
                                // Any missing section key throws here, so sections parsed earlier
                                // are discarded and showBankList is never reached.
                                typeDataListingArrayList.add(
                                    CustomDataTypeModel(
                                        singleObjects.getInt("subcustomdataid"), singleObjects.getBoolean("isdefault"), singleObjects.getString("sectionname"),
                                        singleObjects.getString("description"), singleObjects.getInt("filetagtypeid"), singleObjects.getBoolean("isidentity"), singleObjects.getBoolean("isexpirydate"), singleObjects.getBoolean("isnotification"), singleObjects.getInt("editrighttypeid"),
                                        singleObjects.getBoolean("isactive"), arrayList
                                    )
                                )
                            }
                            view.showBankList(typeDataListingArrayList)
                            view.showEmpty()
                        }
                        // This runs for empty and non-empty results alike, so a non-empty result
                        // calls showEmpty twice.
                        view.showEmpty()
                    } else {
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        val jsonObject1 = jsonObject.getJSONObject("error")
                        view.showEmpty()
                        view.showError(jsonObject1["message"].toString(), jsonObject1.getString("number"))
                    }
                } catch (e: Exception) {
                    // Any parse failure lands here, including a bad option nested deep in one
                    // field.
                    view.showError(e.message.toString(), "-1")
                    view.showEmpty()
                }
            }
        })
    }

    /**
     * Unlike loadDataTypes, isShowLoader also gates every showEmpty on completion. With false,
     * only showProgress or showError reach the view.
     */
    fun submitRequest(request_param: JsonObject, isShowLoader: Boolean) {
        if (isShowLoader) {
            view.hideProgress()
        }
        val apiClient = ApiClient.createService(HrmsApiService::class.java)
        val call = apiClient.configEmployeeCustomData(AppConfig.contentTypeJson, FormState.source, request_param)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isShowLoader) {
                    view.showEmpty()
                }
                view.showError("No internet connection", "-1")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val jsonObject = JSONObject(response.body()!!.string())
                        Log.d("res_identitysubmit", jsonObject.toString())
                        val jsonArray = jsonObject.getJSONArray("result")
                        // Only the first result entry is read. An empty array throws and is
                        // reported through the catch with "-1".
                        val jsonObject1 = jsonArray.getJSONObject(0)
                        // When isexecuted is true the view gets showProgress and no error. When
                        // false, errormsg is shown with number "-1".
                        if (jsonObject1.getBoolean("isexecuted")) {
                            view.showProgress()
                            if (isShowLoader) {
                                view.showEmpty()
                            }
                        } else {
                            if (isShowLoader) {
                                view.showEmpty()
                            }
                            // The get operator throws if errormsg is absent, which sends control
                            // to the catch.
                            view.showError(jsonObject1["errormsg"].toString(), "-1")
                        }
                    } else {
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        Log.d("res_createExpenseReq", jsonObject.toString())
                        val jsonObject1 = jsonObject.getJSONObject("error")
                        if (isShowLoader) {
                            view.showEmpty()
                        }
                        // The number comes from the server here, unlike the "-1" used for local
                        // failures.
                        view.showError(jsonObject1["message"].toString(), jsonObject1.getString("number"))
                    }
                } catch (e: Exception) {
                    if (isShowLoader) {
                        view.showEmpty()
                    }
                    view.showError(e.message.toString(), "-1")
                }
            }
        })
    }

    /**
     * Fields are checked in list order, and the method stops at the first failing required field
     * with a single error. For example, [A required text "", B required text ""] gives "A is
     * Required" and false. Attachments are checked only after every field passes.
     */
    fun validateFields(arrayListField: ArrayList<FieldDataList>, attachmentsCount: Int): Boolean {
        for (j in arrayListField.indices) {
            if (arrayListField[j].isRequired) {
                // input type 4: index 1 holds the chosen option id
                if (arrayListField[j].inputValueTypeId == 4) {
                    // parseInt throws NumberFormatException on non-numeric text, and a list with
                    // fewer than two slots throws IndexOutOfBoundsException. Neither is caught
                    // here.
                    if (Integer.parseInt(arrayListField[j].inputValue[1]) == -1) {
                        view.showError(arrayListField[j].fieldName + " is Required", "-1")
                        return false
                    }
                    // Type 4 fields skip the text check, so their slot 0 is never read.
                    continue
                }
                // isBlank treats null, empty and whitespace-only text alike, so "  " fails.
                if (StringUtils.isBlank(arrayListField[j].inputValue[0])) {
                    view.showError(arrayListField[j].fieldName + " is Required", "-1")
                    return false
                }
            }
        }
        // A count of 0 fails even when every field is valid.
        if (attachmentsCount < 1) {
            view.showError("Attachment is Required", "-1")
            return false
        }
        return true
    }
}
