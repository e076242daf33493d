/*
 * Shows one drive folder as a two-column grid, loading its items through DrivePresenter with a
 * request built from the "folderdata" intent extra, and receiving results through the ListCallback
 * methods below. Adapter selection callbacks switch the toolbar's lock, unlock, favourite,
 * unfavourite and move actions on and off. The move action copies the selected items into
 * arraListMoveData. That list travels down into nested SubFolderActivity instances as intent
 * extras and back up through setResultData and onActivityResult, so the items can be pasted into
 * any folder along the chain. Pasting first asks the presenter to check names, then submits a move
 * only for items reported unique. Nesting depth is kept in count, and upload and folder creation
 * are offered only outside system folders and while count is below 3.
 */
package io.hrms.ixnodor.hrdrive.view

import com.google.android.material.snackbar.Snackbar
import app.ui.lists.SelectableDocumentAdapter
import app.beacon2.BeaconViewModel
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.presenter6.ListCallback
import app.presenter6.SkillSelectionListener
import app.presenter6.UploadCompletionListener
import app.binding.ButtonFormBinding
import app.binding.FabListBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.applyleave.view.ImagePreviewFragment
import com.afollestad.materialdialogs.MaterialDialog
import model.BankDetailDto
import model.DriveItem
import app.presenter2.DrivePresenter
import document.CheckUniqueDocumentNameRequest
import session.FormState
import session.PendingValueHolder
import app.drive.DriveSorter
import app.text.AppUtils
import java.util.Locale
import java.util.regex.Pattern
import com.google.gson.JsonObject
import com.google.gson.JsonArray

/**
 * Implements ListCallback so the DrivePresenter created in onCreate can report loads, name checks,
 * moves and folder creation back to this screen.
 */
class SubFolderActivity : AppCompatActivity(), ListCallback {
    /**
     * Created on first access; onCreate calls beacon on it once with the folder-open event name.
     */
    private val viewModel: BeaconViewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }
    private lateinit var binding: FabListBinding
    /**
     * Reassigned each time showCreateFolderDialog runs, so the dialog listeners read the views of
     * the dialog that is currently open.
     */
    private lateinit var binding1: ButtonFormBinding
    private lateinit var presenter: DrivePresenter
    private lateinit var adapter: SelectableDocumentAdapter
    /**
     * The menu fields stay null until onCreateOptionsMenu runs; the selection callbacks
     * dereference them with !!, so they assume the menu already exists.
     */
    private var searchView: SearchView? = null
    private var searchMenuItem: MenuItem? = null
    private var favouriteItem: MenuItem? = null
    private var lockItem: MenuItem? = null
    private var moveItem: MenuItem? = null
    /**
     * True while a move is pending, meaning arraListMoveData holds items and the paste card is
     * offered. It is copied to child folders and returned to the parent.
     */
    private var isMoveClick = false
    /**
     * These flags come from the intent and are passed unchanged to child folders and to the
     * options sheet.
     */
    private var isFolderLock = false
    private var isSystemFolder = false
    private var unlockItem: MenuItem? = null
    private var unfavouriteItem: MenuItem? = null


    /**
     * Rebuilt every time an item is opened outside selection mode.
     */
    private lateinit var bottomSheetFragment: FileOptionsBottomSheet

    /**
     * Items currently handed to the adapter; the sort options rebuild it from listModelName.
     */
    private lateinit var arrayListEmployeeDrive: ArrayList<DriveItem>
    /**
     * Items waiting to be pasted into a folder; onCreate fills it from the parent's "movedata"
     * extra.
     */
    private lateinit var arraListMoveData: ArrayList<DriveItem>
    /**
     * Last item opened; buildPreviewRequest reads its id, so it must be set before that request is
     * built.
     */
    private lateinit var drivemodel: DriveItem
    /**
     * The folder this screen shows. Its id is the target folder for loads, uploads, moves and new
     * folders.
     */
    private lateinit var previousFolderData: DriveItem

    /**
     * Sent back in setResultData so the parent reloads after a move has completed here or deeper
     * down.
     */
    private var isMoveSuccess = false
    /**
     * Request code for child folders; onActivityResult handles only results that carry this code.
     */
    private var requestCode = 2
    private var isShareFolder = false
    private var isIxnodor = false
    private var isEmpSharedBy = false
    /**
     * Nesting depth. The value read from the intent is incremented in onCreate, so with no extra
     * it becomes 0.
     */
    private var count = -1
    /**
     * Filled by the create-folder dialog and read by buildCreateFolderRequest.
     */
    private var folderName: String = ""
    private var emptyString: String = ""

    /**
     * Copy of the last loaded list in server order, used as the input for every sort.
     */
    private lateinit var listModelName: ArrayList<DriveItem>
    /**
     * Items the adapter reported as selected. Used only to decide which toolbar actions are
     * visible, and cleared on each load.
     */
    private lateinit var selectedDrivedataList: ArrayList<DriveItem>
    private lateinit var uniquenameList: ArrayList<BankDetailDto>
    /**
     * Assigned in showLoadingDialog; dismissLoadingDialog relies on that call having run first,
     * since an unassigned lateinit throws.
     */
    private lateinit var materialDialog: MaterialDialog

    /**
     * Called last in onCreate, after presenter, adapter and the lists exist, because each listener
     * uses them.
     */
    fun setupListeners() {
        binding.actionButton.setOnClickListener {
            // The upload sheet receives this folder's id and the displayed items. When it
            // completes, the folder is reloaded with the same request used on open.
            val newInstance = FolderUploadSheet.newInstance(previousFolderData.id, arrayListEmployeeDrive)
            newInstance.setUploadCompletionListener(object : UploadCompletionListener {
                override fun onUploadComplete() {
                    presenter.loadDriveList(
                        buildSubfolderRequest(), previousFolderData.isShared, previousFolderData.isShareFolder, false
                    )
                }

            })
            newInstance.show(supportFragmentManager, "drive")
        }

        adapter.setOnDocumentActionListener(object : SelectableDocumentAdapter.OnDocumentActionListener {

            override fun onItemSelected(
                position: Int, data: DriveItem
            ) {
                // Adding an item can only widen the set of applicable actions, so this pass turns
                // actions on but never hides lock, unlock, favourite or unfavourite.
                selectedDrivedataList.add(data)
                Log.d("agaagfg", "" + selectedDrivedataList.size)
                for (i in selectedDrivedataList) {
                    if (i.isLocked) {
                        if (!unlockItem!!.isVisible) unlockItem!!.setVisible(true)
                    } else {
                        if (!lockItem!!.isVisible) lockItem!!.setVisible(true)
                    }
                    if (i.isFavourite) {
                        if (!unfavouriteItem!!.isVisible) unfavouriteItem!!.setVisible(true)
                    } else {
                        if (!favouriteItem!!.isVisible) favouriteItem!!.setVisible(true)
                    }
                }
                // Move ends up visible only if no selected item is a folder or locked. For [file,
                // folder], the first pass shows it and the second hides it and stops.
                for (i in selectedDrivedataList) {
                    if (i.isFolder || i.isLocked) {
                        moveItem!!.setVisible(false)
                        break
                    } else {
                        if (!moveItem!!.isVisible) moveItem!!.setVisible(true)
                    }
                }
            }

            override fun onItemOpened(
                data: DriveItem, selecting: Boolean
            ) {
                // Stored before branching so that buildPreviewRequest, called below, uses this
                // item's id.
                drivemodel = data
                if (selecting) {
                    if (data.isFolder) {
                        // A non-blank reference becomes PendingValueHolder.pendingValue, which the
                        // child's buildSubfolderRequest uses as employeeid below the first
                        // shared-by level. A blank reference leaves the previous value in place.
                        val employeeId = data.reference
                        if (!employeeId.isNullOrBlank()) PendingValueHolder.pendingValue = employeeId!!

                        // The child receives this screen's flags and its own count. The child
                        // increments count, so depth grows by one per level.
                        val folderIntent = Intent(this@SubFolderActivity, SubFolderActivity::class.java)
                        folderIntent.putExtra("folderdata", data)
                        folderIntent.putExtra("isMoveClick", isMoveClick)
                        folderIntent.putExtra("isFolderLock", isFolderLock)
                        folderIntent.putExtra("isSystemFolder", isSystemFolder)
                        folderIntent.putExtra("isShareFolder", isShareFolder)
                        folderIntent.putExtra("issumhr", isIxnodor)
                        folderIntent.putExtra("count", count)
                        folderIntent.putExtra("isEmpSharedBy", isEmpSharedBy)
                        Log.d("move", "" + isMoveClick)
                        // The child's onCreate reads "movedata" with !! whenever isMoveClick is
                        // true, so this extra must accompany a true isMoveClick.
                        if (isMoveClick) {
                            folderIntent.putExtra("movedata", arraListMoveData)
                        }
                        // Started for a result so that onActivityResult can pick up the move state
                        // the child returns from setResultData.
                        this@SubFolderActivity.startActivityForResult(folderIntent, requestCode)
                    } else {
                        // Only items with documenttypeid 1 get a preview; opening any other
                        // non-folder item does nothing here. The presenter is sent the preview
                        // request before the fragment is shown, and path must be non-null.
                        if (data.documenttypeid == 1) {
                            presenter.hideRequest(buildPreviewRequest())
                            ImagePreviewFragment.newInstance(data.path!!, true)
                                .show(supportFragmentManager, "Hello")
                        }
                    }
                } else {
                    // Outside selection mode, tapping an item opens the options sheet for it, with
                    // this folder's id and the screen flags.
                    bottomSheetFragment = FileOptionsBottomSheet.newInstance(
                        previousFolderData.id,
                        data,
                        isMoveClick,
                        isFolderLock,
                        isSystemFolder,
                        isIxnodor,
                        isShareFolder
                    )
                    // After any sheet action the folder reloads. If the sheet reports a move, this
                    // single item replaces whatever was pending. A false report leaves the
                    // existing move state untouched.
                    bottomSheetFragment.setNotifyDetails(object : SkillSelectionListener {
                        override fun onSkillChecked(model: DriveItem, isMoveClick: Boolean) {
                            presenter.loadDriveList(
                                buildSubfolderRequest(), previousFolderData.isShared, previousFolderData.isShareFolder, false
                            )
                            Log.d("moveee", "" + isMoveClick)
                            if (isMoveClick) {
                                this@SubFolderActivity.isMoveClick = isMoveClick
                                arraListMoveData.clear()
                                arraListMoveData.add(model)
                                Log.d("aaaaa", "" + arraListMoveData.size)
                            }

                        }
                    })
                    bottomSheetFragment.show(supportFragmentManager, "drive")

                }
            }

            override fun onItemDeselected(
                position: Int, data: DriveItem
            ) {
                // Visibility is recomputed from the remaining items: both pairs start hidden, then
                // each item still selected turns on the actions that apply to it.
                selectedDrivedataList.remove(data)
                // Hiding all four first means an action stays visible only if some remaining item
                // still needs it; with nothing left selected, all four end up hidden.
                lockItem!!.setVisible(false)
                unlockItem!!.setVisible(false)
                favouriteItem!!.setVisible(false)
                unfavouriteItem!!.setVisible(false)
                for (i in selectedDrivedataList) {
                    if (i.isLocked) {
                        unlockItem!!.setVisible(true)
                    } else {
                        lockItem!!.setVisible(true)
                    }
                    if (i.isFavourite) {
                        unfavouriteItem!!.setVisible(true)
                    } else {
                        favouriteItem!!.setVisible(true)
                    }
                }
                for (i in selectedDrivedataList) {
                    if (i.isFolder || i.isLocked) {
                        moveItem!!.setVisible(false)
                        break
                    } else {
                        if (!moveItem!!.isVisible) moveItem!!.setVisible(true)
                    }
                }
                // A position of 0 ends selection mode: the selection, counts and the lock,
                // unlock, favourite and move actions are all reset.
                if (position == 0) {
                    selectedDrivedataList.clear()
                    lockItem!!.setVisible(false)
                    favouriteItem!!.setVisible(false)
                    moveItem!!.setVisible(false)
                    unfavouriteItem!!.setVisible(false)
                    unlockItem!!.setVisible(false)
                    adapter.setSelectedCount(0)
                    adapter.isSelecting = false
                    adapter.notifyDataSetChanged()
                }
            }

        })

        // Each sort option rebuilds the displayed list from listModelName, so sorts never
        // compound, then swaps the tag between "1" and "2". The tag is shared by all three
        // options. Picking "Name" after "Last Modified" therefore continues the alternation
        // instead of restarting it.
        binding.fourthLabel.setOnClickListener {
            val myContext: Context = applicationContext
            val popupMenu = PopupMenu(myContext, binding.secondLayout)
            popupMenu.inflate(R.menu.menu_drive)
            popupMenu.setOnMenuItemClickListener { menuItem ->
                val id = menuItem.itemId
                // The label's tag holds the current sort direction ("1" or "2")
                if (id == R.id.action_modifiedDate) {
                    binding.fourthLabel.setText("Last Modified")
                    updateSortIcons()
                    val criteria = DriveSorter(listModelName)
                    arrayListEmployeeDrive.clear()
                    if (binding.fourthLabel.getTag() === "1") {
                        // Tag "1" selects sortByCriterion3 and stores "2"; the next pick then
                        // selects sortByCriterion4 and stores "1".
                        arrayListEmployeeDrive.run { addAll(criteria.sortByCriterion3()) }
                        binding.fourthLabel.setTag("2")
                        binding.firstIcon.setImageDrawable(ContextCompat.getDrawable(myContext, R.drawable.up_active))
                        binding.firstIcon.setImageDrawable(ContextCompat.getDrawable(myContext, R.drawable.up_active))
                    } else {
                        arrayListEmployeeDrive.addAll(criteria.sortByCriterion4())
                        binding.fourthLabel.setTag("1")
                        binding.firstIcon.setImageDrawable(ContextCompat.getDrawable(myContext, R.drawable.down_active))
                        binding.firstIcon.setImageDrawable(ContextCompat.getDrawable(myContext, R.drawable.down_active))
                    }
                    // Unlike showSkills, this passes false for both flags that showSkills fills
                    // with isSystemFolder and isShareFolder.
                    adapter.setItems(arrayListEmployeeDrive, false, false)
                    adapter.notifyDataSetChanged()
                } else if (id == R.id.action_createDate) {
                    binding.fourthLabel.setText("Recently Created")
                    updateSortIcons()
                    val criteria = DriveSorter(listModelName)
                    arrayListEmployeeDrive.clear()
                    if (binding.fourthLabel.getTag() === "1") {
                        arrayListEmployeeDrive.run { addAll(criteria.sortByCriterion1()) }
                        binding.fourthLabel.setTag("2")
                        binding.firstIcon.setImageDrawable(ContextCompat.getDrawable(myContext, R.drawable.up_active))
                        binding.firstIcon.setImageDrawable(ContextCompat.getDrawable(myContext, R.drawable.up_active))
                    } else {
                        arrayListEmployeeDrive.addAll(criteria.sortByCriterion2())
                        binding.fourthLabel.setTag("1")
                        binding.firstIcon.setImageDrawable(ContextCompat.getDrawable(myContext, R.drawable.down_active))
                        binding.firstIcon.setImageDrawable(ContextCompat.getDrawable(myContext, R.drawable.down_active))
                    }
                    adapter.setItems(arrayListEmployeeDrive, false, false)
                    adapter.notifyDataSetChanged()
                } else if (id == R.id.action_name) {
                    binding.fourthLabel.setText("Name")
                    updateSortIcons()
                    val criteria = DriveSorter(listModelName)
                    arrayListEmployeeDrive.clear()
                    if (binding.fourthLabel.getTag() === "1") {
                        arrayListEmployeeDrive.run { addAll(criteria.sortByCriterion5()) }
                        binding.fourthLabel.setTag("2")
                        binding.firstIcon.setImageDrawable(ContextCompat.getDrawable(myContext, R.drawable.up_active))
                        binding.firstIcon.setImageDrawable(ContextCompat.getDrawable(myContext, R.drawable.up_active))
                    } else {
                        arrayListEmployeeDrive.addAll(criteria.sortByCriterion6())
                        binding.fourthLabel.setTag("1")
                        binding.firstIcon.setImageDrawable(ContextCompat.getDrawable(myContext, R.drawable.down_active))
                        binding.firstIcon.setImageDrawable(ContextCompat.getDrawable(myContext, R.drawable.down_active))
                    }
                    adapter.setItems(arrayListEmployeeDrive, false, false)
                    adapter.notifyDataSetChanged()
                }
                false
            }
            popupMenu.show()
        }

        // Paste: builds one unique-name check per pending item; the presenter answers through
        // showLanguages, which submits the move.
        binding.secondLabel.setOnClickListener {
            val checkuniqueRequest = buildMoveEntries()
            presenter.checkNames(checkuniqueRequest)
        }

        // Cancelling a move clears the pending items and restores the upload button in place of
        // the paste card.
        binding.firstLabel.setOnClickListener {
            binding.actionButton.show()
            binding.card.visibility = View.GONE
            arraListMoveData.clear()
            isMoveClick = false
        }
        binding.thirdLabel.setOnClickListener {
            showCreateFolderDialog()
        }
    }

    /**
     * Both progress callbacks reload the listing with the same request as onCreate.
     */
    override fun showProgress() {
        presenter.loadDriveList(
            buildSubfolderRequest(), previousFolderData.isShared, previousFolderData.isShareFolder, false
        )
    }

    override fun hideProgress() {
        presenter.loadDriveList(
            buildSubfolderRequest(), previousFolderData.isShared, previousFolderData.isShareFolder, false
        )

    }

    /**
     * The reverse of showEmptyState: hides the empty-state layout and shows the sort bar and the
     * grid.
     */
    fun showContent() {
        binding.firstLayout.visibility = View.GONE
        binding.secondLayout.visibility = View.VISIBLE
        binding.list.visibility = View.VISIBLE
    }

    /**
     * Handled as the end of a move. It reports success, drops the pending items, reloads, and sets
     * isMoveSuccess so that going back makes the parent reload too.
     */
    override fun onCancel() {
        AppUtils.showSnackbar(
            binding.container, "Move sucessfully", Snackbar.LENGTH_LONG, ContextCompat.getColor(
                this, R.color.snackBarGreenBackground
            )
        )
        binding.actionButton.show()
        binding.card.visibility = View.GONE
        arraListMoveData.clear()
        isMoveClick = false
        presenter.loadDriveList(
            buildSubfolderRequest(), previousFolderData.isShared, previousFolderData.isShareFolder, false
        )
        isMoveSuccess = true
    }


    /**
     * Builds one object per item, each targeting this folder. documentmoveid carries the item's
     * own id, and the unset fields are sent as explicit JSON nulls. Two items give a two-element
     * array, both with folderid = previousFolderData.id. FormState.employeeName must parse as an
     * Int, or toInt throws.
     */
    fun buildMoveRequest(arraListMoveData: ArrayList<DriveItem>): JsonArray {
        val jsonArray = JsonArray()
        for (i in arraListMoveData) {
            val params = JsonObject()
            params.addProperty("folderid", previousFolderData.id)
            params.add("documentid", null)
            params.addProperty("employeeid", FormState.employeeName.toInt())
            params.addProperty("documentuuid", i.uuid)
            params.addProperty("documentname", i.name)
            params.addProperty("documentsize", i.size)
            params.addProperty("documenttypeid", i.documenttypeid)
            params.addProperty("documentformat", i.format)
            params.addProperty("documentpath", i.path)
            params.add("documentreplaceid", null)
            params.addProperty("documentmoveid", i.id)
            params.add("mimetypeid", null)
            params.add("description", null)
            params.add("tagsList", null)
            params.addProperty("isshared", i.isShared)
            jsonArray.add(params)
        }
        Log.d("req-move", "" + jsonArray)
        return jsonArray
    }

    /**
     * Load result: replaces the displayed list and the sort source, drops the selection, and
     * chooses the empty state or content. It then resets the adapter's selection and multi-select
     * modes. Menu items use ?. because they stay null until onCreateOptionsMenu has run.
     */
    override fun showSkills(arrayListEmpDrive: ArrayList<DriveItem>) {
        arrayListEmployeeDrive.clear()
        arrayListEmployeeDrive.addAll(arrayListEmpDrive)
        listModelName.clear()
        selectedDrivedataList.clear()
        listModelName.addAll(arrayListEmpDrive)
        if (arrayListEmpDrive.isEmpty()) {
            showEmptyState()
        } else {
            showContent()
        }
        adapter.setSelectedCount(0)
        adapter.isSelecting = false
        adapter.isMultiSelect = false
        adapter.setItems(arrayListEmployeeDrive, isSystemFolder, isShareFolder)
        adapter.notifyDataSetChanged()
        lockItem?.setVisible(false)
        favouriteItem?.setVisible(false)
        moveItem?.setVisible(false)
        unfavouriteItem?.setVisible(false)
        unlockItem?.setVisible(false)
    }

    /**
     * tag 1 locks and any other value unlocks. Entries come from the adapter's isSelected flag on
     * the displayed items, not from selectedDrivedataList. With tag 2 and two selected items, the
     * result is {"islocked":false,"lockunlock":[two entries]}; with no selection the array is
     * empty.
     */
    fun buildLockRequest(tag: Int): JsonObject {
        val params = JsonObject()
        val jsonArray = JsonArray()

        if (tag == 1) {
            params.addProperty("islocked", true)
        } else {
            params.addProperty("islocked", false)
        }

        for (i in arrayListEmployeeDrive) {
            if (i.isSelected) {
                val params1 = JsonObject()
                params1.addProperty("explorerid", i.id)
                params1.addProperty("explorertypeid", i.explorertypeid)
                jsonArray.add(params1)
            }
        }
        params.add("lockunlock", jsonArray)
        Log.d("lock", "" + params)

        return params
    }

    /**
     * Same shape as buildLockRequest: tag 1 marks the items favourite and any other value clears
     * it, under the "favourite" key.
     */
    fun buildFavouriteRequest(tag: Int): JsonObject {
        val params = JsonObject()
        val jsonArray = JsonArray()

        if (tag == 1) {
            params.addProperty("isfavourite", true)
        } else {
            params.addProperty("isfavourite", false)
        }

        for (i in arrayListEmployeeDrive) {
            if (i.isSelected) {
                val params1 = JsonObject()
                params1.addProperty("explorerid", i.id)
                params1.addProperty("explorertypeid", i.explorertypeid)
                jsonArray.add(params1)
            }
        }
        params.add("favourite", jsonArray)
        Log.d("mark", "" + params)

        return params
    }

    /**
     * Uses the fixed values 2 and 4 for explorertypeid and activitytypeid, with the id of the item
     * stored in drivemodel.
     */
    fun buildPreviewRequest(): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("explorerid", drivemodel.id)
        requestParams.addProperty("explorertypeid", 2)
        requestParams.addProperty("activitytypeid", 4)
        Log.d("req-preview", "" + requestParams)
        return requestParams
    }

    override fun dismissLoadingDialog() {
        materialDialog.dismiss()
    }

    /**
     * The dialog cannot be cancelled by the user, so it stays up until dismissLoadingDialog is
     * called.
     */
    override fun showLoadingDialog() {
        materialDialog =
            MaterialDialog.Builder(this).title(R.string.title_connecting).content(R.string.message_please_wait)
                .cancelable(false).progress(true, 0).show()
    }

    /**
     * One request per pending item: target folder, item id, employee id and name. Each name must
     * be non-null. An empty pending list gives an empty request list.
     */
    fun buildMoveEntries(): ArrayList<CheckUniqueDocumentNameRequest> {
        val uniqueNameRequests = ArrayList<CheckUniqueDocumentNameRequest>()
        for (move in arraListMoveData) {
            val checkUniqueNameRequest = CheckUniqueDocumentNameRequest(
                previousFolderData.id, move.id, FormState.employeeName.toInt(), move.name!!
            )
            uniqueNameRequests.add(checkUniqueNameRequest)
        }

        return uniqueNameRequests
    }

    @SuppressLint("LongLogTag")
    override fun onBackPressed() {
        setResultData()
        super.onBackPressed()
    }

    @SuppressLint("LongLogTag")
    override fun onActivityResult(resultRequestCode: Int, requestCode1: Int, path: Intent?) {
        super.onActivityResult(resultRequestCode, requestCode1, path)
        if (resultRequestCode == requestCode && requestCode1 == RESULT_OK) {
            val isMoveSuccessfull = path!!.getBooleanExtra("isMoveSuceess", false)
            Log.d("isMoveSucess", "" + isMoveSuccessfull)
            // A completed move below reloads this folder and sets isMoveSuccess here as well, so
            // success passes up through every ancestor as the user goes back.
            if (isMoveSuccessfull) {
                isMoveSuccess = true
                presenter.loadDriveList(
                    buildSubfolderRequest(), previousFolderData.isShared, previousFolderData.isShareFolder, false
                )
                binding.actionButton.show()
                binding.card.visibility = View.GONE
            }
            // The pending move is taken from the child, which may have started, replaced or
            // cancelled it. The paste card appears only outside system folders.
            val isMove = path.getBooleanExtra("isMoveClick", false)
            Log.d("isMoveClick", "" + isMove)
            isMoveClick = isMove
            if (isMove) {
                Log.d("arraylist", "" + arraListMoveData.size)
                arraListMoveData.clear()
                arraListMoveData.run {
                    addAll(
                        path.getParcelableArrayListExtra<DriveItem>("movedata")!!
                    )
                }
                if (isSystemFolder) {
                    binding.actionButton.hide()
                    binding.card.visibility = View.GONE

                } else {
                    binding.actionButton.hide()
                    binding.card.visibility = View.VISIBLE
                }
            } else {
                if (isSystemFolder) {
                    binding.actionButton.hide()
                    binding.card.visibility = View.GONE
                } else {
                    binding.actionButton.show()
                    binding.card.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Up navigation goes through onBackPressed so that the result is set the same way as for the
     * back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    @SuppressLint("LongLogTag")
    fun setResultData() {
        val resultIntent = Intent()
        resultIntent.putExtra("isMoveSuceess", isMoveSuccess)
        resultIntent.putExtra("isMoveClick", isMoveClick)
        Log.d("moveclick", "" + arraListMoveData.size)
        if (isMoveClick) {
            resultIntent.putExtra("movedata", arraListMoveData)
        }
        setResult(RESULT_OK, resultIntent)
    }

    @SuppressLint("LongLogTag")
    override fun showLanguages(uniqueNameList: ArrayList<BankDetailDto>) {
        uniquenameList.clear()
        uniquenameList.addAll(uniqueNameList)
        val arraylist = ArrayList<DriveItem>()
        arraylist.clear()
        val i = uniquenameList.size - 1
        if (i >= 0) {
            for (j in 0..i) {
                if (uniquenameList[j].isUnique) {
                    val name = uniquenameList[j].documentname
                    val i1 = arraListMoveData.size - 1
                    if (i1 >= 0) {
                        for (k in 0..i1) {
                            // Matching is by equality, and each item is queued at most once.
                            if (arraListMoveData[k].name == name && !arraylist.contains(arraListMoveData[k])) {
                                arraylist.add(arraListMoveData[k])
                            }
                        }
                    }
                } else {
                    AppUtils.showToast(this, "same document already uploded", Toast.LENGTH_SHORT)
                }
            }
        }

        if (!arraylist.isEmpty()) {
            val moveRequest = buildMoveRequest(arraylist)
            presenter.submitDrive(moveRequest)
        }
    }

    override fun showMessage(message: String) {
        AppUtils.showSnackbar(
            binding.container, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.snackBarRedBackground)
        )
    }

    /**
     * Order matters: the lists exist before anything reads them, and count and the flags are read
     * before visibility is decided. The first load runs after the adapter is attached, and
     * listeners are wired last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FabListBinding.inflate(layoutInflater)
        binding1 = ButtonFormBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        arrayListEmployeeDrive = ArrayList()
        arraListMoveData = ArrayList()
        listModelName = ArrayList()
        selectedDrivedataList = ArrayList()
        uniquenameList = ArrayList()

        viewModel.beacon("store", "hrdrive-folder-open")

        isMoveClick = intent.getBooleanExtra("isMoveClick", isMoveClick)
        isFolderLock = intent.getBooleanExtra("isFolderLock", isFolderLock)
        isSystemFolder = intent.getBooleanExtra("isSystemFolder", isSystemFolder)
        isShareFolder = intent.getBooleanExtra("isShareFolder", isShareFolder)
        isIxnodor = intent.getBooleanExtra("issumhr", isIxnodor)
        isEmpSharedBy = intent.getBooleanExtra("isEmpSharedBy", isEmpSharedBy)
        count = intent.getIntExtra("count", count)
        // A parent at count 1 passes 1 and this screen stores 2; its child then stores 3.
        ++count

        // The "folderdata" extra is required; the typed overload is used on API 33 and later, and
        // a cast on older versions. A missing or wrongly typed extra throws here.
        previousFolderData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
            "folderdata", DriveItem::class.java
        ) else intent.getParcelableExtra<Parcelable>("folderdata") as? DriveItem)!!

        supportActionBar!!.setTitle(previousFolderData.name)
        // Example: at count 2 upload and new folder are offered; at count 3 both are hidden.
        if (!isSystemFolder && count < 3) {
            binding.actionButton.show()
            binding.thirdLabel.visibility = View.VISIBLE
        } else {
            binding.actionButton.hide()
            binding.thirdLabel.visibility = View.GONE
        }

        arraListMoveData.clear()
        // A move started in an ancestor is continued here, so the paste card replaces the upload
        // button.
        if (isMoveClick) {
            arraListMoveData.run { addAll(intent.getParcelableArrayListExtra<DriveItem>("movedata")!!) }
            binding.actionButton.hide()
            binding.card.visibility = View.VISIBLE
        }

        // System folders hide both the upload button and the paste card, even when a move is
        // pending.
        if (isSystemFolder) {
            binding.actionButton.hide()
            binding.card.visibility = View.GONE
        }

        Log.d("folderid", "" + previousFolderData.id)
        presenter = DrivePresenter(this)
        adapter = SelectableDocumentAdapter(this)
        val layoutManager = GridLayoutManager(this, 2)
        binding.list.setHasFixedSize(true)
        binding.list.setLayoutManager(layoutManager)
        binding.list.setAdapter(adapter)
        presenter.loadDriveList(
            buildSubfolderRequest(), previousFolderData.isShared, previousFolderData.isShareFolder, false
        )
        setupListeners()
    }

    /**
     * Caches the action items for the selection callbacks. The search box filters through the
     * adapter's filter, and empty text is passed as "" to clear the filter.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.subfolder_menu, menu)
        lockItem = menu!!.findItem(R.id.menu_item_lock)
        unlockItem = menu.findItem(R.id.menu_item_unlock)
        moveItem = menu.findItem(R.id.menu_item_move)
        favouriteItem = menu.findItem(R.id.menu_item_favorite)
        unfavouriteItem = menu.findItem(R.id.menu_item_favorite_unselect)
        searchMenuItem = menu.findItem(R.id.action_search)
        searchView = searchMenuItem!!.actionView as SearchView
        searchView!!.setQueryHint("Search by name")
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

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

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Lock and unlock go to confirmDrive, and favourite changes go to updateDrive, each built
        // from the items currently flagged as selected.
        if (id == R.id.menu_item_lock) {
            presenter.confirmDrive(buildLockRequest(1))
        } else if (id == R.id.menu_item_unlock) {
            presenter.confirmDrive(buildLockRequest(2))
        } else if (id == R.id.menu_item_move) {
            // Move copies the selected items into the pending list, leaves selection mode, and
            // sets multi-select to true for as long as the move is pending.
            arraListMoveData.clear()
            isMoveClick = true
            for (i in arrayListEmployeeDrive) {
                if (i.isSelected) arraListMoveData.add(i)
            }
            adapter.setSelectedCount(0)
            adapter.isSelecting = false
            adapter.isMultiSelect = isMoveClick
            adapter.notifyDataSetChanged()
        } else if (id == R.id.menu_item_favorite) {
            presenter.updateDrive(buildFavouriteRequest(1))
        } else if (id == R.id.menu_item_favorite_unselect) {
            presenter.updateDrive(buildFavouriteRequest(2))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The second call replaces the first, so after this the icon shows down_active until a sort
     * branch sets it again.
     */
    fun updateSortIcons() {
        binding.firstIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.up_active))
        binding.firstIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.down_active))
    }

    /**
     * Creates a folder under this one. folderid is null for a new folder, and folderName must
     * already be set by the dialog.
     */
    fun buildCreateFolderRequest(): JsonObject {
        val params = JsonObject()
        params.addProperty("parentfolderid", previousFolderData.id)
        params.add("folderid", null)
        params.addProperty("foldername", folderName)
        params.addProperty("employeeid", FormState.employeeName.toInt())
        Log.d("req-createfolder", "" + params)
        return params
    }

    // Shows the empty-state message and image for this folder
    fun showEmptyState() {
        // The message is chosen only when the shown item is a folder. Order of checks: shared
        // system folder, then favourite system folder, then the generic empty text.
        binding.firstLayout.visibility = View.VISIBLE
        binding.secondLayout.visibility = View.GONE

        if (previousFolderData.isFolder) {
            if (isSystemFolder && isShareFolder) {
                binding.fifthLabel.setText("No files have been shared with you yet, once shared files will appear here.")
                binding.secondIcon.setImageDrawable(ContextCompat.getDrawable(this@SubFolderActivity, R.drawable.sharedwithyou))
            } else if (isSystemFolder) {
                if (previousFolderData.isFavourite) {
                    binding.fifthLabel.setText("Files and folder marked as favorites will show up here.")
                    binding.secondIcon.setImageDrawable(ContextCompat.getDrawable(this@SubFolderActivity, R.drawable.folder_favorite))
                    return
                }
                binding.fifthLabel.setText("This folder is empty on the inside, fill it up with goodness.")
                binding.secondIcon.setImageDrawable(ContextCompat.getDrawable(this@SubFolderActivity, R.drawable.empty_folder))

            } else {
                binding.fifthLabel.setText("This folder is empty on the inside, fill it up with goodness.")
                binding.secondIcon.setImageDrawable(ContextCompat.getDrawable(this@SubFolderActivity, R.drawable.empty_folder))
            }
        }
    }

    /**
     * On any validation error the dialog stays open with a toast. Spaces pass the regex, so "   "
     * fails only at the blank check, while empty text fails the regex itself.
     */
    fun showCreateFolderDialog() {
        val dialogInflater = LayoutInflater.from(this)
        binding1 = ButtonFormBinding.inflate(dialogInflater)
        val dialogView = binding1.root

        val dialogBuilder = AlertDialog.Builder(this@SubFolderActivity).setView(dialogView).setTitle("Create Folder").show()

        binding1.materialButton.setOnClickListener(View.OnClickListener {
            if (isValidFolderName(binding1.editText)) {
                folderName = binding1.editText.getText().toString().trim()
                if (!folderName.isBlank()) {
                    var isAvailable = false
                    // Uniqueness is case-insensitive against the displayed names, after trimming.
                    // With "Reports" present, typing "reports " is rejected. Every displayed name
                    // must be non-null.
                    for (i in arrayListEmployeeDrive) if (i.name!!.lowercase(Locale.getDefault()) == folderName.lowercase(
                            Locale.getDefault()
                        )
                    ) {
                        isAvailable = true
                        break
                    }
                    if (!isAvailable) {
                        presenter.runRequest(buildCreateFolderRequest())
                        dialogBuilder.dismiss()
                    } else {
                        AppUtils.showToast(this@SubFolderActivity, "folder name must be unique", Toast.LENGTH_LONG)
                    }
                } else {
                    AppUtils.showToast(this@SubFolderActivity, "Please enter folder name", Toast.LENGTH_LONG)
                }
            } else {
                AppUtils.showToast(this@SubFolderActivity, "Please enter valid folder name", Toast.LENGTH_SHORT)
            }
        })

        // Cancel button click listener
        binding1.button.setOnClickListener(View.OnClickListener {
            dialogBuilder.dismiss() // Dismiss dialog on cancel
        })
    }

    /**
     * After a folder is created, both the upload button and the paste card are hidden and the
     * listing reloads.
     */
    override fun onDone() {
        AppUtils.showSnackbar(
            binding.container,
            "folder created",
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(
                this, R.color.snackBarGreenBackground
            )
        )
        binding.actionButton.hide()
        binding.card.visibility = View.GONE
        presenter.loadDriveList(
            buildSubfolderRequest(), previousFolderData.isShared, previousFolderData.isShareFolder, false
        )
    }

    // Function to validate folder name using Regex
    fun isValidFolderName(editText: EditText): Boolean {
        // Regex pattern to allow spaces but disallow special characters
        val folderNamePattern = "^[^.*&%!~^@#$(){}?></|+=\\[\\]\"]+$"
        val pattern = Pattern.compile(folderNamePattern)
        val matcher = pattern.matcher(editText.text)
        // matches() needs the whole text to fit the pattern, and "+" needs at least one character,
        // so empty text fails.
        return matcher.matches()
    }

    @SuppressLint("LongLogTag")
    fun buildSubfolderRequest(): JsonObject {
        val params = JsonObject()
        Log.d("employeeShareById", PendingValueHolder.pendingValue)
        if (isEmpSharedBy) {
            if (count == 1) {
                params.addProperty("employeeid", FormState.employeeName.toInt())
            } else if (PendingValueHolder.pendingValue == "null") {
                params.add("employeeid", null)
            } else {
                params.addProperty("employeeid", PendingValueHolder.pendingValue.toInt())
            }
        } else {
            if (!FormState.employeeName.isBlank()) params.addProperty("employeeid", FormState.employeeName.toInt())
            else params.addProperty("employeeid", "")
        }
        if (previousFolderData.isShareFolder) {
            params.addProperty("isshared", previousFolderData.isShared)
            params.addProperty("isfavourite", previousFolderData.isFavourite)
            params.addProperty("issumhr", previousFolderData.isIxnodor)
        } else {
            params.addProperty("isshared", false)
            params.addProperty("isfavourite", false)
            params.addProperty("issumhr", false)
        }
        params.addProperty("folderid", previousFolderData.id)
        Log.d("subfolder", "" + params)
        return params
    }

}
