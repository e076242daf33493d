/*
 * Lists the employee's music entries and lets each row be edited or deleted, with MusicPresenter
 * reporting back through the AttendanceView callbacks. onCreate wires the RecyclerView,
 * ImageListAdapter and presenter, and onStart clears the rows and calls loadMusicList, whose
 * result arrives in showAttendanceList. Tapping a row with viewType 1 opens InsertUpdateActivity
 * with that row's fields. Other viewTypes ask for confirmation before deleteMusic is called with
 * the row's id and position. showStatusMessage then drops the row at that position, so the list
 * must keep its order between the dialog and the reply.
 */
package io.hrms.ixnodor.hris.profile.music.view

import io.hrms.ixnodor.R
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog
import io.hrms.ixnodor.hris.profile.insertupdate.view.InsertUpdateActivity
import gallery.ui.ImageListAdapter
import app.music.MusicEditModel
import music.MusicPresenter
import app.attendance.view.AttendanceView

/**
 * Plays both the screen and the presenter callback role; the presenter is built with this
 * instance.
 */
class MusicEditActivity : AppCompatActivity(), AttendanceView {

    /**
     * Rows shown by the adapter; click positions and the index in showStatusMessage refer to this
     * list.
     */
    private lateinit var arrayListMusicList: ArrayList<MusicEditModel>
    private lateinit var musicEditAdapter: ImageListAdapter
    private lateinit var presenter: MusicPresenter
    /**
     * Set only by showProgress, so a hideProgress call before any showProgress would find it
     * uninitialized.
     */
    private lateinit var materialDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music_edit)
        arrayListMusicList = ArrayList()
        presenter = MusicPresenter(this)
        val recyclerView = findViewById<RecyclerView>(R.id.musicEditRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! turns a null from getDrawable into an exception instead of drawing no divider.
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.item_divider
            )!!
        )
        recyclerView.addItemDecoration(dividerItemDecoration)
        // The adapter is given arrayListMusicList, and each change to that list below is followed
        // by notifyDataSetChanged.
        musicEditAdapter = ImageListAdapter(this, arrayListMusicList)
        recyclerView.adapter = musicEditAdapter
        setUpClickListener()
    }

    /**
     * With no entries the rows stay cleared and showEmptyState runs; no notify is needed on the
     * onStart path, which notified the adapter of the cleared list already.
     */
    override fun showAttendanceList(arrayListMusiclist: ArrayList<MusicEditModel>) {
        arrayListMusicList.clear()
        if (arrayListMusiclist.size > 0) {
            arrayListMusicList.addAll(arrayListMusiclist)
            musicEditAdapter.notifyDataSetChanged()
            onLoadSuccess()
        } else {
            showEmptyState()
        }
    }

    override fun hideProgress() {
        materialDialog.dismiss()
    }

    /**
     * Runs after super so the reverse slide replaces the default exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    /**
     * Reloads whenever the screen becomes visible, so returning from the edit screen fetches the
     * list again; rows are cleared and the adapter notified first.
     */
    override fun onStart() {
        super.onStart()
        arrayListMusicList.clear()
        musicEditAdapter.notifyDataSetChanged()
        presenter.loadMusicList()
    }

    /**
     * Builds a new indeterminate progress dialog on each call, overwriting the previous reference.
     */
    override fun showProgress() {
        materialDialog = LoadingDialog.Builder(this)
            .title(R.string.prompt_login_title_loading_movie)
            .content(R.string.prompt_login_message)
            .progress(true, 0)
            .show()
    }

    override fun showError(message: String) {
        onLoadError()
    }

    fun showEmptyState() {
    }

    fun onLoadSuccess() {
    }

    fun onLoadError() {

    }

    /**
     * position is read when Yes is pressed and passed through deleteMusic so the reply can remove
     * the same index. A null employeeMusicId makes the !! throw.
     */
    fun showDeleteDialog(position: Int) {
        val alertDialogBuilder = AlertDialog.Builder(this)

        alertDialogBuilder
            .setMessage("Do you want to delete?")
            .setPositiveButton("Yes") { _, _ ->
                presenter.deleteMusic(arrayListMusicList[position].employeeMusicId!!, position)
            }
            .setNegativeButton("No") { _, _ ->
            }

        val alertDialog: AlertDialog = alertDialogBuilder.create()
        // Buttons are only available after the dialog is shown, which is why both are recolored
        // inside this listener.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
        }
        alertDialog.show()
    }

    /**
     * Removes the row at index; for example, removing index 0 from 1 row leaves size 0, which
     * calls showEmptyState.
     */
    override fun showStatusMessage(
        empmusicid: String,
        index: Int,
        message: String
    ) {
        arrayListMusicList.removeAt(index)
        musicEditAdapter.notifyDataSetChanged()
        if (arrayListMusicList.size <= 0) {
            showEmptyState()
        }
    }

    fun setUpClickListener() {

        musicEditAdapter.setOnItemClickListener(object : ImageListAdapter.ImageClickListener {
            override fun onItemClick(view: View, position: Int, viewType: Int) {

                // viewType 1 opens the edit screen, anything else asks to delete
                if (viewType == 1) {
                    val intent =
                        Intent(this@MusicEditActivity, InsertUpdateActivity::class.java)
                    // isNew false requests edit mode, and which is 1 for music where the movie
                    // screen uses 2. The four fields travel in a Serializable HashMap and may be
                    // null.
                    intent.putExtra("isNew", false)
                    val hashMap = HashMap<String, String?>()
                    hashMap["employeemusicid"] = arrayListMusicList[position].employeeMusicId
                    hashMap["music"] = arrayListMusicList[position].music
                    hashMap["musicgenreid"] = arrayListMusicList[position].musicGenreId
                    hashMap["musicgenrename"] = arrayListMusicList[position].musicGenreName
                    intent.putExtra("employeeactiondata", hashMap)
                    intent.putExtra("which", 1)
                    startActivity(intent)
                    // Follows startActivity so this slide applies to opening the edit screen, the
                    // opposite of the animation in onBackPressed.
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
                } else {
                    showDeleteDialog(position)
                }
            }
        })
    }

}
