/*
 * Lets the user pick leave recipients from a searchable list and hands the picks back to the
 * caller. onCreate restores any earlier selection from the intent and sets up the adapter and
 * list. It reads access permissions for 223 from the local database and asks RecipientPresenter to
 * load recipients with a request built from them. This activity is the presenter's ChecklistView,
 * so results arrive through the overrides below. Done gathers the rows with isSelected set and
 * finishes with them under the same extra key they arrived on.
 */
package io.hrms.ixnodor.track.applyleave.view

import android.widget.Toast
import app.applyleave.adapters.RecipientAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval2.SessionManager
import app.binding.ButtonListBinding
import app.database.DatabaseHelper
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import model2.RecipientModel
import app.model6.AccessPermissionModel
import app.presenter.leave.RecipientPresenter
import com.google.gson.JsonObject
import session.FormState
import app.text.AppUtils
import app.view2.ChecklistView

class RecipientListActivity : AppCompatActivity(), ChecklistView {

    private lateinit var binding: ButtonListBinding
    private lateinit var adapter: RecipientAdapter
    /**
     * Every recipient received so far; onRecipientsLoaded appends to it and onDoneClick scans it.
     */
    private lateinit var arrayListRecipient: ArrayList<RecipientModel>
    /**
     * Holds the incoming selection until the presenter call; onDoneClick rebuilds it from the
     * isSelected flags.
     */
    private lateinit var arrayListSelectedRecipient: ArrayList<RecipientModel>
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var materialDialog: MaterialDialog
    private lateinit var presenter: RecipientPresenter
    private lateinit var dbHelper: DatabaseHelper
    /**
     * Used only to log out when onError receives error number "15".
     */
    private lateinit var doLogout: SessionManager
    private lateinit var searchView: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)

        arrayListRecipient = ArrayList()
        arrayListSelectedRecipient = ArrayList()
        arrayListPermission = ArrayList()
        dbHelper = DatabaseHelper(this)
        presenter = RecipientPresenter(this)
        doLogout = SessionManager(this)

        // The extra is optional; without it the presenter gets an empty selection list.
        if (intent.hasExtra("recipientSelectedList")) {
            // Same type that onDoneClick writes back, so a caller can pass the returned list in
            // again.
            val preSelected = intent.getSerializableExtra("recipientSelectedList") as ArrayList<RecipientModel>
            arrayListSelectedRecipient.addAll(preSelected)
        }

        // The adapter starts empty; rows arrive through setRecipients in onRecipientsLoaded.
        adapter = RecipientAdapter(this)

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerList.setHasFixedSize(true)
        binding.recyclerList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.recyclerList.layoutManager = layoutManager
        binding.recyclerList.adapter = adapter

        // Must come after the adapter is created, since setupListeners registers a listener on it.
        setupListeners()

        // Must run before buildRequest, which reads entry 0 of this list; an empty result makes
        // that index throw.
        arrayListPermission = dbHelper.getAccessPermissions(223)
        val params = buildRequest()
        // Passes the restored selection along with the request built from the permissions.
        presenter.loadRecipients(params, arrayListSelectedRecipient)
    }

    fun setupListeners() {
        binding.actionButton.setOnClickListener { onDoneClick(it) }

        adapter.setOnItemSelectedListener(object : RecipientAdapter.OnItemSelectedListener {

        })
    }

    private fun onDoneClick(v: View) {
        // Clearing first means only the current flags count: if A, B and C are loaded with only C
        // flagged, the result is [C], whatever arrived in the extra.
        arrayListSelectedRecipient.clear()
        for (recipient in arrayListRecipient) {
            if (recipient.isSelected) {
                arrayListSelectedRecipient.add(recipient)
            }
        }
        val intent = Intent()
        // Same key as the incoming extra, so the result can be fed straight back on the next
        // launch.
        intent.putExtra("recipientSelectedList", arrayListSelectedRecipient)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.options_menu_search, menu)
        val menuSearch = menu.findItem(R.id.action_search)
        searchView = menuSearch.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit to SearchView's default handling; filtering
                // happens as the text changes.
                return false
            }

            // Every change, empty or not, goes to the adapter's filter; returning true marks it
            // handled.
            override fun onQueryTextChange(newText: String): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    adapter.getFilter().filter("")
                } else {
                    adapter.getFilter().filter(newText)
                }
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onRecipientsLoaded(list: ArrayList<RecipientModel>) {
        // Appends rather than replaces, so a second load adds its rows after the first.
        arrayListRecipient.addAll(list)
        adapter.setRecipients(arrayListRecipient)
        adapter.notifyDataSetChanged()
    }

    override fun showLoading() {
        // materialDialog is assigned only here, so hideLoading must come after showLoading or
        // the lateinit access throws.
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name)
            .content(R.string.pleaseWait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun hideLoading() {
        materialDialog.dismiss()
    }

    override fun onError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // The error number is compared as a string; only "15" logs the user out, after the toast
        // has shown.
        if (errorNumber.equals("15")) {
            doLogout.logoutAndRedirect()
        }
    }

    // Request body for loading recipients, built from the first permission entry of feature 223
    fun buildRequest(): JsonObject {
        val params = JsonObject()
        val formState = FormState
        // accountid comes from FormState.approver and subscriptionid from FormState.code, as the
        // fields stand.
        params.addProperty("accountid", formState.approver)
        params.addProperty("subscriptionid", formState.code)
        params.addProperty("statusid", "1")
        params.addProperty("profilemenuactionid", arrayListPermission[0].profilemenuactionid)
        params.addProperty("featureid", arrayListPermission[0].featureid)
        params.addProperty("actionid", arrayListPermission[0].actionid)
        return params
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through the same back handling, which returns no result; only Done sets
        // RESULT_OK.
        onBackPressed()
        return true
    }
}
