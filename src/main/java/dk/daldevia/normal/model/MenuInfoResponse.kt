package dk.daldevia.normal.model

/**
 * Response containing the counters shown in the menu
 */
data class MenuInfoResponse(
        /** Amount of unread news  */
        val unreadNewsCount: Int,
        /** Amount of games the user can play  */
        val playableGamesCount: Int,
        /** Amount of new vouchers  */
        val newVouchersCount: Int,
        /** Amount of new trophies  */
        val newTrophiesCount: Int)
