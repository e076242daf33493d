/*
 * Carries a disbursement month and year parsed by Gson, and can be passed through an Android
 * Parcel. The Parcel constructor reads the two ints in the same order that writeToParcel writes
 * them.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * ExtraPayment model holding the disbursement month and year.
**/

data class ExtraPayment(
    @SerializedName("disbursementmonthid") val disbursementMonthId: Int,
    @SerializedName("disbursementyear") val disbursementYear: Int
) : Parcelable {

    /**
     * Reads the month first and then the year. Swapping the order of either the reads or the
     * writes would silently exchange the two values.
     */
    constructor(parcel: Parcel):this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "ExtraPayment(disBursementMonthID=$disbursementMonthId, disBursementYear=$disbursementYear)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(disbursementMonthId)
        parcel.writeInt(disbursementYear)
    }

    companion object CREATOR : Parcelable.Creator<ExtraPayment> {
        override fun createFromParcel(parcel: Parcel): ExtraPayment {
            return ExtraPayment(parcel)
        }

        override fun newArray(size: Int): Array<ExtraPayment?> {
            return arrayOfNulls(size)
        }
    }
}
