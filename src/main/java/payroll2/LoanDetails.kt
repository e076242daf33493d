/*
 * Describes one employee's loan and its repayment state, as Gson decodes it from the
 * SerializedName keys, along with a fullCount field. The loan side covers amount, interest,
 * instalment counts, EMI, pending and repaid sums, and disbursement, repayment and credit dates.
 * writeToParcel and the Parcel constructor mirror each other over twenty-seven fields in one fixed
 * order. CREATOR lets Android rebuild instances or arrays from a Parcel.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoanDetails(
    @SerializedName("fullcount") val fullCount : Int,
    @SerializedName("employeeid") val employeeID : Int,
    @SerializedName("employeecode") val employeeCode : String?,
    @SerializedName("fullname") val fullName : String?,
    @SerializedName("imagepath") val imagePath : String?,
    @SerializedName("iscredit") val isCredit : Boolean,
    @SerializedName("disbursementyear") val disBursementYear : Int,
    @SerializedName("disbursementmonthid") val disBursementMonthID : Int,
    @SerializedName("emploanid") val emploanID : Int,
    @SerializedName("loanname") val loanName : String?,
    @SerializedName("loanamount") val loanAmount : Double,
    @SerializedName("mastertaxgroupid") val masterTaxGroupID : Int,
    @SerializedName("mastertaxgroupname") val masterTaxGroupName : String?,
    @SerializedName("annualinterest") val annualInterest : Int,
    @SerializedName("repaymentstartmonthid") val rePaymentStartMonthID : Int,
    @SerializedName("noofpendinginstallments") val noofPendingInstallments : Int,
    @SerializedName("noofinstallments") val noofInstallments : Int,
    @SerializedName("pendingamount") val pendingAmount : Double,
    @SerializedName("statusid") val statusID : Int,
    @SerializedName("emiamount") val emiAmount : Double,
    @SerializedName("totalinterestamount") val totalInterestAmount : Double,
    @SerializedName("interestamount") val interestAmount : Double,
    @SerializedName("loanbreakupid") val loanBreakupID : Int,
    @SerializedName("createdon") val createdOn : String?,
    @SerializedName("crediton") val creditOn : String?,
    @SerializedName("repaymentyear") val rePaymentYear: Int,
    @SerializedName("repaidamount") val rePaidAmount : Double
):Parcelable{
    // Reads the Parcel with exactly writeToParcel's order and types. For example, slot 12 is
    // readInt for masterTaxGroupID and slot 13 is readString for masterTaxGroupName. Swapping
    // either, or reading a String where an Int was written, would push every later field into the
    // wrong property.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(fullCount)
        parcel.writeInt(employeeID)
        parcel.writeString(employeeCode)
        parcel.writeString(fullName)
        parcel.writeString(imagePath)
        // isCredit is stored as a single byte: true becomes 1 and false becomes 0. On reading, any
        // non-zero byte yields true.
        parcel.writeByte(if (isCredit) 1 else 0)
        parcel.writeInt(disBursementYear)
        parcel.writeInt(disBursementMonthID)
        parcel.writeInt(emploanID)
        parcel.writeString(loanName)
        parcel.writeDouble(loanAmount)
        parcel.writeInt(masterTaxGroupID)
        parcel.writeString(masterTaxGroupName)
        parcel.writeInt(annualInterest)
        parcel.writeInt(rePaymentStartMonthID)
        parcel.writeInt(noofPendingInstallments)
        parcel.writeInt(noofInstallments)
        parcel.writeDouble(pendingAmount)
        parcel.writeInt(statusID)
        parcel.writeDouble(emiAmount)
        parcel.writeDouble(totalInterestAmount)
        parcel.writeDouble(interestAmount)
        parcel.writeInt(loanBreakupID)
        parcel.writeString(createdOn)
        parcel.writeString(creditOn)
        // rePaymentYear and rePaidAmount come after the two date strings in both the write and the
        // read lists, not beside the other repayment fields. A new field must likewise sit at the
        // same position in both lists.
        parcel.writeInt(rePaymentYear)
        parcel.writeDouble(rePaidAmount)
    }

    // Zero means no flag such as CONTENTS_FILE_DESCRIPTOR is set, which fits fields that are only
    // numbers, strings and a byte.
    override fun describeContents(): Int {
        return 0
    }

    // Because the companion is named CREATOR, the outer class exposes it as the static CREATOR
    // field that Android looks up when unparcelling. createFromParcel hands the Parcel to the
    // secondary constructor.
    companion object CREATOR : Parcelable.Creator<LoanDetails> {
        override fun createFromParcel(parcel: Parcel): LoanDetails {
            return LoanDetails(parcel)
        }

        override fun newArray(size: Int): Array<LoanDetails?> {
            return arrayOfNulls(size)
        }
    }

}
