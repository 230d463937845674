/*
 * Checks the Retrofit API and GameRepo against a MockWebServer that serves queued replies in
 * order, one per call, so each test pairs a queued reply with the call that uses it.
 */
package com.app.bigmumbai

import com.app.bigmumbai.di.NetworkModule
import com.app.bigmumbai.model.UserModel
import com.app.bigmumbai.repository.GameRepo
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Api and GameRepo as NetworkModule builds them, against a backend that the test serves. */
class ApiTest {
    private val server = MockWebServer()
    /**
     * Lazy so that api.url is set to this server's address before providesRetrofit runs on first
     * use.
     */
    private val api by lazy {
        System.setProperty("api.url", server.url("/api/").toString())
        NetworkModule().run { providesApi(providesRetrofit()) }
    }

    @After
    fun stop() = server.shutdown()

    private fun reply(code: Int, body: String = "") =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun getUserReturnsTheServersUsers() {
        reply(200, """[{"id":1,"name":"Asha","email":"asha@example.com"},{"id":2,"name":"Ravi","email":"ravi@example.com"}]""")
        val users = api.getUser().execute().body()
        assertEquals(listOf(UserModel(1, "Asha", "asha@example.com"), UserModel(2, "Ravi", "ravi@example.com")), users)
        // takeRequest returns the recorded request, showing that the relative path was joined onto
        // the /api/ base.
        assertEquals("/api/user", server.takeRequest().path)
    }

    @Test
    fun failedOrEmptyGameRepliesLeaveTheList() = runBlocking {
        val repo = GameRepo(api)
        // A 500 reply and then a 204 with no body must each leave the list at its initial empty
        // value.
        reply(500); repo.getGames()
        reply(204); repo.getGames()
        assertEquals(emptyList<Any>(), repo.games.value)
        reply(200, AppTest.GAMES); repo.getGames()
        // Once a good list is stored, later failed or empty replies must keep it rather than clear
        // it.
        reply(500); repo.getGames()
        reply(204); repo.getGames()
        assertEquals(listOf("Ludo", "Chess"), repo.games.value.map { it.name })
    }

    @Test
    fun failedOrEmptySettingsRepliesLeaveSettingsNull() = runBlocking {
        val repo = GameRepo(api)
        // Settings follow the same rule as games: a failed or empty reply leaves the value at
        // null.
        reply(500); repo.getSettings()
        reply(204); repo.getSettings()
        assertNull(repo.settings.value)
    }
}
