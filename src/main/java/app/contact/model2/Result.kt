/*
 * Parcelable pair of nullable display strings; the Parcel constructor reads the fields back in the
 * order writeToParcel writes them.
 */
package app.contact.model2

import android.os.Parcel
import android.os.Parcelable

data class Result(
    val displayValue: String?,
    val displayName: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Write order must match the Parcel constructor's read order (displayValue, then displayName),
     * or the values come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayValue)
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Result> {

        override fun createFromParcel(parcel: Parcel): Result {
            return Result(parcel)
        }

        override fun newArray(size: Int): Array<Result?> {
            return arrayOfNulls(size)
        }
    }
}
