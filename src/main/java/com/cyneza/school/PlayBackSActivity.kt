package com.cyneza.school

import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.databinding.ActivityPlayBackBinding

/**
 * The replay of a live lesson: its playback page (extra "webUrl") with the loading progress above.
 */
class PlayBackSActivity : BaseActivity() {
    private lateinit var binding: ActivityPlayBackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_back)
        // Like the lesson players, the replay is kept out of screenshots and recordings.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        findViewById<WebView>(R.id.mWebView).apply {
            settings.javaScriptEnabled = true
            // Lets the page start media without a tap.
            settings.mediaPlaybackRequiresUserGesture = false
            webViewClient = WebViewClient()
            // Shows the load progress in the seek bar and takes the page title as the screen
            // title.
            webChromeClient = WebViewActivity.PageChromeClient(this@PlayBackSActivity.findViewById<SeekBar>(R.id.progress)) { this@PlayBackSActivity.title = it }
            // With no "webUrl" extra, onCreate returns here and the page stays empty.
            loadUrl(intent.getStringExtra("webUrl") ?: return)
        }
    }

    override fun onDestroy() {
        // Releases the WebView before the activity goes; it must not be used after this.
        findViewById<WebView>(R.id.mWebView).destroy()
        super.onDestroy()
    }
}
