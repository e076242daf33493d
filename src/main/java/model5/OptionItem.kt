/*
 * Carries one selectable choice for a field as a Parcelable value nested in FieldItem's options
 * list: an id, a display name, and whether it is the default. The explicit equals and hashCode use
 * the same three properties, so equal options hash alike.
 */
package model5

import android.os.Parcel
import android.os.Parcelable

data class OptionItem(
    val subCustomDataFieldOptionId: Int,
    val optionName: String?,
    val isDefaultValue: Boolean,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OptionItem> {
        override fun createFromParcel(p: Parcel): OptionItem {
            return OptionItem(p)
        }

        override fun newArray(size: Int): Array<OptionItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads an int, a string and a byte in writeToParcel order; a non-zero byte means the default
     * flag is set.
     */
    constructor(parcel: Parcel) : this(
        subCustomDataFieldOptionId = parcel.readInt(),
        optionName = parcel.readString(),
        isDefaultValue = parcel.readByte() != 0.toByte()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OptionItem) return false

        if (subCustomDataFieldOptionId != other.subCustomDataFieldOptionId) return false
        if (optionName != other.optionName) return false
        if (isDefaultValue != other.isDefaultValue) return false
        return true
    }

    /**
     * For id 5, a null name and the default flag set: 5, then 31*5+0 = 155, then 31*155+1 = 4806.
     */
    override fun hashCode(): Int {
        var result  =  subCustomDataFieldOptionId
        result  = 31 * result  + (optionName?.hashCode()?:0)
        result  = 31 * result  + (if (isDefaultValue) 1 else 0)
        return result
    }

    /**
     * Log text is labelled "OptionData" and appears inside FieldItem's output when its options are
     * printed.
     */
    override fun toString(): String {
        return "OptionData(subcustomdatafieldoptionid=$subCustomDataFieldOptionId, optionname=$optionName, isdefaultvalue=$isDefaultValue)"
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(subCustomDataFieldOptionId)
        parcel.writeString(optionName)
        parcel.writeByte(if (isDefaultValue) 1 else 0)
    }
}
