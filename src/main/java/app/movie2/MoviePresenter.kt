/*
 * Drives a DorraNixView for employee movies through asynchronous HrmsApiService calls. deleteMovie
 * removes one entry by id and reports it along with its list position. loadMovies fetches all
 * movies and maps each JSON row to a MovieEditModel. Both methods show progress first and hide it
 * on every path. Unlike the education presenter, errors reach the view as a message only, and
 * transport failures pass on the Throwable's own message.
 */
package app.movie2

import app.movie.MovieEditModel
import attendance.view.punch.DorraNixView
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

class MoviePresenter(val view: DorraNixView) {


    /**
     * Only employeeMovieId is sent. pos is never sent to the server and is only handed back to the
     * view on success.
     */
    fun deleteMovie(employeeMovieId:String, pos: Int) {
        view.showProgress()
        val callApi = ApiClient.createService(HrmsApiService::class.java)
        val call: Call<ResponseBody> =
            callApi.deleteEmployeeMovie(AppConfig.contentTypeJson, FormState.source,employeeMovieId)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(p0: Call<ResponseBody>, p1: Throwable) {
                view.hideProgress()
                // If the Throwable has no message, toString on the null yields the text "null".
                view.showError(p1.message.toString())
            }

            override fun onResponse(p0: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {

                        val response1 = response.body()!!.string()

                        val res = JSONObject(response1)
                        // Only the first element of result is read. An empty array makes
                        // getJSONObject(0) throw, and the catch below reports it.
                        val respons = res.getJSONArray("result")
                        val obj = respons!!.getJSONObject(0)
                        val isexecuted = obj.getBoolean("isexecuted")
                        if (isexecuted) {
                            // Success echoes the id and position with the label Deleted.
                            view.showPunchResult(employeeMovieId,pos,"Deleted")
                        } else {
                            view.showError(obj.get("errormsg").toString())
                        }
                        // Runs after either branch, so progress is hidden whether or not the
                        // delete executed.
                        view.hideProgress()
                    } else {
                        // A non-2xx reply must carry an "error" object with a "message". A null
                        // error body or a different shape throws into the catch.
                        val errorResponse = response.errorBody()!!.string()
                        val res = JSONObject(errorResponse)
                        val error = res.getJSONObject("error")
                        view.hideProgress()
                        // Only the message is shown; any error number in the body is ignored.
                        view.showError(error.get("message").toString())
                    }

                } catch (e: Exception) {
                    view.hideProgress()
                    // Parse and null failures show the exception text.
                    view.showError(e.message.toString())

                }
            }
        })


    }


    fun loadMovies() {
        view.showProgress()
        // An empty JSON object is sent as the request body.
        val params = JsonObject()

        val callApi = ApiClient.createService(HrmsApiService::class.java)

        val call: Call<ResponseBody> =
            callApi.getAllMovies(AppConfig.contentTypeJson, FormState.source, params)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(p0: Call<ResponseBody>, p1: Throwable) {
                view.hideProgress()
                view.showError(p1.message.toString())
            }

            override fun onResponse(p0: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {

                        val str = response.body()!!.string()

                        val respones2 = JSONObject(str).getJSONArray("result")
                        val NewarrayListofGetEmpEducation = ArrayList<MovieEditModel>()

                        // size_i is the last index, length minus one. With 3 rows, i runs 0, 1, 2.
                        // With an empty result, size_i is -1, so 0..-1 is empty and the view gets
                        // an empty list.
                        val size_i = respones2!!.length() - 1
                        for (i in 0..size_i) {

                            val `obj` = respones2!!.getJSONObject(i)
                            // getString throws if any of the four keys is missing. That aborts the
                            // whole list and the catch reports the error instead.
                            val movieId = `obj`.getString("employeemovieid")
                            val movie = `obj`.getString("movie")
                            val movieGenreId = `obj`.getString("moviegenreid")
                            val movieGenreName = `obj`.getString("moviegenrename")
                            // Rows are appended in server order as MovieEditModel(id, movie, genre
                            // id, genre name).
                            NewarrayListofGetEmpEducation.add(
                                MovieEditModel(movieId, movie, movieGenreId, movieGenreName)
                            )
                        }
                        view.hideProgress()
                        // Progress is hidden before the list is shown, which is the reverse of the
                        // order in the delete success path.
                        view.showPunchLogs(NewarrayListofGetEmpEducation)
                    } else {
                        val errorResponse = response.errorBody()!!.string()
                        val res = JSONObject(errorResponse)
                        val error = res.getJSONObject("error")
                        view.hideProgress()
                        view.showError(error.get("message").toString())
                    }

                } catch (e: Exception) {
                    view.hideProgress()
                    // Failures during parsing or mapping end with the exception text, and no
                    // partial list is shown.
                    view.showError(e.message.toString())

                }
            }
        })


    }


}
