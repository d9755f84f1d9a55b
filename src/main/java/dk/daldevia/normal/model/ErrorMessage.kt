package dk.daldevia.normal.model

/**
 * Shown for 3000 ms by default; equality compares clickAction by reference.
 */
data class ErrorMessage(val stringRes: Int,
                         val durationMs: Long = 3000,
                         val clickAction: () -> Unit = {}) {
    // Java callers pass the default-argument mask: bit 2 takes the default duration, bit 4 the default action.
    constructor(stringRes: Int, durationMs: Long, clickAction: (() -> Unit)?, mask: Int, marker: Any?) :
        this(stringRes, if (mask and 2 != 0) 3000L else durationMs, if (mask and 4 != 0 || clickAction == null) ({}) else clickAction)
}
