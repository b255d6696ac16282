// Stand-in for the Pangle/GroMore ad SDK's bridge value set (com.bykv.vk), which can't be had
// here: the values of one bridge call, keyed by int.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    /** The values themselves (a copy the caller may add to). */
    SparseArray<Object> sparseArray();

    /** The int under {@code key}, or {@code defaultValue} when there is none. */
    int intValue(int key, int defaultValue);
}
