/*
 * Drives the expense request form: it fetches the currency list, the policy with its categories
 * and subcategories, and the dynamic fields of a subcategory, then turns each JSON reply into
 * models for the view. It also validates the filled form before submission. Every request is sent
 * asynchronously through HrmsApiService with FormState.source, and each reply is parsed inside a
 * try so that malformed JSON becomes a view error. fetchExpenseInit stores the policy values in
 * DashboardState and validateFields reads them back, so the policy and receipt checks depend on
 * that fetch having completed first.
 */
package app.expense.presenter

import android.util.Log
import app.category.model.CategoryModel
import app.category.model.ExpenseCurrencyModel
import app.category.model.ExpenseFieldModel
import app.category.model.FieldValue
import app.category.model.NewSubCategoryModel
import db.LanteRixRequestView
import io.hrms.ixnodor.AppConfig
import java.util.Locale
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
import org.apache.commons.lang3.StringUtils
import io.hrms.ixnodor.R

/**
 * Holds no state of its own beyond the view; every result goes either to the view or to the shared
 * DashboardState object.
 */
class ExpenseFormPresenter(val view: LanteRixRequestView) {

    /**
     * Builds the currency picker list. The first element is always a prompt entry with ids "-1",
     * label Select Currency and rate -1.0, so real currencies start at index 1.
     */
    fun fetchCurrencies() {
        view.showProgress()

        val api = ApiClient.createService(HrmsApiService::class.java)
        api.getCurrencyConversionList(
            AppConfig.contentTypeJson,
            FormState.source
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()!!.string()
                        val json = JSONObject(result)
                        Log.d("res-currencycode", json.toString())
                        val jsonArray = json.getJSONArray("result")

                        val expenseCurrencyModelList = ArrayList<ExpenseCurrencyModel>()
                        expenseCurrencyModelList.add(
                            ExpenseCurrencyModel(
                                "-1", "-1", "Select Currency",
                                "", -1.0
                            )
                        )

                        // An empty result array sends "no data" to the view and sets no
                        // currencies, even though the prompt entry was already built.
                        if (jsonArray.length() > 0) {
                            for (index in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(index)
                                expenseCurrencyModelList.add(
                                    ExpenseCurrencyModel(
                                        jsonObject.getString("currencyconversionlogid"),
                                        jsonObject.getString("currencyconversionid"),
                                        jsonObject.getString("currencyacronym"),
                                        jsonObject.getString("currencycode"),
                                        jsonObject.getDouble("conversionrate")
                                    )
                                )
                            }

                            view.setCurrencies(expenseCurrencyModelList)
                            view.hideProgress()
                        } else {
                            view.showError("no data")
                        }
                    } else {
                        // Every fetch in this class parses the error body the same way: a
                        // top-level error object whose message is shown. A missing body or any
                        // other shape throws and is reported through the catch instead.
                        val error = response.errorBody()!!.string()
                        val json = JSONObject(error)
                        val jsonObject = json.getJSONObject("error")

                        view.hideProgress()
                        view.showError(jsonObject["message"].toString())
                    }
                } catch (exception: Exception) {
                    view.hideProgress()
                    view.showError(exception.message.toString())
                }
            }

            // Network or call failures never reach the parsing code; the throwable's message is
            // shown, or the text null when it has none.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideProgress()
                view.showError(t.message.toString())
            }
        })
    }

    /**
     * Loads the input fields for one subcategory, identified by the three ids sent as request
     * parameters. The view gets one ExpenseFieldModel per entry in the result array, in server
     * order.
     */
    fun fetchExpenseFields(subExpenseCategoryId: Int,
                           subExpenseSubCategoryId: Int,
                           expensePolicySubCategoryId: Int) {
        view.showProgress()

        val api = ApiClient.createService(HrmsApiService::class.java)
        api.getSubExpenseFields(
            AppConfig.contentTypeJson,
            FormState.source,
            subExpenseCategoryId,
            subExpenseSubCategoryId,
            expensePolicySubCategoryId
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()!!.string()
                        val json = JSONObject(result)
                        Log.d("res-expensefield", json.toString())
                        val jsonArray = json.getJSONArray("result")

                        val expenseFieldValueModelList = ArrayList<ExpenseFieldModel>()
                        if (jsonArray.length() > 0) {
                            for (index in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(index)

                                // Field Value
                                val fieldValues = ArrayList<FieldValue>()
                                // fieldvalue lists the choices of a selectable field. When it has
                                // any, a prompt FieldValue with id "-1" and the field name as its
                                // label goes first, so real choices begin at index 1. An empty
                                // list leaves fieldValues empty, with no prompt.
                                val jsonArrayFieldValue = jsonObject.getJSONArray("fieldvalue")
                                if (jsonArrayFieldValue.length() > 0) {
                                    fieldValues.add(
                                        FieldValue(
                                            "-1",
                                            jsonObject.getString("fieldname"),
                                                false,
                                                false,
                                            "-1",
                                            "-1"
                                        )
                                    )
                                    for (index1 in 0 until jsonArrayFieldValue.length()) {
                                        val jsonObject1 = jsonArrayFieldValue.getJSONObject(index1)

                                        val subExpenseFieldValueId = jsonObject1.getString("subexpensefieldvalueid")
                                        val valueName =  jsonObject1.getString("valuename")
                                        val isDefaultValue =  jsonObject1.getBoolean("isdefaultvalue")
                                        val isFuelConfig = jsonObject1.getBoolean("isfuelconfig")
                                        val fuelFieldTypeId = jsonObject1.getString("fuelfieldtypeid")
                                        val fuelTypeId = jsonObject1.getString("fueltypeid")

                                        fieldValues.add(
                                            FieldValue(
                                                subExpenseFieldValueId,
                                                valueName,
                                                isDefaultValue,
                                                isFuelConfig,
                                                fuelFieldTypeId,
                                                fuelTypeId
                                            )
                                        )
                                    }
                                }

                                // Every field starts with two input slots. Index 0 holds the typed
                                // text, which validateFields checks for emptiness. Index 1 starts
                                // at "0" and is read as an integer for data type 6 fields, where
                                // -1 counts as missing.
                                val inputValue = ArrayList<String>()
                                inputValue.add("")
                                inputValue.add("0")

                                expenseFieldValueModelList.add(
                                    ExpenseFieldModel(
                                        jsonObject.getString("subexpensefieldid"),
                                        jsonObject.getString("fieldname"),
                                        inputValue,
                                        jsonObject.getString("fielddescription"),
                                        jsonObject.getString("fielddatatypid"),
                                        jsonObject.getBoolean("isrequired"),
                                        jsonObject.getString("defaultfieldtypeid"),
                                        jsonObject.getBoolean("isfuelconfig"),
                                        jsonObject.getString("fuelfieldtypeid"),
                                        jsonObject.getString("fuelfieldtypeid"),
                                        fieldValues
                                    )
                                )
                            }

                            // The view receives the list only after every entry has parsed; one
                            // missing key in any entry throws, and then no fields are set at all.
                            view.setExpenseFields(expenseFieldValueModelList)
                            view.hideProgress()
                        } else {
                            view.showError("no data")
                        }
                    } else {
                        val error = response.errorBody()!!.string()
                        val json = JSONObject(error)
                        val jsonObject = json.getJSONObject("error")

                        view.hideProgress()
                        view.showError(jsonObject["message"].toString())
                    }
                } catch (exception: Exception) {
                    view.hideProgress()
                    view.showError(exception.message.toString())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideProgress()
                view.showError(t.message.toString())
            }
        })
    }

    /**
     * Loads the expense policy for the request described by requestparam and flattens its
     * categories into CategoryModel items holding header and subcategory rows. It also stores the
     * policy limits in DashboardState for later validation.
     */
    fun fetchExpenseInit(requestparam: JsonObject) {
        view.showProgress()

        val api = ApiClient.createService(HrmsApiService::class.java)
        api.initExpenseRequest(
            AppConfig.contentTypeJson,
            FormState.source,
            requestparam
        ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideProgress()
                view.showError(t.message.toString())
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()!!.string()
                        val json = JSONObject(result)
                        Log.d("res-expenseinit", json.toString())
                        // The reply must contain a result array; each entry is one policy, with
                        // its category array and its policy fields.
                        val jsonArray = json.getJSONArray("result")

                        if (jsonArray.length() > 0) {

                            // items is created outside the loop, so the categories of every result
                            // entry build up in one list. DashboardState is overwritten for each
                            // entry and ends up holding the last entry's policy.
                            val items = ArrayList<CategoryModel>()
                            for (index in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(index)
                                // lastCategoryName resets for each result entry and decides when a
                                // header row is needed.
                                var lastCategoryName = ""

                                // Expense Categories
                                val jsonArrayCategories = jsonObject.getJSONArray("category")
                                for (index1 in 0 until jsonArrayCategories.length()) {
                                    val jsonObject1 = jsonArrayCategories.getJSONObject(index1)
                                    val categoryName = jsonObject1.getString("categoryname")

                                    val categories = ArrayList<NewSubCategoryModel>()
                                    val jsonArraySubCategories = jsonObject1.getJSONArray("subcategory")
                                    for (index2 in 0 until jsonArraySubCategories.length()) {
                                        // A header row (empty ids, header flag true, ids -1) goes
                                        // at the start of a category's own list when its name
                                        // differs from the category processed just before it in
                                        // this entry. Example: for consecutive categories Travel,
                                        // Travel, Food, the first Travel list and the Food list
                                        // start with a header, while the second Travel list holds
                                        // only subcategories. A category without subcategories
                                        // gets no header and leaves lastCategoryName unchanged.
                                        if (lastCategoryName != categoryName) {
                                            // If category name is not equal then header text will be added
                                            categories.add(NewSubCategoryModel(
                                                "",
                                                "",
                                                "",
                                                false,
                                                true,
                                                jsonObject1.getString("categoryname"),
                                                jsonObject1.getString("subexpensecategoryid"),
                                                -1,
                                                -1
                                            ))
                                        }
                                        lastCategoryName = jsonObject1.getString("categoryname")

                                        val jsonObject2 = jsonArraySubCategories.getJSONObject(index2)
                                        // getInt requires a numeric id. Its value picks the icon
                                        // below, and any id not listed falls back to the generic
                                        // other icon.
                                        val expenseSubCategoryId = jsonObject2.getInt("expensesubcategoryid")
                                        // Drawable resource id of the subcategory icon
                                        val resId = when (expenseSubCategoryId) {
                                            18 -> R.drawable.ic_expense_internet
                                            101 -> R.drawable.ic_expense_stationary
                                            122 -> R.drawable.ic_expense_health
                                            1 -> R.drawable.ic_expense_airfare
                                            2 -> R.drawable.ic_expense_train
                                            3 -> R.drawable.ic_expense_bus
                                            4 -> R.drawable.ic_expense_taxi
                                            5 -> R.drawable.ic_expense_self_driven
                                            6 -> R.drawable.ic_expense_vehicle_repair
                                            7 -> R.drawable.ic_expense_fuel
                                            8 -> R.drawable.ic_expense_parking
                                            9 -> R.drawable.ic_expense_hotel_accomodation
                                            10 -> R.drawable.ic_expense_education_traning
                                            11 -> R.drawable.ic_expense_conference
                                            12 -> R.drawable.ic_expense_entertainment
                                            13 -> R.drawable.ic_expense_restaurant
                                            14 -> R.drawable.ic_expense_cooking_gas
                                            15 -> R.drawable.ic_expense_electricity
                                            16 -> R.drawable.ic_expense_phone_bill
                                            else -> R.drawable.ic_expense_other
                                        }

                                        // Each subcategory row has the header flag set to false.
                                        // It repeats its parent category's name and id, and adds
                                        // the numeric expensesubcategoryid and the chosen icon.
                                        categories.add(NewSubCategoryModel(
                                            jsonObject2.getString("subexpensesubcategoryid"),
                                            jsonObject2.getString("subcategoryname"),
                                            jsonObject2.getString("expensepolicysubcategoryid"),
                                                jsonObject2.getBoolean("isfuelconfig"),
                                            false,
                                            jsonObject1.getString("categoryname"),
                                            jsonObject1.getString("subexpensecategoryid"),
                                                expenseSubCategoryId,
                                                resId
                                        ))
                                    }

                                    // The category's limit fields are kept as raw strings;
                                    // categorylimit and isexceptionallowed are not converted here.
                                    val categoryId = jsonObject1.getString("subexpensecategoryid")
                                    val categoryName1 = jsonObject1.getString("categoryname")
                                    val categoryLimitTypeId = jsonObject1.getString("categorylimittypeid")
                                    val categoryLimit = jsonObject1.getString("categorylimit")
                                    val isExceptionAllowed = jsonObject1.getString("isexceptionallowed")

                                    items.add(CategoryModel(categoryId, categoryName1, categoryLimitTypeId, categoryLimit, isExceptionAllowed, categories))
                                }


                                val receiptMaxAmount = if(jsonObject.getString("receiptmaxamount") != "null") jsonObject.getString("receiptmaxamount") else "-1"

                                // The policy values are stored in DashboardState: the policy id in
                                // selectedIndex, the limit in message, the receipt-not-required
                                // flag in isLoading, the receipt threshold in ratio and the
                                // exception flag as text in subtitle. validateFields reads
                                // message, isLoading, ratio and subtitle back.
                                DashboardState.selectedIndex = jsonObject.getInt("expensepolicyid")
                                DashboardState.status = jsonObject.getString("policyname")
                                DashboardState.summary = jsonObject.getString("policylimittypeid")
                                DashboardState.message = jsonObject.getString("policylimit")
                                DashboardState.isLoading = jsonObject.getBoolean("isreceiptnotrequire")
                                DashboardState.ratio = receiptMaxAmount.toDouble()
                                DashboardState.offline = jsonObject.getBoolean("isallowedadvance")
                                DashboardState.header = jsonObject.getString("advanceamount")
                                DashboardState.footer = jsonObject.getString("maxleftamount")
                                DashboardState.subtitle = jsonObject.getString("isexceptionallowed")
                                DashboardState.items = items
                            }

                            view.setCategories(items)
                            view.hideProgress()
                        } else {
                            view.showError("no data")
                        }
                    } else {
                        val error = response.errorBody()!!.string()
                        val json = JSONObject(error)
                        val jsonObject = json.getJSONObject("error")

                        view.hideProgress()
                        view.showError(jsonObject["message"].toString())
                        Log.d("message", jsonObject["message"].toString())
                    }
                } catch (exception: Exception) {
                    view.hideProgress()
                    view.showError(exception.message.toString())
                    Log.d("message", exception.message.toString())
                }
            }
        })
    }

    /**
     * Checks the form in order and stops at the first problem, showing one error on the view and
     * returning false. True means every required field passed and the attachment rule held.
     * categoryLimit and isExceptionAllowed are supplied by the caller, while the policy limit,
     * exception flag and receipt rules come from DashboardState as filled by fetchExpenseInit.
     */
    fun validateFields(arrayListFieldModel: ArrayList<ExpenseFieldModel> ,
                       attachmentSize: Int,
                       amount: String,
                       categoryLimit: Int,
                       isExceptionAllowed: Boolean
    ): Boolean {
        val count = arrayListFieldModel.size
        var fieldTextValue = ""
        for (index in 0 until count) {
            // Field is Required
            if (arrayListFieldModel[index].isrequired) {
                // Data type 6 fields are validated only by the selection slot at index 1, where -1
                // means nothing was chosen; their text slot is ignored.
                if (arrayListFieldModel[index].fielddatatypid!!.toInt() == 6) {
                    if (arrayListFieldModel[index].inputvalue!![1].toInt() == -1) {
                        view.showError(arrayListFieldModel[index].fieldname + " is Required")
                        return false
                    }
                } else {
                    fieldTextValue = arrayListFieldModel[index].inputvalue!![0]
                    if (StringUtils.isEmpty(fieldTextValue)) {
                        // If not entered any text
                        view.showError(arrayListFieldModel[index].fieldname + " is Required")
                        return false
                    } else {
                        // Only fields with default type 2 get the numeric checks.
                        // fieldTextValue.toDouble() throws on non-digits, and the throw reaches
                        // the caller.
                        if (arrayListFieldModel[index].defaultfieldtypeid!!.toInt() == 2) {
                            // Example: text "0" or "-5" fails here, while text "250" goes on to
                            // the limit checks.
                            if (fieldTextValue.toDouble() <= 0) {
                                // Alerting Enter only valid value
                                view.showError("Please enter valid " + arrayListFieldModel[index].fieldname!!.lowercase(
                                    Locale.getDefault()
                                ))
                                return false
                            }
                            // The category limit applies only when the caller says exceptions are
                            // not allowed. Example: categoryLimit 1000 with text "1200" shows Max
                            // Limit 1000 as per category.
                            if (!isExceptionAllowed) {
                                if (fieldTextValue.toDouble() > categoryLimit) {
                                    // Alerting Amount exceeded
                                    view.showError("Max Limit $categoryLimit as per category")
                                    return false
                                }
                            }

                            // Policy Limit checking
                            if (!DashboardState.subtitle.toBoolean()) {
                                // DashboardState.subtitle holds the policy's isexceptionallowed
                                // text, and toBoolean is true only for "true" in any letter case,
                                // so any other value enforces the policy limit.
                                // DashboardState.message holds policylimit and must parse as a
                                // whole number, or toInt throws to the caller. Example: message
                                // "800" with text "900" shows Max amount 800 as per policy.
                                if (fieldTextValue.toDouble() > DashboardState.message.toInt()) {
                                    // Alerting Amount exceeded
                                    view.showError("Max amount " + DashboardState.message + " as per policy")
                                    return false
                                }
                            }
                        }
                    }
                }
            }
        }

        // Showing error if Attachment is Required
        if (DashboardState.isLoading) {
            // amount.toDouble() throws on empty text, and nothing here catches it.
            if (DashboardState.ratio < amount.toDouble()) {
                // DashboardState.isLoading holds the policy's isreceiptnotrequire flag. When it is
                // set, an attachment is needed only once the amount exceeds the receipt threshold
                // in ratio. Example: ratio 500 with amount "750" and no attachments fails, while
                // amount "300" passes. With ratio -1 (no threshold), any non-negative amount needs
                // an attachment.
                if (attachmentSize < 1) {
                    // Attachment Required
                    view.showError("Attachment is Required")
                    return false
                }
            }
        } else {
            // When the policy requires receipts, at least one attachment is needed whatever the
            // amount.
            if (attachmentSize < 1) {
                // Attachment Required
                view.showError("Attachment is Required")
                return false
            }
        }

        // After all checked and returned true
        return true
    }

}
