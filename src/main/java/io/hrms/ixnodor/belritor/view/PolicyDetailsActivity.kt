/*
 * Shows the screen inflated from activity_deatils_policy, with no further setup or data loading.
 */
package io.hrms.ixnodor.belritor.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.hrms.ixnodor.R

class PolicyDetailsActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deatils_policy)
    }

}
