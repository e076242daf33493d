/*
 * Represents one selectable value of an expense field. It writes its two strings, two flags and
 * two more strings through a Parcel in a fixed order, and its constructor reads them back in that
 * same order.
 */
package app.category.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FieldValue(

    val subexpensefieldvalueid: String?,
    val valuename: String?,
    val isdefaultvalue: Boolean,
    private val isfuelconfig: Boolean,
    val fuelfieldtypeid: String?,
    val fueltypeid: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subexpensefieldvalueid)
        parcel.writeString(valuename)
        // Each Boolean is stored as one byte, 1 or 0, and reading treats any nonzero byte as true.
        parcel.writeByte(if (isdefaultvalue) 1 else 0)
        parcel.writeByte(if (isfuelconfig) 1 else 0)
        parcel.writeString(fuelfieldtypeid)
        parcel.writeString(fueltypeid)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString()
    )


    /**
     * Android looks this object up by the name CREATOR, and ExpenseFieldModel also passes it to
     * createTypedArrayList.
     */
    companion object CREATOR : Parcelable.Creator<FieldValue> {
        override fun createFromParcel(parcel: Parcel): FieldValue {
            return FieldValue(parcel)
        }

        override fun newArray(size: Int): Array<FieldValue?> {
            return arrayOfNulls(size)
        }
    }
}
