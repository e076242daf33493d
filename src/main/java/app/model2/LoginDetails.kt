/*
 * Carries the result of a login lookup, meaning the contact numbers, login type, email flag and
 * the employee's subscriptions, and makes it Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because the parcel stores no field names.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class LoginDetails(
    val callingcode: String,
    val primarymobile: String,
    val mobilenumber: String,
    val sms_permission: String,
    val logintype: String,
    val email: String,
    val isEmailLogin: Boolean,
    var subscriptions: MutableList<EmployeeSubscription>
) : Parcelable {

    /**
     * Reads the fields back in the order writeToParcel wrote them; a string that reads as null
     * becomes empty.
     */
    constructor(parcel: Parcel) : this(
        callingcode = parcel.readString() ?: "",
        primarymobile = parcel.readString() ?: "",
        mobilenumber = parcel.readString() ?: "",
        sms_permission = parcel.readString() ?: "",
        logintype = parcel.readString() ?: "",
        email = parcel.readString() ?: "",
        isEmailLogin = parcel.readByte() != 0.toByte(),
        subscriptions = mutableListOf<EmployeeSubscription>().also {
            // readList appends into the new list and uses the class loader to rebuild the
            // Serializable EmployeeSubscription items.
            parcel.readList(it as List<Any?>, EmployeeSubscription::class.java.classLoader)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(callingcode)
        parcel.writeString(primarymobile)
        parcel.writeString(mobilenumber)
        parcel.writeString(sms_permission)
        parcel.writeString(logintype)
        parcel.writeString(email)
        // The Boolean is stored as byte 1 or 0, and the constructor reads any nonzero byte back as
        // true.
        parcel.writeByte(if (isEmailLogin) 1 else 0)
        // writeList writes each element through writeValue, so every EmployeeSubscription is
        // written as a Serializable object.
        parcel.writeList(subscriptions) // Writes the list
    }

    override fun toString(): String {
        return "LoginDetailsModel(callingcode=$callingcode, primarymobile=$primarymobile, " +
            "mobilenumber=$mobilenumber, sms_permission=$sms_permission, logintype=$logintype, " +
            "email=$email, isEmailLogin=$isEmailLogin, subscriptions=$subscriptions)"
    }

    /**
     * Android looks up this CREATOR to rebuild LoginDetails objects and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<LoginDetails> {

        override fun createFromParcel(parcel: Parcel): LoginDetails {
            return LoginDetails(parcel)
        }

        override fun newArray(size: Int): Array<LoginDetails?> {
            return arrayOfNulls(size)
        }
    }
}
