/*
 * Holds one extra-deduction entry as Gson fills it from the JSON keys named in SerializedName.
 * Android can pass it between components through a Parcel: the secondary constructor reads back
 * the four fields that writeToParcel writes.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExtraDeduction(
    @SerializedName("deductionname") val deductionName: String?,
    @SerializedName("empextradeductionid") val empExtraDeductionID: Int,
    @SerializedName("deductionyear") val deductionYear: Int,
    @SerializedName("deductionstartmonthid") val deductionStartMonthID: Int
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * Writes a string and then three ints, in the same order the Parcel constructor reads them;
     * any reordering would put values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deductionName)
        parcel.writeInt(empExtraDeductionID)
        parcel.writeInt(deductionYear)
        parcel.writeInt(deductionStartMonthID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraDeduction> {
        override fun createFromParcel(parcel: Parcel): ExtraDeduction {
            return ExtraDeduction(parcel)
        }

        override fun newArray(size: Int): Array<ExtraDeduction?> {
            return arrayOfNulls(size)
        }
    }
}
