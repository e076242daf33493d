/*
 * An activity that inflates activity_update_thought, then creates its presenter with itself as the
 * view and runs setupViews.
 */
package io.hrms.ixnodor.hris.profile.insertupdatethought.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import io.hrms.ixnodor.R
import thoughtpresenter.InsertUpdateThoughtPresenter
import thoughtview.InsertUpdateThoughtView

class InsertUpdateThoughtActivity : AppCompatActivity(), InsertUpdateThoughtView {
    /**
     * This is assigned in onCreate before setupViews runs, so setupViews and later callbacks can
     * use it, but reading it before onCreate throws.
     */
    private lateinit var presenter: InsertUpdateThoughtPresenter

    /**
     * This extension is declared inside the activity, so it works only here; it closes the soft
     * keyboard using the window token of the view it is called on.
     */
    fun View.hideKeyboard() {
        val inputMethodManager = baseContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    fun setupViews() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_thought)

        presenter = InsertUpdateThoughtPresenter(this)
        setupViews()
    }
}
