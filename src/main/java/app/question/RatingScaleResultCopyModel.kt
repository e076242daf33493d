/*
 * Holds a rating scale's ids, a default flag and an optional list of RatingScaleEmojiModel
 * entries, and makes them Parcelable. The constructor and writeToParcel must keep the same field
 * order.
 */
package app.question

import android.os.Parcel
import android.os.Parcelable

data class RatingScaleResultCopyModel(
    val ratingscaleid: Int,
    val ratingscaletypeid: Int,
    val isdefault: Boolean,
    val listOfRatingModels : ArrayList<RatingScaleEmojiModel>?
) : Parcelable {
    /**
     * The Boolean is read back as a byte, so any nonzero byte becomes true; the list is rebuilt
     * through RatingScaleEmojiModel's CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(RatingScaleEmojiModel)
        ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ratingscaleid)
        parcel.writeInt(ratingscaletypeid)
        parcel.writeByte(if (isdefault) 1 else 0)
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null, so a missing list stays null after the round trip.
        parcel.writeTypedList(listOfRatingModels)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingScaleResultCopyModel> {

        override fun createFromParcel(parcel: Parcel) : RatingScaleResultCopyModel {
            return RatingScaleResultCopyModel(parcel)
        }

        override fun newArray(size: Int): Array<RatingScaleResultCopyModel?> {
            return arrayOfNulls(size)
        }
    }
}
