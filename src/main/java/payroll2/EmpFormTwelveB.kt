/*
 * Carries one employee form record between JSON and Android components. Gson fills it by the
 * serialized names, and the Parcelable methods flatten it into a Parcel and rebuild it. Equality,
 * hashing and the string form all cover the same 23 fields, private statutory type ids included,
 * so two records built from the same data compare equal. The Parcel constructor and writeToParcel
 * must list the fields in the same order, and CREATOR is the entry Android uses to reach that
 * constructor.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Holds one form record as 23 nullable strings, amounts and dates included, so any field may be
 * absent and no value is parsed or checked here.
 */
class EmpFormTwelveB(
    @SerializedName("empformtwelvebid")
    val empFormTwelveBId:String?,
    @SerializedName("employername")
    val employerName:String?,
    @SerializedName("employeraddress")
    val employerAddress:String?,
    @SerializedName("pannumber")
    val panNumber:String?,
    @SerializedName("tannumber")
    val tanNumber:String?,
    @SerializedName("doj")
    val doj:String?,
    @SerializedName("exitdate")
    val exitDate:String?,
    @SerializedName("grosssalary")
    val grossSalary:String?,
    @SerializedName("perquisiteincome")
    val perquisiteIncome:String?,
    @SerializedName("gratuity")
    val gratuity:String?,
    @SerializedName("gratuitystatutorytypeid")
    private val gratuityStatutoryTypeId:String?,
    @SerializedName("hra")
    val hra:String?,
    @SerializedName("hrastatutorytypeid")
    private val hraStatutoryTypeId:String?,
    @SerializedName("leaveencashment")
    val leaveEncashment:String?,
    @SerializedName("pf")
    val pf:String?,
    @SerializedName("pfstatutorytypeid")
    private val pfStatutoryTypeId:String?,
    @SerializedName("medicalinsurance")
    val medicalInsurance:String?,
    @SerializedName("medicalinsurancestatutorytypeid")
    private val medicalInsuranceStatutoryTypeId:String?,
    @SerializedName("miparents")
    val miParents:String?,
    @SerializedName("miseniorcitizen")
    val miSeniorCitizen:String?,
    @SerializedName("pt")
    val pt:String?,
    @SerializedName("ptstatutorytypeid")
    private val ptStatutoryTypeId:String?,
    @SerializedName("incometax")
    val incomeTax:String?
) : Parcelable {
    // Returns 0 because no field is a file descriptor, the only special content this flag reports.
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two records are equal only when all 23 fields match, including the private statutory type
     * ids; two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        // The same-instance check returns early, so a record is equal to itself without walking
        // the fields.
        if (this === other) return true
        // Null or any type other than EmpFormTwelveB fails here, so equals never throws on a
        // foreign argument.
        if (other !is EmpFormTwelveB) return false

        // Each field uses Kotlin's ==, which compares string contents, so different String
        // instances with the same text still match; the first mismatch ends the check.
        if (empFormTwelveBId != other.empFormTwelveBId) return false
        if (employerName != other.employerName) return false
        if (employerAddress != other.employerAddress) return false
        if (panNumber != other.panNumber) return false
        if (tanNumber != other.tanNumber) return false
        if (doj != other.doj) return false
        if (exitDate != other.exitDate) return false
        if (grossSalary != other.grossSalary) return false
        if (perquisiteIncome != other.perquisiteIncome) return false
        if (gratuity != other.gratuity) return false
        // Though private, the statutory type ids take part in equality, so two records with
        // identical amounts but different type ids are not equal.
        if (gratuityStatutoryTypeId != other.gratuityStatutoryTypeId) return false
        if (hra != other.hra) return false
        if (hraStatutoryTypeId != other.hraStatutoryTypeId) return false
        if (leaveEncashment != other.leaveEncashment) return false
        if (pf != other.pf) return false
        if (pfStatutoryTypeId != other.pfStatutoryTypeId) return false
        if (medicalInsurance != other.medicalInsurance) return false
        if (medicalInsuranceStatutoryTypeId != other.medicalInsuranceStatutoryTypeId) return false
        if (miParents != other.miParents) return false
        if (miSeniorCitizen != other.miSeniorCitizen) return false
        if (pt != other.pt) return false
        if (ptStatutoryTypeId != other.ptStatutoryTypeId) return false
        if (incomeTax != other.incomeTax) return false

        return true
    }

    /**
     * Fields are folded in declaration order with multiplier 31, and a null field adds 0, so equal
     * records share a hash. Example: if only employerName is set, with hash h, the result is
     * h·31^21 in Int arithmetic, wrapping on overflow.
     */
    override fun hashCode(): Int {
        // The first field seeds the result directly, so a record with every field null hashes to
        // 0.
        var result = empFormTwelveBId?.hashCode() ?: 0
        result = 31 * result + (employerName?.hashCode() ?: 0)
        result = 31 * result + (employerAddress?.hashCode() ?: 0)
        result = 31 * result + (panNumber?.hashCode() ?: 0)
        result = 31 * result + (tanNumber?.hashCode() ?: 0)
        result = 31 * result + (doj?.hashCode() ?: 0)
        result = 31 * result + (exitDate?.hashCode() ?: 0)
        result = 31 * result + (grossSalary?.hashCode() ?: 0)
        result = 31 * result + (perquisiteIncome?.hashCode() ?: 0)
        result = 31 * result + (gratuity?.hashCode() ?: 0)
        // Private type ids are hashed too, which keeps hashCode consistent with equals, since
        // equals compares them.
        result = 31 * result + (gratuityStatutoryTypeId?.hashCode() ?: 0)
        result = 31 * result + (hra?.hashCode() ?: 0)
        result = 31 * result + (hraStatutoryTypeId?.hashCode() ?: 0)
        result = 31 * result + (leaveEncashment?.hashCode() ?: 0)
        result = 31 * result + (pf?.hashCode() ?: 0)
        result = 31 * result + (pfStatutoryTypeId?.hashCode() ?: 0)
        result = 31 * result + (medicalInsurance?.hashCode() ?: 0)
        result = 31 * result + (medicalInsuranceStatutoryTypeId?.hashCode() ?: 0)
        result = 31 * result + (miParents?.hashCode() ?: 0)
        result = 31 * result + (miSeniorCitizen?.hashCode() ?: 0)
        result = 31 * result + (pt?.hashCode() ?: 0)
        result = 31 * result + (ptStatutoryTypeId?.hashCode() ?: 0)
        result = 31 * result + (incomeTax?.hashCode() ?: 0)
        // The value may be negative after wrapping; hash-based collections accept any Int, and
        // only equal records are required to share it.
        return result
    }

    // Lists all 23 fields by name, private ones included; a null field prints as the word null, so
    // an absent value and the text "null" look the same.
    override fun toString(): String {
        return "EmpFormTwelveB(empFormTwelveBId=$empFormTwelveBId, employerName=$employerName, employerAddress=$employerAddress, panNumber=$panNumber, tanNumber=$tanNumber, doj=$doj, exitDate=$exitDate, grossSalary=$grossSalary, perquisiteIncome=$perquisiteIncome, gratuity=$gratuity, gratuityStatutoryTypeId=$gratuityStatutoryTypeId, hra=$hra, hraStatutoryTypeId=$hraStatutoryTypeId, leaveEncashment=$leaveEncashment, pf=$pf, pfStatutoryTypeId=$pfStatutoryTypeId, medicalInsurance=$medicalInsurance, medicalInsuranceStatutoryTypeId=$medicalInsuranceStatutoryTypeId, miParents=$miParents, miSeniorCitizen=$miSeniorCitizen, pt=$pt, ptStatutoryTypeId=$ptStatutoryTypeId, incomeTax=$incomeTax)"
    }

    /**
     * Writes all 23 fields as strings in declaration order. The Parcel constructor reads them back
     * in this exact order, so adding, removing or reordering a field must change both places
     * together. writeString keeps null, so absent fields survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The first value written is the first one the Parcel constructor reads; because every
        // field is a string, a mismatch shifts later values into the wrong properties with no
        // error.
        parcel.writeString(empFormTwelveBId)
        parcel.writeString(employerName)
        parcel.writeString(employerAddress)
        parcel.writeString(panNumber)
        parcel.writeString(tanNumber)
        parcel.writeString(doj)
        parcel.writeString(exitDate)
        parcel.writeString(grossSalary)
        parcel.writeString(perquisiteIncome)
        parcel.writeString(gratuity)
        parcel.writeString(gratuityStatutoryTypeId)
        parcel.writeString(hra)
        parcel.writeString(hraStatutoryTypeId)
        parcel.writeString(leaveEncashment)
        parcel.writeString(pf)
        parcel.writeString(pfStatutoryTypeId)
        parcel.writeString(medicalInsurance)
        parcel.writeString(medicalInsuranceStatutoryTypeId)
        parcel.writeString(miParents)
        parcel.writeString(miSeniorCitizen)
        parcel.writeString(pt)
        parcel.writeString(ptStatutoryTypeId)
        // incomeTax is written last and read last; flags is never read, so every flags value gives
        // the same output.
        parcel.writeString(incomeTax)
    }

    // Android reads a Parcelable's creator from a static field named CREATOR; naming the companion
    // CREATOR provides that field, so renaming it would break unparceling.
    companion object CREATOR : Parcelable.Creator<EmpFormTwelveB> {
        /**
         * Delegates to the secondary constructor, which consumes the next 23 strings from the
         * Parcel's current position.
         */
        override fun createFromParcel(parcel: Parcel): EmpFormTwelveB {
            return EmpFormTwelveB(parcel)
        }

        /**
         * Returns size null slots for the caller to fill; size 0 gives an empty array.
         */
        override fun newArray(size: Int): Array<EmpFormTwelveB?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads 23 strings by position, in the same order writeToParcel wrote them, since a Parcel
     * carries no field names.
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
}
