/*
 * Builds the app's Compose navigation graph, starting at the home route and mapping each route
 * string from Routes to a screen that receives the shared controller; the web view route carries
 * its target page as a url path argument.
 */
package com.app.bigmumbai.navigation

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.app.bigmumbai.screens.AboutScreen
import com.app.bigmumbai.screens.HomeScreen
import com.app.bigmumbai.screens.WebViewScreen

@Composable
fun MyNav() {
    val navController = rememberNavController()
    val context = LocalContext.current
    NavHost(
        navController = navController, startDestination = Routes.home
    ) {
        composable(Routes.home) {
            HomeScreen(navController)
        }
        // The url argument fills a single path segment, so a caller must encode any slashes in it.
        composable("${Routes.webView}/{url}") { backStackEntry ->
            val url = backStackEntry.arguments?.getString("url")
            if (url != null) {
                WebViewScreen(navController, url)
            } else {
                Toast.makeText(context, "URL not found!", Toast.LENGTH_LONG).show()
            }
        }
        composable(Routes.about) {
            AboutScreen(navController)
        }
    }
}
