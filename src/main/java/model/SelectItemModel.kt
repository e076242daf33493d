/*
 * Holds a selectable option's value and display name plus selection and visibility flags, and can
 * travel through a Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order: two strings, then two bytes. equals and hashCode compare all four fields, so changing
 * isNotVisible also changes equality and the hash.
 */
package model

import android.os.Parcel
import android.os.Parcelable

class SelectItemModel(
        val displayValue: String?,
        val displayName: String?,
        private val isSelected: Boolean,
        var isNotVisible: Boolean) : Parcelable {

    /**
     * Reads fields in writeToParcel's order; any nonzero byte counts as true.
     */
    constructor(`in`: Parcel) : this(`in`.readString(), `in`.readString(), `in`.readByte() != 0.toByte(),
            `in`.readByte() != 0.toByte()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SelectItemModel) return false

        if (displayValue != other.displayValue) return false
        if (displayName != other.displayName) return false
        if (isSelected != other.isSelected) return false
        return isNotVisible == other.isNotVisible
    }

    override fun hashCode(): Int {
        var result = displayValue?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        // Each flag adds 1 or 0 to the 31-multiplier chain, so two models differing only in
        // isSelected hash differently.
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + if (isNotVisible) 1 else 0
        return result
    }

    override fun toString(): String {
        return "PelnoNoModel(displayvalue=$displayValue, displayname=$displayName, isSelected=$isSelected, isNotVisible=$isNotVisible)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayValue)
        dest.writeString(displayName)
        // Flags are written as 0x01 or 0x00, which the Parcel constructor reads back as true or
        // false.
        dest.writeByte((if (isSelected) 0x01 else 0x00).toByte())
        dest.writeByte((if (isNotVisible) 0x01 else 0x00).toByte())
    }

    companion object CREATOR : Parcelable.Creator<SelectItemModel> {
        override fun createFromParcel(`in`: Parcel): SelectItemModel {
            return SelectItemModel(`in`)
        }

        override fun newArray(size: Int): Array<SelectItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
