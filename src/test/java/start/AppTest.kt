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

    /**
     * The looper reset between tests drops the timeout of a snackbar that the last test left showing, so a
     * new one would queue behind it and, held only weakly while it waits, be lost to a garbage collection.
     */
    @Before
    fun forgetSnackbars() {
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }
}
