package dk.daldevia.normal.model

data class UpdatePushTokenRequest(
    val pushToken: String?,
    val oldPushToken: String? = null
)
