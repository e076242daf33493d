package payroll2

import android.os.Parcel
import android.os.Parcelable
import t7.c_2

/**
 * Parcelable by hand, so the write order and the read order must match field for field.
 */
data class SubscriptionFbp(

    @c_2("subscriptionfbpid")
    val subscriptionfbpID: Int,

    @c_2("fbpname")
    val fbpName: String?,

    @c_2("salarycomponentid")
    val salaryComponentID: Int,

    @c_2("empfbpdeclaredvalueid")
    val empFBPDeclaredValueID: Int?,

    @c_2("lowerlimit")
    val lowerLimit: Int,

    @c_2("upperlimit")
    val upperLimit: Int,

    @c_2("componentname")
    val componentName: String?,

    @c_2("declaredvalue")
    val declaredValue: Int?,

    @c_2("requeststatusid")
    val requestStatusID: Int?


): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable Ints are written as -1 in place of null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(subscriptionfbpID)
        parcel.writeString(fbpName)
        parcel.writeInt(salaryComponentID)
        // The constructor reads -1 back as null.
        if (empFBPDeclaredValueID == null)
            parcel.writeInt(-1)
        else parcel.writeInt(empFBPDeclaredValueID)
        parcel.writeInt(lowerLimit)
        parcel.writeInt(upperLimit)
        parcel.writeString(componentName)
        if (declaredValue == null)
            parcel.writeInt(-1)
        else parcel.writeInt(declaredValue)
        if (requestStatusID == null)
            parcel.writeInt(-1)
        else parcel.writeInt(requestStatusID)
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionFbp> = object : Parcelable.Creator<SubscriptionFbp> {
            override fun createFromParcel(parcel: Parcel): SubscriptionFbp = SubscriptionFbp(parcel)

            override fun newArray(size: Int): Array<SubscriptionFbp?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt().takeIf { it != -1 },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt().takeIf { it != -1 },
        parcel.readInt().takeIf { it != -1 }
    ) {
    }
}
