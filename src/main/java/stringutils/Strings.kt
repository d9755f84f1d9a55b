package stringutils

/**
 * Gives the link an https scheme: "http://" becomes "https://" and a link without a scheme gets
 * one. A blank link stays as it is, so callers can still tell that there is none.
 */
fun String.withHttpsScheme(): String = when {
    isBlank() || startsWith("https://", ignoreCase = true) -> this
    startsWith("http://", ignoreCase = true) -> "https://" + substring("http://".length)
    else -> "https://$this"
}
