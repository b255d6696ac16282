// Stand-in for PictureSelector (com.luck.picture.lib), which can't be had here (not on Maven Central).
// Written from its callers in app/magical; only what they use, under the (obfuscated) names they use.
package preview;

import app.magical.PreviewHost;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

/** The preview fragment (a) as the host of its zoom transition. */
public final class RetainCallback implements PreviewHost {
    public final PictureSelectorPreviewFragment a;

    public RetainCallback(PictureSelectorPreviewFragment fragment) {
        this.a = fragment;
    }
}
