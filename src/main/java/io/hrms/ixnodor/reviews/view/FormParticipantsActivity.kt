/*
 * Lists the participants of one review form and filters them from a toolbar search box. onCreate
 * reads reviewStructureID, employeeID and empReviewFormID from the intent, wires the list and
 * calls loadParticipants. loadParticipants sends those three ids with two fixed numbers. On
 * success it converts each returned item into an EmployeeListModel before handing the list to the
 * adapter. The loading dialog and the error snackbar work as in the other review screens, and
 * search text reaches the adapter's filter on every change.
 */
package io.hrms.ixnodor.reviews.view

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import payroll2.ApiError
import app.binding.FormParticipantsBinding
import app.employee.EmployeeListModel
import app.employeelist.ui.EmployeeListAdapter
import app.enums.RequestStatus
import io.hrms.ixnodor.R
import app.question.FormParticipantModel
import app.review.GetFormParticipantRequest
import app.approval2.SessionManager
import app.text.AppUtils
import app.reviews.viewmodel.EmployeeReviewViewModel

/** Lists the participants of a review form, with a search filter. */
class FormParticipantsActivity : AppCompatActivity() {

    private lateinit var binding: FormParticipantsBinding
    private lateinit var adapter: EmployeeListAdapter
    private var searchView: SearchView?=null

    private var loadingDialog:MaterialDialog?=null
    private lateinit var doLogout: SessionManager

    private val reviewViewModel by lazy {
        ViewModelProvider(this).get(EmployeeReviewViewModel::class.java)
    }


    private var reviewStructureId: Int = -1
    private var employeeId = -1
    private var empReviewFormId = -1

    private var dataList2=ArrayList<EmployeeListModel>()

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormParticipantsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val actionbar = supportActionBar!!
        actionbar.setDisplayHomeAsUpEnabled(true)

        doLogout = SessionManager(this)
        // The current field value is the default, so a missing extra leaves that id at -1.
        reviewStructureId=intent.getIntExtra("reviewStructureID",reviewStructureId)
        employeeId=intent.getIntExtra("employeeID",employeeId)
        empReviewFormId=intent.getIntExtra("empReviewFormID",empReviewFormId)

        adapter = EmployeeListAdapter(this)
        val mLayoutManager2 = LinearLayoutManager(this)
        // A fixed size tells RecyclerView that item changes never resize the list itself, so it
        // can skip a relayout.
        binding.rvParticipants.setHasFixedSize(true)
        binding.rvParticipants.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        binding.rvParticipants.setLayoutManager(mLayoutManager2)
        binding.rvParticipants.adapter = adapter

        loadParticipants()

    }

    private fun buildParticipantsRequest(): GetFormParticipantRequest {
        // The arguments are positional; 0 and 50 are fixed here, while the three ids come from the
        // intent.
        return GetFormParticipantRequest(
            reviewStructureId,
            employeeId,
            0,
            50,
            empReviewFormId
        )
    }

    private fun loadParticipants() {
        reviewViewModel.getFormParticipant(buildParticipantsRequest()).observe(this, Observer {
            when(it.status){
                RequestStatus.LOADING->{
                    showLoading()
                }
                RequestStatus.SUCCESS->{
                    hideLoading()

                    // The body and its data list must both be non-null here; an empty list adds
                    // nothing, and the adapter gets the current contents of dataList2.
                    val result=(it.data!! as FormParticipantModel).data!!
                    for(item in result)
                    {
                        // Only the id, name, designation and image path are carried over, the four
                        // values the EmployeeListModel constructor takes here.
                        dataList2.add(
                            EmployeeListModel(
                                item.employeeID,
                                item.fullName,
                                item.designationName,
                                item.imagePath
                            )
                        )
                    }
                    // replaceItems receives the whole accumulated list, and notifyDataSetChanged
                    // then redraws every row.
                    adapter.replaceItems(dataList2)
                    adapter.notifyDataSetChanged()

                }
                RequestStatus.ERROR->{
                    hideLoading()
                    // Same precondition as success: the error response needs a body and an error
                    // object, or this throws.
                    val model=it.data!! as FormParticipantModel
                    val error=model.error
                    showError(error!!)
                }
                else->{}
            }
        })
    }

    private fun showLoading() {
        // A non-cancelable indeterminate dialog; hideLoading dismisses the one stored last.
        loadingDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name_title)
            .content(R.string.progress_title_loading)
            .cancelable(false)
            .progress(true,0)
            .show()
    }

    private fun hideLoading(){
        loadingDialog?.dismiss()
    }

    private fun showError(error: ApiError) {
        AppUtils.showSnackbar(binding.containerParticipants, error.message!!, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.dark_red))
        // the server answers with code 15 when the user must be logged out
        if (error.number == "15") {
            doLogout.logout()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search_view, menu)
        // The menu is assumed non-null, and the search item's action view must be a SearchView or
        // the cast throws.
        val search = menu!!.findItem(R.id.action_search)
        searchView = search.actionView as SearchView

        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {

                // An emptied query is still sent to the filter as an empty string, so clearing the
                // box runs the filter rather than skipping it.
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter.filter("")
                } else {
                    adapter.filter.filter(newText)
                }

                // Returning true marks the text change as handled by this listener.
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit to SearchView's default handling; filtering has
                // already happened as the text changed.
                return false
            }

        })

        return super.onCreateOptionsMenu(menu)
    }
}
