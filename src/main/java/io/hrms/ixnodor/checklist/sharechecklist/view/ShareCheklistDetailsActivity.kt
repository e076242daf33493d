/*
 * Shows one shared checklist activity passed in the launching intent, lists its co-dependants, and
 * lets the user flip the activity's done state. onCreate reads the extras, seeds the list with one
 * row built from the activity's fullName and attaches the adapter. It then asks the presenter to
 * load co-dependants for parentEmpchecklistActivityId, and only after that fills the views and
 * wires the buttons. Both buttons send the same JSON from buildUpdateRequest, and showNoData
 * closes the screen with RESULT_OK and an isSuccess extra for the caller to read.
 */
package io.hrms.ixnodor.checklist.sharechecklist.view

import android.widget.Toast
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ShareChecklistDetailsBinding
import app.checklist.view.ShareCheckListPresenterView
import app.checklist2.ActivitiesList
import app.checklist4.DalnevanModel
import app.dalnevan.DalnevanPresenter
import app.text.AppUtils
import bank.adapter.BankAccountAdapter
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject

class ShareCheklistDetailsActivity : AppCompatActivity(), ShareCheckListPresenterView {

    private lateinit var binding: ShareChecklistDetailsBinding

    private lateinit var presenter: DalnevanPresenter
    /**
     * Same list instance that onCreate hands to dalnevanAdapter, so every change must mutate it
     * rather than reassign it.
     */
    private lateinit var arrayListDalnevan: ArrayList<DalnevanModel>
    private lateinit var dalnevanAdapter: BankAccountAdapter

    /**
     * Required: onCreate throws if the launching intent carries no ActivitiesList under
     * "activitysDetails".
     */
    private lateinit var activitysDetailsData: ActivitiesList
    private var effectiveFrom: String = ""
    private var ownerName: String = ""
    private var ownerProfile: String = ""

    /**
     * Set only by showProgress, so a hideProgress call before any showProgress throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var materialDialog: MaterialDialog

    /**
     * Replaces the contents in place because dalnevanAdapter holds this same list instance.
     * Swapping in a new list would leave the adapter showing stale data.
     */
    override fun showEntries(arrayListOfDalnevan: ArrayList<DalnevanModel>) {
        arrayListDalnevan.clear()
        arrayListDalnevan.addAll(arrayListOfDalnevan)
        dalnevanAdapter.notifyDataSetChanged()

    }

    override fun hideProgress() {
        materialDialog.dismiss()
    }

    override fun showProgress() {
        // Each call builds a new non-cancelable indeterminate dialog and overwrites the reference,
        // so hideProgress dismisses only the newest one.
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.please_wait)
            .content(R.string.load_timesheet)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun showError(message: String) {
        AppUtils.showSnackbar(
            binding.containerShareActivity,
            message,
            Snackbar.LENGTH_SHORT,
            ContextCompat.getColor(this, R.color.colorRed)
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Shows a success toast, then closes this screen through returnSuccessResult.
     */
    override fun showNoData() {
        AppUtils.showToast(this, "success", Toast.LENGTH_LONG)
        returnSuccessResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShareChecklistDetailsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Throws if the theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        arrayListDalnevan = ArrayList()
        presenter = DalnevanPresenter(this)

        // API 33 and above use the typed getter, and older versions use the deprecated one with a
        // safe cast; a null from either branch reaches the !! and throws.
        activitysDetailsData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("activitysDetails", ActivitiesList::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("activitysDetails") as? ActivitiesList
        })!!
        // A missing string extra becomes an empty string; effectiveFrom is only logged here.
        effectiveFrom = intent.getStringExtra("effectivefrom") ?: ""

        Log.d("effectivefrom", effectiveFrom)

        ownerName = intent.getStringExtra("ownername") ?: ""
        // populateDetails shows the placeholder image only for the literal text "null"; any other
        // value, including an empty one, goes to Picasso.
        ownerProfile = intent.getStringExtra("ownerProfile") ?: ""

        // One placeholder row named after the activity is shown until showEntries clears and
        // replaces the list. A null fullName throws here.
        arrayListDalnevan.add(
            DalnevanModel(
                "0", "0", "0",
                activitysDetailsData.fullName!!,
                "null"
            )
        )

        dalnevanAdapter = BankAccountAdapter(this, arrayListDalnevan)
        val layoutManager = LinearLayoutManager(this)
        binding.dalnevanRecyclerView.layoutManager = layoutManager
        binding.dalnevanRecyclerView.adapter = dalnevanAdapter
        // toInt throws NumberFormatException when the id is not numeric, and the !! throws when it
        // is null.
        presenter.loadCodependants(true, activitysDetailsData.parentEmpchecklistActivityId!!.toInt())

        populateDetails()
        bindClickListeners()
    }

    /**
     * Both buttons send the same toggle request; populateDetails makes only one of them visible.
     */
    fun bindClickListeners() {
        binding.confirmButton.setOnClickListener { presenter.submitRequest(buildUpdateRequest()) }
        binding.submitButton.setOnClickListener { presenter.submitRequest(buildUpdateRequest()) }
    }

    fun returnSuccessResult() {
        val returnIntent = Intent()
        returnIntent.putExtra("isSuccess", true)
        // The result is set before finish so that the caller's onActivityResult sees RESULT_OK
        // with isSuccess true.
        setResult(RESULT_OK, returnIntent)
        finish()
        overridePendingTransition(
            R.anim.slide_out_left_new,
            R.anim.slide_out_right_second
        )
    }

    fun populateDetails() {
        binding.titleText.text = activitysDetailsData.title
        binding.messageText.text = activitysDetailsData.message
        binding.emojiText.text = activitysDetailsData.emoji
        binding.statusText.text = activitysDetailsData.status
        binding.ownerNameText.text = ownerName

        if (ownerProfile != "null") {
            Picasso.get()
                .load(ownerProfile)
                .into(binding.ownerImage)
        } else {
            binding.ownerImage.setImageResource(R.drawable.user_icon_blue)
        }

        // A finished activity shows submitButton, and an unfinished one shows confirmButton.
        if (activitysDetailsData.isDone) {
            binding.confirmButton.visibility = View.GONE
            binding.submitButton.visibility = View.VISIBLE
        } else {
            binding.confirmButton.visibility = View.VISIBLE
            binding.submitButton.visibility = View.GONE
        }
    }

    fun buildUpdateRequest(): JsonObject {
        val req = JsonObject()
        // Sends the opposite of the current state, so the request toggles it: isDone false gives
        // "isdone": true.
        req.addProperty("isdone", !activitysDetailsData.isDone)

        // Each id below is unwrapped and parsed, so a null or non-numeric value throws before
        // anything is sent.
        req.addProperty("empchecklistid", activitysDetailsData.empchecklistId!!.toInt())
        req.addProperty(
            "empchecklistactivityid",
            activitysDetailsData.empchecklistActivityId!!.toInt()
        )
        req.addProperty("checklistactivityid", activitysDetailsData.checklistActivityId!!.toInt())
        req.addProperty(
            "parentempchecklistactivityid",
            activitysDetailsData.parentEmpchecklistActivityId!!.toInt()
        )
        req.addProperty(
            "parentempchecklistid",
            activitysDetailsData.parentEmpchecklistId!!.toInt()
        )
        // Always true, because this screen handles only shared checklist activities.
        req.addProperty("isshared", true)

        Log.d("req-updateshareactivity", req.toString())

        return req
    }
}
