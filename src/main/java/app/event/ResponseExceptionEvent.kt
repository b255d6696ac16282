/*
 * An event that carries a message text. Its factory builds that text from an HTTP exception's raw
 * response and error body, with a newline between them.
 */
package app.event

import retrofit2.HttpException

data class ResponseExceptionEvent(
    val msg: String
) {

    object ExceptionFactory {

        @JvmStatic
        fun fromHttpException(httpException: HttpException): ResponseExceptionEvent {
            return ResponseExceptionEvent(StringBuilder().apply {
                append(httpException.response()?.raw())
                append('\n')
                // If the response or its body is null, the text "null" is appended in its place.
                append(httpException.response()?.errorBody()?.string())
            }.toString())
        }
    }
}
