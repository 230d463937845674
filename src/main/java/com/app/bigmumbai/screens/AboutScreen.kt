/*
 * Shows a screen with a back button and four tappable rows, each of which opens a web page outside
 * the app. AboutScreen lays out a top bar whose back icon pops the NavController back stack, then
 * four SettingItem rows, each built from an icon, a label and a URL. SettingItem turns a tap into
 * an ACTION_VIEW intent, started from the Context that AboutScreen passes down.
 */
package com.app.bigmumbai.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.app.bigmumbai.ui.theme.purple

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreen(navController: NavController) {

    // Read once from the composition so every row launches its intent from the same Context, since
    // SettingItem takes it as a plain parameter rather than reading it itself.
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The title slot is left empty, so the bar shows only the back icon on a purple
        // background.
        TopAppBar(
            title = {
            },
            navigationIcon = {
                IconButton(onClick = {
                    navController.popBackStack()
                }) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back")
                }
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = purple
            )
        )

        // top show all settings item
        SettingItem(
            icon = Icons.Filled.Person,
            name = "About",
            url = "https://app-site.example/about-us",
            ctx = context
        )

        // Each row is independent: it carries its own URL and label, so adding or reordering items
        // only means changing these calls.
        SettingItem(
            icon = Icons.Filled.Email,
            name = "Contact Us",
            url = "https://app-site.example/contact-us",
            ctx = context
        )
        SettingItem(
            icon = Icons.Filled.Info,
            name = "Privacy Policy",
            url = "https://app-site.example/privacy-policy",
            ctx = context
        )
        SettingItem(
            icon = Icons.Filled.List,
            name = "Disclaimer",
            url = "https://app-site.example/disclaimer",
            ctx = context
        )
    }
}

@Composable
fun SettingItem(icon: ImageVector, name: String, url: String, ctx: Context) {
    // The whole row, icon and label together, is the tap target; clickable comes before padding,
    // so the 10 dp of padding around the content also responds to taps.
    Row(
        Modifier
            .clickable(
                enabled = true,
                onClick = {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    ctx.startActivity(intent)

                }
            )
            .padding(10.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The label also serves as the icon's content description, so screen readers announce the
        // item name.
        Icon(
            imageVector = icon,
            contentDescription = name
        )
        Text(
            text = name,
            modifier = Modifier.padding(start = 10.dp),
            color = Color.Black,
            fontSize = 18.sp,
        )
    }
}
