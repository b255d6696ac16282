// Stand-in for the AppLink SDK's model.InterceptResult (the AppLink SDK core, which can't be had
// here): the outcome of an open, as a status code and a message code telling why.
package com.ss.android.ad.applinksdk.model

class InterceptResult(val status: Status, val messageCode: String) {
    enum class Status(val code: Int) { SUCCESS(0), FAILED(1) }

    val code: Int get() = status.code
    val resultCode: String get() = messageCode
    /** Whether the open took the click (intercept) or let it go on (pass). */
    val outcome: Outcome get() = if (status == Status.SUCCESS) Outcome.INTERCEPT else Outcome.PASS

    enum class Outcome {
        INTERCEPT, PASS;

        object OutcomeSet {
            @JvmStatic
            fun intercept(): Outcome = INTERCEPT
        }
    }

    override fun toString() = "InterceptResult($status, $messageCode)"
}
