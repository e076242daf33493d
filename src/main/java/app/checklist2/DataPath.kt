/*
 * Holds five fields (two ids, a path, a stored flag and a file name) and makes them Parcelable so
 * each entry can ride inside ActivitiesList's typed list; the Parcel constructor reads them in the
 * same order writeToParcel writes them.
 */
package app.checklist2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DataPath(
    var empchecklistUploadDataId: String?,
    var dataTypeId: String?,
    var dataPath: String?,
    var isDataStored: Boolean,
    var dataFileName: String?
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    ) {
    }

    override fun toString(): String {
        return "DataPath(empchecklistuploaddataid=$empchecklistUploadDataId, " +
                "datatypeid=$dataTypeId, datapath=$dataPath, " +
                "isdatastored=$isDataStored, datafilename=$dataFileName)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(empchecklistUploadDataId)
        parcel.writeString(dataTypeId)
        parcel.writeString(dataPath)
        // The flag is one byte, 1 or 0; reading treats any nonzero byte as true.
        parcel.writeByte(if (isDataStored) 1 else 0)
        parcel.writeString(dataFileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel delegates to the secondary constructor, so the read order lives in one
     * place.
     */
    companion object CREATOR : Parcelable.Creator<DataPath> {
        override fun createFromParcel(parcel: Parcel): DataPath {
            return DataPath(parcel)
        }

        override fun newArray(size: Int): Array<DataPath?> {
            return arrayOfNulls(size)
        }
    }
}
