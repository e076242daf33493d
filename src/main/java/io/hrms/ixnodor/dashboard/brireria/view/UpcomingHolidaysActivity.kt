/*
 * Shows the shared list_with_text layout and nothing else; no data, adapter or toolbar is set up.
 */
package io.hrms.ixnodor.dashboard.brireria.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.hrms.ixnodor.R

class UpcomingHolidaysActivity : AppCompatActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.list_with_text)
    }
}
