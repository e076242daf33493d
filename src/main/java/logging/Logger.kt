/*
 * Prints a message to standard output when getLevel() <= its level, using LogLevel's ordering. The
 * minimum starts at INFO and is never changed in this class. Only the message text is printed, and
 * one shared instance is reached through getInstance.
 */
package logging

import app.logging.Logger.LogLevel

class Logger : app.logging.Logger  {

    private var minLevel: LogLevel = LogLevel.INFO

    companion object LoggerCompanion {

        private val instance = Logger()

        @JvmStatic
        fun getInstance():Logger{
            return instance
        }
    }

        override fun debug(message: String) {
            log(LogLevel.DEBUG, message)
        }

        override fun info(message: String) {
            log(LogLevel.INFO, message)
        }

        override fun warn(message: String) {
            log(LogLevel.WARN, message)
        }

    fun getLevel(): LogLevel {
        return minLevel
    }

    private fun log(level: LogLevel, message: String) {
        if (getLevel() <= level) {
            println(message)
        }
    }
}
