/*
 * Carries one employee language record, with the read, write and speak flags held as strings, and
 * lets Android parcel it between components. writeToParcel writes the eight nullable strings in
 * field order, and the Parcel constructor reads them back in that same order, so the two must
 * change together. CREATOR is the entry point Android uses to rebuild instances.
 */
package app.language

import android.os.Parcel
import android.os.Parcelable

data class LanguageEditModel(
    val employeelanguageid: String?,
    val languageid: String?,
    val language: String?,
    val fluencyid: String?,
    val fluencytype: String?,
    val isread: String?,
    val iswrite: String?,
    val isspeak: String?
) : Parcelable {
    /**
     * Parcel.readString returns null where null was written, so every nullable field round-trips
     * unchanged.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeelanguageid)
        parcel.writeString(languageid)
        parcel.writeString(language)
        parcel.writeString(fluencyid)
        parcel.writeString(fluencytype)
        parcel.writeString(isread)
        parcel.writeString(iswrite)
        parcel.writeString(isspeak)
    }

    /**
     * Zero, because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageEditModel> {
        override fun createFromParcel(parcel: Parcel): LanguageEditModel {
            return LanguageEditModel(parcel)
        }

        override fun newArray(size: Int): Array<LanguageEditModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "LanguageEditModel(employeelanguageid=$employeelanguageid, languageid=$languageid, language=$language, fluencyid=$fluencyid, fluencytype=$fluencytype, isread=$isread, iswrite=$iswrite, isspeak=$isspeak)"
    }


}
