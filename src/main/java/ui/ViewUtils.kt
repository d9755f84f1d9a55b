package ui

import com.google.gson.Gson
import dk.daldevia.normal.model.ErrorResponse

/**
 * The error body of an OkHttp response as ErrorResponse, with statusCode set to the HTTP code.
 * The body is peeked, so the response can still be read by its receiver. A body that is not an
 * error JSON gives an ErrorResponse without code.
 */
fun responseToErrorResponse(response: okhttp3.Response): ErrorResponse =
    parseError(response.peekBody(Long.MAX_VALUE).string(), response.code)

/** The error body of a Retrofit response as ErrorResponse, read as responseToErrorResponse reads it. */
fun parseErrorResponse(response: retrofit2.Response<*>): ErrorResponse =
    parseError(response.errorBody()?.string().orEmpty(), response.code())

private fun parseError(body: String, statusCode: Int): ErrorResponse {
    val error = try {
        Gson().fromJson(body, ErrorResponse::class.java)
    } catch (e: RuntimeException) {
        null
    } ?: ErrorResponse()
    error.statusCode = statusCode
    return error
}
