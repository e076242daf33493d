/*
 * Displays a pay slip that arrives as an HTML string in the intent, rendering it in a WebView.
 */
package io.hrms.ixnodor.payroll.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.WebViewBinding3

class ViewPaySlipActivity : AppCompatActivity() {

    private var paySlipHtml: String = ""

    private lateinit var binding: WebViewBinding3

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WebViewBinding3.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // A missing extra falls back to "" instead of null.
        paySlipHtml = intent.getStringExtra("viewPaySlipData") ?: ""

        // The page is loaded with no base URL and no history URL, as text/html in utf-8.
        binding.webView.loadDataWithBaseURL(null, paySlipHtml, "text/html", "utf-8", null)
    }
}
