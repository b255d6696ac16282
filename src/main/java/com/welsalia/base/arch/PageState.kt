package com.welsalia.base.arch

/** What a page shows instead of, or over, its content: app/pagestate's PageStateManager draws it. */
enum class PageStateType { NORMAL, LOADING, EMPTY, ERROR }

/** A page state, with the message (or the failure whose message) its state view shows. */
data class PageState(
    val type: PageStateType,
    val message: String? = null,
    val throwable: Throwable? = null
)
