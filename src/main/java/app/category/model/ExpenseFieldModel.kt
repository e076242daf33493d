/*
 * Describes one expense field and moves it through a Parcel, together with its inputvalue strings
 * and a nested list of FieldValue choices. writeToParcel and the Parcel constructor must stay
 * aligned item for item, because reading goes by position alone.
 */
package app.category.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ExpenseFieldModel(
    val subexpensefieldid: String?,
    val fieldname: String?,
    var inputvalue: ArrayList<String>?,
    private val fielddescription: String?,
    val fielddatatypid: String?,
    val isrequired: Boolean,
    val defaultfieldtypeid: String?,
    val isfuelconfig: Boolean,
    private val fuelfieldtypeid: String?,
    private val fueltypeid: String?,
    val fieldvalue: ArrayList<FieldValue>? = null

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subexpensefieldid)
        parcel.writeString(fieldname)
        parcel.writeStringList(inputvalue)
        parcel.writeString(fielddescription)
        parcel.writeString(fielddatatypid)
        parcel.writeByte(if (isrequired) 1 else 0)
        parcel.writeString(defaultfieldtypeid)
        parcel.writeByte(if (isfuelconfig) 1 else 0)
        parcel.writeString(fuelfieldtypeid)
        parcel.writeString(fueltypeid)
        // writeTypedList writes the length first, or -1 for a null list. This is why
        // createTypedArrayList in the constructor can return null.
        parcel.writeTypedList(fieldvalue)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Passing FieldValue as the creator works because its companion object is the
     * Parcelable.Creator. Each nested item is therefore rebuilt by FieldValue's own constructor.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),

        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(FieldValue)
    )


    companion object CREATOR : Parcelable.Creator<ExpenseFieldModel> {
        override fun createFromParcel(parcel: Parcel): ExpenseFieldModel {
            return ExpenseFieldModel(parcel)
        }

        override fun newArray(size: Int): Array<ExpenseFieldModel?> {
            return arrayOfNulls(size)
        }
    }
}
