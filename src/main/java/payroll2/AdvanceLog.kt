/*
 * Describes one repayment instalment of a salary advance: its month, year, date, EMI amount,
 * status and allowed actions. Gson reads it from JSON, and it passes between Android components as
 * a Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdvanceLog (
    @SerializedName("advancesbreakupid")
    val advancesBreakupId: Int,
    @SerializedName("empsalaryadvanceid")
    val empSalaryAdvanceId: Int,
    @SerializedName("repaymentmonthid")
    val rePaymentMonthId: Int,
    @SerializedName("repaymentyear")
    val rePaymentYear: Int,
    @SerializedName("repaymentdate")
    val rePaymentDate: String?,
    @SerializedName("emiamount")
    val emiAmount: Double,
    @SerializedName("statusid")
    val statusId: Int,
    @SerializedName("status")
    val status: String?,
    @SerializedName("updateddate")
    val updatedDate: String?,
    @SerializedName("advanceaction")
    val advanceAction: ArrayList<String>?
) : Parcelable {
    /**
     * Android finds a Parcelable's factory through a static field named CREATOR, and naming the
     * companion this way supplies it.
     */
    companion object CREATOR : Parcelable.Creator<AdvanceLog> {

        override fun createFromParcel(parcel: Parcel): AdvanceLog {
            return AdvanceLog(parcel)
        }

        override fun newArray(size: Int): Array<AdvanceLog?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "AdvanceLog(advancesBreakupID=$advancesBreakupId, " +
                "empSalaryAdvanceID=$empSalaryAdvanceId, " +
                "rePaymentMonthID=$rePaymentMonthId, " +
                "rePaymentYear=$rePaymentYear, " +
                "rePaymentDate=$rePaymentDate, " +
                "emiAmount=$emiAmount, " +
                "statusID=$statusId, " +
                "status=$status, " +
                "updatedDate=$updatedDate, " +
                "advanceAction=$advanceAction)"
    }

    /**
     * Reads must match writeToParcel exactly: four ints, a string, a double, an int, two strings,
     * then the list. Swapping any one of them shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null advanceAction is written as a null list, so createStringArrayList later rebuilds it
     * as null rather than as an empty list.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        kotlin.with(parcel) {
            writeInt(advancesBreakupId)
            writeInt(empSalaryAdvanceId)
            writeInt(rePaymentMonthId)
            writeInt(rePaymentYear)
            writeString(rePaymentDate)
            writeDouble(emiAmount)
            writeInt(statusId)
            writeString(status)
            writeString(updatedDate)
            writeStringList(advanceAction)
        }
    }
}
