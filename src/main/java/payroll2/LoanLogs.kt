/*
 * Represents one loan repayment row: the period, the interest, EMI, principal and ending amounts,
 * the status, a list of action strings, and an isExpanded flag. Rows are parsed from JSON and sent
 * across Android components as Parcelables. writeToParcel and the Parcel constructor carry all
 * fourteen values in one fixed order. Unlike the other fields, isExpanded can be changed after
 * construction, and because equals and hashCode include it, changing it changes how two rows
 * compare and hash.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * In this class statusId is placed before status, the reverse of ExtraDeductionLogs, so the parcel
 * order must follow this declaration.
 */
class LoanLogs(
        @SerializedName("loanbreakupid")
        val loanBreakupId: Int,
        @SerializedName("emploanid")
        val empLoanId: Int,
        @SerializedName("repaymentmonthid")
        val rePaymentMonthId: Int,
        @SerializedName("repaymentyear")
        val rePaymentYear: Int,
        @SerializedName("repaymentdate")
        val rePaymentDate: String?,
        @SerializedName("interestamount")
        val interestAmount: Double,
        @SerializedName("emiamount")
        val emiAmount: Double,
        @SerializedName("statusid")
        val statusId: Int,
        @SerializedName("status")
        val status: String?,
        @SerializedName("updateddate")
        val updatedDate: String?,
        @SerializedName("principleamount")
        val principleAmount: Double,
        @SerializedName("endingamount")
        val endingAmount: Double,
        @SerializedName("isExpanded")
        var isExpanded:Boolean,
        @SerializedName("loanaction")
        val loanAction: ArrayList<String>?
) : Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LoanLogs) return false

                if (loanBreakupId != other.loanBreakupId) return false
                if (empLoanId != other.empLoanId) return false
                if (rePaymentMonthId != other.rePaymentMonthId) return false
                if (rePaymentYear != other.rePaymentYear) return false
                if (rePaymentDate != other.rePaymentDate) return false
                // All four amounts are compared with compareTo, so NaN matches NaN, and 0.0 and
                // -0.0 count as different, consistent with Double.hashCode below.
                if (interestAmount.compareTo(other.interestAmount) != 0) return false
                if (emiAmount.compareTo(other.emiAmount) != 0) return false
                if (statusId != other.statusId) return false
                if (status != other.status) return false
                if (updatedDate != other.updatedDate) return false
                if (principleAmount.compareTo(other.principleAmount) != 0) return false
                if (endingAmount.compareTo(other.endingAmount) != 0) return false
                if (isExpanded != other.isExpanded) return false
                // The action lists are compared element by element through ArrayList.equals, and
                // two null lists count as equal.
                if (loanAction != other.loanAction) return false

                return true
        }

        override fun hashCode(): Int {
                // Each field is folded in as 31 * result + value, in declaration order, so
                // reordering these lines changes every hash without changing equality.
                var result = loanBreakupId
                result = 31 * result + empLoanId
                result = 31 * result + rePaymentMonthId
                result = 31 * result + rePaymentYear
                result = 31 * result + (rePaymentDate?.hashCode() ?: 0)
                result = 31 * result + interestAmount.hashCode()
                result = 31 * result + emiAmount.hashCode()
                result = 31 * result + statusId
                result = 31 * result + (status?.hashCode() ?: 0)
                result = 31 * result + (updatedDate?.hashCode() ?: 0)
                result = 31 * result + principleAmount.hashCode()
                result = 31 * result + endingAmount.hashCode()
                // The Boolean adds 1 when true and 0 when false, so expanding a row changes its
                // hash by 1 at this step, and that difference is multiplied by 31 at the final
                // step.
                result = 31 * result + (if (isExpanded) 1 else 0)
                result = 31 * result + (loanAction?.hashCode() ?: 0)
                return result
        }

        override fun toString(): String {
                return "LoanLogs(loanBreakupID=$loanBreakupId, empLoanID=$empLoanId, rePaymentMonthID=$rePaymentMonthId, rePaymentYear=$rePaymentYear, rePaymentDate=$rePaymentDate, interestAmount=$interestAmount, emiAmount=$emiAmount, statusID=$statusId, status=$status, updatedDate=$updatedDate, principleAmount=$principleAmount, endingAmount=$endingAmount, isExpanded=$isExpanded, loanAction=$loanAction)"
        }

        /**
         * The write sequence is four ints, a string, two doubles, an int, two strings, two
         * doubles, a byte and a string list, and the constructor reads exactly this sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(loanBreakupId)
                parcel.writeInt(empLoanId)
                parcel.writeInt(rePaymentMonthId)
                parcel.writeInt(rePaymentYear)
                parcel.writeString(rePaymentDate)
                parcel.writeDouble(interestAmount)
                parcel.writeDouble(emiAmount)
                parcel.writeInt(statusId)
                parcel.writeString(status)
                parcel.writeString(updatedDate)
                parcel.writeDouble(principleAmount)
                parcel.writeDouble(endingAmount)
                // Parcel has no Boolean writer used here, so the flag travels as a byte, 1 or 0,
                // and the constructor below turns any non-zero byte back into true.
                parcel.writeByte((if (isExpanded) 1 else 0).toByte())
                // A null action list is written so that createStringArrayList returns null on the
                // reading side.
                parcel.writeStringList(loanAction)
        }

        /**
         * The constructor has no body, so every property is set only from these reads, in
         * positional order.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readByte() != 0.toByte(),
                parcel.createStringArrayList()
        )

        companion object CREATOR : Parcelable.Creator<LoanLogs> {
                override fun createFromParcel(parcel: Parcel): LoanLogs {
                        return LoanLogs(parcel)
                }

                override fun newArray(size: Int): Array<LoanLogs?> {
                        return arrayOfNulls(size)
                }
        }
}
