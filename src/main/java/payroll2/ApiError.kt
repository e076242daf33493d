/*
 * Carries an error block from a Gson-parsed response and lets it pass between Android components
 * as a Parcelable. The four nullable strings are written to and read from a Parcel in one fixed
 * order, and equals and hashCode use all four, the private ones included.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ApiError(

    @SerializedName("name")
    private val name: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("number")
    val number: String?,

    @SerializedName("dbError")
    private val dbError: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = ApiErrorCreator()
    }

    /**
     * Reads the strings in the order writeToParcel writes them. All four share one type, so
     * swapping two reads would not fail; it would just put values in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiError) return false

        if (name != other.name) return false
        if (message != other.message) return false
        if (number != other.number) return false
        if (dbError != other.dbError) return false

        return true
    }

    /**
     * Null fields add 0. With name "a" (hash 97) and the rest null, the result is 97 × 31³ =
     * 2889727.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (dbError?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Error(name=$name, message=$message, number=$number, dbError=$dbError)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.message)
        dest.writeString(this.number)
        dest.writeString(this.dbError)
    }

    class ApiErrorCreator : Parcelable.Creator<ApiError> {
        override fun createFromParcel(source: Parcel): ApiError {
            return ApiError(source)
        }
        override fun newArray(size: Int): Array<ApiError?> {
            return arrayOfNulls(size)
        }
    }
}
