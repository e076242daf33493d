/*
 * Describes one salary-sheet period for an employee: its ids, working days, gross, deduction, tax
 * and net totals, display fields and cycle dates, all filled by Gson. It can travel through an
 * Android Parcel. writeToParcel writes the nineteen fields in declaration order, and the Parcel
 * constructor reads them back in that same order with matching types, so the two lists must change
 * together. Equality and hashCode come from the data class and cover all constructor properties.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * PaySlipDetails model of an employee's salary sheet
 * having the details like effective working days, salarycycleid, salarycyclesplitid,
 * gross, deduction, tax and net totals, isPaySlipGenerated, payrollcycledurationid...
 * **/

data class PaySlipDetails(
    @SerializedName("empsalarysheetid") val empSalarySheetId: Int,
    @SerializedName("employeeid") val employeeId: Int,
    @SerializedName("salarycycleid") val salaryCycleId: Int,
    @SerializedName("salarycyclesplitid") val salaryCycleSplitId: Int,
    @SerializedName("payrollcycledurationid") val payrollCycleDurationId: Int,
    @SerializedName("effectiveworkingdays") val effectiveWorkingDays: Double,
    @SerializedName("totalgross") val totalGross: Double,
    @SerializedName("totaldeduction") val totalDeduction: Double,
    @SerializedName("totaltax") val totalTax: Double,
    @SerializedName("totalnetamount") val totalNetAmount: Double,
    @SerializedName("totaleducationcess") val totalEducationCess: String?,
    @SerializedName("ispayslipgenerated") val isPaySlipGenerated: Boolean,
    @SerializedName("displayvalue") val displayValue: Int,
    @SerializedName("displayname") val displayName: String?,
    @SerializedName("year") val year: Int,
    @SerializedName("monthid") val monthId: Int,
    @SerializedName("cycleto") val cycleTo: String?,
    @SerializedName("cyclefrom") val cycleFrom: String?,
    @SerializedName("isdeletepayslip") val isDeletePaySlip: Boolean
) : Parcelable {

    /**
     * Each read must match the write at the same position: five ints, five doubles, a string, a
     * byte, an int, a string, two ints, two strings and a final byte. Adding a field in only one
     * place shifts every later value.
     */
    constructor(parcel: Parcel): this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "PaySlipDetails(empSalarySheetID=$empSalarySheetId, employeeID=$employeeId, salaryCycleID=$salaryCycleId," +
                " salaryCycleSplitID=$salaryCycleSplitId, payrollCyclEdurationID=$payrollCycleDurationId," +
                " effectiveWorkingDays=$effectiveWorkingDays, totalGross=$totalGross, totalDeduction=$totalDeduction," +
                " totalTax=$totalTax, totalNetAmount=$totalNetAmount, totalEducationcess=$totalEducationCess," +
                " isPaySlipGenerated=$isPaySlipGenerated, displayValue=$displayValue, displayName=$displayName," +
                " year=$year, monthID=$monthId, cycleTo=$cycleTo, cycleFrom=$cycleFrom, isDeletePaySlip=$isDeletePaySlip)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(empSalarySheetId)
        parcel.writeInt(employeeId)
        parcel.writeInt(salaryCycleId)
        parcel.writeInt(salaryCycleSplitId)
        parcel.writeInt(payrollCycleDurationId)
        parcel.writeDouble(effectiveWorkingDays)
        parcel.writeDouble(totalGross)
        parcel.writeDouble(totalDeduction)
        parcel.writeDouble(totalTax)
        parcel.writeDouble(totalNetAmount)
        // Parcel string writes and reads accept null, so the nullable text fields come back as
        // null after the round trip.
        parcel.writeString(totalEducationCess)
        // The flag is stored as a byte, 1 for true and 0 for false, which the constructor turns
        // back into a Boolean.
        parcel.writeByte(if (isPaySlipGenerated) 1 else 0)
        parcel.writeInt(displayValue)
        parcel.writeString(displayName)
        parcel.writeInt(year)
        parcel.writeInt(monthId)
        parcel.writeString(cycleTo)
        parcel.writeString(cycleFrom)
        parcel.writeByte(if (isDeletePaySlip) 1 else 0)
    }

    /**
     * CREATOR is the name Android looks up to rebuild instances. newArray returns an array of
     * nulls of the requested size for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<PaySlipDetails> {
        override fun createFromParcel(parcel: Parcel): PaySlipDetails {
            return PaySlipDetails(parcel)
        }

        override fun newArray(size: Int): Array<PaySlipDetails?> {
            return arrayOfNulls(size)
        }
    }
}
