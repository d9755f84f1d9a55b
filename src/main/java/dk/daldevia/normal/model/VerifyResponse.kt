package dk.daldevia.normal.model

/**
 * @param
 * selvaniaUserId = Selvania account id
 */
data class VerifyResponse(
  val userId: Int,
  val token: String,
  val refreshToken: String,
  val created: Boolean,
  val selvaniaUserId: String,
  val country: String,
)
