/*
 * Hosts a two-tab pager, one tab per login fragment, plus a button that shows the device id in a
 * dialog. onCreate inflates the binding, attaches TabPagerAdapter to the ViewPager and links the
 * TabLayout to it both ways, then sets the button listener.
 */
package io.hrms.ixnodor.loginmodule.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.binding.LoginMainBinding
import app.login.ui.MobileLoginFragment
import app.login.ui.PasswordLoginFragment
import app.text.AppUtils
import com.google.android.material.tabs.TabLayout
import io.hrms.ixnodor.R

class LoginMainActivity : AppCompatActivity() {
    private lateinit var pagerAdapter: TabPagerAdapter
    private lateinit var binding: LoginMainBinding

    private fun setupClickListeners() {
        binding.deviceIdButton.setOnClickListener { showDeviceIdDialog(this, it) }
    }

    /**
     * Builds a message-only dialog from AppUtils.getDeviceId; tinting waits for the show listener
     * because the dialog's button views exist only once it is shown.
     */
    private fun showDeviceIdDialog(activity: LoginMainActivity, view: View) {
        val builder = AlertDialog.Builder(activity).apply {
            setMessage("Device ID: ${AppUtils.getDeviceId(activity)}")
        }
        val dialog = builder.create()
        dialog.setOnShowListener {
            tintDialogButtons(dialog, activity, it)
        }
        dialog.show()
    }

    private fun tintDialogButtons(
        alertDialog: AlertDialog, activity: LoginMainActivity, it: DialogInterface?
    ) {
        alertDialog.apply {
            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    activity, R.color.primary_blue
                )
            )
            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(
                    activity, R.color.primary_blue
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Looked up by id in the content view, so this must follow setContentView.
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)

        pagerAdapter = TabPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter

        // Connect ViewPager and TabLayout
        tabLayout.setupWithViewPager(binding.viewPager)
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        // Setup Tab Listener
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))

        setupClickListeners()
    }

    inner class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Must match the cases in getPageTitle and getItem; any other position falls back to a
         * null title and a MobileLoginFragment.
         */
        override fun getCount() = 2
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> "HRIS"
                1 -> "Account"
                else -> null
            }
        }

        /**
         * The adapter calls this only when no fragment for the position is already attached, so
         * each call builds a new instance.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> MobileLoginFragment()
                1 -> PasswordLoginFragment()
                else -> MobileLoginFragment()
            }
        }

    }

}
