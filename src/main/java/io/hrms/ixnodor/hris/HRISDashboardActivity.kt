/*
 * Shows the delete_document layout and keeps the user on it. Back presses are swallowed, and any
 * navigation item selection is reported as handled without acting on it.
 */
package io.hrms.ixnodor.hris

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.navigation.NavigationView
import io.hrms.ixnodor.R

class HRISDashboardActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.delete_document)
    }

    override fun onBackPressed() {
        // Back navigation is ignored on this screen
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        item.itemId
        return true

    }


}
