/*
 * Parcelable holder for three nullable checklist lists, active, complete and inactive, so they can
 * be passed between Android components.
 */
package app.checklist

import android.os.Parcel
import android.os.Parcelable

data class CheckList(
    val activeItems: ArrayList<ChecklistData>?,
    val completeItems: ArrayList<ChecklistData>?,
    val inactiveItems: ArrayList<ChecklistData>?
) : Parcelable {

    /**
     * Lists are written in a fixed order that the Parcel constructor reads back in the same order;
     * changing one side alone would mix the lists up.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(activeItems)
        parcel.writeTypedList(completeItems)
        parcel.writeTypedList(inactiveItems)
    }

    override fun describeContents(): Int = 0

    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(ChecklistData.CREATOR),
        parcel.createTypedArrayList(ChecklistData.CREATOR),
        parcel.createTypedArrayList(ChecklistData.CREATOR)
    )

    override fun toString(): String =
        "CheckList(isactive=$activeItems, iscomplete=$completeItems, inactive=$inactiveItems)"

    companion object CREATOR : Parcelable.Creator<CheckList> {
        override fun createFromParcel(source: Parcel): CheckList = CheckList(source)
        override fun newArray(size: Int): Array<CheckList?> = arrayOfNulls(size)
    }
}
