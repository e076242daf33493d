/*
 * Holds one skill entry as four nullable strings and implements Parcelable, so it can travel in a
 * Bundle or Intent.
 */
package app.skills.model

import android.os.Parcel
import android.os.Parcelable

    data class SkillsModel constructor(
        val isViewOnly: String?,
        val employeeSkillId: String?,
        val skill: String?,
        val rating: String?
    ) : Parcelable {

        // second constructor
        constructor(parcel: Parcel) : this(
            parcel.readString(),

            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        // Parcelable interface - writeToParcel
        override fun writeToParcel(parcel: Parcel, flag: Int) {
            // The write order must match the read order in the Parcel constructor (isViewOnly,
            // employeeSkillId, skill, rating); swapping two writes would shift values into the
            // wrong fields.
            parcel.writeString(isViewOnly)
            parcel.writeString(employeeSkillId)
            parcel.writeString(skill)
            parcel.writeString(rating)
        }

        // Parcelable interface - describeContents
        override fun describeContents(): Int {
            // Returns 0 because no file descriptors are written.
            return 0
        }

        // toString
        override fun toString(): String {
            return "SkillsModel(isViewOnly=$isViewOnly, employeeskillid=$employeeSkillId, skill=$skill, rating=$rating)"
        }

        /**
         * Android uses this CREATOR to rebuild instances; createFromParcel delegates to the Parcel
         * constructor, and newArray returns an array of nulls.
         */
        companion object CREATOR : Parcelable.Creator<SkillsModel> {
            override fun createFromParcel(parcel: Parcel): SkillsModel {
                return SkillsModel(parcel)
            }

            override fun newArray(size: Int): Array<SkillsModel?> {
                return arrayOfNulls(size)
            }
        }


    }
