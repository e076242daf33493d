/*
 * Shows the signup success screen; pressing back leaves it and opens the login screen with the
 * enter/exit animations.
 */
package io.hrms.ixnodor.signup

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.hrms.ixnodor.R
import io.hrms.ixnodor.loginmodule.LoginActivity

class SuccessActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_success)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back does more than return: after super handles it, LoginActivity is started explicitly.
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.enter, R.anim.exit)
    }
}
