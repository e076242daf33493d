/*
 * Wraps a loan-log API response as an optional error and an optional list of loan detail groups,
 * all parcelable as one object. The error is written with writeParcelable and read back with
 * ApiError's class loader. Each LoanLogsDetails element then parcels its own details and LoanLogs
 * rows, so one writeToParcel call covers the full nested tree.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LoanLogsDetailsModel(
        @SerializedName("error")
        val error: ApiError?,
        @SerializedName("result")
        val result: ArrayList<LoanLogsDetails>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoanLogsDetailsModel) return false

        if (error != other.error) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // A null error or a null result adds 0. For example, with both null the hash is 31 * 0 + 0
        // = 0.
        var result1 = error?.hashCode() ?: 0
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "LoanLogsDetailsModel(error=$error, result=$result)"
    }

    /**
     * Error first, then the list. The constructor reads in the same order, and a null list comes
     * back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(error, flags)
        parcel.writeTypedList(result)
    }

    constructor(parcel: Parcel) : this(
            parcel.readParcelable(ApiError::class.java.classLoader),
            parcel.createTypedArrayList(LoanLogsDetails.CREATOR)
    ) {
    }

    companion object CREATOR : Parcelable.Creator<LoanLogsDetailsModel> {
        override fun createFromParcel(parcel: Parcel): LoanLogsDetailsModel {
            return LoanLogsDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<LoanLogsDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
