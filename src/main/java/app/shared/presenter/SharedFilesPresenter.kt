/*
 * Drives a SalutationView through four document operations: deleting files, inserting logs,
 * restoring a document and loading a folder's shared contents. Each operation sets the view's
 * loading state, starts an asynchronous request, and on completion hides the loading state and
 * reports either a result or an error message. The delete and log calls hand their JSON to
 * requester objects that report back through listeners. The restore and load calls go straight to
 * HrmsApiService through Retrofit's enqueue and parse the raw ResponseBody by hand with org.json.
 * Any parse exception inside those callbacks is caught and shown as an error.
 */
package app.shared.presenter

import android.util.Log
import app.approval2.AttendanceListener
import app.approval2.DeleteFilesRequester
import app.approval2.InsertLogsRequest
import app.approval2.ReportActionListener
import app.model.DocumentEntry
import app.model.Filesinfo as FilesInfo
import app.model.FolderInfo
import app.model.FolderOrFileInformation
import app.model.Shared
import app.model.Version
import app.view5.SalutationView
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

/**
 * Keeps only the view between calls, so overlapping requests all report to the same view and the
 * same loading indicator.
 */
class SharedFilesPresenter(val view : SalutationView) {

    /**
     * The listener is attached before the request starts, so the requester can report the outcome
     * back to the view.
     */
    fun sendRequest(requestparam: JsonObject){
        view.showLoading()
        val deleteFilesRequester  = DeleteFilesRequester()
        deleteFilesRequester.setResultListener(object : ReportActionListener{
            override fun onSuccess() {
               view.hideLoading()
                view.onSaveSuccess()
            }

            override fun onError(message: String) {
                view.hideLoading()
                view.showError(message)
            }

        })

        deleteFilesRequester.sendRequest(requestparam)


    }

    /**
     * folderid, select, fromdate and pagesize are passed unchanged to getDriveInfo. select also
     * decides below whether filesinfo holds folders or documents. flag only decides whether
     * loading is shown at the start.
     */
    fun loadSharedFiles(folderid : Int,select : Int,
                        fromdate : Int, pagesize : Int, flag : Boolean){
        val filesEntry = ArrayList<DocumentEntry>()

       // hideLoading is still called on every completion path, even when flag is false.
       if (flag){
           view.showLoading()
       }
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.getDriveInfo(AppConfig.contentTypeJson, FormState.source,folderid,select,
                                fromdate,pagesize).enqueue(object : Callback<ResponseBody>{
            // t.message may be null, and toString then passes the text "null" to the view.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoading()
                view.showError(t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
               try{
                   if (response.isSuccessful){
                       // The body is assumed to be present on success. A null body throws, and the
                       // catch block below turns that into an error message.
                       val string = response.body()!!.string()
                       val resultObject = JSONObject(string)
                       Log.d("res-information",resultObject.toString())
                       val resultArray = resultObject.getJSONArray("result")
                       // An empty result array is reported as "no data" instead of showing an
                       // empty list.
                       if (resultArray.length() > 0 ){
                           // Each result entry becomes one DocumentEntry, which holds its shared
                           // people, files or folders, and versions.
                           for (entryIndex in 0..resultArray.length()-1){
                               val entryInfo = resultArray.getJSONObject(entryIndex)
                               val information =entryInfo.getJSONObject("info")
                               val sharedArray = information.getJSONArray("shared")
                               val fileInfoArray = information.getJSONArray("filesinfo")
                               val sharedList = ArrayList<Shared>()
                               if (sharedArray.length() > 0){
                                   for (i in 0..sharedArray.length()-1){
                                       val sharedObject = sharedArray.getJSONObject(i)
                                       val fullcount = sharedObject.getString("fullcount")
                                       val employeeid = sharedObject.getInt("employeeid")
                                       val employeecode = sharedObject.getString("employeecode")
                                       val empfullname = sharedObject.getString("empfullname")
                                       val designationid = sharedObject.getInt("designationid")
                                       val designation = sharedObject.getString("designation")
                                       val emailid = sharedObject.getString("emailid")
                                       val primarymobile = sharedObject.getString("primarymobile")
                                       val imagepath : String
                                        // org.json's getString returns the text "null" for a JSON
                                        // null. That case becomes "-", and any other path is
                                        // prefixed with AppConfig.authKey, so "a.png" becomes
                                        // authKey + "a.png".
                                        if (sharedObject.getString("imagepath").equals("null")){
                                            imagepath = "-"

                                        }else{
                                            imagepath = AppConfig.authKey+sharedObject.getString("imagepath")

                                        }
                                       val shared = Shared(fullcount,employeeid,employeecode,empfullname,
                                           designationid,designation,emailid,primarymobile,imagepath)
                                       sharedList.add(shared)

                                   }

                               }
                               // Two lists are kept, documents in fileArrray and folders in
                               // fileArray. Only one of them is filled, depending on select, and
                               // the other is passed on empty.
                               val fileArrray = ArrayList<FilesInfo>()
                               val fileArray = ArrayList<FolderInfo>()
                               if (fileInfoArray.length() > 0){
                                   for (fileIndex in 0..fileInfoArray.length()-1){
                                       val fileInfo = fileInfoArray.getJSONObject(fileIndex)

                                       // With select 1, every filesinfo element is read as a
                                       // folder. Any other value reads every element as a
                                       // document.
                                       if (select == 1){


                                       //IF TYPE 1 -> ARRAY -> folderinfo
                                       val folderid = fileInfo.getInt("folderid")
                                       val foldername = fileInfo.getString("foldername")
                                       val issystemfolder = fileInfo.getBoolean("issystemfolder")
                                       val createddate1 = fileInfo.getString("createddate")
                                       val lastmodified1 = fileInfo.getString("lastmodified")
                                       val employeeid1 = fileInfo.getInt("employeeid")
                                       val fullname1 = fileInfo.getString("fullname")
                                       val type1 = FolderInfo(folderid,foldername,issystemfolder,
                                           createddate1,lastmodified1,
                                           employeeid1,fullname1)
                                       fileArray.add(type1)

                                       //OTHERWISE -> ARRAY -> fileinfo
                                       }else{
                                           val documentid = fileInfo.getInt("documentid")
                                           val documentname = fileInfo.getString("documentname")
                                           val documenttypeid = fileInfo.getInt("documenttypeid")
                                           val documenttype = fileInfo.getString("documenttype")
                                           val documentformat = fileInfo.getString("documentformat")
                                           val documentsize = fileInfo.getDouble("documentsize")
                                           val createddate = fileInfo.getString("createddate")
                                           val lastmodified = fileInfo.getString("lastmodified")
                                           // Here employeeid is read as a String, while the folder
                                           // branch reads it as an Int.
                                           val employeeid = fileInfo.getString("employeeid")
                                           val fullname = fileInfo.getString("fullname")
                                           val files = FilesInfo(documentid,
                                               documentname,
                                               documenttypeid,
                                               documenttype,
                                               documentformat,
                                               documentsize,createddate,lastmodified,
                                               employeeid,fullname)
                                           fileArrray.add(files)
                                       }




                                   }





                               }else{
                                   // The error is shown for this entry, but parsing continues. The
                                   // entry is still added with empty file and folder lists, so the
                                   // view can get both an error and a list.
                                   view.showError("No filesinfo")
                               }


                               val versionList = ArrayList<Version>()
                               // version is optional. When it is missing or empty, the entry
                               // carries an empty version list.
                               if (information.has("version")){
                                   val versionInfo = information.getJSONArray("version")
                                   if (versionInfo.length() > 0){
                                       for (versionIndex in 0..versionInfo.length()-1){
                                           val versionObject = versionInfo.getJSONObject(versionIndex)
                                           val documentid = versionObject.getInt("documentid")
                                           val documentname = versionObject.getString("documentname")
                                           val createddate = versionObject.getString("createddate")
                                           val documentreplaceid = versionObject.getString("documentreplaceid")
                                           val documentpath = versionObject.getString("documentpath")
                                           val inused = versionObject.getBoolean("inused")
                                           val version = Version(documentid,documentname,createddate,
                                               documentreplaceid,documentpath,inused)
                                           versionList.add(version)
                                       }
                                   }



                               }

                               // The argument order is shared people, documents, versions, then
                               // folders.
                               val info = FolderOrFileInformation(sharedList,fileArrray,versionList,fileArray)
                               val entry = DocumentEntry(info)
                               filesEntry.add(entry)


                           }
                           // The list is shown only after every entry parses. One missing or
                           // mistyped field in any entry throws, and the catch block shows an
                           // error in place of the whole list.
                           view.showSalutations(filesEntry)
                           view.hideLoading()
                       } else{
                           view.hideLoading()
                           view.showError("no data")

                       }



                   }else{
                       // The error body is expected to be JSON of the form
                       // {"error":{"message":...}}. A missing body or non-JSON text throws, and
                       // the catch block reports that exception's message.
                       val errorBody = response.errorBody()!!
                       val errorString = errorBody.string()
                       val errorObject = JSONObject(errorString)
                       val errorInfo = errorObject.getJSONObject("error")
                       view.hideLoading()
                       view.showError(errorInfo.get("message").toString())






                   }

               }catch(e: java.lang.Exception){
                   // This catches JSON errors and null-body failures from anywhere in the parsing
                   // above.
                   view.showError(e.message.toString())
                   view.hideLoading()

               }

            }

        })

    }

    /**
     * Like sendRequest, this attaches the listener before starting, then sends the JSON through
     * InsertLogsRequest.
     */
    fun sendAlternateRequest(requestParams: JsonObject){
        view.showLoading()
        val insertLogsRequester = InsertLogsRequest()
        insertLogsRequester.setListener(object : AttendanceListener {
            override fun onSuccess() {
                view.hideLoading()
                view.onSaveFailure()
            }

            override fun onError(message: String) {
                view.hideLoading()
                view.showError(message)

            }
        })
        insertLogsRequester.insertLogs(requestParams)
    }
    /**
     * Sends requestparam to the restoreFiles endpoint and reports the restored document's id to
     * the view.
     */
    fun sendDocumentRequest(requestparam: JsonObject){
        view.showLoading()
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.restoreFiles(AppConfig.contentTypeJson,
                        FormState.source,requestparam).enqueue(object :
            Callback<ResponseBody>{
            // Every transport failure is shown with the same fixed message, whatever its actual
            // cause.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoading()
                view.showError("No internet connection")

            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try{
                    if (response.isSuccessful){
                        val requesterresult= response.body()!!.string()
                        val responseObj = JSONObject(requesterresult)
                        Log.d("response","" + responseObj)
                        val resultArray: JSONArray = responseObj.getJSONArray("result")
                        // Only the first result element is checked. An empty array throws
                        // JSONException, which the catch block reports. When isexecuted is true,
                        // its documentid is passed to setSelectedPosition.
                        if (resultArray.getJSONObject(0).getBoolean("isexecuted") == true) {
                            view.hideLoading()
                            view.setSelectedPosition(resultArray.getJSONObject(0).getInt("documentid"))


                        } else {

                            view.hideLoading()
                            view.showError("not executed")


                        }
                        view.hideLoading()




                    }else{
                        // Loading is hidden before the error body is parsed, so it is already gone
                        // if parsing throws.
                        view.hideLoading()
                        val errorBody = response.errorBody()!!
                        val errorString = errorBody.string()
                        val errorObject = JSONObject(errorString)
                        val errorInfo = errorObject.getJSONObject("error")
                        view.showError(errorInfo.get("message").toString())

                    }


                }catch (e : java.lang.Exception){
                    view.hideLoading()
                    view.showError(e.message.toString())

                }

            }

        })


    }

}
