// Stand-in for PictureSelector (com.luck.picture.lib), which can't be had here (not on Maven Central).
// Written from its callers in app/magical; only what they use, under the (obfuscated) names they use.
package com.luck.picture.lib.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.photoview.PhotoView;

/** A preview page; s is its image. */
public class BasePreviewHolder extends RecyclerView.ViewHolder {
    public final PhotoView s;

    public BasePreviewHolder(View itemView, PhotoView photoView) {
        super(itemView);
        this.s = photoView;
    }
}
