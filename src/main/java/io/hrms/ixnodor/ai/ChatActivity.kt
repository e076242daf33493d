/*
 * Runs a chat-style screen that turns recognised intents into replies or attendance lookups.
 * Tapping send asks TransactionPresenter to load intent entities, and the presenter answers
 * through the UploadView callbacks. showFileList branches on the intent name. For userattendance
 * it folds the entities into the selectedYear, selectedMonth and selectedDate fields and requests
 * transaction logs. Other intents only fill the response text. showError later reads those same
 * three fields to title the returned logs, so they must be set before it runs.
 */
package io.hrms.ixnodor.ai

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.binding.ActivityChatBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.loginmodule.view.LoginMainActivity
import java.util.Calendar
import kotlin.random.Random
import model3.EntitiesModel
import model3.IntentModel
import model3.IntentRankingModel
import com.google.gson.JsonObject
import app.storage.SessionPreferences
import app.transactions.TransactionPresenter
import app.upload.UploadView
import app.text.AppUtils

class ChatActivity : AppCompatActivity(), UploadView {

    private lateinit var binding: ActivityChatBinding
    private lateinit var presenter: TransactionPresenter
    private lateinit var sharedPreferences: SessionPreferences
    /**
     * Filled once in onCreate and never refreshed, so every current-month and previous-month value
     * comes from the moment the activity was created.
     */
    private lateinit var calendar: Calendar

    /**
     * These three fields outlive a single request: any part that the latest entities do not name
     * keeps whatever an earlier request left in it.
     */
    private var selectedDate="";
    private var selectedMonth="";
    private var selectedYear="";

    /**
     * Puts the given date string under shiftdate with a fixed employeeid, and logs the JSON before
     * returning it.
     */
    fun buildAttendanceRequest(shiftdate : String): JsonObject {
        val params = JsonObject()
        params.addProperty("shiftdate", shiftdate)
        params.addProperty("employeeid","195")
        Log.d("json",params.toString())
        return params
    }

    /**
     * The send button always posts this same body; nothing read from the screen is put into it.
     */
    fun buildProjectRequest(): JsonObject {
        val params = JsonObject()
        params.addProperty("project", "current")
        return params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Initialize Session & Calendar
        sharedPreferences = SessionPreferences(this)
        calendar = Calendar.getInstance()
        selectedYear = (calendar.get(Calendar.YEAR)).toString()
        // Initialize Presenter
        presenter = TransactionPresenter(this)
        // Set OnClick Listeners
        setupClickListeners()
    }

    fun setupClickListeners() {
        binding.sendButton.setOnClickListener { presenter.loadIntentEntities(buildProjectRequest()) }
        binding.chatContainer.setOnClickListener { AppUtils.hideKeyboardIfVisible(this, binding.chatContainer.rootView.height) }
    }

    /**
     * A null intent, or any unlisted name, falls to the else branch, which only shows the response
     * container.
     */
    override fun showFileList(modelEntityList: ArrayList<EntitiesModel>, modelIntent: IntentModel?, modelIntentRank: IntentRankingModel?) {

        when(modelIntent?.name){
            "userattendance"->{
                // Reset before the loop so a year moved back by an earlier previousmonth does not
                // carry over; a previousmonth entity in this list can still change it.
                selectedYear = (calendar.get(Calendar.YEAR)).toString()
                // Entities are applied in list order, so when two of them set the month the last
                // one wins.
                for(x in 0..modelEntityList.size-1){
                    if(modelEntityList[x].entity=="date") {
                        selectedDate = modelEntityList[x].value}
                    else if(modelEntityList[x].entity=="currentmonth") {
                        selectedMonth = (calendar.get(Calendar.MONTH)+1).toString()}
                    else if(modelEntityList[x].entity=="previousmonth") {
                        // One month is taken off a copy of the calendar, so in March this stores
                        // "2", and in January it stores "12" of the prior year.
                        val previous = calendar.clone() as Calendar
                        previous.add(Calendar.MONTH, -1)
                        selectedMonth = (previous.get(Calendar.MONTH)+1).toString()
                        selectedYear = previous.get(Calendar.YEAR).toString()}
                    else if(modelEntityList[x].entity=="month"){
                        // checker records a match among the full month names so the short names
                        // are tried only when none matched; a value matching neither list leaves
                        // selectedMonth unchanged.
                        var checker=0;
                        for((index,value) in AppUtils.monthNamesList().withIndex()){
                            if(value.equals(modelEntityList[x].value,true)){
                                selectedMonth=(index+1).toString();
                                checker=1;
                                break;
                            }
                        }
                        if(checker==0){
                            for((index,value) in AppUtils.shortMonthNamesList().withIndex()){
                                if(value.equals(modelEntityList[x].value,true)){
                                    selectedMonth=(index+1).toString();
                                    break;
                                }
                            }
                        }
                    }
                }
                // Request the attendance logs for the selected year, month and date
                Log.d("json",selectedYear+selectedMonth+selectedDate);
                // The parts are joined without zero padding, so month 3 and date 5 give year-3-5
                // rather than year-03-05.
                presenter.loadTransactionLogs(buildAttendanceRequest(selectedYear+"-"+selectedMonth+"-"+selectedDate))
            }

            "greet"->{
                binding.responseContainer.visibility=View.VISIBLE
                binding.responseText.visibility=View.VISIBLE
                // The upper bound of nextInt is exclusive, so only indexes 0 to 2 of the greetings
                // can be picked.
                binding.responseText.text=AppUtils.getGreetings()[Random.nextInt(0, 3)]
            }

            "bye"->{
                binding.responseContainer.visibility=View.VISIBLE
                binding.responseText.visibility=View.VISIBLE
                binding.responseText.text="See you soon \uD83D\uDE04"
            }

            "abuse"->{
                binding.responseContainer.visibility=View.VISIBLE
                binding.responseText.visibility=View.VISIBLE
                binding.responseText.text="Dont talk to me like that \uD83D\uDE21"
            }

            else->{
                binding.responseContainer.visibility=View.VISIBLE
            }

        }
    }

    /**
     * Shows the logs text under a heading built from the same year-month-date string that was sent
     * in the attendance request.
     */
    override fun showError(logs: String) {
        binding.responseContainer.visibility=View.VISIBLE
        binding.responseText.visibility=View.VISIBLE
        binding.responseText.text="Your Logs for " + AppUtils.formatDateForDisplay(selectedYear+"-"+selectedMonth+"-"+selectedDate);
        binding.logsText.visibility=View.VISIBLE
        binding.logsText.text=logs
    }

    override fun showMessage(message: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_SHORT)
    }

    /**
     * Hides the response and logs views again, undoing what showFileList and showError made
     * visible.
     */
    override fun hideProgress() {
        binding.responseContainer.visibility= View.GONE
        binding.responseText.visibility= View.GONE
        binding.logsText.visibility= View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_chat, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_logout) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage("Do you want to Logout?")
            builder.setPositiveButton("Yes") { _, _ ->
                sharedPreferences.clear()
                startActivity(Intent(baseContext, LoginMainActivity::class.java))
                finishAffinity()
            }
            builder.setNegativeButton("No") { _, _ -> }

            val dialog = builder.create()
            // Button colours are set in the show listener because AlertDialog creates its buttons
            // only when it is shown, and getButton returns null before that.
            dialog.setOnShowListener {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
            }
            dialog.show()
        }
        // Every item falls through to super, the logout item included.
        return super.onOptionsItemSelected(item)
    }
}
