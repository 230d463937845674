/*
 * Holds the route strings shared by the navigation graph and its callers.
 */
package com.app.bigmumbai.navigation

object Routes {
    var home = "home"
    var webView = "webview"
    var about = "about"
}
