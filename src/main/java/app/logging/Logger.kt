/*
 * Logging contract with debug, info and warn methods plus five severity levels numbered from 1 to
 * 5.
 */
package app.logging

interface Logger {
    fun debug(message: String)
    fun info(message: String)
    fun warn(message: String)

    enum class LogLevel(value: Int) {
        DEBUG(1),
        INFO(2),
        WARN(3),
        ERROR(4),
        OFF(5)
    }
}
