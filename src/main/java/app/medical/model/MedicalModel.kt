/*
 * Holds one employee medical condition as six nullable strings and makes it Parcelable, so it can
 * be passed between Android components.
 */
package app.medical.model

import android.os.Parcel
import android.os.Parcelable

data class MedicalModel(

    val isViewOnly: String?,
    val employeemedicalconditionid: String?,
    val condition: String?,
    val conditionstartdate: String?,
    val conditionenddate: String?,
    val conditionname: String?
): Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them; reordering either side would
     * shift every value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isViewOnly)
        parcel.writeString(employeemedicalconditionid)
        parcel.writeString(condition)
        parcel.writeString(conditionstartdate)
        parcel.writeString(conditionenddate)
        parcel.writeString(conditionname)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because the Parcelable contract looks for a static field with that name to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MedicalModel> {
        override fun createFromParcel(parcel: Parcel): MedicalModel {
            return MedicalModel(parcel)
        }

        override fun newArray(size: Int): Array<MedicalModel?> {
            return arrayOfNulls(size)
        }
    }
}
