/*
 * Carries one employee music entry, with its genre id and genre name, between Android components
 * as a Parcelable. writeToParcel writes the four strings in a fixed order, and the Parcel
 * constructor reads them back in that same order, so CREATOR rebuilds an instance equal to the one
 * written.
 */
package app.music

import android.os.Parcel
import android.os.Parcelable

data class MusicEditModel(
    val employeeMusicId: String?, val music: String?,
    val musicGenreId: String?, val musicGenreName: String?
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel wrote them, so reordering either side silently
     * swaps fields; any of the four may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeMusicId)
        parcel.writeString(music)
        parcel.writeString(musicGenreId)
        parcel.writeString(musicGenreName)
    }

    companion object CREATOR : Parcelable.Creator<MusicEditModel> {
        override fun createFromParcel(parcel: Parcel): MusicEditModel {
            return MusicEditModel(parcel)
        }

        override fun newArray(size: Int): Array<MusicEditModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "MusicEditModel(employeemusicid=$employeeMusicId, music=$music, " +
                "musicgenreid=$musicGenreId, musicgenrename=$musicGenreName)"
    }


}
