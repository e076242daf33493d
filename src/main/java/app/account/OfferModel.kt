/*
 * Holds offer display data and carries it between Android components as a Parcelable.
 * writeToParcel writes seven values in a fixed order, and the Parcel constructor reads them back
 * in that same order, so the two must always change together. The CREATOR companion lets the
 * framework rebuild instances through that constructor.
 */
package app.account

import android.os.Parcel
import android.os.Parcelable

data class OfferModel(val text1: String, val text2: String,val hexColor: String, val header: String,val subscriptionTypeId: Int, val isMandate: Boolean, val accountType: AccountType) : Parcelable {

    // 1. Secondary Constructor to read from Parcel
    constructor(parcel: Parcel) : this(
        text1 = parcel.readString() ?: "",
        text2 = parcel.readString() ?: "",
        hexColor = parcel.readString() ?: "",
        header = parcel.readString() ?: "",
        subscriptionTypeId = parcel.readInt(),
        isMandate = parcel.readByte() != 0.toByte(),
        accountType = AccountType.valueOf(parcel.readString() ?: "1")
    )

    // 2. describeContents()
    override fun describeContents(): Int = 0

    // 3. writeToParcel()
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text1)
        parcel.writeString(text2)
        parcel.writeString(hexColor)
        parcel.writeString(header)
        parcel.writeInt(subscriptionTypeId)
        // The boolean travels as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        parcel.writeByte(if (isMandate) 1.toByte() else 0.toByte())
        // The enum goes as its constant name, which the reader turns back with valueOf, so both
        // sides must see the same constant names.
        parcel.writeString(accountType.name) // Write the enum's name
    }

    override fun toString(): String =
        "JupiterOfferModel(text1=$text1, text2=$text2, hexColor=$hexColor, header=$header, " +
            "subscriptionTypeId=$subscriptionTypeId, isMandate=$isMandate, accountType=$accountType)"

    // 4. CREATOR object
    companion object CREATOR : Parcelable.Creator<OfferModel> {
        /**
         * Rebuilds an offer by delegating to the Parcel constructor, which reads fields in write
         * order.
         */
        override fun createFromParcel(parcel: Parcel): OfferModel {
            return OfferModel(parcel)
        }

        override fun newArray(size: Int): Array<OfferModel?> {
            return arrayOfNulls(size)
        }
    }
}
