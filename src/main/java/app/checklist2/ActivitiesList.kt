/*
 * Carries one checklist activity row between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel emits fields in a fixed sequence that the Parcel constructor,
 * reached through CREATOR, reads back identically; nested attachments travel as a typed list of
 * DataPath items that serialize themselves.
 */
package app.checklist2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class ActivitiesList(
    var empchecklistId: String?,
    var empchecklistActivityId:String?,
    var parentEmpchecklistActivityId: String?,
    var parentEmpchecklistId: String?,
    var isDone: Boolean,
    var isDoneBy: String?,
    var doneOn: String?,
    var activityTypeId: String?,
    var checklistActivityId: String?,
    var title: String?,
    var message: String?,
    var dueDays: Int,
    var fullName: String?,
    var dataPath: ArrayList<DataPath>?,
    var icon: Int,
    var emoji: String?,
    var status: String?,
    var isDayDisplay:Boolean
):Parcelable {
    /**
     * Reads values positionally in exactly the order writeToParcel writes them; adding, removing
     * or reordering a field on one side only shifts every later read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.createTypedArrayList(DataPath.CREATOR),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun toString(): String {
        // Labels use lowercased property names, so this text differs from the default data-class
        // form.
        return "ActivitiesList(empchecklistid=$empchecklistId, " +
                "empchecklistactivityid=$empchecklistActivityId, parentempchecklistactivityid=$parentEmpchecklistActivityId, parentempchecklistid=$parentEmpchecklistId, " +
                "isdone=$isDone, isdoneby=$isDoneBy, doneon=$doneOn, activitytypeid=$activityTypeId, " +
                "checklistactivityid=$checklistActivityId, title=$title, message=$message, duedays=$dueDays, " +
                "fullname=$fullName, datapath=$dataPath, icon=$icon, emoji=$emoji, status=$status, isDayDisplay=$isDayDisplay)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(empchecklistId)
        parcel.writeString(empchecklistActivityId)
        parcel.writeString(parentEmpchecklistActivityId)
        parcel.writeString(parentEmpchecklistId)
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        parcel.writeByte(if (isDone) 1 else 0)
        parcel.writeString(isDoneBy)
        parcel.writeString(doneOn)
        parcel.writeString(activityTypeId)
        parcel.writeString(checklistActivityId)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeInt(dueDays)
        parcel.writeString(fullName)
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null rather than an empty list.
        parcel.writeTypedList(dataPath)
        parcel.writeInt(icon)
        parcel.writeString(emoji)
        parcel.writeString(status)
        parcel.writeByte(if (isDayDisplay) 1 else 0)
    }


    override fun describeContents(): Int {
        return 0
    }


    /**
     * Naming the companion CREATOR exposes the static CREATOR field the Parcelable framework looks
     * up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ActivitiesList> {
        override fun createFromParcel(parcel: Parcel): ActivitiesList {
            return ActivitiesList(parcel)
        }

        override fun newArray(size: Int): Array<ActivitiesList?> {
            return arrayOfNulls(size)
        }
    }
}
