/*
 * Shows a static confirmation layout after a successful password change; it reads no extras and
 * holds no logic.
 */
package io.hrms.ixnodor.updatepassword

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class UpdatePasswordSuccessActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(io.hrms.ixnodor.R.layout.activity_update_password_success)
    }
}
