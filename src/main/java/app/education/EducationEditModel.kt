/*
 * Carries one education record (grade, institution, university, raw and formatted from/to dates,
 * years, study level and field, activities and an integer image field) and implements Parcelable
 * so it can pass through an Android Parcel. Equality and hashing span all fifteen constructor
 * values, the private fromYear included. On the Parcel, fourteen strings are followed by one int,
 * and the Parcel constructor must read them in the same order that writeToParcel writes them.
 */
package app.education

import android.os.Parcel
import android.os.Parcelable

class EducationEditModel(
    val employeeEducationId: String?,
    val educationGradeId: String?,
    val educationGradeName: String?,
    val institutionName: String?,
    val universityName: String?,
    val fromDate: String?,
    val toDate: String?,
    val fromDateFormatted: String?,
    val toDateFormatted: String?,
    private val fromYear: String?,
    val toYear: String?,
    val studyLevel: String?,
    val studyField: String?,
    val activities: String?,
    val educationGradeImage: Int
) : Parcelable {
    /**
     * Compares field by field; two records that differ only in fromDateFormatted or fromYear still
     * count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EducationEditModel) return false

        if (employeeEducationId != other.employeeEducationId) return false
        if (educationGradeId != other.educationGradeId) return false
        if (educationGradeName != other.educationGradeName) return false
        if (institutionName != other.institutionName) return false
        if (universityName != other.universityName) return false
        if (fromDate != other.fromDate) return false
        if (toDate != other.toDate) return false
        if (fromDateFormatted != other.fromDateFormatted) return false
        if (toDateFormatted != other.toDateFormatted) return false
        if (fromYear != other.fromYear) return false
        if (toYear != other.toYear) return false
        if (studyLevel != other.studyLevel) return false
        if (studyField != other.studyField) return false
        if (activities != other.activities) return false
        return educationGradeImage == other.educationGradeImage
    }
    /**
     * Uses the same field order as equals with the 31-multiplier fold and null strings as 0; if
     * educationGradeImage is 7 and every string is null, the result is 7, while a lone
     * employeeEducationId hash h ends up multiplied by 31 to the 14th power, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = employeeEducationId?.hashCode() ?: 0
        result = 31 * result + (educationGradeId?.hashCode() ?: 0)
        result = 31 * result + (educationGradeName?.hashCode() ?: 0)
        result = 31 * result + (institutionName?.hashCode() ?: 0)
        result = 31 * result + (universityName?.hashCode() ?: 0)
        result = 31 * result + (fromDate?.hashCode() ?: 0)
        result = 31 * result + (toDate?.hashCode() ?: 0)
        result = 31 * result + (fromDateFormatted?.hashCode() ?: 0)
        result = 31 * result + (toDateFormatted?.hashCode() ?: 0)
        result = 31 * result + (fromYear?.hashCode() ?: 0)
        result = 31 * result + (toYear?.hashCode() ?: 0)
        result = 31 * result + (studyLevel?.hashCode() ?: 0)
        result = 31 * result + (studyField?.hashCode() ?: 0)
        result = 31 * result + (activities?.hashCode() ?: 0)
        result = 31 * result + educationGradeImage
        return result
    }
    override fun toString(): String {
        return "EducationEditModel(employeeeducationid=$employeeEducationId, educationgradeid=$educationGradeId, educationgradename=$educationGradeName," +
                " institutename=$institutionName, universityname=$universityName, fromdate=$fromDate, todate=$toDate," +
                " fromdataformated=$fromDateFormatted, todateformated=$toDateFormatted, fromyear=$fromYear, toyear=$toYear," +
                " studylevel=$studyLevel, studyfield=$studyField, activities=$activities," +
                " educationgradeimage=$educationGradeImage)"
    }
    /**
     * Reads fourteen nullable strings and then the image int; the count and order must match
     * writeToParcel exactly, or values land in the wrong properties.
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }
    /**
     * Writes raw dates, formatted dates, years and then study data; any change in this order needs
     * the same change in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeEducationId)
        parcel.writeString(educationGradeId)
        parcel.writeString(educationGradeName)
        parcel.writeString(institutionName)
        parcel.writeString(universityName)
        parcel.writeString(fromDate)
        parcel.writeString(toDate)
        parcel.writeString(fromDateFormatted)
        parcel.writeString(toDateFormatted)
        parcel.writeString(fromYear)
        parcel.writeString(toYear)
        parcel.writeString(studyLevel)
        parcel.writeString(studyField)
        parcel.writeString(activities)
        parcel.writeInt(educationGradeImage)
    }
    /**
     * Zero signals that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Named CREATOR so Android can find this static field when it recreates EducationEditModel
     * objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<EducationEditModel> {
        override fun createFromParcel(parcel: Parcel): EducationEditModel {
            return EducationEditModel(parcel)
        }
        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<EducationEditModel?> {
            return arrayOfNulls(size)
        }
    }
}
