/*
 * Lists the employee's books and lets the user add, edit or delete them. onCreate wires the views,
 * a SoldeMexPresenter given this activity as its view, and a DetailAdapter that shares bookList.
 * onStart clears the list and asks the presenter to load books each time the screen becomes
 * visible. The AddExperienceView callbacks then fill or shrink bookList and switch among the
 * empty, list and error sections. Add and edit both open InsertUpdateActivity with "which" set to
 * 4, while delete goes through a confirmation dialog to presenter.deleteSoldeMex with the row
 * position.
 */
package io.hrms.ixnodor.hris.profile.books.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import books.model.BooksEditModel
import com.google.android.material.snackbar.Snackbar
import app.binding.BottomBarBinding
import app.binding.MainListBinding
import detail.DetailAdapter
import soldemex.SoldeMexPresenter
import experienceview.AddExperienceView
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.profile.insertupdate.view.InsertUpdateActivity
import com.afollestad.materialdialogs.MaterialDialog
import app.text.AppUtils

class BooksEditActivity : AppCompatActivity(), AddExperienceView {

    /**
     * binding covers the whole screen; binding1 is only its toolbar, taken from binding.toolbar in
     * onCreate.
     */
    private lateinit var binding: MainListBinding
    private lateinit var binding1: BottomBarBinding

    /**
     * Assigned only in showProgress, so hideProgress needs showProgress to have run first or the
     * lateinit access throws.
     */
    private lateinit var materialDialog: MaterialDialog
    private lateinit var booksEditAdapter: DetailAdapter

    private lateinit var presenter: SoldeMexPresenter

    /**
     * The adapter holds this same list, so it is changed in place and the adapter notified, never
     * reassigned.
     */
    private val bookList = ArrayList<BooksEditModel>()

    override fun showItems(arrayListBooks: ArrayList<BooksEditModel>) {
        // Cleared first so a reload replaces the rows instead of appending; on an empty result the
        // list stays empty and the empty section is shown.
        bookList.clear()

        if (arrayListBooks.isNotEmpty()) {
            bookList.addAll(arrayListBooks)
            booksEditAdapter.notifyDataSetChanged()
            showListState()
        } else {
            showEmptyState()
        }
    }

    /**
     * Each state makes one section visible and hides the other two: sectionOne empty, sectionTwo
     * list, sectionThree error.
     */
    fun showEmptyState() {

        binding.sectionOne.visibility = View.VISIBLE
        binding.sectionThree.visibility = View.GONE
        binding.sectionTwo.visibility = View.GONE

        binding.addButton.show()
    }

    override fun showError(message: String) {
        AppUtils.showSnackbar(
            binding.content,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.colorRed)
        )
        // The error state also hides the add button, unlike the empty and list states.
        showErrorState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding1 = binding.toolbar

        presenter = SoldeMexPresenter(this)

        binding1.title.text = "Update Your Books"

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.list.layoutManager = layoutManager

        val dividerItemDecoration = DividerItemDecoration(this, RecyclerView.VERTICAL)
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(this, R.drawable.line_divider)!!
        )
        binding.list.addItemDecoration(dividerItemDecoration)
        booksEditAdapter = DetailAdapter(this, bookList)
        binding.list.adapter = booksEditAdapter

        setListeners()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every return to the screen, including coming back from InsertUpdateActivity, so
        // added or edited books show after the reload.
        bookList.clear()
        booksEditAdapter.notifyDataSetChanged()

        presenter.loadEmployeeBooks()
    }

    fun showErrorState() {

        binding.sectionThree.visibility = View.VISIBLE
        binding.sectionTwo.visibility = View.GONE
        binding.sectionOne.visibility = View.GONE

        binding.addButton.hide()
    }

    fun showListState() {

        binding.sectionTwo.visibility = View.VISIBLE
        binding.sectionOne.visibility = View.GONE
        binding.sectionThree.visibility = View.GONE

        binding.addButton.show()
    }

    fun setListeners() {
        binding1.backButton.setOnClickListener {

            finish()
        }

        booksEditAdapter.setOnItemClickListener(object : DetailAdapter.ItemClickListener {

            override fun onItemClick(
                view: View,
                position: Int,
                action: Int
            ) {
                // Action 1 edits the book; any other action asks to delete it
                if (action == 1) {
                    // Edit path: isNew is false and the selected book's fields travel as the
                    // "employeeactiondata" map.
                    val intent = Intent(
                        this@BooksEditActivity,
                        InsertUpdateActivity::class.java
                    )

                    intent.putExtra(
                        "isNew",
                        false
                    )

                    // Reads bookList[position], so position must still index a current row.
                    intent.putExtra(
                        "employeeactiondata",
                        hashMapOf(
                            "employeebookid" to bookList[position]
                                .employeebookid,
                            "book" to bookList[position].book,
                            "bookgenreid" to bookList[position]
                                .bookgenreid,
                            "bookgenrename" to bookList[position]
                                .bookgenrename
                        )
                    )

                    intent.putExtra("which", 4)
                    startActivity(intent)

                } else {
                    showDeleteDialog(position)
                }
            }
        })

        // Add path: isNew is true, employeeactionid is -1 and no book map is sent.
        binding.addButton.setOnClickListener {
            val intent = Intent(this, InsertUpdateActivity::class.java)

            intent.putExtra("isNew", true)
            intent.putExtra("employeeactionid", -1)
            intent.putExtra("which", 4)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_up, R.anim.hold)
        }
    }

    fun showDeleteDialog(position: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to delete?")

        // Passes the book's employeebookid, which must be non-null or the assertion throws, with
        // the row position so showErrorWithCode can drop that row.
        builder.setPositiveButton("Yes") { _, _ ->

            presenter.deleteSoldeMex(
                bookList[position].employeebookid!!,
                position
            )
        }

        // The empty handler still closes the dialog, since AlertDialog buttons dismiss by default.
        builder.setNegativeButton("No") { _, _ ->

        }

        val alertDialog = builder.create()

        // Button colours are set in the show listener because AlertDialog.getButton returns the
        // buttons only once the dialog is shown.
        alertDialog.setOnShowListener {
            val p = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val n = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)

            p.setTextColor(ContextCompat.getColor(this, R.color.colorMainDark))
            n.setTextColor(ContextCompat.getColor(this, R.color.colorMainDark))
        }

        alertDialog.show()
    }

    /**
     * Shows the message, then removes the row at position; with three books and position 1, two
     * remain, and removing the last one switches to the empty state.
     */
    override fun showErrorWithCode(message: String, position: Int) {
        AppUtils.showSnackbar(
            binding.content,
            message,
            Snackbar.LENGTH_SHORT,
            ContextCompat.getColor(this, R.color.colorGreen)
        )

        bookList.removeAt(position)
        booksEditAdapter.notifyDataSetChanged()
        if (bookList.isEmpty()) {
            showEmptyState()
        }
    }

    /**
     * Builds a new indeterminate dialog on each call and replaces the stored reference.
     */
    override fun showProgress() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.cancel)
            .content(R.string.please_wait)
            .progress(true, 0)
            .show()
    }

    override fun hideProgress() {
        materialDialog.dismiss()
    }
}
