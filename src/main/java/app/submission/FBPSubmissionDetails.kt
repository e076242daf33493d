/*
 * Describes one declared salary component within an FBP submission; Gson can fill it from JSON,
 * and it is also a Parcelable so it can be passed between Android components. Because a parcel
 * stores no field names, writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order and type. The platform calls CREATOR to rebuild instances from a parcel.
 */
package app.submission

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FbpSubmissionDetails(
	@SerializedName("empfbpdeclaredvalueid")
	val empFbpDeclaredValueId: Int,
	@SerializedName("declarationsubmissionid")
	val declarationSubmissionID: Int,
	@SerializedName("requeststatusid")
	val requestStatusId: Int,
	@SerializedName("salarycomponentid")
	val salaryComponentID: Int,
	@SerializedName("subscriptionfbpid")
	val subScriptionfbpID: Int,
	@SerializedName("salarycycleid")
	val salaryCycleID: Int,
	@SerializedName("salarycyclesplitid")
	val salaryCycleSplitID: Int,
	@SerializedName("declaredvalue")
	val declaredValue: Int,
	@SerializedName("componentname")
	val componentName: String?,
	@SerializedName("displayname")
	val displayName: String?,
	@SerializedName("submissiondocs")
	val submissionDocs: List<SubmissionDocs>?,
	@SerializedName("lowerlimit")
	val lowerLimit: Int,
	@SerializedName("upperlimit")
	val upperLimit: Int,
	var isSelected: Boolean
) : Parcelable {

	/**
	 * Reads fields back in the order writeToParcel wrote them: eight ints, two nullable strings,
	 * the typed document list, the two limits, then a byte where any nonzero value means selected.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readInt(),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			parcel.createTypedArrayList(SubmissionDocs),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readByte() != 0.toByte()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(empFbpDeclaredValueId)
		parcel.writeInt(declarationSubmissionID)
		parcel.writeInt(requestStatusId)
		parcel.writeInt(salaryComponentID)
		parcel.writeInt(subScriptionfbpID)
		parcel.writeInt(salaryCycleID)
		parcel.writeInt(salaryCycleSplitID)
		parcel.writeInt(declaredValue)
		parcel.writeString(componentName)
		parcel.writeString(displayName)
		// A null submissionDocs is written as a negative length, and createTypedArrayList reads
		// that back as null, so the nullable list survives the round trip.
		parcel.writeTypedList(submissionDocs)
		parcel.writeInt(lowerLimit)
		parcel.writeInt(upperLimit)
		// isSelected is the only mutable property; it is stored as a single byte, 1 for true and 0
		// for false.
		parcel.writeByte(if (isSelected) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android looks up this CREATOR object to unparcel instances, and it delegates to the Parcel
	 * constructor.
	 */
	companion object CREATOR : Parcelable.Creator<FbpSubmissionDetails> {
		override fun createFromParcel(parcel: Parcel): FbpSubmissionDetails {
			return FbpSubmissionDetails(parcel)
		}

		override fun newArray(size: Int): Array<FbpSubmissionDetails?> {
			return arrayOfNulls(size)
		}
	}
}
