/*
 * Lets the user choose between two destinations. Tapping the footer stores "HRMS" in
 * SessionPreferences and opens the dashboard, while tapping the header stores "HRAI" and opens the
 * chat screen.
 */
package io.hrms.ixnodor.loginmodule

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.RelativeTextBinding2
import io.hrms.ixnodor.ai.ChatActivity
import io.hrms.ixnodor.hris.dashboard.view.DashboardActivity
import app.storage.SessionPreferences

class SelectionActivity : AppCompatActivity()
{

    private lateinit var binding: RelativeTextBinding2
    private lateinit var mySharedPreferences: SessionPreferences

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = RelativeTextBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        mySharedPreferences = SessionPreferences(this)

        setupClickListeners()
    }

    private fun setupClickListeners()
    {

        binding.footerLayout.setOnClickListener { onHrmsSelected(this, it) }

        binding.headerLayout.setOnClickListener { onHrAiSelected(this, it) }
    }

    private fun onHrmsSelected(host: SelectionActivity, view: View)
    {
        // Apart from the target screen, the stored selection string is the only difference between
        // the two handlers.
        host.mySharedPreferences.setSelection("HRMS")

        val intent = Intent(host.baseContext, DashboardActivity::class.java)

        host.startActivity(intent)
        // finishAffinity closes this activity and the ones below it in the task, so pressing Back
        // on the new screen does not return here or to earlier screens.
        host.finishAffinity()
    }

    private fun onHrAiSelected(host: SelectionActivity, view: View)
    {

        host.mySharedPreferences.setSelection("HRAI")

        val intent = Intent(host.baseContext, ChatActivity::class.java)

        host.startActivity(intent)

        host.finishAffinity()
    }
}
