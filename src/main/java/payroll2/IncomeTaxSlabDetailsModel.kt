/*
 * Wraps a Gson-parsed response of an optional ApiError and an optional IncomeTaxSlab list. The
 * pair is made Parcelable by handing each part to its own parceling code.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class IncomeTaxSlabDetailsModel(
    @SerializedName("error")
    val error: ApiError?,

    @SerializedName("result")
    val result: ArrayList<IncomeTaxSlab>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = IncomeTaxSlabDetailsModelCreator()
    }

    /**
     * The class loader lets readParcelable resolve the ApiError class whose name writeParcelable
     * stored. Reads must follow the write order, error before result.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ApiError::class.java.classLoader),
        parcel.createTypedArrayList(IncomeTaxSlab.CREATOR)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IncomeTaxSlabDetailsModel) return false

        if (error != other.error) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // Either field being null adds 0, so a response with both fields null hashes to 0.
        var result1 = error?.hashCode() ?: 0
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "IncomeTaxSlabDetailsModel(error=$error, result=$result)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable accepts null, so a response without an error block comes back with error
        // null.
        dest.writeParcelable(error, flags)
        dest.writeTypedList(result)
    }

    class IncomeTaxSlabDetailsModelCreator : Parcelable.Creator<IncomeTaxSlabDetailsModel> {
        override fun createFromParcel(source: Parcel): IncomeTaxSlabDetailsModel {
            return IncomeTaxSlabDetailsModel(source)
        }
        override fun newArray(size: Int): Array<IncomeTaxSlabDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
