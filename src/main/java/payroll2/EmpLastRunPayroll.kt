/*
 * Holds an employee's last payroll run as three Int ids and four nullable strings. Gson moves it
 * in and out of JSON, and the Parcelable methods pass it through a Parcel. writeToParcel and the
 * Parcel constructor use the same order, ints first. equals, hashCode and toString cover all seven
 * fields, private ones included.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EmpLastRunPayroll(
    @SerializedName("empsalarysheetid")
    private val empSalarySheetId:Int,
    @SerializedName("payrollmonthid")
    private val payrollMonthId:Int,
    @SerializedName("payrollyear")
    private val payrollYear:Int,
    @SerializedName("date")
    val date:String?,
    @SerializedName("doj")
    private val doj:String?,
    @SerializedName("salarycyclesplitid")
    private val salaryCycleSplitId:String?,
    @SerializedName("salarycycleid")
    private val salaryCycleId:String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmpLastRunPayroll) return false

        // Int fields are compared by value first, then the nullable strings with ==, where two
        // nulls match.
        if (empSalarySheetId != other.empSalarySheetId) return false
        if (payrollMonthId != other.payrollMonthId) return false
        if (payrollYear != other.payrollYear) return false
        if (date != other.date) return false
        if (doj != other.doj) return false
        if (salaryCycleSplitId != other.salaryCycleSplitId) return false
        if (salaryCycleId != other.salaryCycleId) return false

        return true
    }

    override fun hashCode(): Int {
        // Ints enter the hash directly. Example: sheet id 1, month 2, year 3 and all strings null
        // give ((1·31+2)·31+3)·31^4 = 1026·923521 = 947532546.
        var result = empSalarySheetId
        result = 31 * result + payrollMonthId
        result = 31 * result + payrollYear
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (doj?.hashCode() ?: 0)
        result = 31 * result + (salaryCycleSplitId?.hashCode() ?: 0)
        result = 31 * result + (salaryCycleId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EmpLastRunPayroll(empsalarySheetID=$empSalarySheetId, payrollMonthID=$payrollMonthId, payrollYear=$payrollYear, date=$date, doj=$doj, salaryCycleSplitId=$salaryCycleSplitId, salaryCycleId=$salaryCycleId)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Ints go first with writeInt and strings after; the constructor reads readInt three times
        // and then readString four times, so the types must line up position by position.
        parcel.writeInt(empSalarySheetId)
        parcel.writeInt(payrollMonthId)
        parcel.writeInt(payrollYear)
        parcel.writeString(date)
        parcel.writeString(doj)
        parcel.writeString(salaryCycleSplitId)
        parcel.writeString(salaryCycleId)
    }

    /**
     * Android finds this companion through the static CREATOR field its name provides.
     */
    companion object CREATOR : Parcelable.Creator<EmpLastRunPayroll> {
        override fun createFromParcel(parcel: Parcel): EmpLastRunPayroll {
            return EmpLastRunPayroll(parcel)
        }

        override fun newArray(size: Int): Array<EmpLastRunPayroll?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
}
