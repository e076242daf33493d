/*
 * A spinner option holding a value, a display label and a selection flag, which can travel between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order, and the platform rebuilds instances through CREATOR.
 */
package spinner

import android.os.Parcel
import android.os.Parcelable

class SpinnerModel(displayValue: String?, displayName: String?, selected: Boolean) : Parcelable {
    val displayValue: String?
    val displayName: String?
    var isSelected: Boolean = false

     init {
        this.displayValue = displayValue
        this.displayName = displayName
        this.isSelected = selected
    }

    override fun toString(): String {
        return "SpinnerModel(" +
                "displayvalue=$displayValue, " +
                "displayname=$displayName, " +
                "isSelected=$isSelected)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpinnerModel) return false

        if (displayValue != other.displayValue) return false
        if (displayName != other.displayName) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayValue?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayValue)
        dest.writeString(displayName)
        // The flag is written as one byte, 1 or 0. The reading constructor treats any nonzero byte
        // as true.
        dest.writeByte(if (isSelected) 1.toByte() else 0.toByte())
    }


    class SpinnerModelCreator : Parcelable.Creator<SpinnerModel> {
        override fun createFromParcel(parcel: Parcel): SpinnerModel? {
            return SpinnerModel(parcel)
        }

        override fun newArray(size: Int): Array<SpinnerModel?>? {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, the form Android looks up when
         * unparcelling.
         */
        @JvmField
        val CREATOR = SpinnerModelCreator()
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )


}
