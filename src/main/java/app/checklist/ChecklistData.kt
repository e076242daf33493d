/*
 * Parcelable record of one employee checklist entry, carrying ids, display text, counts and flags
 * between Android components. A Parcel holds no field names, so writeToParcel and the Parcel
 * constructor must handle all sixteen fields in exactly the same order and with matching types.
 * The companion CREATOR is what the platform uses to rebuild single instances and arrays.
 */
package app.checklist

import android.os.Parcel
import android.os.Parcelable

data class ChecklistData(
    val empChecklistId: Int,
    val effectiveFrom: String?,
    val checklistId: Int,
    val checklistName: String?,
    val fullName: String?,
    val designationName: String?,
    val imagePath: String?,
    val isActive: Boolean,
    val purpose: Int,
    val isComplete: Boolean,
    val activityCount: String?,
    val totalCount: String?,
    val isShareCheckList: Boolean,
    val purposeLabel: String?,
    val completedOn: String?,
    val emoji: String?
) : Parcelable {

    /**
     * Order here mirrors the constructor below field for field; a new field has to be added at the
     * same position on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(empChecklistId)
        parcel.writeString(effectiveFrom)
        parcel.writeInt(checklistId)
        parcel.writeString(checklistName)
        parcel.writeString(fullName)
        parcel.writeString(designationName)
        parcel.writeString(imagePath)
        // Booleans are stored as a single byte, 1 for true and 0 for false.
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeInt(purpose)
        parcel.writeByte(if (isComplete) 1 else 0)
        // Counts are nullable strings rather than numbers, so they are written with writeString
        // and may be null.
        parcel.writeString(activityCount)
        parcel.writeString(totalCount)
        parcel.writeByte(if (isShareCheckList) 1 else 0)
        parcel.writeString(purposeLabel)
        parcel.writeString(completedOn)
        parcel.writeString(emoji)
    }

    override fun describeContents(): Int = 0

    constructor(parcel: Parcel) : this(
        empChecklistId = parcel.readInt(),
        effectiveFrom = parcel.readString(),
        checklistId = parcel.readInt(),
        checklistName = parcel.readString(),
        fullName = parcel.readString(),
        designationName = parcel.readString(),
        imagePath = parcel.readString(),
        isActive = parcel.readByte() != 0.toByte(),
        purpose = parcel.readInt(),
        isComplete = parcel.readByte() != 0.toByte(),
        activityCount = parcel.readString(),
        totalCount = parcel.readString(),
        isShareCheckList = parcel.readByte() != 0.toByte(),
        purposeLabel = parcel.readString(),
        completedOn = parcel.readString(),
        emoji = parcel.readString()
    )

    override fun toString(): String = "ChekListData(empchecklistid=$empChecklistId," +
            " effectivefrom=$effectiveFrom," +
            " checklistid=$checklistId," +
            " checklistname=$checklistName," +
            " fullname=$fullName," +
            " designationname=$designationName," +
            " imagepath=$imagePath," +
            " isactive=$isActive," +
            " purpose=$purpose," +
            " iscomplete=$isComplete," +
            " activitycount=$activityCount," +
            " totalcount=$totalCount," +
            " isShareCheckList=$isShareCheckList," +
            " purposeLable=$purposeLabel," +
            " completedon=$completedOn," +
            " emoji=$emoji)"

    /**
     * The companion doubles as the CREATOR Android looks up; newArray returns an array of the
     * given size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ChecklistData> {
        override fun createFromParcel(source: Parcel): ChecklistData = ChecklistData(source)
        override fun newArray(size: Int): Array<ChecklistData?> = arrayOfNulls(size)
    }
}
