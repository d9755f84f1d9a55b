package dk.daldevia.normal.model

/**
 * Shown for 3000 ms by default; equality compares clickAction by reference.
 */
data class ErrorMessage(val stringRes: Int,
                         val durationMs: Long = 3000,
                         val clickAction: () -> Unit = {})
