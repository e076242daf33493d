package start

import org.junit.Test

/**
 * The start: `mvn -q test -Dtest=AppStart` starts the server stand-in and the app, and prints the
 * screen reached and the requests the server answered. -Dhrms.login=<mobile or e-mail from
 * stubs/server/data/seed.json> starts it with that employee logged in.
 */
class AppStart : AppTest() {
    @Test
    fun start() {
        System.getProperty("hrms.login")?.let { App.loginAs(it) }
        val screen = App.start()
        println(screen)
        App.server.log.forEach { println("server: $it") }
    }
}
