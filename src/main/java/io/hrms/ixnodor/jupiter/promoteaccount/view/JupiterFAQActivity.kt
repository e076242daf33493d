/*
 * Shows FAQ entries for an account type and subscription type, and records analytics events when
 * the screen opens and closes. onCreate gives the analytics instance to the adapter and binds the
 * layout with this activity and the adapter as variables. It then sets a white status bar, starts
 * both observers and asks the view model to load FAQs using the intent ids, which default to -1.
 * The loading flag toggles the progress bar. A successful FAQ result appends items and shows the
 * list, while a network error toasts, hides the list and logs the cause.
 */
package io.hrms.ixnodor.jupiter.promoteaccount.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.adapters2.FaqAdapter
import app.binding.JupiterFaqBinding
import app.text.AppUtils
import com.amplitude.android.Amplitude
import helpdata.FaqItem
import helpdata.FaqResult
import io.hrms.ixnodor.R
import jupiter.viewmodel.JupiterViewModel

class JupiterFAQActivity : AppCompatActivity() {
    private val viewModel: JupiterViewModel by lazy {
        ViewModelProvider(this).get(JupiterViewModel::class.java)
    }

    private lateinit var rootView: JupiterFaqBinding

    private var analytics: Amplitude? = null

    private var faqItems = arrayListOf<FaqItem>()

    /**
     * Kotlin runs property initializers in order, so faqItems must be declared above this line or
     * the adapter would receive an uninitialized list.
     */
    private var adapter = FaqAdapter(this, faqItems)

    @SuppressLint("NotifyDataSetChanged")
    private fun observeFaqs() {
            viewModel.getFaqs().observe(this) {
                // Results that are neither Success nor NetworkError are ignored, and each Success
                // appends to the items already shown.
                if (it is FaqResult.Success) {
                    faqItems.addAll(it.faqs)
                    adapter.notifyDataSetChanged()
                    rootView.rlFAQ.visibility = View.VISIBLE
                } else if (it is FaqResult.NetworkError) {
                    AppUtils.showToast(
                        this,
                        "Something went wrong, Please try again",
                        Toast.LENGTH_SHORT
                    )
                    rootView.rlFAQ.visibility = View.GONE
                    Log.d("JupiterFAQActivity", it.error.message ?: "UNKNOWN")
                }
            }
    }

    private fun observeVisibility() {
        viewModel.getLoading().observe(this) {
            if (it) {
                rootView.progressBar.visibility = View.VISIBLE
            } else {
                rootView.progressBar.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = AppUtils.getFetchInstance(applicationContext)
        // The adapter is created before onCreate, so analytics can only be attached here, after
        // the instance is fetched.
        adapter.callback = analytics
        analytics?.track("jupiter-faq-activity-loaded")
        rootView = DataBindingUtil.setContentView(this, R.layout.activity_jupiter_faqactivity)
        rootView.setActivity(this)
        rootView.setPresenter(adapter)
        rootView.rlFAQ.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#FFFFFF")
        observeVisibility()
        observeFaqs()
        val accountTypeId = intent.getIntExtra("accountTypeId", -1)
        val subscriptionTypeId = intent.getIntExtra("subscriptionTypeId", -1)
        // This runs after both observers are registered, so the loading and result updates from
        // this request are observed.
        viewModel.loadFaqs(accountTypeId, subscriptionTypeId)
    }

    fun closeScreen() {
        // The close event is tracked before finish() so that it is recorded while the activity is
        // still active.
        analytics?.track("jupiter-faq-activity-closed")
        finish()
    }
}
