/*
 * Two consecutive compile-time int identifiers, 0x7f0e002d and 0x7f0e002e, looked up by name.
 */
package com.welsalia.permission;

public final class R$mipmap {
    public static final int live_loading = 0x7f0e002d;
    public static final int live_loading_cancel = 0x7f0e002e;
}
