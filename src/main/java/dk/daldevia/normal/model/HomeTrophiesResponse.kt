/*
 * Holds one trophy entry's count, item total and id, plus optional text, seen flag, untyped earned
 * date and images.
 */
package dk.daldevia.normal.model

data class HomeTrophiesResponse(
    val trophyCount: Int,
    val seen: Boolean?,
    val earnedDate: Any?,
    val title: String?,
    val description: String?,
    val id: Int,
    val numberOfItems: Int,
    val iconImage: IconImage?,
    val frontPageImage: FrontPageImage?
)
