/*
 * Fetches custom-data section lists and section definitions from the HRMS API, submits section
 * data, and checks required fields before a submit, reporting every outcome to the DataCallback
 * passed in. Each network method builds a fresh service through ApiClient, enqueues one Retrofit
 * call with the JSON content type and the source held in FormState, and parses the raw body with
 * org.json inside a try block. A missing key, a null body or malformed JSON therefore all end in
 * the catch branch with error number "-1". Server error bodies are read as an "error" object whose
 * "message" and "number" go to onError.
 */
package app.customdata2

import android.util.Log
import io.hrms.ixnodor.AppConfig
import app.model4.CustomDataListModel
import app.model4.CustomDataTypeModel
import app.model4.FieldDataList
import app.model4.OptionModel
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState
import app.callbacks5.DataCallback

/**
 * The view is the only field, and every callback path in the methods below goes to it, either
 * directly or through getView, which returns the same object.
 */
class CustomSectionPresenter(private val view:DataCallback) {

    fun getView() : DataCallback {
        return view
    }
    // Function used to load identity types
    fun loadIdentityTypes(requestParam: JsonObject) {
        // onCancel is called before the request is enqueued; each outcome below then calls
        // onComplete before it reports its result or error.
        view.onCancel()
        val api: HrmsApiService = ApiClient.createService(HrmsApiService::class.java)
        val loadInfo: Call<ResponseBody> = api.getCustomDataList(AppConfig.contentTypeJson,FormState.source,requestParam)
        loadInfo.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                getView().onComplete()
                view.onError(t.message.toString(),"-1")
            }
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    if (response.isSuccessful) {
                        val loadText: String = response.body()!!.string()
                        val jsonObject = JSONObject(loadText)
                        val jsonArray = jsonObject.getJSONArray("result")
                        val identityTypeList = ArrayList<CustomDataListModel>()
                        // The list always starts with a placeholder whose id is -1, so a response
                        // with n sections yields n + 1 items, and an empty "result" array still
                        // yields one item.
                        val customDataListModel = CustomDataListModel(-1,"Select Identity Type")
                        identityTypeList.add(customDataListModel)
                        // The range 0..length-1 is empty when the array is empty, so no element is
                        // read in that case.
                        for(it in 0..(jsonArray.length() -1)){
                            val singleObjects = jsonArray.getJSONObject(it)
                            val subcustomdataid = singleObjects.getInt("subcustomdataid")
                            val sectionname = singleObjects.getString("sectionname")
                            identityTypeList.add(CustomDataListModel(subcustomdataid,sectionname))
                        }
                        getView().onComplete()
                        view.onItemsLoaded(identityTypeList)
                    } else {
                        // A non-2xx response is read as a JSON body holding an "error" object with
                        // "message" and "number"; if the error body is missing or has another
                        // shape, the exception lands in the catch below with number "-1".
                        val errorMessage = response.errorBody()!!.string()
                        val mainObject = JSONObject(errorMessage)
                        val errorObject = mainObject.getJSONObject("error")
                        getView().onComplete()
                        view.onError(errorObject["message"].toString(),errorObject.getString("number"))
                    }
                } catch (e: Exception) {
                    getView().onComplete()
                    view.onError(e.message.toString(),"-1")
                }
            }
        })
    }
    fun loadSections(customDataId:Int,isSubmitterOtherUser:Boolean) {
        // Unlike loadIdentityTypes, onCancel fires only when isSubmitterOtherUser is true; the
        // response paths call onComplete either way.
        if(isSubmitterOtherUser) view.onCancel()
        val api: HrmsApiService = ApiClient.createService(HrmsApiService::class.java)
        val loadInfo: Call<ResponseBody> = api.getCustomDataById(AppConfig.contentTypeJson,FormState.source,customDataId)
        loadInfo.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // On a transport failure the throwable's message is dropped and a fixed text is
                // shown; here onError comes before onComplete, the reverse of loadIdentityTypes.
                view.onError("No internet connection","-1")
                view.onComplete()
            }
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    if (response.isSuccessful) {
                        val loadText: String = response.body()!!.string()
                        val jsonObject = JSONObject(loadText)
                        val jsonArray = jsonObject.getJSONArray("result")
                        val customSectionTypeModel = ArrayList<CustomDataTypeModel>()

                        val count = jsonArray.length()
                        // onSkillsLoaded is called only for a non-empty result; an empty array
                        // reaches onComplete at the end with no list delivered.
                        if(count>0){
                            for(i in 0..(jsonArray.length() -1)){
                                val singleObjects = jsonArray.getJSONObject(i)
                                Log.d("singleObjects",singleObjects.length().toString())
                                val fieldDataModels = ArrayList<FieldDataList>()
                                // A section whose "field" key is missing or null gets an empty
                                // field list rather than failing.
                                if(!singleObjects.isNull("field")){
                                    val field = singleObjects.getJSONArray("field")
                                    for(j in 0..(field.length() -1)){
                                        val optionList = ArrayList<OptionModel>()

                                        val fieldNames = field.getJSONObject(j)
                                        val fieldname = fieldNames.getString("fieldname")

                                        // Each field's option list starts with a placeholder that
                                        // carries id -1 and the field's own name, so a field with
                                        // three server options ends up with four entries, with the
                                        // placeholder at index 0.
                                        optionList.add(OptionModel(-1,fieldname, isDefaultValue =  false))
                                        // A missing or null "option" key leaves only the
                                        // placeholder in the list.
                                        if(!fieldNames.isNull("option")){
                                            val option = fieldNames.getJSONArray("option")
                                            for(k in 0..(option.length() -1)) {
                                                val optionNames = option.getJSONObject(k)
                                                val subcustomdatafieldoptionid = optionNames.getInt("subcustomdatafieldoptionid")
                                                val optionname = optionNames.getString("optionname")
                                                val isdefaultvalue = optionNames.getBoolean("isdefaultvalue")

                                                optionList.add(OptionModel(subcustomdatafieldoptionid, optionname, isdefaultvalue))
                                            }
                                        }
                                        val inputValueList = ArrayList<String>()   // index 0: entered value, index 1: selected option id
                                        // The entered value starts empty and the selected option
                                        // id starts at "0"; validateFields reads these two slots.
                                        inputValueList.add("")
                                        inputValueList.add("0")
                                        // Reads "fieldname" again; it is the same value already
                                        // used for the placeholder option.
                                        val fieldName = fieldNames.getString("fieldname")
                                        val fieldSequence = fieldNames.getInt("fieldsequence")
                                        val description = fieldNames.getString("description")
                                        val inputvaluetypeid = fieldNames.getInt("inputvaluetypeid")
                                        val isRequired = fieldNames.getBoolean("isrequired")
                                        val isMultiSelect = fieldNames.getBoolean("ismultiselect")
                                        val subCustomDataFieldId = fieldNames.getInt("subcustomdatafieldid")
                                        fieldDataModels.add(FieldDataList(fieldName,fieldSequence,description,inputvaluetypeid,isRequired,isMultiSelect,subCustomDataFieldId,optionList,inputValueList))
                                    }

                                }
                                val subcustomdataid = singleObjects.getInt("subcustomdataid")
                                val isdefault = singleObjects.getBoolean("isdefault")
                                val sectionname = singleObjects.getString("sectionname")
                                val description = singleObjects.getString("description")
                                val filetagtypeid = singleObjects.getInt("filetagtypeid")
                                val isidentity = singleObjects.getBoolean("isidentity")
                                val isexpirydate = singleObjects.getBoolean("isexpirydate")
                                val isnotification = singleObjects.getBoolean("isnotification")
                                val editrighttypeid = singleObjects.getInt("editrighttypeid")
                                val isactive = singleObjects.getBoolean("isactive")
                                // A missing key in a section or in any of its fields throws, so
                                // one bad record aborts the whole load and no partial list reaches
                                // the view.
                                customSectionTypeModel.add(CustomDataTypeModel(subcustomdataid,isdefault,sectionname,description,filetagtypeid,isidentity,isexpirydate,isnotification,editrighttypeid,isactive,fieldDataModels))
                            }
                            view.onSkillsLoaded(customSectionTypeModel)
                        }
                        getView().onComplete()
                    } else {
                        val errorMessage = response.errorBody()!!.string()
                        val mainObject = JSONObject(errorMessage)
                        val errorObject = mainObject.getJSONObject("error")
                        getView().onComplete()
                        view.onError(errorObject["message"].toString(),errorObject.getString("number"))
                    }
                } catch (e: Exception) {
                    view.onError(e.message.toString(),"-1")
                    getView().onComplete()
                }
            }
        })
    }
    fun submitSection(requestParam: JsonObject) {
        val api: HrmsApiService = ApiClient.createService(HrmsApiService::class.java)
        val requestList: Call<ResponseBody> = api.configEmployeeCustomData(AppConfig.contentTypeJson,FormState.source,requestParam)
        // The Retrofit call is created before onCancel fires; the request itself starts only at
        // enqueue.
        view.onCancel()
        requestList.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                getView().onComplete()
                view.onError("No internet connection","-1")
            }
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    if (response.isSuccessful) {
                        val loadText: String = response.body()!!.string()
                        val jsonObject = JSONObject(loadText)
                        val jsonArray = jsonObject.getJSONArray("result")

                        // Only the first element of "result" is read; an empty array makes
                        // getJSONObject(0) throw, which the catch reports as error "-1".
                        val singleObjects = jsonArray.getJSONObject(0)
                        val isexecuted = singleObjects.getBoolean("isexecuted")
                        // On success only onLoading is called, with no onComplete; a false flag
                        // reports the server's "errormsg" text instead.
                        if(isexecuted){
                            view.onLoading()
                        }else{
                            getView().onComplete()
                            view.onError(singleObjects["errormsg"].toString(),"-1")
                        }
                    } else {
                        val errorMessage = response.errorBody()!!.string()
                        val mainObject = JSONObject(errorMessage)
                        val errorObject = mainObject.getJSONObject("error")
                        getView().onComplete()
                        view.onError(errorObject["message"].toString(),errorObject.getString("number"))
                    }
                } catch (e: Exception) {
                    getView().onComplete()
                    view.onError(e.message.toString(),"-1")
                }
            }
        })
    }
    /**
     * Checks required fields in list order and stops at the first failure, reporting "<fieldName>
     * is Required" through onError and returning false; optional fields are never checked.
     */
    fun validateFields(arrayListField : ArrayList<FieldDataList>): Boolean {
        for(i in arrayListField.indices){
            if(arrayListField[i].isRequired){
                when {
                    // Input type 4 is judged by the selected option id at index 1. It fails only
                    // when that id parses to -1, the id given to the placeholder option in
                    // loadSections. A value such as "0" or "12" passes, and a non-numeric string
                    // makes parseInt throw, which this method does not catch.
                    arrayListField[i].inputValueTypeId == 4 -> {
                        if(Integer.parseInt(arrayListField[i].inputValue[1]) == -1){
                            view.onError(arrayListField[i].fieldName+" is Required","-1")
                            return false
                        }
                    }
                    // Every other input type fails when the entered text at index 0 is empty or
                    // only whitespace; for example, "  " fails while "a" passes.
                    arrayListField[i].inputValue[0].isBlank() -> {
                        view.onError(arrayListField[i].fieldName+" is Required","-1")
                        return false
                    }
                }
            }
        }
        // Also returned for an empty list.
        return true
    }
}
