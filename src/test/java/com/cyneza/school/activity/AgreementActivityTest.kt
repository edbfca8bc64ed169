/*
 * Opens AgreementActivity and taps its first two rows. Each row must start WebViewActivity, whose
 * SeekBar follows the WebView's progress and turns GONE at 100. The two loaded URLs must be the
 * agreement and privacy agreement pages, in row order.
 */
package com.cyneza.school.activity

import android.view.View
import android.webkit.WebView
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.cyneza.school.R
import com.cyneza.school.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AgreementActivityTest {
    @Test
    fun eachRowOpensItsPageWithProgress() {
        val activity = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        // layOut gives the list a size so that view holders for positions 0 and 1 exist; without
        // it findViewHolderForAdapterPosition returns null and the !! throws.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView).layOut()
        val urls = (0..1).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            val webView = page.findViewById<WebView>(R.id.mWebView)
            val progress = page.findViewById<SeekBar>(R.id.progress)
            // Progress is driven by calling the page's registered chrome client by hand: 40 sets
            // the bar to 40 and shows it, and 100 hides it.
            shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 40)
            assertEquals(40, progress.progress)
            assertEquals(View.VISIBLE, progress.visibility)
            shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
            assertEquals(View.GONE, progress.visibility)
            // The lambda's last expression, the URL the page loaded, becomes the list element
            // compared below.
            shadowOf(webView).lastLoadedUrl
        }
        assertEquals(listOf("https://docs.campus.example/app/agreement.html", "https://docs.campus.example/app/privacy_agreement.html"), urls)
    }
}
