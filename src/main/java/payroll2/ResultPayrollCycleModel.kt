/*
 * Describes one payroll cycle that Gson builds from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same eight
 * values in the same order. CREATOR calls that constructor when the parcel is read back.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResultPayrollCycleModel
(
    @SerializedName("payrollcycledurationid")
    @Expose
    val payrollCycleDurationID:Int,
    @SerializedName("payrollcycleid")
    @Expose
    val payrollCycleID:Int,
    @SerializedName("payrollcyclestartdate")
    @Expose
    val payrollCycleStartDate:String?,
    @SerializedName("payrollcycleenddate")
    @Expose
    val payrollCycleEndDate:String?,
    @SerializedName("year")
    @Expose
    val year:String?,
    @SerializedName("payrollcycletypeid")
    @Expose
    val payrollCycleTypeID:Int,
    @SerializedName("displayname")
    @Expose
    val displayName:String?,
    var isSelected:Boolean
): Parcelable
{
    // Reads the values in the exact order writeToParcel wrote them, and any nonzero byte becomes
    // isSelected = true.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(payrollCycleDurationID)
        parcel.writeInt(payrollCycleID)
        // The nullable strings go through writeString, which also carries null, so a missing date
        // or year survives the round trip.
        parcel.writeString(payrollCycleStartDate)
        parcel.writeString(payrollCycleEndDate)
        parcel.writeString(year)
        parcel.writeInt(payrollCycleTypeID)
        parcel.writeString(displayName)
        // The Boolean travels as a byte: true writes 1 and false writes 0.
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    // Zero declares that no special objects, such as file descriptors, are written into the
    // parcel.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultPayrollCycleModel>
    {
        override fun createFromParcel(parcel: Parcel): ResultPayrollCycleModel {
            return ResultPayrollCycleModel(parcel)
        }

        /**
         * Returns a null-filled array of the requested length.
         */
        override fun newArray(size: Int): Array<ResultPayrollCycleModel?> {
            return arrayOfNulls(size)
        }
    }
}
