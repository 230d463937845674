/*
 * Retrofit GET endpoints, each resolved against the base URL configured in NetworkModule.
 */
package com.app.bigmumbai.api

import com.app.bigmumbai.model.GameModel
import com.app.bigmumbai.model.SettingsModel
import com.app.bigmumbai.model.UserModel
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET

// API interface
interface Api {
    /**
     * Unlike the others, this is not suspending and returns a Call that the caller must execute or
     * enqueue.
     */
    @GET("user")
    fun getUser(): Call<List<UserModel>>

    @GET("game")
    suspend fun getGame(): Response<List<GameModel>>

    @GET("settings")
    suspend fun getSettings(): Response<SettingsModel>
}
