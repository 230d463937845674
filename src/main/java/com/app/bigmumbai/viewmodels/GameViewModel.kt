/*
 * Exposes the repository's game list and settings as read-only state, and starts loading both as
 * soon as the view model is created.
 */
package com.app.bigmumbai.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.bigmumbai.model.GameModel
import com.app.bigmumbai.model.SettingsModel
import com.app.bigmumbai.repository.GameRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Registered with Hilt by GameViewModel_HiltModules; fetches the games and the settings once.
 */
class GameViewModel @Inject constructor(private val repository: GameRepo) : ViewModel() {

    /**
     * These getters pass straight through to the repository's flows, so collectors see whatever
     * the repository last stored.
     */
    val games: StateFlow<List<GameModel>> get() = repository.games
    val settings: StateFlow<SettingsModel?> get() = repository.settings

    init {
        // Two separate launches keep a slow games call from delaying settings, and viewModelScope
        // cancels both when the view model is cleared.
        viewModelScope.launch { repository.getGames() }
        viewModelScope.launch { repository.getSettings() }
    }
}
