/*
 * Loads the URL from the "webUrl" extra into a WebView with JavaScript on, and keeps link
 * navigation inside it through a plain WebViewClient. PageChromeClient, also used by
 * PlayBackSActivity, drives the progress bar and passes each page title to a callback, which here
 * sets the head text. Back steps through the page history before it closes the screen.
 */
package com.cyneza.school

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.databinding.ActivityWebviewBinding

/**
 * A web page (extra "webUrl") with its title in the head and its loading progress above it.
 */
class WebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        // Sizes the status-bar filler view to the system status bar height.
        fillStatusBar(binding.fillStatusBarView)
        findViewById<View>(R.id.lin_back).setOnClickListener { finish() }
        val progress = findViewById<SeekBar>(R.id.progress)
        findViewById<WebView>(R.id.mWebView).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            webChromeClient = PageChromeClient(progress) { binding.headBackLayout.tvHead.text = it }
            // Without the extra, onCreate returns here and the screen stays open with nothing
            // loaded.
            loadUrl(intent.getStringExtra("webUrl") ?: return)
        }
    }

    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.mWebView)
        // Only when the WebView has no earlier page does back finish the activity.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    /** Shows the page's progress (hidden once loaded) and hands on its title. */
    class PageChromeClient(private val progress: SeekBar, private val onTitle: (String) -> Unit) : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            progress.progress = newProgress
            // The bar stays visible while progress is below 100, for example at 60, and is removed
            // from layout at 100.
            progress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
        }

        override fun onReceivedTitle(view: WebView, title: String?) {
            // A null title is skipped, so the last title shown stays.
            title?.let(onTitle)
        }
    }
}
