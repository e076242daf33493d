/*
 * Describes one salary advance as parsed by Gson: who took it, the amounts, the installment
 * schedule, the disbursement and repayment months and years, the status and the tax group. The
 * class is Parcelable. Its 23 fields cross between Android components by being written in
 * declaration order in writeToParcel and read back in that same order by the Parcel constructor.
 * equals, hashCode and toString cover every field, private ones included.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Private properties are still filled by Gson, written to the Parcel and compared in equals, but
 * code outside this class cannot read them.
 */
class SalaryAdvanceDetails(
    @SerializedName("empsalaryadvanceid")
    private val empSalaryAdvanceID: Int,

    @SerializedName("repaymentstartmonthid")
    val rePaymentStartMonthID: Int,

    @SerializedName("noofpendinginstallments")
    val noofPendingInstallments: Int,

    @SerializedName("noofinstallments")
    val noofInstallments: Int,

    @SerializedName("repaymentyear")
    val rePaymentYear: Int,

    @SerializedName("advancesbreakupid")
    private val advancesBreakupID: Int,

    @SerializedName("employeecode")
    private val employeeCode: String?,

    @SerializedName("imagepath")
    private val imagePath: String?,

    @SerializedName("fullname")
    private val fullName: String?,

    @SerializedName("employeeid")
    private val employeeID: Int,

    @SerializedName("advancename")
    val advanceName: String?,

    @SerializedName("advanceamount")
    val advanceAmount: Double,

    @SerializedName("pendingamount")
    private val pendingAmount: Double,

    @SerializedName("iscredit")
    val isCredit: Boolean,

    @SerializedName("createdon")
    val createdOn: String?,

    @SerializedName("crediton")
    val creditOn: String?,

    @SerializedName("disbursementyear")
    val disBursementYear: Int,

    @SerializedName("disbursementmonthid")
    val disBursementMonthID: Int,

    @SerializedName("statusid")
    val statusID: Int,

    @SerializedName("emiamount")
    val emiAmount: Double,

    @SerializedName("repaymentmonthid")
    private val rePaymentMonthID: Int,

    @SerializedName("mastertaxgroupid")
    private val masterTaxGroupID: Int,

    @SerializedName("mastertaxgroupname")
    private val masterTaxGroupName: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = SalaryAdvanceDetailsCreator()
    }

    // Arguments are positional and match the primary constructor, so each read must line up with
    // the write at the same index: six ints, three strings, an int, a string, two doubles, a byte,
    // two strings, three ints, a double, two ints and a string. Neighbouring fields often share a
    // type, so a misordered read does not fail; it quietly swaps values, for example between
    // noofPendingInstallments and noofInstallments. The isCredit byte becomes false for 0 and true
    // otherwise.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SalaryAdvanceDetails) return false

        if (empSalaryAdvanceID != other.empSalaryAdvanceID) return false
        if (rePaymentStartMonthID != other.rePaymentStartMonthID) return false
        if (noofPendingInstallments != other.noofPendingInstallments) return false
        if (noofInstallments != other.noofInstallments) return false
        if (rePaymentYear != other.rePaymentYear) return false
        if (advancesBreakupID != other.advancesBreakupID) return false
        if (employeeCode != other.employeeCode) return false
        if (imagePath != other.imagePath) return false
        if (fullName != other.fullName) return false
        if (employeeID != other.employeeID) return false
        if (advanceName != other.advanceName) return false
        // Amounts are compared with compareTo rather than ==, which matches Double.hashCode. NaN
        // equals NaN here, while 0.0 and -0.0 are unequal, so equal objects share a hash.
        if (advanceAmount.compareTo(other.advanceAmount) != 0) return false
        if (pendingAmount.compareTo(other.pendingAmount) != 0) return false
        if (isCredit != other.isCredit) return false
        if (createdOn != other.createdOn) return false
        if (creditOn != other.creditOn) return false
        if (disBursementYear != other.disBursementYear) return false
        if (disBursementMonthID != other.disBursementMonthID) return false
        if (statusID != other.statusID) return false
        if (emiAmount.compareTo(other.emiAmount) != 0) return false
        if (rePaymentMonthID != other.rePaymentMonthID) return false
        if (masterTaxGroupID != other.masterTaxGroupID) return false
        if (masterTaxGroupName != other.masterTaxGroupName) return false

        return true
    }

    // Starts from empSalaryAdvanceID and folds in each later field as 31 × result + field. Null
    // strings add 0, and Int overflow wraps. For example, masterTaxGroupID 2 with every other
    // field zero, null or false gives 2 before the last step and 31 × 2 + 0 = 62 at the end.
    override fun hashCode(): Int {
        var result = empSalaryAdvanceID
        result = 31 * result + rePaymentStartMonthID
        result = 31 * result + noofPendingInstallments
        result = 31 * result + noofInstallments
        result = 31 * result + rePaymentYear
        result = 31 * result + advancesBreakupID
        result = 31 * result + (employeeCode?.hashCode() ?: 0)
        result = 31 * result + (imagePath?.hashCode() ?: 0)
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + employeeID
        result = 31 * result + (advanceName?.hashCode() ?: 0)
        result = 31 * result + advanceAmount.hashCode()
        result = 31 * result + pendingAmount.hashCode()
        // True adds 1 and false adds 0, the same values writeToParcel stores for isCredit.
        result = 31 * result + (if (isCredit) 1 else 0)
        result = 31 * result + (createdOn?.hashCode() ?: 0)
        result = 31 * result + (creditOn?.hashCode() ?: 0)
        result = 31 * result + disBursementYear
        result = 31 * result + disBursementMonthID
        result = 31 * result + statusID
        result = 31 * result + emiAmount.hashCode()
        result = 31 * result + rePaymentMonthID
        result = 31 * result + masterTaxGroupID
        result = 31 * result + (masterTaxGroupName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SalaryAdvanceDetails(empSalaryAdvanceID=$empSalaryAdvanceID, rePaymentStartMonthID=$rePaymentStartMonthID, " +
        		"noofPendingInstallments=$noofPendingInstallments, noofInstallments=$noofInstallments, rePaymentYear=$rePaymentYear, " +
        		"advancesBreakupID=$advancesBreakupID, employeeCode=$employeeCode, imagePath=$imagePath, fullName=$fullName, " +
        		"employeeID=$employeeID, advanceName=$advanceName, advanceAmount=$advanceAmount, pendingAmount=$pendingAmount, " +
        		"isCredit=$isCredit, createdOn=$createdOn, creditOn=$creditOn, disBursementYear=$disBursementYear, " +
        		"disBursementMonthID=$disBursementMonthID, statusID=$statusID, emiAmount=$emiAmount, " +
        		"rePaymentMonthID=$rePaymentMonthID, masterTaxGroupID=$masterTaxGroupID, masterTaxGroupName=$masterTaxGroupName)"
    }

    override fun describeContents(): Int {
        return 0
    }

    // This order is the wire format for the class. Adding, removing or moving a field needs the
    // same change in the Parcel constructor, because a parcel can only be read with the order it
    // was written in.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.empSalaryAdvanceID)
        dest.writeInt(this.rePaymentStartMonthID)
        dest.writeInt(this.noofPendingInstallments)
        dest.writeInt(this.noofInstallments)
        dest.writeInt(this.rePaymentYear)
        dest.writeInt(this.advancesBreakupID)
        dest.writeString(this.employeeCode)
        dest.writeString(this.imagePath)
        dest.writeString(this.fullName)
        dest.writeInt(this.employeeID)
        dest.writeString(this.advanceName)
        dest.writeDouble(this.advanceAmount)
        dest.writeDouble(this.pendingAmount)
        // isCredit goes out as one byte, 1 for true and 0 for false, because the constructor reads
        // it back with readByte.
        dest.writeByte((if (this.isCredit) 1 else 0).toByte())
        dest.writeString(this.createdOn)
        dest.writeString(this.creditOn)
        dest.writeInt(this.disBursementYear)
        dest.writeInt(this.disBursementMonthID)
        dest.writeInt(this.statusID)
        dest.writeDouble(this.emiAmount)
        dest.writeInt(this.rePaymentMonthID)
        dest.writeInt(this.masterTaxGroupID)
        dest.writeString(this.masterTaxGroupName)
    }

    // The static CREATOR is what rebuilds instances, including a SalaryAdvanceDetails read through
    // readParcelable inside SalaryAdvanceDetailsData.
    class SalaryAdvanceDetailsCreator : Parcelable.Creator<SalaryAdvanceDetails> {
        override fun createFromParcel(source: Parcel): SalaryAdvanceDetails {
            return SalaryAdvanceDetails(source)
        }
        override fun newArray(size: Int): Array<SalaryAdvanceDetails?> {
            return arrayOfNulls(size)
        }
    }
}
