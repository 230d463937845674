/*
 * Single activity that shows the splash screen and then hosts the whole Compose UI, where the app
 * theme wraps a full-width surface and MyNav inside it decides which screen is drawn.
 */
package com.app.bigmumbai

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.app.bigmumbai.navigation.MyNav
import com.app.bigmumbai.ui.theme.BigMumbaiTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lets Hilt inject dependencies into this activity from the container that App sets up.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        setContent {
            BigMumbaiTheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.background
                ) {
                   MyNav()
                }
            }
        }
    }
}
