/*
 * App settings from the settings endpoint, where fields typed Any hold whatever Gson parses, such
 * as a string, a double or null.
 */
package com.app.bigmumbai.model

data class SettingsModel(
    val about_us: String,
    val app_email: Any,
    val app_logo: Any,
    val app_name: String,
    val contact_us: String,
    val created_at: Any,
    val custom_ad_icon: Any,
    val custom_ad_link: Any,
    val custom_ad_status: Int,
    val disclaimer: String,
    val id: Int,
    val privacy_policy: String,
    val updated_at: String
)
