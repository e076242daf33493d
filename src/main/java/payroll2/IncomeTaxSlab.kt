/*
 * Describes one income tax slab setup as parsed by Gson: a nullable list of TaxSlab entries plus
 * amounts, a year and two flags. It is Parcelable, so writeToParcel and the Parcel constructor
 * must stay in step field for field. The nested list travels through TaxSlab.CREATOR.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class IncomeTaxSlab(
    @SerializedName("taxslab")
    val taxSlab: List<TaxSlab>?,

    @SerializedName("taxableimcome")
    val taxableIncome: Double,

    @SerializedName("salaryamount")
    val salaryAmount: Double,

    @SerializedName("ispreviousslab")
    val isPreviousSlab: Boolean,

    @SerializedName("effectivefrom")
    private val effectiveFrom: String?,

    @SerializedName("slabyear")
    val slabYear: Int,

    @SerializedName("iseditable")
	val isEditable: Boolean
) : Parcelable {
    companion object {
        @JvmField val CREATOR = IncomeTaxSlabCreator()
    }

    /**
     * The read order must mirror writeToParcel exactly: list, two doubles, byte, string, int,
     * byte. Booleans come back from single bytes, and any nonzero byte means true; writeToParcel
     * stores true as 1 and false as 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(TaxSlab.CREATOR),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IncomeTaxSlab) return false

        if (taxSlab != other.taxSlab) return false
        // compareTo is used instead of == so that equals agrees with Double.hashCode. Two NaN
        // values count as equal here, while 0.0 and -0.0 count as different.
        if (taxableIncome.compareTo(other.taxableIncome) != 0) return false
        if (salaryAmount.compareTo(other.salaryAmount) != 0) return false
        if (isPreviousSlab != other.isPreviousSlab) return false
        if (effectiveFrom != other.effectiveFrom) return false
        if (slabYear != other.slabYear) return false
        if (isEditable != other.isEditable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = taxSlab?.hashCode() ?: 0
        result = 31 * result + taxableIncome.hashCode()
        result = 31 * result + salaryAmount.hashCode()
        result = 31 * result + (if (isPreviousSlab) 1 else 0)
        result = 31 * result + (effectiveFrom?.hashCode() ?: 0)
        result = 31 * result + slabYear
        result = 31 * result + (if (isEditable) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "IncomeTaxSlab(taxSlab=$taxSlab, taxableIncome=$taxableIncome, salaryAmount=$salaryAmount, " +
        		"isPreviousSlab=$isPreviousSlab, effectiveFrom=$effectiveFrom, slabYear=$slabYear, isEditable=$isEditable)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeTypedList writes -1 for a null list, and createTypedArrayList reads that back as
        // null, so a missing taxslab survives the round trip as null rather than empty.
        dest.writeTypedList(this.taxSlab)
        dest.writeDouble(this.taxableIncome)
        dest.writeDouble(this.salaryAmount)
        dest.writeByte((if (this.isPreviousSlab) 1 else 0).toByte())
        dest.writeString(this.effectiveFrom)
        dest.writeInt(this.slabYear)
        dest.writeByte((if (this.isEditable) 1 else 0).toByte())
    }

    class IncomeTaxSlabCreator : Parcelable.Creator<IncomeTaxSlab> {
            override fun createFromParcel(source: Parcel): IncomeTaxSlab {
                return IncomeTaxSlab(source)
            }
            override fun newArray(size: Int): Array<IncomeTaxSlab?> {
                return arrayOfNulls(size)
            }
        }
}
