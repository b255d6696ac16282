/*
 * A no-argument function that runs the wrapped action if there is one and otherwise does nothing.
 */
package com.quaravia.mahjongaccounting.utils

class OptionalSuccessAction(private val successAction: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        successAction?.invoke()
    }
}
