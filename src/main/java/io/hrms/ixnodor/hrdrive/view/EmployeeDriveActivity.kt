/*
 * Shows an employee's drive items in a two-column grid and turns user actions on them into JSON
 * requests for an EmployeePresenter, which is built with this activity as its ScreenCallback. Each
 * list passed to showSkills replaces both employeeDriveList, the list the adapter shows, and
 * driveModelList, the copy that sorting starts from, and it resets every selection state.
 * Selecting items in the adapter switches the lock, favourite and move menu entries on or off, and
 * those entries build their requests from the items flagged isSelected. A move runs in steps:
 * pending items gather in moveDataList while moveClick is true, confirming sends their names for a
 * uniqueness check, and showLanguages sends the move request for names reported unique. Move state
 * also travels to and from SubFolderActivity through intent extras.
 */
package io.hrms.ixnodor.hrdrive.view

import com.google.android.material.snackbar.Snackbar
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.beacon2.BeaconViewModel
import app.binding.ButtonFormBinding
import app.binding.LayoutShimmerBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import document.CheckUniqueDocumentNameRequest
import app.drive.DriveSorter
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.applyleave.view.ImagePreviewFragment
import app.presenter6.ScreenCallback
import app.presenter6.SkillSelectionListener
import app.presenter6.UploadCompletionListener
import app.ui.lists.SelectableDocumentAdapter
import model.BankDetailDto
import model.DriveItem
import app.presenter2.EmployeePresenter
import session.FormState
import app.text.AppUtils
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class EmployeeDriveActivity : AppCompatActivity(), ScreenCallback {

    /**
     * Created on first use; in this class it is used only for the beacon calls in onCreate and
     * onDone.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    private lateinit var binding: LayoutShimmerBinding
    private lateinit var folderBinding: ButtonFormBinding
    private lateinit var materialDialog: MaterialDialog
    /**
     * The list the adapter displays. Lock, favourite and move requests read isSelected from its
     * items, and the new-folder duplicate check scans it.
     */
    private lateinit var  employeeDriveList:ArrayList<DriveItem>
    private lateinit var  selectedDriveList:ArrayList<DriveItem>
    /**
     * Copy of the last list given to showSkills. Each sort builds a DriveSorter over this copy, so
     * a sort never starts from the order left by an earlier sort.
     */
    private lateinit var  driveModelList:ArrayList<DriveItem>
    /**
     * Holds the last reply given to showLanguages. It is cleared and refilled on every call.
     */
    private lateinit var uniqueNameList: ArrayList<BankDetailDto>
    private lateinit var presenter:EmployeePresenter
    private lateinit var adapter:SelectableDocumentAdapter
    /**
     * Set by onItemOpened and read by buildPreviewRequest. Because it is lateinit, reading it
     * before any item has been opened throws UninitializedPropertyAccessException.
     */
    private lateinit var driveModel:DriveItem
    /**
     * Items waiting to be moved. It is filled by the move menu entry, by a checked bottom-sheet
     * option or by a SubFolderActivity result, and it is cleared when a move is cancelled or
     * completed.
     */
    private lateinit var moveDataList: ArrayList<DriveItem>
    private var searchView: SearchView? = null
    private var searchMenuItem: MenuItem? = null
    /**
     * These action entries stay null until onCreateOptionsMenu runs. The selection callbacks
     * dereference them with !!, so they depend on the menu existing already, while showSkills uses
     * ?. and can run before the menu is built.
     */
    private var favouriteMenuItem: MenuItem? = null
    private var unfavouriteMenuItem: MenuItem? = null
    private var lockMenuItem: MenuItem? = null
    private var unlockMenuItem: MenuItem? = null
    /**
     * True while a move is pending. onRefresh uses it to choose between the move bar and the FAB,
     * and it is passed to SubFolderActivity and to the options sheet.
     */
    private var moveClick = false
    private var moveMenuItem: MenuItem? = null
    private lateinit var bottomSheetFragment: FileOptionsBottomSheet
    private var folderCount = 0
    /**
     * Written by onCreateFolderConfirmClick just before buildCreateFolderRequest reads it.
     */
    private var folderName=""

    /**
     * Passed to startActivityForResult for SubFolderActivity. onActivityResult handles only
     * results that carry this code.
     */
    private var requestCode = 2




    /**
     * Sends the same folder-list reload, with the same flags, as onHideLoading.
     */
    override fun onShowLoading() {
        presenter.loadDrives(buildFolderListRequest(),
            isFinished = false,
            isForced = false,
            handleDialog = true
        )
    }

    override fun onHideLoading() {
        presenter.loadDrives(buildFolderListRequest(),
            isFinished = false,
            isForced = false,
            handleDialog = true
        )
    }

    /**
     * Makes the sort row and the grid visible again, undoing onReset. It then shows either the
     * move bar or the FAB, depending on moveClick.
     */
    override fun onRefresh() {
        binding.thirdLayout.visibility= View.VISIBLE
        binding.recyclerView.visibility=View.VISIBLE
        binding.fab.show()
        if (moveClick) {
            showMoveBar()
        }
        else
        {
            hideMoveBar()
        }
    }

    /**
     * The FAB and the move bar (cardView) are never shown together; hideMoveBar does the reverse
     * of this.
     */
    fun showMoveBar()
    {
        binding.fab.hide()
        binding.cardView.visibility=View.VISIBLE
    }

    /**
     * Builds one JSON object per item, in list order. Fields added with null are stored by Gson as
     * JSON null rather than left out. The item's id goes into documentmoveid, and an empty input
     * list gives an empty array.
     */
    fun buildMoveRequest(arraListMoveData: java.util.ArrayList<DriveItem>): JsonArray {
        val jsonArrayFolderItemsDto = JsonArray()

        for (driveItem in arraListMoveData)
        {
            val requestParamsFolderItems = JsonObject()
            requestParamsFolderItems.add("folderid",null)
            requestParamsFolderItems.add("documentid",null)
            // toInt throws NumberFormatException when employeeName is blank or not a whole number,
            // unlike buildFolderListRequest, which sends null for a blank name.
            requestParamsFolderItems.addProperty("employeeid",FormState.employeeName.toInt())
            requestParamsFolderItems.addProperty("documentuuid",driveItem.documentUuid)
            requestParamsFolderItems.addProperty("documentname",driveItem.documentName)
            requestParamsFolderItems.addProperty("documentsize",driveItem.documentsize)
            requestParamsFolderItems.addProperty("documenttypeid",driveItem.documenttypeid)
            requestParamsFolderItems.addProperty("documentformat",driveItem.documentFormat)
            requestParamsFolderItems.addProperty("documentpath",driveItem.documentPath)
            requestParamsFolderItems.add("documentreplaceid",null)
            requestParamsFolderItems.addProperty("documentmoveid",driveItem.id)
            requestParamsFolderItems.add("mimetypeid",null)
            requestParamsFolderItems.add("description",null)
            requestParamsFolderItems.add("tagsList",null)
            requestParamsFolderItems.addProperty("isshared",driveItem.isShared)

            jsonArrayFolderItemsDto.add(requestParamsFolderItems)

        }

        Log.d("req-move", jsonArrayFolderItemsDto.toString())

        return jsonArrayFolderItemsDto
    }



    /**
     * A value of 1 gives islocked true, and any other value gives false (the callers pass 1 or 2).
     * The lockunlock array holds the id and type of every selected item in employeeDriveList, and
     * it is empty when nothing is selected.
     */
    fun buildLockRequest(value:Int): JsonObject {
        val requestParams = JsonObject()
        val jsonArrayUpdate3 = JsonArray()
        if(value==1)
        {
            requestParams.addProperty("islocked",true)

        }
        else
        {
            requestParams.addProperty("islocked",false)

        }

        for (driveItem in employeeDriveList)
        {
            if(driveItem.isSelected)
            {
                val requestParamsStoreUpdateDto2 = JsonObject()
                requestParamsStoreUpdateDto2.addProperty("explorerid", driveItem.id)
                requestParamsStoreUpdateDto2.addProperty("explorertypeid", driveItem.explorerTypeId)
                jsonArrayUpdate3.add(requestParamsStoreUpdateDto2)

            }

        }

        requestParams.add("lockunlock", jsonArrayUpdate3)
        Log.d("lock", requestParams.toString())

        return requestParams
    }



    /**
     * Same shape as buildLockRequest: 1 gives isfavourite true, any other value gives false, and
     * the favourite array lists every item in employeeDriveList flagged isSelected.
     */
    fun buildFavouriteRequest(value:Int): JsonObject {

        val requestParams = JsonObject()
        val jsonArrayUpdate2 = JsonArray()
        if(value==1)
        {
            requestParams.addProperty("isfavourite",true)

        }
        else
        {
            requestParams.addProperty("isfavourite",false)

        }

        for (driveItem in employeeDriveList)
        {
            if(driveItem.isSelected)
            {
                val requestParamsStoreUpdateDto2 = JsonObject()
                requestParamsStoreUpdateDto2.addProperty("explorerid", driveItem.id)
                requestParamsStoreUpdateDto2.addProperty("explorertypeid", driveItem.explorerTypeId)
                jsonArrayUpdate2.add(requestParamsStoreUpdateDto2)

            }

        }

        requestParams.add("favourite", jsonArrayUpdate2)
        Log.d("mark", requestParams.toString())

        return requestParams
    }





    /**
     * Ends move mode after a completed move. It shows a success snackbar, hides the move bar,
     * drops the pending items, clears moveClick and reloads the folder list.
     */
    override fun onCancel() {
        AppUtils.showSnackbar(binding.contentLayout,"Move sucessfully",Snackbar.LENGTH_LONG,ContextCompat.getColor(this,R.color.v2_green))
        hideMoveBar()
        moveDataList.clear()
        moveClick = false
        presenter.loadDrives(
            buildFolderListRequest(),
            false,
            false,
            true
        )
    }






    /**
     * Built from the item stored in driveModel by the most recent onItemOpened, with the fixed
     * type values 2 and 4.
     */
    fun buildPreviewRequest(): JsonObject {

        val requestParamsFolderListDto = JsonObject()
        requestParamsFolderListDto.addProperty("explorerid", driveModel.id)
        requestParamsFolderListDto.addProperty("explorertypeid", 2)
        requestParamsFolderListDto.addProperty("activitytypeid", 4)
        Log.d("req-preview",requestParamsFolderListDto.toString())

        return requestParamsFolderListDto
    }

   /**
    * Builds one name-check entry per pending move item, with a null first argument. documentName!!
    * throws if any pending item has no name, and an empty moveDataList gives an empty list.
    */
   fun buildMoveItems(): ArrayList<CheckUniqueDocumentNameRequest> {
        val arrayList3 = ArrayList<CheckUniqueDocumentNameRequest>()

        for(driveItem in moveDataList)
        {
           val checkUniqueDocumentNameRequest2 = CheckUniqueDocumentNameRequest(null,driveItem.id,FormState.employeeName.toInt(),driveItem.documentName!!)
            arrayList3.add(checkUniqueDocumentNameRequest2)
        }

        return arrayList3
    }

    /**
     * Both the parent and the folder ids are sent as JSON null. folderName must already hold the
     * trimmed name typed in the dialog.
     */
    fun buildCreateFolderRequest(): JsonObject {

        val requestParamsCreateFolderDto = JsonObject()
        requestParamsCreateFolderDto.add("parentfolderid", null)
        requestParamsCreateFolderDto.add("folderid",null)

        requestParamsCreateFolderDto.addProperty("foldername", folderName)
        requestParamsCreateFolderDto.addProperty("employeeid", FormState.employeeName.toInt())
        Log.d("req-createfolder",requestParamsCreateFolderDto.toString())

        return requestParamsCreateFolderDto
    }



  /**
   * A blank employeeName sends employeeid as JSON null; otherwise the name is parsed to an Int,
   * which throws if it is not numeric. Both flags are always false.
   */
  fun buildFolderListRequest(): JsonObject {

        val requestParamsFolderListDto = JsonObject()
        if (FormState.employeeName.isBlank()) requestParamsFolderListDto.add("employeeid",null) else requestParamsFolderListDto.addProperty("employeeid",
            FormState.employeeName.toInt()
        )
        requestParamsFolderListDto.addProperty("isfavourite", false)
        requestParamsFolderListDto.addProperty("isshared", false)
        Log.d("folder",requestParamsFolderListDto.toString())

        return requestParamsFolderListDto
    }


    /**
     * Must run after the adapter has been created, as onCreate does. Besides the adapter
     * callbacks, it wires the FAB to the upload sheet and the three move-bar and sort views to
     * their handlers.
     */
    fun setupListeners() {
        binding.fab.setOnClickListener { view -> onMoveFolderClick(view) }

        adapter.setOnDocumentActionListener(object:SelectableDocumentAdapter.OnDocumentActionListener{
            // Adds the item and then only switches menu entries on, never off. For example,
            // selecting a locked favourite shows unlock and unfavourite, and then selecting an
            // unlocked, non-favourite item also shows lock and favourite.
            override fun onItemSelected(position: Int, data: DriveItem) {
                selectedDriveList.add(data)

                for(driveItem in selectedDriveList)
                {
                    if(driveItem.isLocked){
                        if(!unlockMenuItem!!.isVisible) {
                            unlockMenuItem!!.isVisible = true
                        }
                    }
                    else
                    {
                        if(!lockMenuItem!!.isVisible) {
                            lockMenuItem!!.isVisible = true
                        }
                    }
                    if(driveItem.isFavourite){
                        if(!unfavouriteMenuItem!!.isVisible) {
                            unfavouriteMenuItem!!.isVisible = true
                        }
                    }
                    else
                    {
                        if(!favouriteMenuItem!!.isVisible) {
                            favouriteMenuItem!!.isVisible = true
                        }
                    }

                }


                // The first folder or locked item hides the move entry and ends the loop. For
                // [file, folder], the first pass shows the entry and the second hides it; for
                // [folder, file], it is hidden on the first pass.
                for(driveItem in selectedDriveList)
                {
                    if(driveItem.isFolder||driveItem.isLocked){

                        moveMenuItem!!.isVisible = false
                        break
                    }
                    else
                    {
                        if(!moveMenuItem!!.isVisible) {
                            moveMenuItem!!.isVisible = true
                        }
                    }

                }




            }

            // The Boolean named position selects the action: true opens the item and false shows
            // the options sheet. Opening a folder starts SubFolderActivity for a result; a
            // document with documenttypeid 1 is previewed, and other documents do nothing here.
            override fun onItemOpened(data: DriveItem, position: Boolean) {
                driveModel = data
                if(position)
                {
                    if(data.isFolder)
                    {
                        val intent =  Intent(this@EmployeeDriveActivity, SubFolderActivity::class.java)
                        intent.putExtra("folderdata",data)
                        intent.putExtra("isMoveClick",moveClick)
                        intent.putExtra("isFolderLock",data.isLocked)
                        intent.putExtra("isSystemFolder",data.isSystemFolder)
                        intent.putExtra("isShareFolder",data.isShared)
                        intent.putExtra("issumhr",data.isIxnodor)
                        intent.putExtra("count",folderCount)

                        // isEmpSharedBy is true only when the folder is both a system folder and
                        // shared.
                        if(data.isSystemFolder&&data.isShared)
                        {
                            intent.putExtra("isEmpSharedBy",true)
                        }
                        else
                        {
                            intent.putExtra("isEmpSharedBy",false)
                        }
                        // The pending items go along only in move mode, so the subfolder screen
                        // can carry on the same move.
                        if(moveClick)
                        {
                            intent.putExtra("movedata",moveDataList)
                        }
                        startActivityForResult(intent, requestCode)
                        overridePendingTransition(R.anim.anim_fade_in_slighty, R.anim.anim_fade_out)
                    }
                    else if(data.documenttypeid==1)
                    {
                        // The preview request is handed to presenter.cancelRequest before the
                        // dialog opens.
                        presenter.cancelRequest(buildPreviewRequest())

                        val cardUrl=data.documentPath

                        // documentPath!! throws if the item has no path.
                        val dialogFragment = ImagePreviewFragment.newInstance(cardUrl!!,true)
                        val ft = supportFragmentManager
                        dialogFragment.show(ft,"Hello")

                    }


                }
                else
                {

                     // The sheet gets -1 along with the item and its move, lock, system, isIxnodor
                     // and shared flags. It is kept in bottomSheetFragment and shown under the tag
                     // "drive".
                     val folderSheet = FileOptionsBottomSheet.newInstance(
                         -1,
                         data,moveClick,data.isLocked,data.isSystemFolder,data.isIxnodor,data.isShared
                     ) as FileOptionsBottomSheet
                    bottomSheetFragment = folderSheet
                    bottomSheetFragment.setNotifyDetails(object: SkillSelectionListener {
                        // Checked replaces any pending move with just this item and sets
                        // moveClick, but it does not show the move bar itself. Unchecked only
                        // reloads the folder list.
                        override fun onSkillChecked(model: DriveItem, checked: Boolean) {
                            if(checked)
                            {
                                moveDataList.clear()
                               moveClick= true
                                moveDataList.add(model)
                            }
                            else
                            {
                                presenter.loadDrives(
                                    buildFolderListRequest(),
                                    false,
                                    false,
                                    true
                                )
                            }
                        }

                    })

                    folderSheet.show(supportFragmentManager, "drive")


                }

            }

            override fun onItemDeselected(position: Int, data: DriveItem) {
                selectedDriveList.remove(data)
                // Both menu pairs start hidden, then each item still selected turns on the
                // actions that apply to it, so the result reflects all of them.
                lockMenuItem!!.isVisible = false
                unlockMenuItem!!.isVisible = false
                favouriteMenuItem!!.isVisible = false
                unfavouriteMenuItem!!.isVisible = false
                for(driveItem in selectedDriveList)
                {
                    if(driveItem.isLocked){
                        unlockMenuItem!!.isVisible = true
                    }
                    else
                    {
                        lockMenuItem!!.isVisible = true
                    }
                    if(driveItem.isFavourite){
                        unfavouriteMenuItem!!.isVisible = true
                    }
                    else
                    {
                        favouriteMenuItem!!.isVisible = true
                    }
                }

                // Same rule as in onItemSelected. Unlike the lock and favourite entries, the move
                // entry is not reset first, so with no items left the loop does nothing and the
                // entry keeps its last state.
                for(driveItem in selectedDriveList)
                {
                    if(driveItem.isFolder||driveItem.isLocked){

                        moveMenuItem!!.isVisible = false
                        break
                    }
                    else
                    {
                        if(!moveMenuItem!!.isVisible) {
                            moveMenuItem!!.isVisible = true
                        }
                    }

                }

                // When the adapter reports 0, the whole selection is dropped, every action entry
                // is hidden and the adapter leaves selecting mode.
                if(position==0)
                {
                    selectedDriveList.clear()
                    lockMenuItem!!.isVisible = false
                    favouriteMenuItem!!.isVisible = false
                    moveMenuItem!!.isVisible = false
                    unfavouriteMenuItem!!.isVisible = false
                    unlockMenuItem!!.isVisible = false
                    adapter.setSelectedCount(0)
                    adapter.isSelecting = false;
                    adapter.notifyDataSetChanged()
                }

            }
        })

        binding.subtitleView.setOnClickListener { view -> onMoveConfirmClick(view) }

        binding.titleView.setOnClickListener { view -> onCancelMoveClick(view) }

        binding.timeView.setOnClickListener { view -> onNewFolderClick(view) }

        binding.secondCaption.setOnClickListener { view -> onSortClick(view) }
    }




    /**
     * The upload sheet gets the current list, and a completed upload reloads the folder list.
     */
    private fun onMoveFolderClick(view: View) {

        val bottomSheetFragment1 = FolderUploadSheet.newInstance(
            -1,employeeDriveList
        )
        bottomSheetFragment1.setUploadCompletionListener(object: UploadCompletionListener {
            override fun onUploadComplete() {
                presenter.loadDrives(buildFolderListRequest(),false,false,true)
            }
        })
        bottomSheetFragment1.show(supportFragmentManager, "drive")
    }


    /**
     * Sends the pending items' names for a uniqueness check. showLanguages is the method here that
     * turns a list of name results into the actual move request.
     */
    private fun onMoveConfirmClick(view: View) {
        presenter.loadUniqueNames(
            buildMoveItems()
        )

    }


    /**
     * Leaves move mode locally only: no request is sent and the list is not reloaded.
     */
    private fun onCancelMoveClick(view: View) {
        hideMoveBar()
        moveClick = false
        moveDataList.clear()
    }


    private fun onNewFolderClick(view: View) {
        showCreateFolderDialog()
    }


    /**
     * Each option sorts driveModelList through DriveSorter into employeeDriveList and shows it. A
     * tag of "1" takes the ascending-icon branch and stores "2"; any other tag, including an unset
     * one, takes the other branch and stores "1", so repeated taps alternate.
     */
    private fun onSortClick(view: View) {
        val popupMenu = PopupMenu(
            applicationContext,
            binding.thirdLayout
        )
        popupMenu.inflate(R.menu.menu_popup_sort)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem!!.itemId) {
                // Last Modified uses sortByCriterion3 or sortByCriterion4, Name uses 5 or 6, and
                // Recently Created uses 1 or 2. All three options share one tag, so switching
                // options continues the alternation instead of restarting it.
                R.id.action_sort_by_LastModified -> {
                    binding.secondCaption.text = "Last Modified"
                    updateSortIcons()
                    val driveSorter = DriveSorter(driveModelList)
                    employeeDriveList.clear()
                    if (binding.secondCaption.tag === "1") {
                        employeeDriveList.addAll(driveSorter.sortByCriterion3())
                        binding.secondCaption.tag = "2"
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.ic_ascending
                            )
                        )
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.ic_ascending
                            )
                        )
                    } else {
                        employeeDriveList.addAll(driveSorter.sortByCriterion4())
                        binding.secondCaption.tag = "1"
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.ic_descending
                            )
                        )
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.ic_descending
                            )
                        )
                    }
                    // The adapter is given the same list instance that was just refilled. The
                    // listener then returns false, reporting the click as unhandled.
                    adapter.setItems(employeeDriveList, false, false) //update items to recycler-view
                    adapter.notifyDataSetChanged()
                    false
                }
                R.id.action_sort_by_name -> {
                    binding.secondCaption.text = "Name"
                    updateSortIcons()
                    val driveSorter = DriveSorter(driveModelList)
                    employeeDriveList.clear()
                    if (binding.secondCaption.tag === "1") {
                        employeeDriveList.addAll(driveSorter.sortByCriterion5())
                        binding.secondCaption.tag = "2"
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.ic_ascending
                            )
                        )
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.ic_ascending
                            )
                        )
                    } else {
                        employeeDriveList.addAll(driveSorter.sortByCriterion6())
                        binding.secondCaption.tag = "1"
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.ic_descending
                            )
                        )
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.ic_descending
                            )
                        )
                    }
                    adapter.setItems(employeeDriveList, false, false) //update items to recycler-view
                    adapter.notifyDataSetChanged()
                    false
                }
                R.id.action_sort_by_date -> {
                    binding.secondCaption.text = "Recently Created"
                    updateSortIcons()
                    val driveSorter = DriveSorter(driveModelList)
                    employeeDriveList.clear()
                    if (binding.secondCaption.tag === "1") {
                        employeeDriveList.addAll(driveSorter.sortByCriterion1())
                        binding.secondCaption.tag = "2"
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.ic_ascending
                            )
                        )
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.ic_ascending
                            )
                        )
                    } else {
                        employeeDriveList.addAll(driveSorter.sortByCriterion2())
                        binding.secondCaption.tag = "1"
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.ic_descending
                            )
                        )
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.ic_descending
                            )
                        )
                    }
                    adapter.setItems(employeeDriveList, false, false) //update items to recycler-view
                    adapter.notifyDataSetChanged()
                    false
                }
                else -> false
            }
        }
        popupMenu.show()
    }


    /**
     * The checks run in a set order. The regex check comes first, then the trimmed blank check,
     * then a case-insensitive name clash against every item, files included. "   " passes the
     * regex because spaces are allowed, then trims to blank and gets "Please enter folder name";
     * "Reports" clashes with an existing "reports".
     */
    private fun onCreateFolderConfirmClick(dialog: AlertDialog, view: View?) {

        var validtionSkill = false
        validtionSkill =
            isValidFolderName(
                folderBinding.editText

            )
        if (validtionSkill) {

            folderName = folderBinding.editText.text.toString().trim()
            if (!folderName.isBlank()) {
                  var nameExist=false
                  for(driveItem in employeeDriveList){
                      // documentName!! throws if any listed item has no name.
                      if(driveItem.documentName!!.lowercase(Locale.getDefault()).equals(folderName.lowercase(Locale.getDefault())))
                      {
                          nameExist=true
                          break
                      }
                  }
                if(!nameExist) {
                    // The dialog closes only when the request is sent; every toast path leaves it
                    // open so the name can be edited.
                    presenter.finishRequest(buildCreateFolderRequest())
                    dialog.dismiss()
                }
                else
                {
                    AppUtils.showToast(this,"folder name must be unique",1)
                }
                        } else {
                AppUtils.showToast(this,"Please enter folder name",1)
                        }
        } else
        {
            AppUtils.showToast(this,"Please enter valid folder name",0)

        }

    }


    private fun onCreateFolderCancelClick(dialog: AlertDialog, view: View?) {
        dialog.dismiss()
    }


    /**
     * Dismisses the dialog most recently created by onBack. materialDialog is lateinit, so calling
     * this before onBack throws.
     */
    override fun onSubmit() {
        materialDialog.dismiss()
    }


    /**
     * Builds a non-cancelable, indeterminate progress dialog. Each call replaces the reference, so
     * onSubmit can dismiss only the latest one.
     */
    override fun onBack() {
        materialDialog= MaterialDialog.Builder(this)
            .title(R.string.title_emp_drive)
            .content(R.string.drive_loading)
            .cancelable(false)
            .progress(true, 0)
            .show()

    }

    /**
     * Hides the grid, the sort row, the FAB and the move bar, which is the reverse of onRefresh.
     */
    override fun onReset() {
        binding.thirdLayout.visibility=View.GONE
        binding.recyclerView.visibility=View.GONE
        binding.fab.hide()
        binding.cardView.visibility=View.GONE
    }



    /**
     * After a folder is created, it hides both the FAB and the move bar, reloads the list and logs
     * a beacon. onRefresh is what brings a bar back.
     */
    override fun onDone() {
        AppUtils.showSnackbar(binding.contentLayout,"folder created",Snackbar.LENGTH_LONG,ContextCompat.getColor(this,R.color.v2_green))
        binding.fab.hide()
        binding.cardView.visibility=View.GONE

        presenter.loadDrives(buildFolderListRequest(),false,false,true)
        viewModel.beacon("store","hrdrive-create-folder")

    }


    override fun onNext() {
        binding.secondLayout.visibility=View.VISIBLE
    }


    override fun onPrevious() {
        binding.secondLayout.visibility=View.GONE
    }




    override fun showMessage(message: String) {
        AppUtils.showSnackbar(binding.contentLayout, message, Snackbar.LENGTH_LONG,ContextCompat.getColor(this,R.color.accent))
    }





    override fun onLoadMore() {
        binding.firstLayout.visibility=View.VISIBLE

    }

    /**
     * Replaces both lists with the new items and clears every selection trace: adapter counts,
     * selecting and multi-select modes, and the action entries. moveDataList and moveClick are
     * left unchanged, so a pending move survives a reload.
     */
    override fun showSkills(arrayListEmpDrive: ArrayList<DriveItem>) {
        employeeDriveList.clear()
        employeeDriveList.addAll(arrayListEmpDrive)
        driveModelList.clear()
        selectedDriveList.clear()
        driveModelList.addAll(arrayListEmpDrive)
        adapter.setSelectedCount(0)
        adapter.isSelecting = false;
        adapter.setItems(employeeDriveList,false,false)
        adapter.isMultiSelect = false

        lockMenuItem?.isVisible = false
        favouriteMenuItem?.isVisible = false
        moveMenuItem?.isVisible = false
        unfavouriteMenuItem?.isVisible = false
        unlockMenuItem?.isVisible = false
        adapter.notifyDataSetChanged()

    }

    /**
     * Only results carrying this activity's request code with RESULT_OK are handled. data!! throws
     * if no intent came back, and the extra keys must match exactly what SubFolderActivity puts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == this.requestCode) {

            if (resultCode == RESULT_OK) {
                val isMoveSuccess = data!!.getBooleanExtra("isMoveSuceess",false)
                if(isMoveSuccess)
                {
                    presenter.loadDrives(buildFolderListRequest(), false, false, true)
                    hideMoveBar()
                }
                else
                {
                    presenter.loadDrives(buildFolderListRequest(), false, false, true)
                    showMoveBar()
                }


                // The move-bar state chosen above is then overridden by isMoveClick. For example,
                // with isMoveSuceess true and isMoveClick true, the bar is first hidden and then
                // shown, together with the returned items.
                moveClick= data.getBooleanExtra("isMoveClick",false)
                if (moveClick) {
                    moveDataList.clear()
                    val intentData: ArrayList<DriveItem> =
                        data.getParcelableArrayListExtra<DriveItem>("movedata")!!
                    moveDataList.addAll(intentData)
                    showMoveBar()
                }
                else
                {
                    hideMoveBar()
                }
            }


        }
    }

    /**
     * The order matters: the bindings, the lists, the presenter and the adapter must exist before
     * the first loadDrives call and setupListeners. supportActionBar!! requires a theme that
     * provides an action bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutShimmerBinding.inflate(layoutInflater)
        folderBinding=ButtonFormBinding.inflate(layoutInflater)

        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        employeeDriveList = java.util.ArrayList()
        selectedDriveList = java.util.ArrayList()
        moveDataList= java.util.ArrayList()
        driveModelList= java.util.ArrayList()
        uniqueNameList= java.util.ArrayList()
        presenter= EmployeePresenter(this)
        adapter= SelectableDocumentAdapter(this)
        // Two columns, with a fixed-size RecyclerView.
        val layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(adapter)

        presenter.loadDrives(buildFolderListRequest(),false,false,true)
        setupListeners();
        viewModel.beacon("store","hrdrive-main")
    }

    /**
     * The ids do not follow the roles: menu_request is lock, menu_request2 is unlock,
     * menu_request1 is move, menu_request0 is favourite and menu_request4 is unfavourite. Search
     * filters the adapter on every text change.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        menuInflater.inflate(R.menu.drive_menu, menu)
        lockMenuItem=menu!!.findItem(R.id.menu_request)
        unlockMenuItem=menu.findItem(R.id.menu_request2)
        moveMenuItem=menu.findItem(R.id.menu_request1)
        favouriteMenuItem=menu.findItem(R.id.menu_request0)
        unfavouriteMenuItem=menu.findItem(R.id.menu_request4)
        searchMenuItem=menu.findItem(R.id.menu_search)
        searchView = searchMenuItem!!.getActionView() as SearchView
        searchView!!.setQueryHint("Search by name")
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                val isEmpty: Boolean = TextUtils.isEmpty(newText)
                if (isEmpty) {
                    // TextUtils.isEmpty also covers null, and either case is passed to the filter
                    // as "".
                    adapter.getFilter().filter("")
                } else {
                    adapter.getFilter().filter(newText)
                }
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }



    /**
     * Lock and unlock go through confirmRequest, and favourite and unfavourite go through
     * updateRequest. The super result is returned for every item, handled or not.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.menu_request2 -> {
                presenter.confirmRequest(buildLockRequest(2))
            }
            R.id.menu_request -> {
                presenter.confirmRequest(buildLockRequest(1))
            }
            R.id.menu_request0 -> {
                presenter.updateRequest(buildFavouriteRequest(1))
            }
            R.id.menu_request1 -> {
                moveDataList.clear()
                moveClick= true
                // Pending items come from the isSelected flags in employeeDriveList, not from
                // selectedDriveList. Afterwards the adapter leaves selecting mode and enters
                // multi-select mode, but the move bar is not shown from here.
                for (driveItem in employeeDriveList) {
                    if (driveItem.isSelected) {
                        moveDataList.add(driveItem)
                        driveItem.isSelected=true
                    }
                }
                adapter.setSelectedCount(0)
                adapter.isSelecting = false;
                adapter.isMultiSelect = moveClick
                adapter.notifyDataSetChanged()
            }


            R.id.menu_request4 -> {
                presenter.updateRequest(buildFavouriteRequest(2))
            }



        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Receives one entry per checked name. An entry with isUnique false shows a toast. An entry
     * with isUnique true queues every pending item whose name equals that entry's documentName.
     * The move is sent only if something was queued.
     */
    override fun showLanguages(list: java.util.ArrayList<BankDetailDto>) {
        uniqueNameList.clear()
        uniqueNameList.addAll(list)
        var checkUniqueIdArrayList = java.util.ArrayList<DriveItem>()
        checkUniqueIdArrayList.clear()
        for (i in 0 until uniqueNameList.size) {
            if (uniqueNameList[i].isUnique) {
                val docName = uniqueNameList[i].documentname
                for(j in 0 until moveDataList.size)
                {
                    // Matching is by equality, and each item is queued at most once.
                    if(moveDataList[j].documentName == docName && !checkUniqueIdArrayList.contains(moveDataList[j]))
                    {
                        checkUniqueIdArrayList.add(moveDataList[j])

                    }
                }

            } else {
                // One toast appears per non-unique reply. For replies [A unique, B not unique],
                // one toast is shown and only items named A are moved; if no reply is unique,
                // nothing is sent and move mode stays on.
                AppUtils.showToast(this,"same document already uploded",0)
            }
        }

        if(!checkUniqueIdArrayList.isEmpty())
        {
            presenter.submitRequest(buildMoveRequest(checkUniqueIdArrayList))
        }

    }

    /**
     * Sets the ascending icon and then the descending one, so the descending icon is what remains.
     * Each sort branch then sets its own icon afterwards.
     */
    fun updateSortIcons() {
        binding.imageView.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_ascending
            )
        )
        binding.imageView.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_descending
            )
        )
    }


    /**
     * Inflates a fresh form for each dialog and stores it in folderBinding, so
     * onCreateFolderConfirmClick reads the EditText of the dialog that is currently open.
     */
    fun showCreateFolderDialog() {
        val inflater = LayoutInflater.from(this)
        folderBinding = ButtonFormBinding.inflate(inflater)
        val dialogView: View = folderBinding.root
        val dialog: AlertDialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setTitle("Create Folder")
            .show()

        folderBinding.materialButton.setOnClickListener { v -> onCreateFolderConfirmClick(dialog, v) }
        folderBinding.button.setOnClickListener { v -> onCreateFolderCancelClick(dialog, v) }
    }

    fun hideMoveBar()
    {
        binding.fab.show()
        binding.cardView.visibility=View.GONE
    }


    /**
     * The whole text must be one or more characters, none of them from the bracketed set. Spaces
     * and letters are allowed: "Tax docs" passes, "a.b" fails on the dot, and empty text fails
     * because + needs at least one character.
     */
    fun isValidFolderName(editText: EditText): Boolean {
        var isValid = false


        var pattern=
            "^[^.*&%!~^@#$(){}?></|+=\\[\\]\"]+$"

        val checkme = Pattern.compile(pattern)
        var matcher: Matcher = checkme.matcher(editText.text)
        isValid = matcher.matches()
        return isValid
    }




}
