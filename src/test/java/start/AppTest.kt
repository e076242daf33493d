package start

import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Base of the app's tests: the server stand-in runs before Robolectric creates MyApplication, its store fresh from the seed. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            App.server
        }
    }

    @Before
    fun resetServer() {
        App.server.store.reset()
        App.server.log.clear()
    }
}
