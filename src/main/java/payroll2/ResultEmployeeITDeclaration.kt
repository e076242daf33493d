/*
 * Describes one tax group read from JSON by Gson: two nullable strings, a limit, a section type, a
 * percentage and an optional TaxGroupHead list. It also has an isSelected flag that has no
 * SerializedName and defaults to false. As a Parcelable it can be passed between Android
 * components, and writeToParcel and the parcel constructor must stay in step field by field.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResultEmployeeITDeclaration(

    @SerializedName("mastertaxgroupid")
    val masterTaxGroupID: String?,

    @SerializedName("mastertaxgroupname")
    val masterTaxGroupName: String?,

    @SerializedName("maxlimit")
    val maxLimit: Int,

    @SerializedName("sectiontypeid")
    val sectionTypeID: Int,

    @SerializedName("taxpercentage")
    val taxPercentage: Int,

    @SerializedName("taxgrouphead")
    val taxGroupHead: ArrayList<TaxGroupHead>?,

    var isSelected: Boolean = false

) : Parcelable {

    companion object {
        /**
         * The static field that Android looks up when it rebuilds instances from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ResultEmployeeITDeclaration> = ResultEmployeeITDeclarationCreator()
    }

    /**
     * Reads fields in the order writeToParcel writes them: two strings, three ints, the
     * TaxGroupHead list, then one byte for isSelected. A change on either side must be mirrored on
     * the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(TaxGroupHead.CREATOR),
        parcel.readByte() != 0.toByte()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(masterTaxGroupID)
        parcel.writeString(masterTaxGroupName)
        parcel.writeInt(maxLimit)
        parcel.writeInt(sectionTypeID)
        parcel.writeInt(taxPercentage)
        // A null taxGroupHead is written as a marker, so createTypedArrayList returns null for it.
        parcel.writeTypedList(taxGroupHead)
        // The Boolean goes out as a byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    class ResultEmployeeITDeclarationCreator : Parcelable.Creator<ResultEmployeeITDeclaration> {
        override fun createFromParcel(parcel: Parcel): ResultEmployeeITDeclaration {
            return ResultEmployeeITDeclaration(parcel)
        }

        override fun newArray(size: Int): Array<ResultEmployeeITDeclaration?> {
            return arrayOfNulls(size)
        }
    }

}
