/*
 * Shows a web page passed in by URL. It reads the "link" intent extra and loads it in a WebView
 * with JavaScript, DOM storage and script-opened windows enabled.
 */
package io.hrms.ixnodor.checklist.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.WebViewBinding2

class CheckListLinkWebViewActivity : AppCompatActivity() {

    private var linkUrl : String = ""
    private lateinit var binding: WebViewBinding2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled=true
        binding.webView.settings.domStorageEnabled=true

        binding.webView.settings.javaScriptCanOpenWindowsAutomatically=true

        // If the extra is missing, the empty string is passed on to loadUrl unchanged.
        linkUrl = intent.getStringExtra("link") ?: ""

        binding.webView.loadUrl(linkUrl)
    }
}
