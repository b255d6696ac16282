// Stand-in for PictureSelector (com.luck.picture.lib), which can't be had here (not on Maven Central).
// Written from its callers in app/magical; only what they use, under the (obfuscated) names they use.
package com.luck.picture.lib.basic;

import androidx.fragment.app.FragmentActivity;

/** One of the selector's own host activities. */
public class PictureSelectorSupporterActivity extends FragmentActivity {
}
