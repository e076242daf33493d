/*
 * Handles the Retrofit response for the tag-list request started by LookupPresenter.loadTags,
 * parsing the result array into ExplorerTagModel items for the presenter's view. The
 * replaceRecords flag, fixed at construction, picks which view method receives the list.
 */
package app.expense.lookup

import android.util.Log
import app.explorer.tag.ExplorerTagModel
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TagListCallback internal constructor(
    internal val replaceRecords: Boolean, internal val presenter: LookupPresenter) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        presenter.view.showMessage("No internet connection")
        presenter.view.showProgress()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful) {
                val data = response.body()!!.string()
                val json = JSONObject(data)
                Log.d("res-taglist", json.toString())

                val jsonArray = json.getJSONArray("result")
                val taglist = ArrayList<ExplorerTagModel>()
                // With an empty result array, neither showRecords nor showFilteredRecords is
                // called, and only showProgress runs.
                if (jsonArray.length() > 0) {


                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)

                        // Each entry must carry integer explorertagid and explorertypeid and a
                        // string tag. A missing or mistyped key throws, the partly built list is
                        // dropped and the catch shows the error.
                        val model = ExplorerTagModel(jsonObject.getInt("explorertagid"),
                                jsonObject.getInt("explorertypeid"),
                                jsonObject.getString("tag"))
                        taglist.add(model)
                    }

                    if (replaceRecords) {
                        presenter.view.showRecords(taglist)
                    } else {
                        presenter.view.showFilteredRecords(taglist)
                    }
                }
                presenter.view.showProgress()

            } else {

                // Error bodies are read as an object holding error.message; any other shape throws
                // into the catch below.
                val jsonObj = JSONObject(response.errorBody()!!.string())
                val error = jsonObj.getJSONObject("error")
                presenter.view.showProgress()
                presenter.view.showMessage(error.get("message").toString())
            }

        } catch (e: Exception) {
            presenter.view.showMessage(e.message.toString())
            presenter.view.showProgress()
        }

    }

}
