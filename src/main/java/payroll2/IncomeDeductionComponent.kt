/*
 * Holds one salary component's monthly and yearly amounts with its type and two flags. Gson fills
 * it from JSON, and it passes between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor use the same positional order and types. equals and hashCode cover all seven
 * fields, private ones included.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class IncomeDeductionComponent(
    @SerializedName("salarycomponentid")
    private val salaryComponentId:Int,
    @SerializedName("monthamount")
    val monthAmount:Double,
    @SerializedName("yearamount")
    val yearAmount:Double,
    @SerializedName("componentname")
    val componentName:String?,
    @SerializedName("componenttypeid")
    private val componentTypeId:Int,
    @SerializedName("nonctc")
    private val nonCtc:Boolean,
    @SerializedName("isgrosscomponent")
    private val isGrossComponent:Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IncomeDeductionComponent) return false

        if (salaryComponentId != other.salaryComponentId) return false
        // Double.compare rather than == treats NaN as equal to NaN and 0.0 as different from -0.0,
        // matching Double.hashCode so equal objects keep equal hashes.
        if (java.lang.Double.compare(monthAmount, other.monthAmount) != 0) return false
        if (java.lang.Double.compare(yearAmount, other.yearAmount) != 0) return false
        if (componentName != other.componentName) return false
        if (componentTypeId != other.componentTypeId) return false
        if (nonCtc != other.nonCtc) return false
        if (isGrossComponent != other.isGrossComponent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = salaryComponentId
        result = 31 * result + monthAmount.hashCode()
        result = 31 * result + yearAmount.hashCode()
        result = 31 * result + (componentName?.hashCode() ?: 0)
        result = 31 * result + componentTypeId
        // Each flag adds 1 when true and 0 when false.
        result = 31 * result + (if (nonCtc) 1 else 0)
        result = 31 * result + (if (isGrossComponent) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "IncomeDeductionComponent(salaryComponentID=$salaryComponentId, monthAmount=$monthAmount, yearAmount=$yearAmount, componentName=$componentName, componentTypeID=$componentTypeId, nonCTC=$nonCtc, isGrossComponent=$isGrossComponent)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(salaryComponentId)
        parcel.writeDouble(monthAmount)
        parcel.writeDouble(yearAmount)
        // componentName is the only nullable field and the only string, so it is the one value
        // that can come back null.
        parcel.writeString(componentName)
        parcel.writeInt(componentTypeId)
        // Booleans travel as one byte, 1 for true and 0 for false; the constructor turns any
        // nonzero byte back into true.
        parcel.writeByte(if (nonCtc) 1 else 0)
        parcel.writeByte(if (isGrossComponent) 1 else 0)
    }

    /**
     * Android reads this companion through the static CREATOR field its name provides.
     */
    companion object CREATOR : Parcelable.Creator<IncomeDeductionComponent> {
        override fun createFromParcel(parcel: Parcel): IncomeDeductionComponent {
            return IncomeDeductionComponent(parcel)
        }

        override fun newArray(size: Int): Array<IncomeDeductionComponent?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )
}
