/*
 * Process-wide singleton of session and configuration strings; every field starts empty and stays
 * so until some caller assigns it.
 */
package session

object AppSettings {
    var baseUrl: String = ""
    var authToken: String = ""
    var tenantId: String = ""
    var orgCode: String = ""
    var employeeId: String = ""
    var username: String = ""
    var email: String = ""
    var refreshToken: String = ""
    var deviceId: String = ""
    var appVersion: String = ""
    var sessionKey: String = ""
    var locale: String = ""
    var timezone: String = ""
    var region: String = ""
    var languageCode: String = ""
    var theme: String = ""
}
