/*
 * Holds one payroll salary-cycle entry, filled by Gson from the SerializedName keys instead of
 * through a constructor. Every property has a default, so a key missing from the JSON leaves 0, an
 * empty string or false. Only the duration id and the cycle id are public. The other eleven fields
 * are read only by equals, hashCode and toString here.
 */
package payroll2

import com.google.gson.annotations.SerializedName

/**
 * The class has only the default no-argument constructor and is not Parcelable, unlike the loan
 * and deduction types.
 */
class SalaryCycleModelData {
    @SerializedName("payrollcycledurationid")
    var payrollCycleDurationId: Int = 0
    /**
     * Private fields are still filled by Gson, which sets fields by reflection whatever their
     * visibility.
     */
    @SerializedName("displayvalue")
    private var displayValue: Int = 0
    @SerializedName("displayname")
    private var displayName: String = ""
    @SerializedName("payrollmonthid")
    private var payrollMonthId: Int = 0
    @SerializedName("payrollyear")
    private var payrollYear: Int = 0
    @SerializedName("salarycycleid")
    var salaryCycleId: Int = 0
    @SerializedName("ispayrolldone")
    private var isPayrollDone: Boolean = false
    @SerializedName("cyclefrom")
    private var cycleFrom: String = ""
    @SerializedName("cycleto")
    private var cycleTo: String = ""
    @SerializedName("payrollendday")
    private var payrollEndDay: Int = 0
    /**
     * earlyPayrollDays is kept as a String, even though the nearby day counts are Ints.
     */
    @SerializedName("earlypayrolldays")
    private var earlyPayrollDays: String = ""
    @SerializedName("attendancecycletypeid")
    private var attendanceCycleTypeId: Int = 0
    @SerializedName("attcustomday")
    private var attCustomDay: Int = 0

    /**
     * All 13 fields are compared, including the private ones, so two entries with the same public
     * ids can still be unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SalaryCycleModelData) return false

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
        if (attCustomDay != other.attCustomDay) return false

        return true
    }

    override fun hashCode(): Int {
        // A fully default instance hashes to 0: every Int is 0, false adds 0, and each empty
        // string has hash 0, so each 31 * 0 + 0 step stays 0.
        var result = payrollCycleDurationId
        result = 31 * result + displayValue
        // The strings are hashed with no null check because their declared type is non-null and
        // they start as empty strings.
        result = 31 * result + displayName.hashCode()
        result = 31 * result + payrollMonthId
        result = 31 * result + payrollYear
        result = 31 * result + salaryCycleId
        result = 31 * result + (if (isPayrollDone) 1 else 0)
        result = 31 * result + cycleFrom.hashCode()
        result = 31 * result + cycleTo.hashCode()
        result = 31 * result + payrollEndDay
        result = 31 * result + earlyPayrollDays.hashCode()
        result = 31 * result + attendanceCycleTypeId
        result = 31 * result + attCustomDay
        return result
    }

    override fun toString(): String {
        return "SalaryCycleModelData(payrollCycleDurationID=$payrollCycleDurationId, displayValue=$displayValue, displayName=$displayName, payrollMonthID=$payrollMonthId, payrollYear=$payrollYear, salaryCycleID=$salaryCycleId, isPayrollDone=$isPayrollDone, cycleFrom=$cycleFrom, cycleTo=$cycleTo, payrollEndDay=$payrollEndDay, earlyPayrollDays=$earlyPayrollDays, attendanceCycleTypeID=$attendanceCycleTypeId, attCustomDay=$attCustomDay)"
    }


}
