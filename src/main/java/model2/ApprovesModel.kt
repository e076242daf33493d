/*
 * Holds one approver's details as ten nullable strings and carries them across Android component
 * boundaries as a Parcelable. The Parcel constructor and writeToParcel use the same field order,
 * and CREATOR links them for the framework. equals and hashCode both use all ten fields, so equal
 * objects give equal hashes.
 */
package model2

import android.os.Parcel
import android.os.Parcelable

class ApprovesModel(
    val employeeId: String?,
    val employeeName: String?,
    val employeeCode: String?,
    val imagePath: String?,
    val callingCode: String?,
    val primaryMobile: String?,
    val designationId: String?,
    val designationName: String?,
    val levelId: String?,
    val approverWorkflowType: String?,
) : Parcelable {
    /**
     * Reads the ten strings in the exact order writeToParcel writes them. A field moved in one
     * place but not the other would shift every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Returns zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The same instance is equal at once, and any other type is unequal. Otherwise fields are
     * compared in order with null-safe ==, and the first difference returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is ApprovesModel) {
                return false
            }

            if (this.employeeId != other.employeeId) {
                return false
            } else if (this.employeeName != other.employeeName) {
                return false
            } else if (this.employeeCode != other.employeeCode) {
                return false
            } else if (this.imagePath != other.imagePath) {
                return false
            } else if (this.callingCode != other.callingCode) {
                return false
            } else if (this.primaryMobile != other.primaryMobile) {
                return false
            } else if (this.designationId != other.designationId) {
                return false
            } else if (this.designationName != other.designationName) {
                return false
            }  else if (this.levelId != other.levelId) {
                return false
            }  else if (this.approverWorkflowType != other.approverWorkflowType) {
                return false
            } else {
                return true
            }
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        // Each field's hash, or 0 for null, is folded in with a factor of 31. So employeeId is
        // multiplied by 31 nine times and approverWorkflowType not at all, with overflow wrapping
        // as usual for Int. With every field null the result is 0.
        return (((((((((((employeeId?.hashCode() ?: 0) * 31)
            + (employeeName?.hashCode() ?: 0)) * 31
            + (employeeCode?.hashCode() ?: 0)) * 31
            + (imagePath?.hashCode() ?: 0)) * 31
            + (callingCode?.hashCode() ?: 0)) * 31
            + (primaryMobile?.hashCode() ?: 0)) * 31
            + (designationId?.hashCode() ?: 0)) * 31
            + (designationName?.hashCode() ?: 0)) * 31
            + (levelId?.hashCode() ?: 0)) * 31
            + (approverWorkflowType?.hashCode() ?: 0))
    }

    override fun toString(): String {
        return "ApprovesModel(employeeid=${this.employeeId}, employeename=${this.employeeName}, employeecode=${this.employeeCode}, imagepath=${this.imagePath}, callingcode=${this.callingCode}, primarymobile=${this.primaryMobile}, designationid=${this.designationId}, designationname=${this.designationName}, levelid=${this.levelId}, approverworkflowtype=${this.approverWorkflowType})"
    }

    /**
     * Writes the fields in constructor order and does not use flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.employeeId)
        parcel.writeString(this.employeeName)
        parcel.writeString(this.employeeCode)
        parcel.writeString(this.imagePath)
        parcel.writeString(this.callingCode)
        parcel.writeString(this.primaryMobile)
        parcel.writeString(this.designationId)
        parcel.writeString(this.designationName)
        parcel.writeString(this.levelId)
        parcel.writeString(this.approverWorkflowType)
    }

    /**
     * The framework finds this object through the CREATOR name and uses it to rebuild instances
     * and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<ApprovesModel> {
        override fun createFromParcel(parcel: Parcel): ApprovesModel {
            return ApprovesModel(parcel)
        }

        override fun newArray(size: Int): Array<ApprovesModel?> {
            return arrayOfNulls<ApprovesModel?>(size)
        }
    }
}
