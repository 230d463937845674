/*
 * Holds two fixed purple colours; purple becomes the app theme's primary.
 */
package com.app.bigmumbai.ui.theme

import androidx.compose.ui.graphics.Color

val purple = Color(0xFF6A1B9A)
val purpleLight = Color(0xFF8E44AD)
