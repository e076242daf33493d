/*
 * Holds one employee bank account record, with every field a nullable string, and implements
 * Parcelable so it can be passed in an Intent or Bundle. writeToParcel writes the twelve fields in
 * declaration order. The Parcel constructor, reached through CREATOR.createFromParcel, reads them
 * back in that same order, so adding, removing or reordering a field means changing both places
 * together. equals, hashCode and toString cover all twelve fields, giving value semantics like a
 * data class.
 */
package employee.bank

import android.os.Parcel
import android.os.Parcelable

class EmpBankDetailsModel(
        val isViewOnly : String?,
        val employeebankid: String?,
        val bankid:String?,
        val banknameid:String?,
        val bankname:String?,
        val branchname:String?,
        val accountholdername:String?,
        val accountnumber:String?,
        val accounttype:String?,
        val ifsccode:String?,
        val micrcode : String?,
        val isdefault : String?) : Parcelable {
    /**
     * Reads are positional: the n-th readString fills the n-th constructor parameter and must
     * match the n-th writeString in writeToParcel; a null written by writeString reads back as
     * null.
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
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isViewOnly)
        parcel.writeString(employeebankid)
        parcel.writeString(bankid)
        parcel.writeString(banknameid)
        parcel.writeString(bankname)
        parcel.writeString(branchname)
        parcel.writeString(accountholdername)
        parcel.writeString(accountnumber)
        parcel.writeString(accounttype)
        parcel.writeString(ifsccode)
        parcel.writeString(micrcode)
        parcel.writeString(isdefault)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field is compared, including isViewOnly and isdefault, so two records with the same
     * employeebankid are unequal if any flag differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmpBankDetailsModel) return false

        if (isViewOnly != other.isViewOnly) return false
        if (employeebankid != other.employeebankid) return false
        if (bankid != other.bankid) return false
        if (banknameid != other.banknameid) return false
        if (bankname != other.bankname) return false
        if (branchname != other.branchname) return false
        if (accountholdername != other.accountholdername) return false
        if (accountnumber != other.accountnumber) return false
        if (accounttype != other.accounttype) return false
        if (ifsccode != other.ifsccode) return false
        if (micrcode != other.micrcode) return false
        if (isdefault != other.isdefault) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash folds the same fields that equals compares, multiplying by 31 at each step and
        // counting a null as 0, so equal objects get equal hashes; with all twelve fields null,
        // every step gives 31 * 0 + 0 and the result is 0.
        var result = isViewOnly?.hashCode() ?: 0
        result = 31 * result + (employeebankid?.hashCode() ?: 0)
        result = 31 * result + (bankid?.hashCode() ?: 0)
        result = 31 * result + (banknameid?.hashCode() ?: 0)
        result = 31 * result + (bankname?.hashCode() ?: 0)
        result = 31 * result + (branchname?.hashCode() ?: 0)
        result = 31 * result + (accountholdername?.hashCode() ?: 0)
        result = 31 * result + (accountnumber?.hashCode() ?: 0)
        result = 31 * result + (accounttype?.hashCode() ?: 0)
        result = 31 * result + (ifsccode?.hashCode() ?: 0)
        result = 31 * result + (micrcode?.hashCode() ?: 0)
        result = 31 * result + (isdefault?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EmpBankDetailsModel(isViewOnly=$isViewOnly, employeebankid=$employeebankid, bankid=$bankid, banknameid=$banknameid, bankname=$bankname, branchname=$branchname, accountholdername=$accountholdername, accountnumber=$accountnumber, accounttype=$accounttype, ifsccode=$ifsccode, micrcode=$micrcode, isdefault=$isdefault)"
    }


    /**
     * The companion is named CREATOR because the Android Parcelable contract looks up a static
     * CREATOR field; newArray returns an array of nulls that the framework fills.
     */
    companion object CREATOR : Parcelable.Creator<EmpBankDetailsModel> {
        override fun createFromParcel(parcel: Parcel): EmpBankDetailsModel {
            return EmpBankDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<EmpBankDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
