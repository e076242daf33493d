/*
 * Carries an employee's bio data as ten nullable strings and makes it Parcelable, so it can travel
 * inside a Bundle or Intent. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two lists must always change together.
 */
package employee.bio

import android.os.Parcel
import android.os.Parcelable

data class EmpBioDataModel(val employeeid: String?,
                           val bloodgroupid: String?,
                           val bloodgroupname: String?,
                           val maritalstatusid: String?,
                           val maritalstatusname: String?,
                           val genderid: String?,
                           val gendername: String?,
                           val genderpronoun: String?,
                           val partnername: String?,
                           val challenged: String?) : Parcelable {
    /**
     * Reads each field by position; adding or reordering a field here without the same change in
     * writeToParcel shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeid)
        parcel.writeString(bloodgroupid)
        parcel.writeString(bloodgroupname)
        parcel.writeString(maritalstatusid)
        parcel.writeString(maritalstatusname)
        parcel.writeString(genderid)
        parcel.writeString(gendername)
        parcel.writeString(genderpronoun)
        parcel.writeString(partnername)
        parcel.writeString(challenged)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the CREATOR name to rebuild instances; newArray returns
     * null slots for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<EmpBioDataModel> {
        override fun createFromParcel(parcel: Parcel): EmpBioDataModel {
            return EmpBioDataModel(parcel)
        }

        override fun newArray(size: Int): Array<EmpBioDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
