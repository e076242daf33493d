/*
 * Shows the fixed activity_profile_complete layout and has no logic or input handling of its own.
 */
package io.hrms.ixnodor.hris.profile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.hrms.ixnodor.R

class ProfileCompleteActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_complete)
    }
}
