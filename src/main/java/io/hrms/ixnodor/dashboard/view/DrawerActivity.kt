/*
 * Shows the navigation drawer layout and plays a slide-out animation when leaving through Back.
 */
package io.hrms.ixnodor.dashboard.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.hrms.ixnodor.R

class DrawerActivity :AppCompatActivity() {
    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super.onBackPressed so that it applies to the closing transition: no
        // enter animation, and the exit slides left.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_left)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_drawer)


    }
}
