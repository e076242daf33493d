/*
 * Fetches the English labels for the profile page over the network and passes them to a
 * PageDetailsCallback. loadPageDetails enqueues an asynchronous call, and its response handler
 * parses result.empprofile into a ProfilePageDetailsModel delivered through onDetailsLoaded. HTTP
 * error responses, parse failures and transport failures all end in onError with a message string.
 * Because the callback sits in a lateinit field, setOnResultOfPageDetails must be called before
 * the call completes.
 */
package profiledetails

import app.profile2.ProfilePageDetailsModel
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

class PageDetailsLoader {
    /**
     * Read only inside the network callbacks; if it is still unset when the response arrives,
     * accessing it throws.
     */
    private lateinit var onResultOfPageDetails: PageDetailsCallback

    fun loadPageDetails() {
        val service = ApiClient.createService(HrmsApiService::class.java)
        // Requests the "empprofile" label set in "english", with the source taken from FormState;
        // the parser below reads the object under that same "empprofile" key.
        val call: Call<ResponseBody> = service.getLanguageLabels(AppConfig.contentTypeJson, FormState.source, "empprofile", "english")

        // enqueue returns at once; the result arrives later in onResponse or onFailure.
        call.enqueue(object : Callback<ResponseBody> {

            // this method is called when we got response from our api.
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

                // we are getting response from our body
                // and passing it to our modal class.
                try {
                    if (response!!.isSuccessful) {
                        // The body can be read only once, so it is turned into a JSONObject
                        // immediately; a null body throws here and is reported through onError.
                        val jsonObjectMain = JSONObject(response.body()!!.string())
                        // getJSONObject and getString throw JSONException on a missing key, so one
                        // absent label among the 38 below turns the whole load into an error
                        // instead of a partly filled model.
                        val jsonObject = jsonObjectMain.getJSONObject("result").getJSONObject("empprofile")

                        // Keys must match the server's spelling exactly, including the apostrophe
                        // in "BtI'mDone".
                        val btSave = jsonObject.getString("BtSave")
                        val btAdd = jsonObject.getString("BtAdd")
                        val btCancel = jsonObject.getString("BtCancel")
                        val btImDone = jsonObject.getString("BtI'mDone")
                        val lbProfileStrength = jsonObject.getString("LbProfileStrength")
                        val lbAddingYourselfEmployee = jsonObject.getString("LbAddingYourselfEmployee")
                        val lbCompleteBelowProfile = jsonObject.getString("LbCompleteBelowProfile")
                        val lbTeam = jsonObject.getString("LbTeam")
                        val lbManager = jsonObject.getString("LbManager")
                        val lbAppreciation = jsonObject.getString("LbAppreciation")
                        val lbNoTeamAssigned = jsonObject.getString("LbNoTeamAssigned")
                        val lbNoManagerAssigned = jsonObject.getString("LbNoManagerAssigned")
                        val hdSkills = jsonObject.getString("HdSkills")
                        val lbTypeYourSkill = jsonObject.getString("LbTypeYourSkill")
                        val lbAddSkills = jsonObject.getString("LbAddSkills")
                        val hdLifeEvent = jsonObject.getString("HdLifeEvent")
                        val lbCompanyName = jsonObject.getString("LbCompanyName")
                        val lbCompanyAddress = jsonObject.getString("LbCompanyAddress")
                        val lbAddExperience = jsonObject.getString("LbAddExperience")
                        val lbInstituteName = jsonObject.getString("LbInstituteName")
                        val lbUniversityName = jsonObject.getString("LbUniversityName")
                        val lbAddEducation = jsonObject.getString("LbAddEducation")
                        val lbEmployment = jsonObject.getString("LbEmployment")
                        val lbEducation = jsonObject.getString("LbEducation")
                        val hdLanguages = jsonObject.getString("HdLanguages")
                        val lbEnterLanguage = jsonObject.getString("LbEnterLanguage")
                        val lbRead = jsonObject.getString("LbRead")
                        val lbSpeak = jsonObject.getString("LbSpeak")
                        val lbWrite = jsonObject.getString("LbWrite")
                        val lbAddLanguages = jsonObject.getString("LbAddLanguages")
                        val lbInterest = jsonObject.getString("LbInterest")
                        val lbTypeYourInterest = jsonObject.getString("LbTypeYourInterest")
                        val lbMovie = jsonObject.getString("LbMovie")
                        val lbTypeYourMovie = jsonObject.getString("LbTypeYourMovie")
                        val lbMusic = jsonObject.getString("LbMusic")
                        val lbTypeYourMusic = jsonObject.getString("LbTypeYourMusic")
                        val lbBook = jsonObject.getString("LbBook")
                        val lbTypeYourBook = jsonObject.getString("LbTypeYourBook")

                        // The 38 values are passed by position, so their order here must match the
                        // ProfilePageDetailsModel constructor's parameter order, or labels end up
                        // in the wrong fields without any error.
                        onResultOfPageDetails.onDetailsLoaded((ProfilePageDetailsModel(btSave, btAdd, btCancel, btImDone, lbProfileStrength, lbAddingYourselfEmployee, lbCompleteBelowProfile, lbTeam, lbManager, lbAppreciation, lbNoTeamAssigned, lbNoManagerAssigned, hdSkills, lbTypeYourSkill, lbAddSkills, hdLifeEvent, lbCompanyName, lbCompanyAddress, lbAddExperience, lbInstituteName, lbUniversityName, lbAddEducation, lbEmployment, lbEducation, hdLanguages, lbEnterLanguage, lbRead, lbSpeak, lbWrite, lbAddLanguages, lbInterest, lbTypeYourInterest, lbMovie, lbTypeYourMovie, lbMusic, lbTypeYourMusic, lbBook, lbTypeYourBook)))
                    } else {
                        // A failed response is expected to carry JSON of the form
                        // {"error":{"message":...}}; any other shape throws and falls to the catch
                        // below.
                        val jsonObjectMain = JSONObject(response.errorBody()!!.string())
                        val jsonObject = jsonObjectMain.getJSONObject("error")

                        onResultOfPageDetails.onError(jsonObject.get("message").toString())
                    }
                } catch (e: Exception) {
                    // A null exception message becomes the text "null" through toString.
                    onResultOfPageDetails.onError(e.message.toString())
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                // Called when no HTTP response was received at all, for example when the
                // connection fails; the error text comes from the throwable's message.
                onResultOfPageDetails.onError(t!!.message.toString())
            }
        })
    }

    /**
     * Must be called before loadPageDetails completes, since both outcomes read this field.
     */
    fun setOnResultOfPageDetails(onResultOfPageDetails: PageDetailsCallback) {
        this.onResultOfPageDetails = onResultOfPageDetails
    }

}
