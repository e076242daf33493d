/*
 * Maps a JSON reply's "error" and "result" keys onto an ApiError and an AssetDto list; the error
 * is readable only inside the class.
 */
package app.jupiter.response

import com.google.gson.annotations.SerializedName
import payroll2.ApiError

data class JupiterAssetsResponse(
    @SerializedName("error")
    private var error: ApiError? = null,
    @SerializedName("result")
    var result: ArrayList<AssetDto>? = null
){
    override fun toString(): String {
        return "JupiterAssetsResponseParser(error=$error, result=$result)"
    }
}
