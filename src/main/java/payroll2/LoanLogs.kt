package payroll2

import android.os.Parcel
import android.os.Parcelable
import t7.c_2

/**
 * One repayment row of a loan. Equality and hashCode cover every field, including the mutable flag
 * isExpanded.
 */
class LoanLogs(
        @c_2("loanbreakupid")
        val loanBreakupId: Int,
        @c_2("emploanid")
        val empLoanId: Int,
        @c_2("repaymentmonthid")
        val rePaymentMonthId: Int,
        @c_2("repaymentyear")
        val rePaymentYear: Int,
        @c_2("repaymentdate")
        val rePaymentDate: String?,
        @c_2("interestamount")
        val interestAmount: Double,
        @c_2("emiamount")
        val emiAmount: Double,
        @c_2("statusid")
        val statusId: Int,
        @c_2("status")
        val status: String?,
        @c_2("updateddate")
        val updatedDate: String?,
        @c_2("principleamount")
        val principleAmount: Double,
        @c_2("endingamount")
        val endingAmount: Double,
        @c_2("isExpanded")
        var isExpanded:Boolean,
        @c_2("loanaction")
        val loanAction: ArrayList<String>?
) : Parcelable {
        /**
         * Returns 0 because writeToParcel writes no file descriptors.
         */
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
                // compareTo is used instead of == so that equals agrees with Double.hashCode. Two
                // NaN values count as equal, and 0.0 differs from -0.0.
                if (interestAmount.compareTo(other.interestAmount) != 0) return false
                if (emiAmount.compareTo(other.emiAmount) != 0) return false
                if (statusId != other.statusId) return false
                if (status != other.status) return false
                if (updatedDate != other.updatedDate) return false
                if (principleAmount.compareTo(other.principleAmount) != 0) return false
                if (endingAmount.compareTo(other.endingAmount) != 0) return false
                // isExpanded is a var, so toggling it changes both equality and hashCode. An
                // instance toggled while it is held in a HashSet, or used as a HashMap key, can no
                // longer be found there.
                if (isExpanded != other.isExpanded) return false
                if (loanAction != other.loanAction) return false

                return true
        }

        override fun hashCode(): Int {
                // Each field is folded in with a multiplier of 31. Int overflow simply wraps, and
                // a null string or list adds 0.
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
                result = 31 * result + (if (isExpanded) 1 else 0)
                result = 31 * result + (loanAction?.hashCode() ?: 0)
                return result
        }

        override fun toString(): String {
                return "LoanLogs(loanBreakupID=$loanBreakupId, empLoanID=$empLoanId, rePaymentMonthID=$rePaymentMonthId, rePaymentYear=$rePaymentYear, rePaymentDate=$rePaymentDate, interestAmount=$interestAmount, emiAmount=$emiAmount, statusID=$statusId, status=$status, updatedDate=$updatedDate, principleAmount=$principleAmount, endingAmount=$endingAmount, isExpanded=$isExpanded, loanAction=$loanAction)"
        }

        /**
         * The write order here must match the Parcel constructor's read order exactly. Parcel
         * stores no field names, so changing one side alone shifts every later read.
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
                // The Boolean is stored as one byte, 1 or 0. The reader treats any non-zero byte
                // as true.
                parcel.writeByte((if (isExpanded) 1 else 0).toByte())
                // A null list is written as length -1, and createStringArrayList turns that back
                // into null, so null and an empty list stay distinct.
                parcel.writeStringList(loanAction)
        }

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
