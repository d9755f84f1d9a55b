package dk.daldevia.normal.model

/**
 * Like ErrorMessage, but holds literal text instead of a resource id.
 */
data class ErrorMessageString(val string: String,
                              val durationMs: Long = 3000,
                              val clickAction: () -> Unit = {})
