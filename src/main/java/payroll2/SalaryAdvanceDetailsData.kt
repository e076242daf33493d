/*
 * Pairs the details of one salary advance with its nullable list of AdvanceLog entries, as Gson
 * reads them, and makes the pair Parcelable. Each part is parceled through its own CREATOR,
 * details first and log second.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SalaryAdvanceDetailsData(
    @SerializedName("advancedetails")
    val advanceDetails: SalaryAdvanceDetails?,

    @SerializedName("advancelog")
    val advanceLog: ArrayList<AdvanceLog>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = SalaryAdvanceDetailsDataCreator()
    }

    /**
     * readParcelable needs the SalaryAdvanceDetails class loader to resolve the class name that
     * writeParcelable stored, and a null written there reads back as null. createTypedArrayList
     * only matches data written by writeTypedList, in the same position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<SalaryAdvanceDetails?>(SalaryAdvanceDetails::class.java.classLoader),
        parcel.createTypedArrayList(AdvanceLog.CREATOR)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SalaryAdvanceDetailsData) return false

        if (advanceDetails != other.advanceDetails) return false
        if (advanceLog != other.advanceLog) return false

        return true
    }

    override fun hashCode(): Int {
        var result = advanceDetails?.hashCode() ?: 0
        result = 31 * result + (advanceLog?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SalaryAdvanceDetailsData(advanceDetails=$advanceDetails, advanceLog=$advanceLog)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(advanceDetails, flags)
        // A null log list is written as -1 and comes back null rather than empty.
        dest.writeTypedList(advanceLog)
    }

    class SalaryAdvanceDetailsDataCreator :
        Parcelable.Creator<SalaryAdvanceDetailsData> {
        override fun createFromParcel(source: Parcel): SalaryAdvanceDetailsData {
            return SalaryAdvanceDetailsData(source)
        }
        override fun newArray(size: Int): Array<SalaryAdvanceDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
