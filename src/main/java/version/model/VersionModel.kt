package version.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The newest app version the server lists, as AppVersionViewModel builds it from the first
 * entry; features are the changelog lines in order. Parcelable so VersionInfoFragment can keep it
 * in its arguments.
 */
class VersionModel(
    val appVersionId: Int,
    val appTypeId: Int,
    val version: String,
    val isRelease: Boolean,
    val date: String,
    val isForceUpdate: Boolean,
    val features: ArrayList<String>?
) : Parcelable {

    /** A forced update is mandatory; any other may be dismissed. */
    val isOptional: Boolean
        get() = !isForceUpdate

    /** True when this version must be installed now (a forced update): the dialog shows no close icon. */
    val isCurrent: Boolean
        get() = isForceUpdate

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt() == 1,
        parcel.readString() ?: "",
        parcel.readInt() == 1,
        parcel.createStringArrayList()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(appVersionId)
        dest.writeInt(appTypeId)
        dest.writeString(version)
        dest.writeInt(if (isRelease) 1 else 0)
        dest.writeString(date)
        dest.writeInt(if (isForceUpdate) 1 else 0)
        dest.writeStringList(features)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VersionModel> {
            override fun createFromParcel(source: Parcel): VersionModel {
                return VersionModel(source)
            }

            override fun newArray(size: Int): Array<VersionModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
