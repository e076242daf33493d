package payroll2

import com.google.gson.annotations.SerializedName

/**
 * PaySlipData this contains payslip details like firstname, lastname, isExecuted, error code,
 * error message and the payslip html.
 * **/

class PaySlipData {
    @SerializedName("firstname")
    var firstName: String? = null

    @SerializedName("lastname")
    var lastName: String? = null

    @SerializedName("isexecuted")
    var isExecuted: Boolean = false

    @SerializedName("errorcode")
    var errorCode: String? = null

    @SerializedName("errormsg")
    var errorMsg: String? = null

    @SerializedName("paysliphtml")
    var payslipHtml: String? = null

    /**
     * this method contains hash code of the data.
     * **/
    override fun hashCode(): Int {
        var result = firstName.hashCode()
        // Kotlin's hashCode() on a nullable receiver gives 0 when lastName is null.
        result = 31 * result + lastName.hashCode()
        // true adds 1 and false adds 0, in line with the plain boolean check in equals.
        result = 31 * result + (if (isExecuted) 1 else 0)
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + errorMsg.hashCode()
        result = 31 * result + payslipHtml.hashCode()
        return result
    }

    /**
     * this method contains to string of the data.
     * **/
    override fun toString(): String {
        return "PaySlipData(" +
                "firstName=$firstName, " +
                "lastName=$lastName, " +
                "isExecuted=$isExecuted, " +
                "errorCode=$errorCode, " +
                "errorMsg=$errorMsg, " +
                "payslipHtml=$payslipHtml)"
    }

    /**
     * this method contains equal comparison of the data.
     * **/
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaySlipData) return false

        // Compares the same six fields that hashCode mixes, so equal slips hash alike; a null
        // field matches only another null.
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (isExecuted != other.isExecuted) return false
        if (errorCode != other.errorCode) return false
        if (errorMsg != other.errorMsg) return false
        if (payslipHtml != other.payslipHtml) return false

        return true
    }

}
