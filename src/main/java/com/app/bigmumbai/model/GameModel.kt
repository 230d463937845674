/*
 * One game entry from the game endpoint, whose property names match the JSON keys exactly.
 */
package com.app.bigmumbai.model

data class GameModel(
    val created_at: String,
    val icon: String,
    val id: Int,
    val name: String,
    val status: Int,
    val updated_at: String,
    val url: String
)
