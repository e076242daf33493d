/*
 * Wraps a notice board reply from Gson: an optional error and the notice list, each null when its
 * key is absent.
 */
package noticeboard

import com.google.gson.annotations.SerializedName
import payroll2.ApiError

class NoticeBoardResponse {
    /**
     * Private, so outside code reads only result; error still takes part in equals, hashCode and
     * toString.
     */
    @SerializedName("error")
    private val error: ApiError? = null

    @SerializedName("result")
    val result: List<Notice>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoticeBoardResponse) return false
        if (error != other.error) return false
        if (result != other.result) return false
        return true
    }

    override fun hashCode(): Int {
        var result1 = error?.hashCode() ?: 0
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "GetNoticeBoardResponseParser(error=$error, result=$result)"
    }
}
