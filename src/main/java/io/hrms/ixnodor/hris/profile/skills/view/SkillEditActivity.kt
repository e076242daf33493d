/*
 * Shows an employee's skills in a vertical list, reloads them on every start, and lets the user
 * edit or delete each row. The presenter drives the screen through the EducationView callbacks:
 * showProgress and hideProgress wrap a load, showGrades replaces the list contents, and
 * showApiError drops a row by index. Adapter clicks either open InsertUpdateActivity with the
 * chosen skill's fields or show a Yes/No dialog whose Yes asks the presenter to delete that skill.
 * The list given to the adapter is created once in onCreate and afterwards only cleared and
 * refilled in place, followed by notifyDataSetChanged.
 */
package io.hrms.ixnodor.hris.profile.skills.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beacon2.BeaconViewModel
import education.view.EducationView
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.profile.insertupdate.view.InsertUpdateActivity
import app.ui.list.GalleryAdapter
import com.afollestad.materialdialogs.MaterialDialog
import app.skilledit.SkillEditModel
import app.skills2.SkillPresenter
import java.util.HashMap

class SkillEditActivity : AppCompatActivity(), EducationView {

    companion object {
        /**
         * Sends both the skill's employeeSkillId and its list index to the presenter; the !!
         * throws if that row has no employeeSkillId.
         */
        private fun onDeleteConfirmed(activity: SkillEditActivity, i: Int, di: DialogInterface, i1: Int) {
            activity.presenter.deleteSkill(activity.arrayListSkills[i].employeeSkillId!!, i)
        }

        /**
         * Empty on purpose: a standard AlertDialog button already dismisses the dialog.
         */
        private fun onDeleteCancelled(di: DialogInterface, i: Int) {}

        /**
         * Runs from the dialog's show listener, because getButton returns the buttons only once
         * the dialog has been created and shown.
         */
        private fun styleDialogButtons(alertDialog: AlertDialog, activity: SkillEditActivity, di: DialogInterface) {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
        }
    }

    private lateinit var presenter: SkillPresenter
    private lateinit var arrayListSkills: ArrayList<SkillEditModel>
    private lateinit var skillsEditAdapter: GalleryAdapter
    /**
     * Assigned only in showProgress, so hideProgress must not run before the first showProgress.
     */
    private lateinit var materialDialog: MaterialDialog
    private val viewModel: BeaconViewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }

    /**
     * Clears first so repeated loads replace the rows instead of appending duplicates; a non-empty
     * result is copied in and the adapter notified, an empty one leads to onListEmpty.
     */
    override fun showGrades(arrayListSkills: java.util.ArrayList<SkillEditModel>) {

        this.arrayListSkills.clear()

        if (arrayListSkills.size > 0) {
            this.arrayListSkills.addAll(arrayListSkills)
            skillsEditAdapter.notifyDataSetChanged()
            onListChanged()
        } else {
            onListEmpty()
        }
    }

    override fun hideProgress() {
        materialDialog.dismiss()
    }

    /**
     * Builds a new indeterminate dialog on every call and overwrites the field, so hideProgress
     * dismisses only the most recent one.
     */
    override fun showProgress() {
        materialDialog = MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .content(R.string.msg_loading)
                .progress(true, 0).show()
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Removes by position i, not by empskillid, so i must still be a valid index into the current
     * list.
     */
    override fun showApiError(empskillid: String, i: Int, message: String) {
        // need to remove from list
        arrayListSkills.removeAt(i)
        skillsEditAdapter.notifyDataSetChanged()

        if (arrayListSkills.size <= 0)
            onListEmpty()
    }

    /*** END PRESENTER CALLBACKS  */

    fun onListEmpty() {
    }

    fun onSaveSuccess() {
    }

    fun onListChanged() {
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(2130772008, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_skills_recycler)
        // Must exist before the adapter is built below, since the adapter is constructed with this
        // list.
        arrayListSkills = ArrayList()
        presenter = SkillPresenter(this)

        val recyclerView = findViewById<RecyclerView>(R.id.skillsEditRecyclerView)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView.layoutManager = layoutManager

        //Creating a DividerItemDecoration object with vertical orientation
        val divider = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        //Drawable object
        val drawable = ContextCompat.getDrawable(this, R.drawable.line_divider)
        //Adding the drawable to the divider
        divider.setDrawable(drawable!!)
        recyclerView.addItemDecoration(divider)

        skillsEditAdapter = GalleryAdapter(this, arrayListSkills)
        recyclerView.adapter = skillsEditAdapter
        // Has to follow the adapter assignment, because it sets the listener on skillsEditAdapter.
        setupAdapterListener()

        // Runs once per activity instance, so again whenever the activity is recreated.
        viewModel.beacon("hris", "profile-skills-edit")

    }

    /**
     * Reloading here refreshes the list on returning from InsertUpdateActivity; clearing and
     * notifying first keeps old rows off screen while the load runs.
     */
    override fun onStart() {
        super.onStart()
        arrayListSkills.clear()
        skillsEditAdapter.notifyDataSetChanged()
        presenter.loadSkills()
    }

    /**
     * Sets the item click listener on the skills adapter:
     * action 1 opens the edit screen, any other action asks to delete
     */
    fun setupAdapterListener() {
        skillsEditAdapter.onItemClickListener = object : GalleryAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, act: Int) {
                if (act == 1) // user clicked edit
                {
                    val intent = Intent(this@SkillEditActivity, InsertUpdateActivity::class.java)
                    intent.putExtra("isNew",false)
                    // A HashMap is Serializable, so the edited row's id, skill and rating can
                    // travel as one extra.
                    var map= HashMap<String,Any?>()
                    map.put("employeeskillid",arrayListSkills.get(position).employeeSkillId)
                    map.put("skill",arrayListSkills.get(position).skill)
                    map.put("rating",arrayListSkills.get(position).rating)
                    intent.putExtra("employeeactiondata",map)
                    intent.putExtra("which", 5)
                    startActivity(intent)
                    overridePendingTransition(2130772009, 2130772010)
                } else {
                    this@SkillEditActivity.confirmDelete(position)
                }
            }

        }
    }

    /**
     * Method used to confirm user's action
     *
     * @param position position of the skill in the list
     */
    fun confirmDelete(position: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to delete?")
        builder.setPositiveButton("Yes") { di, i ->
            onDeleteConfirmed(this, position, di, i)
        }
        builder.setNegativeButton("No") { di, i ->
            onDeleteCancelled(di, i)
        }

        val dialog = builder.create()

        // Styling waits for the show listener because the buttons are not available until then.
        dialog.setOnShowListener { styleDialogButtons(dialog, this, it) }

        dialog.show()
    }

}
