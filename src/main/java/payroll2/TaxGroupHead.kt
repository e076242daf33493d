/*
 * Holds one tax group head parsed by Gson and lets it travel between Android components as a
 * Parcelable. writeToParcel writes twelve values, and the Parcel constructor reads them in exactly
 * that order, so reordering either side shifts every later field. isExpired and attachments have
 * no @SerializedName, so Gson matches them by their property names.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaxGroupHead(

    @SerializedName("headname")
    val headName: String,

    @SerializedName("salarycomponentid")
    val salaryComponentID: String?,

    @SerializedName("description")
    val description: String,

    @SerializedName("maxlimit")
    val maxLimit: String?,

    @SerializedName("mastertaxgroupid")
    val masterTaxGroupID: String,

    @SerializedName("employeedeclarationid")
    val employeeDeclarationID: String?,

    @SerializedName("taxgroupheadid")
    val taxGroupHeadID: String,

    @SerializedName("declaredvalue")
    var declaredValue: String,

    @SerializedName("requeststatusid")
    val requestStatusID: String?,

    @SerializedName("subtaxgroupid")
    val subTaxGroupID: String?,

    val isExpired: Boolean,

    val attachments: ArrayList<String>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headName)
        parcel.writeString(salaryComponentID)
        parcel.writeString(description)
        parcel.writeString(maxLimit)
        parcel.writeString(masterTaxGroupID)
        parcel.writeString(employeeDeclarationID)
        parcel.writeString(taxGroupHeadID)
        parcel.writeString(declaredValue)
        parcel.writeString(requestStatusID)
        parcel.writeString(subTaxGroupID)
        // true is stored as byte 1 and false as 0, and the constructor reads any nonzero byte as
        // true.
        parcel.writeByte(if (isExpired) 1 else 0)
        // A null list is written as a null marker, and createStringArrayList returns null for it.
        parcel.writeStringList(attachments)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The !! reads match the non-null properties, which writeToParcel always writes as non-null
     * strings, so they hold for parcels written by this class.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.createStringArrayList()
    ) {
    }

    companion object CREATOR : Parcelable.Creator<TaxGroupHead> {

        override fun createFromParcel(parcel: Parcel): TaxGroupHead  = TaxGroupHead(parcel)

        override fun newArray(size: Int): Array<TaxGroupHead?> = arrayOfNulls(size)
    }

}
