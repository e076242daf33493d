/*
 * Holds one bank account record as nine strings; the private fields still take part in the
 * generated equals, hashCode and copy.
 */
package request.detail

data class NewBankDetailItem(
    val accountHolderName:String,
    val accountNumber:String,
    private val bankNameId:String,
    private val codeName:String,
    private val accountType:String,
    val bankName:String,
    val micrCode:String,
    val ifscCode:String,
    val branchName:String
){

    /**
     * Replaces the generated toString and prints every field, private ones included, under
     * lowercased keys.
     */
    override fun toString(): String {
        return "NewbankdetailItem(accountholdername=$accountHolderName, accountnumber=$accountNumber, banknameid=$bankNameId, codename=$codeName, accounttype=$accountType, bankname=$bankName, micrcode=$micrCode, ifsccode=$ifscCode, branchname=$branchName)"
    }
}
