/*
 * Holds six boolean configuration flags and implements Parcelable so they can be placed in Android
 * intents or bundles; the Parcel constructor must read the flags in the same order that
 * writeToParcel writes them.
 */
package app.question

import android.os.Parcel
import android.os.Parcelable

data class CommonConfigResultModel (val isInDepartment:Boolean, val isDeptShowTime:Boolean,
                                    val isInOrganization:Boolean, val isOrgShowTime:Boolean,
                                    val isCalDepartment:Boolean, val isCalOrganization:Boolean)
                                    : Parcelable {
    override fun toString(): String {
        return "CommonConfigResultModel(isInDepartment=$isInDepartment, " +
                "isDeptShowTime=$isDeptShowTime, isInOrganization=$isInOrganization, " +
            "isOrgShowTime=$isOrgShowTime, isCalDepartment=$isCalDepartment, " +
            "isCalOrganization=$isCalOrganization)"
    }

    /**
     * Reads one byte per flag in declaration order; any non-zero byte becomes true, so a written 1
     * reads back as true and a 0 as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isInDepartment) 1 else 0)
        parcel.writeByte(if (isDeptShowTime) 1 else 0)
        parcel.writeByte(if (isInOrganization) 1 else 0)
        parcel.writeByte(if (isOrgShowTime) 1 else 0)
        parcel.writeByte(if (isCalDepartment) 1 else 0)
        parcel.writeByte(if (isCalOrganization) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds the static CREATOR field when unparcelling; newArray
     * returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<CommonConfigResultModel> {
        override fun createFromParcel(parcel: Parcel): CommonConfigResultModel {
            return CommonConfigResultModel(parcel)
        }

        override fun newArray(size: Int): Array<CommonConfigResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
