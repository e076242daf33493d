package model2

import android.os.Parcel
import android.os.Parcelable

class RecipientModel(
    val displayValue: String?,
    val displayName: String?,
    var isSelected: Boolean
) : Parcelable {
    /**
     * isSelected travels as one byte, and any nonzero byte reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        val result = displayValue?.hashCode() ?: 0
        // isSelected adds 1 or 0 last. With both names null and isSelected true, the hash is 1.
        return ((result * 31) + (displayName?.hashCode() ?: 0)) * 31 + (if (isSelected) 1 else 0)
    }

    /**
     * isSelected is a var and takes part in equals and hashCode. Change it only while the object is
     * not a key in a hash-based set or map, or lookups will miss it.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is RecipientModel -> return false
            this.displayValue != other.displayValue -> return false
            this.displayName != other.displayName -> return false
            this.isSelected != other.isSelected -> return false
            else -> return true
        }
    }

    override fun toString(): String {
        return "RecipientModel(displayvalue=${this.displayValue}, displayname=${this.displayName}, isSelected=${this.isSelected})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayValue)
        parcel.writeString(displayName)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RecipientModel> {
        override fun createFromParcel(parcel: Parcel): RecipientModel {
            return RecipientModel(parcel)
        }

        override fun newArray(size: Int): Array<RecipientModel?> {
            return arrayOfNulls<RecipientModel?>(size)
        }
    }
}
