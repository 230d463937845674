package com.app.bigmumbai.model

// Data classes
data class UserModel(
    var id: Int,
    var name: String,
    var email: String
)
