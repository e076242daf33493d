/*
 * Holds one extra-deduction record together with its list of logs, filled from JSON through the
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the same two fields in the same order. The details object is
 * parceled through its own Parcelable code, and each log through the ExtraDeductionLogs CREATOR.
 * Either field may be null, and equals and hashCode allow for that.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ExtraDeductionLogDetailsData(
        @SerializedName("extradeductiondetails")
        val extraDeductionDetails: ExtraDeductionDetails?,
        @SerializedName("extradeductionlogs")
        val extraDeductionLogs: ArrayList<ExtraDeductionLogs>?
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraDeductionLogDetailsData) return false

        // Each field is compared with equals, so the list check runs element by element using
        // ExtraDeductionLogs.equals.
        if (extraDeductionDetails != other.extraDeductionDetails) return false
        if (extraDeductionLogs != other.extraDeductionLogs) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so with null details and null logs the result is 31 * 0 + 0 =
        // 0.
        var result = extraDeductionDetails?.hashCode() ?: 0
        result = 31 * result + (extraDeductionLogs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExtraDeductionLogDetailsData(extraDeductionDetails=$extraDeductionDetails, extraDeductionLogs=$extraDeductionLogs)"
    }

    /**
     * The write order here is the read order in the Parcel constructor, so a field added to one
     * must be added to the other at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(extraDeductionDetails, flags)
        parcel.writeTypedList(extraDeductionLogs)
    }

    /**
     * A null list written by writeTypedList comes back as null from createTypedArrayList, not as
     * an empty list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(ExtraDeductionDetails::class.java.classLoader),
            parcel.createTypedArrayList(ExtraDeductionLogs.CREATOR)
    ) {
    }

    companion object CREATOR : Parcelable.Creator<ExtraDeductionLogDetailsData> {
        override fun createFromParcel(parcel: Parcel): ExtraDeductionLogDetailsData {
            return ExtraDeductionLogDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<ExtraDeductionLogDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
