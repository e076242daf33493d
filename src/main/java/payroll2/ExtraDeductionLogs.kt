/*
 * Describes one extra-deduction log entry: the deduction it belongs to, the month and year, the
 * amount, and the status, all read from JSON keys. Instances cross Android component boundaries as
 * Parcelables, so writeToParcel and the Parcel constructor must keep all nine values in one
 * matching order. equals and hashCode cover every field, so the same logs compare equal when
 * nested inside ExtraDeductionLogDetailsData.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Dates and status arrive as strings and may be null, while the numeric ids and the amount have no
 * null form.
 */
class ExtraDeductionLogs(
        @SerializedName("deductionbreakupid")
        val deductionBreakupId: Int,
        @SerializedName("empextradeductionid")
        val empExtraDeductionId: Int,
        @SerializedName("deductionmonthid")
        val deductionMonthId: Int,
        @SerializedName("deductionyear")
        val deductionYear: Int,
        @SerializedName("deductiondate")
        val deductionDate: String?,
        @SerializedName("deductionamount")
        val deductionAmount: Double,
        @SerializedName("status")
        val status: String?,
        @SerializedName("statusid")
        val statusId: Int,
        @SerializedName("updateddate")
        val updatedDate: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraDeductionLogs) return false

        if (deductionBreakupId != other.deductionBreakupId) return false
        if (empExtraDeductionId != other.empExtraDeductionId) return false
        if (deductionMonthId != other.deductionMonthId) return false
        if (deductionYear != other.deductionYear) return false
        if (deductionDate != other.deductionDate) return false
        // compareTo is used for the Double, so NaN equals NaN, and 0.0 and -0.0 differ, which
        // matches how Double.hashCode treats them.
        if (deductionAmount.compareTo(other.deductionAmount) != 0) return false
        if (status != other.status) return false
        if (statusId != other.statusId) return false
        if (updatedDate != other.updatedDate) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the first id and folds in each field as 31 * result + field: with
        // breakup id 1 and deduction id 2, the second step gives 31 * 1 + 2 = 33. Int overflow
        // simply wraps.
        var result = deductionBreakupId
        result = 31 * result + empExtraDeductionId
        result = 31 * result + deductionMonthId
        result = 31 * result + deductionYear
        // Nullable strings add 0 when null, so a null date and a date whose hash is 0 contribute
        // the same.
        result = 31 * result + (deductionDate?.hashCode() ?: 0)
        result = 31 * result + deductionAmount.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + statusId
        result = 31 * result + (updatedDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExtraDeductionLogs(deductionBreakupID=$deductionBreakupId, empExtraDeductionID=$empExtraDeductionId, deductionMonthID=$deductionMonthId, deductionYear=$deductionYear, deductionDate=$deductionDate, deductionAmount=$deductionAmount, status=$status, statusID=$statusId, updatedDate=$updatedDate)"
    }

    /**
     * Order is breakup id, deduction id, month, year, date, amount, status, status id, updated
     * date. status comes before statusId here, and the constructor below reads them in that same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(deductionBreakupId)
        parcel.writeInt(empExtraDeductionId)
        parcel.writeInt(deductionMonthId)
        parcel.writeInt(deductionYear)
        parcel.writeString(deductionDate)
        parcel.writeDouble(deductionAmount)
        parcel.writeString(status)
        parcel.writeInt(statusId)
        parcel.writeString(updatedDate)
    }

    /**
     * Each read must match the type written at the same position. Reading an Int where a String
     * was written shifts every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()
    ) {
    }

    companion object CREATOR : Parcelable.Creator<ExtraDeductionLogs> {
        override fun createFromParcel(parcel: Parcel): ExtraDeductionLogs {
            return ExtraDeductionLogs(parcel)
        }

        override fun newArray(size: Int): Array<ExtraDeductionLogs?> {
            return arrayOfNulls(size)
        }
    }

}
