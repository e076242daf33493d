/*
 * Holds one employment record (role, company, location ids and names, dates, experience counts and
 * a current-job flag) and implements Parcelable so it can travel in an Android Parcel. The reading
 * constructor, writeToParcel and CREATOR must agree on field order.
 */
package app.experience.model

import android.os.Parcel
import android.os.Parcelable

data class EmploymentEditModel(
        val employeeexperienceid : String?,
        val workrolename : String?,
        val companyname : String?,
        val companyaddress : String?,
        val countryid : String?,
        val countryname : String?,
        val stateid : String?,
        val statename : String?,
        val cityid : String?,
        val cityname : String?,
        val companydoj : String?,
        val separationdate : String?,
        val fromdate : String?,
        val todate : String?,
        val expyearcount : String?,
        val expyear : String?,
        val isCurrentExp : Boolean) : Parcelable {
    /**
     * Reads sixteen strings and then one byte, in exactly the order writeToParcel writes them.
     * Changing the order in only one of the two places shifts every later value into the wrong
     * property.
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
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeexperienceid)
        parcel.writeString(workrolename)
        parcel.writeString(companyname)
        parcel.writeString(companyaddress)
        parcel.writeString(countryid)
        parcel.writeString(countryname)
        parcel.writeString(stateid)
        parcel.writeString(statename)
        parcel.writeString(cityid)
        parcel.writeString(cityname)
        parcel.writeString(companydoj)
        parcel.writeString(separationdate)
        parcel.writeString(fromdate)
        parcel.writeString(todate)
        parcel.writeString(expyearcount)
        parcel.writeString(expyear)
        // The boolean is stored as a byte, 1 for true and 0 for false; the constructor treats any
        // nonzero byte as true.
        parcel.writeByte(if (isCurrentExp) 1 else 0)
    }

    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable objects, so this
     * companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<EmploymentEditModel> {
        override fun createFromParcel(parcel: Parcel): EmploymentEditModel {
            return EmploymentEditModel(parcel)
        }

        /**
         * Returns a null-filled array of the requested size for the platform to populate.
         */
        override fun newArray(size: Int): Array<EmploymentEditModel?> {
            return arrayOfNulls(size)
        }
    }

}
