/*
 * Holds one subscription an employee can sign in to, with its login options (SSO, OTP, username),
 * identity provider, branding and contact details. Being Serializable lets it travel as an element
 * of the list that LoginDetails writes into a parcel.
 */
package app.model2

import java.io.Serializable

data class EmployeeSubscription(
    val employeeId: String,
    val subscriptionId: String,
    val accountId: String,
    val subscriptionName: String,
    val countryTimezoneId: String,
    val dateFormat: String,
    val logo: String,
    val isSsoEnabled: Boolean,
    val isOtpLoginEnabled: Boolean,
    val isUsernameLoginEnabled: Boolean,
    val ssoUrl: String,
    val subdomain: String,
    val callingCode: String,
    val mobileNumber: String,
    val idpTypeId: String,
    val identityProviderName: String
): Serializable {

    /**
     * Prints every field with lowercase keys under the label Data, instead of the default data
     * class text that starts with EmployeeSubscription.
     */
    override fun toString(): String {
        return "Data(employeeid=$employeeId, subscriptionid=$subscriptionId, accountid=$accountId, " +
            "subscriptionname=$subscriptionName, countrytimezoneid=$countryTimezoneId, dateformat=$dateFormat, " +
            "logo=$logo, isssoenable=$isSsoEnabled, isotploginenable=$isOtpLoginEnabled, " +
            "isusernameloginenable=$isUsernameLoginEnabled, sso_url=$ssoUrl, subdomain=$subdomain, " +
            "callingcode=$callingCode, mobilenumber=$mobileNumber, idptypeid=$idpTypeId, " +
            "identityprovidername=$identityProviderName)"
    }
}
