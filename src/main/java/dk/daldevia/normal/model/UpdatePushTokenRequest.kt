package dk.daldevia.normal.model

data class UpdatePushTokenRequest(
    val pushToken: String?,
    val oldPushToken: String? = null
) {
    // Java callers pass the default-argument mask: bit 2 leaves oldPushToken null.
    constructor(pushToken: String?, oldPushToken: String?, mask: Int, marker: Any?) : this(pushToken, if (mask and 2 != 0) null else oldPushToken)
}
