/*
 * Carries one employee's extra-deduction record as Gson decodes it from the JSON keys in
 * SerializedName, joining employee identity, tax group and department with the deduction's
 * amounts, counts, status and dates. writeToParcel and the Parcel constructor form a pair:
 * writeToParcel flattens all twenty-one fields in one fixed order, and the constructor reads them
 * back in that same order. CREATOR is what Android calls to rebuild the object, or arrays of it,
 * from a Parcel.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExtraDeductionDetails(
    @SerializedName("employeeid") val employeeID: Int,
    @SerializedName("employeecode") val employeeCode : String?,
    @SerializedName("fullname") val fullName : String?,
    @SerializedName("mastertaxgroupid") val masterTaxGroupID : String?,
    @SerializedName("mastertaxgroupname") val masterTaxGroupName : String?,
    @SerializedName("imagepath") val imagePath : String?,
    @SerializedName("designationid") val designationID : Int,
    @SerializedName("departmentid") val departmentID : Int,
    @SerializedName("deductionyear") val deductionYear : Int,
    @SerializedName("empextradeductionid") val empExtraDeductionID : Int,
    @SerializedName("deductionname") val deductionName : String?,
    @SerializedName("isdebited") val isDebited : Boolean,
    @SerializedName("pendingamount") val pendingAmount : Double,
    @SerializedName("deductionstartmonthid") val deductionStartMonthID : Int,
    @SerializedName("noofdeduction") val noofDeduction : Int,
    @SerializedName("noofpendingdeduction") val noofPendingDeduction : Int,
    @SerializedName("statusid") val statusID : Int,
    @SerializedName("deductionamount") val deductionAmount : Double,
    @SerializedName("deductionbreakupid") val deductionBreakupID : Int,
    @SerializedName("createdon") val createdOn : String?,
    @SerializedName("deductionon") val deductionOn : String?
):Parcelable{
    /**
     * Reads fields strictly in the order writeToParcel writes them, because a Parcel stores no
     * field names. Adding a property means putting its read and its write at the same position in
     * both lists; otherwise every later value shifts. A null string written by writeString comes
     * back as null from readString.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(employeeID)
        parcel.writeString(employeeCode)
        parcel.writeString(fullName)
        parcel.writeString(masterTaxGroupID)
        parcel.writeString(masterTaxGroupName)
        parcel.writeString(imagePath)
        parcel.writeInt(designationID)
        parcel.writeInt(departmentID)
        parcel.writeInt(deductionYear)
        parcel.writeInt(empExtraDeductionID)
        parcel.writeString(deductionName)
        // isDebited travels as one byte, with true written as 1 and false as 0, and the
        // constructor treats any non-zero byte as true.
        parcel.writeByte(if (isDebited) 1 else 0)
        parcel.writeDouble(pendingAmount)
        parcel.writeInt(deductionStartMonthID)
        parcel.writeInt(noofDeduction)
        parcel.writeInt(noofPendingDeduction)
        parcel.writeInt(statusID)
        parcel.writeDouble(deductionAmount)
        parcel.writeInt(deductionBreakupID)
        parcel.writeString(createdOn)
        parcel.writeString(deductionOn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraDeductionDetails> {
        override fun createFromParcel(parcel: Parcel): ExtraDeductionDetails {
            return ExtraDeductionDetails(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the caller to fill; a size of 0
         * gives an empty array.
         */
        override fun newArray(size: Int): Array<ExtraDeductionDetails?> {
            return arrayOfNulls(size)
        }
    }

}
