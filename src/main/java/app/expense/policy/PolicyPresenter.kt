/*
 * Fetches expense policies for a BankListView and flattens them into a list of CategoryModel
 * items, each holding its subcategory rows with a header row in front. A non-successful response
 * is read as an error object whose message is shown, and any parse failure is reported by its
 * exception text. Each policy's own fields are also written into DashboardState, so after a
 * response it holds the last policy's values.
 */
package app.expense.policy

import android.util.Log
import app.category.model.CategoryModel
import app.category.model.NewSubCategoryModel
import bank.view.BankListView
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.DashboardState
import session.FormState

class PolicyPresenter(val view: BankListView) {

    /**
     * hideProgress runs before the request, and every outcome below calls showProgress.
     */
    fun loadExpensePolicies(requestParams: JsonObject) {
        view.hideProgress()
        val service = ApiClient.createService(HrmsApiService::class.java)
        val call = service.initExpenseRequest(AppConfig.contentTypeJson, FormState.source, requestParams)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showProgress()
                view.showMessage(t.message.toString())

            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                // Both the try and the catch of the error path return, so the parsing below runs
                // only for successful responses.
                if (!response.isSuccessful) {
                    try {
                        var jsonObject: JSONObject? = JSONObject(response.errorBody()!!.string())
                        jsonObject = jsonObject!!.getJSONObject("error")

                        view.showProgress()
                        view.showMessage(jsonObject.get("message").toString())
                        Log.d("message", jsonObject.get("message").toString())
                        return
                    } catch (ex: Exception) {
                        view.showProgress()
                        view.showMessage(ex.message.toString())
                        Log.d("message", ex.message.toString())
                        return
                    }

                }

                try {
                    val json = response.body()!!.string()

                    val jsonObject = JSONObject(json)

                    Log.d("res-expenseinit", jsonObject.toString())

                    val jsonArray = jsonObject.getJSONArray("result")

                    if (jsonArray.length() > 0) {
                        // The list is created once outside the policy loop, so categories from
                        // every policy in result end up in the single list passed to showBankList.
                        val expenseCategoryArray = ArrayList<CategoryModel>()
                        for (i in 0 until jsonArray.length()) {

                            val expenseObject = jsonArray.getJSONObject(i)

                            // headerText is reset for each policy and updated only inside the
                            // subcategory loop. A header is therefore added at a category's first
                            // subcategory when its name differs from the last category in this
                            // policy that had subcategories. Example: Travel with 2 subcategories
                            // and Food with 1 give Travel rows [header, sub, sub] and Food rows
                            // [header, sub]. A category with no subcategories gets an empty list
                            // and no header.
                            var headerText = ""

                            val array = expenseObject.getJSONArray("category")

                            for (j in 0 until array.length()) {
                                val jsonObject1 = array.getJSONObject(j)
                                val subCategoryName = jsonObject1.getString("categoryname")

                                val subCategoryArray = ArrayList<NewSubCategoryModel>()

                                val jsonArray1 = jsonObject1.getJSONArray("subcategory")

                                for (k in 0 until jsonArray1.length()) {

                                    // A header entry precedes the subcategories of each new category
                                    if (headerText != subCategoryName)
                                        // Header rows pass empty strings for the subcategory
                                        // fields, false for the fuel flag, and true as the fifth
                                        // argument, where item rows pass false. Both kinds end
                                        // with -1, -1.
                                        subCategoryArray.add(NewSubCategoryModel("", "", "", false, true, jsonObject1.getString("categoryname"), jsonObject1.getString("subexpensecategoryid"), -1, -1))

                                    headerText = jsonObject1.getString("categoryname")

                                    val jsonObject2 = jsonArray1.getJSONObject(k)

                                    val filterModel = NewSubCategoryModel(jsonObject2.getString("subexpensesubcategoryid"),
                                            jsonObject2.getString("subcategoryname"),
                                            jsonObject2.getString("expensepolicysubcategoryid"),
                                            jsonObject2.getBoolean("isfuelconfig"),
                                            false,
                                            jsonObject1.getString("categoryname"),
                                            jsonObject1.getString("subexpensecategoryid"), -1, -1
                                    )

                                    subCategoryArray.add(filterModel)
                                }

                                val kkk = CategoryModel(jsonObject1.getString("subexpensecategoryid"),
                                        jsonObject1.getString("categoryname"),
                                        jsonObject1.getString("categorylimittypeid"),
                                        jsonObject1.getString("categorylimit"),
                                        jsonObject1.getString("isexceptionallowed"),
                                        subCategoryArray
                                )

                                expenseCategoryArray.add(kkk)

                            }


                            // JSONObject.getString returns the text "null" for a JSON null, which
                            // is mapped to "-1" so that ratio becomes -1.0. "250" gives 250.0, and
                            // non-numeric text throws NumberFormatException into the catch.
                            val maxReceiptAmount = if (expenseObject.getString("receiptmaxamount") != "null") expenseObject.getString("receiptmaxamount") else "-1"

                            // dashboardEntity refers to DashboardState itself, so each policy in
                            // the loop overwrites the values written for the previous one.
                            val dashboardEntity = DashboardState

                            dashboardEntity.selectedIndex = expenseObject.getInt("expensepolicyid")
                            dashboardEntity.status = expenseObject.getString("policyname")
                            dashboardEntity.summary = expenseObject.getString("policylimittypeid")
                            dashboardEntity.message = expenseObject.getString("policylimit")
                            dashboardEntity.isLoading = expenseObject.getBoolean("isreceiptnotrequire")
                            dashboardEntity.ratio = maxReceiptAmount.toDouble()
                            dashboardEntity.offline = expenseObject.getBoolean("isallowedadvance")
                            dashboardEntity.header = expenseObject.getString("advanceamount")
                            dashboardEntity.footer = expenseObject.getString("maxleftamount")
                            dashboardEntity.subtitle = expenseObject.getString("isexceptionallowed")

                        }

                        // showBankList runs once, after all policies are parsed; an empty result
                        // shows "no data" instead and never calls it.
                        view.showBankList(expenseCategoryArray)
                        view.showProgress()
                    } else {
                        view.showProgress()
                        view.showMessage("no data")
                    }
                } catch (ex: Exception) {
                    view.showProgress()
                    view.showMessage(ex.message.toString())
                    Log.d("message", ex.message.toString())
                }

            }
        })

    }
}
