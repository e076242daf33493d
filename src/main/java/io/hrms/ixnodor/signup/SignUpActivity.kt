/*
 * Inflates the signup layout, then calls onFormReady, so any form setup there runs after the views
 * exist.
 */
package io.hrms.ixnodor.signup

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.hrms.ixnodor.R

class SignUpActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_signup)
        onFormReady()
    }

    private fun onFormReady() {

    }
}
