/*
 * Shows the user's own and shared checklists in two swipeable tabs and receives checklist data
 * from a presenter. onCreate builds the toolbar and the tab pager, then creates the presenter and
 * asks it to load both lists. The presenter answers through the CheckListView callbacks, which
 * count the items and pass each list on to a notifier. Those notifiers must be registered through
 * the two setters before results arrive, because the fields are lateinit and reading them earlier
 * throws.
 */
package io.hrms.ixnodor.checklist.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.binding.CheckListBinding
import app.checklist.CheckList
import app.checklist3.ChecklistPresenter
import app.checklist.view.ShareCheckListFragment
import app.text.AppUtils
import checklist2.MyChecklistFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.afollestad.materialdialogs.MaterialDialog
import io.hrms.ixnodor.R

class CheckListActivity : AppCompatActivity(), CheckListView {
    /**
     * Item totals from the most recent load, holding -1 until the first result of each kind
     * arrives.
     */
    private  var myCheckListCount= -1
    private  var shareCheckListCount = -1
    private lateinit var pagerAdapter :CheckListPagerAdapter
    private lateinit var materialDialog: MaterialDialog
    private lateinit var fragment: Fragment
    private lateinit var bundle: Bundle
    private lateinit var tabLayout: TabLayout
    private lateinit var notifyMyCheckList : MyCheckListNotifier

    private lateinit var notifyShareCheckList : ShareCheckListNotifier

    private lateinit var presenter: ChecklistPresenter
    override fun showMyCheckList(datamychecklist: CheckList) {
        // The total is active plus completed items, so 3 active and 2 completed give 5. Both lists
        // must be non-null or the !! throws.
        val mychecklistcount = datamychecklist.activeItems!!.size + datamychecklist.completeItems!!.size
        myCheckListCount = mychecklistcount
        Log.d("sdsf",myCheckListCount.toString())
        // Forwards the whole list to the receiver last registered through setMyCheckListNotifier.
        notifyMyCheckList.updateMyCheckList(datamychecklist)
    }

    override fun showProgress() {
        // Each call builds a new indeterminate, non-cancelable dialog and replaces the field, so
        // hideProgress dismisses only the most recent one. It must run before hideProgress, since
        // the field is lateinit.
        materialDialog = MaterialDialog.Builder(this)
                .title(R.string.please_wait)
                .content(R.string.loading)
                .cancelable(false)
                .progress(true, 0)
                .show()
    }

    override fun hideProgress() {
        materialDialog.dismiss()
    }

    override fun showError(message: String, errorNumber: String) {
        // The errorNumber argument is not used; only the message is shown.
        AppUtils.showSnackbar(binding.checkListConatiner, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.color_dark_grey))
    }

    override fun showShareCheckList(datasharechecklist: CheckList) {
        val  sharecheckListCount= datasharechecklist.activeItems!!.size + datasharechecklist.completeItems!!.size
        shareCheckListCount = sharecheckListCount
        Log.d("sdsf",shareCheckListCount.toString())
        notifyShareCheckList.updateShareCheckList(datasharechecklist)
    }

    private lateinit var binding: CheckListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CheckListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar;
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.backarrow))
        tabLayout = findViewById<View>(R.id.tabs) as TabLayout
        // The action bar must be set here, before setupViewPager, because that method sets its
        // title through the !! operator.
        setSupportActionBar(toolbar)
        setupViewPager()

        //presenter calls
        presenter = ChecklistPresenter(this as CheckListView)
        // Two separate requests are made; the own list comes back through showMyCheckList and the
        // shared list through showShareCheckList.
        presenter.loadChecklist(shared = false)
        presenter.loadChecklist(shared = true)
    }



    fun setupViewPager() {
        val callManager = supportFragmentManager
        pagerAdapter = CheckListPagerAdapter(callManager)
        binding.viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(binding.viewPager)
        // The two listeners keep the selected tab and the visible page in step in both directions.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
        supportActionBar!!.title ="CheckList"
    }

     /**
      * Declared inner so that getItem can write the activity's fragment and bundle fields.
      */
     inner class CheckListPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int = 2 // number of fragments
        override fun getItem(position: Int): Fragment {
            bundle = Bundle()
            //replace Items with index
            when(position){
                0 -> {
                    fragment = MyChecklistFragment.newInstance()
                    return fragment
                }

                1 -> {
                    fragment =  ShareCheckListFragment.newInstance()
                    return fragment
                }
                else->{
                    // Only this branch attaches the empty bundle as arguments.
                    fragment = MyChecklistFragment.newInstance()
                    fragment.arguments = bundle
                    return fragment
                }
            }

        }
        /**
         * setupWithViewPager reads these titles to label the tabs.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> "My CheckLists"
                1 -> "Share CheckLists"
                else -> null
            }
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar's up arrow act the same as the Back button.
        onBackPressed()
        return true
    }

    fun setMyCheckListNotifier(notifyMyCheckList : MyCheckListNotifier){
        // A later call replaces the earlier receiver.
        this.notifyMyCheckList = notifyMyCheckList
    }


    fun setShareCheckListNotifier(notifyShareCheckList : ShareCheckListNotifier){
        this.notifyShareCheckList = notifyShareCheckList
    }

    interface MyCheckListNotifier{
        fun updateMyCheckList(checkList: CheckList)
    }

    interface ShareCheckListNotifier{
        fun updateShareCheckList(checkList: CheckList)
    }

}
