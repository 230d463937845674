/*
 * Fetches games and settings through the injected Api and publishes each successful, non-null
 * response through read-only StateFlows for observers.
 */
package com.app.bigmumbai.repository

import com.app.bigmumbai.api.Api
import com.app.bigmumbai.model.GameModel
import com.app.bigmumbai.model.SettingsModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GameRepo @Inject constructor(private val api: Api) {

    private val _games = MutableStateFlow<List<GameModel>>(emptyList())
    val games: StateFlow<List<GameModel>> = _games

    private val _settings = MutableStateFlow<SettingsModel?>(null)
    val settings: StateFlow<SettingsModel?> = _settings

    suspend fun getGames() {
        val response = api.getGame()
        // A failed call or null body leaves the previous value in place, so games stays an empty
        // list until a fetch succeeds.
        if (response.isSuccessful && response.body() != null) _games.emit(response.body()!!)
    }

    suspend fun getSettings() {
        val response = api.getSettings()
        if (response.isSuccessful && response.body() != null) _settings.emit(response.body()!!)
    }

}
