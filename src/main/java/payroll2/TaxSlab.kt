/*
 * Holds one tax band: its range bounds, rate and rebate figures, all whole ints. Gson parses it,
 * and it moves through a Parcel as five ints in field order.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaxSlab(
    @SerializedName("fromrange")
    val fromRange: Int,
    @SerializedName("torange")
    val toRange: Int,
    @SerializedName("percentagerate")
    val percentageRate: Int,
    @SerializedName("rebatevalue")
    val rebateValue: Int,
    @SerializedName("rebatepercentage")
    val rebatePercentage: Int
) : Parcelable {
    /**
     * Reads the five ints in the same order that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        kotlin.with(parcel) {
            writeInt(fromRange)
            writeInt(toRange)
            writeInt(percentageRate)
            writeInt(rebateValue)
            writeInt(rebatePercentage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR gives Android the static factory it looks up when unparcelling a
     * TaxSlab.
     */
    companion object CREATOR : Parcelable.Creator<TaxSlab> {
        override fun createFromParcel(parcel: Parcel): TaxSlab {
            return TaxSlab(parcel)
        }

        override fun newArray(size: Int): Array<TaxSlab?> {
            return arrayOfNulls(size)
        }
    }

}
