/*
 * Carries one declaration submission line, parsed by Gson from the JSON keys in @SerializedName,
 * and passes it between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them. Any added or reordered field must therefore change
 * in both places. Nested SubmissionDocs travel as a typed list, and the three Boolean flags travel
 * as single bytes.
 */
package app.submission

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * isReceivedRequest has no default, so every Kotlin caller must supply it. isDisplayGroup and
 * isSelected default to false.
 */
data class SubmissionDetails(
    @SerializedName("decsubmissiondetailsid")
    val decSubmissionDetailsId: Int,
    @SerializedName("requeststatusid")
    val requestStatusId: Int,
    @SerializedName("declarationsubmissionid")
    val declarationSubmissionID: Int,
    @SerializedName("employeedeclarationid")
    val employeeDeclarationID: Int,
    @SerializedName("declarevalue")
    val declareValue: Double,
    @SerializedName("taxgroupheadid")
    val taxGroupHeadID: Int,
    @SerializedName("headname")
    val headName: String?,
    @SerializedName("mastertaxgroupid")
    val masterTaxGroupID: Int,
    @SerializedName("mastertaxgroupname")
    val masterTaxGroupName: String?,
    @SerializedName("componentname")
    val componentName: String?,
    @SerializedName("submissiondocs")
    val submissionDocs: List<SubmissionDocs>?,
    var isDisplayGroup: Boolean = false,
    var isSelected: Boolean = false,
    var isReceivedRequest: Boolean,
    ) : Parcelable {

    /**
     * writeTypedList writes a null submissionDocs as a marker that createTypedArrayList reads back
     * as null, so the nullability survives. Any nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(SubmissionDocs.CREATOR),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(decSubmissionDetailsId)
        parcel.writeInt(requestStatusId)
        parcel.writeInt(declarationSubmissionID)
        parcel.writeInt(employeeDeclarationID)
        parcel.writeDouble(declareValue)
        parcel.writeInt(taxGroupHeadID)
        parcel.writeString(headName)
        parcel.writeInt(masterTaxGroupID)
        parcel.writeString(masterTaxGroupName)
        parcel.writeString(componentName)
        parcel.writeTypedList(submissionDocs)
        parcel.writeByte(if (isDisplayGroup) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (isReceivedRequest) 1 else 0)
    }

    /**
     * Zero means the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field when unparceling, so the companion must keep this
     * name.
     */
    companion object CREATOR : Parcelable.Creator<SubmissionDetails> {
        override fun createFromParcel(source: Parcel) = SubmissionDetails(source)
        override fun newArray(size: Int): Array<SubmissionDetails?> = arrayOfNulls(size)
    }

}
