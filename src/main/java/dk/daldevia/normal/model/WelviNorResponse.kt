/*
 * Holds a game screen's configuration: image strings, colours, texts, point values, highscores and
 * the player's own record.
 */
package dk.daldevia.normal.model

/**
 * Only the five product image fields may be null; all others are required.
 */
data class WelviNorResponse(
    val backgroundImage : String,
    val bonusImage : String,
    val bonusPoints : Int,
    val dangerImage : String,
    val gameDescription : String,
    val highscores : List<Highscore>,
    val itemsPoints : Int,
    val myPlayer : MyPlayer,
    val product1Image : String?,
    val product2Image : String?,
    val product3Image : String?,
    val product4Image : String?,
    val product5Image : String?,
    val startGameButtonColor : String,
    val startGameButtonTextColor : String,
    val startGameText : String,
    val textColor : String,
    val unikMan : String
)
