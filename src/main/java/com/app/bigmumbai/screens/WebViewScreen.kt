/*
 * Embeds an Android WebView in Compose and loads the given URL into it. The factory creates and
 * configures the view once, and the update block then calls loadUrl with the current url.
 */
package com.app.bigmumbai.screens

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController

@Composable
fun WebViewScreen(navController: NavController, url: String) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // Enable JavaScript
                settings.javaScriptEnabled = true
                // Together with useWideViewPort, this fits pages to the screen width and lets a
                // page's viewport tag set its layout width.
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.setSupportZoom(true)
                settings.domStorageEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.mediaPlaybackRequiresUserGesture = false // Allow media playback without user gesture

                settings.databaseEnabled = true
                settings.allowFileAccess = true

                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to an outside browser.
                webViewClient = WebViewClient()
                webChromeClient = WebChromeClient()

            }
        },
        update = { webView ->
            webView.loadUrl(url)
        }
    )
}
