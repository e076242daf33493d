/*
 * A declaration row that Gson parses from the keys in each SerializedName and that passes between
 * Android components as a Parcelable. A Parcel carries no field names, so writeToParcel and the
 * Parcel constructor must handle all thirteen values in the same order and with matching types.
 * Any field added to the constructor needs a matching write and read in the same position.
 */
package app.submission

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeclarationDetails(
    @SerializedName("employeedeclarationid")val employeeDeclarationId: Int,
    @SerializedName("requeststatusid")val requestStatusId:Int,
    @SerializedName("declarationsubmissionid")val declarationsubmissionid:Int,
    @SerializedName("declaredvalue")val declaredvalue:Double,
    @SerializedName("taxgroupheadid")val taxgroupheadid:Int,
    @SerializedName("headname")val headname:String?,
    @SerializedName("mastertaxgroupid")val mastertaxgroupid:Int,
    @SerializedName("mastertaxgroupname")val masterTaxGroupName:String?,
    @SerializedName("componentname")val componentname:String?,
    @SerializedName("salarycomponentid") val salarycomponentid:String?,
    var isDisplayGroup: Boolean = false,
    var isSelected: Boolean = false,
    var isReceivedRequest: Boolean = false
    ): Parcelable {
    /**
     * Rebuilds an instance by reading values back in the order writeToParcel wrote them; each of
     * the three flags comes back true for any nonzero byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(employeeDeclarationId)
        parcel.writeInt(requestStatusId)
        parcel.writeInt(declarationsubmissionid)
        parcel.writeDouble(declaredvalue)
        parcel.writeInt(taxgroupheadid)
        // writeString also accepts null, so the nullable String fields come back as null.
        parcel.writeString(headname)
        parcel.writeInt(mastertaxgroupid)
        parcel.writeString(masterTaxGroupName)
        parcel.writeString(componentname)
        parcel.writeString(salarycomponentid)
        // Booleans go out as single bytes; for example, isSelected true is written as 1 and false
        // as 0.
        parcel.writeByte(if (isDisplayGroup) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (isReceivedRequest) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<DeclarationDetails> {
        override fun createFromParcel(parcel: Parcel): DeclarationDetails {
            return DeclarationDetails(parcel)
        }

        override fun newArray(size: Int): Array<DeclarationDetails?> {
            return arrayOfNulls(size)
        }
    }

}
