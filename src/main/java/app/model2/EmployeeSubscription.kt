package app.model2

import java.io.Serializable

/**
 * Serializable so instances can be stored in LoginDetails' parcel, where writeList and readList
 * carry each element as a Serializable value.
 */
data class EmployeeSubscription(
    val employeeid: String,
    val subscriptionid: String,
    val accountid: String,
    val subscriptionname: String,
    val countrytimezoneid: String,
    val dateformat: String,
    val logo: String,
    val isssoenable: Boolean,
    val isotploginenable: Boolean,
    val isusernameloginenable: Boolean,
    val sso_url: String,
    val subdomain: String,
    val callingcode: String,
    val mobilenumber: String,
    val idptypeid: String,
    val identityprovidername: String
): Serializable {

    /**
     * Replaces the generated data-class toString and labels the output "Data". It prints every
     * field, including mobilenumber.
     */
    override fun toString(): String {
        return "Data(employeeid=$employeeid, subscriptionid=$subscriptionid, accountid=$accountid, " +
            "subscriptionname=$subscriptionname, countrytimezoneid=$countrytimezoneid, dateformat=$dateformat, " +
            "logo=$logo, isssoenable=$isssoenable, isotploginenable=$isotploginenable, " +
            "isusernameloginenable=$isusernameloginenable, sso_url=$sso_url, subdomain=$subdomain, " +
            "callingcode=$callingcode, mobilenumber=$mobilenumber, idptypeid=$idptypeid, " +
            "identityprovidername=$identityprovidername)"
    }
}
