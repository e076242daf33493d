/*
 * Holds one language entry as ten nullable strings and lets Android pass it between components as
 * a Parcelable, written and read back field by field in declaration order.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable

data class LanguageModel(
    val isViewOnly: String?,
    val employeelanguageid: String?,
    val languageid: String?,
    val language: String?,
    val fluencyid: String?,
    val fluencytype: String?,
    val isread: String?,
    val iswrite: String?,
    val isspeak: String?,
    val fluencyaction: String?
) : Parcelable {
    /**
     * Reads positionally, so any field change must be mirrored in writeToParcel or values shift
     * into the wrong properties.
     */
    constructor(`in`: Parcel) : this(
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString()
    )

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(isViewOnly)
        dest.writeString(employeelanguageid)
        dest.writeString(languageid)
        dest.writeString(language)
        dest.writeString(fluencyid)
        dest.writeString(fluencytype)
        dest.writeString(isread)
        dest.writeString(iswrite)
        dest.writeString(isspeak)
        dest.writeString(fluencyaction)
    }

    /**
     * Android finds this static CREATOR field to rebuild instances; newArray just allocates nulls.
     */
    companion object CREATOR : Parcelable.Creator<LanguageModel> {
        override fun createFromParcel(parcel: Parcel): LanguageModel {
            return LanguageModel(parcel)
        }

        override fun newArray(size: Int): Array<LanguageModel?> {
            return arrayOfNulls(size)
        }
    }
}
