/*
 * Enumerates three account kinds, each paired with a fixed integer code.
 */
package app.account

enum class AccountType (val code: Int) {
    NO_ACCOUNT(1),
    SAVING_ACCOUNT(2),
    SALARY_ACCOUNT(3);
}
