package com.welsalia.common

/** Outcomes of a payment. */
object PayResults {
    /** Hears a payment's outcome: whether it succeeded, a message, and the channel's result code. */
    interface Callback : (Boolean, String, String) -> Unit
}
