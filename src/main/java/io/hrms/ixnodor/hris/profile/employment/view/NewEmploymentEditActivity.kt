/*
 * Hosts a two-tab pager of current and past employment and relays data from
 * ProfileEmploymentPresenter to the tab fragments. onCreate builds the pager, then creates the
 * presenter with this activity as its view and requests current employment. When the current list
 * arrives it goes to the listener registered by CurrentEmploymentFragment, and only then is past
 * employment requested, so the two loads run one after the other. The past list goes to whatever
 * listener setPastEmploymentListener stored, and the presenter also drives a blocking progress
 * dialog and error reporting through the view methods.
 */
package io.hrms.ixnodor.hris.profile.employment.view

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.approval2.SessionManager
import app.experience.model.EmploymentEditModel
import app.text.AppUtils
import com.google.android.material.tabs.TabLayout
import app.binding.AppBarTabsBinding
import experience.ProfileEmploymentPresenter
import io.hrms.ixnodor.R
import java.util.ArrayList
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject

class NewEmploymentEditActivity : AppCompatActivity(), NewEmploymentEditView {
  private lateinit var binding: AppBarTabsBinding
  private lateinit var tabLayout: TabLayout
  private lateinit var materialDialog: MaterialDialog
  private lateinit var notifyPastEmployment: NewEmploymentEditActivity.PastEmploymentListener
  private lateinit var notifyCurrentEmployment: NewEmploymentEditActivity.CurrentEmploymentListener
  private lateinit var currentEmployment: ArrayList<EmploymentEditModel>
  private lateinit var pastEmployment: ArrayList<EmploymentEditModel>
  private lateinit var presenter: ProfileEmploymentPresenter
  private lateinit var doLogout: SessionManager
  private lateinit var pagerAdapter: EmploymentPagerAdapter
  private lateinit var jsonObject: JsonObject
  private lateinit var fragment: Fragment
  private lateinit var bundle: Bundle

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = AppBarTabsBinding.inflate(layoutInflater)
    setContentView(binding.root)
    val toolbar = findViewById<Toolbar>(R.id.base_appbar)
    toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.app_back)
    tabLayout = findViewById(R.id.tabs)
    setSupportActionBar(toolbar)
    setupViewPager()

    currentEmployment = ArrayList()
    pastEmployment = ArrayList()
    doLogout = SessionManager(this)
    presenter = ProfileEmploymentPresenter(this as NewEmploymentEditView)
    // One empty JsonObject is kept and passed to both loadCurrentExperience and
    // loadPastExperience.
    jsonObject = JsonObject()
    presenter.loadCurrentExperience(jsonObject)
  }

  fun setupViewPager() {
    pagerAdapter = EmploymentPagerAdapter(supportFragmentManager)
    binding.viewPager.adapter = pagerAdapter
    tabLayout.setupWithViewPager(binding.viewPager)
    // Listeners in both directions keep the selected tab and the visible page in step, whichever
    // one the user moves.
    binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
    tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
  }

  override fun onSupportNavigateUp(): Boolean {
    // The toolbar's up arrow behaves like the back button, and returning true reports the
    // navigation as handled.
    onBackPressed()
    return true
  }

  override fun showError(message: String, errorNumber: String) {
    AppUtils.showToast(this, message, Toast.LENGTH_LONG)
    // Error number 15 ends the session
    if (errorNumber.equals("15")) {
      doLogout.logoutAndRedirect()
    }
  }

  fun setCurrentEmploymentListener(notifyCurrentEmployment: NewEmploymentEditActivity.CurrentEmploymentListener) {
    this.notifyCurrentEmployment = notifyCurrentEmployment
  }

  interface CurrentEmploymentListener {
    fun updateCurrentEmployment(employments: ArrayList<EmploymentEditModel>)
  }

  override fun showCurrentEmployment(arrayListCurrentEmployment: ArrayList<EmploymentEditModel>) {
    // The past request is issued only from here, so past employment is fetched after the current
    // list has been handed to the fragment.
    notifyCurrentEmployment.updateCurrentEmployment(arrayListCurrentEmployment)
    Log.d("arrayListCurrentEmploy", arrayListCurrentEmployment.toString())
    presenter.loadPastExperience(jsonObject)
  }

  override fun showPastEmployment(arrayListPastEmployment: ArrayList<EmploymentEditModel>) {
    notifyPastEmployment.updatePastEmployment(arrayListPastEmployment)
    Log.d("arrayListPastEmployment", arrayListPastEmployment.toString())
  }

  fun setPastEmploymentListener(notifyPastEmployment: NewEmploymentEditActivity.PastEmploymentListener) {
    this.notifyPastEmployment = notifyPastEmployment
  }

  interface PastEmploymentListener {
    fun updatePastEmployment(employments: ArrayList<EmploymentEditModel>)
  }

  /**
   * The user cannot cancel the dialog and it shows an indeterminate spinner, so it stays up until
   * the presenter calls hideDialog.
   */
  override fun showDialog() {
    materialDialog = MaterialDialog.Builder(this)
      .title(R.string.global_main_menu_employment_experience)
      .content("Loading...")
      .cancelable(false)
      .progress(true, 0)
      .show()
  }

  override fun hideDialog() {
    // Dismisses the dialog from the latest showDialog; showDialog must have run first because
    // materialDialog is only assigned there.
    materialDialog.dismiss()
  }

  inner class EmploymentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getPageTitle(position: Int): CharSequence? {
      return when (position) {
        0 -> "Current"
        1 -> "Past"
        else -> {
          // Positions other than 0 and 1 get no title.
          return null
        }
      }
    }

    /**
     * Must match the positions handled in getPageTitle and getItem: 0 is Current and 1 is Past.
     */
    override fun getCount(): Int {
      return 2
    }

    override fun getItem(position: Int): Fragment {
      // A new bundle is made on each call, but only the fallback fragment receives it.
      bundle = Bundle()
      when (position) {
        0 -> {
          // The current tab starts with no data and is filled through CurrentEmploymentListener
          // once the presenter responds.
          fragment = CurrentEmploymentFragment.newInstance()
          return fragment
        }
        1 -> {
          // The past tab gets the activity's pastEmployment list at creation; later results arrive
          // through showPastEmployment and the stored PastEmploymentListener.
          fragment = PastEmploymentFragment.newInstance(pastEmployment)
          return fragment
        }
      }
      // Fallback for any other position
      fragment = CurrentEmploymentFragment.newInstance()
      fragment.arguments = bundle
      return fragment
    }
  }
}
