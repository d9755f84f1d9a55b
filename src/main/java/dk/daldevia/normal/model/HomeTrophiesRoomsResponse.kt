/*
 * Describes a trophy room: its title, two images and its trophy images.
 */
package dk.daldevia.normal.model

data class HomeTrophiesRoomsResponse(
    val title: String,
    val id: Int,
    val image: Image,
    val pngImage: Image,
    val trophyImages: List<Image>
)
