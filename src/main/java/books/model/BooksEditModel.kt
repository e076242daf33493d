/*
 * Carries one employee book entry through a Parcel, with all four values as nullable strings. The
 * Parcel constructor reads the strings in the same order that writeToParcel writes them, so both
 * must change together.
 */
package books.model

import android.os.Parcel
import android.os.Parcelable

data class BooksEditModel(
    val employeebookid: String?,
    val book: String?,
    val bookgenreid: String?,
    val bookgenrename: String?
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeebookid)
        parcel.writeString(book)
        parcel.writeString(bookgenreid)
        parcel.writeString(bookgenrename)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Exposed as the static CREATOR that the Android framework looks for when it unparcels this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<BooksEditModel> {
        override fun createFromParcel(parcel: Parcel): BooksEditModel {
            return BooksEditModel(parcel)
        }

        override fun newArray(size: Int): Array<BooksEditModel?> {
            return arrayOfNulls(size)
        }
    }

}
