/*
 * Turns repository responses about assigned assets, asset requests, one request's details and
 * request actions into display models, and publishes each kind through its own LiveData. Every
 * public method first posts a loading state. It then runs the repository call on the IO dispatcher
 * inside viewModelScope and posts the outcome with postValue, because that code runs off the main
 * thread. A thrown exception becomes an error Resource whose ApiError carries the exception
 * message and code "-1". The four LiveData fields are independent, so no call depends on another
 * having run first.
 */
package app.assets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assetrequest.AssetRequestActionRequest
import app.assetrequest.AssetsLoadRequestParser
import app.assetrequest.AssetsRequestListRequestParser
import app.assets.request.ActionAssetsRequestModel
import app.assets.request.AssetsRequestListModel
import app.assets.request.AssetsRequestLoadModel
import app.assets.request.DataActionAssetsRequestModel
import app.assets.request.DataAssetsRequestListModel
import app.assets.request.DataAssetsRequestLoadModel
import app.text.AppUtils
import app.text.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiClient
import network.HrmsApiService
import org.json.JSONArray
import payroll2.ApiError

class AssetsViewModel : ViewModel() {
    /**
     * One repository is built per view model from the HrmsApiService instance that ApiClient
     * creates, and all four methods share it.
     */
    private val repository = AssetsRepository(ApiClient.createService(HrmsApiService::class.java))

    /**
     * Fed only by getAssets with the flattened asset list.
     */
    val assetsLiveData = MutableLiveData<Resource<AssetsModel>>()

    /**
     * Each of these three is fed by exactly one method: getAssetsRequestList, getAssetsRequestLoad
     * and actionAssetsRequest, in that order.
     */
    val requestListLiveData = MutableLiveData<Resource<AssetsRequestListModel>>()
    val requestLoadLiveData = MutableLiveData<Resource<AssetsRequestLoadModel>>()
    val actionLiveData = MutableLiveData<Resource<ActionAssetsRequestModel>>()

    /**
     * Sends an action on asset requests. param.assetRequests must be non-empty, because the
     * success path reads index 0; an empty list throws there and is posted as an error by the
     * catch.
     */
    fun actionAssetsRequest(param: AssetRequestActionRequest){
        actionLiveData.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.requestAssets(param)
                // When result is null an error is posted, so observers leave the loading state.
                if(result.result != null){
                    // The success model echoes the action id and the first request id from the
                    // parameter rather than any data from the response.
                    actionLiveData.postValue(
                        Resource.success(
                            ActionAssetsRequestModel(null,
                                DataActionAssetsRequestModel(
                                    actionId = param.actionId,
                                    requestId = param.assetRequests[0].assetRequestId
                                )
                            )
                        )
                    )
                } else {
                    actionLiveData.postValue(Resource.error(ActionAssetsRequestModel(ApiError("", "No result", "-1", ""), null)))
                }
            }catch (e : Exception){
                // When the exception has no message, toString on null gives the text "null", so
                // the error text is never null.
                actionLiveData.postValue(Resource.error(ActionAssetsRequestModel(ApiError("", e.message.toString(), "-1", ""), null)))
            }
        }
    }


    /**
     * Loads one page of an employee's assets, passing limit and offset to the repository as
     * strings. Each asset becomes an AssetsDetailsModel holding four fixed attributes followed by
     * its dynamic attributes.
     */
    fun getAssets(empId:String,limit: String, offset: String){
        assetsLiveData.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.fetchAssets(empId,limit,offset)
                if(result.result != null){
                    val assets = ArrayList<AssetsDetailsModel>()
                    result.result.forEach {asset->
                        val assetsAttrList = ArrayList<AssetsAttributesModel>()
                        // The fixed attributes take ids 1 to 4 with English labels, and the
                        // warranty flag is shown as "YES" or "NO".
                        assetsAttrList.add(AssetsAttributesModel(1,asset.categoryName,"Asset category"))
                        assetsAttrList.add(AssetsAttributesModel(2,asset.assetCode,"Asset ID"))
                        assetsAttrList.add(AssetsAttributesModel(3,AppUtils.formatDateForDisplay(asset.effectiveFrom),"Assignment date"))
                        assetsAttrList.add(AssetsAttributesModel(4,if(asset.isUnderWarranty)"YES" else "NO","Warranty status"))

                        // Dynamic attributes are numbered i+5, so the first one gets 5, right
                        // after the fixed ids. An attribute whose options are null still gets a
                        // row with an empty value.
                        asset.assetAttribute?.let { attributes->
                            for (i in attributes.indices){
                                val attribute = attributes[i]
                                val attribTitle = attribute.attributeName
                                var attribValue : Any = ""
                                val inputType = attribute.inputValueTypeId

                                // For types 1 to 4, each option overwrites attribValue, so with
                                // several options the last one wins. Only type 5 accumulates
                                // values, for example options A and B give "A, B, ". Any other
                                // type id leaves the value "".
                                attribute.assetAttributeOption?.let { options->
                                    options.forEach {opt->
                                        when(inputType){
                                            1->{//Text
                                                attribValue = opt.inputValue ?: ""
                                            }
                                            2->{//Numeric
                                                attribValue = opt.inputValue ?: ""
                                            }
                                            3->{//Date
                                                // The input is cut at 'T', so for a date-time value
                                                // only the date part before T is formatted. A null
                                                // value, or a null result from the formatter,
                                                // becomes "".
                                                attribValue = if (opt.inputValue == null) "" else AppUtils.formatDateForDisplay(opt.inputValue.split('T')[0]) ?: ""
                                            }
                                            4->{//List
                                                attribValue = opt.optionName ?: ""
                                            }
                                            5->{//Checkbox
                                                //Multiple values
                                                attribValue = "$attribValue${opt.optionName}, "
                                            }
                                        }
                                    }
                                }
                                // dropLast(2) removes the trailing comma and space, so "A, B, " becomes
                                // "A, B"; with no options the value stays "".
                                if(inputType == 5)
                                    attribValue = attribValue.toString().dropLast(2)

                                // attribValue is typed Any but only ever holds strings here, so
                                // toString returns the built text unchanged.
                                assetsAttrList.add(AssetsAttributesModel(i+5,attribValue.toString(),attribTitle))
                            }
                        }


                        assets.add(
                            AssetsDetailsModel(
                                assetsTypeId = asset.assetTypeId,
                                assetsName = asset.assetName,
                                assetsStatus = asset.status,
                                assetsAttributes = assetsAttrList
                            )
                        )
                    }

                    // Success carries error = null and the whole list built above.
                    assetsLiveData.postValue(Resource.success(AssetsModel(error = null, assetsDetailsModel = assets)))
                }
            }catch (e : Exception){
                e.printStackTrace()
                assetsLiveData.postValue(Resource.error(AssetsModel(ApiError("", e.message.toString(), "-1", ""), null)))
            }
        }
    }



/////////////ASSETS REQUEST/////////////////////
    fun getAssetsRequestList(param: AssetsRequestListRequestParser){
        // Unlike getAssets, a null result still posts success, with an empty list.
        requestListLiveData.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.submitAssetRequest(param)

                val data = ArrayList<DataAssetsRequestListModel>()

                // button holds JSON array text. It is parsed into a JSONArray, and a null button
                // yields an empty array. Malformed text makes JSONArray throw, which ends in the
                // error branch below.
                result.result?.forEach {data1->

                    val actionsArr = if(data1.button != null) JSONArray(data1.button) else JSONArray()

                    // Each row gets an acknowledgement sentence built from the asset and sender
                    // names. reqAddedDate is split on a space, and only the part before the first
                    // space is formatted.
                    data.add(
                        DataAssetsRequestListModel(
                            data1.requestId,
                            data1.requestTypeId,
                            data1.requestStatusId,
                            data1.assetDataId,
                            "Acknowledge you have received ${data1.assetName} from ${data1.senderName}",
                            AppUtils.formatDateForDisplay(data1.reqAddedDate.split(" ")[0]),
                            actionsArr,
                            data1.imagePath
                        )
                    )
                }

                requestListLiveData.postValue(Resource.success(AssetsRequestListModel(error = null, assetsRequestListModel = data)))
            }catch (e : Exception){
                e.printStackTrace()
                requestListLiveData.postValue(Resource.error(AssetsRequestListModel(ApiError("", e.message.toString(), "-1", ""), null)))
            }
        }
    }

    /**
     * Loads the details of one request from the first element of the result only. An empty list
     * throws at it[0] and is posted as an error. A null result posts success with a null payload.
     */
    fun getAssetsRequestLoad(param: AssetsLoadRequestParser){
        requestLoadLiveData.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.submitAsset(param)
                var loadData : DataAssetsRequestLoadModel?= null
                result.result?.let {

                    val requestLogs = ArrayList<HashMap<String,String>>()
                    // Each log date is read as "date time" separated by a space. A value without a
                    // space throws at index 1, turning the whole load into an error.
                    it[0].requestLogs?.forEach {
                            approval ->
                        val actionDate = approval.reqLogAddedDate.split(" ")[0]
                        val actionTime = approval.reqLogAddedDate.split(" ")[1]
                        val log = HashMap<String,String>()
                        // Each log is a map with the keys "approvername", "data" and "remark"; the
                        // time is converted to twelve-hour form.
                        log["approvername"] = "${approval.requestStatusTypeName} by ${approval.actionerName}"
                        log["data"] = "${AppUtils.formatDateForDisplay(actionDate)} at ${AppUtils.toTwelveHourTime(actionTime)}"
                        // A null actioner message gives an empty remark rather than the text
                        // "Remark: null".
                        log["remark"] = if(approval.actionerMessage != null) "Remark: ${approval.actionerMessage}" else ""
                        requestLogs.add(log)
                    }

                    val actionsArr = if(it[0].button != null) JSONArray(it[0].button) else JSONArray()

                    loadData= DataAssetsRequestLoadModel(
                        "Acknowledge you have received ${it[0].requestedData.assetName} from ${it[0].senderName}",
                        it[0].imagePath,
                        AppUtils.formatDateForDisplay(it[0].reqAddedDate.split(" ")[0]),
                        it[0].requestedData.assetName ,
                        it[0].requestedData.description ,
                        it[0].requestedData.assetDataId ,
                        it[0].requestedData.assetCode,
                        if(it[0].requestedData.warrantyDate != null) AppUtils.formatDateForDisplay(it[0].requestedData.warrantyDate!!) else "-",
                        it[0].requestedData.warrantyDetails ?: "-",
                        actionsArr,
                        requestLogs = requestLogs
                    )
                }

                // Success wraps loadData, which stays null when the result was null.
                requestLoadLiveData.postValue(Resource.success(AssetsRequestLoadModel(error = null, result = loadData)))
            }catch (e : Exception){
                e.printStackTrace()
                requestLoadLiveData.postValue(Resource.error(AssetsRequestLoadModel(ApiError("", e.message.toString(), "-1", ""), null)))
            }
        }
    }

}
