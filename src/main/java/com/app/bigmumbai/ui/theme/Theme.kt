/*
 * Wraps content in Material 3 with the default light scheme, replacing only the primary colour
 * with purple.
 */
package com.app.bigmumbai.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

@Composable
fun BigMumbaiTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = lightColorScheme(primary = purple), content = content)
}
