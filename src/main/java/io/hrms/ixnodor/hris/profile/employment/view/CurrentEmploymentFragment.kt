/*
 * Shows the current-employment list as one tab of NewEmploymentEditActivity, switching between a
 * RecyclerView and an empty-info layout. The host activity is captured in onAttach, the backing
 * list and a beacon call are set up in onCreate, and onViewCreated binds the views and adapter
 * before registering a listener with the activity. Each list the activity pushes through that
 * listener replaces the fragment's contents and decides which of the two views is visible.
 */
package io.hrms.ixnodor.hris.profile.employment.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beacon2.BeaconViewModel
import app.experience.model.EmploymentEditModel
import io.hrms.ixnodor.R
import java.util.ArrayList
import leave.ui.LeaveListAdapter

class CurrentEmploymentFragment : Fragment() {
  private lateinit var currentemploymentEditRecyclerView: RecyclerView
  private lateinit var newEmploymentEditActivity: NewEmploymentEditActivity
  private lateinit var employmentEditAdapter: LeaveListAdapter
  private lateinit var myView: View
  private lateinit var linearLayoutEmploymenteInfo: LinearLayout
  private lateinit var arrayListCurrentEmployment: ArrayList<EmploymentEditModel>
  private var context: Context? = null
  private val viewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }

  /**
   * Installs the callback the activity uses to deliver current employment. It touches the adapter
   * and both views, so it must run only after onViewCreated has set them, and before the
   * activity's first showCurrentEmployment, which forwards to whatever listener is stored.
   */
  fun registerCurrentListener() {
    newEmploymentEditActivity.setCurrentEmploymentListener(object : NewEmploymentEditActivity.CurrentEmploymentListener {
      override fun updateCurrentEmployment(employments: ArrayList<EmploymentEditModel>) {
        // The list is emptied and refilled in place rather than reassigned, so the instance handed
        // to the adapter in onViewCreated is the one that changes; an empty result leaves it empty
        // and shows the info layout.
        arrayListCurrentEmployment.clear()
        arrayListCurrentEmployment.addAll(employments)

        if (employments.size > 0) {
          showList()
        } else {
          showEmptyView()
        }
        employmentEditAdapter.notifyDataSetChanged()
      }
    })
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    this.context = context
    // Hosting this fragment in any other activity fails at attach time, since
    // registerCurrentListener needs this activity type.
    if (context is NewEmploymentEditActivity) {
      newEmploymentEditActivity = context
    } else {
      throw ClassCastException(context.toString() + "No Class ")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arrayListCurrentEmployment = ArrayList()
    setHasOptionsMenu(true)

    viewModel.beacon("hris", "profile-current-employment")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    myView = inflater.inflate(R.layout.fragment_employeeedit_item, container, false)
    return myView
  }

  fun showEmptyView() {
    linearLayoutEmploymenteInfo.visibility = View.VISIBLE
    currentemploymentEditRecyclerView.visibility = View.GONE
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    currentemploymentEditRecyclerView = view.findViewById(R.id.employmenteditRecyclerView)
    linearLayoutEmploymenteInfo = view.findViewById(R.id.linearEmploymentInfo)
    // context!! relies on onAttach having stored the context, which happens before onViewCreated
    // in the fragment lifecycle.
    employmentEditAdapter =
      LeaveListAdapter(context!!, arrayListCurrentEmployment)
    val layoutManager = LinearLayoutManager(context)
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
    currentemploymentEditRecyclerView.layoutManager = layoutManager
    currentemploymentEditRecyclerView.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
    currentemploymentEditRecyclerView.adapter = employmentEditAdapter
    registerCurrentListener()
  }

  fun showList() {
    linearLayoutEmploymenteInfo.visibility = View.GONE
    currentemploymentEditRecyclerView.visibility = View.VISIBLE
  }

  companion object Factory {
    fun newInstance(): CurrentEmploymentFragment {
      val fragment = CurrentEmploymentFragment()
      val bundle = Bundle()
      fragment.arguments = bundle
      return fragment
    }
  }
}
