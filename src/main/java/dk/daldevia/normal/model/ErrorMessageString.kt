package dk.daldevia.normal.model

/**
 * Like ErrorMessage, but holds literal text instead of a resource id.
 */
data class ErrorMessageString(val string: String,
                              val durationMs: Long = 3000,
                              val clickAction: () -> Unit = {}) {
    // Java callers pass the default-argument mask: bit 2 takes the default duration, bit 4 the default action.
    constructor(string: String, durationMs: Long, clickAction: (() -> Unit)?, mask: Int, marker: Any?) :
        this(string, if (mask and 2 != 0) 3000L else durationMs, if (mask and 4 != 0 || clickAction == null) ({}) else clickAction)
}
