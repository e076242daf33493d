package model

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of HR Drive: a folder (viewType 1) or a document (viewType 2), built by
 * DriveFetchCallback from the drive listing. Icons are drawable ids, -1 for none. Folders carry
 * empty uuid, format and path and -1 for type and size. A folder's icon and label come first and
 * SelectableDocumentAdapter reads them as lockedIconRes and lockedBadgeRes; a document's type icon
 * and label come later (the "secondary" slots) and it reads them as defaultIconRes and badgeIconRes.
 * The times are milliseconds, 0 when unknown.
 */
class DriveItem(
    val name: String?,
    val id: Int,
    val isSystemFolder: Boolean,
    var isFavourite: Boolean,
    var isShared: Boolean,
    var isLocked: Boolean,
    val isPlatformFolder: Boolean,
    val lockedIconRes: Int,
    val lockedBadgeRes: Int,
    val documentUuid: String?,
    val type: Int,
    val documentFormat: String?,
    val path: String?,
    val defaultIconRes: Int,
    val badgeIconRes: Int,
    val isFolder: Boolean,
    var isSelected: Boolean,
    val viewType: Int,
    val lockLabel: String?,
    val favoriteLabel: String?,
    val size: Int,
    val sharedBy: String?,
    val isSharedBy: Boolean,
    var isCheckHidden: Boolean,
    val createdDate: String?,
    val lastModified: String?,
    val lastModifiedTime: Long,
    val createdTime: Long,
    val favoriteIcon: Int,
    val lockIcon: Int
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readInt(), parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(), parcel.readByte() != 0.toByte(), parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(), parcel.readInt(), parcel.readInt(), parcel.readString(),
        parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(),
        parcel.readByte() != 0.toByte(), parcel.readByte() != 0.toByte(), parcel.readInt(),
        parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(),
        parcel.readByte() != 0.toByte(), parcel.readByte() != 0.toByte(), parcel.readString(),
        parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name); parcel.writeInt(id); parcel.writeByte(if (isSystemFolder) 1 else 0)
        parcel.writeByte(if (isFavourite) 1 else 0); parcel.writeByte(if (isShared) 1 else 0)
        parcel.writeByte(if (isLocked) 1 else 0); parcel.writeByte(if (isPlatformFolder) 1 else 0)
        parcel.writeInt(lockedIconRes); parcel.writeInt(lockedBadgeRes); parcel.writeString(documentUuid)
        parcel.writeInt(type); parcel.writeString(documentFormat); parcel.writeString(path)
        parcel.writeInt(defaultIconRes); parcel.writeInt(badgeIconRes)
        parcel.writeByte(if (isFolder) 1 else 0); parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeInt(viewType); parcel.writeString(lockLabel); parcel.writeString(favoriteLabel)
        parcel.writeInt(size); parcel.writeString(sharedBy); parcel.writeByte(if (isSharedBy) 1 else 0)
        parcel.writeByte(if (isCheckHidden) 1 else 0); parcel.writeString(createdDate)
        parcel.writeString(lastModified); parcel.writeLong(lastModifiedTime); parcel.writeLong(createdTime)
        parcel.writeInt(favoriteIcon); parcel.writeInt(lockIcon)
    }

    /*
     * The names the drive screens read: the explorer id and type are the item's id and viewType
     * (1 folder, 2 document), and the document fields are its name, path, type and size.
     */
    val explorerId: Int get() = id
    val explorerid: Int get() = id
    val explorerTypeId: Int get() = viewType
    val explorertypeid: Int get() = viewType
    val documentName: String? get() = name
    val documentPath: String? get() = path
    val documentpath: String? get() = path
    val documenttypeid: Int get() = type
    val documentsize: Int get() = size
    val uuid: String? get() = documentUuid
    val format: String? get() = documentFormat
    val isIxnodor: Boolean get() = isPlatformFolder
    val isFavorite: Boolean get() = isFavourite
    /** The id of the employee who shared the item ("empsharedby"). */
    val reference: String? get() = sharedBy
    /** The drive's own folders (shared, favourites, HR) are the ones whose listing carries flags. */
    val isShareFolder: Boolean get() = isSystemFolder

    override fun describeContents(): Int = 0

    /**
     * Besides the Parcelable factory, holds the sort orders of the drive list: 1/2 created time
     * ascending/descending, 3/4 last-modified time ascending/descending, 5/6 name A-Z/Z-A.
     */
    companion object CREATOR : Parcelable.Creator<DriveItem> {
        override fun createFromParcel(parcel: Parcel): DriveItem = DriveItem(parcel)
        override fun newArray(size: Int): Array<DriveItem?> = arrayOfNulls(size)

        fun criterion1Comparator(): Comparator<DriveItem> = compareBy { it.createdTime }
        fun criterion2Comparator(): Comparator<DriveItem> = compareByDescending { it.createdTime }
        fun criterion3Comparator(): Comparator<DriveItem> = compareBy { it.lastModifiedTime }
        fun criterion4Comparator(): Comparator<DriveItem> = compareByDescending { it.lastModifiedTime }
        fun criterion5Comparator(): Comparator<DriveItem> =
            compareBy(String.CASE_INSENSITIVE_ORDER) { it.name ?: "" }
        fun criterion6Comparator(): Comparator<DriveItem> =
            compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.name ?: "" }
    }
}
