/*
 * Holds one payroll cycle as Gson reads it from JSON and lets it pass between Android components
 * as a Parcelable. writeToParcel writes the thirteen fields in declaration order, and the
 * secondary constructor reads them back in that same order, so the two must always change
 * together. equals and hashCode both cover all thirteen fields. Six fields have getters; the rest
 * are read only inside equals, hashCode, toString and the parcel code.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PayrollCycle(
    @SerializedName("payrollcycledurationid")
    private val payrollCycleDurationId: Int,
    @SerializedName("displayvalue")
    private val displayValue: Int,
    @SerializedName("displayname")
    private val displayName: String?,
    @SerializedName("payrollmonthid")
    private val payrollMonthId: Int,
    @SerializedName("payrollyear")
    private val payrollYear: Int,
    @SerializedName("salarycycleid")
    private val salaryCycleId: Int,
    @SerializedName("ispayrolldone")
    private val isPayrollDone: Boolean,
    @SerializedName("cyclefrom")
    private val cycleFrom: String?,
    @SerializedName("cycleto")
    private val cycleTo: String?,
    @SerializedName("payrollendday")
    private val payrollEndDay: Int,
    @SerializedName("earlypayrolldays")
    private val earlyPayrollDays: String?,
    @SerializedName("attendancecycletypeid")
    private val attendanceCycleTypeId: Int,
    @SerializedName("attcustomday")
    private val attCustomDay: Int
) : Parcelable {

    // Reads the fields in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )

    fun getCycleTo(): String? {
        return cycleTo
    }

    fun getDisplayValue(): Int {
        return displayValue
    }

    fun getPayrollCycleDurationId(): Int {
        return payrollCycleDurationId
    }

    fun getPayrollMonthId(): Int {
        return payrollMonthId
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only content flag Parcelable
     * defines.
     */
    override fun describeContents(): Int {
        return 0
    }

    fun getPayrollYear(): Int {
        return payrollYear
    }

    /**
     * Two cycles with the same duration id but a different isPayrollDone or cycleTo are unequal.
     * Sets and map keys built from these objects therefore keep both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayrollCycle) return false
        if (payrollCycleDurationId != other.payrollCycleDurationId) return false
        if (displayValue != other.displayValue) return false
        if (displayName != other.displayName) return false
        if (payrollMonthId != other.payrollMonthId) return false
        if (payrollYear != other.payrollYear) return false
        if (salaryCycleId != other.salaryCycleId) return false
        if (isPayrollDone != other.isPayrollDone) return false
        if (cycleFrom != other.cycleFrom) return false
        if (cycleTo != other.cycleTo) return false
        if (payrollEndDay != other.payrollEndDay) return false
        if (earlyPayrollDays != other.earlyPayrollDays) return false
        if (attendanceCycleTypeId != other.attendanceCycleTypeId) return false
        return attCustomDay == other.attCustomDay
    }

    fun getSalaryCycleId(): Int {
        return salaryCycleId
    }

    /**
     * Folds the fields with the usual 31 multiplier, in the same order equals checks them. Null
     * strings add 0 and isPayrollDone adds 1 or 0, so equal objects hash alike. Int overflow
     * simply wraps.
     */
    override fun hashCode(): Int {
        var result = payrollCycleDurationId
        result = 31 * result + displayValue
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + payrollMonthId
        result = 31 * result + payrollYear
        result = 31 * result + salaryCycleId
        result = 31 * result + (if (isPayrollDone) 1 else 0)
        result = 31 * result + (cycleFrom?.hashCode() ?: 0)
        result = 31 * result + (cycleTo?.hashCode() ?: 0)
        result = 31 * result + payrollEndDay
        result = 31 * result + (earlyPayrollDays?.hashCode() ?: 0)
        result = 31 * result + attendanceCycleTypeId
        result = 31 * result + attCustomDay
        return result
    }

    /**
     * The text opens with the label FbpCycleList, not the class name. The field labels are fixed
     * text, so renaming a property does not change the output.
     */
    override fun toString(): String {
        return "FbpCycleList(payrollCycleDurationID=$payrollCycleDurationId, displayValue=$displayValue, displayName=$displayName, payrollMonthID=$payrollMonthId, payrollYear=$payrollYear, salaryCycleID=$salaryCycleId, isPayrollDone=$isPayrollDone, cycleFrom=$cycleFrom, cycleTo=$cycleTo, payrollEndDay=$payrollEndDay, earlyPayrollDays=$earlyPayrollDays, attendanceCycleTypeID=$attendanceCycleTypeId, attCustomDay=$attCustomDay)"
    }

    /**
     * This order is the wire format: four ints, one string, one int, the boolean byte, two
     * strings, one int, one string and two ints. Inserting, removing or reordering a write without
     * doing the same in the Parcel constructor shifts every later read onto the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(payrollCycleDurationId)
        dest.writeInt(displayValue)
        dest.writeString(displayName)
        dest.writeInt(payrollMonthId)
        dest.writeInt(payrollYear)
        dest.writeInt(salaryCycleId)
        // A Parcel has no boolean write here, so the flag goes out as one byte, 1 or 0. The
        // constructor turns any non-zero byte back into true.
        dest.writeByte(if (isPayrollDone) 1 else 0)
        dest.writeString(cycleFrom)
        dest.writeString(cycleTo)
        dest.writeInt(payrollEndDay)
        dest.writeString(earlyPayrollDays)
        dest.writeInt(attendanceCycleTypeId)
        dest.writeInt(attCustomDay)
    }

    /**
     * Named CREATOR so that Android finds the static field it needs to rebuild this type.
     * createFromParcel only delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PayrollCycle> {
        override fun createFromParcel(parcel: Parcel): PayrollCycle {
            return PayrollCycle(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<PayrollCycle?> {
            return arrayOfNulls(size)
        }
    }
}
