package app.account

/**
 * Partner account counts shown in turn on the promotion screen.
 */
data class Stats(
    val accountsOpenedToday: Int,
    val colleagueCount: Int,
    val salaryAccountCount: Int,
    val coworkerCount: Int
)
