/*
 * Resolves a layout by name in the app's package at run time. getIdentifier answers 0 when there
 * is none, which check turns into an IllegalStateException naming the layout.
 */
package com.welsalia.common.module.mine

import android.content.Context

/**
 * The library's pages use layouts the app gives under the library's names (as an app overrides a
 * library layout), so they look them up by name in the app's package.
 */
internal object LibraryLayouts {

    fun id(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "layout", context.packageName)
        check(id != 0) { "layout $name is missing from ${context.packageName}" }
        return id
    }
}
