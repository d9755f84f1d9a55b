package dk.daldevia.normal.model

/** The end of a tap game: the points and level reached and whether a voucher was caught. */
data class GameEnded(val points: Int, val level: Int, val didCatchVoucher: Boolean)
