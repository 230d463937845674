/*
 * Drives the whole app under Robolectric against a MockWebServer whose dispatcher answers games,
 * settings and the banner image by path. Each test calls start, which points api.url at the
 * server, launches MainActivity and waits until the game list and, for default settings, a sized
 * banner are shown. Tests then click through the Compose tree and read the intent of the next
 * started activity from Robolectric's shadow rather than leaving the app. stop closes the activity
 * before shutting down the server.
 */
package com.app.bigmumbai

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.app.bigmumbai.screens.WebViewScreen
import java.io.File
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The app started through MainActivity against a backend that the test serves. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = MockWebServer()

    /**
     * Kept so that stop and a repeated start can close the earlier activity; it is null until
     * start runs.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun stop() {
        scenario?.close()
        server.shutdown()
    }

    private fun start(settings: MockResponse? = null): ActivityScenario<MainActivity> {
        // The default settings point the banner icon at this same server's /ad.png, so the image
        // comes from the file served below.
        val reply = settings ?: json(settings(server.url("/ad.png").toString()))
        server.dispatcher = object : Dispatcher() {
            // Any path other than the three listed gets a 404.
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/api/game" -> json(GAMES)
                "/api/settings" -> reply
                "/ad.png" -> MockResponse().setBody(Buffer().write(File("stubs/backend/icons/ad.png").readBytes()))
                else -> MockResponse().setResponseCode(404)
            }
        }
        System.setProperty("api.url", server.url("/api/").toString())
        // Closing the previous scenario lets one test launch several times, as the no-banner test
        // does with two settings replies.
        scenario?.close()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // Chess is the second game in GAMES, so seeing its text means the list reply has been
        // rendered.
        rule.waitUntil(5000) { rule.onAllNodesWithText("Chess").fetchSemanticsNodes().isNotEmpty() }
        // Settings and the banner's image load apart from the games. Until the image (wider than
        // tall) is in, the banner takes all the height below the bar and the list gets none.
        if (settings == null) rule.waitUntil(5000) {
            // The range check passes only for a height that is nonzero and below the width, so
            // 1080 wide by 300 tall passes while 1080 by 1800 fails.
            rule.onAllNodesWithContentDescription("AD").fetchSemanticsNodes().any { it.boundsInRoot.height in 1f..<it.boundsInRoot.width }
        }
        return scenario!!
    }

    /**
     * Reads an activity start that Robolectric recorded on the application instead of launching
     * it.
     */
    private fun nextStarted(): Intent =
        shadowOf(ApplicationProvider.getApplicationContext<App>()).nextStartedActivity

    @Test
    fun startShowsTitleAndEachGameWithOpen() {
        start()
        rule.onNodeWithText("Games").assertIsDisplayed()
        rule.onNodeWithText("Ludo").assertIsDisplayed()
        rule.onNodeWithText("Chess").assertIsDisplayed()
        rule.onAllNodesWithText("Open").assertCountEquals(2)
    }

    @Test
    fun openStartsChromeCustomTabForItsGame() {
        start()
        // Index 1 is the second Open button, which belongs to Chess in list order.
        rule.onAllNodesWithText("Open")[1].performClick()
        val intent = nextStarted()
        assertEquals("com.android.chrome", intent.`package`)
        assertEquals("https://games.example/chess", intent.dataString)
    }

    @Test
    fun adBannerOpensItsLink() {
        start()
        rule.onNodeWithContentDescription("AD").performClick()
        val intent = nextStarted()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://ads.example/offer", intent.dataString)
    }

    @Test
    fun noAdBannerWhenSettingsFailOrHoldNoIcon() {
        // launch is the attempt index: first a server error, then settings whose icon is JSON
        // null.
        listOf(MockResponse().setResponseCode(500), json(settings(null))).forEachIndexed { launch, reply ->
            start(reply)
            // The request count is cumulative, and each launch makes two requests (games and
            // settings), so it must reach 2 after attempt 0 and 4 after attempt 1; then the
            // settings reply has been served.
            rule.waitUntil(5000) { server.requestCount == 2 * (launch + 1) }
            // Serving the request does not mean the UI has applied it, so this gives the reply
            // time to arrive before checking for the banner.
            repeat(5) { Thread.sleep(100); rule.waitForIdle() }
            rule.onNodeWithContentDescription("AD").assertDoesNotExist()
        }
    }

    @Test
    fun aboutRowsOpenTheirPagesAndBackReturnsHome() {
        start()
        rule.onNodeWithContentDescription("About").performClick()
        for (row in listOf("About", "Contact Us", "Privacy Policy", "Disclaimer")) {
            rule.onNodeWithText(row).assertIsDisplayed()
        }
        rule.onNodeWithText("Contact Us").performClick()
        val intent = nextStarted()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://app-site.example/contact-us", intent.dataString)
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("Games").assertIsDisplayed()
        rule.onNodeWithText("Disclaimer").assertDoesNotExist()
    }

    @Test
    fun webViewLoadsItsUrlWithJavaScript() {
        val scenario = start()
        // Replaces the app's content with the WebView screen directly, without going through
        // navigation.
        scenario.onActivity { it.setContent { WebViewScreen(rememberNavController(), "https://games.example/page") } }
        rule.waitForIdle()
        scenario.onActivity { activity ->
            val web = activity.window.decorView.findWebView()!!
            // The shadow records the URL passed to loadUrl, so the check needs no network access.
            assertEquals("https://games.example/page", shadowOf(web).lastLoadedUrl)
            assertTrue(web.settings.javaScriptEnabled)
        }
    }

    /**
     * Searches the view tree depth first and returns the first WebView found, or null.
     */
    private fun View.findWebView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findWebView() } }

    companion object {
        /**
         * Shared with ApiTest, which expects the names in this order; Chess's url is the one the
         * Open test checks.
         */
        const val GAMES = """[{"id":1,"name":"Ludo","icon":"","url":"https://games.example/ludo","status":1},
            {"id":2,"name":"Chess","icon":"","url":"https://games.example/chess","status":1}]"""

        /**
         * A null icon puts the JSON literal null into the template and any other value is quoted,
         * so settings(null) gives "custom_ad_icon":null.
         */
        fun settings(icon: String?) =
            """{"id":1,"custom_ad_icon":${icon?.let { "\"$it\"" }},"custom_ad_link":"https://ads.example/offer"}"""

        /**
         * Builds a 200 reply with a JSON content type and the given body.
         */
        fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)
    }
}
