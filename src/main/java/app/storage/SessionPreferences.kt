/*
 * Stores session and profile values in the private SharedPreferences file named by PREFS_NAME,
 * through one Editor created at construction and shared by every setter. Each setter puts one key
 * and calls commit, which writes synchronously on the calling thread. Getters read directly from
 * the SharedPreferences object and return an empty string, -1 or false when a key is absent. clear
 * wipes every key in the file at once, after which all getters return those defaults.
 */
package app.storage

import android.content.Context

class SessionPreferences(
    private val context: Context
) {

    private val PREFS_NAME = "sumhrio"
    /**
     * MODE_PRIVATE limits the file to this app; other instances opened with the same name share
     * the same underlying data.
     */
    private val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * A single Editor is reused for every write, so any put still pending on it is written by
     * whichever setter commits next.
     */
    private val editor = preferences.edit()

    /**
     * These strings are the stored key names; renaming one leaves previously saved values
     * unreachable under the new name.
     */
    private val keyLoggedIn = "loggedin"
    private val keyAccessToken = "access_token"
    private val keyAccountId = "account_id"
    private val keySubscriptionId = "subscription_id"
    private val keyTimezoneId = "timezoneid"
    private val keyAccountType = "account_type"
    private val keyUserId = "user_id"
    private val keyEmployeeId = "employee_id"
    private val keyRoleId = "role_id"
    private val keyLastLogin = "last_login"
    private val keySubdomain = "subdomain"
    private val keySelection = "selection"
    private val keyGeofence = "geofence"
    private val keyPunchTime = "punchtime"
    private val keyIsAutoPunch = "isautopunch"
    private val keyBirthDate = "birth_date"
    private val keyDoj = "doj"
    private val keyMasterProfileId = "masterprofileid"
    /**
     * The stored spelling must stay as it is for existing saved values to be found.
     */
    private val keyDateFormat = "date_formate"
    private val keyLastOtp = "last_otp"
    private val keyCurrencyCode = "currencycode"
    private val keyLoginInfoId = "logininfoid"
    private val keyFormattedExpiredAt = "formatted_expired_at"
    private val keyRefreshToken = "refreshtoken"
    /**
     * Stored as Long; getters return -1 when absent, so a stored -1 cannot be told apart from an
     * unset value.
     */
    private val keyBeforeExpired = "before_expired"
    private val keyExpireIn = "expire_in"

    init {
        editor.apply()
    }

    // Setters
    fun setAccountType(accountType: String) {
        // commit blocks until the write finishes and returns a success Boolean, which this method
        // does not pass on to its caller.
        editor.putString(keyAccountType, accountType)
        editor.commit()
    }

    /**
     * Read back by getBeforeExpired; for example, storing 300 returns 300, while never storing
     * returns -1.
     */
    fun setBeforeExpired(value: Long) {
        editor.putLong(keyBeforeExpired, value)
        editor.commit()
    }

    fun setBirthDate(birthdate: String) {
        editor.putString(keyBirthDate, birthdate)
        editor.commit()
    }

    fun setCurrencyCode(currencycode: String) {
        editor.putString(keyCurrencyCode, currencycode)
        editor.commit()
    }

    fun setDateFormat(dateFormat: String) {
        editor.putString(keyDateFormat, dateFormat)
        editor.commit()
    }

    fun setDoj(doj: String) {
        editor.putString(keyDoj, doj)
        editor.commit()
    }

    fun setEmployeeId(employeeId: String) {
        editor.putString(keyEmployeeId, employeeId)
        editor.commit()
    }

    fun setExpireIn(value: Long) {
        editor.putLong(keyExpireIn, value)
        editor.commit()
    }

    fun setFormattedExpiredAt(formattedExpiredAt: String) {
        editor.putString(keyFormattedExpiredAt, formattedExpiredAt)
        editor.commit()
    }

    fun setGeofenceStatus(status: String) {
        editor.putString(keyGeofence, status)
        editor.commit()
    }

    /**
     * Read back by isAutoPunch, which gives false when this was never called.
     */
    fun setAutoPunch(value: Boolean) {
        editor.putBoolean(keyIsAutoPunch, value)
        editor.commit()
    }

    fun setLastLogin(lastLogin: String) {
        editor.putString(keyLastLogin, lastLogin)
        editor.commit()
    }

    /**
     * isLoggedIn defaults to false, so a fresh install reads as logged out until this is called
     * with true.
     */
    fun setLoggedIn(value: Boolean) {
        editor.putBoolean(keyLoggedIn, value)
        editor.commit()
    }

    fun setLoginInfoId(logininfoid: String) {
        editor.putString(keyLoginInfoId, logininfoid)
        editor.commit()
    }

    fun setMasterProfileId(masterprofileid: String) {
        editor.putString(keyMasterProfileId, masterprofileid)
        editor.commit()
    }

    fun setRefreshToken(refreshtoken: String) {
        editor.putString(keyRefreshToken, refreshtoken)
        editor.commit()
    }

    fun setRoleId(roleId: String) {
        editor.putString(keyRoleId, roleId)
        editor.commit()
    }

    fun setSelection(status: String) {
        editor.putString(keySelection, status)
        editor.commit()
    }

    fun setSubdomain(subdomain: String) {
        editor.putString(keySubdomain, subdomain)
        editor.commit()
    }

    fun setSubscriptionId(subscriptionId: String) {
        editor.putString(keySubscriptionId, subscriptionId)
        editor.commit()
    }

    fun setTimezoneId(timezoneid: String) {
        editor.putString(keyTimezoneId, timezoneid)
        editor.commit()
    }

    fun setUserId(userId: String) {
        editor.putString(keyUserId, userId)
        editor.commit()
    }

    /**
     * Editor.clear removes every key in this file, including values any other code stored under
     * the same file name; commit applies the removal before returning.
     */
    fun clear() {
        editor.clear()
        editor.commit()
    }

    fun getAccessToken(): String {
        // The non-null default means getString cannot return null here, since putting a null
        // string removes the key; a non-String value stored under this key would make getString
        // throw ClassCastException.
        return preferences.getString(keyAccessToken, "")!!
    }

    fun getAccountId(): String {
        return preferences.getString(keyAccountId, "")!!
    }

    fun getBeforeExpired(): Long {
        // -1 is the absence marker shared with getExpireIn.
        return preferences.getLong(keyBeforeExpired, -1)
    }

    fun getBirthDate(): String {
        return preferences.getString(keyBirthDate, "")!!
    }

    fun getCurrencyCode(): String {
        return preferences.getString(keyCurrencyCode, "")!!
    }

    fun getDateFormat(): String {
        return preferences.getString(keyDateFormat, "")!!
    }

    fun getDoj(): String {
        return preferences.getString(keyDoj, "")!!
    }

    fun getEmployeeId(): String {
        return preferences.getString(keyEmployeeId, "")!!
    }

    fun getExpireIn(): Long {
        return preferences.getLong(keyExpireIn, -1)
    }

    fun getFormattedExpiredAt(): String {
        return preferences.getString(keyFormattedExpiredAt, "")!!
    }

    fun getGeofenceStatus(): String {
        return preferences.getString(keyGeofence, "")!!
    }

    fun getLastLogin(): String {
        return preferences.getString(keyLastLogin, "")!!
    }

    fun getLoginInfoId(): String {
        return preferences.getString(keyLoginInfoId, "")!!
    }

    fun getMasterProfileId(): String {
        return preferences.getString(keyMasterProfileId, "")!!
    }

    /**
     * No method in this class writes keyLastOtp, so this returns an empty string unless the key
     * was stored by other means.
     */
    fun getLastOtp(): String {
        return preferences.getString(keyLastOtp, "")!!
    }

    fun getRefreshToken(): String {
        return preferences.getString(keyRefreshToken, "")!!
    }

    fun getRoleId(): String {
        return preferences.getString(keyRoleId, "")!!
    }

    fun getSubdomain(): String {
        return preferences.getString(keySubdomain, "")!!
    }

    fun getSubscriptionId(): String {
        return preferences.getString(keySubscriptionId, "")!!
    }

    fun getTimezoneId(): String {
        return preferences.getString(keyTimezoneId, "")!!
    }

    fun getUserId(): String {
        return preferences.getString(keyUserId, "")!!
    }

    fun isAutoPunch(): Boolean {
        // Defaults to false when setAutoPunch was never called or after clear.
        return preferences.getBoolean(keyIsAutoPunch, false)
    }

    fun isLoggedIn(): Boolean {
        return preferences.getBoolean(keyLoggedIn, false)
    }

    /**
     * Pairs with getAccessToken; like every other setter it commits synchronously on the calling
     * thread.
     */
    fun setAccessToken(accessToken: String) {
        editor.putString(keyAccessToken, accessToken)
        editor.commit()
    }

    fun setAccountId(accountId: String) {
        editor.putString(keyAccountId, accountId)
        editor.commit()
    }
}
