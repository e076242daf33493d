/*
 * Shows the employee's interests in a list and lets the user edit, add or delete entries. onStart
 * clears the list and asks InterestPresenter to load; the presenter reports back through
 * showLoading/hideLoading, showItems, showError and showSuccess. arrayListInterest is the same
 * list instance the ActionAdapter displays, so every change is made in place and followed by
 * notifyDataSetChanged. Edit and add open InsertUpdateActivity, and the list reloads when that
 * activity returns here through onStart. A delete first asks for confirmation, then passes the row
 * index to the presenter, and showSuccess removes that index.
 */
package io.hrms.ixnodor.hris.profile.interest.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import app.binding.BottomBarBinding
import app.binding.FabListBinding2
import app.list.action.ActionAdapter
import app.interest.InterestEditModel
import app.interest.presenter.InterestPresenter
import app.expense.view2.ExpenseView
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.profile.insertupdate.view.InsertUpdateActivity
import com.afollestad.materialdialogs.MaterialDialog
import app.text.AppUtils

class InterestEditActivity : AppCompatActivity(), ExpenseView {

    private lateinit var binding: FabListBinding2
    /**
     * This is the included bottom bar, which holds the title text and back button.
     */
    private lateinit var binding1: BottomBarBinding
    /**
     * The adapter keeps a reference to this list, so it is only cleared and refilled, never
     * reassigned.
     */
    private lateinit var arrayListInterest: ArrayList<InterestEditModel>
    private lateinit var interestEditAdapter: ActionAdapter
    private lateinit var presenter: InterestPresenter
    /**
     * This is only set by showLoading, so hideLoading depends on showLoading having run first.
     */
    private lateinit var materialDialog: MaterialDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FabListBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        binding1 = binding.includedBinding
        binding1.titleText.setText("Update Your Interest")
        arrayListInterest = ArrayList()

        presenter = InterestPresenter(this)

        binding.recyclerView.setLayoutManager(LinearLayoutManager(this).apply {
            setOrientation(LinearLayoutManager.VERTICAL)
        })

        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            // The !! means the line_divider drawable must resolve, or this throws.
            setDrawable(ContextCompat.getDrawable(this@InterestEditActivity, R.drawable.line_divider)!!)
        })

        interestEditAdapter = ActionAdapter(this, arrayListInterest)
        binding.recyclerView.setAdapter(interestEditAdapter)
        setupListeners()
    }

    fun setupListeners() {
        binding1.backButton.setOnClickListener { view ->
            onBackClicked(view)
        }

        interestEditAdapter.setItemClickListener(object: ActionAdapter.ActionClickListener {
            override fun onItemAction(view: View, position: Int, action: Int) {
                // Action 1 opens the editor, and any other action value, for example 2, asks to
                // delete.
                if (action == 1) {
                    var intent = Intent(this@InterestEditActivity, InsertUpdateActivity::class.java)
                    intent.putExtra("isNew", false)

                    // The four fields of the tapped row travel as one HashMap extra, which is
                    // Serializable, under the key employeeactiondata.
                    var map = HashMap<String, Any?>()
                    map["employeeinterestid"] = arrayListInterest[position].employeeinterestid
                    map["interest"] = arrayListInterest[position].interest
                    map["interesttypeid"] = arrayListInterest[position].interesttypeid
                    map["interesttypename"] = arrayListInterest[position].interesttypename
                    intent.putExtra("employeeactiondata", map)
                    // The add path sends the same which value, 3.
                    intent.putExtra("which", 3)
                    startActivity(intent)
                    overridePendingTransition(R.anim.fui_slide_in_right, R.anim.slide_out_left)
                } else {
                    confirmDelete(position)
                }
            }
        })

        binding.fab.setOnClickListener { view ->
            onAddClicked(view)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onAddClicked(view: View?) {
        var intent = Intent(this@InterestEditActivity, InsertUpdateActivity::class.java)
        intent.putExtra("isNew", true)
        intent.putExtra("which", 3)
        startActivity(intent)
    }

    /**
     * This runs on first display and again after returning from InsertUpdateActivity, so edits
     * appear without extra wiring. The list is emptied first, so old rows vanish until the
     * presenter answers.
     */
    override fun onStart() {
        super.onStart()
        arrayListInterest.clear();
        interestEditAdapter.notifyDataSetChanged()
        presenter.loadInterests()
    }

    override fun showError(message: String) {
        AppUtils.showSnackbar(binding.container, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.cancel_text))
        showErrorState()
    }

    /**
     * Each of the three state methods shows exactly one of contentLayout, headerLayout and
     * footerLayout. Only this error state hides the add button.
     */
    fun showErrorState() {
        binding.contentLayout.setVisibility(View.VISIBLE)
        binding.headerLayout.setVisibility(View.GONE)
        binding.footerLayout.setVisibility(View.GONE)
        binding.fab.hide()
    }

    fun showEmptyState() {
        binding.footerLayout.setVisibility(View.VISIBLE)
        binding.contentLayout.setVisibility(View.GONE)
        binding.headerLayout.setVisibility(View.GONE)
        binding.fab.show()
    }

    fun showListState() {
        binding.headerLayout.setVisibility(View.VISIBLE)
        binding.footerLayout.setVisibility(View.GONE)
        binding.contentLayout.setVisibility(View.GONE)
        binding.fab.show()
    }

    override fun hideLoading() {
        materialDialog.dismiss()
    }

    override fun showLoading() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.fui_progress_dialog_loading)
            .content(R.string.app_name)
            .progress(true, 0)
            .show()
    }

    /**
     * The parameter shadows the field, so this. refers to the shared list. With results, it is
     * refilled and the list state is shown; with none, the empty state is shown.
     */
    override fun showItems(arrayListInterest: ArrayList<InterestEditModel>) {
        this.arrayListInterest.clear()
        if (arrayListInterest.size > 0) {
            this.arrayListInterest.addAll(arrayListInterest)
            interestEditAdapter.notifyDataSetChanged()
            showListState()
        } else {
            showEmptyState()
        }
    }

    /**
     * The position is the index that confirmDelete passed to deleteInterest. For example, with one
     * row, deleting index 0 leaves size 0, which switches to the empty state.
     */
    override fun showSuccess(employeeinterestid: String, position : Int, message: String) {
        AppUtils.showSnackbar(binding.container, message, Snackbar.LENGTH_SHORT, ContextCompat.getColor(this, R.color.colorPrimary))
        arrayListInterest.removeAt(position)
        interestEditAdapter.notifyDataSetChanged()
        if (arrayListInterest.size <= 0) {
            showEmptyState()
        }
    }

    fun confirmDelete(index: Int) {
        // Only the positive button triggers the delete, and "No" just dismisses. The row's id is
        // read at confirm time, and the !! throws if it is null.
        var dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE ->
                    presenter.deleteInterest(arrayListInterest[index].employeeinterestid!!, index)
            }
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to delete?").setPositiveButton("Yes", dialogClickListener)
            .setNegativeButton("No", dialogClickListener)
        val alertDialog = builder.create()

        // The button colours are set in the show listener because getButton only returns the
        // buttons once the dialog is shown.
        alertDialog.setOnShowListener(DialogInterface.OnShowListener {
            val textColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
            val b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            b.setTextColor(textColor)
            val a = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            a.setTextColor(textColor)
        })
        alertDialog.show()
    }
}
