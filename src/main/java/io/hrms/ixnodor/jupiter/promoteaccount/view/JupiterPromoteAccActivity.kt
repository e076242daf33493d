/*
 * Shows a promotion screen for an external app's account, driven by an OfferModel passed in the
 * launching Intent. onCreate reads the extras, which set the header colour, the title and the two
 * type ids. It then registers stats and asset observers on JupiterViewModel before asking it to
 * load, and onStart sets the action button and visible sections from the offer's account type. The
 * tag that configureButton writes onto the button decides what onButtonClicked opens. Once stats
 * arrive, a background thread posts to the main looper every 3 seconds, alternating two stats
 * messages.
 */
package io.hrms.ixnodor.jupiter.promoteaccount.view

import app.account.AccountType
import app.account.OfferModel
import app.account.Stats
import app.account.StatsState
import app.adapters2.AssetsAdapter
import com.amplitude.android.Amplitude
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import helpdata.AssetItem
import helpdata.AssetsResult
import app.binding.PromoteAccountBaseBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.hris.personal.banking.view.BankDetailsEditActivity
import kotlin.jvm.internal.Ref
import app.text.AppUtils
import jupiter.viewmodel.JupiterViewModel

class JupiterPromoteAccActivity : AppCompatActivity() {

    /**
     * Lazy, so the provider is only queried after the activity is created; ViewModelProvider hands
     * back the same instance across configuration changes.
     */
    private val viewModel: JupiterViewModel by lazy { ViewModelProvider(this).get(JupiterViewModel::class.java) }

    private lateinit var rootView: PromoteAccountBaseBinding
    /**
     * Stays null when the Intent lacks an "offerDetails" parcelable; then the colour, title and
     * button keep their layout defaults and assets are never requested.
     */
    private var offerDetails: OfferModel? = null
    private var analytics: Amplitude? = null

    /**
     * Read from the "isNotificationClicked" extra; decides whether back opens the dashboard before
     * finishing.
     */
    private var isNotificationClicked = false

    private val appPackage = "money.jupiter"
    /**
     * Shared with adapter; observeAssets changes it in place, so the adapter sees new rows after
     * notifyDataSetChanged.
     */
    private val items = ArrayList<AssetItem>()
    private val adapter = AssetsAdapter(items)

    /**
     * Stay -1 until readIntentExtras copies them from the offer; they are sent to the view model
     * loads and to the FAQ screen.
     */
    private var accountTypeId = -1
    private var subscriptionTypeId = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analytics = AppUtils.getFetchInstance(applicationContext)
        analytics?.let {
            it.track("jupiter-promote-activity-loaded")
        }

        // INFO: Base layout
        rootView = DataBindingUtil.setContentView(this, R.layout.activity_jupiter_promote_acc)
        // Exposes this activity to the layout binding; onButtonClicked, triggerBack and openFaq
        // are public while the other handlers are private.
        rootView.setActivity(this)
        rootView.benefitsList.adapter = adapter
        rootView.benefitsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Called on every scroll state change (dragging, settling, idle), so one fling can log
            // several events.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                analytics?.let {
                    it.track("scrolled-jupiter-benefits")
                }
            }
        })

        // Order matters: readIntentExtras fills the ids that fetchInitialData sends, and both
        // observers are attached before any load starts.
        readIntentExtras()
        observeStats()
        observeAssets()
        fetchInitialData()
        registerBackHandler()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the screen, so the button is re-evaluated against whether the
        // package is installed now, e.g. after the user installs it from the store and comes back.
        offerDetails?.let { updateForAccountType(it.accountType, it.subscriptionTypeId) }
    }

    /**
     * Data loading and observer methods
     *
     */

    @SuppressLint("NotifyDataSetChanged")
    private fun observeAssets() {
        viewModel.getAssets().observe(this) { event ->
            when (event) {
                is AssetsResult.Success -> {
                    // Appends without clearing, so each Success emission adds its assets after any
                    // rows already shown.
                    items.addAll(event.assets)
                    adapter.notifyDataSetChanged()
                }

                is AssetsResult.NetworkError -> {
                    // Hides the list on failure; the Success branch does not make it visible
                    // again.
                    rootView.benefitsList.visibility = View.GONE
                    Log.d("JupiterPromoteAccActivity - assets", event.error.message ?: "UNKNOWN")
                }

                else -> System.out.println("UNKNOWN Event")
            }
        }
    }

    private fun observeStats() {
        viewModel.getStats().observe(this) {
            when (it) {
                is StatsState.Success -> {
                    // Each Success emission starts its own polling thread.
                    startStatsPolling(it.stats)
                }

                is StatsState.NetworkError -> {
                    rootView.statsText.text = ""
                    Log.d("JupiterPromoteAccActivity - Stats", it.error.message ?: "UNKNOWN")
                }

                else -> System.out.println("jupiterStatsObserver - UNKNOWN Event")
            }
        }
    }

    private fun fetchInitialData() {
        viewModel.loadStats(accountTypeId)
        // Salary account holders get the referral section instead of the benefits list, so assets
        // are requested only for other types; nothing is requested when offerDetails is null.
        offerDetails?.let { if (it.accountType != AccountType.SALARY_ACCOUNT) viewModel.loadAssets(accountTypeId, subscriptionTypeId) }
    }

    /**
     * User actions and Deep link methods
     *
     */

    // INFO: Handles button actions for all states
    // Tags: 1 - download Jupiter app, 2 - open Jupiter app, 3 - add my Jupiter account, 4 - share referral link
    fun onButtonClicked() {
        // The tag is a string set by configureButton; when the package is not installed it is
        // always "1", whatever the account type.
        when (rootView.actionButton.tag) {
            "1" -> openPlayStore()
            "2" -> openJupiterApp()
            "3" -> openBankDetails()
            "4" -> openReferralLink()
            else -> System.out.println("Unknown button event")
        }
    }

    fun triggerBack() {
        // Goes through the dispatcher so the callback from registerBackHandler runs, with its
        // analytics and dashboard handling.
        onBackPressedDispatcher.onBackPressed()
    }

    fun openFaq() {
        analytics?.let { it.track("faq-clicked") }
        val intent = Intent(this, JupiterFAQActivity::class.java)
        intent.putExtra("accountTypeId", accountTypeId)
        intent.putExtra("subscriptionTypeId", subscriptionTypeId)
        startActivity(intent)
    }

    private fun registerBackHandler() {
        // Tied to this activity's lifecycle and enabled from the start, so it replaces the default
        // finish-on-back.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                analytics?.let { it.track("jupiter-promote-activity-closed") }

                // When opened from a notification, the dashboard is started before finishing, so
                // back lands there rather than on whatever lies beneath in the back stack.
                if (isNotificationClicked) {
                    val intent = Intent(this@JupiterPromoteAccActivity.baseContext, NewDashboardActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(2130772008, 2130772011)
                    finish()
                } else {
                    finish()
                }
            }
        })
    }

    private fun openBankDetails() {
        analytics?.let { it.track("add-jupiter-bank-details") }

        val intent = Intent(this, BankDetailsEditActivity::class.java)
        intent.putExtra("isNew", true)
        intent.putExtra("isUpgradeJupiterSalary", true)
        startActivity(intent)
    }

    private fun openJupiterApp() {
        analytics?.let {
            it.track("opened-jupiter-app", mapOf("message" to "User doesn't have jupiter saving account"))
        }
        // An android-app URI carrying only the package name, resolved through ACTION_VIEW;
        // configureButton assigns this action only while the package is installed.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("android-app://$appPackage"))
        startActivity(intent)
    }

    private fun openReferralLink() {
        analytics?.let { it.track("clicked-jupiter-referral-deeplink") }
        // Opens the referral page in whichever app handles the https link.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.jupiter.money/referrals/home"))
        startActivity(intent)
    }

    /**
     * Reached through tag "1", which configureButton sets whenever the package is missing.
     */
    private fun openPlayStore() {
        analytics?.let {
            it.track("redirected-to-play-store", mapOf("message" to "User doesn't have Jupiter app in phone"))
        }
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackage")
            )
        )
    }

    /**
     * UI methods
     *
     */

    private fun readIntentExtras() {
        // With no extras, every field keeps its default and both ids stay -1.
        intent.extras?.let { ext ->
            offerDetails =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ext.getParcelable(
                    "offerDetails", OfferModel::class.java
                )
                else ext.getParcelable("offerDetails") as? OfferModel

            isNotificationClicked = ext.getBoolean("isNotificationClicked", false)

            offerDetails?.let { offer ->
                with(offer) {
                    // Color.parseColor throws IllegalArgumentException if hexColor is not a
                    // valid colour string.
                    applyThemeColor(Color.parseColor(hexColor))
                    rootView.titleText.text = header
                    accountTypeId = accountType.code
                    // Qualified because inside with(offer) the bare name resolves to the offer's
                    // own subscriptionTypeId, which would assign the property to itself.
                    this@JupiterPromoteAccActivity.subscriptionTypeId = subscriptionTypeId
                }
            }
        }
    }

    private fun applyThemeColor(colorInt: Int) {
        window.run {
            // The flag must be set for statusBarColor to take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = colorInt
        }
        rootView.headerLayout.setBackgroundColor(colorInt)
    }

    // INFO: Changes button ui and tag
    private fun configureButton(title: String, tag: String, isWhiteButton: Boolean) {
        // Checked on every call, so onStart picks up installs made while the screen was in the
        // background.
        val isAppInstalled = AppUtils.isPackageInstalled(this, appPackage)
        rootView.actionButton.run {
            if (isAppInstalled) {
                text = title
                setTag(tag)
            } else {
                text = "Download Jupiter app"
                setTag("1")
            }
            // Only ever switches to white; a later call with false leaves the earlier white
            // styling in place.
            if (isWhiteButton) {
                backgroundTintList = ContextCompat.getColorStateList(this@JupiterPromoteAccActivity, android.R.color.white)
                setTextColor(this.resources.getColor(R.color.colorPrimary, null))
            }
        }
    }

    private fun updateStatsText(number: Int, stat: String) {
        // A count of zero or less swaps in the fixed teaser, e.g. colleagueCount 0 shows the
        // earnings line instead of "0 colleagues…".
        rootView.statsText.text = if (number > 0) stat else "Earn upto ₹3000 yearly"
    }

    private fun updateForAccountType(type: AccountType, subType: Int) {
        when (type) {
            AccountType.NO_ACCOUNT -> {
                // Subscription type 1 gets the white button and any other type the default style;
                // both open the app.
                if (subType != 1) {
                    configureButton("Open Jupiter app", "2", false)
                } else {
                    configureButton("Open Jupiter app", "2", true)
                }
                rootView.benefitsList.visibility = View.VISIBLE
            }

            AccountType.SAVING_ACCOUNT -> {
                configureButton("Add my Jupiter account", "3", false)
                rootView.benefitsList.visibility = View.VISIBLE
            }

            AccountType.SALARY_ACCOUNT -> {
                configureButton("Share your referral link", "4", false)
                rootView.referralLayout.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    /**
     * Stats rotation methods
     *
     */

    // Alternates the stats text every 3 seconds on the calling thread's looper
    private fun startStatsPolling(statsModel: Stats) {
        // A mutable Boolean shared by the thread and the posted runnables; refreshStats reads and
        // flips it, always on the looper thread.
        val flag = Ref.BooleanRef().apply { element = true }
        // Takes the looper of the thread calling startStatsPolling, which is the LiveData observer
        // on the main thread, so the posts update views there.
        val handler = Handler(Looper.myLooper()!!)
        Thread { runPollLoop(handler, statsModel, flag) }.start()
    }

    private fun runPollLoop(handler: Handler, statsModel: Stats, flag: Ref.BooleanRef) {
        while (true) {
            // Posts before sleeping, so the first message appears at once and each later one 3000
            // ms after the previous post.
            handler.post { refreshStats(flag, statsModel) }
            try {
                Thread.sleep(3000)
            } catch (e: InterruptedException) {
                // If interrupted, shows the daily count once and stops posting.
                showAccountsOpenedToday(statsModel.accountsOpenedToday)
                e.printStackTrace()
                break
            }
        }
    }

    /**
     * Trace: flag starts true, so the first tick shows the per-type message and flips it to false.
     * The second tick shows accounts opened today and flips it back to true, so each message stays
     * up for 3 s.
     */
    private fun refreshStats(flag: Ref.BooleanRef, statsModel: Stats) {
        if (flag.element) {
            // Compared with AccountType.code as copied in readIntentExtras: 2 and 3 choose their
            // own count and wording, and any other value, including -1, uses the default colleague
            // message.
            when (accountTypeId) {
                2 -> updateStatsText(statsModel.colleagueCount,"${statsModel.colleagueCount} colleagues have upgraded to Jupiter salary")
                3 -> updateStatsText(statsModel.coworkerCount,"Refer all ${statsModel.coworkerCount} coworkers!")
                else -> updateStatsText(statsModel.colleagueCount,"${statsModel.colleagueCount} colleagues are already on Jupiter")
            }
        } else {
            showAccountsOpenedToday(statsModel.accountsOpenedToday)
        }
        flag.element = !flag.element
    }

    private fun showAccountsOpenedToday(accountOpened: Int) {
        rootView.statsText.text = "$accountOpened+ Jupiter accounts were opened today"
    }

}
