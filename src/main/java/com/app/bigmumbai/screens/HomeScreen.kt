/*
 * Builds the home screen: a purple header with the app title and an About button, then a
 * scrollable game list fed by GameViewModel's games and settings flows. Each row shows the game's
 * icon, its name and an Open button that passes the game's URL to openTab. When settings carries a
 * custom ad icon, a full-width image sits below the list, and tapping it opens the ad link through
 * an ACTION_VIEW intent. Both flows are collected as Compose state, so the list and the ad
 * recompose whenever either flow emits.
 */
package com.app.bigmumbai.screens

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.app.bigmumbai.R
import com.app.bigmumbai.navigation.Routes
import com.app.bigmumbai.ui.theme.purpleLight
import com.app.bigmumbai.viewmodels.GameViewModel

@Composable
fun HomeScreen(navController: NavController){
Column(modifier = Modifier
    .fillMaxWidth()
    .fillMaxHeight()){

    // Only the bottom corners are rounded, and padding comes before height, so the purple area is
    // 8 + 40 + 8 = 56dp tall.
    Box(
        modifier = Modifier
            .clip(
                RoundedCornerShape(0.dp, 0.dp, 15.dp, 15.dp

                )
            )
            .background(purpleLight)
             .padding(8.dp)
            .height(40.dp)
            .fillMaxWidth()
        , contentAlignment = Alignment.Center
    ){

        // App Name
        androidx.compose.material3.Text(
            text = stringResource(id = R.string.app_name),
            color = Color.White,
            fontSize = 24.sp,
            textAlign = TextAlign.Center
        )

        // About Button
        androidx.compose.material3.IconButton(
            onClick = { navController.navigate(Routes.about) },
            modifier = Modifier.align(Alignment.CenterEnd)
        ) {
            // The enclosing IconButton is aligned to CenterEnd of the Box, so the icon overlays
            // the right edge while the title stays centred.
            androidx.compose.material3.Icon(
                imageVector = Icons.Default.Info,
                contentDescription = "About",
                tint = Color.White
            )
        }
    }


    // Placed after the header in the same Column, so the list is measured within the height the
    // header leaves.
    GameList(navController)
}

}


@Composable
fun GameList(navController: NavController) {
    // hiltViewModel returns the same instance across recompositions while the navigation entry
    // lives.
    val viewModel: GameViewModel = hiltViewModel()

    val games = viewModel.games.collectAsState()
    // Settings may be null, in which case the safe calls below skip the ad.
    val settings=viewModel.settings.collectAsState()
    val context = LocalContext.current

    Column(modifier = Modifier.fillMaxSize()) {


        // weight(1f) is measured after the unweighted ad image, so the list takes the leftover
        // height and the ad stays pinned at the bottom.
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
            contentPadding = PaddingValues(10.dp) // Section spacing

        ) {

            // The count and each item come from games.value, so a new emission recomposes the list
            // with matching size and items.
            items(games.value.size) { index ->
                val game = games.value[index]

                // With 10dp content padding, the first row starts 10dp from the top, and each
                // later row adds a 10dp gap above itself.
                androidx.compose.foundation.layout.Row(
                    modifier = Modifier
                        .padding(top = if (index == 0) 0.dp else 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Width is fixed at 110dp, and FillBounds stretches the image to its bounds
                    // without keeping its aspect ratio.
                    AsyncImage(model = game.icon, contentDescription = game.icon,
                        modifier = Modifier
                            .width(110.dp)
                            .clip(
                                RoundedCornerShape(
                                    8.dp, 8.dp, 8.dp, 8.dp
                                )
                            ),
                        contentScale = ContentScale.FillBounds
                    )

                    // Fills the width left after the icon, and SpaceBetween pushes the name to the
                    // start and the button to the end.
                    androidx.compose.foundation.layout.Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {

                        androidx.compose.material3.Text(text = game.name, modifier = Modifier.padding(start = 10.dp))
                        // The 1dp minimums override the button's default minimum size, so the 10sp
                        // label with 3dp vertical padding gives a compact button.
                        androidx.compose.material3.Button(
                            onClick = {
                                openTab(context, url = game.url)

                            },
                            modifier = Modifier.defaultMinSize(
                                minWidth = 1.dp,       // Remove minimum width
                                minHeight = 1.dp       // Remove minimum height
                            ),
                            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 3.dp)
                        ) {
                            // A bold serif Typeface is wrapped as a FontFamily, and
                            // FontWeight.Medium is applied on top of it.
                            androidx.compose.material3.Text(
                                text = "Open",
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = FontFamily(Typeface.create("serif",Typeface.BOLD)),
                                    color = Color.White
                                )
                            )

                        }
                    }


                }


            }
        }

        settings.value?.custom_ad_icon?.let {
            // The link is read when the image is tapped, not when it is composed, so a null link
            // makes the tap do nothing.
            AsyncImage(model = it, contentDescription = "AD", modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = {
                    settings.value?.custom_ad_link?.let {

                        // ACTION_VIEW lets the system choose which app handles the parsed link.
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(it.toString())
                        )
                        context.startActivity(intent)
                    }
                })
            )
        }


    }




}

// Opens the URL in a Chrome custom tab
fun openTab(context: Context,url: String) {

    // Configures the tab UI: title shown, sharing off, side-sheet maximization off, instant apps
    // allowed.
    val builder=CustomTabsIntent.Builder()
    builder.setShowTitle(true)
    builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)
    builder.setActivitySideSheetMaximizationEnabled(false)
    builder.setInstantAppsEnabled(true)
    val customTabsIntent=builder.build()
    // Setting the package on the underlying intent limits the launch to that package instead of
    // the default handler.
    customTabsIntent.intent.`package` = "com.android.chrome"
    // Uri.parse does no validation, so the URL string is passed to the tab exactly as the game
    // supplies it.
    customTabsIntent.launchUrl(context,Uri.parse(url))

}
