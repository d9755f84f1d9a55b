/*
 * Read-only list of Receipt summaries; totalSize is passed in separately, not computed from the
 * list.
 */
package dk.daldevia.normal.model

data class ReceiptsResponse(
    val receipts: List<Receipt>,
    val totalSize: Int
)
