/*
 * Immutable record of one trophy: current level and its progress, item and level counts, room and
 * seen flag; title, description and every image may be null.
 */
package dk.daldevia.normal.model

data class TrophiesResponse(
        val currentLevel: Int,
        val currentLevelProgress: Double,
        val description: String?,
        val frontPageImage: FrontPageImage?,
        val frontPageImageEmpty: FrontPageImageEmpty?,
        val frontPageImageFilled: FrontPageImageFilled?,
        val iconImage: IconImage?,
        val id: Int,
        val nextLevelDescription: String,
        val numberOfItems: Int,
        val numberOfLevels: Int,
        val progressCount: Int,
        val roomId: Int,
        val seen: Boolean,
        val title: String?
)
