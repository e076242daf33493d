/*
 * Describes one document attached to a declaration submission. Gson fills it from the annotated
 * JSON keys, and it passes through Parcels as the element type of
 * SubmissionDetails.submissionDocs.
 */
package app.submission

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubmissionDocs(
    @SerializedName("submissiondocsid")
    val submissionDocsID: Int,
    @SerializedName("declarationsubmissionid")
    val declarationSubmissionID: Int,
    @SerializedName("referenceid")
    val referenceID: Int,
    @SerializedName("submissionpath")
    val submissionPath: String?
) : Parcelable {
    /**
     * Reads three ints and then a nullable string, mirroring writeToParcel. A change on either
     * side must be matched on the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(submissionDocsID)
        parcel.writeInt(declarationSubmissionID)
        parcel.writeInt(referenceID)
        parcel.writeString(submissionPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmissionDocs> {
        override fun createFromParcel(parcel: Parcel): SubmissionDocs {
            return SubmissionDocs(parcel)
        }

        override fun newArray(size: Int): Array<SubmissionDocs?> {
            return arrayOfNulls(size)
        }
    }


}
