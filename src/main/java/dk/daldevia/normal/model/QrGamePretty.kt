/*
 * Combines a played game's id, its game settings, won type, result images and optional reward into
 * one value.
 */
package dk.daldevia.normal.model

data class QrGamePretty(val gamePlayedId: String, val game: QrCodeGameInfo, val wonType: String, val wonResultImage: FrontPageImage, val lostResultImage: FrontPageImage, val reward: GameReward?) {
    /**
     * Copies each field from a StartQrGameResponse, turning its gamePlayedId into a string with
     * toString.
     */
    constructor(qrGameSettings: StartQrGameResponse): this(
        gamePlayedId = qrGameSettings.gamePlayedId.toString(),
        game = qrGameSettings.game,
        wonType = qrGameSettings.wonType,
        wonResultImage = qrGameSettings.wonResultImage,
        lostResultImage = qrGameSettings.lostResultImage,
        reward = qrGameSettings.reward
    )
}
