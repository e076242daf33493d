/*
 * Carries one entry parsed by Gson and passes it between Android components as a Parcelable.
 * writeToParcel writes the nine properties in declaration order, and the Parcel constructor reads
 * them back in that same order, so both must change together. Nullable Int properties are encoded
 * as -1, because Parcel has no nullable int.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubscriptionFbp(

    @SerializedName("subscriptionfbpid")
    val subscriptionfbpID: Int,

    @SerializedName("fbpname")
    val fbpName: String?,

    @SerializedName("salarycomponentid")
    val salaryComponentID: Int,

    @SerializedName("empfbpdeclaredvalueid")
    val empFBPDeclaredValueID: Int?,

    @SerializedName("lowerlimit")
    val lowerLimit: Int,

    @SerializedName("upperlimit")
    val upperLimit: Int,

    @SerializedName("componentname")
    val componentName: String?,

    @SerializedName("declaredvalue")
    val declaredValue: Int?,

    @SerializedName("requeststatusid")
    val requestStatusID: Int?


): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: declaredValue = null writes -1, and the constructor's takeIf turns that -1 back
     * into null, while 500 round-trips as 500.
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

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionFbp> = object : Parcelable.Creator<SubscriptionFbp> {
            override fun createFromParcel(parcel: Parcel): SubscriptionFbp = SubscriptionFbp(parcel)

            // Returns an array of the requested size, filled with nulls.
            override fun newArray(size: Int): Array<SubscriptionFbp?> = arrayOfNulls(size)
        }
    }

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
