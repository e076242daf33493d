/*
 * Carries three nullable strings, a display value, display name and unicode text, and makes them
 * Parcelable so they can travel inside a Bundle or another parcel. writeToParcel writes the
 * strings in field order, and the Parcel constructor reads them back in that same order.
 */
package app.question

import android.os.Parcel
import android.os.Parcelable

data class RatingScaleEmojiModel(
    var displayvalue: String?,
    var displayname: String?,
    var unicode : String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ) {

    }

    /**
     * The order here must match the reads in the Parcel constructor, or the fields come back
     * swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayvalue)
        parcel.writeString(displayname)
        parcel.writeString(unicode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingScaleEmojiModel> {

        override fun createFromParcel(parcel: Parcel): RatingScaleEmojiModel {
            return RatingScaleEmojiModel(parcel)
        }

        override fun newArray(size: Int): Array<RatingScaleEmojiModel?> {
            return arrayOfNulls(size)
        }
    }
}
