// Stand-in for PictureSelector (com.luck.picture.lib), which can't be had here (not on Maven Central).
// Written from its callers in app/magical; only what they use, under the (obfuscated) names they use.
package com.luck.picture.lib.adapter;

import android.util.SparseArray;

import com.luck.picture.lib.adapter.holder.BasePreviewHolder;

/** The preview pages' adapter: keeps the holder bound at each position. */
public class PicturePreviewAdapter {
    public final SparseArray<BasePreviewHolder> holders = new SparseArray<>();

    /** The holder at {@code position}, or null when that page isn't bound. */
    public BasePreviewHolder d(int position) {
        return holders.get(position);
    }
}
