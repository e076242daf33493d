package model

import android.os.Parcel
import android.os.Parcelable

/**
 * One line of an upload summary: the file name and whether the file was uploaded (isactive).
 */
class IconEntry(
    val label: String?,
    val isactive: Boolean
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeByte(if (isactive) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /** isactive under the name the upload summary screen reads. */
    val isUploaded: Boolean get() = isactive

    companion object CREATOR : Parcelable.Creator<IconEntry> {
        override fun createFromParcel(parcel: Parcel): IconEntry = IconEntry(parcel)
        override fun newArray(size: Int): Array<IconEntry?> = arrayOfNulls(size)
    }
}
