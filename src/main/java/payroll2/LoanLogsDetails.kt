/*
 * Pairs a loan's details with its repayment rows, keeping both nullable and transferable as a
 * Parcelable. The details object is parceled through its own Parcelable code with LoanDetails'
 * class loader. The rows are parceled as a typed list, and each entry uses the LoanLogs CREATOR.
 * The write order and the read order must stay the same.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LoanLogsDetails(
        @SerializedName("loandetails")
        val loanDetails: LoanDetails?,
        @SerializedName("loanlogs")
        val loanLogs: ArrayList<LoanLogs>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoanLogsDetails) return false

        // The list comparison delegates to LoanLogs.equals, which includes the mutable isExpanded
        // flag.
        if (loanDetails != other.loanDetails) return false
        if (loanLogs != other.loanLogs) return false

        return true
    }

    override fun hashCode(): Int {
        // With null details and a null list, both steps give 0, so the hash is 0.
        var result = loanDetails?.hashCode() ?: 0
        result = 31 * result + (loanLogs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoanLogsDetails(loanDetails=$loanDetails, loanLogs=$loanLogs)"
    }

    /**
     * writeParcelable records the object's class before its contents, and readParcelable needs a
     * class loader that can resolve that class.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(loanDetails, flags)
        parcel.writeTypedList(loanLogs)
    }

    /**
     * The first read matches writeParcelable and the second matches writeTypedList, in that order.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(LoanDetails::class.java.classLoader),
            parcel.createTypedArrayList(LoanLogs.CREATOR)
    ) {
    }

    companion object CREATOR : Parcelable.Creator<LoanLogsDetails> {
        override fun createFromParcel(parcel: Parcel): LoanLogsDetails {
            return LoanLogsDetails(parcel)
        }

        override fun newArray(size: Int): Array<LoanLogsDetails?> {
            return arrayOfNulls(size)
        }
    }
}
