/*
 * Shows the outcome screen for a claim request: it uploads each attachment of the passed claim
 * details, then sends one expense request that describes all of them. onCreate reads the "details"
 * and "approvers" extras, starts one upload per attachment and records each upload id in hashSet.
 * Each successful upload swaps the local attachment entry for the server's imagepath and
 * originalname and removes its id. When the set empties, buildRequestJson turns the details and
 * approvers into a JSON body for the presenter. The presenter reports back through
 * onExpenseCreated or showError.
 */
package io.hrms.ixnodor.expensemanager.claimreq.view

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.approval2.UploadRequestBuilder
import app.category.model.DisplayClaimRequestModel
import app.expense.presenter.CreateExpensePresenter
import app.text.AppUtils
import app.binding.LottieLayoutBinding
import db.CreateExpenseView
import files.FileHelper
import io.hrms.ixnodor.AppConfig
import model2.ApprovesModel
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import org.json.JSONObject
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import session.DashboardState
import java.io.File

class ClaimRequestSuccessActivity : AppCompatActivity(),CreateExpenseView {

    private lateinit var binding: LottieLayoutBinding
    /**
     * Claim lines from the "details" extra; upload callbacks rewrite their attachment entries in
     * place, so the JSON built later holds server paths.
     */
    private lateinit var arrayListFieldValue: ArrayList<DisplayClaimRequestModel>
    /**
     * Upload ids still pending, each "detailIndex,attachmentIndex"; the expense is sent only once
     * this is empty.
     */
    private lateinit var hashSet: HashSet<String>
    private lateinit var presenter: CreateExpensePresenter
    private lateinit var dataHelper: FileHelper
    private lateinit var arrayListApprover: ArrayList<ApprovesModel>
    /**
     * Built when the activity object is created, so it receives the activity before onCreate has
     * run.
     */
    private val fileUploader = UploadRequestBuilder(this,"File Upload")
    private var pendingMessage = ""

    override fun onExpenseCreated(){
        // Local files are removed only when storage permission is held; without it the request
        // still completes and the files stay.
        if (hasStoragePermission()) {
            deleteUploadedFiles()
        }
        binding.successAnimation.visibility=View.GONE
        binding.errorAnimation.visibility=View.VISIBLE
        binding.loadingAnimation.visibility=View.GONE
        binding.contentLayout.visibility=View.GONE
        binding.emptyLayout.visibility=View.VISIBLE
        AppUtils.showToast(this,"Success", Toast.LENGTH_LONG)
    }

    override fun showError(message: String) {
        binding.messageText.text="These requests were not sent as $message"

        showErrorState()
    }

    /**
     * Returns true if either read or write storage permission is granted, not only when both are.
     */
    fun hasStoragePermission():Boolean{
        return  ContextCompat.checkSelfPermission(
                baseContext,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            baseContext,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LottieLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dataHelper= FileHelper()
        arrayListFieldValue= ArrayList()
        arrayListApprover= ArrayList()
        hashSet= HashSet()

        presenter= CreateExpensePresenter(this)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Both extras are required: the !! throws if "details" or "approvers" is missing.
            arrayListFieldValue.addAll(
                intent.getParcelableArrayListExtra(
                    "details",
                    DisplayClaimRequestModel::class.java
                )!!
            )
        }
        else{
            arrayListFieldValue.addAll(intent.getParcelableArrayListExtra("details")!!)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayListApprover.addAll(
                intent.getParcelableArrayListExtra(
                    "approvers",
                    ApprovesModel::class.java
                )!!
            )
        }
        else{
            arrayListApprover.addAll(intent.getParcelableArrayListExtra("approvers")!!)
        }



        // Example: two details with one and two attachments give the ids "0,0", "1,0" and "1,1",
        // each started as its own upload.
        for (i in arrayListFieldValue.indices) {

            for (j in arrayListFieldValue[i].attachment.indices) {
                hashSet.add("$i,$j")
                uploadFile("$i,$j",arrayListFieldValue[i].attachment[j]["imagepath"]!!)

            }

        }

        // With no attachments nothing waits on an upload, so the request is built and sent
        // straight away.
        if(hashSet.size<=0){
            presenter.createExpense(buildRequestJson())
        }

    }

    /** Delete the local attachment files */
    fun deleteUploadedFiles() {
        for(item in arrayListFieldValue) {
            for(imagepath in item.attachment) {

                Log.d("FILE_PATH",AppConfig.storagePath+imagepath)
                // Relies on the "originalname" key that onSuccess puts into each attachment map
                // after its upload.
                File(AppConfig.storagePath, (imagepath as Map<*, *>)["originalname"] as String).delete()
            }
        }
    }

    fun showErrorState() {
        binding.errorAnimation.visibility = View.GONE
        binding.emptyLayout.visibility = View.GONE
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.VISIBLE
        binding.successAnimation. visibility = View.GONE
    }
    //build the expense request body
    fun buildRequestJson(): JsonObject {
        val requestParams = JsonObject()

        // Policy id, currency log id and conversion rate come from the shared DashboardState, not
        // from the intent.
        requestParams.addProperty("expensepolicyid",DashboardState.selectedIndex)

        requestParams.addProperty("expenserequesttypeid",1)
        requestParams.add("comment",null)
        requestParams.addProperty("sendersourceid",Integer.parseInt("2"))

        val expenseRequestDetailArray = JsonArray()

        // The strings "-1" and "null" both mean no conversion log and send a JSON null; any other
        // value must parse as an integer or parseInt throws.
        if (!DashboardState.title.equals("-1") && !DashboardState.title.equals("null")) {
            requestParams.addProperty(
                "currencyconversionlogid",
                Integer.parseInt(DashboardState.title)
            )
        } else {
            requestParams.add("currencyconversionlogid", null)
        }

        requestParams.addProperty("conversionrate",DashboardState.amount)

        for(data in arrayListFieldValue){

            // Written again for every detail; the value is always 0.
            requestParams.addProperty("totalamount",0)

            val expenseRequestDetailJson = JsonObject()


            expenseRequestDetailJson.addProperty("subexpensecategoryid",data.subexpensecategoryid)
            expenseRequestDetailJson.addProperty("subexpensesubcategoryid",data.subexpensesubcategoryid)
            expenseRequestDetailJson.addProperty("isfuelconfig", data.isfuelconfig!!)

            val attachmentArray = JsonArray()
            val expenseRequestFieldArray = JsonArray()
            for(attachment in data.attachment)
                // After the uploads each attachment's "imagepath" is the server path, so the array
                // carries server paths rather than local ones.
                attachmentArray.add(attachment.get("imagepath"))
            Log.d("displayClaimRequest",data.toString())
            Log.d("displayClaimRequest",data?.expenserequestfield.toString())
            for(dataa in data?.expenserequestfield!!) {
                val expenseRequestFieldJson = JsonObject()

                expenseRequestFieldJson.addProperty(
                    "defaultfieldtypeid",
                    Integer.parseInt(dataa.defaultfieldtypeid!!)
                )
                expenseRequestFieldJson.addProperty(
                    "subexpensefieldid",
                    Integer.parseInt(dataa.subexpensefieldid!!)
                )
                // inputvalue holds the typed value at index 0 and the id of the chosen option at
                // index 1; for example ["120","7"] sends fieldvalue "120" and fieldvalueid 7.
                expenseRequestFieldJson.addProperty("fieldvalue",dataa.inputvalue!![0])

                expenseRequestFieldJson.addProperty(
                    "isfuelconfig", dataa.isfuelconfig ?: false
                )

                // For fuel fields the chosen option id is matched against each fieldvalue's
                // subexpensefieldvalueid; the first match supplies the fuel ids and stops the
                // search, and with no match neither key is added.
                if (dataa.isfuelconfig!!) {
                    val fieldValues = dataa.fieldvalue!!
                    for (i in fieldValues.indices) {
                        val s = dataa.inputvalue!![1]
                        if (s!!.equals(
                                dataa.fieldvalue!!.get(i).subexpensefieldvalueid
                            )
                        ) {
                            expenseRequestFieldJson.addProperty(
                                "fuelfieldtypeid",
                                Integer.parseInt(
                                    dataa.fieldvalue!!.get(i).fuelfieldtypeid
                                )
                            )
                            expenseRequestFieldJson.addProperty(
                                "fueltypeid",
                                Integer.parseInt(dataa.fieldvalue!!.get(i).fueltypeid)
                            )
                            break
                        }
                    }
                } else {
                    expenseRequestFieldJson.add("fuelfieldtypeid", null)
                    expenseRequestFieldJson.add("fueltypeid", null)
                }

                // fieldvalueid is left out when no option was chosen; a non-blank value that is
                // not numeric makes parseInt throw.
                if (!dataa.inputvalue!![1].isBlank()) expenseRequestFieldJson.addProperty(
                    "fieldvalueid",
                    Integer.parseInt(
                        dataa.inputvalue!![1]
                    )
                )
                expenseRequestFieldArray.add(expenseRequestFieldJson)
            }
            expenseRequestDetailJson.add("attachmenturl",attachmentArray)
            expenseRequestDetailJson.add("expenserequestfield",expenseRequestFieldArray)

            expenseRequestDetailArray.add(expenseRequestDetailJson)

        }
        val recipients= JsonArray()
        // One recipient per approver, in list order; with no approvers the range 0..-1 is empty
        // and the array stays empty.
        for(i in 0..arrayListApprover.size-1){
            val requestparams= JsonObject()
            requestparams.addProperty("approveremployeeid",Integer.parseInt(arrayListApprover.get(i).employeeId!!))
            requestparams.addProperty("levelid",Integer.parseInt(arrayListApprover.get(i).levelId!!))
            recipients.add(requestparams)
        }

        requestParams.add("expenserequestdetail",expenseRequestDetailArray)
        requestParams.add("recipient",recipients)

        Log.d("generateJsonRequest",requestParams.toString())
        return requestParams
    }

    // upload file; the expense is created once every upload has finished
    fun uploadFile(uploadId:String, file_name:String) {
        // The upload URL is apiKey and expenseUploadPath joined as strings, and the local file
        // lives under AppConfig.storagePath.
        val uploadRequest = fileUploader.createUploadRequest(
            AppConfig.apiKey + AppConfig.expenseUploadPath,
            AppConfig.storagePath + file_name,
            file_name,
            uploadId
        )

        // Passing the activity as the lifecycle owner ties the callbacks to this activity's
        // lifecycle.
        uploadRequest?.subscribe(this,this,object : RequestObserverDelegate {
            override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
                AppUtils.showToast(this@ClaimRequestSuccessActivity,"Completed",Toast.LENGTH_SHORT)
            }

            override fun onCompletedWhileNotObserving() {
                Log.e("LIFECYCLE", "Completed while not observing")
            }

            // Only a toast is shown here; the id stays in hashSet, so the expense is not sent
            // after a failed upload.
            override fun onError(
                context: Context,
                uploadInfo: UploadInfo,
                exception: Throwable
            ) {
                AppUtils.showToast(this@ClaimRequestSuccessActivity,exception.message.toString(),Toast.LENGTH_SHORT)

            }

            override fun onProgress(context: Context, uploadInfo: UploadInfo) {
                AppUtils.showToast(this@ClaimRequestSuccessActivity,"Progress " + uploadInfo.progressPercent,Toast.LENGTH_SHORT)
            }

            override fun onSuccess(
                context: Context,
                uploadInfo: UploadInfo,
                serverResponse: ServerResponse
            ) {

                try {
                    val fileData = JSONObject(serverResponse.body.toString(charset("UTF-8")))

                    Log.d("req-fileData",fileData.toString())
                    // Only the first element of the response's "result" array is used.
                    val file_json = fileData.getJSONArray("result").getJSONObject(0)

                    // Example: the id "1,0" points to detail 1, attachment 0, which the next lines
                    // replace.
                    val value = uploadInfo.uploadId.split(",")

                    val attachments = HashMap<String,String>()
                    attachments["imagepath"] = file_json.getString("imagepath")
                    attachments["originalname"] = file_json.getString("originalname")

                    arrayListFieldValue.get(value[0].toInt()).attachment.set(value[1].toInt(),attachments)

                    hashSet.remove(uploadInfo.uploadId)
                    if(hashSet.size==0){
                        presenter.createExpense(buildRequestJson())
                    }

                } catch (e: Exception) {
                    Log.d("file_Exception",e.message?:"")
                    showError(e.message ?: "")
                }
            }

        })
    }
}
