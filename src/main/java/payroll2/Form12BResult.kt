/*
 * Carries a nullable list of EmpFormTwelveB entries and a nullable doj string. It is mapped from
 * JSON by Gson and can be passed between Android components as a Parcelable.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Form12BResult(


    @SerializedName("empformtwelveb")
    val empFormTwelveB: List<EmpFormTwelveB>?,

    @SerializedName("doj")
    val doj: String?


) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Form12BResult> = Form12BResultCreator()
    }

    /**
     * Reads the typed list through EmpFormTwelveB's CREATOR and then the string, which matches the
     * order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(EmpFormTwelveB.CREATOR),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeTypedList marks a null list, so createTypedArrayList reads it back as null and
        // keeps the nullable field intact.
        parcel.writeTypedList(empFormTwelveB)
        parcel.writeString(doj)
    }

    class Form12BResultCreator : Parcelable.Creator<Form12BResult> {
        override fun createFromParcel(parcel: Parcel): Form12BResult {
            return Form12BResult(parcel)
        }

        override fun newArray(size: Int): Array<Form12BResult?> {
            return arrayOfNulls(size)
        }
    }

}
