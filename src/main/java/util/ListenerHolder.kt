/*
 * A single process-wide slot holding at most one link listener, which any thread may set or read.
 */
package util

/**
 * The one link listener of the bot chat's messages: a host may set it to take link taps; each
 * bound message row clears it.
 */
object ListenerHolder {
    fun interface LinkListener {
        /** True when the tap was handled. */
        fun onLinkClick(link: String): Boolean
    }

    /**
     * Volatile, so a listener set on one thread is seen by a read on another.
     */
    @Volatile
    private var listener: LinkListener? = null

    @JvmStatic
    fun setListener(listener: LinkListener?) {
        this.listener = listener
    }

    @JvmStatic
    fun getListener(): LinkListener? = listener
}
