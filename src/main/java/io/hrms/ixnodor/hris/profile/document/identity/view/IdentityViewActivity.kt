/*
 * Shows one identity or custom-data record received as the "identitydetails" Parcelable: its
 * fields in a vertical list and its attachments in a four-column grid. onCreate reads the extras,
 * attaches both adapters to empty lists, and then bindData fills those lists from the record. The
 * avatar view serves as the edit control, opening InsertUpdateCustomDataActivity or
 * InsertUpdateIdentityActivity for a result under requestCode. A result carrying "isSucess" true
 * closes this screen and hands the same flag back to its caller.
 */
package io.hrms.ixnodor.hris.profile.document.identity.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import adapter4.DetailRecyclerAdapter
import adapter4.PhotoRecyclerAdapter
import app.model4.AttachmentModel
import app.beacon2.BeaconViewModel
import app.binding.CardListBinding
import model5.FieldItem
import model5.IdentityModel
import io.hrms.ixnodor.hris.personal.customedata.view.InsertUpdateCustomDataActivity
import io.hrms.ixnodor.track.applyleave.view.ImagePreviewFragment

class IdentityViewActivity : AppCompatActivity() {

	/**
	 * The onActivityResult parameter of the same name shadows this field, so that method compares
	 * against this.requestCode.
	 */
	private val requestCode = 3

    private lateinit var binding: CardListBinding

	private val viewModel: BeaconViewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }


    private lateinit var attachments: ArrayList<AttachmentModel>
    private lateinit var attachmentAdapter: PhotoRecyclerAdapter
    private lateinit var identityDetails: IdentityModel
    private lateinit var fieldData: ArrayList<FieldItem>
    private lateinit var fieldDataAdapter: DetailRecyclerAdapter
    /**
     * Only "1" hides the edit control; any other value leaves the choice to
     * identityDetails.isEditButton.
     */
    private var isViewOnly: String? = "0"
    private var isCustom = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)

        attachments = ArrayList()
        fieldData = ArrayList()

        // A missing extra becomes "", which counts as editable.
        isViewOnly = intent.getStringExtra("isViewOnly") ?: ""
        isCustom = intent.getBooleanExtra("iscustom", isCustom)

        // API 33 and up use the typed lookup; older versions cast with as?, and the !! throws if
        // the extra is missing or of another type.
        identityDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("identitydetails", IdentityModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("identitydetails") as? IdentityModel
        }!!

        // Custom data hides the attachment grid and its title.
        if (isCustom) {
            actionBar.title = "Custom Data"
            binding.title.visibility = View.GONE
            binding.list.visibility = View.GONE
        } else {
            actionBar.title = "Identity Data"
            binding.title.visibility = View.VISIBLE
            binding.list.visibility = View.VISIBLE
        }

        // Replaces the title chosen in the branch above with the record's sectionName.
        actionBar.title = identityDetails.sectionName
        val layoutManager = GridLayoutManager(this, 4)
        binding.list.layoutManager = layoutManager
        attachmentAdapter = PhotoRecyclerAdapter(this, attachments, true)
        binding.list.adapter = attachmentAdapter


        fieldDataAdapter = DetailRecyclerAdapter(this, fieldData)
        val layoutManager2 = LinearLayoutManager(this)
        binding.gridList.layoutManager = layoutManager2
        binding.gridList.adapter = fieldDataAdapter


        // bindData runs within onCreate before the first layout pass, so the adapters see the
        // filled lists without a notify call.
        bindData()
        setListeners()
		// Runs on every onCreate, including recreation of the activity.
		viewModel.beacon("hris","profile-identity-edit")
    }

    fun bindData() {

        if (isViewOnly == "1") {
            binding.avatar.visibility = View.GONE
        } else {
            if (identityDetails.isEditButton) {
                binding.avatar.visibility = View.VISIBLE
            } else {
                binding.avatar.visibility = View.GONE
            }
        }

        binding.subtitle.text = identityDetails.sectionName
        // fields and attachments are asserted non-null, and each attachment needs a non-null
        // documentPath, or these loops throw.
        for (i in identityDetails.fields!!.indices) {
            fieldData.add(identityDetails.fields!![i])
        }
        for (i in identityDetails.attachments!!.indices) {
            attachments.add(
                AttachmentModel(
                    identityDetails.attachments!![i].documentPath!!,
                    identityDetails.attachments!![i].documentId,
                    false
                )
            )
        }

    }

    /**
     * The up arrow acts as back; no result is set, so the caller receives RESULT_CANCELED.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun setListeners() {
        attachmentAdapter.setOnItemClickListener(object : PhotoRecyclerAdapter.OnItemClickListener {
            override fun onItemAction(
                position: Int,
                action: Int
            ) {
                // Only action 1 opens a preview of the attachment's documentPath; other actions
                // are ignored here.
                if (action == 1) {

                    ImagePreviewFragment
                        .newInstance(attachments[position].documentPath, true)
                        .show(
                            supportFragmentManager,
                            "Attachment"
                        )
                }
            }
        })

        binding.avatar.setOnClickListener {

            // Both branches pass the same record and requestCode; custom data uses isNew false,
            // identity uses isEdit true.
            if (isCustom) {
                val intent = Intent(
                    this,
                    InsertUpdateCustomDataActivity::class.java
                )
                intent.putExtra("isNew", false)
                intent.putExtra("identitydetails", identityDetails)
                startActivityForResult(
                    intent,
                    requestCode
                )
            } else {
                val intent = Intent(
                    this,
                    InsertUpdateIdentityActivity::class.java
                )
                intent.putExtra("isEdit", true)
                intent.putExtra("identitydetails", identityDetails)
                startActivityForResult(
                    intent,
                    requestCode
                )
            }

        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful edit is passed on to the caller
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                if (data!!.getBooleanExtra(
                        "isSucess",
                        false
                    )
                ) {
                    finishWithResult()
                }
            }
        }
    }

    /**
     * Returns RESULT_OK with isSucess true so the caller can apply the same check this screen
     * uses.
     */
    fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("isSucess", true)
        setResult(
            RESULT_OK, intent
        )
        finish()
    }

}
