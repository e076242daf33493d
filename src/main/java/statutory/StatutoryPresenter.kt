/*
 * Validates thirteen identity and provident-fund fields passed as strings and submits a request
 * JSON, reporting through a LoadingView. areAllFieldsEmpty and validateInputs take the same
 * parameters in the same order. validateInputs also shows the first error it finds through the
 * view. submitRequest sends whatever JSON the caller built without checking it, and its result
 * comes back asynchronously through Retrofit's enqueue. A saved record ends in showEmpty, and
 * every other outcome ends in showError.
 */
package statutory

import io.hrms.ixnodor.AppConfig
import loadingview.LoadingView
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import com.google.gson.JsonObject
import session.FormState

class StatutoryPresenter(val view: LoadingView) {

    /**
     * True only when all thirteen strings are empty. A field holding only spaces counts as filled,
     * because isEmpty does not trim.
     */
    fun areAllFieldsEmpty(
        aadhaarEnrollmentNumber: String,
        aadhaarCardNumber: String,
        voterIDNumber: String,
        panCardNumber: String,
        drivingLicense: String,
        passportNumber: String,
        passportExpiryDate: String,
        universalAccountNumber: String,
        pfNumber: String,
        pfaccountNumber: String,
        pfNomineesName: String,
        esiNumber: String,
        esiAccountNumber: String
    ): Boolean {
        return aadhaarEnrollmentNumber.isEmpty()
                && aadhaarCardNumber.isEmpty()
                && voterIDNumber.isEmpty()
                && panCardNumber.isEmpty()
                && drivingLicense.isEmpty()
                && passportNumber.isEmpty()
                && passportExpiryDate.isEmpty()
                && universalAccountNumber.isEmpty()
                && pfNumber.isEmpty()
                && pfaccountNumber.isEmpty()
                && pfNomineesName.isEmpty()
                && esiNumber.isEmpty()
                && esiAccountNumber.isEmpty()

    }


    /**
     * Checks each field group in a fixed order and returns false at the first failure, after
     * exactly one showError call. True means every rule passed. Only presence and length are
     * checked, never the characters themselves. Every block is guarded by isNotEmpty, so all-empty
     * input passes, and filling either member of a linked group demands the others.
     */
    fun validateInputs(
        aadhaarEnrollmentNumber: String,
        aadhaarCardNumber: String,
        voterIDNumber: String,
        panCardNumber: String,
        drivingLicense: String,
        passportNumber: String,
        passportExpiryDate: String,
        universalAccountNumber: String,
        pfNumber: String,
        pfaccountNumber: String,
        pfNomineesName: String,
        esiNumber: String,
        esiAccountNumber: String
    ): Boolean {


        when {
            aadhaarEnrollmentNumber.isNotEmpty() -> {
                when {

                    // The enrollment number needs at least 4 characters and, once given, the card
                    // number as well. For example, "123" fails here before the card number is
                    // examined.
                    aadhaarEnrollmentNumber.length < 4 -> {
                        view.showError("Please enter valid aadhar enrollment number")
                        return false
                    }
                    aadhaarCardNumber.isEmpty() -> {
                        view.showError("Please enter aadhar card number")
                        return false
                    }
                    else -> {
                    }
                }
            }
        }

        when {
            aadhaarCardNumber.isNotEmpty() -> {
                when {
                    // The card number must be exactly 12 characters, so 11 or 13 fails. A valid
                    // 12-character card with no enrollment number is rejected on the next branch.
                    aadhaarCardNumber.length != 12 -> {
                        view.showError("Please enter valid aadhar card number")
                        return false
                    }
                    aadhaarEnrollmentNumber.isEmpty() -> {
                        view.showError("Please enter aadhar enrollment number")
                        return false
                    }
                    else -> {
                    }
                }
            }
        }



        // The voter id, like the driving licence below, stands alone. It needs at least 4
        // characters when present and has no partner field.
        if (voterIDNumber.isNotEmpty()) {
            when {
                voterIDNumber.length < 4 -> {
                    view.showError("Please enter valid voter id number")
                    return false
                }
            }
        }


        // The PAN must be exactly 10 characters when given; 9 or 11 fails.
        if (panCardNumber.isNotEmpty()) {
            when {
                panCardNumber.length != 10 -> {
                    view.showError("Please enter valid pan card number")
                    return false
                }
            }
        }


        if (drivingLicense.isNotEmpty()) {
            when {
                drivingLicense.length < 4 -> {
                    view.showError("Please enter valid driving license number")
                    return false
                }
            }
        }

        when {
            // A passport number needs 4 or more characters plus an expiry date. The format of the
            // date string is not checked.
            passportNumber.isNotEmpty() -> {
                when {
                    passportNumber.length < 4 -> {
                        view.showError("Please enter valid passport number")
                        return false
                    }

                    passportExpiryDate.isEmpty() -> {
                        view.showError("Please select passport expiry date")
                        return false
                    }
                    else -> {
                    }

                }
            }
        }


        /*Validating passportnumber & passport expirydate */
        when {
            // This is the reverse pairing: an expiry date without a number fails. When both are
            // present, the block above has already checked the number's length.
            passportExpiryDate.isNotEmpty() -> {
                when {
                    passportNumber.isEmpty() -> {
                        view.showError("Please enter passport number")
                        return false
                    }
                    else -> {

                    }

                }
            }
        }


        /*Validating universal account number & pf number*/


        when {
            // UAN, PF number, PF account number and nominee name form one group of four, and any
            // one filled requires the other three. Each block checks the others in a fixed order,
            // so the message names the first missing one. Example: UAN "1234", PF number "12" and
            // the rest filled passes this block but fails the PF number block below on length.
            universalAccountNumber.isNotEmpty() -> {
                when {
                    universalAccountNumber.length < 4 -> {
                        view.showError("Please enter valid universal account number")
                        return false
                    }
                    pfNumber.isEmpty() -> {
                        view.showError("Please enter PF number")
                        return false
                    }
                    pfaccountNumber.isEmpty() -> {
                        view.showError("Please enter PF account number")
                        return false
                    }
                    pfNomineesName.isEmpty() -> {
                        view.showError("Please enter PF nominees name ")
                        return false
                    }
                    else -> {

                    }

                }
            }
        }


        /*Validating pf number & universal account number*/


        when {
            // The PF number also needs at least 4 characters. A 3-character value fails here even
            // when the other three group fields are filled.
            pfNumber.isNotEmpty() -> {
                when {
                    pfNumber.length < 4 -> {
                        view.showError("Please enter valid PF number")
                        return false
                    }
                    universalAccountNumber.isEmpty() -> {
                        view.showError("Please enter universal account number")
                        return false
                    }
                    pfaccountNumber.isEmpty() -> {
                        view.showError("Please enter PF account number")
                        return false
                    }
                    pfNomineesName.isEmpty() -> {
                        view.showError("Please enter PF nominees name ")
                        return false
                    }
                    else -> {

                    }

                }
            }
        }


        /*Validating Pf account number*/

        when {
            // The PF account number has the same 4-character minimum, checked before its partner
            // fields.
            pfaccountNumber.isNotEmpty() -> {
                when {
                    pfaccountNumber.length < 4 -> {
                        view.showError("Please enter valid PF account number")
                        return false
                    }
                    universalAccountNumber.isEmpty() -> {
                        view.showError("Please enter universal account number")
                        return false
                    }
                    pfNumber.isEmpty() -> {
                        view.showError("Please enter PF number")
                        return false
                    }
                    pfNomineesName.isEmpty() -> {
                        view.showError("Please enter PF nominees name ")
                        return false
                    }
                    else -> {

                    }

                }
            }
        }




        /*Validating PF nominees name*/

        when {
            // The nominee name has no length rule, so one character is enough once the other three
            // group fields are present.
            pfNomineesName.isNotEmpty() -> {
                when {
                    universalAccountNumber.isEmpty() -> {
                        view.showError("Please enter universal account number")
                        return false
                    }
                    pfNumber.isEmpty() -> {
                        view.showError("Please enter PF number")
                        return false
                    }
                    pfaccountNumber.isEmpty() -> {
                        view.showError("Please enter PF account number")
                        return false
                    }
                    else -> {

                    }

                }
            }
        }




        /*Validating ESI details*/

        when {
            // The ESI number and ESI account number are a pair, each needing at least 4
            // characters. Either one alone fails.
            esiNumber.isNotEmpty() -> {
                when {
                    esiNumber.length < 4 -> {
                        view.showError("Please enter valid ESI number")
                        return false
                    }
                    esiAccountNumber.isEmpty() -> {
                        view.showError("Please enter ESI Account number")
                        return false
                    }
                    else -> {

                    }

                }
            }
        }



        when {
            // Mirrors the block above, so an account number without an ESI number is caught even
            // when the account number itself is valid.
            esiAccountNumber.isNotEmpty() -> {
                when {
                    esiAccountNumber.length < 4 -> {
                        view.showError("Please enter valid ESI Account number")
                        return false
                    }
                    esiNumber.isEmpty() -> {
                        view.showError("Please enter ESI number")
                        return false
                    }
                    else -> {

                    }

                }
            }
        }
        // Reached only when no block returned early.
        return true
    }

    /**
     * Sends request_param unchanged, without calling validateInputs itself.
     */
    fun submitRequest(request_param: JsonObject) {
        // hideLoading runs before the request and showLoading runs on each completed path below.
        view.hideLoading()
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call = apiService.insertUpdateEmployeeIdentification(AppConfig.contentTypeJson, FormState.source, request_param)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
                // A network or transport failure shows the throwable's message, or the text "null"
                // when it has none.
                view.showLoading()
                view.showError(e.message.toString())
            }
            override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {

                        // A null body, non-JSON text, an empty result array or a non-object first
                        // entry throws and lands in the catch. Only the first entry of the result
                        // array is read.
                        val jsonObject = JSONObject(response.body()!!.string())
                        val result =
                            jsonObject.getJSONArray("result").getJSONObject(0)
                        // Only a JSON boolean true counts. The string "true" or the number 1
                        // is reported as an error.
                        val isExecuted = result["isexecuted"] == true
                        // A save is reported to the view through showEmpty, not through a message.
                        if (isExecuted) {
                            view.showLoading()
                            view.showEmpty()

                        } else {
                            view.showLoading()
                            view.showError("Unable to save details, please try again")
                        }
                    } else {
                        // An error body must hold an "error" object with a "message". A missing or
                        // unparsable body throws instead, and the catch shows the exception text.
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        val error =
                            jsonObject.getJSONObject("error")
                        val errorMsg = error["message"].toString()
                        view.showLoading()
                        view.showError(errorMsg)
                    }
                } catch (e: Exception) {
                    // Parsing problems from either branch arrive here, so the user sees the JSON
                    // library's exception message rather than a server message.
                    view.showLoading()
                    view.showError(e.message.toString())
                }

            }
        })
    }
}
