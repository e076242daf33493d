package start

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.approval2.SessionManager
import app.storage.SessionPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.SnackbarContentLayout
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.dashboard.view.DashboardFragment
import network.ApiClient
import network.AuthInterceptor
import okhttp3.OkHttpClient
import hrserver.HrServer
import hrserver.int
import hrserver.str
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The start and the tests' shared steps: the server stand-in, the app under Robolectric, the screen reached.
 * Robolectric only records the activities the app starts; follow() launches each in turn, as the system would.
 */
object App {
    /** Started once per test JVM (ApiClient keeps its base URL for good); tests reset its store instead. */
    val server: HrServer by lazy {
        // Retrofit picks its Android platform (callbacks on the main looper, as on a device) by the VM's name.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform", true, App::class.java.classLoader)
        System.setProperty("java.vm.name", vm)
        HrServer().start().also {
            // Read by stubs/native-lib through Keys when MyApplication starts (the build is debug: Development keys).
            System.setProperty("hrms.keys.apiKeyDevelopment", it.baseUrl)
            System.setProperty("hrms.keys.globalAuthKey", it.baseUrl)
            System.setProperty("hrms.keys.imageApiKeyDevelopment", "hrms-app-key")
            System.setProperty("hrms.maps.url", it.baseUrl) // network/MapsClient's geocoding
        }
    }

    val app: Application get() = RuntimeEnvironment.getApplication()
    private val activities = ArrayList<ActivityController<out Activity>>()

    /** Launches the launcher activity (with extras, e.g. a notification's) and follows the app until it settles. */
    fun start(extras: Map<String, String> = emptyMap()): Screen {
        // Done on a device by androidx.startup's InitializationProvider, which the manifest declares with WorkManager's
        // initializer: Robolectric creates no manifest providers for tests (only its simulator does), so the harness does it.
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        // Done on a device by Picasso's PicassoProvider, from a library manifest that is not merged here.
        com.squareup.picasso.PicassoProvider::class.java.getDeclaredField("context").apply { isAccessible = true }.set(null, app)
        // ApiClient's client lives as long as the JVM (the process, on a device): its AuthInterceptor keeps the first
        // test's application, where a 401's logout and redirect would go. Pointed at this test's application.
        (ApiClient::class.java.getDeclaredField("httpClient").apply { isAccessible = true }.get(null) as OkHttpClient)
            .interceptors.filterIsInstance<AuthInterceptor>().forEach {
                AuthInterceptor::class.java.getDeclaredField("session").apply { isAccessible = true }.set(it, SessionManager(app))
            }
        // A spinner's setSelection as on a device: its listener fires after layout with the selected row's view
        // (Robolectric's default calls it at once with a null view).
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        extras.forEach { (k, v) -> launcher.putExtra(k, v) }
        activities.clear()
        launch(launcher)
        return follow()
    }

    /**
     * Runs the main looper (advancing its clock) while the app works: background threads posting to
     * it, requests at the server, activities started. Returns once all has been quiet for a second and
     * for 25 turns (a pause of the whole JVM on a loaded machine is one turn, not a quiet second).
     */
    fun follow(timeoutSeconds: Long = 30): Screen {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + timeoutSeconds * 1000
        var quietSince = System.currentTimeMillis()
        var quietTurns = 0
        while (System.currentTimeMillis() < deadline) {
            val busy = !looper.isIdle || server.busy > 0 || server.lastRequestAt > quietSince
            looper.idleFor(Duration.ofMillis(100))
            val next = shadowOf(app).nextStartedActivity
            if (next != null && next.component?.packageName == app.packageName) launch(next)
            else if (next != null) println("The app opens outside itself: $next")
            else if (activities.last().get().isFinishing) { if (activities.size > 1) back() else break }
            else if (!busy) {
                if (++quietTurns >= 25 && System.currentTimeMillis() - quietSince > 1000) break
                Thread.sleep(20); continue
            }
            quietSince = System.currentTimeMillis()
            quietTurns = 0
            Thread.sleep(20)
        }
        return Screen(activities.last().get())
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent) {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val previous = activities.lastOrNull()
        previous?.pause()
        activities += Robolectric.buildActivity(type, intent).setup()
        previous?.stop()
        if (previous != null && previous.get().isFinishing) activities.remove(previous.destroy())
    }

    /**
     * The current activity finished by itself: back to the one below it, which gets what the finished one set
     * (setResult) when it had started it for a result, as the system hands it back.
     */
    private fun back() {
        val finished = activities.removeAt(activities.size - 1).pause().stop().destroy().get()
        val below = activities.last().restart()
        if (requestCode(finished.intent) >= 0)
            shadowOf(below.get()).receiveResult(finished.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        below.resume()
    }

    /** The request code [intent] was last started with (-1: not for a result), as Robolectric's instrumentation kept it. */
    private fun requestCode(intent: Intent): Int = runCatching {
        val instrumentation = Shadow.extract<ShadowInstrumentation>(InstrumentationRegistry.getInstrumentation())
        val target = ShadowInstrumentation::class.java.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent::class.java)
            .apply { isAccessible = true }.invoke(instrumentation, intent)
        target.javaClass.getDeclaredField("requestCode").apply { isAccessible = true }.getInt(target)
    }.getOrDefault(-1)

    /** Logs in [login], opens My Dash and taps the tile named [tile], as the user does. */
    fun openTile(tile: String, login: String = "9876543212"): Screen {
        loginAs(login)
        val dashboard = start().also { check(it.activity is NewDashboardActivity) { "Not at the dashboard: $it${server.log.takeLast(20)}" } }.activity
        val myDash = tap(dashboard.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById(R.id.nav_my_dash))
            .fragments.single { it is DashboardFragment }
        val grid = myDash.requireView().findViewById<RecyclerView>(R.id.recyclerViewFeatures)
        val item = (0 until grid.childCount).map { grid.getChildAt(it) }.first { tile in allTexts(it) }
        return tap(item.findViewById<View>(R.id.containerLayout))
    }

    /** Opens [home]'s drawer by its toolbar button and taps its row [label], as the user does. */
    fun drawer(home: Activity, label: String): Screen {
        val toolbar = checkNotNull(home.findViewById<Toolbar>(R.id.toolbar)) { "No toolbar: ${Screen(home)}${server.log.takeLast(20)}" }
        tap((0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single())
        // The drawer slides open as the screen draws, which Robolectric does not do: its slide is ended here.
        val nav = home.findViewById<NavigationView>(R.id.navigationView)
        (nav.parent.parent as DrawerLayout).openDrawer(GravityCompat.START, false)
        return tap(nav, label)
    }

    /** The one shown item of [menu] titled [title], as the user picks it by its word. */
    fun menuItem(menu: Menu, title: String): MenuItem =
        (0 until menu.size()).map { menu.getItem(it) }.single { it.title == title && it.isVisible }

    /** The first view under [view] (itself included) that takes clicks. */
    fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /**
     * Taps [view] as the user does and follows the app: it must be shown, enabled, sized and labelled (a word or an
     * image on it or inside it), or the test fails there.
     */
    fun tap(view: View): Screen {
        press(view)
        return follow()
    }

    /** Taps [view] as [tap] does, without following the app (to read a snackbar before it leaves). */
    fun press(view: View) {
        check(view.isShown && view.isEnabled && view.width > 0 && view.height > 0) { "Not tappable (hidden, disabled or 0 px): $view" }
        check(labelled(view)) { "Shows no word and no image: $view" }
        check(view.performClick() || view is android.widget.CompoundButton) { "Takes no tap: $view" }
    }

    /** Taps the one shown view under [root] that takes clicks and shows [label]. */
    fun tap(root: View, label: String): Screen = tap(shownClickables(root).filter { label in shownTexts(it) }
        .let { it.singleOrNull() ?: error("${it.size} shown views take a tap and show \"$label\"") })

    private fun shownClickables(v: View): List<View> = when {
        !v.isShown -> emptyList()
        v.hasOnClickListeners() -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { shownClickables(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shownTexts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { shownTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun labelled(v: View): Boolean = v.isShown && v.width > 0 && v.height > 0 && when (v) {
        is TextView -> v.text.isNotBlank() || (v is EditText && !v.hint.isNullOrBlank())
            || v.compoundDrawables.any { it != null }
        is ImageView -> v.drawable != null
        is ViewGroup -> (0 until v.childCount).any { labelled(v.getChildAt(it)) }
        else -> false
    }

    /** Taps [field], sets the date picker it opens to [year], [month] (0-based), [day], presses OK and follows the app. */
    fun pickDate(field: View, year: Int, month: Int, day: Int): Screen {
        press(field)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(year, month, day) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return follow()
    }

    /** Runs the app until a snackbar shows on [activity]; its text (it leaves after seconds, before follow() ends). */
    fun snackbar(activity: Activity): String? {
        fun find(v: View): SnackbarContentLayout? = v as? SnackbarContentLayout
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            find(activity.window.decorView)?.let { return it.messageView.text.toString() }
            Thread.sleep(20)
        }
        return null
    }

    /** Every text under [view], shown or not. */
    fun allTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Logs in as a seeded employee (mobile number or e-mail id from seed.json): the server issues the
     * login, and the app's preferences get what its login screens save (LoginWithPasswordActivity).
     */
    fun loginAs(login: String) {
        val store = server.store
        val json = store.loginJson(store.login(store.findLogin(login, login) ?: error("No seeded login $login")))
        SessionPreferences(app).apply {
            setLoggedIn(true)
            setAccessToken(json.str("token")!!)
            setAccountId(json.str("accountid")!!)
            setSubscriptionId(json.str("subscriptionid")!!)
            setTimezoneId(json.str("timezoneid")!!)
            setEmployeeId(json.str("employeeid")!!)
            setUserId(json.str("userid")!!)
            setRoleId(json.str("roleid")!!)
            setLastLogin(json.str("lastloginattempt")!!)
            setAccountType("1")
            setSubdomain(json.str("subdomain")!!)
            setMasterProfileId(json.str("masterprofileid")!!)
            setDateFormat(json.str("dateformat")!!)
            setRefreshToken(json.str("refreshtoken")!!)
            setLoginInfoId(json.str("logininfoid")!!)
            setFormattedExpiredAt(json.str("formatted_expired_at")!!)
            setExpireIn(json.int("expire_in")!!.toLong())
            setBeforeExpired(json.int("expire_in")!!.toLong() - 300)
        }
    }
}

/** What the user sees: the activity, its visible fragments, dialogs and texts. */
class Screen(val activity: Activity) {
    val fragments: List<Fragment> =
        (activity as? FragmentActivity)?.supportFragmentManager?.let { visible(it.fragments) } ?: emptyList()
    val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }
    val texts: List<String> = texts(activity.window.decorView) + dialogs.flatMap { texts(it.window!!.decorView) }
    val toast: String? = ShadowToast.getTextOfLatestToast()

    private fun visible(list: List<Fragment>): List<Fragment> =
        list.filter { it.isAdded && !it.isHidden }.flatMap { listOf(it) + visible(it.childFragmentManager.fragments) }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    override fun toString() = buildString {
        appendLine("Screen: ${activity.javaClass.name}")
        fragments.forEach { appendLine("  fragment: ${it.javaClass.name}") }
        dialogs.forEach { appendLine("  dialog: ${it.javaClass.name}") }
        texts.forEach { appendLine("  | $it") }
        toast?.let { appendLine("  toast: $it") }
    }
}
