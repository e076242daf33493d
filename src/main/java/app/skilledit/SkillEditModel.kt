/*
 * Carries one employee skill and its rating as nullable strings, and makes it Parcelable by
 * writing and reading those three strings in one fixed order.
 */
package app.skilledit

import android.os.Parcel
import android.os.Parcelable

data class SkillEditModel (
    val employeeSkillId: String?,
    val skill: String?,
    val rating: String?
): Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them; changing one order
     * without the other swaps the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeSkillId)
        parcel.writeString(skill)
        parcel.writeString(rating)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SkillEditModel(employeeskillid=$employeeSkillId, skill=$skill, rating=$rating)"
    }

    /**
     * The companion is named CREATOR because Android looks up that field to rebuild Parcelable
     * objects; newArray returns an array of nulls to be filled.
     */
    companion object CREATOR : Parcelable.Creator<SkillEditModel> {
        override fun createFromParcel(parcel: Parcel): SkillEditModel {
            return SkillEditModel(parcel)
        }

        override fun newArray(size: Int): Array<SkillEditModel?> {
            return arrayOfNulls(size)
        }
    }

}
