/*
 * Shows the user's language entries in a vertical list and lets them add, edit or delete one.
 * onCreate builds the views, creates one shared list with an adapter over it, and passes the
 * activity itself to LanguagePresenter as the view. onStart empties the list and asks the
 * presenter to load languages each time the screen becomes visible. showRequests refills that same
 * list, onActionResult removes one row after a delete, and the three show*State methods decide
 * which of the footer, sort and filter layouts and the add button are visible.
 */
package io.hrms.ixnodor.hris.profile.language.view

import com.google.android.material.snackbar.Snackbar
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter4.DocumentAdapter
import com.afollestad.materialdialogs.MaterialDialog
import app.binding.BottomBarBinding
import databinding.FabRecyclerBinding
import io.hrms.ixnodor.hris.profile.insertupdate.view.InsertUpdateActivity
import app.language.LanguageEditModel
import app.language2.LanguagePresenter
import app.text.AppUtils
import app.beacon2.BeaconViewModel
import app.requests.view.RequestListView
import io.hrms.ixnodor.R

class LanguageEditActivity : AppCompatActivity(), RequestListView {

    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }

    private lateinit var binding: FabRecyclerBinding
    private lateinit var binding1: BottomBarBinding
    /**
     * Handed to the adapter in onCreate; every later change is made in place on this instance,
     * followed by notifyDataSetChanged.
     */
    private lateinit var arrayListLanguage: ArrayList<LanguageEditModel>

    private lateinit var languageEditAdapter: DocumentAdapter
    private lateinit var presenter: LanguagePresenter
    private lateinit var materialDialog: MaterialDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FabRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding1 = binding.bottomBar

        viewModel.beacon("hris", "profile-language-edit")

        binding1.textView3.setText("Update Your Language")

        arrayListLanguage = ArrayList()
        presenter = LanguagePresenter(this)

        val llm = LinearLayoutManager(this)
        llm.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.setLayoutManager(llm)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)

        val draw = ContextCompat.getDrawable(this, R.drawable.line_divider)
        // The !! throws if the line_divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(draw!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        languageEditAdapter = DocumentAdapter(this, arrayListLanguage)
        binding.recyclerView.setAdapter(languageEditAdapter)

        // Must run after the adapter is created, because it registers the item menu listener on
        // languageEditAdapter.
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the activity becomes visible, including on return from
        // InsertUpdateActivity, so the list is emptied and requested again.
        arrayListLanguage.clear()
        languageEditAdapter.notifyDataSetChanged()
        presenter.loadLanguages()
    }


    override fun showRequests(arrayListLanguage: ArrayList<LanguageEditModel>) {
        // The parameter shadows the field, so this. selects the adapter's list; clearing first
        // makes each call replace the rows rather than append to them.
        this.arrayListLanguage.clear()
        if (arrayListLanguage.size > 0) {
            this.arrayListLanguage.addAll(arrayListLanguage)
            languageEditAdapter.notifyDataSetChanged()

            showListState()
        } else {
            // An empty result still notifies the adapter so any old rows disappear before the
            // empty state is shown.
            languageEditAdapter.notifyDataSetChanged()
            showEmptyState()
        }
    }

    override fun showLoading() {
        materialDialog.dismiss()
    }

    override fun hideLoading() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name)
            .content(R.string.please_wait)
            .progress(true, 0)
            .show()
    }

    override fun showMessage(message: String) {
        AppUtils.showSnackbar(
            binding.languageEditContainer,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.colorOnFailure)
        )

        // Any message shown here also switches to the error state, which hides the add button.
        showErrorState()
    }

    override fun onActionResult(employeelanguageid: String, index: Int, message: String) {
        AppUtils.showSnackbar(
            binding.languageEditContainer,
            message,
            Snackbar.LENGTH_SHORT,
            ContextCompat.getColor(this, R.color.colorOnSuccess)
        )

        // Expects index to be the row's position when the delete was asked for; removeAt throws
        // IndexOutOfBoundsException if index is outside the list.
        arrayListLanguage.removeAt(index)
        languageEditAdapter.notifyDataSetChanged()
        // Only the empty case changes state here; a list with rows left keeps its current state.
        if (arrayListLanguage.size <= 0) {
            showEmptyState()
        }
    }

    fun setupListeners() {
        binding1.left.setOnClickListener { finish() }
        languageEditAdapter.setOnItemMenuClickListener(object :
            DocumentAdapter.OnItemMenuClickListener {
            override fun onMenuActionSelected(view: View, position: Int, action: Int) {
                // Action 1 opens the entry for editing, any other action asks to delete it
                if (action == 1) {
                    val intent = Intent(this@LanguageEditActivity, InsertUpdateActivity::class.java)
                    intent.putExtra("isNew", false)

                    // Copies the selected entry's fields into a HashMap, which is Serializable, so
                    // putExtra can carry the whole entry to InsertUpdateActivity under these keys.
                    var map = HashMap<String, Any?>()
                    map.put("employeelanguageid", arrayListLanguage[position].employeelanguageid)
                    map.put("languageid", arrayListLanguage[position].languageid)
                    map.put("fluencyid", arrayListLanguage[position].fluencyid)
                    map.put("fluencytype", arrayListLanguage[position].fluencytype)
                    map.put("isread", arrayListLanguage[position].isread)
                    map.put("isspeak", arrayListLanguage[position].isspeak)
                    map.put("iswrite", arrayListLanguage[position].iswrite)
                    map.put("language", arrayListLanguage[position].language)

                    intent.putExtra("employeeactiondata", map)
                    // The add button sends the same which value, so isNew is what tells the edit
                    // and add paths apart.
                    intent.putExtra("which", 6)
                    startActivity(intent)
                    overridePendingTransition(2130772009, 2130772010)
                } else {
                    confirmDelete(position)
                }
            }
        })

        binding.addButton.setOnClickListener {
            val intent = Intent(this, InsertUpdateActivity::class.java)
            intent.putExtra("isNew", true)
            intent.putExtra("which", 6)
            startActivity(intent)
            overridePendingTransition(2130772009, 2130772010)
        }
    }

    /**
     * Each state method sets all three layouts, so the result does not depend on the previous
     * state: empty shows the footer, error shows the sort layout, list shows the filter layout.
     */
    fun showEmptyState() {
        binding.footerLayout.setVisibility(View.VISIBLE)
        binding.sortLayout.setVisibility(View.GONE)
        binding.filterLayout.setVisibility(View.GONE)
        binding.addButton.show()
    }

    fun showErrorState() {
        binding.sortLayout.setVisibility(View.VISIBLE)
        binding.filterLayout.setVisibility(View.GONE)
        binding.footerLayout.setVisibility(View.GONE)
        binding.addButton.hide()
    }

    fun showListState() {
        binding.filterLayout.setVisibility(View.VISIBLE)
        binding.footerLayout.setVisibility(View.GONE)
        binding.sortLayout.setVisibility(View.GONE)
        binding.addButton.show()
    }

    fun confirmDelete(position: Int) {
        val builder = AlertDialog.Builder(this)
        // The entry is looked up when Yes is pressed, not when the dialog opens; the !! throws if
        // that entry has no employeelanguageid, and No only closes the dialog.
        builder.setMessage("Do you want to delete?")
            .setPositiveButton("Yes") { dialog, which ->
                val employeeLanguageId =
                    arrayListLanguage.get(position).employeelanguageid!!
                presenter.deleteLanguage(employeeLanguageId, position)
            }
            .setNegativeButton("No") { dialog, which ->

            }

        val alertDialog = builder.create()

        // Colors are set in the show listener because getButton returns the dialog's buttons only
        // once the dialog has been shown.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
        }

        alertDialog.show()
    }
}
