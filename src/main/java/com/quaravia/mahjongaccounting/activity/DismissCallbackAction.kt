/*
 * Wraps a nullable action as a callback that runs it, or does nothing.
 */
package com.quaravia.mahjongaccounting.activity

class DismissCallbackAction(
    private val dismissAction: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        dismissAction?.invoke()
    }
}
